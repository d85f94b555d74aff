package com.samsung.android.app.routines.action;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.app.routines.dao.provider.DaoProvider;
import com.samsung.android.app.routines.preload.PreloadQuery;
import com.samsung.android.app.routines.summary.ServiceStatus;

/**
 * Base for triggers. By default every key is non-empty, the count is 1, and a key matches a
 * feature only when the two strings are exactly equal.
 */
public abstract class BaseTrigger extends PreloadQuery {
    /** The extra under which a condition's PendingIntent names its tag to SepUnionReceiver. */
    protected static final String PRELOAD_TAG = "tag";

    protected String tag = "tag";

    @Override
    public boolean isPositiveParam(String key) {
        return false;
    }

    @Override
    public int isSupported(Context context, String key) {
        return 1;
    }

    @Override
    public boolean isMatch(String key, String feature) {
        // TextUtils.equals also treats two nulls as a match.
        return TextUtils.equals(key, feature);
    }

    @Override
    public String getValue(Context context, String key) {
        return key;
    }

    @Override
    public String normalize(String feature) {
        return feature;
    }

    @Override
    public String getRoutineTitle(Context context, String key, boolean showItemLabel) {
        return null;
    }

    @Override
    public String getTitle(Context context, String key) {
        return null;
    }

    @Override
    public String getLabelParams(Context context, String key, String feature, boolean needSuggestion) {
        return null;
    }

    public int isValid(Context context, String key, String feature, boolean needSuggestion) {
        return 0;
    }

    public abstract boolean isSatisfied(Context context, String feature, String value, boolean isSatisfied);

    public boolean isAllowed(Context context, String feature) {
        // Allowed when routines are disabled as a whole, or when the feature's usage count is zero
        // or less. The count is only queried when routines are enabled, because of the
        // short-circuit.
        return !ServiceStatus.isRoutineEnabled(context) || DaoProvider.getRoutineDao().countByConditionTag(context, feature) <= 0;

    }

    public abstract void onDisabled(Context context, String feature, String value, Bundle extras);

    public abstract void onEnabled(Context context, String feature, String value, Bundle extras);
}
