package com.samsung.android.app.routines.preload.screenon;

import android.content.Context;
import android.os.PowerManager;

import com.samsung.android.app.routines.action.AbstractAction;

public class PreloadScreenOnAction extends AbstractAction {

    /**
     * Static, so every instance of this action shares one lock.
     */
    private static PowerManager.WakeLock wakeLock;

    @Override
    public int applyState(Context context, String tag, String param, boolean isNegative) {
        // Holds a screen wake lock while the action is applied and releases it otherwise
        if (!isNegative) {
            // A false isNegative acquires the lock, creating it first if needed. True releases it
            // and clears the reference, so the next acquire builds a new one.
            if (wakeLock == null) {
                acquireWakeLock(context);
            }
            // Keeps an already held lock from being acquired again.
            if (!wakeLock.isHeld()) {
                wakeLock.acquire();
            }
        } else {
            if (wakeLock != null) {
                wakeLock.release();
                wakeLock = null;
            }
        }
        return 1;
    }

    /**
     * Only creates the lock; acquiring happens in applyState.
     */
    static void acquireWakeLock(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(android.content.Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "PreloadActionScreenOn");
    }

    @Override
    public String getCurrentParam(Context context, String tag) {
        return "0";
    }
}
