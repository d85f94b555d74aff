package com.samsung.android.app.routines.summary;

/* package */ final class FormatArgCounter {
    /**
     * Counts the number of format arguments in a string.
     * format arguments : every '%' that is not followed by another '%'
     *
     * @param format the format String
     * @return the number of counted format arguments
     */
    public static int countFormatArgs(String format) {
        if (format == null || format.isEmpty()) {
            return 0;
        }

        int count = 0;
        int length = format.length();
        int pos = 0;
        // Every '%' not followed by '%' counts once, so "%rs %d %%" gives 2.
        while (pos < length) {
            int index = format.indexOf("%", pos);
            if (index < 0) {
                break;
            }
            // The format must not end in a lone '%', because charAt(index + 1) would throw
            // StringIndexOutOfBoundsException.
            switch (String.valueOf(format.charAt(index + 1))) {
                case "%":
                    // escaped percent sign
                    pos = index + 2;
                    break;
                case "r":
                default:
                    count++;
                    pos = index + 2;
                    break;
            }
        }
        return count;
    }
}
