/*
 * Static helpers that post, replace and cancel this app's notifications. requestUpdateNotification
 * and updateNotification hand the refresh to NotificationUpdateService, but only once metadata is
 * synced for the current version. notifyQuickDeclinedNoti and notifyRoutinesRestored build one-off
 * notifications on the "routine_channel_info_noti" channel under fixed IDs, so a repeat call
 * replaces the earlier notification instead of adding another. Per-routine notifications are
 * addressed as routine ID plus OFFSET_ROUTINE_NOTIFICATION_ID. clearNotification removes every
 * notification of the app along with the face widget.
 */
package com.samsung.android.app.routines.core.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;
import androidx.annotation.NonNull;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.lockscreen.RoutineFaceWidgetUpdateImpl;
import com.samsung.android.app.routines.ui.main.RoutineSettingsMainTabActivity;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.Utils;
import com.samsung.android.emergencymode.SemEmergencyManager;

public class NotificationUpdateServiceUtils {
    private static final String TAG = NotificationUpdateServiceUtils.class.getSimpleName();

    /**
     * Fixed notification IDs; 1002 is also the request code of the missed-call PendingIntent.
     */
    private static final int REQUEST_NOTI_ID_QUICK_DECLINE_MESSAGE = 1002;
    private static final int REQUEST_NOTI_ID_ROUTINES_RESTORED = 1003;
    /**
     * Added to a routine ID to form its notification ID, e.g. routine 5 is notification 105.
     */
    private static final int OFFSET_ROUTINE_NOTIFICATION_ID = 100;

    private static final String PREF_METALOADER_FINISHED = "pref_metaloader_finished";

    public static void requestUpdateNotification(Context context) {
        RoutineLog.d(TAG, "requestUpdateNotification");

        // Until the sync check passes, the request is dropped, not queued, and the caller gets no
        // signal.
        if(!Utils.isMetaDataSyncedInCurrentVersion(context)) {
            RoutineLog.d(TAG, "requestUpdateNotification - metaloader is not finished.");
            return;
        }
        // startService can throw, for example when a background start is not allowed.
        try {
            Intent intent = new Intent();
            intent.setClass(context, NotificationUpdateService.class);
            context.startService(intent);
        }catch(Exception e) {
            // The exception is only logged, together with whether emergency mode is on, and is not
            // rethrown.
            boolean mode = SemEmergencyManager.isEmergencyMode(context);
            RoutineLog.d(TAG, "Exception : isEmergencyMode - " + mode + "\n " + e.toString());
        }
    }

    public static void clearNotification(Context context) {
        RoutineLog.d(TAG, "clearNotification");
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancels every notification this app has posted, the fixed-ID ones included, not just
        // routine notifications.
        notificationManager.cancelAll();
        RoutineFaceWidgetUpdateImpl.clearFaceWidget(context);
    }

    public static void cancelNotification(@NonNull Context context, int cancelRotineId) {
        RoutineLog.d(TAG, "cancelNotification");
        NotificationManager notificationManager =
          (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Must use the same offset as the ID the routine notification was posted under, or nothing
        // is cancelled.
        notificationManager.cancel(cancelRotineId + OFFSET_ROUTINE_NOTIFICATION_ID);
    }

    public static void notifyQuickDeclinedNoti(Context context, int declinedCallCount) {
        // A zero or negative count posts nothing, so no notification shows a count of 0.
        if (declinedCallCount <= 0) {
            return;
        }

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(context, "routine_channel_info_noti");

        // Tapping opens the system call list filtered by call type rather than this app.
        Intent viewIntent = new Intent(Intent.ACTION_VIEW);
        viewIntent.setType("vnd.android.cursor.dir/calls"); // android.provider.CallLog.Calls.CONTENT_TYPE
        viewIntent.putExtra("android.provider.extra.CALL_TYPE_FILTER", 3); // android.provider.CallLog.Calls.MISSED_TYPE

        // A fixed request code with FLAG_UPDATE_CURRENT reuses one PendingIntent and overwrites
        // its extras on each call.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context, REQUEST_NOTI_ID_QUICK_DECLINE_MESSAGE, viewIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Icon icon = Icon.createWithResource(context, R.drawable.quick_panel_icon_routines);

        // The count is passed twice: once to pick the plural form and once as the format argument,
        // e.g. 3 picks the plural form for 3 and fills in 3.
        builder
                .setContentTitle(
                        context.getResources()
                                .getQuantityString(
                                        R.plurals.plurals_routine_declined_message,
                                        declinedCallCount,
                                        declinedCallCount))
                .setSmallIcon(R.drawable.stat_notify_routines)
                .setContentIntent(pendingIntent)
                .setContentText(context.getString(R.string.quick_decline_message_tab_here_to_view_detail));
        builder.setLargeIcon(icon);

        // Posting under the fixed ID replaces any earlier declined-call notification with the new
        // count.
        manager.notify(REQUEST_NOTI_ID_QUICK_DECLINE_MESSAGE, builder.build());
    }

    public static void notifyRoutinesRestored(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(context, "routine_channel_info_noti");
        Intent intent = new Intent();
        intent.setClass(context, RoutineSettingsMainTabActivity.class);

        // Request code 0 with FLAG_UPDATE_CURRENT; tapping opens the main tab activity.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentTitle(context.getString(R.string.routines_restored_notification_title))
            .setSmallIcon(R.mipmap.routine_default_icon)
            .setContentIntent(pendingIntent)
            .setContentText(context.getString(R.string.routines_restored_notification_text))
            .setWhen(System.currentTimeMillis())
            .setShowWhen(true)
            .setStyle(new Notification.BigTextStyle());
        // The fixed ID means a second restore replaces this notification and does not stack.
        manager.notify(REQUEST_NOTI_ID_ROUTINES_RESTORED, builder.build());
    }

    /**
     * Only forwards to requestUpdateNotification, so the same metadata gate applies.
     */
    public static void updateNotification(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        requestUpdateNotification(context);
    }
}
