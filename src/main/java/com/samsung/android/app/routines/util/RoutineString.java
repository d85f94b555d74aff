/*
 * Builds the display text of a routine label from a format string and one semicolon-separated
 * argument string, and checks whether enough arguments were supplied. The routine placeholders %rs
 * and %ri are flattened to %s, so String.format fills them with the raw argument text.
 * RoutineStringFormatter is used only to count the placeholders.
 */
package com.samsung.android.app.routines.util;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.samsung.android.app.routines.R;

import java.util.IllegalFormatConversionException;
import java.util.MissingFormatArgumentException;

public class RoutineString {
    public static final String LABEL_PARAM_SPLITOR = ";";

    private static final String TAG = RoutineString.class.getSimpleName();

    /**
     * For example, "%rs at %s" with "Home;9" yields "Home at 9". If String.format rejects the
     * arguments, the unfilled format text is returned instead.
     */
    public static  Spannable format(Context context, String packageName, String format, String args) {
        String[] strArgs = null;

        if (TextUtils.isEmpty(format)) {
            format = "%s";
        }

        if (args != null) {
            // String.split drops trailing empty pieces, so "a;;" gives one argument, not three.
            strArgs = args.split(LABEL_PARAM_SPLITOR);
        }
        String plainFormat = convertRoutineStringToPlain(format);

        RoutineStringFormatter stringFormatter = new RoutineStringFormatter(context, packageName);
        // The count is taken on the original format, where each %rs or %ri counts as one, matching
        // the %s that replaces it in plainFormat.
        int formatParamCount = stringFormatter.getParamCount(format);
        int strArgCount = strArgs != null ? strArgs.length : 0;

        Object[] tmpArgs = strArgs;

        // fill missing args with the "not assigned" label
        if (formatParamCount > strArgCount) {
            // With "%rs at %s" and only "Home", the count is 2 against 1 argument, so the second
            // slot gets the not_assigned label instead of missing an argument.
            tmpArgs = new Object[formatParamCount];
            for (int idx = 0; idx < formatParamCount; idx++) {
                if (idx >= strArgCount) {
                    tmpArgs[idx] = context.getString(R.string.not_assigned);
                } else {
                    tmpArgs[idx] = strArgs[idx];
                }
            }
        }

        try {
            format = String.format(plainFormat, tmpArgs);
        } catch (MissingFormatArgumentException ex) {
            // On either exception format keeps its original value, so the caller gets the raw
            // placeholder text.
            RoutineLog.d(TAG, "MissingFormatArgumentException, format: " + format + " arg=" + args);
        } catch (IllegalFormatConversionException ex) {
            RoutineLog.d(TAG, "IllegalFormatConversionException, format: " + format + " arg=" + args);
        }

        return new SpannableStringBuilder(format);
    }

    /**
     * True when the split arguments cover every placeholder. Extra arguments still match, and a
     * null format counts zero placeholders.
     */
    public static  boolean isMatchParamCount(Context context, String packageName, String format, String args) {
        String[] strArgs = null;

        if (args != null) {
            strArgs = args.split(LABEL_PARAM_SPLITOR);
        }
        RoutineStringFormatter stringFormatter = new RoutineStringFormatter(context, packageName);
        int formatParamCount = stringFormatter.getParamCount(format);
        int strArgCount = strArgs != null ? strArgs.length : 0;
        boolean isMatch;
        isMatch = formatParamCount <= strArgCount;

        if (!isMatch)
            RoutineLog.d(TAG, "isMatchParamCount: " + packageName + " exp=" + formatParamCount +" act=" + strArgCount);
        return isMatch;
    }

    /**
     * Null passes through. %ri becomes a plain %s here, so no resource lookup happens in this
     * class.
     */
    private static String convertRoutineStringToPlain(String routineFormat) {
        if (routineFormat == null) {
            return null;
        } else {
            return routineFormat.replace("%rs", "%s")
                                .replace("%ri", "%s");
        }
    }
}
