/*
 * Gathers static helpers used across the routines app. The helpers keep a key/value store in the
 * app's own content provider: writes update a row and insert one only when no row changed, and
 * reads can also consume the entry. A master on/off switch pushes its state to the routine
 * manager, a dynamic settings provider, RuneStone, a receiver component and a delegated broadcast
 * registration. Device capability checks decide which action, condition and preset tags to hide.
 * Other helpers measure screens and windows, compare dotted version strings, resolve apps,
 * shortcuts and home components, and export provider rows as JSON arrays. The only shared state is
 * a few static caches, each filled on first use or by an explicit check call: display heights per
 * density, the icon tray and icon theme flags, and the persona flag.
 */
package com.samsung.android.app.routines.util;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.app.UiModeManager;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.SemSystemProperties;
import android.os.SystemProperties;
import android.os.UserHandle;
import android.os.Vibrator;
import android.provider.Settings;
import androidx.annotation.NonNull;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ExpandableListView;
import android.widget.Space;
import android.widget.Toast;

import com.android.internal.util.ArrayUtils;
import com.samsung.android.app.SemExecutableManager;
import com.samsung.android.app.locationsetting.common.utils.PackageUtil;
import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.core.manager.Routine;
import com.samsung.android.app.routines.core.manager.RoutineAction;
import com.samsung.android.app.routines.core.manager.RoutineCondition;
import com.samsung.android.app.routines.core.manager.RoutineManager;
import com.samsung.android.app.routines.core.provider.RawActionInstance;
import com.samsung.android.app.routines.core.provider.RawConditionInstance;
import com.samsung.android.app.routines.core.provider.RawRoutine;
import com.samsung.android.app.routines.core.provider.RoutineContentProvider;
import com.samsung.android.app.routines.core.service.RoutineService;
import com.samsung.android.app.routines.p_preload.actions.SepPreloadUPSMAction;
import com.samsung.android.app.routines.p_preload.actions.welnetix.QuickCommandUtils;
import com.samsung.android.app.routines.p_preload.actions.welnetix.SepPreloadWelnetixQuickCommand;
import com.samsung.android.app.routines.preloadproviders.system.actions.trustlock.SepRoutineTrustAgentService;
import com.samsung.android.app.routines.p_preload.conditions.location.RoutinePluginLocationConditionProvider;
import com.samsung.android.app.routines.reflection.ReflectionContainer;
import com.samsung.android.app.routines.reflection.app.RefSemExecutableManager;
import com.samsung.android.app.routines.reflection.app.RefSemWallpaperColors;
import com.samsung.android.app.routines.reflection.app.RefSemWallpaperColorsItem;
import com.samsung.android.app.routines.reflection.app.RefShortcutQuery;
import com.samsung.android.app.routines.reflection.app.RefWallpaperManager;
import com.samsung.android.app.routines.reflection.service.RefPackageManager;
import com.samsung.android.app.routines.reflection.view.IWindowManagerReflection;
import com.samsung.android.app.routines.reflection.view.IWindowManagerStubReflection;
import com.samsung.android.app.routines.runestone.RuneStoneManager;
import com.samsung.android.app.routines.domainmodel.receiver.RuneStoneReceiver;
import com.samsung.android.app.routines.domainmodel.dynamicsettings.RoutineDynamicSettingProvider;
import com.samsung.android.app.routines.widget.RoundedCornerRelativeLayout;
import com.samsung.android.feature.SemFloatingFeature;
import com.samsung.android.graphics.spr.SemPathRenderingDrawable;
import com.samsung.android.knox.SemPersonaManager;
import com.samsung.android.sepunion.SemEventDelegationManager;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.samsung.android.app.routines.platform.SemApiWrapper;
import com.samsung.android.app.routines.platform.ViewShapes;

public class Utils {
    private static final String TAG = Utils.class.getSimpleName();
    /**
     * Component checked by isAppIconVisibleByPM; it is a different component from the ...Dummy
     * alias that setEnableRoutineHomeIcon and setEnableRoutineHomeIconIfNecessary switch on and
     * off.
     */
    private static final String CLASS_LAUNCH_MAIN_ACTIVITY = "com.samsung.android.app.routines.settings.RoutineLaunchActivity";
    /**
     * Boundary version for isIndexIssueSamsungLauncher: an installed launcher whose version name
     * compares at or below this value is reported as affected.
     */
    private static final String VERSION_NAME_LAUNCHER_INDEX_ISSUE_FIXED = "10.0.25.3";

    /**
     * get string form another package.
     *
     * @param context   context
     * @param pkgName   the package of resource it want to get.
     * @param stringRes the resource ID.
     * @return the string, or "" if not found.
     */
    public static String getStringFromAnotherPackage(Context context, String pkgName, int stringRes) {

        String str = "";

        try {
            // The own package reads through the context directly. Any other package has its
            // resources loaded via the package manager, which throws NameNotFoundException when
            // that package isn't installed; both failures leave str as "".
            if (context.getPackageName().equals(pkgName)) {
                str = context.getString(stringRes);
            } else {
                PackageManager mPm = context.getPackageManager();
                Resources res = mPm.getResourcesForApplication(pkgName);
                str = res.getString(stringRes);
            }
        } catch (PackageManager.NameNotFoundException e1) {
            RoutineLog.d(TAG, "getStringFromAnotherPackage: can not found pkg=" + pkgName);
        } catch (Resources.NotFoundException e2) {
            RoutineLog.d(TAG, "getStringFromAnotherPackage: can not found res=" + pkgName + stringRes);
        }

        return str;
    }

    /**
     * get drawable from another package.
     *
     * @param context   context
     * @param pkgName   the package of resource it want to get.
     * @param resId     the resource ID.
     * @return the drawable, or null if not found.
     */
    public static Drawable getDrawableFromAnotherPackage(Context context, String pkgName, int resId) {
        Drawable img = null;

        try {
            // Same split as getStringFromAnotherPackage; the null theme passed to getDrawable
            // loads the drawable without applying any theme attributes.
            if (context.getPackageName().equals(pkgName)) {
                img = context.getDrawable(resId);
            } else {
                PackageManager mPm = context.getPackageManager();
                Resources res = mPm.getResourcesForApplication(pkgName);
                img = res.getDrawable(resId, null);
            }
        } catch (PackageManager.NameNotFoundException e1) {
            RoutineLog.d(TAG, "getDrawableFromAnotherPackage: cat not found pkg=" + pkgName);
        } catch (Resources.NotFoundException e2) {
            RoutineLog.d(TAG, "getDrawableFromAnotherPackage: cat not found res=" + pkgName + resId);
        }

        return img;
    }

    /**
     * make component.
     *
     * @param packageName   package name
     * @param className     class name
     * @return the return value is ComponentName. if cannot make ComponentName, the return is null.
     * Note - make ComponentName for given Package name + Class name
     */
    public static ComponentName makeComponent(String packageName, String className) {
        String componentInfo = className;

        if (componentInfo == null || componentInfo.isEmpty()) {
            RoutineLog.d(TAG, "makeComponent: invalid class info");
            return null;
        }

        // A class value that already contains "/" is taken as a flattened "package/class" string
        // and packageName is ignored. Otherwise the two are joined, so ("com.x", ".Main") becomes
        // "com.x/.Main", and unflattenFromString expands the leading dot to com.x.Main.
        if (!componentInfo.contains("/")) {
            if (packageName == null || packageName.isEmpty()) {
                RoutineLog.d(TAG, "makeComponent: invalid package info");
                return null;
            }
            componentInfo = packageName + "/" + componentInfo;
        }
        // to make component
        return ComponentName.unflattenFromString(componentInfo);
    }

    /**
     * parse a integer value.
     *
     * @param str   the value to be parsed.
     * @param def   default value
     * @return the value, or default value if does not match interger type.
     */
    public static int parseInt(String str, int def) {
        // A null, non-numeric or out-of-range str makes Integer.parseInt throw
        // NumberFormatException, so def comes back: parseInt("12a", 5) is 5,
        // parseInt("2147483648", 5) is 5, parseInt("-3", 5) is -3.
        int value = def;
        try {
            value = Integer.parseInt(str);
        } catch (NumberFormatException e) {
            RoutineLog.d(TAG, "parseInteger: error " + str);
        }
        return value;
    }

    /**
     * parse the long value.
     *
     * @param str   the value to be parsed.
     * @param def   default value
     * @return the value, or default value if does not match long type.
     */
    public static long parseLong(String str, long def) {
        // Same rule as parseInt for long values: null, malformed or overflowing text yields def
        // and only logs.
        long value = def;

        try {
            value = Long.parseLong(str);
        } catch (NumberFormatException e) {
            RoutineLog.d(TAG, "parseLong: error " + str);
        }
        return value;
    }

    /**
     * put secure setting.
     *
     * @param context   context object
     * @param key       the name of the setting to retrieve
     * @param value     particular settings value
     */
    public static void putSecureSettingInt(Context context, String key, int value) {
        // A null or empty key skips the write with only a log, so no exception reaches the caller.
        if (TextUtils.isEmpty(key)) {
            RoutineLog.d(TAG, "putSecureSettingInt - key is null.");
            return;
        }

        Settings.Secure.putInt(context.getContentResolver(), key, value);
    }

    /**
     * get secure setting.
     *
     * @param context   context object
     * @param key       the name of the setting to retrieve
     * @param def       default value
     */
    public static int getSecureSettingInt(Context context, String key, int def) {
        // Settings.Secure.getInt returns def when the key is absent or its stored value isn't an
        // integer.
        return Settings.Secure.getInt(context.getContentResolver(), key, def);
    }

    /**
     * put shared preference data.
     *
     * @param context
     * @param key
     * @param value
     */
    public static void putSharedPrefsData(Context context, String key, String value) {
        // Values are logged only when Constants.DEBUG is set; otherwise just the key appears in
        // the log.
        if (Constants.DEBUG) {
            RoutineLog.d(TAG, "putSharedPrefsData() key=" + key + ", data=" + value);
        } else {
            RoutineLog.d(TAG, "putSharedPrefsData() key=" + key);
        }

        if (context == null) {
            RoutineLog.d(TAG, "putSharedPrefsData: context null");
            return;
        }

        // Each entry is one row with a key column and a value column in the routine provider's
        // preference table.
        ContentValues cv = new ContentValues();
        cv.put("key", key);
        cv.put("value", value);

        ContentResolver contentResolver = context.getContentResolver();

        String selection = "key=? ";
        String[] selectionArgs = {key};

        // Upsert: the row whose key matches is updated first, and a new row is inserted only when
        // the update touched none, so repeated puts for one key don't pile up rows.
        Uri uri = Uri.parse("content://com.samsung.android.app.routines.routineprovider/preference/" + key);
        int count = contentResolver.update(uri, cv, selection, selectionArgs);

        if (count == 0) {
            contentResolver.insert(uri, cv);
        }
    }

    /**
     * remove shared preference data.
     *
     * @param context
     * @param key
     */
    public static String removeSharedPrefsData(Context context, String key) {
        // Reads the value and then deletes every row with that key, so the value is consumed: a
        // second call for the same key returns null.
        RoutineLog.d(TAG, "removeSharedPrefsData() key=" + key);
        String value = null;

        if (context == null) {
            RoutineLog.d(TAG, "removeSharedPrefsData: context null");
            return null;
        }

        ContentResolver contentResolver = context.getContentResolver();

        String selection = "key=? ";
        String[] selectionArgs = {key};

        Cursor cursor = null;
        try {
            cursor = contentResolver.query(RoutineContentProvider.PREFENCE_URI, null, selection, selectionArgs, null);
            // Only the first matching row's value is returned, while the delete removes all rows
            // carrying the key.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                value = cursor.getString(cursor.getColumnIndex("value"));
                contentResolver.delete(RoutineContentProvider.PREFENCE_URI, selection, selectionArgs);
            }
        } finally {
            // Closing in finally releases the cursor even when the query or delete throws.
            if (cursor != null) {
                cursor.close();
            }
        }

        return value;
    }

    /**
     * get shared preference data.
     *
     * @param context
     * @param key
     */
    public static String getSharedPrefsData(Context context, String key) {
        // Same query as removeSharedPrefsData without the delete; null means no row exists, not an
        // empty value.
        String value = null;

        if (context == null) {
            RoutineLog.d(TAG, "getSharedPrefsData: context null");
            return null;
        }

        ContentResolver contentResolver = context.getContentResolver();

        String selection = "key=? ";
        String[] selectionArgs = {key};

        Cursor cursor = null;
        try {
            cursor = contentResolver.query(RoutineContentProvider.PREFENCE_URI, null, selection, selectionArgs, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                value = cursor.getString(cursor.getColumnIndex("value"));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return value;
    }

    /**
     * get Previous Data which stored as string form.
     *
     * @param context   context
     * @param key       data key
     */
    public static ArrayList<String> getPrevData(Context context, String key) {

        // The stored entry is removed as it is read, so previous data can be fetched once; later
        // calls get an empty list.
        String prev = removeSharedPrefsData(context, key);

        ArrayList<String> list = new ArrayList<>();

        if (prev != null) {
            // convert a string form to a ArrayList
            try {
                // Expects a JSON array string: ["3","7"] yields the list "3", "7". Malformed text
                // throws in the constructor, leaving the list empty while the stored entry is
                // already deleted.
                JSONArray jsonArray = new JSONArray(prev);
                for (int i = 0; i < jsonArray.length(); i++) {
                    list.add(jsonArray.optString(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        RoutineLog.d(TAG, "getPrevData() list=" + list.toString());
        return list;
    }
    /**
     * set routine service.
     *
     * @param context  context
     * @param enabled
     */
    public static void setRoutineEnable(Context context, boolean enabled) {
        RoutineLog.d(TAG, "setRoutineEnable() value=" + enabled);

        // Reads with default -1 so that a never-written setting matches neither early-return case
        // and the first call always runs the full sequence.
        int isEnabled = Utils.getSecureSettingInt(context, "settings_secure_routine_enabled", -1);
        // The requested state is already stored: every side effect below is skipped.
        if ((enabled && isEnabled == 1) || (!enabled && isEnabled == 0)) {
            return;
        }

        // The secure setting is written first, then each dependent part follows it: routine
        // service, settings menu data, RuneStone data, the receiver component, the delegated theme
        // broadcast, and finally a history entry.
        Utils.putSecureSettingInt(context, "settings_secure_routine_enabled", enabled ? 1 : 0);
        RoutineManager.getInstance(context).updateRoutineServiceEnable(enabled);

        // Calls the dynamic settings provider's "updateMenuData" method with the new state as the
        // string "true" or "false".
        context.getContentResolver().call(RoutineDynamicSettingProvider.DYNAMIC_SETTING_URI, "updateMenuData",
                Boolean.toString(enabled), null);

        // Turning off clears recommendation data; turning on asks RuneStone to update its state
        // with a null argument.
        if (!enabled) {
            RuneStoneManager.getInstance(context).clearRecommendData();
        } else {
            RuneStoneManager.getInstance(context).updateState(null);
        }

        // DONT_KILL_APP keeps this process running while its own receiver component is switched.
        ComponentName componentName = new ComponentName(context, RuneStoneReceiver.class);
        context.getPackageManager().setComponentEnabledSetting(componentName,
               enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);

        if (enabled) {
            Utils.registerDelegateReceiver(context);
        } else {
            Utils.unregisterDelegateReceiver(context);
        }

        // Logs the switch in routine history with id -1 and text such as "[MasterSwitch](true)".
        RoutineManager.getInstance(context).updateRoutineHistory(-1,
                new StringBuffer("[MasterSwitch]").append("(").append(enabled).append(")").toString(), enabled);
    }

    /**
     * Must build the same filter and PendingIntent as registerDelegateReceiver (request code
     * 10002, the same action and target service). PendingIntent.getService hands back a matching
     * token only when request code and intent agree, so the two methods have to stay in step.
     */
    public static void unregisterDelegateReceiver(Context context) {
        SemEventDelegationManager sem = (SemEventDelegationManager) SemApiWrapper.getSystemService(context, "semeventdelegator");

        IntentFilter intentfilter = new IntentFilter();
        intentfilter.addAction("com.samsung.android.theme.themecenter.THEME_APPLY");

        Intent intent = new Intent("com.samsung.android.theme.themecenter.THEME_APPLY");
        intent.setClass(context, RoutineService.class);

        PendingIntent pi = PendingIntent.getService(context, 10002, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        sem.unregisterIntentFilter(intentfilter, pi);
    }

    /**
     * Routes the theme-apply broadcast to RoutineService through the event delegation system
     * service; FLAG_UPDATE_CURRENT reuses any existing token for this request code and intent
     * instead of creating a second one.
     */
    public static void registerDelegateReceiver(Context context) {
        SemEventDelegationManager sem = (SemEventDelegationManager) SemApiWrapper.getSystemService(context, "semeventdelegator");

        IntentFilter intentfilter = new IntentFilter();
        intentfilter.addAction("com.samsung.android.theme.themecenter.THEME_APPLY");

        Intent intent = new Intent("com.samsung.android.theme.themecenter.THEME_APPLY");
        intent.setClass(context, RoutineService.class);

        PendingIntent pi = PendingIntent.getService(context, 10002, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        sem.registerIntentFilter(intentfilter, pi);
    }

    /**
     * clear preference that is expired.
     *
     * @param context   context
     */
    public static void clearExpiredPref(Context context) {
        // Drops three stored condition states and the stored geofence data, then sets the trust
        // flag to false before sendGrantTrust, so the state sent is the revoked one.
        RoutineLog.d(TAG, "clearExpiredPref");
        removeSharedPrefsData(context, "pref_key_specify_bt_address");
        removeSharedPrefsData(context, "pref_key_wired_headset_connected");
        removeSharedPrefsData(context, "pref_key_receive_call");
        new RoutinePluginLocationConditionProvider().clearGeofenceInfo(context);
        SepRoutineTrustAgentService.setShouldGrantTrust(context, false);
        SepRoutineTrustAgentService.sendGrantTrust(context);
    }

    /**
     * Enable/disable Routine Home Icon.
     *
     * @param context   context
     * @param enable
     * enable/disable RoutineLaunchActivityIcon through PackageManager
     */
    public static void setEnableRoutineHomeIcon(Context context, boolean enable) {

        // Toggles the ...Dummy launcher alias, not CLASS_LAUNCH_MAIN_ACTIVITY; DONT_KILL_APP keeps
        // the app alive through the change.
        ComponentName componentName = new ComponentName(context, "com.samsung.android.app.routines.settings.RoutineLaunchActivityDummy");

        context.getPackageManager().setComponentEnabledSetting(componentName,
                enable ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }

    /**
     * enable RoutineLaunchActivityIcon according to db value
     *
     * @param context   context
     */
    public static void setEnableRoutineHomeIconIfNecessary(Context context) {
        // Only the exact stored string "true" counts; a missing entry, "false" or anything else
        // leaves the icon alone. The package manager is asked only after that check, and any state
        // other than ENABLED, DEFAULT included, leads to the enable call.
        String add_icon_app_screen = Utils.getSharedPrefsData(context, "add_icon_app_screen");
        // if enable routine icon setting is on and currently routine icon is disabled, enable routine App Icon
        if (TextUtils.isEmpty(add_icon_app_screen) == false && add_icon_app_screen.equals("true") && PackageManager.COMPONENT_ENABLED_STATE_ENABLED != context
                .getPackageManager().getComponentEnabledSetting(new ComponentName(context, "com.samsung.android.app.routines.settings.RoutineLaunchActivityDummy"))) {
            setEnableRoutineHomeIcon(context, true);
        }
    }

    /**
     * This reads the key with default 1, while setRoutineEnable reads it with -1, so an unset key
     * counts as enabled here.
     */
    public static boolean isRoutineServiceEnable(Context context) {
        // by default, routine service is enabled
        return Utils.getSecureSettingInt(context, "settings_secure_routine_enabled", 1) == 1;
    }


    /**
     * On enable, the ids saved under routine_priv_settings are consumed through getPrevData and
     * each routine still found is re-enabled. Every saved entry must be an integer string, because
     * Integer.parseInt throws otherwise. On disable, every routine from getRoutineList is switched
     * off and saved one at a time.
     */
    public static void updateRoutineList(Context context, boolean enabled) {
        RoutineManager rManager = RoutineManager.getInstance(context);
        if (enabled) {
            ArrayList<String> prevData = Utils.getPrevData(context, "routine_priv_settings");
            Iterator iterator = prevData.iterator();
            while (iterator.hasNext()) {
                String s = (String) iterator.next();
                Routine tempRoutine = rManager.getRoutineById(Integer.parseInt(s));
                if (tempRoutine != null) {
                    tempRoutine.setEnable(true);
                    rManager.update(tempRoutine);
                }
            }
        } else {
            List<Routine> routineList = RoutineManager.getRoutineList(context, false, true);
            Iterator iterator = routineList.iterator();
            while (iterator.hasNext()) {
                Routine tempRoutine = (Routine) iterator.next();
                tempRoutine.setEnable(false);
                rManager.update(tempRoutine);
            }
        }
    }

    /**
     * A null context gives false; a network that is still connecting counts as available, not only
     * a connected one.
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean isAvailable = false;
        if (context == null) {
            return isAvailable;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info != null && info.isConnectedOrConnecting()) {
            isAvailable = true;
        }
        return isAvailable;
    }

    /**
     * Returns the process name of the first entry from getRunningAppProcesses, or "" when that
     * list is null.
     */
    public static String getTopActivityPackageName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfoList = am.getRunningAppProcesses();
        if (runningAppProcessInfoList != null && runningAppProcessInfoList.get(0) != null) {
            return runningAppProcessInfoList.get(0).processName;
        }
        return "";
    }

    /**
     * Returns the first launcher activity as "package/class", the flattened form makeComponent
     * accepts; null when the package has no launcher activity.
     */
    public static String getLaunchComponent(Context context, String packageName) {
        final PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN,null);
            intent.setPackage(packageName);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
            
        List<ResolveInfo> ris = pm.queryIntentActivities(intent, 0);
        if (ris != null && ris.size() > 0) {
            return packageName + "/" + ris.get(0).activityInfo.name;
        } else {
            return null;
        }
    }

    /**
     * Stores the value as a decimal string, e.g. 1 becomes "1"; both readers below also accept
     * "true" and "false".
     */
    public static void setRoutineToggleState(Context context, int routineId, int toggleValue) {
        putSharedPrefsData(context, "routine_toggle_shared_prefs_" + routineId, String.valueOf(toggleValue));
    }

    public static void clearPrefRoutineToggleOnOff(Context context, int routineId) {
        removeSharedPrefsData(context, "routine_toggle_shared_prefs_" + routineId);
    }

    /**
     * Decodes the stored value: "false" gives 0, "true" gives 1, a number such as "2" gives 2, and
     * a missing or unparsable value gives -1.
     */
    public static int getRoutineToggleState(Context context, int routineId) {
        String value = getSharedPrefsData(context, "routine_toggle_shared_prefs_" + routineId);
        RoutineLog.d(TAG, "getRoutineToggleState: " + routineId + " " + value);

        int type = -1;
        if (value != null) {
            switch (value) {
                case "false":
                    // toggle state stored as a boolean string
                    type = 0;
                    break;
                case "true":
                    type = 1;
                    break;
                default:
                    try {
                        type = Integer.parseInt(value);
                    } catch (NumberFormatException e) {
                        type = -1;
                    }
                    break;
            }
        }
        return type;
    }

    /**
     * Only "true" or text that parses to exactly 1 reads as on. "0", "2", garbage and a missing
     * entry are all off, even though getRoutineToggleState would return 2 for "2".
     */
    public static boolean isRoutineToggleOn(Context context, int routineId) {
        String value = getSharedPrefsData(context, "routine_toggle_shared_prefs_" + routineId);
        RoutineLog.d(TAG, "isRoutineToggleOn: " + routineId + " " + value);

        boolean isRoutineToggleOn = false;
        if (value != null) {
            switch (value) {
                case "false":
                    // toggle state stored as a boolean string
                    isRoutineToggleOn = false;
                    break;
                case "true":
                    isRoutineToggleOn = true;
                    break;
                default:
                    // toggle state stored as an integer
                    try {
                        isRoutineToggleOn = (Integer.parseInt(value) == 1);
                    } catch (NumberFormatException e) {
                        isRoutineToggleOn = false;
                    }
                    break;
            }
        }
        return isRoutineToggleOn;
    }

    /**
     * The feature string defaults to "", so a device without the entry reports no support.
     */
    public static boolean isSupportAod() {
        return SemFloatingFeature.getInstance().getString("SEC_FLOATING_FEATURE_FRAMEWORK_CONFIG_AOD_ITEM", "")
                .contains("aodversion");
    }

    public static boolean isSupportWelnetix() {
        String feature = "SEC_FLOATING_FEATURE_COMMON_SUPPORT_WELNETIX";
        return SemFloatingFeature.getInstance().getBoolean(feature, false);
    }

    /**
     * When several rows come back, the last row's value decides. A null cursor, an empty result or
     * any exception gives false.
     */
    public static boolean isWelnetixVoiceEnrolled(Context context) {
        boolean isEnrolled = false;

        Uri uri = Uri.parse("content://com.samsung.android.voicewakeup.setting.provider/isMyVoiceEnrolled");
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, null, null, null, null);
            if ((cursor != null) && (cursor.getCount() > 0)) {
                while (cursor.moveToNext()) {
                    isEnrolled = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("isMyVoiceEnrolled")));
                }
            }
        } catch (Exception e) {
            RoutineLog.d(TAG, "isWelnetixVoiceEnrolled: can not get setting value");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return isEnrolled;
    }

    /**
     * Edge lighting counts as supported on every device that isn't a tablet.
     */
    public static boolean isSupportEdgeLighting() {
        return !Utils.isTabletModel();
    }

    /**
     * Matches "tablet" anywhere in the property, so a value like "tablet,nosdcard" counts; a null
     * property is not a tablet.
     */
    public static boolean isTabletModel() {
        String characteristics = SemSystemProperties.get("ro.build.characteristics");
        if (characteristics != null && characteristics.contains("tablet")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Supported when the dynamic resolution feature string is non-empty.
     */
    public static boolean isSupportScreenResolution() {
        String feature = "SEC_FLOATING_FEATURE_COMMON_CONFIG_DYN_RESOLUTION_CONTROL";
        String dynRes = SemFloatingFeature.getInstance().getString(feature);
        return (!dynRes.isEmpty());
    }

    /**
     * Collects preset recommendation tags to hide on this device. The checks are independent, so
     * several can add tags; a tablet alone adds six.
     */
    public static ArrayList<String> getUnsupportedRecommendTags(Context context) {
        ArrayList<String> tags = new ArrayList<>();
        if (!isSupportAod()) {
            tags.add("preset_aod_on_charging");
        }

        if (isTabletModel()) {
            tags.add("wake_up");
            tags.add("get_to_work");
            tags.add("home");
            tags.add("go_to_bed");
            tags.add("batter_saving_at_sleeping");
            tags.add("drive");
        }

        if (isWifiOnly(context)) {
            tags.add("preset_arriving_at_school");
        }

        // Needs both SEP platform 110100 or newer and dex mode support; failing either one hides
        // the preset.
        if (!isSupportSEPVersion(context, 110100) || !Feature.isSupportDexMode()) {
            tags.add("preset_samsung_dex");
        }

        // The air command preset depends on that package having registered its
        // aircommand_open_with_pen action with the routine manager.
        if (!isExistAction(context, "com.samsung.android.service.aircommand", "aircommand_open_with_pen")) {
            tags.add("preset_aircommand");
        }
        return tags;
    }

    /**
     * Invalid arguments are logged and return false without any query. Otherwise the result is
     * true when the routine manager knows at least one action for the package and tag.
     */
    public static boolean isExistAction(Context context, String packageName, String actionTag) {
        if (context == null || TextUtils.isEmpty(packageName) || TextUtils.isEmpty(actionTag)) {
            RoutineLog.d(TAG, "isExistAction, c : " + context + ", p : " + packageName + ", a : " + actionTag);
            return false;
        }

        List<RoutineAction> actions = RoutineManager.getInstance(context).getAction(packageName, actionTag);
        return (actions != null && actions.size()  > 0) ? true : false;
    }

    /**
     * Answers for one tag what getUnsupportActionTags computes for all of them. The list also
     * applies runtime checks this switch lacks, such as voice enrollment, a secure keyguard, SIM
     * state and easy mode. Unknown tags count as supported.
     */
    public static boolean isUnsupportActionByModel(Context context, String actionTag) {
        if (TextUtils.isEmpty(actionTag)) {
            RoutineLog.d(TAG, "isUnsupportActionByModel: actionTag is empty");
            return false;
        }

        switch (actionTag) {
            case "welnetix_voice_wake_up_on":
                return !Utils.isSupportWelnetix();
            case "welnetix_quick_command":
                return !SepPreloadWelnetixQuickCommand.isQuickCommandApiSupported(context);
            case "nfc_on":
                return !Utils.isSupportNFC(context);
            case "quick_decline_message":
            case "dialing_keypad_tones":
                return !Utils.isVoiceCapable(context);
            case "mobile_data_on":
            case "gps_on":
            case "hotspot_on":
                return Utils.isWifiOnly(context);
            case "screen_resolution":
                return !Utils.isSupportScreenResolution();
            case "vibration":
                // A supported vibration type of 0 makes the vibration action unsupported.
                Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                return SemApiWrapper.getSupportedVibrationType(vibrator) == 0 ? true : false;
            case "keyboard_vibration":
                Vibrator vibrator1 = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                return !SemApiWrapper.isHapticSupported(vibrator1);
            case "color_adjustment":
                return !Utils.isSupportColorAdjustment(context);
            case "blue_light_filter_on":
                // Hidden only when there is no hardware filter and the reading mode is neither 0
                // nor 1. getBLFReadingMode returns -1 on failure, so no hardware bit with mode -1
                // means unsupported, while mode 0 keeps the action.
                return !Utils.isSupportHWBlueLightFilter() && Utils.getBLFReadingMode() != 0 && Utils.getBLFReadingMode() != 1;
            case "aod_on":
                return !Utils.isSupportAod();
            case "upsm_on":
                return !SepPreloadUPSMAction.isPSMApiSupported(context);
            case "multi_window_tray":
                return !Feature.isFoldableDevice();
            case "flash":
                // Unsupported when no camera reports a flash unit.
                return getFlashLightEnableCamera(context) == null ? true : false;
                case "run_a_scene":
                    return !SmartThingsUtils.isSupportSmartThingsAction(context);
            case "edge_lighting":
                return !Feature.isSupportBasicEffect();
            case "instant_session":
                // Uses the same SEP threshold of 110100 that getUnsupportActionTags applies to
                // this tag.
                return !isSupportSEPVersion(context, 110100);
            default:
                return false;
        }
    }

    /**
     * A tag can be added more than once: a Wi-Fi-only device without a SIM gets hotspot_on and
     * mobile_data_on twice, and other SEP and SIM checks repeat tags too. removeUnsupportedAction
     * copes, since it removes every equal tag on each pass.
     */
    public static ArrayList<String> getUnsupportActionTags(Context context) {
        ArrayList<String> tags = new ArrayList<>();

        // Unlike the per-tag switch, voice wake-up also requires an enrolled voice, and the quick
        // command also requires provisioning to be complete.
        if (!Utils.isSupportWelnetix() || !Utils.isWelnetixVoiceEnrolled(context)) {
            tags.add("welnetix_voice_wake_up_on");
        }

        if (!SepPreloadWelnetixQuickCommand.isQuickCommandApiSupported(context) || !Utils.isSupportWelnetix()  || !QuickCommandUtils.isProvisionCompleted(context)) {
            tags.add("welnetix_quick_command");
        }

        if (!Utils.isSupportNFC(context)) {
            tags.add("nfc_on");
        }

        if (Utils.isWifiOnly(context)) {
            tags.add("gps_on");
            tags.add("hotspot_on");
            tags.add("mobile_data_on");
        }

        if (!Utils.isVoiceCapable(context)) {
            tags.add("quick_decline_message");
            tags.add("dialing_keypad_tones");
        }

        if (!Utils.isSupportScreenResolution()) {
            tags.add("screen_resolution");
        }

        // One Vibrator instance serves both vibration checks.
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (SemApiWrapper.getSupportedVibrationType(vibrator) == 0) {
            tags.add("vibration");
        }

        if (!SemApiWrapper.isHapticSupported(vibrator)) {
            tags.add("keyboard_vibration");
        }

        if (!Utils.isSupportColorAdjustment(context)) {
            tags.add("color_adjustment");
        }

        if (!Utils.isSupportHWBlueLightFilter() && Utils.getBLFReadingMode() != 0 && Utils.getBLFReadingMode() != 1) {
            tags.add("blue_light_filter_on");
        }

        if (!Utils.isSupportAod()) {
            tags.add("aod_on");
        }

        // Trust lock is offered only when the keyguard is secured.
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        if (!km.isKeyguardSecure()) {
            tags.add("trust_lock");
        }

        // Power saving mode is also hidden while AI power saving is on, not only when the API is
        // missing.
        if (!SepPreloadUPSMAction.isPSMApiSupported(context) || SepPreloadUPSMAction.isAIPowerSavingOn(context)) {
            tags.add("upsm_on");
        }

        if (!Feature.isFoldableDevice()) {
            tags.add("multi_window_tray");
        }

        if (getFlashLightEnableCamera(context) == null) {
            tags.add("flash");
        }

        // Easy mode, where easy_mode_switch reads 0, hides screen zoom.
        if (Utils.isEasyModeStatus(context.getContentResolver())) {
            tags.add("screen_zoom");
        }

        // Without a ready SIM the mobile network actions are hidden even on devices with
        // telephony.
        if (!Utils.isSimReady(context)) {
            tags.add("hotspot_on");
            tags.add("mobile_network_mode_setting");
            tags.add("mobile_data_on");
            tags.add("mobile_data_only_app");
        }

        if (!SmartThingsUtils.isSupportSmartThingsAction(context)) {
            tags.add("run_a_scene");
        }

        if (!Feature.isSupportBasicEffect()) {
            tags.add("edge_lighting");
        }

        // The sense is inverted: dolby_atmos is hidden when the package checked in
        // isSupportDolbyBySoundAlive does provide a "dolby" action.
        if (Utils.isSupportDolbyBySoundAlive(context)) {
            tags.add("dolby_atmos");
        }

        if (!Utils.isSupportSEPVersion(context, 110100)) {
            tags.add("ringer_mode");
        }

        // Needs SEP 110100 or newer, the FEATURE_MOBILE_DATA_ONLY flag, and
        // isMobileDataOnlyDisable reporting false.
        if (!Utils.isSupportSEPVersion(context, 110100) || !Feature.FEATURE_MOBILE_DATA_ONLY || Feature.isMobileDataOnlyDisable()) {
            tags.add("mobile_data_only_app");
        }

        // Needs SEP 110100 or newer and the checked package to be installed.
        if (!Utils.isSupportSEPVersion(context, 110100) || !PackageUtil.isPackageExists(context, "com.spotify.music")) {
            tags.add("spotify_playlist");
        }

        if (!Utils.isSupportSEPVersion(context, 110100)) {
            tags.add("preload_close_app");
            tags.add("mobile_network_mode_setting");
            tags.add("routine_focus_mode");
            tags.add("edge_panel");
        }

        if (!Utils.isSupportSEPVersion(context, 110100)) {
            tags.add("instant_session");
        }

        // These two tags are hidden on every device, whatever the checks above found.
        tags.add("navigation_setting");

        tags.add("dashboard_widget");

        return tags;
    }

    /**
     * check SEP Version from Build property SemApiWrapper.getSemPlatformInt().
     *
     * @param context
     * @param version
     *        SEP version to compare with
     *
     * @return true if SEP is available and its version is at least the given version.
     */
    public static boolean isSupportSEPVersion(Context context, int version) {
        // Both parts must hold. With the SEP experience system feature present, platform 110500
        // passes a 110100 check and 100500 fails it.
        return isSemAvailable(context) && SemApiWrapper.getSemPlatformInt() >= version;
    }

    private static final boolean isSemAvailable(Context context){
        /** Check if SAMSUNG Experience feature is available */
        return context.getPackageManager().hasSystemFeature("com.samsung.feature.samsung_experience_mobile");
    }

    /**
     * Dolby is supported by SoundAlive when it provides the dolby action.
     */
    private static boolean isSupportDolbyBySoundAlive(Context context) {
        // True when the routine manager lists at least one "dolby" action from that package;
        // ArrayUtils.isEmpty treats a null list as empty too.
        RoutineManager routineManager = RoutineManager.getInstance(context);
        List<RoutineAction> dolbyActions = routineManager.getAction("com.sec.android.app.soundalive", "dolby");
        if (ArrayUtils.isEmpty(dolbyActions)) {
            return false;
        }
        return true;
    }

    /**
     * Multi-SIM devices count slots whose property reads READY or LOADED, and one such slot is
     * enough. Single-SIM devices require getSimState to be SIM_STATE_READY.
     */
    public static boolean isSimReady(Context context) {
        boolean simReady = false;
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int simState = telephonyManager.getSimState();
        int numSims = getReadySimCount(context);

        RoutineLog.d(TAG, " isSimReady ? mutilSim ? " + isMultisim(context) + " readySimCount = " + numSims + " SimState =" + simState);
        if (isMultisim(context)) {
            if (numSims != 0) {
                simReady = true;
            }
        } else if (simState == TelephonyManager.SIM_STATE_READY) {
            simReady = true;
        }
        return simReady;
    }

    /**
     * More than one phone slot counts as multi-SIM.
     */
    private static boolean isMultisim(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int numPhones = telephonyManager.getPhoneCount();
        return numPhones > 1;
    }

    /**
     * Checks each slot index below getPhoneCount. A slot missing from the property defaults to
     * NOT_READY and isn't counted, so "READY,ABSENT" on two slots gives 1.
     */
    private static int getReadySimCount(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int numPhones = telephonyManager.getPhoneCount();
        String ready = "READY";
        String notReady = "NOT_READY";
        String simState = "gsm.sim.state";
        String simStateLoaded = "LOADED";
        int readySimCount = 0;
        for (int i = 0; i < numPhones; i++) {
            String state = getMSimSystemProperty(simState, i, notReady);
            if (ready.equals(state) || simStateLoaded.equals(state)) {
                readySimCount++;
            }
        }
        return readySimCount;
    }

    /**
     * Splits the comma-separated property and returns the entry at slotId, or defValue when the
     * property is empty or has no such index. "LOADED,READY" gives "READY" for slot 1 and defValue
     * for slot 2.
     */
    private static String getMSimSystemProperty(String property, int slotId, String defValue) {
        String result = null;
        String value = SystemProperties.get(property);
        String delimit = ",";
        if (value != null && value.length() > 0) {
            String[] values = value.split(delimit);
            if (slotId >= 0 && slotId < values.length && values[slotId] != null) {
                result = values[slotId];
            }
        }
        return result == null ? defValue : result;
    }

    /**
     * Color adjustment depends solely on the mDNIE hardware flag.
     */
    private static boolean isSupportColorAdjustment(Context context) {
        if (isSupportMdnie()) {
            return true;
        } else {
            return false;
        }
    }

    private static boolean isSupportMdnie() {
        String feature = "SEC_FLOATING_FEATURE_LCD_SUPPORT_MDNIE_HW";
        return SemFloatingFeature.getInstance().getBoolean(feature, false);
    }

    /**
     * Filters in place and returns the same list object, so the caller's list must support
     * removal; null passes through unchanged. The tag list is built before the null check, so the
     * device queries run even for null.
     */
    public static List <RoutineAction> removeUnsupportedAction(Context context, List<RoutineAction> actions) {
        ArrayList<String> unsupportedTags = Utils.getUnsupportActionTags(context);

        if (actions == null) {
            return actions;
        }
        for(String tag : unsupportedTags) {
            Iterator<RoutineAction> iter = actions.iterator();
            while (iter.hasNext()) {
                // Calling equals on the tag keeps a null action tag from failing, and the
                // iterator's remove keeps the traversal valid while deleting.
                if (tag != null && tag.equals(iter.next().getTag())) {
                    iter.remove();
                }
            }
        }
        return actions;
    }

    /**
     * Per-tag form of getUnsupportConditionTags. ringer_mode is in that list but not in this
     * switch, so here it reads as supported.
     */
    public static boolean isUnsupportConditionByModel(Context context, String conditionTag) {
        if (TextUtils.isEmpty(conditionTag)) {
            RoutineLog.d(TAG, "isUnsupportActionByModel: conditionTag is empty");
            return false;
        }

        switch (conditionTag) {
            case "dex_mode_on":
                return !Utils.isSupportSEPVersion(context, 110100) || !Feature.isSupportDexMode();
            case "plugin_gps_location":
                return Utils.isWifiOnly(context);
            case "runestone_time_occasion/context_wake_up":
            case "runestone_time_occasion/context_home_place":
            case "runestone_time_occasion/context_work_place":
            case "runestone_time_occasion/context_foreign_country_place":
            case "runestone_time_occasion/context_before_bed_time":
            case "runestone_time_occasion/context_probably_asleep":
            case "runestone_time_occasion/context_car_place":
                return Utils.isTabletModel();
            case "calling":
                return !isVoiceCapable(context);
            default:
                return false;
        }
    }

    public static ArrayList<String> getUnsupportConditionTags(Context context) {
        ArrayList<String> tags = new ArrayList<>();

        if (Utils.isTabletModel()) {
            tags.add("runestone_time_occasion/context_wake_up");
            tags.add("runestone_time_occasion/context_work_place");
            tags.add("runestone_time_occasion/context_home_place");
            tags.add("runestone_time_occasion/context_before_bed_time");
            tags.add("runestone_time_occasion/context_probably_asleep");
            tags.add("runestone_time_occasion/context_car_place");
            tags.add("runestone_time_occasion/context_foreign_country_place");
        }

        if (Utils.isWifiOnly(context)) {
            tags.add("plugin_gps_location");
        }

        if (!Utils.isVoiceCapable(context)) {
            tags.add("calling");
        }

        // Ringer mode as a condition needs SEP 110100 or newer, the same threshold used for the
        // action tag.
        if (!Utils.isSupportSEPVersion(context, 110100)) {
            tags.add("ringer_mode");
        }

        if (!Utils.isSupportSEPVersion(context, 110100) || !Feature.isSupportDexMode()) {
            tags.add("dex_mode_on");
        }


        return tags;
    }

    /**
     * Same in-place filtering and null handling as removeUnsupportedAction, but in one pass with a
     * contains lookup per condition.
     */
    public static List<RoutineCondition> removeUnsupportedCondition(Context context, List<RoutineCondition> conditions) {
        ArrayList<String> unsupportedTags = Utils.getUnsupportConditionTags(context);

        if (conditions == null) {
            return conditions;
        }

        Iterator<RoutineCondition> iter = conditions.iterator();
        while (iter.hasNext()) {
            // contains compares with equals, so a null condition tag never matches any listed tag.
            if (unsupportedTags.contains(iter.next().getTag())) {
                iter.remove();
            }
        }
        return conditions;
    }

    /**
     * An empty MCC is not "460", so a device without a usable SIM operator counts as supporting
     * the API.
     */
    public static boolean isSupportGoogleApi(Context context) {
        String mcc = getMcc(context);
        return !isChinaModel(mcc);
    }

    /**
     * Requires the checked package with versionCode at least 170001000. An older install logs its
     * version and falls through to false; a missing package logs and returns false.
     */
    public static boolean isEnabledContactUs(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo("com.samsung.android.voc", PackageManager.GET_ACTIVITIES);
            if (packageInfo.versionCode >= 170001000L) {
                return true;
            } else {
                RoutineLog.e(TAG, "SamsungMembers version = " + packageInfo.versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            RoutineLog.d(TAG, "SamsungMembers not enabled");
        }
        return false;
    }

    /**
     * Exact string match; a null or empty mcc gives false.
     */
    public static boolean isChinaModel(String mcc) {
        return "460".equals(mcc);
    }

    /**
     * Takes the first three characters of the SIM operator code, e.g. "12345" gives "123". An
     * operator string of three characters or fewer gives "".
     */
    public static String getMcc(Context context) {
        String mcc = "";
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String netOperator = telephonyManager.getSimOperator();
        if (netOperator != null && netOperator.length() > 3) {
            mcc = netOperator.substring(0, 3);
        }
        return mcc;
    }

    /**
     * Each label gets the prefix " -   " so it reads as a bullet line; the order is fixed.
     */
    public static ArrayList<String> getTrustConditionLabels(Context context) {
        ArrayList<String> conditionList = new ArrayList<>();
        conditionList.add(" -   " + context.getString(R.string.context_home_place_condition_label));
        conditionList.add(" -   " + context.getString(R.string.context_car_place_condition_label));
        conditionList.add(" -   " + context.getString(R.string.context_work_place_condition_label));
        conditionList.add(" -   " + context.getString(R.string.routine_plugin_place_condition_label));
        conditionList.add(" -   " + context.getString(R.string.specify_bluetooth_connected_condition_label));
        conditionList.add(" -   " + context.getString(R.string.wifi_select_condition_label));
        conditionList.add(" -   " + context.getString(R.string.manual_execute_action_label));
        return conditionList;
    }

    /**
     * True when any enabled routine has a trust_lock action. The break leaves only the inner loop,
     * so remaining routines are still visited, but the result can't go back to false.
     */
    public static boolean isSecureItem(Context context) {
        boolean isTrustLockOn = false;
        for (Routine routine : RoutineManager.getRoutineList(context, true, true)) {
            for (RoutineAction action : routine.getActions()) {
                if ("trust_lock".equals(action.getTag()) && routine.isEnabled()) {
                    isTrustLockOn = true;
                    break;
                }
            }
        }
        return isTrustLockOn;
    }

    /**
     * Unlike the context overload, this one ignores whether the routine is enabled; a null routine
     * gives false.
     */
    public static boolean isSecureItem(Routine routine) {
        boolean isTrustLockOn = false;
        if (routine == null) {
            return isTrustLockOn;
        }
        for (RoutineAction action : routine.getActions()) {
            if ("trust_lock".equals(action.getTag())) {
                isTrustLockOn = true;
                break;
            }
        }

        return isTrustLockOn;
    }

    /**
     * Substring match: any condition tag containing "context", such as
     * "runestone_time_occasion/context_wake_up", counts.
     */
    public static boolean isContextAwarenessItem(Routine routine) {
        if (routine == null) {
            return false;
        }

        for (RoutineCondition condition : routine.getConditions()) {
            if (condition.getTag().contains("context")) {
                return true;
            }
        }

        return false;
    }

    /**
     * Passes the routine as a parcelable extra under "routine". FLAG_ACTIVITY_NEW_TASK lets a
     * non-activity context start the screen.
     */
    public static void startSecureDummyActivity(Context context, Routine routine) {
        Intent intent = new Intent(context, RoutineSecureDummyActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putParcelable("routine", routine);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Reads the framework's status_bar_height dimen. getIdentifier returns 0 when it is absent,
     * which leaves the result at 0.
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * A missing activity and a missing permission show the same toast instead of crashing; only
     * the permission case is logged with its stack trace.
     */
    public static void startActivityForResultSafely(Activity activity, Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
        } catch (SecurityException e) {
            Toast.makeText(activity, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
            android.util.Log.e(TAG, "Launcher does not have the permission to launch " + intent
                    + ". Make sure to create a MAIN intent-filter for the corresponding activity "
                    + "or use the exported attribute for this activity.", e);
        }
    }

    public static void startActivitySafely(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
        } catch (SecurityException e) {
            Toast.makeText(activity, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
            android.util.Log.e(TAG, "Launcher does not have the permission to launch " + intent
                    + ". Make sure to create a MAIN intent-filter for the corresponding activity "
                    + "or use the exported attribute for this activity.", e);
        }
    }

    /**
     * Truncates toward zero: 300 px at density 2.75 is 109.09, returned as 109.
     */
    public static int convertPixelToDP(Context context, int pixel) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (pixel / density);
    }

    /**
     * Base display height cached per densityDpi; 0, the SparseIntArray default, means not cached
     * yet.
     */
    private static final SparseIntArray sDisplayHeight = new SparseIntArray();

    /**
     * Returns the base display height minus the navigation bar, action bar and status bar. With
     * base 2400, navigation bar 144, action bar 168 and status bar 72, the result is 2400 − 144 −
     * 240 = 2016.
     */
    public static int getActualActivityHeight(Context context) {
        int densityDpi = context.getResources().getConfiguration().densityDpi;
        int height = sDisplayHeight.get(densityDpi);
        if (height == 0) {
            // The base display size comes from the window service through reflection, and only a
            // real answer is cached. Without the service a fixed 2560 is used and the lookup is
            // tried again on the next call.
            IWindowManagerReflection windowService = IWindowManagerStubReflection.getInstance()
                    .asInterface(ReflectionContainer.getServiceManager().checkService("window"));
            Point size = new Point();
            if (windowService != null) {
                windowService.getBaseDisplaySize(Display.DEFAULT_DISPLAY, size);
                height = size.y;
                sDisplayHeight.put(densityDpi, height);
            } else {
                height = 2560;
            }
        }
        int navigationBarHeight = getNavigationBarHeight(context);
        if (navigationBarHeight > 0) {
            height -= navigationBarHeight;
        }
        int upperMostPosition = Utils.getUpperMostPosition(context);
        return height - upperMostPosition;
    }

    /**
     * Uses the theme's actionBarSize in pixels, or 0 when the attribute doesn't resolve, plus the
     * status bar height.
     */
    public static int getUpperMostPosition(Context context) {
        int toolbarHeight = 0;
        TypedValue tv = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            toolbarHeight = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        }
        return toolbarHeight + Utils.getStatusBarHeight(context);
    }

    public static boolean isNavigationBarGestureEnabled(Context context) {
        return Settings.Global.getInt(context.getContentResolver(),
            "navigation_bar_gesture_while_hidden", 0) != 0;
    }

    public static boolean isNavigationBarGestureHintEnabled(Context context) {
        return Settings.Global.getInt(context.getContentResolver(),
            "navigation_bar_gesture_hint", 0) != 0;
    }

    /**
     * Returns 0 when the framework reports no navigation bar, or when gestures replace the bar and
     * the hint is off. With the hint on, it uses the hint height; otherwise it uses the normal bar
     * height.
     */
    public static int getNavigationBarHeight(Context context) {
        try {
            Resources res = context.getResources();
            // Determine if the device has a navigation bar
            int resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android");
            boolean hasNavigationBar = (resourceId > 0 && res.getBoolean(resourceId));

            if (!hasNavigationBar) {
                return 0;
            }

            int heightId;
            if (isNavigationBarGestureEnabled(context)) {
                if (!isNavigationBarGestureHintEnabled(context)) {
                    return 0;
                }
                heightId = res.getIdentifier("navigation_bar_height_for_gesture_hint", "dimen", "android");
            } else {
                heightId = res.getIdentifier("navigation_bar_height", "dimen", "android");
            }

            // A 0 id from getIdentifier makes getDimensionPixelSize throw
            // Resources.NotFoundException, which the catch turns into 0.
            return res.getDimensionPixelSize(heightId);
        } catch (Resources.NotFoundException e) {
            RoutineLog.e(TAG, "navigation bar not found");
            return 0;
        }
    }

    /**
     * Builds the dialog without showing it. callBack must not be null, because each button
     * dismisses the dialog and then reports to it: true for OK, false for Cancel. No cancel
     * listener is set, so closing the dialog another way reports nothing.
     */
    public static AlertDialog getDataTransConfirmDialog(Context context, final AbsCallBack callBack) {
        String msg2 = context.getResources().getString(R.string.settings_data_trans_dialog_msg2);
        String msg3 = context.getResources().getString(R.string.settings_data_trans_dialog_msg3);
        // The message is msg2, a blank line, then msg3.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(R.string.settings_data_trans_dialog_title)
                .setMessage(msg2 + "\n" + "\n" + msg3);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                callBack.getClickedBtn(true);
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                callBack.getClickedBtn(false);
            }
        });

        return builder.create();
    }

    /**
     * Single-method listener that receives which button of the data transfer dialog was pressed.
     */
    public interface AbsCallBack {
        void getClickedBtn(boolean isPositiveBtnClicked);
    }

    /**
     * Version name of this app's own package; stays "" only when the lookup throws.
     */
    public static String getCurrentVersion(Context context) {
        String currentVersion = "";
        // get current version
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            currentVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return currentVersion;
    }

    public static Intent getContactUsIntent(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("voc://view/contactUs"));
        intent.putExtra("packageName", context.getPackageName());
        intent.putExtra("appId", "YOUR_VOC_APP_ID");
        intent.putExtra("appName", context.getResources().getString(R.string.app_name));
        intent.putExtra("feedbackType", "ask");
        return intent;
    }

    /**
     * Returns the application label, or "" when the package isn't installed; uses the application
     * context's package manager.
     */
    public static CharSequence getAppName(Context context, String packageName) {
        CharSequence appName = "";
        PackageManager packageManager = context.getApplicationContext().getPackageManager();
        ApplicationInfo ai;
        try {
            ai = packageManager.getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            ai = null;
        }
        if (ai != null) {
            appName = packageManager.getApplicationLabel(ai);
        }
        return appName;
    }

    /**
     * Uses only the component's package, so the result is the app's label, not the activity's.
     */
    public static CharSequence getAppName(Context context, ComponentName componentName) {
        CharSequence appName = "";
        PackageManager packageManager = context.getApplicationContext().getPackageManager();
        ApplicationInfo ai;
        try {
            ai = packageManager.getApplicationInfo(componentName.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            ai = null;
        }
        if (ai != null) {
            appName = packageManager.getApplicationLabel(ai);
        }
        return appName;
    }

    /**
     * Cached flags: checkIconTrayEnabled and checkIconThemeEnabled must run before the getters,
     * which otherwise return false. The values stay as last checked until the check methods are
     * called again.
     */
    static private boolean sIconTrayEnabled = false;
    static private boolean sIconThemeEnabled = false;

    public static void checkIconTrayEnabled(Context context) {
        // The tap_to_icon global setting; any nonzero value means on.
        sIconTrayEnabled = android.provider.Settings.Global.getInt(context.getContentResolver(), "tap_to_icon", 0) != 0;
    }

    public static boolean isIconTrayEnabled() {
        return sIconTrayEnabled;
    }

    public static void checkIconThemeEnabled(Context context) {
        // Any non-empty theme package name counts as an icon theme in use.
        String iconTheme = Settings.System.getString(context.getContentResolver(), "current_sec_appicon_theme_package");
        if (iconTheme == null || iconTheme.isEmpty()) {
            sIconThemeEnabled = false;
        } else {
            sIconThemeEnabled = true;
        }
    }

    public static boolean isIconThemeEnabled() {
        return sIconThemeEnabled;
    }

    /**
     * Builds a shortcut query through reflection wrappers, limited to the given package and the
     * single shortcut id, and runs it for the owner user. Returns the first result cast to
     * ShortcutInfo, or null when there is none.
     */
    public static ShortcutInfo getShortcutInfo(Context context, String shortcutId, String packageName) {
        SemExecutableManager semExecutableManager = (SemExecutableManager) SemApiWrapper.getSystemService(context, "execute");
        List<String> shortcutIds = new ArrayList<>();
        shortcutIds.add(shortcutId);
        Object shortcutQuery = RefShortcutQuery.getInstance().createInstance();
        RefShortcutQuery.getInstance().setQueryFlags(shortcutQuery, 9);
        RefShortcutQuery.getInstance().setPackage(shortcutQuery, packageName);
        RefShortcutQuery.getInstance().setShortcutIds(shortcutQuery, shortcutIds);

        if (Constants.DEBUG) RoutineLog.d(TAG, "Saved shortcut id : " + shortcutId);

        List<?> shortcutList = RefSemExecutableManager.getInstance().getShortcuts(semExecutableManager, shortcutQuery, SemApiWrapper.getOwnerUserHandle());
        RoutineLog.d(TAG, "ShortcutList : " + shortcutList);
        ShortcutInfo info = null;
        if (shortcutList != null && shortcutList.size() > 0) {
            info = (ShortcutInfo) shortcutList.get(0);
        }
        return info;
    }

    /**
     * Reads ShortcutInfo's private mFlags by reflection. If the field can't be read, mFlags stays
     * 0 and the shortcut counts as enabled; a null info gives false.
     */
    public static boolean isShortcutDisabled(ShortcutInfo info)
    {
        if(info == null)
            return false;
        
        int mFlags = 0;
        try {
            Field field = ShortcutInfo.class.getDeclaredField("mFlags");
            field.setAccessible(true);
            
            mFlags = field.getInt(info);
        } catch (Exception e) {        
            e.printStackTrace();
        }
        
        // 0x40 is the disabled flag of ShortcutInfo
        return (mFlags & 0x40) != 0;
    }

    /**
     * Accepts whatever Double.parseDouble does, e.g. "3.5", "-2", "1e3" and "NaN"; null and "" are
     * caught and give false.
     */
    public static boolean isNumber(String str) {
        boolean isNumber = true;
        try {
            Double.parseDouble(str);
        } catch (Exception e) {
            isNumber = false;
        }
        return isNumber;
    }

    /**
     * True exactly when CLASS_LAUNCH_MAIN_ACTIVITY's state is explicitly ENABLED: ENABLED maps to
     * DISABLED, which is then not ENABLED. The DEFAULT and DISABLED states both give false.
     */
    public static boolean isAppIconVisibleByPM(Context context) {
        ComponentName componentName = new ComponentName(context.getPackageName(), CLASS_LAUNCH_MAIN_ACTIVITY);

        int setEnabledState = context.getPackageManager().getComponentEnabledSetting(componentName) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED ?
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED : PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
        return (setEnabledState != PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
    }

    /**
     * Prefers the wallpaper's reported font color for the lock screen top area: 1 means white, -1
     * falls back to the settings value, and any other value means not white. The settings value is
     * read first in every case.
     */
    public static boolean isLockScreenWhiteWallpaper(Context context) {
        WallpaperManager wallpaperManager = (WallpaperManager) context.getSystemService(Context.WALLPAPER_SERVICE);
        boolean isLockScreenWhiteTheme = isLockScreenSettingWhiteTheme(context);
        if (wallpaperManager == null) {
            RoutineLog.d(TAG, "isLockScreenWhiteWallpaper - wallpaperManager is null. Hence read settings db.");
            return isLockScreenWhiteTheme;
        }
        RoutineLog.d(TAG, "isLockScreenWhiteWallpaper - wallpaperManager is not null.");
        int fontColor = getWallpaperFaceWidetAreaColor(context);
        if (fontColor == -1) {
            return isLockScreenWhiteTheme;
        }
        return (fontColor == 1);
    }

    /**
     * Chains three reflection wrappers: the lock wallpaper's colors, then its LOCKSCREEN_BODY_TOP
     * item, then that item's font color.
     */
    private static int getWallpaperFaceWidetAreaColor(Context context) {
        WallpaperManager wallpaperManager = (WallpaperManager) context.getSystemService(Context.WALLPAPER_SERVICE);
        Object sem_WallpaperColors = null;
        sem_WallpaperColors = RefWallpaperManager.getInstance().semGetWallpaperColors(wallpaperManager, RefWallpaperManager.getInstance().FLAG_LOCK);
        Object sem_WallpaperColorsItem = RefSemWallpaperColors.getInstance().get(sem_WallpaperColors, RefSemWallpaperColors.getInstance().LOCKSCREEN_BODY_TOP);
        return RefSemWallpaperColorsItem.getInstance().getFontColor(sem_WallpaperColorsItem);
    }

    /**
     * With white_lockscreen_policy on, white_lockscreen_statusbar decides; otherwise
     * white_lockscreen_wallpaper does. In each, 1 means white and anything else or absent means
     * not white.
     */
    private static boolean isLockScreenSettingWhiteTheme(Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        boolean isWhiteLockScreenEnabled = Settings.System.getInt(contentResolver, "white_lockscreen_policy", 0) == 1 ? true : false;
        if (isWhiteLockScreenEnabled) {
            return Settings.System.getInt(contentResolver, "white_lockscreen_statusbar", 0) == 1 ? true : false;
        } else {
            return Settings.System.getInt(contentResolver, "white_lockscreen_wallpaper", 0) == 1 ? true : false;
        }
    }



    /**
     * A RoundedCornerRelativeLayout also gets its own rounded-corner color set, besides the
     * ViewShapes corners and color; other views get only the ViewShapes calls. All of them use
     * sec_widget_round_and_bgcolor.
     */
    public static void setRoundedCornerNColor(Context context, View layout, int roundedCornerType) {
        if (layout == null) {
            android.util.Log.i(TAG, " setRoundedCornerNColor view is null");
            return;
        }
        if (layout instanceof RoundedCornerRelativeLayout) {
            ((RoundedCornerRelativeLayout)layout).setRoundedCornerColor(roundedCornerType, context.getColor(R.color.sec_widget_round_and_bgcolor));
            ViewShapes.setRoundedCorners(((RoundedCornerRelativeLayout)layout), roundedCornerType);
            ViewShapes.setRoundedCornerColor(((RoundedCornerRelativeLayout)layout), roundedCornerType, context.getColor(R.color.sec_widget_round_and_bgcolor));
        } else {
            ViewShapes.setRoundedCorners(layout, roundedCornerType);
            ViewShapes.setRoundedCornerColor(layout, roundedCornerType, context.getColor(R.color.sec_widget_round_and_bgcolor));
        }
    }

    /**
     * Supported when bit 4096 of the mDNIE mode feature is set: mode 4097 gives true, 4095 gives
     * false. A failing read leaves false.
     */
    public static boolean isSupportHWBlueLightFilter() {
        boolean isSupport = false;
        SemFloatingFeature feature = SemFloatingFeature.getInstance();
        try {
            String feature_key = "SEC_FLOATING_FEATURE_COMMON_CONFIG_MDNIE_MODE";
            int mode = feature.getInt(feature_key);
            isSupport = ((mode & 4096) != 0);
        } catch (Exception e) {
            RoutineLog.e(TAG, "isSupportHWBlueLightFilter, exception : " + e.toString());
        }
        return isSupport;
    }

    /**
     * Returns the reading mode feature, or -1 when reading it throws; the blue light filter checks
     * treat 0 and 1 as usable modes.
     */
    public static int getBLFReadingMode() {
        int mode = -1;
        SemFloatingFeature feature = SemFloatingFeature.getInstance();
        try {
            String feature_key = "SEC_FLOATING_FEATURE_SYSTEMUI_CONFIG_READING_MODE";
            mode = feature.getInt(feature_key);
        } catch (Exception e) {
            RoutineLog.e(TAG, "getBLFReadingMode, exception : " + e.toString());
            mode = -1;
        }
        return mode;
    }

    /**
     * A null 12/24 setting counts as 24-hour; otherwise only the exact string "24" does, so "12"
     * gives false.
     */
    public static boolean is24HourFormat(Context context) {
        String value = android.provider.Settings.System.getString(context.getContentResolver(), Settings.System.TIME_12_24);
        return value == null || "24".equals(value);
    }

    /**
     * Conditions match when their tags are equal and either both have no instance, or both have
     * instances whose params are both null or equal and whose negative flags agree. Flags are
     * compared as greater than 0, so 2 and 1 agree while 0 and 1 differ. One instance null and the
     * other not gives false.
     */
    public static boolean isSameCondition(RoutineCondition condition1, RoutineCondition condition2) {
        if (condition1 == null || condition2 == null) {
            return false;
        }

        // && binds tighter than ||, so the test reads: both instances null, or else both non-null
        // and one of the two param cases holds.
        if (condition1.getTag().equals(condition2.getTag())) {
            if ((condition1.getInstance() == null && condition2.getInstance() == null) ||
                    ((condition1.getInstance() != null) && (condition2.getInstance() != null))
                 && (((condition1.getInstance().getParam() == null && condition2.getInstance().getParam() == null)
                            && (condition1.getInstance().getIsNegative() > 0) == (condition2.getInstance().getIsNegative() > 0))
                         || (condition1.getInstance().getParam() != null && condition2.getInstance().getParam() != null
                             && condition1.getInstance().getParam().equals(condition2.getInstance().getParam())
                             && (condition1.getInstance().getIsNegative() > 0) == (condition2.getInstance().getIsNegative() > 0))))
                return true;
        }

        return false;
    }

    /**
     * Orders by name with String.compareTo, which is case-sensitive, so "Zoo" sorts before
     * "alarm"; both names must be non-null.
     */
    public static class RoutineComparator implements Comparator<Routine> {
        @Override
        public int compare(@NonNull Routine o1, @NonNull Routine o2) {
            String name1 = o1.getName();
            String name2 = o2.getName();
            return name1.compareTo(name2);
        }
    }

    public static class ConditionComparator implements Comparator<RoutineCondition> {
        @Override
        public int compare(@NonNull RoutineCondition rc1, @NonNull RoutineCondition rc2) {
            // Null and empty tags both sort as "", ahead of every other tag.
            String tag1 = TextUtils.isEmpty(rc1.getTag()) ? "" : rc1.getTag();
            String tag2 = TextUtils.isEmpty(rc2.getTag()) ? "" : rc2.getTag();
            return tag1.compareTo(tag2);
        }
    }

    public static class ActionComparator implements Comparator<RoutineAction> {
        @Override
        public int compare(@NonNull RoutineAction ra1, @NonNull RoutineAction ra2) {
            // Same ordering rule as ConditionComparator, applied to action tags.
            String tag1 = TextUtils.isEmpty(ra1.getTag()) ? "" : ra1.getTag();
            String tag2 = TextUtils.isEmpty(ra2.getTag()) ? "" : ra2.getTag();
            return tag1.compareTo(tag2);
        }
    }

    /**
     * Set a color filter to a drawable instance.
     *
     * @param drawable The drawable to set a color filter.
     * @param color    The color to set.
     * @return The bitmap of drawable.
     */
    public static Bitmap setColorFilterToDrawable(SemPathRenderingDrawable drawable, int color) {
        // Draws the bitmap onto itself through an SRC_ATOP color filter, tinting its pixels with
        // color while keeping their alpha. The drawable's own bitmap is changed in place, so it
        // must be mutable, since Canvas rejects immutable bitmaps.
        Bitmap bitmap = drawable.getBitmap();

        Paint paint = new Paint();
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));

        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(bitmap, 0, 0, paint);

        return bitmap;
    }

    public static boolean isEasyModeStatus(ContentResolver resolver) {

        // easy_mode_switch equal to 0 means easy mode here; a missing setting defaults to 1, which
        // is not easy mode.
        if (Settings.System.getInt(resolver, "easy_mode_switch", 1) == 0) {
            return true;
        }

        return false;
    }

    /**
     * -1 until the first isKnoxMode call, then 1 or 0; computed once per process and never
     * refreshed.
     */
    private static int sIsKnoxMode = -1;

    public static boolean isKnoxMode() {
        if (sIsKnoxMode == -1) {
            sIsKnoxMode = (SemPersonaManager.isKnoxId(SemApiWrapper.getMyUserId())) ? 1 : 0;
        }

        return sIsKnoxMode == 1;
    }

    public static boolean isDesktopMode(Context context) {
        return SemApiWrapper.isDesktopModeEnabled(context.getResources().getConfiguration());
    }

    /**
     * Current home activity component from RefPackageManager; it may be null, and the callers
     * below handle that.
     */
    public static ComponentName getLauncherUIComponentName(Context context) {
        return new RefPackageManager().getHomeActivities(context);
    }

    /**
     * True for an unknown home component, and for the checked launcher package when its version is
     * at or below VERSION_NAME_LAUNCHER_INDEX_ISSUE_FIXED or can't be read; other launchers give
     * false. "10.0.24" compares as 1, giving true; "10.1.0" compares as -1, giving false. An equal
     * version skips the comparison and reaches return true.
     */
    public static boolean isIndexIssueSamsungLauncher(Context context) {
        ComponentName componentName = getLauncherUIComponentName(context);
        RoutineLog.d(TAG, "isIndexIssueSamsungLauncher: " + componentName);
        if (componentName == null) {
            return true;
        }
        if ("com.sec.android.app.launcher".equals(componentName.getPackageName())) {
            try {
                String launcherVersion = context.getPackageManager().getPackageInfo("com.sec.android.app.launcher", 0).versionName;
                if (!VERSION_NAME_LAUNCHER_INDEX_ISSUE_FIXED.equals(launcherVersion)) {
                    return compareVersions(VERSION_NAME_LAUNCHER_INDEX_ISSUE_FIXED, launcherVersion) >= 0;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }

    /**
     * True only when the home component belongs to that one fixed package; a null component gives
     * false.
     */
    public static boolean isDocomoLauncher(Context context) {
        ComponentName componentName = getLauncherUIComponentName(context);
        return componentName != null && "com.nttdocomo.android.dhome".equals(componentName.getPackageName());
    }

    /**
     * Compares the version string stored under pref_metaloader_finished with this app's current
     * version name. An empty current version always reports not synced, and a missing stored value
     * never equals a real version.
     */
    public static boolean isMetaDataSyncedInCurrentVersion(Context context) {
        String metaDataLastPlayedVersion = getSharedPrefsData(context, "pref_metaloader_finished");
        String currentVersion = getCurrentVersion(context);
        RoutineLog.d(TAG, "lastest : " + metaDataLastPlayedVersion + ", currentVersion : " + currentVersion);

        if (TextUtils.isEmpty(currentVersion)) {
            RoutineLog.d(TAG, "current version is empty.");
            return false;
        }

        return currentVersion.equals(metaDataLastPlayedVersion);
    }

    public static int compareVersions(String version1, String version2) {
        final String regex = "\\.";
        String[] arr1 = version1.split(regex);
        String[] arr2 = version2.split(regex);
        List<Integer> newArr1 = new ArrayList<>();
        List<Integer> newArr2 = new ArrayList<>();
        for (String str : arr1) {
            newArr1.add(parseInt(str, 0));
        }
        for (String s : arr2) {
            newArr2.add(parseInt(s, 0));
        }
        int len1 = newArr1.size();
        int len2 = newArr2.size();
        int lim = Math.max(len1, len2);
        int result = 0;
        for (int i = 0; i < lim; i++) {
            Integer code1 = (i < len1) ? newArr1.get(i) : 0;
            Integer code2 = (i < len2) ? newArr2.get(i) : 0;
            if (code1 > code2) {
                result = 1;
                break;
            } else if (code1 < code2) {
                result = -1;
                break;
            }
        }
        return result;
    }

    /**
     * A null context gives false; otherwise true when this app's version is at least
     * optionVersion, e.g. "3.1" against "3.0.9" gives true.
     */
    public static boolean isSupportedVersion(Context context, String optionVersion) {
        if (context == null) {
            return false;
        }
        String currentVersion = getCurrentVersion(context);
        return compareVersions(currentVersion, optionVersion) >= 0;
    }

    /**
     * Top activity of the most recent task from getRunningTasks(1); null when that list is null or
     * empty or its first entry is null.
     */
    public static ComponentName getResumeComponentName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(1);
        ComponentName mResumeComponentName = null;

        if (taskList == null || taskList.size() == 0) {
            RoutineLog.i(TAG, "getResumeComponentName : ActivityManager.taskList = " + taskList);
            return null;
        } else {
            ActivityManager.RunningTaskInfo foregroundTaskInfo = taskList.get(0);

            if (foregroundTaskInfo != null) {
                mResumeComponentName = foregroundTaskInfo.topActivity;
                RoutineLog.i(TAG, "getResumeComponentName : " + mResumeComponentName.toString());
            } else {
                RoutineLog.i(TAG, "getResumeComponentName : mResumeComponentName is null");
            }

            return mResumeComponentName;
        }
    }

    /**
     * Side margin weight for the about page on tablets and foldables; other devices get 0. On
     * screens taller than 411 dp the width bands override the resource values, and in each band
     * the center weight plus twice the margin is 1 (0.9 + 2×0.05, 0.75 + 2×0.125, 0.5 + 2×0.25). A
     * 1000×600 dp screen gives 0.125. contentFrame is only logged.
     */
    public static float getMeasureContentFrame(Context context) {
        if (!isTabletModel() && !Feature.isFoldableDevice()) {
            return 0;
        }

        TypedValue outValue = new TypedValue();
        context.getResources().getValue(R.dimen.about_page_list_start_end_weight, outValue, true);
        float measureContentFrame = outValue.getFloat();

        final DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(dm);
        int widthInDp = (int) (dm.widthPixels / dm.density);
        int heightInDp = (int) (dm.heightPixels / dm.density);


        TypedValue outValue2 = new TypedValue();
        context.getResources().getValue(R.dimen.about_page_list_center_weight, outValue2, true);
        float contentFrame = outValue2.getFloat();

        if (heightInDp > 411) {
            if (widthInDp > 684 && widthInDp <= 959) {
                contentFrame = 0.9f;
                measureContentFrame = 0.05f;
            } else if (widthInDp > 959 && widthInDp <= 1919) {
                contentFrame = 0.75f;
                measureContentFrame = 0.125f;
            } else if (widthInDp > 1919) {
                contentFrame = 0.5f;
                measureContentFrame = 0.25f;
            }
        }

        RoutineLog.d(TAG, "measureContentFrame : " +  contentFrame + " : " + measureContentFrame);
        return measureContentFrame;
    }

    /**
     * Scales the display width in pixels by a factor picked from the width in dp. 2400 px at
     * density 3 is 800 dp, factor 0.6, giving 1440 px; widths up to 479 dp keep the full width.
     */
    public static void setDialogWidth(Window window) {
        final DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);

        int widthInDp = (int) (dm.widthPixels / dm.density);
        double measureContentFrame = 1;
        if (widthInDp <= 479) {
            measureContentFrame = 1;
        } else if (widthInDp > 479 && widthInDp <= 599) {
            measureContentFrame = 0.6836;
        } else if (widthInDp > 599 && widthInDp <= 959) {
            measureContentFrame = 0.6;
        } else if (widthInDp > 959 && widthInDp <= 1919) {
            measureContentFrame = 0.375;
        } else if (widthInDp > 1919) {
            measureContentFrame = 0.25;
        }

        // The width is written straight into the window's current attributes object.
        int dialogWidth = (int) (window.getWindowManager().getDefaultDisplay().getWidth()*measureContentFrame);
        window.getAttributes().width = dialogWidth;
    }

    /**
     * Resolves roundedCornerColor from the theme; when it doesn't point at a resource, white is
     * used.
     */
    public static int getRoundedCornerColor(Context context) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.roundedCornerColor, typedValue, true);
        if (typedValue.resourceId > 0) {
            return context.getResources().getColor(typedValue.resourceId);
        } else {
            return Color.WHITE;
        }
    }

    public static boolean isSupportNFC(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC);
    }

    /**
     * need_dark_font equal to 1 means true; an absent setting defaults to 0.
     */
    public static boolean isDarkFontNeed(ContentResolver resolver) {

        if (Settings.System.getInt(resolver, "need_dark_font", 0) == 1) {
           return true;
        }

        return false;
    }

    /**
     * Only MODE_NIGHT_YES counts; MODE_NIGHT_AUTO returns false whatever the time of day.
     */
    public static boolean isNightMode(Context context) {
        UiModeManager uiModeManager = (UiModeManager)context.getSystemService(Context.UI_MODE_SERVICE);
        int modeType = uiModeManager.getNightMode();

        return modeType == UiModeManager.MODE_NIGHT_YES;
    }

    /**
     * Exports routine rows matching a raw selection with no arguments, such as a string from
     * getQueryString, as JSON objects. Any routine whose attributes contain "system" is skipped.
     * An exception ends the scan and returns the objects already added.
     */
    public static JSONArray makeRoutineData (Context context, String SELECTION_QUERY) {
        ContentResolver contentResolver = context.getContentResolver();
        JSONArray routineJsonArray = new JSONArray();

        Cursor cursor = null;
        try {
            cursor = contentResolver.query(RoutineContentProvider.ROUTINE_URI, null, SELECTION_QUERY, null, null);
             if (cursor != null) {
                while (cursor.moveToNext()) {
                    RawRoutine rawRoutine = RawRoutine.create(cursor);
                    String attributes = rawRoutine.getAttributes();
                    if (attributes != null && attributes.contains("system") ) {
                        continue;
                    }
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("is_running", rawRoutine.isEnabled());
                    jsonObject.put("name", rawRoutine.getName());
                    jsonObject.put("routine_extra", rawRoutine.getRoutineExtra());
                    jsonObject.put("toggle_time", rawRoutine.getToggleTime());
                    jsonObject.put("icon", rawRoutine.getIcon());
                    jsonObject.put("color", rawRoutine.getIconBgColor());
                    jsonObject.put("plus_widget_ids", rawRoutine.getPlusWidgetIds());
                    jsonObject.put("attributes", rawRoutine.getAttributes());
                    jsonObject.put("preset_image", rawRoutine.getPresetImage());
                    jsonObject.put("preset_bg_start_color", rawRoutine.getPresetBgStartColor());
                    jsonObject.put("preset_bg_end_color", rawRoutine.getPresetBgEndColor());
                    jsonObject.put("tag", rawRoutine.getTag());
                    jsonObject.put("is_show_notification", rawRoutine.getIsShowNotification());
                    jsonObject.put("is_manual_routine", rawRoutine.isManualRoutine());
                    routineJsonArray.put(jsonObject);
                }
            }
        } catch (Exception e) {
            RoutineLog.d(TAG, "makeRoutineData() error");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return routineJsonArray;
    }

    /**
     * Exports condition instance rows. routine_name_id holds the owning routine's name, looked up
     * through the routine manager, not its id. An exception on any row stops the scan and keeps
     * the rows added before it.
     */
    public static JSONArray makeConditionData (Context context, String SELECTION_QUERY) {
        ContentResolver contentResolver = context.getContentResolver();
        JSONArray conditionJsonArray = new JSONArray();
        RoutineManager routineManager = RoutineManager.getInstance(context);

        Cursor cursor = null;
        try {
            cursor = contentResolver.query(RoutineContentProvider.CONDITION_INSTANCE_URI, null, SELECTION_QUERY, null, null);
             if (cursor != null) {
                while (cursor.moveToNext()) {
                    RawConditionInstance rawConditionInstance = RawConditionInstance.create(cursor);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("_id", rawConditionInstance.getId());
                    jsonObject.put("package", rawConditionInstance.getPackage());
                    jsonObject.put("condition_tag", rawConditionInstance.getConditionTag());
                    jsonObject.put("label_params", rawConditionInstance.getLabelParams());
                    jsonObject.put("intent_param", rawConditionInstance.getIntentParam());
                    jsonObject.put("is_enabled", rawConditionInstance.getIsEnabled());
                    jsonObject.put("is_negative", rawConditionInstance.getIsNegative());
                    jsonObject.put("timestamp", rawConditionInstance.getTimestamp());
                    jsonObject.put("prev_param", rawConditionInstance.getPrevParam());
                    jsonObject.put("bundle_data", rawConditionInstance.getBundleData());
                    jsonObject.put("condition_instance_extra", rawConditionInstance.getConditioninstanceExtra());
                    jsonObject.put("routine_name_id",
                            routineManager.getRoutineById(rawConditionInstance.getRoutineId()).getName());
                    conditionJsonArray.put(jsonObject);
                }
            }
        } catch (Exception e) {
            RoutineLog.d(TAG, "makeConditionData() error : " + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return conditionJsonArray;
    }

    /**
     * Same export as makeConditionData for action instances, without the enabled, bundle data and
     * condition-specific extra fields.
     */
    public static JSONArray makeActionData (Context context, String SELECTION_QUERY) {
        ContentResolver contentResolver = context.getContentResolver();
        JSONArray actionJsonArray = new JSONArray();
        RoutineManager routineManager = RoutineManager.getInstance(context);

        Cursor cursor = null;
        try {
            cursor = contentResolver.query(RoutineContentProvider.ACTION_INSTANCE_URI, null, SELECTION_QUERY, null, null);
             if (cursor != null) {
                while (cursor.moveToNext()) {
                    RawActionInstance rawActionInstance = RawActionInstance.create(cursor);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("_id", rawActionInstance.getId());
                    jsonObject.put("package", rawActionInstance.getPackage());
                    jsonObject.put("action_tag", rawActionInstance.getActionTag());
                    jsonObject.put("label_params", rawActionInstance.getLabelParams());
                    jsonObject.put("intent_param", rawActionInstance.getIntentParam());
                    jsonObject.put("is_negative", rawActionInstance.getIsNegative());
                    jsonObject.put("timestamp", rawActionInstance.getTimestamp());
                    jsonObject.put("prev_param", rawActionInstance.getPrevParam());
                    jsonObject.put("action_instance_extra", rawActionInstance.getActionInstanceExtra());
                    jsonObject.put("routine_name_id",
                            routineManager.getRoutineById(rawActionInstance.getRoutineId()).getName());
                    actionJsonArray.put(jsonObject);
                }
            }
        } catch (Exception e) {
            RoutineLog.d(TAG, "makeActionData() error : " + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return actionJsonArray;
    }

    /**
     * Builds a path in the app cache directory from option, then targetName plus "_", then a
     * yyyyMMdd_HHmmss stamp in the first configured locale, then ".xml". Option "share_" and
     * targetName "Work" give cache/share_Work_<stamp>.xml. Without targetName no "_" is added, and
     * the file itself isn't created.
     */
    public static String makeShareViaFilePath(Context context, String option, String targetName) {
        File internalStorageDir = new File(context.getCacheDir().toString());

        // mkdir creates only the cache directory itself; its result is just logged.
        if(!internalStorageDir.exists()) {
            RoutineLog.i(TAG, internalStorageDir.mkdir() + "folder created last");
        }

        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss",
                context.getResources().getConfiguration().getLocales().get(0));

        StringBuilder builder = new StringBuilder();
        builder.append(internalStorageDir.getPath());
        builder.append("/");
        if (option != null && !TextUtils.isEmpty(option)) {
            builder.append(option);
        }
        if (targetName != null && !TextUtils.isEmpty(targetName)) {
            builder.append(targetName);
            builder.append("_");
        }
        builder.append(format.format(new Date()));
        builder.append(".");
        builder.append("xml");

        return builder.toString();
    }

    /**
     * Joins one key=id clause per id with the operator, e.g. ids [3, 5], key "_id" and "OR" give
     * "_id=3 OR _id=5". An empty list gives "", and the operator is inserted as given, with one
     * space on each side.
     */
    public static String getQueryString(@NonNull List<Integer> idList, @NonNull String key, @NonNull String operator) {
        StringBuilder builder = new StringBuilder();
        if (idList.size() > 0) {
            for (int i = 0; i < idList.size(); i++) {
                builder.append(key);
                builder.append("=");
                builder.append(idList.get(i));
                if (i < idList.size() - 1) {
                    builder.append(" " + operator + " ");
                }
            }
        }
        return builder.toString();
    }

    /**
     * Stops at the first auto-context condition; a routine with no conditions gives false.
     */
    public static boolean isContainAutoContextConditioninRoutine(Routine routine) {
        boolean isContainAutoContextCondition = false;
        for (RoutineCondition routineCondition : routine.getConditions()) {
            isContainAutoContextCondition = Utils.isAutoContextCondition(routineCondition);
            if (isContainAutoContextCondition) {
                break;
            }
        }
        return isContainAutoContextCondition;
    }

    /**
     * Thirteen runestone time-occasion tags count as auto context: the seven that
     * getUnsupportConditionTags hides on tablets, plus school, studying, commuting and
     * finish-driving tags. isContextAwarenessItem instead accepts any tag containing "context".
     */
    public static boolean isAutoContextCondition(RoutineCondition routineCondition) {

        switch(routineCondition.getTag()) {
            case "runestone_time_occasion/context_wake_up":
            case "runestone_time_occasion/context_work_place":
            case "runestone_time_occasion/context_home_place":
            case "runestone_time_occasion/context_before_bed_time":
            case "runestone_time_occasion/context_probably_asleep":
            case "runestone_time_occasion/context_car_place":
            case "runestone_time_occasion/context_foreign_country_place":
            case "runestone_time_occasion/context_school_place":
            case "runestone_time_occasion/context_studying":
            case "runestone_time_occasion/context_commuting_to_school":
            case "runestone_time_occasion/context_commuting_to_work":
            case "runestone_time_occasion/context_finish_driving":
            case "runestone_time_occasion/context_commuting_to_home":
                return true;
            default:
                return false;
        }
    }

    /**
     * Network type 0 is ConnectivityManager.TYPE_MOBILE; the device counts as Wi-Fi-only when
     * mobile networking isn't supported.
     */
    public static boolean isWifiOnly(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean mobileNetSupported = SemApiWrapper.isNetworkSupported(connMgr, 0);

        return !mobileNetSupported;
    }

    public static boolean isPowerSaveMode(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager.isPowerSaveMode();
    }

    /**
     * False on devices that can't place voice calls, which hides the calling-related actions and
     * conditions above.
     */
    public static boolean isVoiceCapable(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.isVoiceCapable();
    }



    /**
     * Inflates a Space footer into the list as a non-selectable item, leaving room under the last
     * entry.
     */
    public static void setListviewBottomPadding(ExpandableListView listView, Activity activity) {
        Space space = (Space) activity.getLayoutInflater().inflate(R.layout.tw_simple_list_item_footer, listView, false);
        listView.addFooterView(space, null, false);
    }

    /**
     * Calls the static android.os.ServiceManager.getService by reflection; the class object passed
     * as receiver is ignored for a static method. Any failure, such as a missing class or method,
     * logs and returns null.
     */
    public static IBinder getService(String serviceName) {
        try {
            Class mSystemClazz = Class.forName("android.os.ServiceManager");
            Method getService = mSystemClazz.getMethod("getService", new Class[]{String.class});
            return (IBinder) getService.invoke(mSystemClazz, serviceName);
        } catch (Exception e) {
            RoutineLog.d(TAG, e.getMessage());
            return null;
        }
    }


    /**
     * The id of the first camera with a flash unit, or null when no camera has one.
     */
    private static String getFlashLightEnableCamera(Context context) {
        android.hardware.camera2.CameraManager cameraManager =
                (android.hardware.camera2.CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        // Walks camera ids in the order getCameraIdList gives them and returns the first with a
        // flash. Boolean.TRUE.equals treats a missing characteristic as no flash.
        try {
            for (String id : cameraManager.getCameraIdList()) {
                Boolean hasFlash = cameraManager.getCameraCharacteristics(id)
                        .get(android.hardware.camera2.CameraCharacteristics.FLASH_INFO_AVAILABLE);
                if (Boolean.TRUE.equals(hasFlash)) {
                    return id;
                }
            }
        } catch (android.hardware.camera2.CameraAccessException e) {
            // An access failure logs and falls through to null, which the callers above read as no
            // flash support.
            RoutineLog.e(TAG, "getFlashLightEnableCamera: " + e.getMessage());
        }
        return null;
    }

}
