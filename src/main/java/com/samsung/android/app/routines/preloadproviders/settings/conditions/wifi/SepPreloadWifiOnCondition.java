/*
 * Checks whether Wi-Fi is switched on by reading the global WIFI_ON setting, and keeps a settings
 * listener registered while any routine instance uses this condition. onEnabled adds the routine's
 * condition instance id to a semicolon-joined list in shared preferences and registers a content
 * URI listener that broadcasts to SepUnionReceiver. onDisabled removes the id and unregisters the
 * listener only once the list is empty. Each read of the list drops ids whose routine status is
 * -1, so ids of deleted routines are cleaned out on the next enable or disable. isSatisfied
 * combines the setting with isNegative to report the on or off variant.
 */
package com.samsung.android.app.routines.preloadproviders.settings.conditions.wifi;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.condition.load.contract.RoutineDao;
import com.samsung.android.app.routines.dao.provider.DaoProvider;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;
import com.samsung.android.app.routines.platform.EventDelegation;
import com.samsung.android.app.routines.platform.SettingsWrapper;
import com.samsung.android.app.routines.preloadproviders.receiver.SepUnionReceiver;
import com.samsung.android.app.routines.resources3.StringIds;
import com.samsung.android.app.routines.action.BaseTrigger;

import java.util.ArrayList;

/**
 * Condition plugin to check if Wifi ON/OFF
 */
public class SepPreloadWifiOnCondition extends BaseTrigger {

    /**
     * isNegative true gives the Wi-Fi-off name, and false gives the Wi-Fi-on name.
     */
    @Override
    public String getRoutineTitle(Context context, String param, boolean isNegative) {
        if (isNegative) {
            return context.getString(StringIds.routine_default_name_wifi_off);
        } else {
            return context.getString(StringIds.routine_default_name_wifi_on);
        }
    }

    @Override
    public boolean isSatisfied(Context context, String tag, String param, boolean isNegative) {
        // Stays false when the setting is missing, so a missing setting reads as Wi-Fi off and the
        // negative (off) variant is then satisfied.
        boolean result = false;
        try {
            // Any other value, such as 0, counts as off.
            int status = SettingsWrapper.getGlobalIntOrThrow(context.getContentResolver(), Settings.Global.WIFI_ON);
            // 1: enabled, 2: enabled while in airplane mode
            if (status == 1 || status == 2) {
                result = true;
            }
        } catch (Settings.SettingNotFoundException e) {
            RoutineLog.info("SepPreloadWifiOnCondition", "isSatisfied: setting not found");
        }

        RoutineLog.info("SepPreloadWifiOnCondition", "getResultWithParam: tag=" + tag
                + " param=" + param + " is=" + result);
        // Wi-Fi on with isNegative false returns true. Wi-Fi on with isNegative true returns
        // false.
        return isNegative != result;
    }

    @Override
    public void onDisabled(Context context, String tag, String param, Bundle data) {
        RoutineLog.info("SepPreloadWifiOnCondition", "onDisabled: " + tag);
        // data must not be null; Bundle.getInt gives 0 when the key is absent, so a missing id is
        // treated as id 0.
        int conditionInstanceId = data.getInt("condition_instance_id");
        ArrayList<Integer> curConditionInstanceIds = getInstanceIds(context);
        // The list read above is already pruned of stale ids, so saving it also drops those ids
        // from storage.
        ArrayList<Integer> updatedInstanceIds = removeInstanceId(curConditionInstanceIds, conditionInstanceId);
        saveInstanceIds(context, updatedInstanceIds);

        //remove observer from platform since no valid routine instance is active
        if (updatedInstanceIds.isEmpty()) {
            // Built exactly as in onEnabled (same action, receiver class and request code 0) so
            // getBroadcast resolves to the same PendingIntent the listener was registered with;
            // extras do not take part in that match.
            Intent intent = new Intent(tag);
            intent.setClass(context, SepUnionReceiver.class);
            intent.putExtra("tag", tag);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent pIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            EventDelegation.removeContentUriListener(context, Settings.Global.getUriFor(Settings.Global.WIFI_ON), pIntent);
        }
    }

    @Override
    public void onEnabled(Context context, String tag, String param, Bundle data) {
        int conditionInstanceId = data.getInt("condition_instance_id");
        ArrayList<Integer> curConditionInstanceIds = getInstanceIds(context);
        // No duplicate check: enabling the same instance twice stores its id twice, and a single
        // onDisabled then removes only one copy.
        curConditionInstanceIds.add(conditionInstanceId);
        saveInstanceIds(context, curConditionInstanceIds);

        Intent intent = new Intent(tag);
        intent.setClass(context, SepUnionReceiver.class);
        intent.putExtra("tag", tag);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        // Registration happens on every enable, not only for the first instance.
        EventDelegation.addContentUriListener(context, SettingsWrapper.getGlobalUri(Settings.Global.WIFI_ON), pIntent);
    }

    /**
     * Reads the stored "id;id;..." string and keeps only ids whose routine status is not -1, e.g.
     * "3;7" with routine 7 at -1 gives [3]; an empty or missing value gives an empty list. A
     * non-numeric token makes Integer.parseInt throw NumberFormatException.
     */
    ArrayList<Integer> getInstanceIds(Context context) {
        ArrayList<Integer> conditionInstanceIds = new ArrayList<>();
        String preResult = Pref.getSharedPrefsData(context, "routine_wifi_condition_instance_ids");
        if (!TextUtils.isEmpty(preResult)) {
            String[] splitResult = preResult.split(";");
            RoutineDao routineDao = DaoProvider.getRoutineDao();
            for (String instanceId : splitResult) {
                int routineStatus = routineDao.getRoutineStatus(context, Integer.parseInt(instanceId));
                if (routineStatus != -1) {
                    conditionInstanceIds.add(Integer.parseInt(instanceId));
                }
            }
        }
        return conditionInstanceIds;
    }

    /**
     * Works on a copy and removes only the first matching id; when the target is absent the copy
     * is returned unchanged.
     */
    ArrayList<Integer> removeInstanceId(ArrayList<Integer> conditionInstanceIds, int target) {
        ArrayList<Integer> result = new ArrayList<>(conditionInstanceIds);
        if (result.size() > 0) {
            for (int n = 0; n < result.size(); n++) {
                // The Integer is unboxed for this comparison, so values are compared, not
                // references.
                if (result.get(n) == target) {
                    // remove(int) removes by position, which is why the loop index is passed
                    // rather than the target value.
                    result.remove(n);
                    break;
                }
            }
        }
        return result;
    }

    void saveInstanceIds(Context context, ArrayList<Integer> instanceIds) {
        // Joins ids with ';', e.g. [3, 7] becomes "3;7"; a null or empty list stores an empty
        // string, which getInstanceIds reads back as no ids.
        if (instanceIds != null && !instanceIds.isEmpty()) {
            StringBuffer sb = null;
            for (Integer id : instanceIds) {
                if (sb == null) {
                    sb = new StringBuffer();
                } else {
                    sb.append(";");
                }
                sb.append(id);
            }
            Pref.putSharedPrefsData(context, "routine_wifi_condition_instance_ids", sb.toString());
        } else {
            Pref.putSharedPrefsData(context, "routine_wifi_condition_instance_ids", "");
        }
    }
}
