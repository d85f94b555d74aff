/*
 * Reads and writes the lock-screen shortcut value as a raw string under
 * "lock_application_shortcut" in Settings.System. getCurrentParam returns the stored string, and
 * onAct writes the param back unchanged. Labels come from the setting activity, and the
 * recommended param is the extra passed in.
 */
package com.samsung.android.app.routines.p_preload.actions;

import android.content.Context;
import android.provider.Settings;

import com.samsung.android.app.routines.p_preload.SepPreloadAction;
import com.samsung.android.app.routines.p_preload.actions.setting.SepPreloadActionLockScreenShortcutSettingActivity;

public class SepPreloadLockScreenShortcutAction extends SepPreloadAction {
    private static final String TAG = SepPreloadLockScreenShortcutAction.class.getSimpleName();

    @Override
    public String getCurrentParam(Context context, String extra) {
        return Settings.System.getString(context.getContentResolver(), "lock_application_shortcut");
    }

    @Override
    public int onAct(Context context, String extra, String param, boolean isNeg) {
        // lock_application_shortcut is stored in Settings.System, not Global.
        Settings.System.putString(context.getContentResolver(), "lock_application_shortcut", param);
        // isNeg is ignored, and 1 is returned no matter what the write returns.
        return 1;
    }

    @Override
    public String getLabelParam(Context context, String extra, String param,boolean isNeg) {
        return SepPreloadActionLockScreenShortcutSettingActivity.getLabel(context, param);
    }

    @Override
    public String getRecommendParam(Context context, String extra) {
        // The extra is passed through unchanged as the recommended parameter.
        return extra;
    }
}
