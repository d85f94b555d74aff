package com.samsung.android.app.routines.preload.autosync;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;

import com.samsung.android.app.routines.action.AbstractAction;

/**
 * Both getter and setter use the global master auto-sync flag, not a per-account one.
 */
public class AutoSyncAction extends AbstractAction {
    private void broadcastSyncSettings(Context context) {
        context.sendBroadcast(new Intent("android.settings.AUTO_SYNC_SETTINGS"));
    }

    @Override
    public String getCurrentParam(Context context, String tag) {
        return ContentResolver.getMasterSyncAutomatically() ? "1" : "0";
    }

    /**
     * The outcome is ("1".equals(param)) XOR isNegative. Value "1" with isNegative false turns sync
     * on, and with true turns it off. Any other value, null included, acts like "0".
     */
    @Override
    public int applyState(Context context, String tag, String param, boolean isNegative) {
        if ("1".equals(param)) {
            if(isNegative) {
                ContentResolver.setMasterSyncAutomatically(false);
            } else {
                ContentResolver.setMasterSyncAutomatically(true);
            }
        } else {
            if (isNegative) {
                ContentResolver.setMasterSyncAutomatically(true);
            } else {
                ContentResolver.setMasterSyncAutomatically(false);
            }
        }
        // Broadcast on every call, whether or not the flag changed.
        broadcastSyncSettings(context);
        return 1;
    }
}
