/*
 * Keeps locally stored time, place and occasion context rows in step with a context snapshot
 * content provider, and turns changes into condition re-evaluation and routine suggestions.
 * updateState is the main path: it reads the snapshot into a map keyed by category, clones the
 * local rows, updates the live copies, writes back each row that now differs from its clone, and
 * arms an exact alarm for time-based categories that have not expired. When any row changed,
 * TaskManager notifies the condition provider URI and tries an automatic suggestion, otherwise a
 * preset one. The other methods query place, sleep-pattern, car, account-profile and preferred-app
 * providers to decide whether a context can be used, and cache that validity in shared preferences
 * as a delimited string. One lazily created instance holds the application context and the
 * TaskManager that all these paths share.
 */
package com.samsung.android.app.routines.runestone;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.icu.util.Calendar;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Pair;

import com.android.internal.util.ArrayUtils;
import com.samsung.android.app.routines.core.manager.RoutineManager;
import com.samsung.android.app.routines.core.provider.recommand.data.RawRecommendItem;
import com.samsung.android.app.routines.core.service.RoutineBroadcastReceiver;
import com.samsung.android.app.routines.p_preload.BluetoothManager;
import com.samsung.android.app.routines.recommend.RecommendDisplay;
import com.samsung.android.app.routines.runestone.provider.RawRunestoneContext;
import com.samsung.android.app.routines.util.Constants;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import com.samsung.android.app.routines.platform.SemApiWrapper;

public class RuneStoneManager {
    /**
     * Column read from account-profile car rows by getCarBtAddressFromAccount; its values are
     * compared with bonded Bluetooth device addresses.
     */
    public static final String BLUETOOTH_BT_ADDRESS_TAG = "bluetooth_mac_address";
    /**
     * Column read from account-profile car rows by getCarNameFromAccount.
     */
    public static final String BLUETOOTH_NAME_TAG = "bluetooth_name";
    /**
     * Column read by getAddressFromAccount, and the suffix of the shared-preference keys that
     * removeSavedAddress deletes.
     */
    public static final String ADDRESS_TAG = "address";
    /**
     * Column read by getPlaceKeyFromAccount from the first matching account-profile row.
     */
    public static final String PLACE_KEY_TAG = "place_key";
    /**
     * Shared-preference key under which setValidTPOMap stores, and getValidTPOMap reads, the
     * serialized validity map.
     */
    public static final String VALID_TAG = "valid";
    private static final String RUNESTONE_HOST_TPO = "com.samsung.android.rubin.context.tpocontext";
    private final static String RUNESTONE_HOST_CURRENT_PLACE =
            "com.samsung.android.rubin.context.placeevent";
    private static final String TAG = "RuneStoneManager";
    private static final boolean DEBUG = Constants.DEBUG;

    public static final String PREFERRED_SETTINGS_URI =
            "content://com.samsung.android.rubin.persona.preferredsettings/settings";

    /**
     * Single instance created by getInstance; every public entry point works on this one object.
     */
    private static RuneStoneManager sInstance;
    // categories from runestone
    private final static String CATEGORY_HOME = "1";
    private final static String CATEGORY_WORK = "2";
    private final static String CATEGORY_CAR = "3";
    private final static String CATEGORY_SCHOOL = "5";
    private static final String SELECTION_CATEGORY = "category";
    private static final String COLUMN_NAME_LATITUDE = "latitude";
    private static final String COLUMN_NAME_LONGITUDE = "longitude";
    /**
     * Queried by every *FromAccount method with a selection of the form category=<code>.
     */
    private static final Uri ACCOUNT_PROFILE_URI =
            Uri.parse("content://com.samsung.android.unifiedprofile/location");
    /**
     * Separates keys from values and entries in the stored validity map, and joins a tag suffix to
     * ADDRESS_TAG in the address preference keys.
     */
    public static final String DELEMETER = ";";
    /**
     * The position in this list is the PendingIntent request code for expire alarms, so WAKEUP
     * uses 0 and BEFORE_BEDTIME uses 3, and the two alarms never replace each other.
     * updateValidTpoMap also walks this list, so adding an entry adds a validity entry and may
     * shift request codes.
     */
    private final ArrayList<String> TPOLists =
            new ArrayList<>(Arrays.asList("WAKEUP",
                    "WORK",
                    "HOME",
                    "BEFORE_BEDTIME",
                    "PROBABLY_ASLEEP",
                    "CAR",
                    "FOREIGN_COUNTRY"));
    /**
     * Always the application context, so the long-lived singleton does not hold on to a
     * shorter-lived component.
     */
    private Context mContext;
    private TaskManager mTaskManager;

    /**
     * BEFORE_BED_TIME holds the same string as the BEFORE_BEDTIME category used in updateState and
     * refreshExpiredAlarm, which is why refreshExpiredAlarm can use it as a category.
     */
    public static class RuneStoneTime {
        public static final String BEFORE_WAKEUP_TIME = "BEFORE_WAKEUP_TIME";
        public static final String BEFORE_EXERCISE_TIME = "BEFORE_EXERCISE_TIME";
        public static final String BEFORE_COMMUTING_TO_HOME_TIME =
                "BEFORE_COMMUTING_TO_HOME_TIME";
        public static final String BEFORE_COMMUTING_TO_WORK_TIME =
                "BEFORE_COMMUTING_TO_WORK_TIME";
        public static final String BEFORE_BED_TIME = "BEFORE_BEDTIME";
        public static final String PROBABLY_ASLEEP = "PROBABLY_ASLEEP";
    }

    public static class RuneStonePlace {
        public static final String FREQUENTLY_VISITED_PLACE = "FREQUENTLY_VISITED_PLACE";
        public static final String WORK = "WORK";
        public static final String SCHOOL = "SCHOOL";
        public static final String HOME = "HOME";
        public static final String DAILY_LIVING_AREA = "DAILY_LIVING_AREA";
        public static final String OUT_AND_ABOUT = "OUT_AND_ABOUT";
        public static final String NEAR_WORK = "NEAR_WORK";
        public static final String NEAR_SCHOOL = "NEAR_SCHOOL";
        public static final String NEAR_HOME = "NEAR_HOME";
        public static final String UNUSUAL_AREA = "UNUSUAL_AREA";
        public static final String HOME_COUNTRY = "HOME_COUNTRY";
        public static final String FOREIGN_COUNTRY = "FOREIGN_COUNTRY";
        public static final String USER_DEFINED_PLACE = "USER_DEFINED_PLACE";
        public static final String CAR = "CAR";
    }

    public static class RuneStoneOccasion {
        public static final String WORKING = "WORKING";
        public static final String STUDYING = "STUDYING";
        public static final String WAKEUP = "WAKEUP";
        public static final String DRIVING = "DRIVING";
        public static final String BEFORE_DRIVING = "BEFORE_DRIVING";
        public static final String MUSIC_LISTENING = "MUSIC_LISTENING";
        public static final String ON_TRIP = "ON_TRIP";
        public static final String COMMUTING_TO_HOME = "COMMUTING_TO_HOME";
        public static final String COMMUTING_TO_WORK = "COMMUTING_TO_WORK";
        public static final String REFRESHING = "REFRESHING";
    }

    /**
     * The TaskManager gets the same application context, so notifications and suggestions run
     * against the same context as the queries.
     */
    private RuneStoneManager(Context context) {
        mContext = context.getApplicationContext();
        mTaskManager = new TaskManager(mContext);
    }

    /**
     * Only the first call's context matters; later calls return the existing instance and ignore
     * their argument.
     */
    public static RuneStoneManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new RuneStoneManager(context);
        }
        return sInstance;
    }

    /**
     * Reads every local context row, in provider order, into RawRunestoneContext objects. It
     * returns an empty list when the cursor is null or has no rows, and the finally block closes
     * the cursor even if create throws.
     */
    private ArrayList<RawRunestoneContext> getContextFromLocal() {
        ArrayList<RawRunestoneContext> list = new ArrayList<>();

        Cursor cursor = null;
        try {
            cursor = mContext.getContentResolver().query(RawRunestoneContext.CONTENT_URI, null,
                    null, null, null);
            // The getCount guard lets the do-while assume a first row, so moveToFirst must come
            // before the first read.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    RawRunestoneContext item = RawRunestoneContext.create(cursor);
                    list.add(item);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return list;
    }

    /**
     * Returns the category of each local row whose confidence is at least 0.5, in provider order,
     * with duplicates kept and an empty list when nothing matches.
     */
    private ArrayList<String> getValidTPOList() {
        ArrayList<String> list = new ArrayList<>();

        Cursor cursor = null;
        try {
            String selection = "confidence>= 0.5";
            String[] projection =
                    {"category"};
            cursor = mContext.getContentResolver().query(RawRunestoneContext.CONTENT_URI,
                    projection, selection, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    list.add(cursor.getString(cursor.getColumnIndex("category")));
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return list;
    }

    /**
     * For CAR the Bluetooth check runs first, and because of short-circuit evaluation a failed
     * check skips the provider query. Every other category goes straight to the row-existence
     * test. tpo must not be null, since equals is called on it.
     */
    public boolean checkCurrentContext(String tpo) {
        boolean isTPOActivated = true;
        if (tpo.equals("CAR")) {
            isTPOActivated = isCarContextA2dpConnected();
        }

        return isTPOActivated && isTPOContextExist(tpo);
    }

    /**
     * Returns true when at least one local row has this category and is_expired is 0. For WAKEUP
     * and BEFORE_BEDTIME the row's expire_time must also be at least the current time in ms: with
     * now = 1000, a row with expire_time 999 does not count even though it is not flagged as
     * expired.
     */
    public boolean isTPOContextExist(String tpo) {
        long curTime = System.currentTimeMillis();
        String[] selectionArgs;
        String selection;
        switch (tpo) {
            case "WAKEUP":
            case "BEFORE_BEDTIME":
                selectionArgs =
                        new String[] {tpo, "0", Long.toString(curTime)};
                selection =
                        "category =? AND is_expired=? AND expire_time>= ?";
                break;
            default:
                selectionArgs =
                        new String[] {tpo, "0"};
                selection =
                        "category =? AND is_expired=? ";
        }

        Cursor cursor = null;
        try {

            String[] projection =
                    {"_id"};
            cursor = mContext.getContentResolver().query(RawRunestoneContext.CONTENT_URI,
                    projection, selection, selectionArgs, null);
            // Only whether a row exists matters; no column is read.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                return true;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return false;
    }

    public ArrayList<String> getFavoriteAppsAllTPO(int needCount) {
        return AppPrefManager.getFavoriteAppsAllTPO(mContext, needCount);
    }

    public ArrayList<String> getFavoriteAppsOnTPO(String tpo, int needCount) {
        return AppPrefManager.getFavoriteAppsOnTPO(mContext, tpo, needCount);
    }

    /**
     * The tpoList passed in only chooses which contexts the suggestion step considers. The local
     * rows are always reconciled against the whole snapshot. Rows are only updated, never
     * inserted, so a category with no local row is ignored here even when the snapshot has it.
     */
    public void updateState(List<String> tpoList) {
        HashMap<String, RawRunestoneContext> runestoneItemsMap = getContextFromRunestone();

        // get latest status from local.
        ArrayList<RawRunestoneContext> curItems = getContextFromLocal();
        // The clones keep the pre-update state, because the loop below changes the items in
        // curItems in place; without them the equality check could never see a change.
        ArrayList<RawRunestoneContext> oldItems = new ArrayList<>();
        try {
            for (RawRunestoneContext context : curItems) {
                oldItems.add((RawRunestoneContext) context.clone());
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        if (DEBUG) {
            RoutineLog.d(TAG, "checkCurrentContext curTime=" + System.currentTimeMillis());
            RoutineLog.d(TAG, "updateState : runestoneItemsMap = " + runestoneItemsMap);
            RoutineLog.d(TAG, "updateState : curItems = " + curItems);
        }
        // On CAR TPO, clear WORK, HOME TPO.
        if (runestoneItemsMap.get("CAR") != null
                && RoutineManager.getInstance(mContext).isExistConditionInstanceByTag(
                mContext.getPackageName(),
                "runestone_time_occasion/context_car_place")) {
            // put with null keeps the keys, so get returns null and the local WORK and HOME rows
            // take the expired branch below. The keys also still end up in the default tpoList
            // built from keySet.
            runestoneItemsMap.put("WORK", null);
            runestoneItemsMap.put("HOME", null);
        }

        // A null or empty list becomes every category present in the snapshot, including any
        // nulled for CAR.
        if (tpoList == null || tpoList.size() == 0) {
            tpoList = new ArrayList<>(runestoneItemsMap.keySet()); // show all.
        }

        boolean changed = false;

        // update current data
        for (int i = 0; i < curItems.size(); i++) {
            RawRunestoneContext rawRunestoneContext = curItems.get(i);
            RawRunestoneContext oldRawRunestoneContext = oldItems.get(i);
            RawRunestoneContext updateItem =
                    runestoneItemsMap.get(rawRunestoneContext.getCategory());
            // updateItem is null when the snapshot has no row for this category or the CAR rule
            // above nulled it.
            if (updateItem == null) {
                switch (rawRunestoneContext.getCategory()) {
                    case "BEFORE_BEDTIME":
                        // Before bed time expires only once a wake-up context is present
                        if (runestoneItemsMap.get("BEFORE_WAKEUP_TIME") != null
                                || runestoneItemsMap.get("WAKEUP") != null) {
                            // Without a wake-up signal, a BEFORE_BEDTIME row that drops out of the
                            // snapshot keeps its current expired flag.
                            rawRunestoneContext.setExpired(true);
                        }
                        break;
                    default:
                        // If runestone didn't activate the event, treat it as expired
                        rawRunestoneContext.setExpired(true);
                        break;
                }
            } else { // synchronize time if value exist
                switch (rawRunestoneContext.getCategory()) {
                    // These categories copy confidence, times and the expire time from the
                    // snapshot, and count as active for as long as the snapshot reports them,
                    // whatever their expire time.
                    case "PROBABLY_ASLEEP":
                    case "WORK":
                    case "HOME":
                    case "CAR":
                    case "FOREIGN_COUNTRY":
                        rawRunestoneContext.setConfidence(updateItem.getConfidence());
                        rawRunestoneContext.setExpireTime(updateItem.getExpireTime());
                        rawRunestoneContext.setTime(updateItem.getTime());
                        rawRunestoneContext.setExpired(false);
                        break;
                    // These categories get their expired flag from their expire time. With expire
                    // time 5000 and now 6000 the row is expired; an expire time of -1 never
                    // expires.
                    case "WAKEUP":
                    case "BEFORE_BEDTIME":
                        rawRunestoneContext.setTime(updateItem.getTime());
                        rawRunestoneContext.setConfidence(updateItem.getConfidence());
                        rawRunestoneContext.setExpireTime(updateItem.getExpireTime());
                        rawRunestoneContext.setExpired(isExpired(rawRunestoneContext.getExpireTime()));
                        break;
                    // Other categories present in the snapshot are left unchanged, so they produce
                    // no write.
                    default:
                        break;
                }
            }

            // update to database.
            if (!oldRawRunestoneContext.equals(rawRunestoneContext)) {
                if (DEBUG) {
                    RoutineLog.d(TAG, "updateState : updated = " + rawRunestoneContext);
                }
                setAlarmClockForExpire(rawRunestoneContext);
                ContentValues values = rawRunestoneContext.makeContentValue();
                String whereClause = "category=?";
                String[] whereArgs = {rawRunestoneContext.getCategory()};
                mContext.getContentResolver().update(RawRunestoneContext.CONTENT_URI, values,
                        whereClause, whereArgs);
                changed = true;
            }
        }

        // run notification tasks
        if (changed) {
            RoutineLog.d(TAG, "updateState changed.");
            mTaskManager.runImmediately();
            if (mTaskManager.showAutoRecommend(tpoList)) {
                return;
            }
        }

        mTaskManager.showPresetRecommend(tpoList);
    }

    public void bootup() {
        // Re-read the current context state and restore the expire alarm.
        updateState(null);
        // This must come after updateState, whose writes may already have armed fresh alarms. It
        // then re-arms from the stored times, because AlarmManager alarms do not survive a reboot.
        refreshExpiredAlarm();
    }

    /**
     * This only notifies condition observers; it neither reads the snapshot nor updates any row.
     */
    public void updateRuneStoneConditionForced() {
        RoutineLog.d(TAG, "updateRuneStoneConditionForced.");
        mTaskManager.runImmediately();
    }

    /**
     * Arms an exact wake-up alarm only for non-expired WAKEUP and BEFORE_BEDTIME rows. Each
     * category has its own request code, and FLAG_UPDATE_CURRENT with the same action means a new
     * call replaces the earlier alarm for that category instead of adding a second one.
     */
    private void setAlarmClockForExpire(RawRunestoneContext item) {
        if (item.isExpired()) {
            return;
        }

        switch (item.getCategory()) {
            case "WAKEUP":
            case "BEFORE_BEDTIME":
                break;
            default:
                return;
        }

        // Fire 2 seconds after the expire time.
        long expireTime = item.getExpireTime() + 2000;
        RoutineLog.d(TAG, "setAlarmClockForExpire : expireTime = " + expireTime);

        AlarmManager alarmMgr = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(mContext, RoutineBroadcastReceiver.class);
        intent.setAction("com.samsung.android.app.routines.ACTION_EXPIRED_TIME");
        PendingIntent alarmIntent =
                PendingIntent.getBroadcast(mContext, TPOLists.indexOf(item.getCategory()), intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);

        alarmMgr.setExact(AlarmManager.RTC_WAKEUP, expireTime, alarmIntent);
        // The stored value already includes the 2000 ms offset, so refreshExpiredAlarm uses it as
        // is.
        Utils.putSharedPrefsData(mContext,
                getExpiredTimeKey(item.getCategory()), String.valueOf(expireTime));
    }

    /**
     * WAKEUP maps to "sleep_expired_time" and any other category gets a suffix, so BEFORE_BEDTIME
     * maps to "sleep_expired_time_BEFORE_BEDTIME".
     */
    private String getExpiredTimeKey(String category) {
        return "sleep_expired_time"
                + (RuneStoneOccasion.WAKEUP.equals(category) ? "" : "_" + category);
    }

    /**
     * Re-arms the stored expire alarms for WAKEUP and BEFORE_BEDTIME. Each uses the same action
     * and the same TPOLists request code as setAlarmClockForExpire, so an alarm already armed is
     * replaced, not duplicated.
     */
    private void refreshExpiredAlarm() {
        for (String category : new String[] {RuneStoneOccasion.WAKEUP,
                RuneStoneTime.BEFORE_BED_TIME}) {
            String timeData = Utils.getSharedPrefsData(mContext,
                    getExpiredTimeKey(category));
            try {
                // A missing, empty or non-numeric stored value makes parseLong throw
                // NumberFormatException, which is logged below, and only that category is skipped.
                Long expiredTime = Long.parseLong(timeData);
                // Times already in the past are only logged, because an alarm for them would fire
                // at once.
                if (isExpired(expiredTime)) {
                    RoutineLog.d(TAG, "refreshExpiredAlarm: expired " + timeData);
                } else {
                    AlarmManager alarmMgr =
                            (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
                    Intent intent = new Intent(mContext, RoutineBroadcastReceiver.class);
                    intent.setAction("com.samsung.android.app.routines.ACTION_EXPIRED_TIME");
                    PendingIntent alarmIntent = PendingIntent
                            .getBroadcast(mContext, TPOLists.indexOf(category), intent,
                                    PendingIntent.FLAG_UPDATE_CURRENT);
                    alarmMgr.setExact(AlarmManager.RTC_WAKEUP, expiredTime, alarmIntent);
                }
            } catch (NumberFormatException e) {
                RoutineLog.d(TAG, "refreshExpiredAlarm: invalid expire time " + timeData);
            }
        }
    }


    /**
     * -1 means no expiry and is never expired; any other time is expired only when strictly before
     * now, so a time equal to now is not yet expired.
     */
    private boolean isExpired(long time) {
        long curTime = System.currentTimeMillis();
        return time != -1L && time < curTime;
    }

    /**
     * Builds a map from category to snapshot values. If the snapshot holds two rows with the same
     * tpo_context, the later row overwrites the earlier one. The returned items carry category,
     * event time, expire time and confidence, and leave the expired flag at its default.
     */
    private HashMap<String, RawRunestoneContext> getContextFromRunestone() {
        HashMap<String, RawRunestoneContext> map = new HashMap<>();

        Cursor cursor = null;
        try {
            String[] projection = {
                    "tpo_context",
                    "event_time",
                    "expired_time",
                    "confidence"
            };
            cursor = mContext.getContentResolver().query(
                    TpoContextContract.TpoContextEvent.CONTENT_SNAPSHOT_URI,
                    projection, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    String category = cursor.getString(cursor.getColumnIndex(
                            "tpo_context"));
                    long time = cursor.getLong(cursor.getColumnIndex(
                            "event_time"));
                    long expireTime = cursor.getLong(cursor.getColumnIndex(
                            "expired_time"));
                    float confidence = cursor.getFloat(cursor.getColumnIndex(
                            "confidence"));

                    RawRunestoneContext item = new RawRunestoneContext();
                    item.setCategory(category);
                    item.setTime(time);
                    item.setExpireTime(expireTime);
                    item.setConfidence(confidence);
                    map.put(category, item);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return map;
    }

    /**
     * Returns latitude and longitude from the first preferred-place row whose place_category
     * equals tpoContext. It returns null for an empty argument or when no row matches.
     */
    public Pair<Double, Double> getPlaceInfo(String tpoContext) {
        if (TextUtils.isEmpty(tpoContext)) {
            RoutineLog.e(TAG, "getPlaceInfo tpo is empty.");
            return null;
        }

        Cursor cursor = null;
        try {
            Uri uri = PreferredPlacesContract.Places.CONTENT_URI;
            String[] projection = {
                    "latitude",
                    "longitude",
                    "is_confident"
            };
            String selection = "place_category=? ";

            String[] selectionArgs = {tpoContext};
            cursor = mContext.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                double latitude = cursor.getDouble(cursor.getColumnIndex(
                        "latitude"));
                double longitude = cursor.getDouble(cursor.getColumnIndex(
                        "longitude"));
                // Coordinates are logged only in debug builds; otherwise only the row count is
                // logged.
                if (DEBUG) {
                    RoutineLog.d(TAG, "getPlaceInfo : lat=" + latitude + ",long=" + longitude);
                } else {
                    RoutineLog.d(TAG, "getPlaceInfo : count = " + cursor.getCount());
                }
                return new Pair<>(latitude, longitude);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Maps both bare context names and condition tags to account-profile category codes, so "CAR"
     * and the car-place tag both give "3". Any other input gives "", which callers treat as no
     * category.
     */
    public String getTpoContextValue(String tagName) {
        String string;
        switch (tagName) {
            case "WORK":
            case "runestone_time_occasion/context_work_place":
                string = CATEGORY_WORK;
                break;
            case "HOME":
            case "runestone_time_occasion/context_home_place":
                string = CATEGORY_HOME;
                break;
            case "SCHOOL":
            case "runestone_time_occasion/context_school_place":
                string = CATEGORY_SCHOOL;
                break;
            case "CAR":
            case "runestone_time_occasion/context_car_place":
                string = CATEGORY_CAR;
                break;
            default:
                string = "";
                break;
        }
        return string;
    }

    /**
     * Returns place_key from the first account-profile row of the mapped category. It returns ""
     * both for an unmapped tag and when no row matches.
     */
    public String getPlaceKeyFromAccount(String tag) {
        String tpoContext = getTpoContextValue(tag);
        if (TextUtils.isEmpty(tpoContext)) {
            return "";
        }

        String selection = SELECTION_CATEGORY + "=" + tpoContext;
        Cursor cursor = null;
        try {
            cursor = mContext.getContentResolver().query(ACCOUNT_PROFILE_URI, null, selection, null,
                    null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                return cursor.getString(cursor.getColumnIndex(
                        PLACE_KEY_TAG));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return "";
    }

    /**
     * Returns null for an unmapped tag but "" when the query finds no row, so callers must handle
     * both.
     */
    public String getAddressFromAccount(String tag) {
        String tpoContext = getTpoContextValue(tag);
        if (TextUtils.isEmpty(tpoContext)) {
            return null;
        }

        String selection = SELECTION_CATEGORY + "=" + tpoContext;
        Cursor cursor = null;
        try {
            cursor = mContext.getContentResolver().query(ACCOUNT_PROFILE_URI, null, selection, null,
                    null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                return cursor.getString(cursor.getColumnIndex(
                        ADDRESS_TAG));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return "";
    }

    /**
     * Collects the Bluetooth name of every account-profile car row, in provider order; the list is
     * empty when there are none.
     */
    public ArrayList<String> getCarNameFromAccount() {
        ArrayList<String> list = new ArrayList<>();
        String selection = SELECTION_CATEGORY + "=" + CATEGORY_CAR;
        Cursor cursor = null;
        try {
            cursor = mContext.getContentResolver().query(ACCOUNT_PROFILE_URI, null, selection, null,
                    null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    String carName = cursor.getString(cursor.getColumnIndex(
                            BLUETOOTH_NAME_TAG));
                    list.add(carName);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Same as getCarNameFromAccount but collects the Bluetooth MAC address column.
     */
    public ArrayList<String> getCarBtAddressFromAccount() {
        ArrayList<String> list = new ArrayList<>();
        String selection = SELECTION_CATEGORY + "=" + CATEGORY_CAR;
        Cursor cursor = null;
        try {
            cursor = mContext.getContentResolver().query(ACCOUNT_PROFILE_URI, null, selection, null,
                    null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    String macAddress = cursor.getString(cursor.getColumnIndex(
                            BLUETOOTH_BT_ADDRESS_TAG));
                    list.add(macAddress);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Returns the coordinates of the first account-profile row of the mapped category. Any
     * exception while querying or reading columns is logged and gives null, the same result as an
     * unmapped tag or no matching row.
     */
    public Pair<Double, Double> getPlaceInforFromAccount(String tag) {
        String tpoContext = getTpoContextValue(tag);
        if (TextUtils.isEmpty(tpoContext)) {
            return null;
        }

        String selection = SELECTION_CATEGORY + "=" + tpoContext;
        Cursor cursor = null;
        try {
            cursor = mContext.getContentResolver().query(ACCOUNT_PROFILE_URI, null, selection, null,
                    null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                double latitude = cursor.getDouble(cursor.getColumnIndex(
                        COLUMN_NAME_LATITUDE));
                double longitude = cursor.getDouble(cursor.getColumnIndex(
                        COLUMN_NAME_LONGITUDE));
                return new Pair<>(latitude, longitude);
            }
        } catch (Exception e) {
            RoutineLog.d(TAG, "Exception!");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Returns true as soon as any sleep-pattern row for "ALL", today's weekday or weekend type, or
     * today's day name has is_confident above 0. It returns false when no such row exists.
     */
    private boolean isValidSleepPattern() {
        Cursor cursor = null;
        try {
            Uri uri = SleepPatternContract.SleepPatternInfo.CONTENT_URI;
            String[] projection = {
                    "is_confident"
            };
            String selection = "week_type IN (?, ?, ?) ";

            String[] selectionArgs = getSleepPatternArgs();
            cursor = mContext.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    boolean isConfident = cursor.getInt(cursor.getColumnIndex(
                            "is_confident")) > 0;
                    if (isConfident) {
                        return true;
                    }
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return false;
    }

    /**
     * The three values fill the three placeholders of the IN clause. A Saturday gives {"ALL",
     * "WEEKEND", "SATURDAY"} and a Wednesday gives {"ALL", "WEEKDAY", "WEDNESDAY"}.
     */
    private String[] getSleepPatternArgs() {
        String calDay;
        int calendarDay;
        String dayType;

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        calendarDay = calendar.get(Calendar.DAY_OF_WEEK);
        calDay = getSleepPatternDayFromCalendarDay(calendarDay);
        if (calendarDay == Calendar.SATURDAY || calendarDay == Calendar.SUNDAY) {
            dayType = "WEEKEND";
        } else {
            dayType = "WEEKDAY";
        }
        return new String[]{"ALL", dayType, calDay};
    }

    /**
     * A place counts as valid when the reference-place provider has at least one row with this
     * place_category; no column is read.
     */
    private boolean isValidPlace(String category) {
        Cursor cursor = null;
        boolean isValid = false;
        try {
            Uri uri = PlacePatternContract.ReferencePlace.CONTENT_URI;
            String selection = "place_category=? ";
            String[] selectionArgs = {category};

            cursor = mContext.getContentResolver().query(uri, null, selection, selectionArgs, null);
            isValid = (cursor != null && cursor.getCount() > 0);

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        if (DEBUG) {
            RoutineLog.d(TAG, "isValidPlace : " + category + ",isValid=" + isValid);
        } else {
            RoutineLog.d(TAG, "isValidPlace : isValid=" + isValid);
        }
        return isValid;
    }

    /**
     * Place contexts need a reference place of the same category. FOREIGN_COUNTRY instead needs a
     * HOME reference place, because foreign is judged against home. The sleep-related contexts
     * need a confident sleep pattern, and any other value is invalid.
     */
    public boolean isValidTPO(String tpo) {
        boolean isValid;

        switch (tpo) {
            case "WORK":
            case "HOME":
            case "SCHOOL":
            case "CAR":
            case "FINISH_DRIVING":
                isValid = isValidPlace(tpo);
                break;
            case "FOREIGN_COUNTRY":
                isValid = isValidPlace("HOME");
                break;
            case "WAKEUP":
            case "BEFORE_BEDTIME":
            case "PROBABLY_ASLEEP":
                isValid = isValidSleepPattern();
                break;
            default:
                isValid = false;
        }

        return isValid;
    }

    /**
     * Accepts only the condition tags listed here; any other string, including bare names such as
     * "CAR", gives false.
     */
    public boolean isTPOTag(String tag) {
        boolean isTpoTag;

        switch (tag) {
            case "runestone_time_occasion/context_wake_up":
            case "runestone_time_occasion/context_before_bed_time":
            case "runestone_time_occasion/context_foreign_country_place":
            case "runestone_time_occasion/context_work_place":
            case "runestone_time_occasion/context_home_place":
            case "runestone_time_occasion/context_school_place":
            case "runestone_time_occasion/context_car_place":
            case "runestone_time_occasion/context_probably_asleep":
            case "runestone_time_occasion/context_finish_driving":
                isTpoTag = true;
                break;
            default:
                isTpoTag = false;
        }

        return isTpoTag;
    }

    /**
     * Account-profile names take precedence. Only when that list is empty is it filled with
     * confident car entries, in descending confidence order, so the returned list is the same
     * object getCarNameFromAccount produced.
     */
    public ArrayList<String> getCarName() {
        ArrayList<String> list = getCarNameFromAccount();
        if (!ArrayUtils.isEmpty(list)) {
            return list;
        }

        Cursor cursor = null;
        try {
            Uri uri = PlacePatternContract.Car.CONTENT_URI;
            String sortOrder = "confidence DESC ";
            cursor = mContext.getContentResolver().query(uri, null, null, null,
                    sortOrder);

            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    String name = cursor.getString(cursor.getColumnIndex(
                            "name"));
                    boolean isConfident = cursor.getInt(cursor.getColumnIndex(
                            "is_confident")) > 0;
                    if (isConfident) {
                        list.add(name);
                    }
                    if (DEBUG) {
                        float confidence = cursor.getFloat(cursor.getColumnIndex(
                                "confidence"));
                        RoutineLog.d(TAG, "getCarName name=" + name + " is confident " + confidence);
                    }
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return list;
    }

    /**
     * Same precedence as getCarName, applied to Bluetooth addresses; isCarContextA2dpConnected
     * compares these with the bonded devices.
     */
    public ArrayList<String> getCarBtAddress() {
        ArrayList<String> list = getCarBtAddressFromAccount();
        if (!ArrayUtils.isEmpty(list)) {
            return list;
        }

        Cursor cursor = null;
        try {
            Uri uri = PlacePatternContract.Car.CONTENT_URI;
            String sortOrder = "confidence DESC ";
            cursor = mContext.getContentResolver().query(uri, null, null, null,
                    sortOrder);

            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    String address = cursor.getString(cursor.getColumnIndex(
                            "address"));
                    boolean isConfident = cursor.getInt(cursor.getColumnIndex(
                            "is_confident")) > 0;
                    if (isConfident) {
                        list.add(address);
                    }
                    if (DEBUG) {
                        float confidence = cursor.getFloat(cursor.getColumnIndex(
                                "confidence"));
                        RoutineLog.d(TAG, "getCarBtAddress address=" + address + " is confident " + confidence);
                    }
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return list;
    }

    /**
     * Asks for one app only, since a single result is enough to count as ready. In debug builds
     * the demo-setting fallback in AppPrefManager can also make this true.
     */
    public boolean isReadyTPOFavoriteApps() {
        if (ArrayUtils.isEmpty(getFavoriteAppsAllTPO(1))) {
            RoutineLog.d(TAG, "isReadyTPOFavoriteApps: not ready yet");
            return false;
        } else {
            RoutineLog.d(TAG, "isReadyTPOFavoriteApps: ready");
            return true;
        }
    }

    /**
     * Evaluates each TPOLists entry, keys the result by its tag name as a "true" or "false"
     * string, and persists the whole map, replacing the previous stored value.
     */
    public void updateValidTpoMap() {
        HashMap<String, String> validMap = new HashMap<>();

        for (String item : TPOLists) {
            validMap.put(RuneStoneUtils.getTagNameByTPO(item), String.valueOf(isValidTPO(item)));
        }

        setValidTPOMap(validMap);
    }

    /**
     * Writes each entry as key;value; and then drops the final delimiter, so {a=true, b=false}
     * becomes "a;true;b;false". Entry order follows HashMap iteration and is not fixed.
     */
    public void setValidTPOMap(HashMap<String, String> validTPOMap) {
        StringBuilder sb = new StringBuilder();

        for (Map.Entry<String, String> entry : validTPOMap.entrySet()) {
            sb.append(entry.getKey()).append(DELEMETER)
                    .append(entry.getValue()).append(DELEMETER);
        }

        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        Utils.putSharedPrefsData(mContext, VALID_TAG, sb.toString());
    }

    /**
     * Reads the stored string back in key/value pairs: "a;true;b;false" gives {a=true, b=false}. A
     * missing or empty value gives an empty map. Boolean.valueOf turns anything other than "true"
     * (ignoring case) into false.
     */
    public HashMap<String, Boolean> getValidTPOMap() {
        HashMap<String, Boolean> validMap = new HashMap<>();
        String resultTadValue = Utils.getSharedPrefsData(mContext, VALID_TAG);

        if (resultTadValue != null && !TextUtils.isEmpty(resultTadValue)) {
            String[] list = resultTadValue.split(DELEMETER);

            for (int i = 0; i < list.length; i += 2) {
                validMap.put(list[i], Boolean.valueOf(list[i + 1]));
            }
        }

        return validMap;
    }

    /**
     * Deletes every recommend row whose source is "runestone", then removes the saved work, home
     * and school addresses.
     */
    public void clearRecommendData() {
        RoutineLog.d(TAG, "RuneStoneManager clearRecommendData");
        mContext.getContentResolver().delete(
                RawRecommendItem.CONTENT_URI,
                "recommend_source=? ",
                new String[]{"runestone"});
        removeSavedAddress();
    }

    private void removeSavedAddress() {
        String[] addressArr = new String[]{
                "runestone_time_occasion/context_work_place",
                "runestone_time_occasion/context_home_place",
                "runestone_time_occasion/context_school_place"};

        // Each tag is split on "/" and its second part is used, so the work tag removes the key
        // "context_work_place;address".
        for (int i = 0; i < addressArr.length; i++) {
            String[] list = addressArr[i].split("/");
            if(list.length == 2) {
                Utils.removeSharedPrefsData(mContext,
                        list[1] + DELEMETER + ADDRESS_TAG);
            }
        }
    }

    /**
     * Finds the first bonded device whose address is in the car address list. A matched device
     * that is not an audio sink counts as connected right away. For a connected audio-sink car,
     * the result is the stored enable flag; with no matched or connected car the result is false.
     */
    private boolean isCarContextA2dpConnected() {
        boolean isA2dpConnected;

        ArrayList<String> btAddressList = getCarBtAddress();
        BluetoothDevice connectedCarBTDevice = null;
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        Set<BluetoothDevice> btDeviceSet = bluetoothAdapter.getBondedDevices();

        if (btDeviceSet.size() > 0) {
            for (BluetoothDevice device : btDeviceSet) {
                if (btAddressList.contains(device.getAddress())) {
                    if (!BluetoothManager.isAudioSinkBtdevice(device)) {
                        RoutineLog.d(TAG, "isCarContextA2dpConnected : This device does not support a2dp");
                        return true;
                    }
                    connectedCarBTDevice = device;
                    break;
                }
            }
        }

        if (connectedCarBTDevice != null && BluetoothManager.getInstance(mContext)
                .isConnected(
                        connectedCarBTDevice.getAddress())) {
            isA2dpConnected = Boolean.parseBoolean(
                    Utils.getSharedPrefsData(mContext, "pref_key_ruenstone_car_bt_enable"));
            RoutineLog.d(TAG, "isCarContextA2dpConnected : isA2dpConnected = " + isA2dpConnected);

            // While the flag is false this call still returns false. The asynchronous A2DP check
            // may set the flag and force a re-evaluation, and that later evaluation reads the flag
            // as true.
            if (!isA2dpConnected) {
                // The anonymous listener can only capture an effectively final variable, so the
                // found device is copied here.
                BluetoothDevice finalConnectedCarBTDevice = connectedCarBTDevice;
                bluetoothAdapter.getProfileProxy(mContext, new BluetoothProfile.ServiceListener() {
                    @Override
                    public void onServiceConnected(int i, BluetoothProfile bluetoothProfile) {
                        if (i == BluetoothA2dp.A2DP) {
                            BluetoothA2dp bluetoothA2dp = (BluetoothA2dp) bluetoothProfile;
                            if (SemApiWrapper.getA2dpPriority(bluetoothA2dp, (finalConnectedCarBTDevice))
                                    <= BluetoothA2dp.PRIORITY_OFF) {
                                Utils.putSharedPrefsData(mContext,
                                        "pref_key_ruenstone_car_bt_enable",
                                        String.valueOf(true));
                                // Re-evaluate the runestone conditions after the priority check
                                RuneStoneManager.this.updateRuneStoneConditionForced();
                            }
                            // The proxy is released after every A2DP callback, whether or not the
                            // flag was set.
                            bluetoothAdapter.closeProfileProxy(BluetoothProfile.A2DP,
                                    bluetoothA2dp);
                        }
                    }

                    @Override
                    public void onServiceDisconnected(int i) {
                    }
                }, BluetoothProfile.A2DP);
            }
        } else {
            isA2dpConnected = false;
            RoutineLog.d(TAG, "isCarContextA2dpConnected : There is no connected car bt");
        }
        return isA2dpConnected;
    }

    /**
     * Maps Calendar day constants to the day names used as sleep-pattern week_type values; any
     * other value gives null.
     */
    private String getSleepPatternDayFromCalendarDay(int calendarDay) {
        String sleepPatternday;
        switch (calendarDay) {
            case Calendar.SUNDAY:
                sleepPatternday = "SUNDAY";
                break;
            case Calendar.MONDAY:
                sleepPatternday = "MONDAY";
                break;
            case Calendar.TUESDAY:
                sleepPatternday = "TUESDAY";
                break;
            case Calendar.WEDNESDAY:
                sleepPatternday = "WEDNESDAY";
                break;
            case Calendar.THURSDAY:
                sleepPatternday = "THURSDAY";
                break;
            case Calendar.FRIDAY:
                sleepPatternday = "FRIDAY";
                break;
            case Calendar.SATURDAY:
                sleepPatternday = "SATURDAY";
                break;
            default:
                sleepPatternday = null;
        }
        return sleepPatternday;
    }

    /**
     * Reads preferred-app recommendations, either across all contexts or for one context.
     */
    private static class AppPrefManager {
        /**
         * Takes up to needCount package names from the front of the recommendation cursor; a
         * needCount of 0 or less reads none. In debug builds an empty result falls back to a
         * comma-separated secure setting, and that fallback is not limited by needCount.
         */
        public static ArrayList<String> getFavoriteAppsAllTPO(Context context, int needCount) {
            RoutineLog.d(TAG, "getFavoriteAppsAllTPO");
            Cursor cursor = null;
            ArrayList<String> list = new ArrayList<>();
            try {
                cursor = context.getContentResolver().query(
                        PreferredAppsContract.Apps.RECOMMENDATION_CONTENT_URI, null,
                        null, null,
                        null);
                if (cursor != null && cursor.getCount() > 0) {
                    int oneTimeCount = Math.min(needCount, cursor.getCount());
                    cursor.moveToFirst();
                    for (int i = 0; i < oneTimeCount; i++) {
                        String pkgName = cursor
                                .getString(cursor
                                        .getColumnIndex(
                                                "package_name"));
                        list.add(pkgName);
                        cursor.moveToNext();
                    }
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

            if (list.isEmpty() && DEBUG) {
                String demoList = Settings.Secure.getString(
                        context.getContentResolver(),
                        "routine_demo_favorite_apps");
                if (!TextUtils.isEmpty(demoList)) {
                    String[] demoArr = demoList.split(",");
                    for (String demo : demoArr) {
                        list.add(demo);
                    }
                }
            }
            return list;
        }

        /**
         * Returns null for an empty tpo but an empty list when the provider has no rows. The tpo
         * is appended to the URI as a path segment, and at most needCount package names are read.
         */
        public static ArrayList<String> getFavoriteAppsOnTPO(Context context, String tpo,
                int needCount) {
            RoutineLog.d(TAG, "getFavoriteAppsOnTPO: " + tpo);
            if (TextUtils.isEmpty(tpo)) {
                return null;
            }

            ArrayList<String> list = new ArrayList<>();
            Cursor cursor = null;
            try {
                Uri uri = Uri.withAppendedPath(PreferredAppsContract.Apps.TPO_CONTEXT_CONTENT_URI,
                        tpo);
                cursor = context.getContentResolver().query(uri, null, null, null, null);
                if (cursor != null && cursor.getCount() > 0) {
                    int oneTimeCount = Math.min(needCount, cursor.getCount());
                    cursor.moveToFirst();
                    for (int i = 0; i < oneTimeCount; i++) {
                        String pkgName = cursor
                                .getString(cursor
                                        .getColumnIndex(
                                                "package_name"));
                        list.add(pkgName);
                        cursor.moveToNext();
                    }
                    cursor.close();
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return list;
        }

    }

    /**
     * Holds the notification and suggestion steps that updateState runs after it writes changes.
     */
    private static class TaskManager {
        private Context mContext;

        public TaskManager(Context context) {
            mContext = context;
        }

        /**
         * Sends a change notification with no data for the runestone_time_occasion path of the
         * condition provider, so its observers re-evaluate their conditions.
         */
        public void runImmediately() {
            mContext.getContentResolver().notifyChange(
                    Uri.parse("content://com.samsung.android.app.routines.p_preload.condition.provider/"
                            + "runestone_time_occasion"),
                    null);
        }

        /**
         * Tries each context in list order and stops at the first one for which an automatic
         * suggestion is shown. It returns false for a null or empty list or when none is shown,
         * and updateState then falls back to the preset step.
         */
        public boolean showAutoRecommend(List<String> tpoList) {
            if (DEBUG) {
                RoutineLog.d(TAG, "showAutoRecommend =" + tpoList);
            }
            if (tpoList != null && tpoList.size() > 0) {
                RecommendDisplay recommendDisplay =
                        RecommendDisplay.getInstacne(mContext);
                for (String tpo : tpoList) {
                    // ask to show suggested notification
                    if (recommendDisplay.showSuggestedNotiForAuto(tpo)) {
                        RoutineLog.d(TAG, "showAutoRecommend return true");
                        return true;
                    }
                }
            }
            return false;
        }

        /**
         * Same order and stopping rule as showAutoRecommend, but asks for preset suggestions;
         * updateState ignores its result.
         */
        public boolean showPresetRecommend(List<String> tpoList) {
            if (DEBUG) {
                RoutineLog.d(TAG, "showPresetRecommend tpoList =" + tpoList);
            }
            if (tpoList != null && tpoList.size() > 0) {
                RecommendDisplay recommendDisplay =
                        RecommendDisplay.getInstacne(mContext);
                for (String tpo : tpoList) {
                    // ask to show suggested notification
                    if (recommendDisplay.showSuggestedNotiForPreset(tpo)) {
                        RoutineLog.d(TAG, "showPresetRecommend return true");
                        return true;
                    }
                }
            }
            return false;
        }
    }
}
