/*
 * Base for preloaded routine conditions. Subclasses implement onEnabled, onDisabled and
 * isSatisfied. isNeedToUnregister decides whether a condition's listener can be dropped by asking
 * the routines content provider how many enabled condition instances still use the tag.
 */
package com.samsung.android.app.routines.p_preload;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.app.routines.core.provider.RawRoutine;
import com.samsung.android.app.routines.util.Utils;

public abstract class SepPreloadCondition {
    protected String KEY_TAG = "tag";

    public boolean isNeedToUnregister(Context context, String tag) {
        // With the routine service disabled, the provider is not queried and unregistering is
        // always advised.
        if (!Utils.isRoutineServiceEnable(context)) {
            return true;
        }

        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        Bundle result = context.getContentResolver().call(RawRoutine.CONTENT_URI,
                "getEnabledConditionInstanceSize",
                null,
                bundle);
        int size = 0;
        if (result != null) {
            size = result.getInt("count", 0);
        }
        // A null reply or a missing "count" counts as zero, so the caller is told to unregister.
        // For example, count 2 returns false.
        return (size <= 0);
    }

    public String getLabelParam(Context context, String packageName, String initParam, boolean isProcessingCheck) {
        return null;
    }

    public String getRecommendParam(Context context, String packageName) {
        return packageName;
    }

    public int isValid(String packageName, String initParam, boolean isProcessingCheck) {
        return 0;
    }

    public abstract void onEnabled(Context context, String initParam, String packageName, Bundle policy);

    public abstract void onDisabled(Context context, String initParam, String packageName, Bundle policy);

    public abstract boolean isSatisfied(Context context, String initParam, String packageName, boolean isConditionCheckMode);
}
