/*
 * Keeps the stored context records under ContextRecord.CONTENT_URI in step with the TPO context
 * snapshot from TpoContextProvider, and answers place, car, sleep and favourite-app queries from
 * several content providers. updateState is the main path: it reads the snapshot into a map and
 * loads the stored records, keeping clones to compare against. It then applies or invalidates each
 * record, writes only the changed rows, arms an expiry alarm for a changed WAKEUP record and
 * publishes the category list through a BehaviorSubject. setExpiryAlarm and refreshExpiredAlarm
 * share the "sleep_expired_time" preference and one PendingIntent. saveValidTpoMap and
 * getValidTpoMap share the "valid" preference string.
 */
package com.samsung.android.app.routines.domainmodel.runestone;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Pair;

import com.samsung.android.app.routines.baseutils.diagmon.DiagMonLogger;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.collections.ListUtils;
import com.samsung.android.app.routines.datamodel.recommend.RecommendItem2;
import com.samsung.android.app.routines.domainmodel.runestone.util.RunestoneKeys;
import com.samsung.android.app.routines.domainmodel.runestone.provider.ContextRecord;
import com.samsung.android.app.routines.domainmodel.runestone.provider2.PlacePatternProvider;
import com.samsung.android.app.routines.domainmodel.runestone.provider2.PreferredAppsProvider;
import com.samsung.android.app.routines.domainmodel.runestone.provider2.PreferredPlacesProvider;
import com.samsung.android.app.routines.domainmodel.runestone.provider2.SleepPatternProvider;
import com.samsung.android.app.routines.domainmodel.runestone.provider2.TpoContextProvider;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;
import com.samsung.android.app.routines.preload.PreloadConditionSupport;
import com.samsung.android.app.routines.dao.provider.DaoProvider;
import com.samsung.android.app.routines.resources.time.DateFormatter;
import com.samsung.android.app.routines.resources.state.DebugFlags;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

public class RuneStoneManager {
    /**
     * Copied from DebugFlags.DEBUG when the class loads. It decides whether logs include place
     * names, coordinates and whole maps.
     */
    private static final boolean debug;

    /**
     * Created lazily by getInstance. The public constructor can still build other instances that
     * have their own subject and state provider.
     */
    private static RuneStoneManager instance;
    /**
     * Holds the application context, not the caller's, because the singleton outlives any single
     * component.
     */
    private final Context context;
    private final PrefsCleaner cleaner;
    /**
     * A BehaviorSubject replays the latest pair to each new subscriber. The pair holds the TPO
     * category list and whether any stored record changed.
     */
    private final BehaviorSubject<Pair<List<String>, Boolean>> stateSubject = BehaviorSubject.create();

    private static final Uri LOCATION_URI;

    /**
     * The seven categories that updateValidTpoMap checks. Each one becomes a key of the "valid"
     * preference.
     */
    public static final ArrayList<String> TPO_CONTEXTS;

    /**
     * Optional override. When it is set and reports enabled, isContextActive asks it instead of
     * querying the providers.
     */
    private TpoStateSource stateProvider;

    static {
        debug = DebugFlags.DEBUG;
        LOCATION_URI = Uri.parse("content://com.samsung.android.unifiedprofile/location");
        TPO_CONTEXTS = new ArrayList<>(Arrays.asList("WAKEUP", "WORK", "HOME", "BEFORE_BEDTIME", "PROBABLY_ASLEEP", "CAR", "FOREIGN_COUNTRY"));
    }


    public RuneStoneManager(Context context) {
        this.context = context.getApplicationContext();
        this.cleaner = new PrefsCleaner(this.context);
    }

    /**
     * Writes one preference per category, keyed "DEBUG_TPO_" plus the category, with the value
     * "t=" plus the current millis plus the map's text. For example, ["HOME"] at time 1000 writes
     * "t=1000{...}" under DEBUG_TPO_HOME. A null or empty list writes under DEBUG_TPO_NULL
     * instead.
     */
    private void saveDebugTpo(List<String> tpoList, HashMap<String, ContextRecord> runestoneItemsMap) {
        if (ListUtils.isNullOrEmpty(tpoList)) {
            long nowTime = System.currentTimeMillis();
            Pref.putSharedPrefsData(this.context, "DEBUG_TPO_NULL", "t=" + nowTime + runestoneItemsMap);
            return;
        }
        for (String state : tpoList) {
            long nowTime = System.currentTimeMillis();
            Pref.putSharedPrefsData(this.context, "DEBUG_TPO_" + state, "t=" + nowTime + runestoneItemsMap);
        }
    }

    /**
     * Re-arms the expiry alarm from the time that setExpiryAlarm stored. That value already
     * includes its two-second margin, so none is added here. No alarm is set if the value is
     * missing, already past or not a number.
     */
    private void refreshExpiredAlarm() {
        String expireTimeString = Pref.getSharedPrefsData(this.context, "sleep_expired_time");
        try {
            if (expireTimeString == null) {
                RoutineLog.error("RuneStoneManager", "refreshExpiredAlarm: expireTimeString is null");
                return;
            }
            long expireTime = Long.parseLong(expireTimeString);
            if (isExpired(expireTime)) {
                RoutineLog.info("RuneStoneManager", "refreshExpiredAlarm: expired " + expireTimeString);
                return;
            }
            // "alarm" is the string value of Context.ALARM_SERVICE.
            AlarmManager alarmManager = (AlarmManager) this.context.getSystemService("alarm");
            Intent intent = new Intent(this.context, TpoExpireReceiver.class);
            intent.setAction("com.samsung.android.app.routines.ACTION_EXPIRED_TIME");
            // Request code 0, the same action and FLAG_UPDATE_CURRENT make this the same
            // PendingIntent that setExpiryAlarm builds, so it replaces any pending alarm.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this.context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, expireTime, pendingIntent);
        } catch (NumberFormatException e) {
            RoutineLog.info("RuneStoneManager", "refreshExpiredAlarm: invalid expire time " + expireTimeString);
        }
    }

    /**
     * Splits each occasion path at "/" and removes the preference named by the second part plus
     * ";address". For example, "runestone_time_occasion/context_home_place" removes
     * "context_home_place;address".
     */
    private void clearPlaceAddresses() {
        String[] addrs = new String[]{"runestone_time_occasion/context_work_place", "runestone_time_occasion/context_home_place", "runestone_time_occasion/context_school_place"};
        int length = addrs.length;
        for (int i = 0; i < length; i++) {
            String addr = addrs[i];
            String[] addrSplit = addr.split("/");
            if (addrSplit.length == 2) {
                Pref.removeSharedPrefsData(this.context, addrSplit[1] + ";address");
            }
        }
    }

    /**
     * Only a WAKEUP record that is not expired gets an alarm. updateState calls this only for
     * records whose contents changed.
     */
    private void scheduleWakeupExpiry(ContextRecord item) {
        if (item.isExpired()) {
            return;
        }
        String category = item.getCategory();
        if (!category.equals("WAKEUP")) {
            return;
        }
        setExpiryAlarm(item);
    }

    /**
     * Copies time, confidence and expire time from the snapshot entry. WAKEUP works out its
     * expired flag from the expire time, where -1 never expires. The other listed categories are
     * forced to not expired. Unknown categories are left untouched.
     */
    private void applyState(ContextRecord state, ContextRecord item) {
        String category = item.getCategory();
        switch (category) {
            case "WAKEUP":
                item.setTime(state.getTime());
                item.setConfidence(state.getConfidence());
                item.setExpireTime(state.getExpireTime());
                item.setExpired(isExpired(item.getExpireTime()));
                return;
            case "BEFORE_BEDTIME":
            case "PROBABLY_ASLEEP":
            case "WORK":
            case "HOME":
            case "CAR":
            case "FOREIGN_COUNTRY":
                item.setConfidence(state.getConfidence());
                item.setExpireTime(state.getExpireTime());
                item.setTime(state.getTime());
                item.setExpired(false);
                return;
            default:
                return;
        }
    }

    /**
     * Runs when the snapshot has no entry, or a nulled entry, for the record's category. Every
     * category except BEFORE_BEDTIME is marked expired. BEFORE_BEDTIME expires only once
     * BEFORE_WAKEUP_TIME or WAKEUP is reported; otherwise it keeps its stored state.
     */
    private void invalidateIfConflicted(Map<String, ContextRecord> stateMap, ContextRecord item) {
        String category = item.getCategory();
        if (!category.equals("BEFORE_BEDTIME")) {
            item.setExpired(true);
        } else if (stateMap.get("BEFORE_WAKEUP_TIME") != null || stateMap.get("WAKEUP") != null) {
            item.setExpired(true);
        }
    }

    public static RuneStoneManager getInstance(Context context) {
        if (instance == null) {
            instance = new RuneStoneManager(context);
        }
        return instance;
    }

    /**
     * Three values for the three placeholders in isSleepConfident's IN clause. Changing the count
     * means changing the where string too.
     */
    private String[] getWeekTypes() {
        return new String[]{"ALL", "WEEKEND", "WEEKDAY"};
    }

    /**
     * -1 means no expiry. For example, expireTime 5000 with now 6000 is expired, while expireTime
     * 6000 at now 6000 is not, because the test is strictly less than.
     */
    private boolean isExpired(long expireTime) {
        long nowTime = System.currentTimeMillis();
        return expireTime != -1 && expireTime < nowTime;
    }

    /**
     * True when the reference-place table has at least one row for the category, whatever that
     * row's contents. A null cursor counts as no place.
     */
    private boolean isValidPlace(String placeCategory) {
        Uri uri = PlacePatternProvider.ReferencePlace.CONTENT_URI;
        String where = "place_category=? ";
        String[] selectionArgs = new String[]{placeCategory};
        boolean isValidPlace = false;
        try (Cursor cursor = context.getContentResolver().query(uri, null, where, selectionArgs, null)) {
            if (cursor != null && cursor.getCount() > 0) {
                isValidPlace = true;
            }
        }
        if (debug) {
            RoutineLog.info("RuneStoneManager", "isValidPlace : " + placeCategory + ",isValid=" + isValidPlace);
        } else {
            RoutineLog.info("RuneStoneManager", "isValidPlace : isValid=" + isValidPlace);
        }
        return isValidPlace;
    }

    /**
     * Scans the pattern rows for the three week types and stops at the first row with is_confident
     * above zero. No rows or a null cursor gives false.
     */
    private boolean isSleepConfident() {
        Uri uri = SleepPatternProvider.SleepPatternInfo.SLEEP_PATTERN_INFO;
        String[] projection = new String[]{"is_confident"};
        String where = "week_type IN (?, ?, ?) ";
        String[] selectionArgs = getWeekTypes();
        boolean isConfident = false;
        try (Cursor cursor = context.getContentResolver().query(uri, projection, where, selectionArgs, null)) {
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    if (cursor.getInt(cursor.getColumnIndex("is_confident")) > 0) {
                        isConfident = true;
                        break;
                    }
                } while (cursor.moveToNext());
            }
        }
        return isConfident;
    }

    /**
     * Emits on every update, even when nothing changed, so subscribers always receive the current
     * list. Only a change also tells the built-in condition through the cleaner.
     */
    private void publishState(boolean changed, List<String> tpoList) {
        if (changed) {
            RoutineLog.info("RuneStoneManager", "publish: updateState changed.");
            stateSubject.onNext(new Pair<List<String>, Boolean>(tpoList, true));
            this.cleaner.notifyChanged();
        } else {
            stateSubject.onNext(new Pair<List<String>, Boolean>(tpoList, false));
        }
    }

    /**
     * Fires two seconds after the record's expire time. For example, an expire time of 10000 sets
     * the alarm for 12000. The alarm time is saved to "sleep_expired_time" so refreshExpiredAlarm
     * can re-arm it later.
     */
    public void setExpiryAlarm(ContextRecord item) {
        long expireTime = item.getExpireTime() + DateUtils.SECOND_IN_MILLIS * 2;
        RoutineLog.info("RuneStoneManager", "setAlarmClockForExpire : " + item.getCategory() + " expireTime = " + expireTime);
        AlarmManager alarmMgr = (AlarmManager) context.getSystemService("alarm");
        Intent intent = new Intent(context, TpoExpireReceiver.class);
        intent.setAction("com.samsung.android.app.routines.ACTION_EXPIRED_TIME");
        // Request code 0, the same action and FLAG_UPDATE_CURRENT match the PendingIntent in
        // refreshExpiredAlarm. Because of this, each call replaces the previous alarm instead of
        // adding another.
        PendingIntent alarmIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmMgr.setExact(AlarmManager.RTC_WAKEUP, expireTime, alarmIntent);
        Pref.putSharedPrefsData(context, "sleep_expired_time", String.valueOf(expireTime));
    }

    // Stored as "key;value;key;value..."
    public void saveValidTpoMap(HashMap<String, String> tpoMap) {
        StringBuilder validTpoValues = new StringBuilder();
        for (Map.Entry<String, String> entry : tpoMap.entrySet()) {
            validTpoValues.append(entry.getKey());
            validTpoValues.append(";");
            validTpoValues.append(entry.getValue());
            validTpoValues.append(";");
        }
        // Drops the trailing separator. For example, {a=true} builds "a;true;" and stores
        // "a;true". An empty map stores "", and getValidTpoMap then returns an empty map without
        // recomputing it.
        if (validTpoValues.length() > 0) {
            validTpoValues.deleteCharAt(validTpoValues.length() - 1);
        }
        Pref.putSharedPrefsData(context, "valid", validTpoValues.toString());
    }

    /**
     * The subscriber gets the last published pair at once if one exists. Errors are only logged.
     */
    public Disposable subscribeContextUpdate(Consumer<Pair<List<String>, Boolean>> observer) {
        return this.stateSubject.subscribe(observer, e -> RoutineLog.error("RuneStoneManager", "subscribeContextUpdate.onError: " + e.getMessage()));
    }

    /**
     * Updates the existing rows that match the category. When no row matches, nothing is inserted.
     */
    public void updateRunestoneContext(ContextRecord target) {
        ContentValues v = target.toContentValues();
        String where = "category=?";
        String[] whereArgs = new String[]{target.getCategory()};
        context.getContentResolver().update(ContextRecord.CONTENT_URI, v, where, whereArgs);
        RoutineLog.info("RuneStoneManager", "updateRunestoneContext: " + Arrays.toString(whereArgs));
    }

    /**
     * Passing a null or empty list makes the published list come from the snapshot's keys.
     */
    public void updateState(List<String> tpoCategories) {
        HashMap<String, ContextRecord> stateMap = loadRunestoneItemMap();
        if (DebugFlags.DEBUG) {
            saveDebugTpo(tpoCategories, stateMap);
        }
        // The stored rows are read after the snapshot. Each one is cloned before any change so
        // equals can later tell which records this pass altered.
        ArrayList<ContextRecord> resultList = loadRunestoneItems();
        ArrayList<ContextRecord> originalList = new ArrayList<>();

        try {
            for (ContextRecord item : resultList) {
                originalList.add((ContextRecord) item.clone());
            }
        } catch (CloneNotSupportedException e) {
            RoutineLog.error("RuneStoneManager", "updateState: " + e.getMessage());
        }

        long curTime  = System.currentTimeMillis();
        RoutineLog.info("RuneStoneManager", "updateState: curTime=" + DateFormatter.formatTime(curTime));

        if (debug) {
            RoutineLog.info("RuneStoneManager", "updateState: runestoneItemsMap = " + stateMap);
            RoutineLog.info("RuneStoneManager", "updateState: curItems = " + resultList);
        }

        // While in the car, WORK and HOME are treated as not reported
        if (stateMap.get("CAR") != null && isCarPlaceEnabled()) {
            stateMap.put("WORK", null);
            stateMap.put("HOME", null);
        }
        // A put with null still adds the key. In the car case, then, a list built from the
        // snapshot keys includes WORK and HOME even when the snapshot never reported them.
        List<String> tpoContextList = tpoCategories;
        if (tpoCategories == null || tpoCategories.size() == 0) {
            tpoContextList = new ArrayList<>(stateMap.keySet());
        }
        boolean changed = false;
        // resultList and originalList share indexes. Entry i of one is the clone of entry i of the
        // other.
        for (int i = 0; i < resultList.size(); i++) {
            ContextRecord item = resultList.get(i);
            ContextRecord original = originalList.get(i);
            // A null here means the category is missing from the snapshot or was nulled by the car
            // override.
            ContextRecord state = stateMap.get(item.getCategory());
            if (state == null) {
                invalidateIfConflicted(stateMap, item);
            } else {
                applyState(state, item);
            }
            // Unchanged records skip both the alarm and the database write.
            if (original.equals(item)) {
                RoutineLog.info("RuneStoneManager", "updateState: not updated = " + item);
            } else {
                if (debug) {
                    RoutineLog.info("RuneStoneManager", "updateState: updated = " + item);
                }
                // The alarm is armed before the row is written. Both happen only for records that
                // differ from their clones.
                scheduleWakeupExpiry(item);
                updateRunestoneContext(item);
                changed = true;
            }
        }

        RoutineLog.info("RuneStoneManager", "updateState: updated. tpoContextList:" + tpoContextList);

        publishState(changed, tpoContextList);
    }

    /**
     * Evaluates isContextActive for each category in TPO_CONTEXTS, so every call queries the
     * providers again. Keys are occasion paths from RunestoneKeys and values are "true" or
     * "false".
     */
    public void updateValidTpoMap() {
        HashMap<String, String> validTpoMap = new HashMap<>();
        for (String tpoContext : TPO_CONTEXTS) {
            validTpoMap.put(RunestoneKeys.getOccasionPath(tpoContext), String.valueOf(isContextActive(tpoContext)));
        }
        saveValidTpoMap(validTpoMap);
    }

    /**
     * Syncs the records first, then re-arms the stored alarm, which may have been lost while the
     * app was not running.
     */
    public void refresh() {
        updateState(null);
        refreshExpiredAlarm();
    }

    /**
     * True if a non-expired row exists for the category. WAKEUP also needs an expire_time at or
     * after now, so a stale WAKEUP row that was never marked expired still counts as inactive.
     */
    public boolean checkCurrentContext(String category) {
        String where;
        String[] selectionArgs;
        if (!category.equals("WAKEUP")) {
            where = "category =? AND is_expired=? ";
            selectionArgs = new String[]{category, "0"};
        } else {
            where = "category =? AND is_expired=? AND expire_time>= ?";
            selectionArgs = new String[]{category, "0", Long.toString(System.currentTimeMillis())};
        }

        String[] projection = new String[]{"_id"};
        boolean result = false;

        try (Cursor cursor = context.getContentResolver().query(ContextRecord.CONTENT_URI, projection, where, selectionArgs, null)) {
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                result = true;
            }
        }

        RoutineLog.info("RuneStoneManager", "checkCurrentContext: " + Arrays.toString(selectionArgs) + "result:" + result);
        return result;
    }

    /**
     * Deletes only the recommendations whose source is "runestone", then the cached place-address
     * preferences.
     */
    public void clearRecommendData() {
        RoutineLog.info("RuneStoneManager", "clearRecommendData");
        context.getContentResolver().delete(RecommendItem2.CONTENT_URI, "recommend_source=? ", new String[]{"runestone"});
        clearPlaceAddresses();
    }

    /**
     * Unknown categories return null; a known category with no row returns an empty string. The
     * where clause is built by concatenation, and it only ever holds the digit code from
     * toCategoryCode. Only the first row is read.
     */
    public String getPlaceAddress(String tpo) {
        String category = toCategoryCode(tpo);
        if (TextUtils.isEmpty(category)) {
            return null;
        }

        String where = "category" + "=" + category;
        String address = "";
        try (Cursor cursor = context.getContentResolver().query(LOCATION_URI, null, where, null, null)) {
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                address = cursor.getString(cursor.getColumnIndex("address"));
            }
        }
        return address;
    }

    /**
     * Bluetooth names win when there are any. Otherwise only confident cars from the place-pattern
     * table are added, highest confidence first, to the empty list that getBluetoothNames
     * returned.
     */
    public ArrayList<String> getCarNames() {
        ArrayList<String> names = getBluetoothNames();
        if (!ListUtils.isNullOrEmpty(names)) {
            return names;
        }

        Uri uri = PlacePatternProvider.Car.CONTENT_URI;
        String sortOrder = "confidence DESC ";
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, sortOrder)) {
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    String name = cursor.getString(cursor.getColumnIndex("name"));
                    boolean isConfident = false;

                    if (cursor.getInt(cursor.getColumnIndex("is_confident")) > 0) {
                        isConfident = true;
                    }
                    if (isConfident) {
                        names.add(name);
                    }
                    if (debug) {
                        RoutineLog.info("RuneStoneManager", "getCarName name=" + name + " is confident "+ cursor.getFloat(cursor.getColumnIndex("confidence")));
                    }
                } while (cursor.moveToNext());
            }
        }
        return names;
    }

    public ArrayList<String> getBluetoothNames() {
        Uri uri = LOCATION_URI;
        // "3" is the code toCategoryCode returns for CAR.
        String where = "category=3";
        ArrayList<String> names = new ArrayList<>();

        try (Cursor cursor = context.getContentResolver().query(uri, null, where, null, null)) {
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    names.add(cursor.getString(cursor.getColumnIndex("bluetooth_name")));
                } while (cursor.moveToNext());
            }
        }
        return names;
    }

    /**
     * Reads every stored record. A null cursor gives an empty list, which makes updateState change
     * nothing and publish unchanged.
     */
    protected ArrayList<ContextRecord> loadRunestoneItems() {
        ArrayList<ContextRecord> itemList = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(ContextRecord.CONTENT_URI, null, null, null, null);
        if (cursor == null) {
            return itemList;
        }
        try {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    itemList.add(ContextRecord.fromCursor(cursor));
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return itemList;
    }

    /**
     * Builds a map keyed by tpo_context, so a repeated category keeps its last row. An
     * SQLiteException is reported and the entries read so far are returned.
     */
    protected HashMap<String, ContextRecord> loadRunestoneItemMap() {
        HashMap itemMap = new HashMap();
        String[] projection = new String[]{"tpo_context", "event_time", "expired_time", "confidence"};
        String sortOrder = null;
        try {
            Cursor cursor = context.getContentResolver().query(TpoContextProvider.TpoContextEvent.TPO_CONTEXT_EVENT_SNAPSHOT, projection, null, null, sortOrder);
            if (cursor == null) {
                return itemMap;
            }
            try {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        String category = cursor.getString(cursor.getColumnIndex("tpo_context"));
                        long time = cursor.getLong(cursor.getColumnIndex("event_time"));
                        long expiredTime = cursor.getLong(cursor.getColumnIndex("expired_time"));
                        float confidence = cursor.getFloat(cursor.getColumnIndex("confidence"));
                        ContextRecord item = new ContextRecord();
                        item.setCategory(category);
                        item.setTime(time);
                        item.setExpireTime(expiredTime);
                        item.setConfidence(confidence);
                        itemMap.put(category, item);
                    } while(cursor.moveToNext());
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } catch (SQLiteException e) {
            DiagMonLogger.reportCustomEvent(context, new Throwable("SQLiteException"), e.getMessage());
        }
        return itemMap;
    }

    public ArrayList<String> getFavoriteApps(int maxCount) {
        return FavoriteApps.getFavoriteAppsAllTpo(context, maxCount);
    }

    public ArrayList<String> getFavoriteAppsOnTpo(String tpo, int maxCount) {
        return FavoriteApps.getFavoriteAppsForTpo(context, tpo, maxCount);
    }

    /**
     * Returns the first matching row's coordinates. It returns null for an empty tpo or when no
     * rows match; the early return inside the try still closes the cursor.
     */
    public Pair<Double, Double> getPlaceLocation(String tpo) {
        if (TextUtils.isEmpty(tpo)) {
            RoutineLog.error("RuneStoneManager", "getPlaceInfo tpo is empty.");
            return null;
        }

        Uri uri = PreferredPlacesProvider.Places.PLACES;
        String[] projection = new String[]{"latitude", "longitude", "is_confident"};
        String where = "place_category=? ";
        String iSelectionArgs[] = new String[]{tpo};
        int count = 0;
        double latitude = 0.0;
        double longitude = 0.0;

        try (Cursor cursor = context.getContentResolver().query(uri, projection, where, iSelectionArgs, null)) {
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();

                latitude = cursor.getDouble(cursor.getColumnIndex("latitude"));
                longitude = cursor.getDouble(cursor.getColumnIndex("longitude"));
                count = cursor.getCount();
            } else {
                return null;
            }

            if (debug) {
                RoutineLog.info("RuneStoneManager", "getPlaceInfo : lat=" + latitude + ",long=" + longitude);
            } else {
                RoutineLog.info("RuneStoneManager", "getPlaceInfo : count = " + count);
            }
        }
        return new Pair<>(latitude, longitude);
    }

    /**
     * Same lookup as getPlaceAddress, but returns an empty string rather than null for an unknown
     * category.
     */
    public String getPlaceKey(String tpo) {
        String category = toCategoryCode(tpo);
        if (TextUtils.isEmpty(category)) {
            return "";
        }

        String where = "category" + "=" + category;
        String KEY_PLACE_KEY_HOME = "";
        try (Cursor cursor = context.getContentResolver().query(LOCATION_URI, null, where, null, null)) {
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                KEY_PLACE_KEY_HOME = cursor.getString(cursor.getColumnIndex("place_key"));
            }
        }
        return KEY_PLACE_KEY_HOME;
    }

    /**
     * Maps a name or occasion path to an index, then the index to a code. For example, "WORK"
     * becomes index 1 and then "2", and "CAR" becomes "3". Unmatched input keeps the 65535
     * sentinel and falls to default, giving "". A null category throws NullPointerException from
     * the String switch.
     */
    public String toCategoryCode(String category) {
        char categoryIndex = 65535;
        switch (category) {
            case "CAR":
            case "runestone_time_occasion/context_car_place":
                categoryIndex = 2;
                break;
            case "HOME":
            case "runestone_time_occasion/context_home_place":
                categoryIndex = 0;
                break;
            case "SCHOOL":
            case "runestone_time_occasion/context_school_place":
                categoryIndex = 4;
                break;
            case "WORK":
            case "runestone_time_occasion/context_work_place":
                categoryIndex = 1;
                break;
        }

        switch (categoryIndex) {
            case 0:
                return "1";
            case 1:
                return "2";
            case 2:
                return "3";
            case 3:
            default:
                return "";
            case 4:
                return "5";
        }
    }

    /**
     * Computes and saves the map first if the preference is missing. It then reads the string in
     * key/value pairs; for example, "a;true;b;false" gives {a=true, b=false}. Boolean.valueOf
     * treats anything other than "true", in any case, as false.
     */
    public HashMap<String, Boolean> getValidTpoMap() {
        HashMap<String, Boolean> validTpoMap = new HashMap<>();
        String validValues = Pref.getSharedPrefsData(context, "valid");
        if (validValues == null) {
            RoutineLog.error("RuneStoneManager", "getValidTPOMap : call updateValidTPOMap first because map is null");
            updateValidTpoMap();
            validValues = Pref.getSharedPrefsData(context, "valid");
        }
        if (validValues == null || TextUtils.isEmpty(validValues)) {
            return validTpoMap;
        }
        String[] values = validValues.split(";");
        for (int i = 0; i < values.length; i += 2) {
            validTpoMap.put(values[i], Boolean.valueOf(values[i + 1]));
        }
        return validTpoMap;
    }

    public void setStateProvider(TpoStateSource stateProvider) {
        this.stateProvider = stateProvider;
    }

    /**
     * True when a condition with the car-place tag exists for this package. updateState uses it to
     * decide whether being in the car hides WORK and HOME.
     */
    protected boolean isCarPlaceEnabled() {
        return DaoProvider.getConditionDao().hasCondition(context, context.getPackageName(), "runestone_time_occasion/context_car_place");
    }

    /**
     * The three sleep categories share one confidence check. FOREIGN_COUNTRY depends on a HOME
     * place being known. Unknown categories are false.
     */
    public boolean isContextActive(String category) {
        if (stateProvider != null && stateProvider.isEnabled()) {
            return stateProvider.isValid(category);
        }
        switch (category) {
            case "WAKEUP":
            case "BEFORE_BEDTIME":
            case "PROBABLY_ASLEEP":
                return isSleepConfident();
            case "WORK":
            case "HOME":
            case "SCHOOL":
            case "CAR":
            case "FINISH_DRIVING":
                return isValidPlace(category);
            case "FOREIGN_COUNTRY":
                return isValidPlace("HOME");
            default:
                return false;
        }
    }

    /**
     * Static helpers that read package names from the preferred-apps provider, capped at a maximum
     * count.
     */
    private static class FavoriteApps {
        public static ArrayList<String> getFavoriteAppsAllTpo(Context context, int maxCount) {
            RoutineLog.info("RuneStoneManager", "getFavoriteAppsAllTPO");
            ArrayList<String> favoriteApps = new ArrayList<>();
            String sortOrder = null;
            try (Cursor cursor = context.getContentResolver().query(PreferredAppsProvider.Apps.APP_BY_RECOMMENDATION, null, null, null, sortOrder)) {
                if (cursor != null && cursor.getCount() > 0) {
                    // Reads at most maxCount rows. A maxCount of zero or less yields an empty
                    // list.
                    int count = Math.min(maxCount, cursor.getCount());
                    cursor.moveToFirst();
                    for (int i = 0; i < count; i++) {
                        favoriteApps.add(cursor.getString(cursor.getColumnIndex("package_name")));
                        cursor.moveToNext();
                    }
                }
            }

            // Only in debug builds, an empty result falls back to a comma-separated list in a
            // secure setting.
            if (favoriteApps.isEmpty() && debug) {
                String favoriteAppsString = Settings.Secure.getString(context.getContentResolver(), "routine_demo_favorite_apps");
                if (!TextUtils.isEmpty(favoriteAppsString)) {
                    favoriteApps.addAll(Arrays.asList(favoriteAppsString.split(",")));
                }
            }
            return favoriteApps;
        }


        /**
         * The tpo is added as a path segment of the query URI. An empty tpo returns null, while no
         * rows returns an empty list.
         */
        public static ArrayList<String> getFavoriteAppsForTpo(Context context, String tpo, int maxCount) {
            RoutineLog.info("RuneStoneManager", "getFavoriteAppsOnTPO: " + tpo);
            if (TextUtils.isEmpty(tpo)) {
                return null;
            }
            ArrayList<String> favoriteApps = new ArrayList<>();
            Uri uri = Uri.withAppendedPath(PreferredAppsProvider.Apps.APP_BY_PACKAGE_NAME, tpo);
            String sortOrder = null;
            try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, sortOrder)) {
                if (cursor != null && cursor.getCount() > 0) {
                    int count = Math.min(maxCount, cursor.getCount());
                    cursor.moveToFirst();
                    for (int i = 0; i < count; i++) {
                        favoriteApps.add(cursor.getString(cursor.getColumnIndex("package_name")));
                        cursor.moveToNext();
                    }
                }
            }
            return favoriteApps;
        }
    }

    /**
     * Only forwards change notices for the "runestone_time_occasion" built-in condition.
     * publishState calls it after a change.
     */
    private static class PrefsCleaner {
        private final Context context;

        public PrefsCleaner(Context context) {
            this.context = context;
        }

        public void notifyChanged() {
            PreloadConditionSupport.notifyBuiltinConditionStateChanged(context, "runestone_time_occasion");
        }
    }

    /**
     * isContextActive calls isEnabled first and asks isValid for each category only while it
     * returns true.
     */
    public interface TpoStateSource {
        boolean isValid(String tpo);
        boolean isEnabled();
    }
}
