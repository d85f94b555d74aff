/*
 * Keeps the face widget's list of routine IDs in a shared preference and talks to the system face
 * widget through a system setting and a broadcast. The list is a string of IDs, each followed by a
 * semicolon; adding to it triggers an update request, which only goes through when the dashboard
 * setting reads "1". Clearing sends a hide broadcast to the system UI package and leaves the
 * stored list as it is.
 */
package com.samsung.android.app.routines.facewidget;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.domainmodel.core.service.NotificationUpdateServiceUtils;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;

public class FaceWidgetUtils {
    public static void addRoutineToFaceWidget(Context context, Routine routine) {
        int index = 0;
        String data = Pref.getSharedPrefsData(context, "facewidget_routine");
        StringBuilder sb = new StringBuilder();
        if (TextUtils.isEmpty(data)) {
            sb.append(routine.getId());
            sb.append(";");
            Pref.putSharedPrefsData(context, "facewidget_routine", sb.toString());
        } else {
            // split drops the trailing empty piece, so "3;7;" gives two entries. New IDs are only
            // added while there are fewer than four entries; at four or more nothing is stored,
            // but an update is still requested.
            String[] list = data.split(";");
            if (list.length < 4) {
                int length = list.length;
                while (index < length) {
                    try {
                        // Entries that are not numbers are skipped. A match means the routine is
                        // already listed, so the method returns without storing anything or
                        // requesting an update.
                        if (Integer.parseInt(list[index]) == routine.getId()) {
                            return;
                        }
                    } catch (NumberFormatException initialId) {
                    }
                    index++;
                }
                // The exact value "-1" is replaced rather than kept: with routine 9, data "-1" is
                // stored as "9;", while "3;7;" becomes "3;7;9;".
                if (!"-1".equals(data)) {
                    sb.append(data);
                }
                sb.append(routine.getId());
                sb.append(";");
                Pref.putSharedPrefsData(context, "facewidget_routine", sb.toString());
            }
        }
        requestUpdateFaceWidget(context);
    }

    public static void setFaceWidgetEnabled(Context context, boolean enabled) {
        Settings.System.putString(context.getContentResolver(), "add_info_com_samsung_android_app_routines#dashboard",
                enabled ? "1" : "0");
    }

    public static boolean isFaceWidgetEnabled(Context context) {
        return "1".equals(
                Settings.System.getString(context.getContentResolver(),
                        "add_info_com_samsung_android_app_routines#dashboard"));
    }

    public static void requestUpdateFaceWidget(Context context) {
        String settings = Settings.System.getString(context.getContentResolver(),
                "add_info_com_samsung_android_app_routines#dashboard");
        RoutineLog.d("RoutineFaceWidgetUtils", "requestUpdateFaceWidget: " + settings);
        // Any value other than "1", including null when the setting was never written, skips the
        // update.
        if ("1".equals(settings)) {
            NotificationUpdateServiceUtils.requestUpdateNotification(context);
        }
    }

    public static void clearFaceWidget(Context context) {
        Intent intent = new Intent("com.samsung.android.intent.action.RESPONSE_SERVICEBOX_REMOTEVIEWS");
        intent.setPackage("com.android.systemui");
        intent.putExtra("package", "com.samsung.android.app.routines");
        intent.putExtra("pageId", "dashboard");
        intent.putExtra("show", false);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        RoutineLog.d("RoutineFaceWidgetUtils", "clearFaceWidget");

        context.sendBroadcast(intent);
    }
}
