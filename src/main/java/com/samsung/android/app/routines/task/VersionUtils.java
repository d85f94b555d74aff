package com.samsung.android.app.routines.task;

import java.util.ArrayList;
import java.util.List;

public class VersionUtils {
    /**
     * Compare two version strings.
     *
     * @param v1 A version string to compare
     * @param v2 A version string to compare with v1
     * @return 0, if v1 == v2
     *         1, if v1 > v2
     *         -1, if v1 < v2
     */
    public static int compareVersions(String v1, String v2) {
        // The dot is escaped because split takes a regex. Trailing empty parts are dropped.
        String[] vals1 = v1.split("\\.");
        String[] vals2 = v2.split("\\.");
        List<Integer> intVals1 = new ArrayList<>();
        List<Integer> intVals2 = new ArrayList<>();
        for (String val: vals1) {
            intVals1.add(NumberUtils.parseInteger(val, 0));
        }
        for (String val: vals2) {
            intVals2.add(NumberUtils.parseInteger(val, 0));
        }

        int len1 = intVals1.size();
        int len2 = intVals2.size();
        int maxLen = Math.max(len1, len2);

        for (int i = 0; i < maxLen; i++) {
            int subVal1 = (i < len1) ? intVals1.get(i) : 0;
            int subVal2 = (i < len2) ? intVals2.get(i) : 0;
            if (subVal1 > subVal2) {
                return 1;
            } else if (subVal1 < subVal2) {
                return -1;
            }
        }
        return 0;
    }
}
