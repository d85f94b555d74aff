/*
 * Reports whether the current ringer mode equals the mode number given as param. It also asks the
 * event delegation service to broadcast to SepUnionReceiver when the "mode_ringer" system setting
 * changes. mUri is resolved once, when the object is created. The manager is fetched on the first
 * register or unregister and reused afterwards.
 */
package com.samsung.android.app.routines.p_preload.conditions;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import com.samsung.android.app.routines.p_preload.SepPreloadCondition;
import com.samsung.android.app.routines.p_preload.SepUnionReceiver;
import com.samsung.android.sepunion.SemEventDelegationManager;
import com.samsung.android.app.routines.platform.SemApiWrapper;

public class SepPreloadRingerModeChangedCondition extends SepPreloadCondition {
    private static final String RINGER_MODE = "mode_ringer";
    private Uri mUri = Settings.System.getUriFor(RINGER_MODE);
    private SemEventDelegationManager mEventDelegationManager;

    @Override
    public boolean isSatisfied(Context context, String tag, String param, boolean isManualExecution) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int mode = audioManager.getRingerMode();
        // param is compared with AudioManager.getRingerMode(), where silent is 0, vibrate 1 and
        // normal 2; for example, "1" holds while the phone is on vibrate. A null or empty param
        // gives false, and a non-numeric param throws NumberFormatException.
        if(!TextUtils.isEmpty(param) && Integer.parseInt(param) == mode) {
            return true;
        }
        return false;
    }

    @Override
    public void onEnabled(Context context, String tag, String param, Bundle data) {
        handleScheduleObserver(context, tag, mUri, true);
    }

    @Override
    public void onDisabled(Context context, String tag, String param, Bundle data) {
        handleScheduleObserver(context, tag, mUri, false);
    }


    private void handleScheduleObserver(Context context, String tag, Uri uri, boolean isRegister) {
        if (mEventDelegationManager == null) {
        mEventDelegationManager = (SemEventDelegationManager) SemApiWrapper.getSystemService(context, "semeventdelegator");
        }
        // The action is the tag and no data is set, so registering and removing for the same tag
        // use the same PendingIntent.
        Intent intent = new Intent(tag);
        intent.putExtra(KEY_TAG, tag);
        intent.setClass(context, SepUnionReceiver.class);
        intent.setFlags(Intent.FLAG_RECEIVER_FOREGROUND);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        if(isRegister) {
        mEventDelegationManager.registerContentUri(uri, pendingIntent);
        } else {
            mEventDelegationManager.unregisterContentUri(uri, pendingIntent);
        }
    }

}
