package com.samsung.android.app.routines.preloadproviders.system.actions.notificationtts;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.app.routines.action.AbstractAction;
import com.samsung.android.app.routines.notification.tts.NotificationTtsHelper;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.domainmodel.permission.specialaccess.SpecialPermissionChecker;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;
import com.samsung.android.app.routines.preloadproviders.apps.conditions.openapp.AppPickerActivity;
import com.samsung.android.app.routines.preloadproviders.common.notification.NotificationManagerService;
import com.samsung.android.app.routines.task.NumberUtils;

import java.util.ArrayList;

public class NotificationTtsAction extends AbstractAction {
    @Override
    public String getLabelParams(Context context, String tag, String param, boolean isNegative) {
        return NotificationTtsConfigurationActivity.formatLabel(context, param);
    }

    /**
     * Stores the chosen packages as one ';'-joined string under TTS_SELECTED_PKG, skipping empty
     * entries. Example: ["1;com.a", "", "com.b"] is stored as "com.a;com.b". If every entry is
     * empty, null is stored.
     */
    private void saveSelectedApps(Context context, ArrayList<String> selectedApps){
        if(selectedApps != null && !selectedApps.isEmpty()) {
            StringBuffer buffer = null;
            for(String packageName:selectedApps) {
                if(TextUtils.isEmpty(packageName)) {
                    continue;
                }
                if(buffer == null) {
                    buffer = new StringBuffer();
                }
                else {
                    buffer.append(";");
                }
                // Entries starting with a number and ';' are stored without that prefix
                if(NumberUtils.parseInteger(packageName.split(";")[0], -1)>=0) {
                    buffer.append(packageName.substring(2));
                }
                else {
                    buffer.append(packageName);
                }
            }
            Pref.putSharedPrefsData(context, "TTS_SELECTED_PKG", buffer!=null?buffer.toString():null);
        } else {
            Pref.putSharedPrefsData(context, "TTS_SELECTED_PKG", null);
        }

        // Stops any reading in progress and starts the notification listener service once the
        // stored list has changed.
        NotificationTtsHelper.getInstance(context).stopReading();
        NotificationManagerService.startService(context);
    }

    /**
     * Clears both the package list and the silent-notification flag, then stops reading and starts
     * the service, as saveSelectedApps does.
     */
    private void clearSettings(Context context){
        RoutineLog.i("NotificationTtsAction", "onDeactivateAction");
        Pref.putSharedPrefsData(context, "TTS_SELECTED_PKG", null);
        Pref.putSharedPrefsData(context, "TTS_DONT_READ_SILENT", null);
        NotificationTtsHelper.getInstance(context).stopReading();
        NotificationManagerService.startService(context);
    }

    private boolean isNotificationListenerAllowed(Context context) {
        SpecialPermissionChecker checker = new SpecialPermissionChecker(context,
                "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE");
        boolean result = checker.isAllPermissionsAllowed();
        if (!result) {
            RoutineLog.e("NotificationTtsAction", "isNotificationListenerPermissionAllowed: false");
        }
        return result;
    }

    /**
     * Only logs; the settings are written in actAll, which receives every param.
     */
    @Override
    public int applyState(Context context, String tag, String param, boolean isNegative) {

        RoutineLog.i("NotificationTtsAction", "onAct: param=" + param);

        return 1;
    }

    @Override
    public String getCurrentParam(Context context, String tag) {
        return null;
    }

    @Override
    public String convertIntentParam(String param) {
        return AppPickerActivity.replaceContactsActivity(param);
    }

    @Override
    public int actAll(Context context, String tag, String param, ArrayList<String> allParam, boolean isNegative) {
        RoutineLog.i("NotificationTtsAction", "onAct: all param=" + allParam);

        // A positive first ';' segment stores "1" in TTS_DONT_READ_SILENT; 0, negatives and
        // unparseable text store "0". An empty param leaves the flag unchanged. This runs before
        // the permission check, so the flag is written even when -1160 is returned.
        if(!TextUtils.isEmpty(param)) {
            String value = param.split(";")[0];
            if(NumberUtils.parseInteger(value, -1)>0) {
                Pref.putSharedPrefsData(context, "TTS_DONT_READ_SILENT", "1");
            }
            else {
                Pref.putSharedPrefsData(context, "TTS_DONT_READ_SILENT", "0");
            }
        }

        if(!isNotificationListenerAllowed(context)) {
            return -1160;
        }

        // A null or empty list clears all settings instead of saving an empty selection.
        if(allParam != null && !allParam.isEmpty()) {
            saveSelectedApps(context, allParam);
        }
        else {
            clearSettings(context);
        }

        return 1;
    }
}
