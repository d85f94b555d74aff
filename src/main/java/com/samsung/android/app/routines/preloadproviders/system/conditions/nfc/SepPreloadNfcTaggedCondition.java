/*
 * Routine condition that is satisfied when the value last read from a scanned tag equals the
 * condition's param, the id written to the tag during setup. Enabling or disabling the condition
 * clears the stored value, so a scan from before that moment cannot satisfy it.
 */
package com.samsung.android.app.routines.preloadproviders.system.conditions.nfc;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.action.BaseTrigger;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;
import com.samsung.android.app.routines.resources.state.DebugFlags;

public class SepPreloadNfcTaggedCondition extends BaseTrigger {

    private static final String TAG = "SepPreloadNfcTaggedCondition";

    @Override
    public boolean isSatisfied(Context context, String tag, String param, boolean isNegative) {
        RoutineLog.info(TAG, "isSatisfied - tag : " + tag + (DebugFlags.DEBUG ? ", param : " + param : ""));

        String value = Pref.getSharedPrefsData(context, "pref_key_nfc_tagged");
        // Exact string match. For example, param "4821" with stored "4821" gives true, and with
        // stored "77" gives false. TextUtils.equals counts two nulls as equal, and isNegative
        // plays no part in the result.
        return TextUtils.equals(param, value);
    }

    @Override
    public void onDisabled(Context context, String tag, String param, Bundle data) {
        RoutineLog.info(TAG, "onDisabled - tag : " + tag + (DebugFlags.DEBUG ? ", param : " + param : ""));
        // The last scan is cleared, so a later enable starts with no stored tag.
        Pref.removeSharedPrefsData(context, "pref_key_nfc_tagged");
    }

    @Override
    public void onEnabled(Context context, String tag, String param, Bundle data) {
        RoutineLog.info(TAG, "onEnabled - tag : " + tag + (DebugFlags.DEBUG ? ", param : " + param : ""));
        // Clearing here means a tag scanned before enabling does not satisfy the condition
        // straight away.
        Pref.removeSharedPrefsData(context, "pref_key_nfc_tagged");
    }
}
