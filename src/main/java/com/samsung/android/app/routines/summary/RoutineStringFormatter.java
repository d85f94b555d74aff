/*
 * Turns a format string and a ';'-separated label into display text, and compares their counts.
 * Placeholders are counted by FormatArgCounter on the raw format, where every '%' not followed by
 * '%' counts as one. Before formatting, %rs and %ri are rewritten to %s.
 */
package com.samsung.android.app.routines.summary;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.resources2.StringRes;

import java.util.IllegalFormatConversionException;
import java.util.MissingFormatArgumentException;

public class RoutineStringFormatter {
    private static final String TAG = "RoutineString";

    /**
     * Returns null for null input. Every other format comes back with %rs and %ri rewritten as
     * plain %s.
     */
    private static String replacePlaceholders(String format) {
        if (format == null) {
            return null;
        }
        /*
         *  Java format strings don't support %rs or %ri,
         *  so replace them with %s to prevent MissingFormatArgumentException
         */
        return format.replace("%rs", "%s").replace("%ri", "%s");
    }

    /**
     * An empty format becomes "%s", so the label's first value is shown on its own.
     */
    public static Spannable formatToSpannable(Context context, String pkg, String format, String label) {
        if (TextUtils.isEmpty(format)) {
            format = "%s";
        }
        String[] params = null;
        if (label != null) {
            params = label.split(";");
        }

        // Counting runs on the raw format, because FormatArgCounter counts %rs and %s alike as one
        // each.
        final String javaFormat = replacePlaceholders(format);

        final int expectedParamCount = FormatArgCounter.countFormatArgs(format);
        final int actualParamCount = params != null ? params.length : 0;
        // Missing values are filled with the not-assigned text. Example: format "%s to %rs" with
        // label "Home" pads to ["Home", not-assigned] and yields "Home to " plus that text.
        if (expectedParamCount > actualParamCount) {
            final String notAssigned = context.getString(StringRes.not_assigned);
            final String[] paramsFilled = new String[expectedParamCount];
            for (int i = 0; i < expectedParamCount; i++) {
                paramsFilled[i] = (i >= actualParamCount) ? notAssigned : params[i];
            }
            params = paramsFilled;
        }

        // Extra values beyond the placeholders are ignored by String.format. If formatting throws
        // one of the two caught exceptions, format keeps its unformatted text, which is then
        // returned.
        try {
            format = String.format(javaFormat, params);
        } catch (MissingFormatArgumentException e) {
            RoutineLog.info(TAG, "MissingFormatArgumentException, format: "
                    + format + " arg=" + label);
        } catch (IllegalFormatConversionException e) {
            RoutineLog.info(TAG, "IllegalFormatConversionException, format: "
                    + format + " arg=" + label);
        }

        return new SpannableStringBuilder(format);
    }

    /**
     * @return true if there are at least as many provided params as format arguments
     */
    public static boolean hasMatchingParamCount(Context context, String pkg, String format, String label) {
        String[] params = null;
        if (label != null) {
            params = label.split(";");
        }
        final int expectedParamCount = FormatArgCounter.countFormatArgs(format);
        int actualParamCount = params != null ? params.length : 0;

        // Only too few values fails; more values than placeholders still matches. Java's split
        // drops trailing empty pieces, so "A;B;" counts as 2.
        boolean isMatchParamCount = expectedParamCount <= actualParamCount;
        if (!isMatchParamCount) {
            RoutineLog.info(TAG, "isMatchParamCount: " + pkg + " exp=" + expectedParamCount + " act=" + actualParamCount);
        }

        return isMatchParamCount;
    }
}
