/*
 * Acts as a night-theme condition driven by system settings. onEnabled watches the scheduled flag
 * under the tag's own action. isSatisfied reads that flag and, as a side effect, adds or removes
 * listeners on the schedule type and on/off time settings under the shared action_night_theme
 * action. onDisabled removes all four listeners. The two private helpers differ only in action and
 * extra value, and each builds its PendingIntent with request code 0.
 */
package com.samsung.android.app.routines.preload.condition.nighttheme;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.platform.EventDelegation;
import com.samsung.android.app.routines.action.BaseTrigger;
import com.samsung.android.app.routines.preloadproviders.receiver.SepUnionReceiver;

public class NightThemeCondition extends BaseTrigger {
    /**
     * Builds a PendingIntent with the tag as action and uri as data, then adds or removes a
     * content listener on uri depending on is.
     */
    private void scheduleBroadcast(Context context, String tag, Uri uri, boolean is) {
        Intent intent = newIntent();
        intent.setAction(tag);
        intent.setData(uri);
        // The parameter shadows the inherited tag field, so super.tag names the extra key.
        intent.putExtra(super.tag, tag);
        intent.setClass(context, SepUnionReceiver.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        if (is) {
            EventDelegation.addContentUriListener(context, uri, pi);
        } else {
            EventDelegation.removeContentUriListener(context, uri, pi);
        }
    }

    /**
     * Works like scheduleBroadcast but with a fixed action and extra value, so every tag shares
     * one PendingIntent per uri.
     */
    private void scheduleNightThemeSetting(Context context, Uri uri, boolean is) {
        Intent intent = newIntent();
        intent.setAction("action_night_theme");
        intent.setData(uri);
        intent.putExtra(tag, "action_night_theme");
        intent.setClass(context, SepUnionReceiver.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        if (is) {
            EventDelegation.addContentUriListener(context, uri, pi);
        } else {
            EventDelegation.removeContentUriListener(context, uri, pi);
        }
    }

    @Override
    public boolean isSatisfied(Context context, String tag, String param, boolean isNegative) {
        RoutineLog.info("SepPreloadNightThemeCondition", "isSatisfied tag = " + tag + ", param = " + param);
        // A missing setting reads as 0 and takes the unscheduled path below.
        if (Settings.System.getInt(context.getContentResolver(), "display_night_theme_scheduled", 0)
                == 1) {
            scheduleNightThemeSetting(context, Settings.System
                    .getUriFor("display_night_theme_scheduled_type"), true);
            scheduleNightThemeSetting(context, Settings.System.getUriFor("display_night_theme_on_time"), true);
            scheduleNightThemeSetting(context, Settings.System.getUriFor("display_night_theme_off_time"), true);
            // When scheduled, isNegative false returns true and isNegative true returns false.
            return !isNegative;
        }

        scheduleNightThemeSetting(context,
                Settings.System.getUriFor("display_night_theme_scheduled_type"), false);
        scheduleNightThemeSetting(context, Settings.System.getUriFor("display_night_theme_on_time"), false);
        scheduleNightThemeSetting(context, Settings.System.getUriFor("display_night_theme_off_time"), false);
        // When unscheduled, returns isNegative directly, so only a negated condition is satisfied.
        return isNegative;
    }

    @Override
    public void onDisabled(Context context, String tag, String param, Bundle data) {
        RoutineLog.info("SepPreloadNightThemeCondition", "onDisabled - tag : " + tag + ", param : " + param);
        // Removes the flag listener and all three detail listeners, whether or not isSatisfied
        // ever added them.
        scheduleBroadcast(context, tag, Settings.System.getUriFor("display_night_theme_scheduled"), false);
        scheduleNightThemeSetting(context,
                Settings.System.getUriFor("display_night_theme_scheduled_type"), false);
        scheduleNightThemeSetting(context, Settings.System.getUriFor("display_night_theme_on_time"), false);
        scheduleNightThemeSetting(context, Settings.System.getUriFor("display_night_theme_off_time"), false);
    }

    /**
     * Watches the scheduled flag, which onDisabled removes again. The detail listeners are only
     * added by isSatisfied.
     */
    @Override
    public void onEnabled(Context context, String tag, String param, Bundle data) {
        RoutineLog.info("SepPreloadNightThemeCondition", "onEnabled - tag : " + tag + ", param : " + param);
        scheduleBroadcast(context, tag, Settings.System.getUriFor("display_night_theme_scheduled"), true);
    }

    Intent newIntent() {
        return new Intent();
    }
}
