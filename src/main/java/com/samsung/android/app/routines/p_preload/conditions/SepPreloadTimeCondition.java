/*
 * Makes a routine condition that holds while the current time falls inside a window encoded in the
 * condition's param. TimeConditionConvertor does the parsing, the window check and the alarm
 * scheduling. Each enabled instance is saved in shared preferences as an entry in an id-to-param
 * map, so onUpdateTime and onTimeChanged can re-arm its alarm later from the id alone. onEnabled
 * adds an entry, arms its alarm and registers a delegated broadcast for clock and time-zone
 * changes. onDisabled removes the entry and cancels the alarm, and drops that registration once
 * the map is empty.
 */
package com.samsung.android.app.routines.p_preload.conditions;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.android.internal.util.ArrayUtils;
import com.samsung.android.app.routines.core.manager.RoutineManager;
import com.samsung.android.app.routines.p_preload.SepPreloadCondition;
import com.samsung.android.app.routines.p_preload.SepUnionReceiver;
import com.samsung.android.app.routines.p_preload.conditions.setting.SepPreloadTimeSettingActivity;
import com.samsung.android.app.routines.p_preload.conditions.setting.clockutil.TimeConditionConvertor;
import com.samsung.android.app.routines.util.Constants;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.Utils;
import com.samsung.android.sepunion.SemEventDelegationManager;

import java.util.HashMap;
import java.util.Set;
import com.samsung.android.app.routines.platform.SemApiWrapper;

public class SepPreloadTimeCondition extends SepPreloadCondition {
    private static final String TAG = SepPreloadTimeCondition.class.getSimpleName();
    /**
     * Non-final copy of the global debug switch; when true, isSatisfied logs the raw param as well
     * as the tag.
     */
    private static boolean DEBUG = Constants.DEBUG;
    public static final String ACTION_ALARM_TIME = "com.samsung.android.app.routines.preload.ALARM_TIME";
    /**
     * Action of the PendingIntent given to the event delegation service for time and time-zone
     * changes; the register and unregister helpers build identical intents with it so the service
     * can match the two.
     */
    public static final String ACTION_USER_CHANGE_TIME = "com.samsung.android.app.routines.ACTION_USER_CHANGE_TIME";

    public SepPreloadTimeCondition() {

    }

    @Override
    public boolean isSatisfied(Context context, String tag, String param, boolean forSimulation) {
        if (DEBUG) {
            RoutineLog.d(TAG, "isSatisfied: " + tag + param);
        } else {
            RoutineLog.d(TAG, "isSatisfied: " + tag);
        }

        // Without a param there is no window to evaluate, so the condition is reported
        // unsatisfied; forSimulation is not consulted anywhere in this method.
        if (param == null) {
            RoutineLog.d(TAG, "isSatisfied: have no valid param ");
            return false;
        }

        boolean result = false;

        // A fresh convertor is built on every check, so nothing parsed from the param is cached
        // between calls.
        TimeConditionConvertor timeConditionConvertor = new TimeConditionConvertor(param);
        result = timeConditionConvertor.isInConditionTime();

        return result;
    }

    @Override
    public void onEnabled(Context context, String tag, String param, Bundle conditionSetting) {
        // The instance id keys both the saved map and the alarm, so enabling the same id twice
        // replaces its stored param rather than adding a second entry.
        int id = conditionSetting.getInt("condition_instance_id");

        if (param == null) {
            RoutineLog.d(TAG, "onEnabled: have no valid param " + id);
            return;
        }

        // The map is saved before the alarm is armed, so a later onUpdateTime for this id can find
        // the param.
        HashMap<Integer, String> activeMap = loadActiveIdMap(context);
        activeMap.put(id, param);
        saveActiveIdMap(context, activeMap);

        TimeConditionConvertor timeConditionConvertor = new TimeConditionConvertor(param);
        timeConditionConvertor.doOnTimeAlarm(context, id);

        // Registration runs on every enable; PendingIntent matching ignores extras, and request
        // code 0 with FLAG_UPDATE_CURRENT gives an equivalent intent on each call.
        registerTimeChangedReceiver(context, tag);

        RoutineLog.d(TAG, "onEnabled: "+ tag + id +" " + param );
    }

    @Override
    public void onDisabled(Context context, String tag, String param, Bundle conditionSetting) {
        // Unlike onEnabled there is no null-param check here, because only the id is needed to
        // remove the entry and cancel the alarm.
        int id = conditionSetting.getInt("condition_instance_id");

        HashMap<Integer, String> activeMap = loadActiveIdMap(context);
        activeMap.remove(id);
        saveActiveIdMap(context, activeMap);

        // Cancelled even when the id was not in the map, so no alarm for this id is left armed.
        TimeConditionConvertor.cancelAlarmIntent(context, id);

        // The time-change registration is shared by all instances, so it is dropped only after the
        // last entry goes; loading the map also prunes ids with no routine, which can empty it
        // here.
        if (activeMap.size() == 0 )
            unregisterTimeChangeReceiver(context, tag);

        RoutineLog.d(TAG, "onDisabled: " + tag + param + id);
    }

    /**
     * Re-arms the alarm for one instance from its saved param; ids not in the map, including any
     * pruned while loading, are only logged.
     */
    public void onUpdateTime(Context context, int id) {

        HashMap<Integer, String> activeMap = loadActiveIdMap(context);
        String param = activeMap.getOrDefault(id, null);

        if (param == null) {
            RoutineLog.d(TAG, "onUpdateTime: have no valid param " + id);
            return;
        }

        TimeConditionConvertor timeConditionConvertor = new TimeConditionConvertor(param);
        timeConditionConvertor.doOnTimeAlarm(context, id);

        RoutineLog.d(TAG, "onUpdateTime: " + param + id );
    }

    private void saveActiveIdMap(Context context, HashMap<Integer, String> activeMap) {
        // Entries are joined by '&', each written as 'id#param'; for example {3:"A", 7:"B"} is
        // stored as "3#A&7#B", in HashMap iteration order.
        Utils.putSharedPrefsData(context, "routine_time_condition_ids", convertToString(activeMap));
    }

    /**
     * Parses the '&' and '#' format written by saveActiveIdMap and keeps an id only when
     * RoutineManager still maps it to a routine (not -1). Each entry uses just the pieces before
     * and after its first '#', so a param must not contain '#' or '&'. An empty stored string
     * splits into one empty piece of length 1, which is skipped.
     */
    private HashMap<Integer, String> loadActiveIdMap(Context context) {
        String targetStr = Utils.getSharedPrefsData(context, "routine_time_condition_ids");
        HashMap<Integer, String> activeMap = new HashMap<Integer, String>() ;

        if (targetStr != null) {
            String[] array1 = targetStr.split("&");
            for (String array1bt : array1) {
                String[] array2 = array1bt.split("#");
                if (array2.length > 1 &&
                        RoutineManager.getInstance(context)
                                .getRoutineIdFromConditionInstanceId(Integer.parseInt(array2[0])) != -1) {
                    activeMap.put(Integer.parseInt(array2[0]), array2[1]);
                }
            }
        }
        return activeMap;
    }

    private String convertToString(HashMap<Integer, String> activeMap) {
        // A null or empty map is stored as an empty string, which loadActiveIdMap reads back as an
        // empty map.
        if (activeMap == null || activeMap.isEmpty()) {
            return "";
        }

        // sb stays null until the first entry, so '&' is written only between entries.
        StringBuffer sb = null;
        for (Integer key : activeMap.keySet()) {
            String param = activeMap.get(key);
            if (sb == null) {
                sb = new StringBuffer();
            } else {
                sb.append("&");
            }
            sb.append(String.valueOf(key));
            sb.append("#");
            sb.append(param);
        }
        return sb.toString();
    }

    @Override
    public String getLabelParam(Context context, String tag, String param, boolean isNot) {
        return SepPreloadTimeSettingActivity.getLabel(context, param);
    }

    /**
     * ACTION_TIME_CHANGED, ACTION_TIMEZONE_CHANGED
     */
    private void registerTimeChangedReceiver(Context context, String tag) {
        RoutineLog.d(TAG, "regsiterTimeChangedReceiver: " + tag);
        Intent intent = new Intent(ACTION_USER_CHANGE_TIME);
        intent.setClass(context, SepUnionReceiver.class);
        intent.putExtra(KEY_TAG, tag);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // unregisterTimeChangeReceiver must build the same action, target class and request code 0
        // for the service to match this PendingIntent.
        PendingIntent mPendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        // The service is looked up by name through SemApiWrapper; the filter and PendingIntent are
        // handed to it, so matching broadcasts are delivered to SepUnionReceiver.
        SemEventDelegationManager eventManager = (SemEventDelegationManager) SemApiWrapper.getSystemService(context, "semeventdelegator");
        eventManager.registerIntentFilter(intentFilter, mPendingIntent);
    }

    /**
     * Mirrors registerTimeChangedReceiver field by field; a change to the intent or filter in one
     * must be made in the other, or the unregister will not match.
     */
    private void unregisterTimeChangeReceiver(Context context, String tag) {
        RoutineLog.d(TAG, "unregisterTimeChangeReceiver: " + tag);
        Intent intent = new Intent(ACTION_USER_CHANGE_TIME);
        intent.setClass(context, SepUnionReceiver.class);
        intent.putExtra(KEY_TAG, tag);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        PendingIntent mPendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        SemEventDelegationManager eventManager = (SemEventDelegationManager) SemApiWrapper.getSystemService(context, "semeventdelegator");
        eventManager.unregisterIntentFilter(intentFilter, mPendingIntent);
    }


    /**
     * Re-arms the alarm of every saved instance; the map is loaded once here and again inside each
     * onUpdateTime call.
     */
    public void onTimeChanged(Context context) {
        HashMap<Integer, String> activeMap = loadActiveIdMap(context);
        Set<Integer> set = activeMap.keySet();

        // ArrayUtils.isEmpty treats both a null and an empty collection as empty.
        if (ArrayUtils.isEmpty(set)) {
            RoutineLog.d(TAG, "onTimeChanged: empty list");
            return;
        }

        RoutineLog.d(TAG, "onTimeChanged: " + set);

        for (int id : set) {
            onUpdateTime(context, id);
        }
    }
}
