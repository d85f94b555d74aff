/*
 * Implements a routine trigger that is satisfied when the device ringer mode equals the integer in
 * the condition's parameter. While the trigger is enabled, it asks for a broadcast to
 * SepUnionReceiver whenever the system ringer-mode setting changes. onEnabled and onDisabled build
 * the same PendingIntent shape, so the removal matches the earlier registration.
 */
package com.samsung.android.app.routines.preloadproviders.system.conditions.ringmode;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import com.samsung.android.app.routines.action.BaseTrigger;
import com.samsung.android.app.routines.platform.EventDelegation;
import com.samsung.android.app.routines.platform.SemApiWrapper;
import com.samsung.android.app.routines.preloadproviders.receiver.SepUnionReceiver;

public class RingerModeCondition extends BaseTrigger {
    private Uri ringerModeUri = Settings.System.getUriFor("mode_ringer");
    
    /**
     * Request code 0, the action and the fixed receiver class make the PendingIntent built on
     * disable equal to the one built on enable for the same tag, because extras are not part of
     * PendingIntent equality. FLAG_UPDATE_CURRENT refreshes the extras.
     */
    private void requestRingerUpdate(Context context, String action, Uri uri, boolean isRegister) {
        Intent intent = createIntent();
        intent.setAction(action);
        intent.putExtra(this.tag, action);
        intent.setClass(context, SepUnionReceiver.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pending = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        if (isRegister) {
            EventDelegation.addContentUriListener(context, uri, pending);
        } else {
            EventDelegation.removeContentUriListener(context, uri, pending);
        }
    }

    @Override
    public String getLabelParams(Context context, String tag, String param, boolean isNegative) {
        return (new RingerModeLabelBuilder()).getLabel(context, param);
    }

    @Override
    public boolean isSatisfied(Context context, String tag, String param, boolean isNegative) {
        AudioManager am = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        int mode = SemApiWrapper.getRingerMode(am);
        // An empty or null param never matches. For example, param "2" with ringer mode 2 is
        // satisfied. A non-numeric param throws NumberFormatException.
        return !TextUtils.isEmpty(param) && Integer.parseInt(param) == mode;
    }

    @Override
    public void onDisabled(Context context, String tag, String param, Bundle data) {requestRingerUpdate(context, tag, this.ringerModeUri, false);}

    @Override
    public void onEnabled(Context context, String tag, String param, Bundle data) {requestRingerUpdate(context, tag, this.ringerModeUri, true);}

    Intent createIntent() {
        return new Intent();
    }
}
