/*
 * Shows a one-time migration warning for routine actions tagged volume or media_volume.
 * guideMigrationWarning checks the action's extras for the mig_warned marker and asks the tag's
 * PreloadStore whether the action's parameter needs a warning. If it does, it calls
 * notifyMigrationWarning and then records the marker through the action DAO, so later calls for
 * that action return false. notifyMigrationWarning looks up the routine by row id so the
 * tag-specific text on the Information channel can name it.
 */
package com.samsung.android.app.routines.exclusion;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.resources2.DrawableIds;
import com.samsung.android.app.routines.resources2.StringRes;
import com.samsung.android.app.routines.dao.provider.DaoProvider;
import com.samsung.android.app.routines.navigation.NavigationGuideHolder;
import com.samsung.android.app.routines.resources2.utils.notification.NotificationChannelType;
import com.samsung.android.app.routines.preload.PreloadFactoryHolder;
import com.samsung.android.app.routines.preload.PreloadStore;
import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.datamodel.data.RoutineAction;

public class MigrationWarningUtils {
    private final static String TAG = "RoutineActionDecoraMigrationWarningUtilstor";

    /**
     * Returns true only after a notification was requested and the marker stored. An empty or
     * other tag, an already-marked action, a missing store or a store that declines all give
     * false; the volume cases that don't return fall into default.
     */
    public static boolean guideMigrationWarning(Context context, RoutineAction action) {
        String tag = action.getTag();
        if (TextUtils.isEmpty(tag)) {
            return false;
        }

        switch (tag) {
            case "volume":
            case "media_volume":
                // The "mig_warned" flag marks actions already warned about
                String extras = action.getInstance().getExtraString();
                if (extras != null && extras.contains("mig_warned")) {
                    RoutineLog.debug(TAG, "guideMigWarning: already warned " + tag + extras);
                    return false;
                }

                // A null stored param is replaced by getCorrectParam so the store still has a
                // value to judge.
                String param = action.getInstance().getParam();
                if (param == null) {
                    param = action.getCorrectParam();
                    RoutineLog.debug(TAG, "guideMigWarning: param replace to correct value " + param);
                }
                PreloadStore preloadStore = PreloadFactoryHolder.getFactory().getStore(tag);
                if (preloadStore != null && preloadStore.needsMigrationWarning(context, param)) {
                    notifyMigrationWarning(context, action.getInstance().getRoutineId(), action.getTag());
                    // The marker is written once notifyMigrationWarning returns, including when it
                    // returned early on a missing routine, so this action is not checked again.
                    DaoProvider.getActionDao().addFlag(context, action.getInstance().getId(), "mig_warned");

                    return true;
                }
            default:
                break;
        }

        return false;
    }

    /**
     * Text is set only for volume and media_volume; any other non-empty tag leaves title and
     * content null.
     */
    private static void notifyMigrationWarning(Context context, int routineId, String tag) {
        String title = null;
        String content = null;

        if (TextUtils.isEmpty(tag)) {
            RoutineLog.error(TAG, "notifyMigrationWarning: tag is empty");
            return;
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Notification.Builder builder = new Notification.Builder(context, NotificationChannelType.Information.getChannelId());

        Intent intent = NavigationGuideHolder.getNavGuide().getVoiceIntents().createDeleteIntent(context, routineId);
        // Using routineId as the request code keeps one PendingIntent per routine, and
        // FLAG_UPDATE_CURRENT refreshes its extras when one already exists.
        PendingIntent contentIntent = PendingIntent.getActivity(context, routineId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        Routine routine = DaoProvider.getRoutineDao().getRoutineByRowId(context, routineId);
        // A missing routine ends the method before any notification is built or posted.
        if (routine == null) {
            RoutineLog.error(TAG, "notifyMigWarning: invalid routine id " + routineId);
            return;
        }
        String routineName = routine.getName();

        // The extra 100 for media_volume keeps its id apart from the volume one for the same
        // routine; e.g. routine 7 gets offset+7 for volume and offset+107 for media_volume.
        int addUniqueCode = 0;
        switch (tag) {
            case "volume":
                title = context.getString(StringRes.migration_warning_sound_mode_title);
                content = context.getString(StringRes.migration_warning_sound_mode_message, routineName);
                break;
            case "media_volume":
                title = context.getString(StringRes.migration_warning_media_volume_title);
                content = context.getString(StringRes.migration_warning_media_volume_message, routineName);
                addUniqueCode = 100;
                break;
            default:
                break;
        }

        // Auto-cancel removes the notification once tapped, and BigTextStyle repeats title and
        // content so the full message shows when expanded.
        builder.setContentTitle(title)
                .setAutoCancel(true)
                .setSmallIcon(DrawableIds.stat_notify_routines)
                .setContentIntent(contentIntent)
                .setContentText(content).setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setStyle(new Notification.BigTextStyle().setBigContentTitle(title).bigText(content));

        Notification notification = builder.build();

        // Notification id: channel offset + per-tag code + routine id
        int id = NotificationChannelType.Information.getIdOffset() + addUniqueCode + routineId;
        // Posting again with the same id replaces the earlier notification instead of adding a
        // second one.
        notificationManager.notify(id, notification);

        RoutineLog.debug(TAG, "notifyMigWarning: " + id);
    }
}
