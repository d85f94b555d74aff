/*
 * Implements a routine location condition on top of platform geofences. onEnabled registers a
 * geofence for a condition instance and aims it at the geofence receiver, and onDisabled removes
 * it. isSatisfied compares the state the receiver wrote to shared preferences with the expected
 * direction. The static map from condition instance id to geofence id and param is reloaded from
 * shared preferences and reconciled with the platform's registered fences before use, then saved
 * back, so the preference string is the lasting record. A param is a ;-separated string whose
 * fields 1 to 3 hold latitude, longitude and radius.
 */
package com.samsung.android.app.routines.p_preload.conditions.location;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseArray;

import com.android.internal.util.ArrayUtils;
import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.core.manager.RoutineManager;
import com.samsung.android.app.routines.p_preload.SepPreloadCondition;
import com.samsung.android.app.routines.runestone.RuneStoneManager;
import com.samsung.android.app.routines.util.Constants;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.Utils;
import com.samsung.android.location.SemGeofence;
import com.samsung.android.location.SemLocationManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import com.samsung.android.app.routines.platform.SemApiWrapper;

public class RoutinePluginLocationConditionProvider extends SepPreloadCondition {

    private static final String TAG = RoutinePluginLocationConditionProvider.class.getSimpleName();

    /**
     * Must equal the action the receiver checks, or geofence events are ignored there.
     */
    private static final String SLOCATION_ACTION = "com.samsung.android.routineplugin.sloaction_action";
    /**
     * Value of param field 0 that selects the arriving label; any other value gives the leaving
     * label.
     */
    private static final String LOCATION_ARRIVING = "0";

    /**
     * 60 * 10^9 nanoseconds, i.e. 60 seconds, compared against elapsed-realtime differences in
     * getLatestLocation.
     */
    private static final long MIN_TIME_GAP = 60 * 1000000000L;

    /**
     * One map entry: the platform geofence id and the full param string it was created from, which
     * is used to find instances by param.
     */
    public static class GeofenceInfo {
        int mGeofenceId;
        String mParam;

        GeofenceInfo(int id, String paramStr) {
            mGeofenceId = id;
            mParam = paramStr;
        }

        public int getGeofenceId() {
            return mGeofenceId;
        }

        public String getParam() {
            return mParam;
        }
    }

    /**
     * Keyed by condition instance id. clearGeofenceInfo, isSatisfied, onEnabled and onDisabled
     * replace it with a fresh copy from preferences, so edits only last once saveGeofenceIdMap
     * writes them.
     */
    private static SparseArray<GeofenceInfo> sLocationIdMap = new SparseArray<GeofenceInfo>();


    private final static int CONST_GEOFENCE_ID_CAR = -100;

    /**
     * Reloads the map and deletes the stored enter/exit state of each mapped geofence; the
     * geofences and the map itself are left in place.
     */
    public void clearGeofenceInfo(Context context) {
        sLocationIdMap = getGeofenceIdMap(context);
        int size = sLocationIdMap.size();
        for(int i=0; i<size; i++) {
            int gId = sLocationIdMap.get(sLocationIdMap.keyAt(i)).getGeofenceId();
            RoutineLog.d(TAG, "clearGeofenceInfo: gId="+gId);
            Utils.removeSharedPrefsData(context, "pref_key_geofence_state_" + gId);
        }
    }

    // checks the current condition state
    @Override
    public boolean isSatisfied(Context context, String tag, String param, boolean isRebuilding) {
        RoutineLog.d(TAG, "isSatisfied: tag=" + tag);
        if(param == null) {
            return false;
        }

        // Five fields with CAR in field 4 go to the car context check, and any other five-field
        // param is never satisfied. Params of any other length go through the geofence path.
        String[] params = param.split(";");
        if(params == null) {
            RoutineLog.d(TAG, "onEnabled: invalid paramData");
            return false;
        }
        else if(params.length == 5) {
            if("CAR".equals(params[4])) {
                return RuneStoneManager.getInstance(context).checkCurrentContext(params[4]);
            }
            else {
                return false;
            }
        }

        // Syncing before the lookup drops instances whose geofence the platform no longer holds,
        // so they cannot match.
        sLocationIdMap = getGeofenceIdMap(context);

        syncSLocationData(context, sLocationIdMap);

        // Several instances can share one param, e.g. two routines set to the same place, so the
        // fence of each matching instance is checked.
        ArrayList<Integer> idArray = getInstanceIdWithParam(sLocationIdMap, param);
        if (ArrayUtils.isEmpty(idArray)) {
            RoutineLog.d(TAG, "isSatisfied: missed geofence");
            // Debug builds log the param and the whole map string; other builds log only the map
            // string's length, e.g. 0 when nothing is mapped.
            String historyData = (Constants.DEBUG? param + " in " + getIdMapToString(sLocationIdMap): getIdMapToString(sLocationIdMap).length()).toString();
            String historyInfo = "[GeofenceMissed] " + historyData;
            RoutineManager.getInstance(context).updateRoutineHistory(-2, historyInfo, false);
        } else {
            for(Integer id : idArray) {
                // satisfied when any matching geofence has the expected state
                if (checkBaseOnDirection(context, id, isRebuilding)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Fences the system holds with no map entry are removed first, then map entries whose fence is
     * no longer registered. Only the second step edits the map, so only its result decides whether
     * the map is saved.
     */
    private void syncSLocationData(Context context, SparseArray<GeofenceInfo> records) {
        RoutineLog.d(TAG, "syncSLocationData");

        // remove registered geofences that have no mapping info
        clearNonActiveGeofenceId(context, records);

        // ensure all mapping info is valid ones
        if(removeUnregisteredMapInfo(context, records)) {
            saveGeofenceIdMap(context, records);
        }
    }

    private boolean checkBaseOnLatLng(Context context, String param) {
        String keptLoc = Utils.getSharedPrefsData(context, "pref_key_location_set");
        if(TextUtils.isEmpty(keptLoc)) {
            Location loc = getLatestLocation(context);
            if(loc == null) {
                RoutineLog.d(TAG, "isSatisfied: location not updated yet");
                // location is not updated yet
                return false;
            }

            keptLoc = loc.getLatitude() + ";" + loc.getLongitude() + ";" + System.currentTimeMillis();
            Utils.putSharedPrefsData(context, "pref_key_location_set", keptLoc);
            RoutineLog.d(TAG, "isSatisfied: update latest location");
        }
        // compare param with kept location
        String[] kept = keptLoc.split(";");
        String[] params = param.split(";");

        double curLat = Double.parseDouble(kept[0]);
        double curLng = Double.parseDouble(kept[1]);
        double latConfig = Double.parseDouble(params[1]);
        double lngConfig = Double.parseDouble(params[2]);
        int radius = Integer.parseInt(params[3]);
        return isNearLocation(curLat, curLng, latConfig, lngConfig, radius);
    }

    /**
     * A non-rebuilding check wants state 1, which the receiver writes for transition 1. A
     * rebuilding check wants state 2, which it writes for every other transition. An instance with
     * no map entry or no stored state reads null and is never satisfied.
     */
    private boolean checkBaseOnDirection(Context context, int id, boolean isRebuilding) {
        String stateInfo = null;
        int geofencId = -1;
        GeofenceInfo fenceInfo = sLocationIdMap.get(id);
        if (fenceInfo != null) {
            geofencId = fenceInfo.getGeofenceId();

            stateInfo = Utils.getSharedPrefsData(context, "pref_key_geofence_state_" + geofencId);
            RoutineLog.d(TAG, "checkBaseOnDirection: insId=" + id + " geoId=" + geofencId + " state=" + stateInfo);
        }
        if(isRebuilding) {
            return String.valueOf(2).equals(stateInfo);
        }
        else {
            return String.valueOf(1).equals(stateInfo);
        }
    }

    /**
     * Returns the condition instance ids whose stored param equals param exactly, in key order, or
     * an empty list when none match.
     */
    private ArrayList<Integer> getInstanceIdWithParam(SparseArray<GeofenceInfo> sLocationIdMap, String param) {
        ArrayList<Integer> conditionIdArray = new ArrayList<>();
        int size = sLocationIdMap.size();
        for(int i=0; i<size; i++) {
            int key = sLocationIdMap.keyAt(i);
            GeofenceInfo info = sLocationIdMap.get(sLocationIdMap.keyAt(i));
            if(info != null && param.equals(info.getParam())) {
                conditionIdArray.add(key);
            }
        }
        return conditionIdArray;
    }

    @Override
    public void onEnabled(Context context, String tag, String param, Bundle extraData) {
        RoutineLog.d(TAG, "onEnabled");
        if(param == null) {
            RoutineLog.d(TAG, "onEnabled: param=null");
            return;
        }

        String[] params = param.split(";");
        if(params == null) {
            RoutineLog.d(TAG, "onEnabled: invalid paramData");
            return;
        }

        // Without a valid instance id there is no key to map the geofence under, so nothing is
        // registered.
        int conditionInstId = extraData.getInt("condition_instance_id", -1);
        if(conditionInstId < 0) {
            RoutineLog.d(TAG, "onEnabled: invalid conditionInstance");
            return;
        }

        // check location permission is granted before set geofence
        if(PackageManager.PERMISSION_DENIED == context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)){
            RoutineLog.d(TAG, "onEnabled: fail to grant location permission");
            Intent intent = new Intent(context, PermissionRequestDummyActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        }

        // load save geofences
        sLocationIdMap = getGeofenceIdMap(context);

        syncSLocationData(context, sLocationIdMap);

        // Only four-field params register a geofence; any other length just gets the synced map
        // saved below.
        if (params.length == 4) {

            double lat = Double.parseDouble(params[1]);
            double lng = Double.parseDouble(params[2]);
            int radius = Integer.parseInt(params[3]);

            SemGeofence semGeofence = new SemGeofence(1, lat, lng, radius);
            SemLocationManager semLocationManager = (SemLocationManager) SemApiWrapper.getSystemService(context, "sec_location");

            // A negative id means the platform did not add the fence; returning here also skips
            // the final save.
            int id = semLocationManager.addGeofence(semGeofence, context.getPackageName());
            if(id < 0) {
                RoutineLog.d(TAG, "onEnabled, fail to add geofence for " + conditionInstId);
                return;
            }

            // _id lets the receiver key the state it writes by this geofence id.
            Intent in = new Intent(SLOCATION_ACTION);
            in.putExtra("_id", id);
            in.putExtra("tag", "location");
            in.putExtra("param", param);
            in.setClass(context, RoutinePluginConditionLocationReceiver.class);
            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Using the geofence id as the request code keeps each fence's PendingIntent distinct
            // from those of other fences.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, in, 0);

            // A non-zero result is treated as failure. The fence then stays registered with no map
            // entry, so clearNonActiveGeofenceId removes it during the next sync.
            int cookie = semLocationManager.startGeofenceMonitoring(id, pendingIntent);
            if (cookie != 0) {
                RoutineLog.e(TAG, "onEnabled: fail to start location monitor " + id + " conditionInst=" + conditionInstId);
            } else {
                sLocationIdMap.put(conditionInstId, new GeofenceInfo(id, param));
                RoutineLog.d(TAG, "onEnabled, start monitor instanceId="+conditionInstId + ", geofenceId="+id);
            }
        }

        saveGeofenceIdMap(context, sLocationIdMap);
    }

    /**
     * Removes every fence the platform lists for this package that no map entry points to, along
     * with its stored state, and returns whether any were removed. A null list leaves everything
     * alone.
     */
    private boolean clearNonActiveGeofenceId(Context context, SparseArray<GeofenceInfo> records) {
        boolean isClear = false;
        SemLocationManager instant = (SemLocationManager) SemApiWrapper.getSystemService(context, "sec_location");
        List<Integer> list = instant.getGeofenceIdList(context.getPackageName());
        if(list == null) {
            return isClear;
        }
        for (Integer integer : list) {
            if (!isActiveGeofenceMapId(records, integer)) {
                instant.removeGeofence(integer, context.getPackageName());
                RoutineLog.d(TAG, "clearNonActiveGeofenceId: " + integer);
                Utils.removeSharedPrefsData(context, "pref_key_geofence_state_" + integer);
                // mark dirty bit
                isClear = true;
            }
        }
        return isClear;
    }

    /**
     * Drops map entries whose geofence id the platform no longer lists for this package and
     * returns whether any were dropped. A null list is treated as unknown rather than empty, so
     * nothing is dropped.
     */
    private boolean removeUnregisteredMapInfo(Context context, SparseArray<GeofenceInfo> records) {
        boolean isClear = false;
        SemLocationManager instant = (SemLocationManager) SemApiWrapper.getSystemService(context, "sec_location");
        List<Integer> list = instant.getGeofenceIdList(context.getPackageName());
        if(list == null) {
            return isClear;
        }
        // Walks backward so that removing the current key does not shift the indexes still to be
        // visited.
        for(int i=records.size()-1; i>=0; --i) {
            if(!list.contains(records.get(records.keyAt(i)).getGeofenceId())) {
                records.remove(records.keyAt(i));
                // mark dirty bit
                isClear = true;
            }
        }
        return isClear;
    }


    /**
     * Linear scan over the map's values; true when any entry holds this geofence id.
     */
    private boolean isActiveGeofenceMapId(SparseArray<GeofenceInfo> records, Integer integer) {
        int size = records.size();
        for(int i=0; i<size; i++) {
            GeofenceInfo info = records.get(records.keyAt(i));
            if(info != null && info.getGeofenceId() == integer) {
                return true;
            }

        }
        return false;
    }

    @Override
    public void onDisabled(Context context, String tag, String param, Bundle extraData) {
        RoutineLog.d(TAG, "onDisabled");

        SemLocationManager semLocationManager = (SemLocationManager) SemApiWrapper.getSystemService(context, "sec_location");
        int geofenceId = -1;
        int instanceId = extraData.getInt("condition_instance_id", -1);
        // A negative instance id returns before the permission check and the sync, so nothing is
        // changed.
        if ( instanceId < 0 ) {
            RoutineLog.d( TAG, "onDisabled: invalid conditionInstance" );
            return;
        }

        // check location permission is granted before removing geofence
        if(PackageManager.PERMISSION_DENIED == context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)){
            RoutineLog.d(TAG, "onDisabled: fail to grant location permission");
            Intent intent = new Intent(context, PermissionRequestDummyActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        }

        // load save geofences
        sLocationIdMap = getGeofenceIdMap(context);

        syncSLocationData(context, sLocationIdMap);

        // geofenceId stays -1 when the instance has no entry, e.g. after the sync dropped it, and
        // then only the map removal below runs.
        if (sLocationIdMap.get(instanceId) != null) {
            geofenceId = sLocationIdMap.get(instanceId).getGeofenceId();
        }

        RoutineLog.d(TAG, "onDisabled, instanceId : " + instanceId + ", geofenceId : " + geofenceId);
        if(geofenceId >= 0) {
            semLocationManager.removeGeofence(geofenceId, context.getPackageName());
            Utils.removeSharedPrefsData(context, "pref_key_geofence_state_" + geofenceId);
        }

        // Removing an absent key does nothing, so the save still writes the synced map.
        sLocationIdMap.remove(instanceId);
        saveGeofenceIdMap(context, sLocationIdMap);
    }

    /**
     * Uses the distance in meters from distanceTo and includes the edge: points 150 m or 200.0 m
     * apart with radius 200 both give true.
     */
    public boolean isNearLocation(double latC, double lngC, double latT, double lngT, int radius) {

        Location locC = new Location("current");
        locC.setLatitude(latC);
        locC.setLongitude(lngC);

        Location locT = new Location("target");
        locT.setLatitude(latT);
        locT.setLongitude(lngT);

        float dist = locC.distanceTo(locT);
        RoutineLog.d(TAG, "geofence distance = " + dist + ", radius = " + radius);
        return dist <= radius;
    }

    /**
     * Picks between the last known network and GPS fixes. Either fix alone is returned as is; null
     * comes back when both are missing or permission is not held. With both, GPS is chosen first
     * if the network accuracy radius exceeds 200 m; then a GPS fix at least as recent, or a
     * network fix newer by more than 60 s, replaces that choice. A network fix newer by 60 s or
     * less leaves the accuracy check's choice standing.
     */
    private Location getLatestLocation(Context context) {
        int permission = context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location networkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        Location gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        Location chosenLocation = null;

        if (networkLocation != null) {
            if (gpsLocation == null) {
                return networkLocation;
            }

            RoutineLog.d(TAG, "Accuracy N = " + networkLocation.getAccuracy() + ", G = " + gpsLocation.getAccuracy());
            if (networkLocation.getAccuracy() > 200) {
                chosenLocation = gpsLocation;
            }
            long networkElapsedNanos = networkLocation.getElapsedRealtimeNanos();
            long gpsElapsedNanos = gpsLocation.getElapsedRealtimeNanos();
            // Positive when the network fix is newer. For example, 90 s newer gives 90,000,000,000
            // ns, which is above MIN_TIME_GAP, so the network fix wins.
            long delta = networkElapsedNanos - gpsElapsedNanos;

            RoutineLog.d(TAG, "Elapsed time N = " + networkElapsedNanos + ", G = " + gpsElapsedNanos + ", TimeDiff = " + delta);
            if (networkLocation.getElapsedRealtimeNanos() > gpsLocation.getElapsedRealtimeNanos()) {
                if (delta > MIN_TIME_GAP) {
                    chosenLocation = networkLocation;
                }
            } else {
                chosenLocation = gpsLocation;
            }
            return chosenLocation;
        }

        return gpsLocation;
    }

    /**
     * Writes the whole map over the previous string; an empty map is stored as an empty string.
     */
    private void saveGeofenceIdMap(Context context, SparseArray<GeofenceInfo> records) {
        String idMap = getIdMapToString(records);
        Utils.putSharedPrefsData(context, "routine_geofence_ids", idMap);

        RoutineLog.d(TAG, "saveGeofenceIdMap: " + idMap);
    }

    /**
     * Parses the saved string into a new map. Entries with fewer than three ^-separated parts are
     * skipped, and an absent string gives an empty map. The param keeps its ; separators because
     * only % and ^ are split on.
     */
    public SparseArray<GeofenceInfo> getGeofenceIdMap(Context context) {
        String idMap = Utils.getSharedPrefsData(context, "routine_geofence_ids");
        RoutineLog.d(TAG, "getGeofenceIdMap: " + idMap);
        SparseArray<GeofenceInfo> records = new SparseArray<GeofenceInfo>();
        if(idMap != null) {
            String[] splits = idMap.split("%");
            for(String entry : splits) {
                // entry format: instanceId^geofenceId^param
                String[] idAndParam = entry.split("\\^");
                if(idAndParam.length > 2) {
                    records.put(Integer.parseInt(idAndParam[0]), new GeofenceInfo(Integer.parseInt(idAndParam[1]), idAndParam[2]));
                }
            }
        }
        return records;
    }

    /**
     * Joins entries as instanceId^geofenceId^param separated by %, in key order. For example,
     * instance 3 with geofence 12 and param 0;37.5;127.0;200 gives 3^12^0;37.5;127.0;200. Null or
     * empty input gives an empty string.
     */
    public String getIdMapToString(SparseArray<GeofenceInfo> records) {
        if(records == null || records.size() == 0)
            return "";
        StringBuffer sb = null;
        int size = records.size();
        for(int i=0; i<size; i++) {
            int id = records.keyAt(i);
            GeofenceInfo info = records.get(id);

            if(sb == null) {
                sb = new StringBuffer();
            } else {
                sb.append("%");
            }

            if(info != null) {
                // entry format: instanceId^geofenceId^param
                sb.append(String.valueOf(id)); //instanceId
                sb.append("^");
                sb.append(String.valueOf(info.getGeofenceId()));
                sb.append("^");
                sb.append(info.getParam());
            }
        }
        return sb.toString();
    }

    /**
     * Builds the routine label by reverse geocoding param fields 1 and 2, using the first address
     * line of the first of at most two results. Field 0 equal to 0 gives the arriving text and any
     * other value the leaving text. An empty param, a geocoder IOException or an empty result all
     * give null.
     */
    @Nullable
    @Override
    public String getLabelParam(@NonNull Context context, @NonNull String packageName, @NonNull String paramData, boolean isNegated) {
        Geocoder gcd = new Geocoder(context, Locale.getDefault());
        if(TextUtils.isEmpty(paramData)) {
            return null;
        }

        String[] params = paramData.split(";");

        List<Address> resList = null;
        try {
            resList = gcd.getFromLocation(Double.parseDouble(params[1]),
                    Double.parseDouble(params[2]), 2);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if(resList != null && resList.size() > 0) {
            String address = resList.get(0).getAddressLine(0);
            if(LOCATION_ARRIVING.equals(params[0])) {
                return context.getString(R.string.location_label_arriving, address);
            } else {
                return context.getString(R.string.location_label_leaving, address);
            }
        } else {
            return null;
        }
    }
}
