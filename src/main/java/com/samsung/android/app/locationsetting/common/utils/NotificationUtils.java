/*
 * Sets up the reminder notification channel with a sound taken from the media store, checks
 * channel and active notification state, and hands out notification ids.
 * initNotificationChannelReminder gets the NotificationManager and passes it to
 * createNotificationChannel, which asks getRingtoneUri for the sound. isNotificationChannelEnabled
 * checks for both the notification channel and the ringtone channel id, while only the
 * notification channel is created here. The static counter is shared by all getUniqueId callers.
 */
package com.samsung.android.app.locationsetting.common.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.net.Uri;
import android.provider.MediaStore;
import android.service.notification.StatusBarNotification;
import androidx.annotation.Nullable;

import com.samsung.android.app.locationsetting.R;

import java.util.concurrent.atomic.AtomicInteger;
import com.samsung.android.app.routines.platform.SemApiWrapper;

public class NotificationUtils {
    private static final String TAG = "NotificationUtils";

    public static final String REMINDER_CUSTOM_NOTIFICATION_TAG_FOR_GEAR = "gm_ignore";

    public static final String CHANNEL_ID_RINGTONE = "REMINDER_CHANNEL_ID_RINGTONE";
    public static final String CHANNEL_ID_NOTIFICATION = "REMINDER_CHANNEL_ID_NOTIFICATION";
    @Deprecated
    public static final String DUMMY_CHANNEL_ID = "REMINDER_CHANNEL_ID_DUMMY";
    public static final String REMINDER_GROUP_KEY = "REMINDER_GROUP_ID_DEFAULT";
    public static final int REMINDER_GROUP_NOTIFY_ID = 0x20170201;

    /**
     * Seed is the current time masked to its low 28 bits, so it lies between 0 and 268435455 and
     * ids start non-negative; AtomicInteger gives each thread a distinct value.
     */
    private static AtomicInteger counter = new AtomicInteger((int) (System.currentTimeMillis() & 0xFFFFFFF));

    public static void initNotificationChannelReminder(Context context) {
        Logger.d(TAG, "initNotificationChannelReminder");

        final NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // The boolean result is not used; createNotificationChannel returns true in every path.
        createNotificationChannel(context, notificationManager);
    }

    private static boolean createNotificationChannel(Context context, NotificationManager notificationManager) {

        Logger.d(TAG, "createNotificationChannel() Called");

        final String title = context.getString(
                R.string.string_channel_notification_sound_reminders);

        // rise
        final String defaultPath = "/system/media/audio/notifications/Rise.ogg";

        // The path is checked only for being empty; the lookup itself is by title.
        final Uri ringtoneUri = getRingtoneUri(context, defaultPath);

        final NotificationChannel channel = new NotificationChannel(
                CHANNEL_ID_NOTIFICATION, title,
                NotificationManager.IMPORTANCE_HIGH);

        // VISIBILITY_SECRET hides these notifications on a secure lock screen.
        channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
        // Passing null audio attributes leaves them to the platform; lights are on while vibration
        // and the launcher badge are off.
        channel.setSound(ringtoneUri, null);
        channel.enableLights(true);
        channel.enableVibration(false);
        channel.setShowBadge(false);

        notificationManager.createNotificationChannel(channel);

        return true;
    }

    /*
     *  Whether NotificationChannel is disabled or not
     */
    public static boolean isNotificationChannelEnabled(Context context) {
        final NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        boolean result = true;

        // Both checks always run, so each missing channel is logged, and either one missing gives
        // false.
        if (notificationManager.getNotificationChannel(CHANNEL_ID_NOTIFICATION) == null) {
            Logger.e(TAG, "isNotificationChannelEnabled: notification channel is not set");
            result = false;
        }

        if (notificationManager.getNotificationChannel(CHANNEL_ID_RINGTONE) == null) {
            Logger.e(TAG, "isNotificationChannelEnabled: ringtone channel is not set");
            result = false;
        }

        Logger.d(TAG, "isNotificationChannelEnabled: " + result);
        return result;
    }

    public static boolean isShowing(Context context, int notificationId) {
        NotificationManager notificationManager = (NotificationManager) context.
                getSystemService(Context.NOTIFICATION_SERVICE);

        // Matches by id alone, ignoring the notification tag; the first match returns true.
        for (StatusBarNotification activeNotification : notificationManager.getActiveNotifications()) {
            if (activeNotification.getId() == notificationId) {
                return true;
            }
        }
        return false;
    }

    @Nullable
    public static Uri getRingtoneUri(Context context, String pathName) {

        // Null or empty input returns null, so the channel gets no explicit sound.
        if (pathName == null || pathName.isEmpty()) {
            Logger.d(TAG, "getRingtoneUri() - path is empty");
            return null;
        }

        // get selected Uri from DB
        String title = "Rise";

        Cursor cursor = null;
        Uri ringtone;

            // Only the _ID column is fetched; LIKE '%Rise%' matches any internal audio title
            // containing that text, case-insensitively for ASCII in SQLite.
            cursor = context.getApplicationContext().getContentResolver().query(
                    MediaStore.Audio.Media.INTERNAL_CONTENT_URI,
                    new String[]{MediaStore.MediaColumns._ID},
                    MediaStore.MediaColumns.TITLE
                            + " LIKE '%" + title + "%'",
                    null,
                    null);


            try {
                if (cursor != null && cursor.getCount() > 0) {
                    // Only the first matching row is used; for example id 42 gives the internal
                    // audio content URI followed by "/42".
                    cursor.moveToFirst();
                    ringtone = Uri.parse(String.format("%s/%s",
                            MediaStore.Audio.Media.INTERNAL_CONTENT_URI,
                            cursor.getInt(cursor.getColumnIndexOrThrow(
                                    MediaStore.MediaColumns._ID))));

                    Logger.d(TAG, "getRingtoneUri() - return " + ringtone.toString());
                } else {
                    Logger.d(TAG, "getRingtoneUri() - cursor is null! returning device default ringtone");
                    // With no rows or a null cursor the system notification sound setting URI is
                    // used.
                    ringtone = Uri.parse("content://settings/system/notification_sound");
                }
            } catch (CursorIndexOutOfBoundsException e) {
                Logger.e(TAG, e.toString());
                // An index error falls back to the same system notification sound URI.
                ringtone = Uri.parse("content://settings/system/notification_sound");
            } finally {
                // Closed in finally so the cursor is released on every path.
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
        return ringtone;
    }

    public static int getUniqueId() {
        // Returns the current value and then bumps it; a seed of 1000 gives 1000, then 1001 on the
        // next call.
        return counter.getAndIncrement();
    }

    private static int getActiveGroupNotificationCount(NotificationManager notificationManager) {
        StatusBarNotification[] activeNotifications = notificationManager.getActiveNotifications();
        int count = 0;
        // Counts active notifications in REMINDER_GROUP_KEY, skipping entries with no notification
        // and those whose sem flags have the 0x80 bit set.
        for (StatusBarNotification info : activeNotifications) {
            Notification notification = info.getNotification();
            if (notification != null) {
                // skip the group summary notification
                if ((SemApiWrapper.getNotificationSemFlags(notification) & 0x80) != 0x80) {
                    if (REMINDER_GROUP_KEY.equals(notification.getGroup())) {
                        count++;
                    }
                }
            }
        }
        Logger.d(TAG, "getActiveGroupNotificationCount: " + count);
        return count;
    }
}
