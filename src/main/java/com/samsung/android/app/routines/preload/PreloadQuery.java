package com.samsung.android.app.routines.preload;

import android.content.Context;

/**
 * Query contract obtained from PreloadFactory.getQuery; implementations decide how conditions are
 * matched.
 */
public abstract class PreloadQuery {
    public abstract int isSupported(Context context, String condition);

    public abstract String getRoutineTitle(Context context, String param, boolean isNegative);

    public abstract String getTitle(Context context, String key);

    public abstract String getLabelParams(Context context, String key, String value, boolean expectedValue);

    public abstract String getValue(Context context, String keyName);

    public abstract boolean isPositiveParam(String param);

    public abstract boolean isMatch(String query, String argument);

    public abstract String normalize(String country);

    /**
     * A stored instance parameter in the form this version reads. Queries whose parameter format
     * changed override this; the others keep the parameter as it is.
     */
    public String convertIntentParam(String param) {
        return param;
    }
}
