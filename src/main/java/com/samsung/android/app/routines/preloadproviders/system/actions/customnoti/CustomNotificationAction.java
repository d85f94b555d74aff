/*
 * Posts a user-defined notification as a routine action, with optional speech. The param is
 * ";"-separated: title, body, a flag where "1" means speak, and a numeric notification id.
 * applyState posts the notification and a group summary on the customized-notification channel,
 * and records each id in the "custom_noti_id_list" preference. Tapping the notification sends a
 * broadcast carrying its id to SepPreloadCustomNotiReceiver. Both applyState and isValid return -2
 * while the channel is not active.
 */
package com.samsung.android.app.routines.preloadproviders.system.actions.customnoti;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.resources3.DrawableRes;
import com.samsung.android.app.routines.resources3.StringIds;
import com.samsung.android.app.routines.action.AbstractAction;
import com.samsung.android.app.routines.notification.tts.TtsReader;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;
import com.samsung.android.app.routines.resources2.utils.notification.NotificationChannelType;

import java.util.ArrayList;
import java.util.Arrays;

public class CustomNotificationAction extends AbstractAction {
    /**
     * The channel id is read once, when the class loads.
     */
    private static final String channelId = NotificationChannelType.CustomizedNotificationAction.getChannelId();

    @Override
    public String getLabelParams(Context context, String tag, String param, boolean isNegative) {
        return SepPreloadActionCustomNotificationActivity.getLabel(context, param);
    }

    @Override
    public int applyState(Context context, String tag, String param, boolean isNegative) {
        if (!NotificationSettingsGuideActivity.isChannelActive(context, channelId)) {
            RoutineLog.info("SepPreloadCustomNotificationAction", "onAct: channel is not activated");
            return -2;
        }
        if (param != null && !param.isEmpty()) {
            String[] cntIds = param.split(";");
            // Fewer than four fields returns -1; for example, "Hi;There;1" has three. Fields after
            // the fourth are ignored.
            if (cntIds.length < 4) {
                return -1;
            }
            String prefString = Pref.getSharedPrefsData(context, "custom_noti_id_list");
            // The stored id list is ";"-joined, and a missing preference starts an empty list.
            ArrayList<String> idList = prefString == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(prefString.split(";")));
            Intent notifyIntent = new Intent(context, SepPreloadCustomNotiReceiver.class);
            notifyIntent.setAction("com.samsung.android.app.routine.stop_custom_noti");
            // The fourth field must be an integer string, or parseInt throws. It serves as both
            // the notification id and the PendingIntent request code, so each id gets its own
            // PendingIntent, and FLAG_UPDATE_CURRENT refreshes the extras when an id is reused.
            notifyIntent.putExtra("notification_id", Integer.parseInt(cntIds[3]));
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, Integer.parseInt(cntIds[3]), notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
            builder.setContentTitle(cntIds[0]);
            builder.setGroup(NotificationChannelType.CustomizedNotificationAction.getGroupKey());
            builder.setSubText(context.getString(StringIds.custom_notification_subtext));
            builder.setSmallIcon(DrawableRes.stat_notify_routines);
            builder.setContentText(cntIds[1]);
            builder.setWhen(System.currentTimeMillis());
            builder.setShowWhen(true);
            NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
            style.setBigContentTitle(cntIds[0]);
            style.bigText(cntIds[1]);
            builder.setStyle(style);
            builder.setContentIntent(pendingIntent);
            // Posting again with the same id replaces that notification instead of adding a new
            // one.
            notificationManager.notify(Integer.parseInt(cntIds[3]), builder.build());
            // Group summary for all custom notifications
            NotificationCompat.Builder summaryBuilder = new NotificationCompat.Builder(context, channelId);
            summaryBuilder.setGroup(NotificationChannelType.CustomizedNotificationAction.getGroupKey());
            summaryBuilder.setSubText(context.getString(StringIds.custom_notification_subtext));
            summaryBuilder.setSmallIcon(DrawableRes.stat_notify_routines);
            summaryBuilder.setWhen(System.currentTimeMillis());
            summaryBuilder.setShowWhen(true);
            summaryBuilder.setGroupSummary(true);
            // The summary always uses the fixed id offset, so repeated runs update a single
            // summary.
            notificationManager.notify(NotificationChannelType.CustomizedNotificationAction.getIdOffset(), summaryBuilder.build());
            // Ids are stored once: with a stored list of "5;7", a run with id 7 leaves the
            // preference unchanged.
            if (!idList.contains(cntIds[3])) {
                idList.add(cntIds[3]);
                Pref.putSharedPrefsData(context, "custom_noti_id_list", String.join(";", idList));
            }
            // Only the exact flag "1" triggers speech, which reads the title and body separated by
            // a space.
            if ("1".equals(cntIds[2])) {
                TtsReader.getInstance(context).speak(cntIds[0] + " " + cntIds[1]);
            }
            return 1;
        }
        RoutineLog.info("SepPreloadCustomNotificationAction", "onAct: null param");
        return -1;
    }

    @Override
    public String getValue(Context context, String param) {
        // Each field is resolved on its own and the fields are rejoined with ";" in the same
        // order. Because split drops trailing empty strings, "a;b;;" comes back as two fields.
        String[] params = param.split(";");
        int numParams = params.length;
        int lastIndex = numParams - 1;
        StringBuilder value = new StringBuilder();
        for (int index = 0; index < numParams; index++) {
            value.append(SepPreloadActionCustomNotificationActivity.resolveStringReference(params[index], context));
            if (index != lastIndex) {
                value.append(";");
            }
        }
        return value.toString();
    }

    @Override
    public int isValid(Context context, String tag, String param, boolean isNegative) {
        if (!NotificationSettingsGuideActivity.isChannelActive(context, channelId)) {
            RoutineLog.info("SepPreloadCustomNotificationAction", "isValid: channel is not activated");
            return -2;
        }
        // An active channel is the only condition checked; the param is not inspected.
        return 1;
    }
}
