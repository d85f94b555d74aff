/*
 * Content provider that answers the routine framework's condition requests for the built-in
 * conditions. The tag selects a BaseTrigger from the preload factory, and the request is forwarded
 * to it with this provider's Context. isSatisfied, onEnabled and onDisabled call the trigger
 * directly. isValid, isSupport and getLabelParam fall back to 0, 0 or null when no trigger exists
 * for the tag.
 */
package com.samsung.android.app.routines.preloadproviders.provider;

import android.os.Bundle;

import app.provider.ConditionProvider;
import com.samsung.android.app.routines.action.BaseTrigger;
import com.samsung.android.app.routines.history.dump.RoutineHistoryDumpImpl;
import com.samsung.android.app.routines.preload.PreloadFactoryHolder;
import com.samsung.android.app.routines.resources.state.DebugFlags;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;

/**
 * The SDK v2 condition provider of the built-in conditions: each call goes to the condition that the
 * preload factory registers under its tag.
 */
public class PreloadRoutineConditionProvider extends ConditionProvider {
    private static final String TAG = "PreloadRoutineConditionProvider";
    private static final String KEY_DATA = "data";

    private BaseTrigger getConditionByTag(String tag) {
        // Casts the factory's query entry for the tag to BaseTrigger; null for tags without an
        // entry.
        return (BaseTrigger) PreloadFactoryHolder.getFactory().getQuery(tag);
    }

    @Override
    public boolean isSatisfied(String tag, String param, boolean neg) {
        RoutineLog.d(TAG, "isSatisfied: " + tag + param);
        return getConditionByTag(tag).isSatisfied(getContext(), tag, param, neg);
    }

    @Override
    public void onEnabled(String tag, String param, Bundle data) {
        RoutineLog.d(TAG, "onEnabled: " + tag + param);
        // The data bundle from the framework is passed to the trigger unchanged.
        getConditionByTag(tag).onEnabled(getContext(), tag, param, data);
    }

    @Override
    public void onDisabled(String tag, String param, Bundle data) {
        RoutineLog.d(TAG, "onDisabled: " + tag + param);
        if (DebugFlags.DEBUG) {
            if (data != null) {
                // Without a condition_instance_id entry the history line records -1.
                int instanceId = data.getInt("condition_instance_id", -1);
                String historyText = new StringBuilder().append("Disabled(")
                        .append(tag).append(") instId=").append(instanceId).toString();
                // The history entry is written only in debug builds, before the trigger is
                // disabled.
                RoutineHistoryDumpImpl.INSTANCE.insertTaggedHistory(getContext(), "[" + TAG + "]", historyText);
            } else {
                RoutineLog.d(TAG, "data is null");
            }
        }

        getConditionByTag(tag).onDisabled(getContext(), tag, param, data);
    }

    @Override
    public int isValid(String tag, String param, boolean neg) {
        RoutineLog.d(TAG, "isValid: " + tag + " p=" + param + " neg=" + neg);

        BaseTrigger spc = getConditionByTag(tag);
        if (spc != null) {
            return spc.isValid(getContext(), tag, param, neg);
        } else {
            // An unknown tag reports 0 instead of failing.
            return 0;
        }
    }

    @Override
    public int isSupport(String tag) {
        BaseTrigger spc = getConditionByTag(tag);
        // Same fallback: 0 when no trigger is registered for the tag.
        return spc != null ? spc.isSupported(getContext(), tag) : 0;
    }

    @Override
    public String getLabelParam(String tag, String param, boolean neg) {
        BaseTrigger spc = getConditionByTag(tag);
        // Returns null for an unregistered tag.
        return spc != null ? spc.getLabelParams(getContext(), tag, param, neg) : null;
    }

}
