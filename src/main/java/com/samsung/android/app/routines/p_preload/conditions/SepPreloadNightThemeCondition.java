/*
 * Reports whether the night theme schedule setting is on, and keeps the event delegation service
 * watching the related system settings. onEnabled observes the scheduled flag's URI with a
 * PendingIntent carrying the routine's tag. Each isSatisfied call then registers or unregisters
 * observers on the schedule type, on time and off time under the fixed tag "action_night_theme",
 * following the flag. onDisabled removes all four observers. Both helpers share one
 * SemEventDelegationManager, fetched lazily into mEventDelegationManager, and changes arrive at
 * SepUnionReceiver as broadcasts.
 */
package com.samsung.android.app.routines.p_preload.conditions;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import com.samsung.android.app.routines.p_preload.SepPreloadCondition;
import com.samsung.android.app.routines.p_preload.SepUnionReceiver;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.sepunion.SemEventDelegationManager;
import com.samsung.android.app.routines.platform.SemApiWrapper;

public class SepPreloadNightThemeCondition extends SepPreloadCondition {
    private static final String TAG = SepPreloadNightThemeCondition.class.getSimpleName();

    private static final String DISPLAY_NIGHT_THEME_ON_TIME = "display_night_theme_on_time";
    private static final String DISPLAY_NIGHT_THEME_OFF_TIME = "display_night_theme_off_time";
    private static final String DISPLAY_NIGHT_THEME_SCHEDULED_TYPE = "display_night_theme_scheduled_type";
    private static final String DISPLAY_NIGHT_THEME_SCHEDULED = "display_night_theme_scheduled";
    /**
     * Value used when the scheduled setting is absent, so a missing setting counts as off.
     */
    private static final int DEFAULT_VALUE_NIGHT_THEME_SCHEDULED = 0;

    private static final int ON = 1;
    private static final int OFF = 0;
    private SemEventDelegationManager mEventDelegationManager;

    @Override
    public boolean isSatisfied(Context context, String tag, String param, boolean isManualExecution) {
        RoutineLog.d(TAG, "isSatisfied tag = " + tag + ", param = " + param);
        // Only the value ON counts; any other number, including the default 0, takes the else
        // branch. Every evaluation therefore has a side effect: it adds or removes the three
        // secondary observers to match the current flag.
        if(Settings.System.getInt(context.getContentResolver(), DISPLAY_NIGHT_THEME_SCHEDULED, DEFAULT_VALUE_NIGHT_THEME_SCHEDULED) == ON) {
            handleScheduleTypeObserver(context, Settings.System.getUriFor(DISPLAY_NIGHT_THEME_SCHEDULED_TYPE), true);
            handleScheduleTypeObserver(context, Settings.System.getUriFor(DISPLAY_NIGHT_THEME_ON_TIME), true);
            handleScheduleTypeObserver(context, Settings.System.getUriFor(DISPLAY_NIGHT_THEME_OFF_TIME), true);
            return true;
        } else {
            handleScheduleTypeObserver(context, Settings.System.getUriFor(DISPLAY_NIGHT_THEME_SCHEDULED_TYPE), false);
            handleScheduleTypeObserver(context, Settings.System.getUriFor(DISPLAY_NIGHT_THEME_ON_TIME), false);
            handleScheduleTypeObserver(context, Settings.System.getUriFor(DISPLAY_NIGHT_THEME_OFF_TIME), false);
            return false;
        }
    }

    @Override
    public void onEnabled(Context context, String tag, String param, Bundle data) {
        RoutineLog.d(TAG, "onEnabled - tag : " + tag + ", param : " + param);
        handleScheduleObserver(context, tag, Settings.System.getUriFor(DISPLAY_NIGHT_THEME_SCHEDULED), true);
    }

    @Override
    public void onDisabled(Context context, String tag, String param, Bundle data) {
        RoutineLog.d(TAG, "onDisabled - tag : " + tag + ", param : " + param);
        handleScheduleObserver(context, tag, Settings.System.getUriFor(DISPLAY_NIGHT_THEME_SCHEDULED), false);
        // The three secondary observers are removed here whether or not isSatisfied ever
        // registered them.
        handleScheduleTypeObserver(context, Settings.System.getUriFor(DISPLAY_NIGHT_THEME_SCHEDULED_TYPE), false);
        handleScheduleTypeObserver(context, Settings.System.getUriFor(DISPLAY_NIGHT_THEME_ON_TIME), false);
        handleScheduleTypeObserver(context, Settings.System.getUriFor(DISPLAY_NIGHT_THEME_OFF_TIME), false);

    }

    /**
     * The manager is fetched on first use and reused afterwards. The intent's action is the tag
     * and its data is the URI, and PendingIntent matching covers both plus request code 0. So
     * register and unregister calls for the same tag and URI resolve to the same PendingIntent.
     */
    private void handleScheduleObserver(Context context, String tag, Uri uri, boolean isRegister) {
        if (mEventDelegationManager == null) {
            mEventDelegationManager = (SemEventDelegationManager) SemApiWrapper.getSystemService(context, "semeventdelegator");
        }
        Intent intent = new Intent(tag, uri);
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

    private void handleScheduleTypeObserver(Context context, Uri uri, boolean isRegister) {
        if (mEventDelegationManager == null) {
            mEventDelegationManager = (SemEventDelegationManager) SemApiWrapper.getSystemService(context, "semeventdelegator");
        }
        // All three secondary observers share this tag. The URI placed in the intent's data still
        // gives each setting its own PendingIntent, so unregistering one leaves the others in
        // place.
        String tag = "action_night_theme";
        Intent intent = new Intent(tag, uri);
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
