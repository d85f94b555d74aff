package com.samsung.android.app.routines.action;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.app.routines.dao.provider.DaoProvider;
import com.samsung.android.app.routines.preload.PreloadQuery;
import com.samsung.android.app.routines.summary.ServiceStatus;

/**
 * Base for triggers. By default every param is non-empty, the count is 1, and two params match
 * only when the two strings are exactly equal.
 */
public abstract class BaseTrigger extends PreloadQuery {
    /** The extra under which a condition's PendingIntent names its tag to SepUnionReceiver. */
    protected static final String PRELOAD_TAG = "tag";

    protected String tag = "tag";

    @Override
    public boolean isPositiveParam(String param) {
        return false;
    }

    @Override
    public int isSupported(Context context, String tag) {
        return 1;
    }

    @Override
    public boolean isMatch(String param1, String param2) {
        // TextUtils.equals also treats two nulls as a match.
        return TextUtils.equals(param1, param2);
    }

    @Override
    public String getValue(Context context, String param) {
        return param;
    }

    @Override
    public String normalize(String param) {
        return param;
    }

    @Override
    public String getRoutineTitle(Context context, String param, boolean isNegative) {
        return null;
    }

    @Override
    public String getTitle(Context context, String tag) {
        return null;
    }

    @Override
    public String getLabelParams(Context context, String tag, String param, boolean isNegative) {
        return null;
    }

    public int isValid(Context context, String tag, String param, boolean isNegative) {
        return 0;
    }

    public abstract boolean isSatisfied(Context context, String tag, String param, boolean isNegative);

    public boolean isAllowed(Context context, String tag) {
        // Allowed when routines are disabled as a whole, or when the tag's usage count is zero
        // or less. The count is only queried when routines are enabled, because of the
        // short-circuit.
        return !ServiceStatus.isRoutineEnabled(context) || DaoProvider.getRoutineDao().countByConditionTag(context, tag) <= 0;

    }

    public abstract void onDisabled(Context context, String tag, String param, Bundle data);

    public abstract void onEnabled(Context context, String tag, String param, Bundle data);
}
