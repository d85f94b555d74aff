package com.samsung.android.app.routines.preload;

import android.content.Context;

/**
 * Query contract obtained from PreloadFactory.getQuery; implementations decide how conditions are
 * matched.
 */
public abstract class PreloadQuery {
    public abstract int isSupported(Context context, String tag);

    public abstract String getRoutineTitle(Context context, String param, boolean isNegative);

    public abstract String getTitle(Context context, String tag);

    public abstract String getLabelParams(Context context, String tag, String param, boolean isNegative);

    public abstract String getValue(Context context, String param);

    public abstract boolean isPositiveParam(String param);

    public abstract boolean isMatch(String param1, String param2);

    public abstract String normalize(String param);

    /**
     * A stored instance parameter in the form this version reads. Queries whose parameter format
     * changed override this; the others keep the parameter as it is.
     */
    public String convertIntentParam(String param) {
        return param;
    }
}
