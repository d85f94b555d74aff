/*
 * Keeps the screen on by holding a screen-bright wake lock while the action applies, and releases
 * it on the reverse call. The lock is a static field, so all instances in the process share it. It
 * is created lazily and set back to null when released.
 */
package com.samsung.android.app.routines.p_preload.actions;

import android.content.Context;
import android.os.PowerManager;

import com.samsung.android.app.routines.p_preload.SepPreloadAction;

public class SepPreloadScreenOnAction extends SepPreloadAction {

    private static PowerManager.WakeLock sWakeLock = null;

    @Override
    public String getCurrentParam(Context context, String paramArg) {
        // Always reports "0", whether or not the lock is held.
        return "0";
    }

    @Override
    public int onAct(final Context context, String id, String value, boolean isOnAct) {
        PowerManager pm = (PowerManager) context
                .getSystemService(Context.POWER_SERVICE);
        if (!isOnAct) {
            if (sWakeLock == null) {
                // FIXME: SCREEN_BRIGHT_WAKE_LOCK is deprecated
                sWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK,
                        "PreloadActionScreenOn");
            }

            // Wake locks are reference-counted by default, so acquiring a second time would need
            // two releases; the isHeld check prevents that.
            if (!sWakeLock.isHeld()) {
                sWakeLock.acquire();
            }
        } else {
            if (sWakeLock != null) {
                sWakeLock.release();
                sWakeLock = null;
            }
        }
        return 1;
    }
}
