/*
 * Receives posted notifications for routines and sends each to two consumers. Keyword-condition
 * routines get the data queued, and read-notification routines get it read aloud through the TTS
 * helper. A single static instance, created in startListening and cleared in stopListening, holds
 * the application context; registration goes through NotificationListenerHelper. Routine counts
 * are re-queried from the DAO both when deciding to listen and on every notification, so changes
 * to saved routines take effect at the next check.
 */
package com.samsung.android.app.routines.preloadproviders.common.notification;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;


import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.dao.provider.DaoProvider;
import com.samsung.android.app.routines.settings.NotificationListenerHelper;
import com.samsung.android.app.routines.platform.SemApiWrapper;
import com.samsung.android.app.routines.notification.tts.NotificationTtsHelper;
import androidx.core.app.NotificationCompat;

public class PreloadNotificationListenerService extends NotificationListenerService {
    private static final String TAG = "PreloadNotificationListenerService";

    /**
     * Null means not listening. startListening and stopListening are the only writers.
     */
    private static PreloadNotificationListenerService sInstance;
    private Context mContext = null;

    /**
     * The count of routines with this condition tag is later copied into each queued
     * NotificationData.
     */
    static int getKeywordCount(Context context) {
        int count = DaoProvider.getRoutineDao()
                .countByConditionTag(context, "notification_with_keyword");

        RoutineLog.info(TAG,
                "existCondition, tag = notification_with_keyword,count=" + count);

        return count;
    }

    static int getReadNotificationCount(Context context) {
        // Counts routines by the size of the list returned for this action tag.
        int count = DaoProvider.getRoutineDao()
                .getRoutinesByActionTag(context, "read_notifications").size();

        RoutineLog.info(TAG,
                "existAction, tag = read_notifications,count=" + count);

        return count;
    }

    static boolean needListening(Context context) {
        RoutineLog.debug(TAG, "needListening");

        // Short-circuits, so the action query runs only when no keyword routine exists.
        return getKeywordCount(context) > 0 ||
                getReadNotificationCount(context) > 0;
    }

    public static void startListening(Context context) {
        RoutineLog.info(TAG, "startListening");

        // Repeated calls return here, so only one instance is ever registered at a time.
        if (sInstance != null) {
            RoutineLog.info(TAG, "startListening - sInstance is not null");

            return;
        }

        sInstance = new PreloadNotificationListenerService();
        sInstance.mContext = context.getApplicationContext();

        // The new instance is unregistered and then registered, using the application context, a
        // component name for this class and the current user id.
        NotificationListenerHelper.getInstance().unregisterSystemService(sInstance);
        NotificationListenerHelper.getInstance()
                .registerSystemService(sInstance, context.getApplicationContext(),
                        new ComponentName(context.getApplicationContext(), PreloadNotificationListenerService.class),
                        SemApiWrapper.getMyUserId());

        // The status bar receiver is paired with the listener and removed again in stopListening.
        NotificationTtsHelper.getInstance(sInstance.mContext).registerStatusBarReceiver();
    }

    public static void stopListening() {
        RoutineLog.info(TAG, "stopListening");

        PreloadNotificationListenerService instance = sInstance;
        if (instance == null) {
            RoutineLog.error(TAG, "stopListening - sInstance is null");

            return;
        }

        // A no-op while any routine still needs notifications. For example, a routine saved after
        // NotificationManagerService found none keeps the listener running.
        if (needListening(instance.mContext)) {
            RoutineLog.info(TAG, "stopListening - needListening");

            return;
        }

        NotificationListenerHelper.getInstance().unregisterSystemService(sInstance);
        NotificationTtsHelper.getInstance(sInstance.mContext).unregisterStatusBarReceiver();


        // Clearing both fields lets a later startListening build and register a fresh instance.
        sInstance.mContext = null;
        sInstance = null;
    }

    void handleReadNotifications(Context context, NotificationData data) {
        int count = getReadNotificationCount(context);

        if (count > 0) {
            // Read aloud only when at least one routine has the read_notifications action.
            NotificationTtsHelper.getInstance(context).readNotification(data);
        }
    }

    void handleKeywordNotification(Context context, NotificationData data) {
        int count = getKeywordCount(context);

        if (count > 0) {
            // For example, with 3 keyword routines the data carries count 3 before it is queued.
            data.setCount(count);
            NotificationQueue.get(context).enqueue(data);
        }
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        RoutineLog.info(TAG, "onNotificationPosted: " + sbn);

        if (sbn == null) {
            return;
        }

        // The context comes from the static instance, because startListening stores it there.
        // Callbacks after stopListening return here.
        PreloadNotificationListenerService instance = sInstance;
        if (instance == null) {
            RoutineLog.error(TAG, "onNotificationPosted: sInstance is null");

            return;
        }

        Context context = instance.mContext;
        if (context == null) {
            RoutineLog.error(TAG, "onNotificationPosted: applicationContextHolder is null");

            return;
        }

        String packageName = sbn.getPackageName();
        Notification notification = sbn.getNotification();
        if (notification != null) {
            // A missing title or text becomes "". A notification with both empty is dropped.
            String title = notification.extras.getCharSequence(Notification.EXTRA_TITLE, "").toString();
            String text = notification.extras.getCharSequence(Notification.EXTRA_TEXT, "").toString();

            if (TextUtils.isEmpty(title) && TextUtils.isEmpty(text)) {
                RoutineLog.error(TAG, "onNotificationPosted: both title and text are empty");

                return;
            }

            // The ranking is looked up by the notification key, and its importance is passed on as
            // a string.
            Ranking ranking = new Ranking();
            getCurrentRanking().getRanking(sbn.getKey(), ranking);

            String tickerText = !TextUtils.isEmpty(notification.tickerText) ? notification.tickerText.toString() : "";
            String channelId;
            if (notification.getChannelId() != null) {
                channelId = notification.getChannelId();
            } else {
                RoutineLog.info(TAG, "onNotificationPosted() - notification.getChannelId() is null - packageName : " + packageName);
                channelId = "";
            }
            NotificationData data = new NotificationData(
                    title,
                    text,
                    tickerText,
                    packageName,
                    Integer.toString(ranking.getImportance()),
                    Integer.toString(notification.flags),
                    1,
                    channelId,
                    NotificationCompat.isGroupSummary(notification));

            // Keyword handling runs before reading aloud, and each re-queries its own routine
            // count.
            handleKeywordNotification(context, data);
            handleReadNotifications(context, data);
        } else {
            RoutineLog.info(TAG, "onNotificationPosted: notification is null");
        }
    }
}
