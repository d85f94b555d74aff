/*
 * Posts, clears and refreshes the app's notifications through static helpers that share no state.
 * Clearing cancels the app's notifications and then clears the face widget. The declined-call path
 * posts one notification that opens the call log filtered to missed calls. The refresh path only
 * asks NotificationUpdateService to start.
 */
package com.samsung.android.app.routines.domainmodel.core.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.provider.CallLog;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.resources2.DrawableIds;
import com.samsung.android.app.routines.resources2.ResourceIds2;
import com.samsung.android.app.routines.resources2.StringRes;
import com.samsung.android.app.routines.resources2.utils.notification.NotificationChannelType;
import com.samsung.android.app.routines.facewidget.FaceWidgetUtils;
import com.samsung.android.emergencymode.SemEmergencyManager;

public class NotificationUpdateServiceUtils {

	public static void clearNotifications(Context context) {
		RoutineLog.info("NotificationUpdateServiceUtils", "clearNotification");
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.cancelAll();
		FaceWidgetUtils.clearFaceWidget(context);
	}

	public static void showDeclinedCallNotification(Context context, int declinedCount) {
		// A count of zero or below posts nothing and leaves any notification already shown
		// untouched.
		if (declinedCount <= 0) {
			return;
		}

		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder notificationBuilder = new Notification.Builder(context,
				NotificationChannelType.DeclinedCallCountNotification.getChannelId());

		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setType(CallLog.Calls.CONTENT_TYPE);
		intent.putExtra(CallLog.Calls.EXTRA_CALL_TYPE_FILTER, CallLog.Calls.MISSED_TYPE);
		// The same id is the notification id and the PendingIntent request code, so each call
		// replaces the earlier notification instead of stacking a new one.
		int notificationId = NotificationChannelType.DeclinedCallCountNotification.getIdOffset() + 0x32;
		PendingIntent contentIntent = PendingIntent.getActivity(context, notificationId, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		// The count is passed twice: once to pick the plural form and once as its format argument,
		// so 3 picks the plural form and shows 3.
		notificationBuilder.setContentTitle(context.getResources().getQuantityString(ResourceIds2.plurals_routine_declined_message,
				declinedCount, declinedCount)).setSmallIcon(DrawableIds.stat_notify_routines).setAutoCancel(true)
				.setContentIntent(contentIntent).setContentText(context.getString(StringRes.quick_decline_message_tab_here_to_view_detail));
		notificationManager.notify(notificationId, notificationBuilder.build());
	}

	public static void requestUpdateNotification(Context context) {
		RoutineLog.info("NotificationUpdateServiceUtils", "requestUpdateNotification");
		try {
			Intent intent = new Intent();
			intent.setClass(context, NotificationUpdateService.class);
			context.startService(intent);
		} catch (Exception ex) {
			RoutineLog.info("NotificationUpdateServiceUtils", "Exception : isEmergencyMode - "
					+ SemEmergencyManager.isEmergencyMode(context) + "\n " + ex.toString());
		}
	}
}
