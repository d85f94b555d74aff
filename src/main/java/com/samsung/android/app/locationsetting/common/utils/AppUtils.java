package com.samsung.android.app.locationsetting.common.utils;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.List;
import java.util.Locale;

/**
 * Various application utility methods.
 */

public class AppUtils {

    private static final String TAG = "AppUtils";
    private static final String PREF_NAME_APP_ICON_VISIBLE = "app_icon_status";

    public static final String CLASS_LAUNCH_MAIN_ACTIVITY = "com.samsung.android.app.reminder.ui.LaunchMainActivity";

    public static final int APP_ICON_DISABLE = 0;
    public static final int APP_ICON_INVISIBLE = 1;
    public static final int APP_ICON_VISIBLE = 2;

    public static final String KEY_HIDE_CONTENT = "preferences_hide_content";

    private static Context mContext;

    /**
     * Check if an app's icon is visible.
     *
     * @param context Context
     * @return true if this app's icon is visible
     */
    public static boolean isAppIconVisible(Context context) {
        if (context == null) {
            Logger.e(TAG, "isAppIconVisible - context is null");
            return false;
        }

        int savedStatus = getAppIconVisiblePreference(context);
        Logger.d(TAG, "isAppIconVisible - savedStatus: " + savedStatus);

        return savedStatus == APP_ICON_VISIBLE;
    }

    /**
     * Get app icon variable by PackageManager.
     *
     * @param context Contxet
     * @return true if this app's icon is visible
     */
    public static boolean isAppIconVisibleByPM(Context context) {
        ComponentName componentName = new ComponentName(context.getPackageName(), CLASS_LAUNCH_MAIN_ACTIVITY);
        int state = context.getPackageManager().getComponentEnabledSetting(componentName);
        int mapped = (PackageManager.COMPONENT_ENABLED_STATE_ENABLED == state) ? PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                : PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
        boolean status =  mapped != PackageManager.COMPONENT_ENABLED_STATE_ENABLED;

        Logger.d(TAG, "isAppIconVisibleByPM - status: "+ status);
        return status;
    }

    /**
     * Get app icon visibility preference.
     *
     * @param context Contxet
     * @return status
     */
    private static int getAppIconVisiblePreference(Context context) {
        return PreferencesManager.getSharedPreferences(context).getInt(PREF_NAME_APP_ICON_VISIBLE, APP_ICON_DISABLE);
    }

    /**
     * Set app icon visibility preference.
     *
     * @param context Contxet
     * @param state   app icon state  {ref: AppUtils}
     */
    private static void setAppIconVisiblePreference(Context context, int state) {
        PreferencesManager.putValue(context, PREF_NAME_APP_ICON_VISIBLE, state);
    }

    /**
     * The entry point for determining if a security window will be displayed on top of sensitive data on the screen.
     *
     * @param context Context
     * @return true if the hide content view should be displayed
     **/
    public static boolean displayHideContentView(Context context) {
        if (context == null) {
            return true;
        } else {
            KeyguardManager kgm = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            return kgm.isDeviceLocked() && PreferencesManager
                    .getSharedPreferences(context).getBoolean(KEY_HIDE_CONTENT, true);
        }
    }

    /**
     * Check if current device's locale is in RTL.
     *
     * @return true if current locale is in RTL.
     */
    public static boolean isRTL() {
        return isRTL(Locale.getDefault());
    }

    /**
     * Check if {@code locale} is in RTL.
     *
     * @param locale The locale to check.
     * @return true if this locale is in RTL. Otherwise false.
     */
    private static boolean isRTL(Locale locale) {
        final int directionality = Character.getDirectionality(locale.getDisplayName().charAt(0));
        return directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT
                || directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC;
    }

    /**
     * check whether an application has been sent to the background or not.
     *
     * @param context Context
     * @return true if the application is sent to the background, false otherwise.
     */
    public static boolean isApplicationSentToBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (!tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            if (topActivity == null) {
                return false;
            }
            if (!topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    public static Context getApplicationContext() {
        return mContext;
    }

    public static void setApplicationContext(Context context) {
        mContext = context;
    }
}
