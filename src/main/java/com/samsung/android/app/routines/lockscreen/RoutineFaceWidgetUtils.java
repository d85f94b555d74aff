/*
 * Asks for a notification update only when the Settings.System entry for this app's dashboard page
 * holds exactly "1"; a null or any other value does nothing.
 */
package com.samsung.android.app.routines.lockscreen;

import android.content.Context;
import android.provider.Settings;

import com.samsung.android.app.routines.core.service.NotificationUpdateServiceUtils;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;

public class RoutineFaceWidgetUtils {
    private static final String TAG = RoutineFaceWidgetUtils.class.getSimpleName();

    public static void requestUpdateFaceWidget(Context context) {
        String value = Settings.System.getString(context.getContentResolver(), "add_info_com_samsung_android_app_routines#dashboard");
        RoutineLog.d(TAG, "requestUpdateFaceWidget: " + value);
        if ("1".equals(value)) {
            NotificationUpdateServiceUtils.requestUpdateNotification(context);
        }
    }
}
