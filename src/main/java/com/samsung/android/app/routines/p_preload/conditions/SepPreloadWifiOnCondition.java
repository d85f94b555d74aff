/*
 * Makes a routine condition that holds while Wi-Fi is switched on, read from the global WIFI_ON
 * setting. Enabled instance ids are kept as a ';'-separated list in shared preferences. onEnabled
 * appends the id and registers a PendingIntent with the event delegation service for changes to
 * the wifi_on settings URI. onDisabled removes one occurrence and unregisters only once the list
 * is empty. Loading the list drops ids whose routine no longer exists.
 */
package com.samsung.android.app.routines.p_preload.conditions;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import com.samsung.android.app.routines.core.manager.RoutineManager;
import com.samsung.android.app.routines.p_preload.SepPreloadCondition;
import com.samsung.android.app.routines.p_preload.SepUnionReceiver;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.Utils;
import com.samsung.android.sepunion.SemEventDelegationManager;

import java.util.ArrayList;
import com.samsung.android.app.routines.platform.SemApiWrapper;

public class SepPreloadWifiOnCondition extends SepPreloadCondition {
    private static final String TAG = SepPreloadWifiOnCondition.class.getSimpleName();
    /**
     * Declared here, this field hides any inherited KEY_TAG within this class.
     */
    private static final String KEY_TAG = "tag";
    private static final String SEPERATOR = ";";

    @Override
    public boolean isSatisfied(Context context, String tag, String param, boolean forSimulation) {
        boolean is = false;

        try {
            // If the setting is missing the exception is caught and the result stays false.
            int result = Settings.Global.getInt(
                    context.getContentResolver(),
                    Settings.Global.WIFI_ON);
            // 1: enabled, 2: enabled while in airplane mode
            if (result == 1 || result == 2) {
                is = true;
            } else {
                is = false;
            }
        } catch (Settings.SettingNotFoundException e) {
            RoutineLog.d(TAG, "isSatisfied: setting not found");
        }

        RoutineLog.d(TAG, "getResultWithParam: tag=" + tag + " param=" + param
                + " is=" + is);

        // forSimulation inverts the live state; for example, WIFI_ON of 1 yields false.
        if (forSimulation)
            is = !is;

        return is;
    }

    @Override
    public void onEnabled(Context context, String tag, String param, Bundle conditionSetting) {
        RoutineLog.d(TAG, "onEnabled: ");
        // Ids are appended with no duplicate check, so enabling one id twice stores it twice, and
        // each onDisabled removes only one copy.
        int id = conditionSetting.getInt("condition_instance_id");

        ArrayList<Integer> idList = loadWifiConditionInstanceIds(context);
        idList.add(id);
        saveWifiConditionInstanceIds(context, idList);

        SemEventDelegationManager eventManager = (SemEventDelegationManager) SemApiWrapper.getSystemService(context, "semeventdelegator");
        // The intent action is the tag itself; onDisabled rebuilds the same action, class and
        // request code 0 so the service can match the PendingIntent.
        Intent intent = new Intent(tag);
        intent.setClass(context, SepUnionReceiver.class);
        intent.putExtra(KEY_TAG, tag);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent mPendingIntent = PendingIntent.getBroadcast(context,
                0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Watches the wifi_on settings URI rather than a broadcast; this runs on every enable,
        // whatever the list already holds.
        eventManager.registerContentUri(Settings.Global.getUriFor("wifi_on"), mPendingIntent);
    }

    @Override
    public void onDisabled(Context context, String tag, String param, Bundle conditionSetting) {
        RoutineLog.d(TAG, "onDisabled: " + tag);
        int id = conditionSetting.getInt("condition_instance_id");

        ArrayList<Integer> idList = loadWifiConditionInstanceIds(context);
        ArrayList<Integer> modifiedList = removeInstanceFromList(idList, id);
        saveWifiConditionInstanceIds(context, modifiedList);

        // The registration is shared by all instances, so it is removed only when no id remains;
        // pruning during load can also empty the list.
        if (modifiedList.size() == 0 ) {
            SemEventDelegationManager eventManager = (SemEventDelegationManager) SemApiWrapper.getSystemService(context, "semeventdelegator");
            Intent intent = new Intent(tag);
            intent.setClass(context, SepUnionReceiver.class);
            intent.putExtra(KEY_TAG, tag);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent mPendingIntent = PendingIntent.getBroadcast(context,
                    0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            eventManager.unregisterContentUri(Settings.Global.getUriFor("wifi_on"), mPendingIntent);
        }
    }


    /**
     * A missing or empty string yields an empty list; each id is kept only when RoutineManager
     * maps it to a routine (not -1).
     */
    private ArrayList<Integer> loadWifiConditionInstanceIds(Context context) {
        ArrayList<Integer> list = new ArrayList<>();
        String targetStr = Utils.getSharedPrefsData(context, "routine_wifi_condition_instance_ids");
        if (!TextUtils.isEmpty(targetStr)) {
            String[] array = targetStr.split(SEPERATOR);
            for (String str : array) {
                if (RoutineManager.getInstance(context)
                        .getRoutineIdFromConditionInstanceId(Integer.parseInt(str)) != -1) {
                    list.add(Integer.parseInt(str));
                }
            }
        }
        return list;
    }

    private void saveWifiConditionInstanceIds(Context context, ArrayList<Integer> list) {
        // An empty list is written as an empty string rather than removing the key.
        if (list == null || list.isEmpty()) {
            Utils.putSharedPrefsData(context, "routine_wifi_condition_instance_ids", "");
            return;
        }

        // For example, [4, 9] is stored as "4;9".
        StringBuffer sb = null;
        for (Integer id : list) {
            if (sb == null) {
                sb = new StringBuffer();
            } else {
                sb.append(SEPERATOR);
            }
            sb.append(String.valueOf(id));
        }

        Utils.putSharedPrefsData(context, "routine_wifi_condition_instance_ids", sb.toString());
    }

    /**
     * Works on a copy and removes only the first match; the Integer is unboxed for the comparison,
     * so values are compared by number.
     */
    private ArrayList<Integer> removeInstanceFromList(ArrayList<Integer> list, int id) {
        ArrayList<Integer> newList = new ArrayList<>(list);
        if (newList.size() > 0) {
            for (int i = 0; i < newList.size(); i++) {
                if (newList.get(i) == id) {
                    newList.remove(i);
                    break;
                }
            }
        }
        return newList;
    }
}
