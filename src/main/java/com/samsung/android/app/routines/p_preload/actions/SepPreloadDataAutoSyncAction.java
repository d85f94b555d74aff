/*
 * Reads and sets the master auto-sync flag through ContentResolver's static methods, with "1"
 * meaning on and isExit inverting the request. After each change it broadcasts an intent carrying
 * the auto-sync settings action.
 */
package com.samsung.android.app.routines.p_preload.actions;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;

import com.samsung.android.app.routines.p_preload.SepPreloadAction;

public class SepPreloadDataAutoSyncAction extends SepPreloadAction {
    private static final String AUTO_SYNC_ACTION = "android.settings.AUTO_SYNC_SETTINGS";

    @Override
    public String getCurrentParam(Context context, String actionId) {
        if ( ContentResolver.getMasterSyncAutomatically() ) {
            return "1";
        } else {
            return "0";
        }
    }

    @Override
    public int onAct(Context context, String actionId, String value, boolean isExit) {
        // For example, value "0" with isExit true turns sync on.
        if ("1".equals(value)) {
            if (isExit) {
                ContentResolver.setMasterSyncAutomatically(false);
            } else {
                ContentResolver.setMasterSyncAutomatically(true);
            }
        } else { // value : 0
            if (isExit) {
                ContentResolver.setMasterSyncAutomatically(true);
            } else {
                ContentResolver.setMasterSyncAutomatically(false);
            }
        }

        // The broadcast is sent after every onAct, whether or not the flag changed. It carries
        // only the action string, with no extras or target.
        sendBroadcast(context);

        return 1;
    }

    private void sendBroadcast(Context context) {
        Intent intent = new Intent(AUTO_SYNC_ACTION);
        context.sendBroadcast(intent);
    }
}
