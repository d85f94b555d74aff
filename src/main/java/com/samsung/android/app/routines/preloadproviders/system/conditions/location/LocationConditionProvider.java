/*
 * Turns a routine's place parameter into a platform geofence and answers whether the device is
 * currently inside or outside it. onEnabled checks requirements, registers a SemGeopointGeofence
 * whose id is the condition instance id with a broadcast PendingIntent, and on success records the
 * instance in a "%"-separated preference string; onDisabled drops that record and unregisters the
 * geofence. isSatisfied reloads that record into the static geofenceInfos map, finds every
 * instance whose param equals the given one, and reads per-geofence state preferences, which this
 * class only reads and removes. isInState reads the static map, so it relies on isSatisfied having
 * reloaded it first. Labels resolve the place's address through a small preference-backed cache.
 */
package com.samsung.android.app.routines.preloadproviders.system.conditions.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import com.samsung.android.app.routines.domainmodel.support.preference.Pref;
import com.samsung.android.app.routines.aod.WifiScanKt;
import com.samsung.android.app.routines.location.address.LocationUtils;
import com.samsung.android.app.locationsetting.location.strategy.LocationInfo;
import com.samsung.android.app.routines.location.PlaceLocation;
import com.samsung.android.app.routines.platform.SemApiWrapper;
import com.samsung.android.app.routines.resources3.StringIds;
import com.samsung.android.app.routines.action.BaseTrigger;
import com.samsung.android.app.routines.collections.ListUtils;
import com.samsung.android.app.routines.resources.state.DebugFlags;
import com.samsung.android.app.routines.core.history.factory.HistoryFactory;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.location.SemGeopointGeofence;
import com.samsung.android.location.SemLocationManager;

import java.util.ArrayList;

public class LocationConditionProvider extends BaseTrigger {
    private static final String TAG = "RoutinePluginLocationConditionProvider";
    /**
     * Preference key whose value is the whole instance map, serialized by serializeGeofenceIds and
     * parsed by loadGeofenceIdMap.
     */
    private static final String ROUTINE_GEOFENCE_IDS = "routine_geofence_ids";
    /**
     * Suffixed with a geofence id; the stored value is compared against "1" (inside) and "2"
     * (outside) in isInState.
     */
    private static final String KEY_GEOFENCE_STATE_PREFIX = "pref_key_geofence_state_";
    private static final String GEO_LABEL_CACHE = "geo_label_cache";
    private static final String ACTION_NAME = "com.samsung.android.routineplugin.sloaction_action";
    private static final int STATUS_IN_GEOFENCE = 1;
    private static final int STATUS_OUT_GEOFENCE = 2;
    // mapping: <condition instance id, geofence info>
    private static SparseArray<GeofenceInfo> geofenceInfos = new SparseArray<GeofenceInfo>();

    /**
     * Stored value per condition instance; geofenceId is written equal to the instance id by
     * updateGeofenceIdMapByResult, and param is the raw parameter string used for matching.
     */
    public static class GeofenceInfo {
        int geofenceId;
        String param;

        GeofenceInfo(int geofenceId, String param) {
            this.geofenceId = geofenceId;
            this.param = param;
        }
    }

    @Override
    public String getRoutineTitle(Context context, String param, boolean isNegative) {
        // The title depends only on isNegative; param is ignored.
        if (isNegative)
            return context.getString(StringIds.routine_default_name_leaving);
        else
            return context.getString(StringIds.routine_default_name_arriving);
    }

    @Override
    public String getLabelParams(Context context, String tag, String param, boolean isNegative) {
        // An empty param gives null, while a non-empty param that fails to parse gives the "not
        // assigned" text.
        if (TextUtils.isEmpty(param))
            return null;
        PlaceLocation placeLocation = PlaceLocation.parseLocation(context, param);

        if (placeLocation == null) {
            return context.getString(StringIds.not_assigned);
        }

        String strCleared = placeLocation.address;
        String cachedAddress;
        // Without a stored address, the cache is keyed by "latitude,longitude" (for example
        // "37.5,127.0") and by the default locale's country. On a miss the address is
        // reverse-geocoded and saved back to preferences. If that also returns empty, the
        // coordinate string itself becomes the label and nothing is cached, so the next call
        // queries again.
        if (strCleared == null) {

            SizedStringCache sizedStringCache = new SizedStringCache();
            sizedStringCache.load(Pref.getSharedPrefsData(context, GEO_LABEL_CACHE));
            String gpsStringLatLong = placeLocation.latitude + "," + placeLocation.longitude;
            cachedAddress = sizedStringCache.getCachedValue(gpsStringLatLong);
            RoutineLog.i(TAG, "RoutinePluginLocationConditionProvider - cachedAddress: isEmpty(" + TextUtils.isEmpty(cachedAddress) + ")");
            if (TextUtils.isEmpty(cachedAddress)) {
                cachedAddress = LocationUtils.queryAddress(context, new LocationInfo(placeLocation.latitude, placeLocation.longitude));
                if (!TextUtils.isEmpty(cachedAddress)) {
                    sizedStringCache.putCachedValue(gpsStringLatLong, cachedAddress);
                    Pref.putSharedPrefsData(context, GEO_LABEL_CACHE, sizedStringCache.toJsonString());
                } else {
                    cachedAddress = gpsStringLatLong;
                }
            }
        } else {
            cachedAddress = strCleared;
        }
        if (isNegative) {
            return context.getString(StringIds.location_label_leaving, cachedAddress);
        }
        return context.getString(StringIds.location_label_arriving_at, cachedAddress);
    }

    @Override
    public String getValue(Context context, String param) {
        PlaceLocation placeLocation = PlaceLocation.parseLocation(context, param);

        // latitude is compared with -999d and longitude with the int -999, promoted to double; if
        // either matches or parsing failed, the base result is discarded and the raw param
        // returned unchanged, otherwise the param is normalized through toJson.
        if (placeLocation == null || placeLocation.latitude == -999d || placeLocation.longitude == -999) {
            super.getValue(context, param);
            return param;
        } else {
            return placeLocation.toJson();
        }
    }

    @Override
    public boolean isPositiveParam(String param) {
        if (TextUtils.isEmpty(param)) {
            return false;
        }

        // Parsed without a context; any direction other than 1 counts as positive, while an empty
        // or unparsable param counts as negative.
        PlaceLocation placeLocation = PlaceLocation.parseLocation(null, param);
        return placeLocation != null && placeLocation.direction != 1;
    }

    @Override
    public boolean isSatisfied(Context context, String tag, String param, boolean isNegative) {
        RoutineLog.i(TAG, "isSatisfied: tag=" + tag);

        if (param == null) {
            return false;
        }

        PlaceLocation placeLocation = PlaceLocation.parseLocation(context, param);
        if (placeLocation == null) {
            RoutineLog.i(TAG, "isSatisfied: invalid paramData");
            return false;
        } else if (placeLocation.bssid != null) {
            RoutineLog.i(TAG, "It is a condition of a place that has wifi information.");
        } else {
            RoutineLog.i(TAG, "don't have wifi information.");
        }

        // Replaces the static map with the stored state, so the lookup below and isInState see the
        // entries saved by the latest onEnabled/onDisabled.
        geofenceInfos = loadGeofenceIdMap(context);
        ArrayList<Integer> instanceIds = findInstanceIdsByParam(geofenceInfos, param);

        boolean satisfied;
        // No registered instance for this param means no geofence is known, so the result is false
        // and a history line is recorded: in debug builds with the param and full map, otherwise
        // with only the serialized map's length.
        if (ListUtils.isNullOrEmpty(instanceIds)) {
            satisfied = false;
            RoutineLog.i(TAG, "isSatisfied: missed geofence");
            String message = "[GeofenceMissed] ";
            if (DebugFlags.DEBUG) {
                message += param + " in " + serializeGeofenceIds(geofenceInfos);
            } else {
                message += serializeGeofenceIds(geofenceInfos).length();
            }
            (HistoryFactory.getDumpInstance()).insertTaggedHistory(context, "[LOCATION_CONDITION]", message);
        } else {
            satisfied = false;

            //if anyone is satisfied, the provider should be satisfied
            for (Integer id : instanceIds) {
                // Several instances may share a param; one instance in the requested state is
                // enough.
                if (isInState(context, id, isNegative)) {
                    satisfied = true;
                    RoutineLog.i(TAG, "isSatisfied: instanceId[" + id + "] is satisfied.");
                    break;
                }
            }
        }

        if (!satisfied) {
            RoutineLog.i(TAG, "isSatisfied: No instance is satisfied.");
        }

        return satisfied;
    }

    @Override
    public int isValid(Context context, String tag, String param, boolean isNegative) {
        // When Wi-Fi scanning is reported as always disabled, this fixed code is returned and the
        // base validation is skipped.
        if (WifiScanKt.isWifiScanAlwaysDisabled(context)) {
            return 536870913;
        } else {
            return super.isValid(context, tag, param, isNegative);
        }
    }

    @Override
    public void onDisabled(Context context, String tag, String param, Bundle data) {
        RoutineLog.i(TAG, "onDisabled");
        // A missing extra gives -1, which checkRequirements rejects, so nothing is registered.
        int conditionInstanceId = data.getInt("condition_instance_id", -1);

        // check requirements
        if (!checkRequirements(context, param, conditionInstanceId)) return;

        // remove condition instance from shared preference
        removeGeofenceId(context, conditionInstanceId, param);
    }

    @Override
    public void onEnabled(Context context, String tag, String param, Bundle data) {
        RoutineLog.i(TAG, "onEnabled");
        int conditionInstanceId = data.getInt("condition_instance_id", -1);

        // check requirements
        if (!checkRequirements(context, param, conditionInstanceId)) return;

        // Parsing happens only after requirements pass; an unparsable param ends silently without
        // registering or recording anything.
        PlaceLocation placeLocation = PlaceLocation.parseLocation(context, param);
        if (placeLocation == null) return;

        // prepare condition instance
        SemGeopointGeofence geofence = createGeofence(conditionInstanceId, placeLocation);
        // The instance id is the request code, so each instance gets its own PendingIntent, and
        // FLAG_UPDATE_CURRENT refreshes its extras when the same instance is enabled again.
        PendingIntent pendingIntent = createPendingIntent(context, param, conditionInstanceId);

        // request geofence and check result
        SemLocationManager semLocationmanager = (SemLocationManager) SemApiWrapper.getSystemService(context, "sec_location");
        // The returned code decides whether the instance is recorded: only 0 and -5 add it to the
        // stored map.
        int addResult = semLocationmanager.addGeofence(geofence, pendingIntent);
        updateGeofenceIdMapByResult(context, param, conditionInstanceId, addResult);
        RoutineLog.infoWithDetail(TAG, "onEnabled: addGeofence: (result:" + addResult + ")" + conditionInstanceId + "|" + placeLocation.direction + "|" + placeLocation.radius, placeLocation.latitude + "," + placeLocation.longitude + "|" + placeLocation.bssid);
    }

    /**
     * Checks run in order: null param, SDK below R, negative instance id, then fine location
     * permission. Only the permission failure has a side effect, starting
     * PermissionRequestDummyActivity; FLAG_ACTIVITY_NEW_TASK is needed because the context may not
     * be an Activity.
     */
    private boolean checkRequirements(Context context, String paramData, int conditionInstanceId) {
        if (paramData == null) {
            RoutineLog.i(TAG, "isAvailable: param=null");
            return false;
        }

        // check version, should be r or later
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            RoutineLog.i(TAG, "isAvailable: Not supported, OS version should be R or later");
            return false;
        }

        // check id
        if (conditionInstanceId < 0) {
            RoutineLog.i(TAG, "isAvailable: invalid conditionInstance");
            return false;
        }
        // check fine location permission
        if (-1 == context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION")) {
            RoutineLog.i(TAG, "isAvailable: fail to grant location permission");
            Intent intent = new Intent(context, PermissionRequestDummyActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return false;
        }
        return true;
    }

    /**
     * Entries are split on "%" and fields on "^"; entries with fewer than three fields are
     * skipped, and a later entry with the same instance id overwrites an earlier one. Example:
     * "5^5^p1%7^7^p2" becomes {5:(5,"p1"), 7:(7,"p2")}. Non-numeric ids make Integer.parseInt
     * throw NumberFormatException.
     */
    public static SparseArray<GeofenceInfo> loadGeofenceIdMap(Context context) {
        String savedIds = Pref.getSharedPrefsData(context, ROUTINE_GEOFENCE_IDS);
        SparseArray<GeofenceInfo> idMap = new SparseArray<GeofenceInfo>();
        if (savedIds != null) {
            String[] strIdPairs = savedIds.split("%");
            for (String strIdPair : strIdPairs) {
                String[] geoItem = strIdPair.split("\\^");
                // three main argument: conditionInstanceId^geofenceId^param
                if (geoItem.length > 2) {
                    idMap.put(Integer.parseInt(geoItem[0]), new GeofenceInfo(Integer.parseInt(geoItem[1]), geoItem[2]));
                }
            }
        }

        RoutineLog.infoWithDetail(TAG, "getGeofenceIdMap: " + idMap.size(), "savedIds: " + savedIds);

        return idMap;
    }

    /**
     * Overwrites the whole stored string; an empty map stores "".
     */
    private void saveGeofenceIdMap(Context context, SparseArray<GeofenceInfo> idMap) {
        String idDataString = serializeGeofenceIds(idMap);
        Pref.putSharedPrefsData(context, ROUTINE_GEOFENCE_IDS, idDataString);
        RoutineLog.infoWithDetail(TAG, "saveGeofenceIdMap: " + idMap.size(), "idDataString : " + idDataString);
    }

    // entries as conditionInstanceId^geofenceId^param, separated by "%"
    public String serializeGeofenceIds(SparseArray<GeofenceInfo> geofenceInfos) {
        // A null or empty map gives "". The buffer is created on the first entry, so "%" appears
        // only between entries, in SparseArray's ascending key order; a null value still adds its
        // separator but an empty segment.
        if (geofenceInfos == null) {
            return "";
        }
        int size = geofenceInfos.size();
        if (size == 0) {
            return "";
        }
        StringBuffer sb = null;
        for (int i = 0; i < size; i++) {
            int conditionInstanceId = geofenceInfos.keyAt(i);
            GeofenceInfo id = geofenceInfos.get(conditionInstanceId);
            if (sb == null) {
                sb = new StringBuffer();
            } else {
                sb.append("%");
            }
            if (id != null) {
                sb.append(conditionInstanceId);
                sb.append("^");
                sb.append(id.geofenceId); //geofenceId
                sb.append("^");
                sb.append(id.param);
            }
        }
        return sb.toString();
    }

    /**
     * The geofenceId argument is compared with map keys, which are instance ids. Its state
     * preference is removed unconditionally; the map is then rebuilt keeping every entry except
     * one matching both key and param, and only that matched entry is unregistered from
     * SemLocationManager. With a key match but a different param, the entry stays and no geofence
     * is removed.
     */
    private void removeGeofenceId(Context context, int geofenceId, String param) {
        RoutineLog.infoWithDetail(TAG, "removePrefDataAboutGeofenceId : " + geofenceId, "param=" + param);
        Pref.removeSharedPrefsData(context, KEY_GEOFENCE_STATE_PREFIX + geofenceId);

        SparseArray<GeofenceInfo> idMaps = new SparseArray<GeofenceInfo>();
        geofenceInfos = loadGeofenceIdMap(context);
        int size = geofenceInfos.size();

        for (int i = 0; i < size; i++) {
            int key = geofenceInfos.keyAt(i);
            GeofenceInfo id = geofenceInfos.get(key);
            if (id != null && param.equals(id.param) && geofenceId == key) {
                SemLocationManager semLocationmanager = (SemLocationManager) SemApiWrapper.getSystemService(context, "sec_location");
                boolean removeResult = semLocationmanager.removeGeofence(String.valueOf(geofenceId));
                RoutineLog.i(TAG, "remove GeofenceInfo: conditionInstanceId=" + geofenceId + " removeGeofence:" + removeResult);
            } else {
                idMaps.put(key, id);
            }
        }
        saveGeofenceIdMap(context, idMaps);
    }

    /**
     * The instance id string becomes the geofence's request id, which removeGeofenceId and
     * clearAll later pass to removeGeofence.
     */
    private SemGeopointGeofence createGeofence(int conditionInstanceId, PlaceLocation placeLocation) {
        SemGeopointGeofence placeGeofence = new SemGeopointGeofence(
                placeLocation.latitude, placeLocation.longitude, placeLocation.radius, String.valueOf(conditionInstanceId)); //conditionInstanceId as Id

        // Wi-Fi BSSIDs are attached only when the place carries them.
        if (placeLocation.bssid != null) {
            placeGeofence.setWifiBssids(placeLocation.getBssidArray());
        }

        return placeGeofence;
    }

    private PendingIntent createPendingIntent(Context context, String paramData, int conditionInstanceId) {
        Intent intent = new Intent(ACTION_NAME);
        intent.putExtra("_id", conditionInstanceId);
        intent.putExtra("tag", "location");
        intent.putExtra("param", paramData);
        intent.setClass(context, RoutinePluginConditionLocationReceiver.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        return PendingIntent.getBroadcast(context, conditionInstanceId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Linear scan over the map; all matches are returned, and an empty list means no instance uses
     * this param.
     */
    private ArrayList<Integer> findInstanceIdsByParam(SparseArray<GeofenceInfo> geofenceInfos, String param) {
        ArrayList<Integer> resultIds = new ArrayList<Integer>();

        int count = geofenceInfos.size();
        for (int pos = 0; pos < count; pos++) {
            int instanceId = geofenceInfos.keyAt(pos);
            GeofenceInfo geofenceInfo = geofenceInfos.get(geofenceInfos.keyAt(pos));
            if (geofenceInfo != null) {
                RoutineLog.infoWithDetail(TAG, "getInstanceIdWithParam: geofenceInfo param: ", geofenceInfo.param);
                if (param.equals(geofenceInfo.param)) {
                    resultIds.add(instanceId);
                }
            }
        }
        RoutineLog.i(TAG, "getInstanceIdWithParam: ids count(found by param): " + resultIds.size());
        return resultIds;
    }

    //Update geofenceIdMap when receive addGeofence result
    private void updateGeofenceIdMapByResult(Context context, String param, int instanceId, int result) {
        // Reloads before changing so entries saved by other calls are kept. Both success codes
        // store an entry whose geofenceId equals instanceId; on any other result the reloaded map
        // is saved back unchanged.
        geofenceInfos = loadGeofenceIdMap(context);
        switch (result) {
            case 0: //RESULT_SUCCESS
                geofenceInfos.put(instanceId, new GeofenceInfo(instanceId, param));
                RoutineLog.i(TAG, "updateGeofenceIdMapByResult: start monitor instanceId=" + instanceId);
                break;
            case -5: //RESULT_ALREADY_STARTED
                geofenceInfos.put(instanceId, new GeofenceInfo(instanceId, param));
                RoutineLog.i(TAG, "updateGeofenceIdMapByResult: monitor already started instanceId=" + instanceId);
                break;
            default:
                RoutineLog.e(TAG, "updateGeofenceIdMapByResult: fail to start location monitor conditionInst=" + instanceId + " , result : " + result);
        }
        saveGeofenceIdMap(context, geofenceInfos);
    }

    /**
     * compareTo true requires state "2" (exited), false requires "1" (entered). An instance absent
     * from the static map leaves state null and yields false for both directions.
     */
    private boolean isInState(Context context, int instanceId, boolean compareTo) {
        GeofenceInfo geofenceInfo = geofenceInfos.get(instanceId);
        String state = null;
        if (geofenceInfo != null) {
            state = Pref.getSharedPrefsData(context, KEY_GEOFENCE_STATE_PREFIX + geofenceInfo.geofenceId);
            RoutineLog.i(TAG, "checkBaseOnDirection: insId=" + instanceId + " geoId=" + geofenceInfo.geofenceId + " state=" + state);
        }
        //isNegative==true is exited, isNegative==false is entered.
        if (compareTo) {
            return String.valueOf(STATUS_OUT_GEOFENCE).equals(state);
        } else {
            return String.valueOf(STATUS_IN_GEOFENCE).equals(state);
        }
    }

    /**
     * Each stored entry's state preference and geofence are removed before the whole id preference
     * is deleted; the static map keeps the entries it just loaded.
     */
    public static void clearAll(Context context) {
        geofenceInfos = loadGeofenceIdMap(context);
        int size = geofenceInfos.size();
        for (int pos = 0; pos < size; pos++) {
            SemLocationManager semLocationmanager = (SemLocationManager) SemApiWrapper.getSystemService(context, "sec_location");
            GeofenceInfo geofenceInfo = geofenceInfos.get(geofenceInfos.keyAt(pos));
            int geofenceId = geofenceInfo.geofenceId;
            Pref.removeSharedPrefsData(context, KEY_GEOFENCE_STATE_PREFIX + geofenceId);

            boolean removeResult = semLocationmanager.removeGeofence(String.valueOf(geofenceId));
            RoutineLog.i(TAG, "remove GeofenceInfo: gId=" + geofenceId + " removeGeofence:" + removeResult);
        }
        Pref.removeSharedPrefsData(context, ROUTINE_GEOFENCE_IDS);
    }
}
