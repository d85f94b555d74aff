/*
 * Reads and changes display resolution and density through the window manager service and the
 * display_size_forced and display_density_forced settings. The resolution steps HD, FHD and WQHD
 * are the indices 0, 1 and 2. getCurrentResolution and setSelectedScreenResolution use them, and
 * so do the ratio table in getProperDensities and the label order in getDisplayDensityString.
 * Density choices come from fixed tables scaled against the initial display density, or, for
 * phones, from DENSITY_BASE_PIXEL scaled by the current resolution; ApplyForcedDisplayDensity
 * picks one by index. Each writer forces the new size and density, then polls the settings through
 * waitForUpdateSettings until one changes or about a second passes. Font sizes come from the
 * Settings package resources, and small feature checks cover big fonts and sub displays.
 */
package com.samsung.android.app.routines.util;

import com.samsung.android.app.routines.display.WindowManagerProxy;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.os.RemoteException;
import android.os.SemSystemProperties;
import android.provider.Settings;
import android.provider.Settings.SettingNotFoundException;
import android.text.TextUtils;
import android.view.IWindowManager;
import android.view.View;
import android.view.WindowManagerGlobal;

import com.samsung.android.app.routines.R;
import com.samsung.android.feature.SemCscFeature;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;
import com.samsung.android.app.routines.platform.SemApiWrapper;

public class SecDisplayUtils {
    private static final String TAG = "SecDisplayUtils";

    /**
     * Total time waitForUpdateSettings may poll; at 100 ms per poll this gives ten checks.
     */
    private static final long MAX_DURATION_IN_MILLI = 1000;

    public static final String DISPLAY_DENSITY_FORCED = "display_density_forced";
    public static final String DISPLAY_SIZE_FORCED = "display_size_forced";

    /**
     * Resolution indices; their order must match the 0.5, 0.75, 1.0 ratio table in
     * getProperDensities and the HD, FHD, WQHD label order in getDisplayDensityString.
     */
    private static final int HD = 0;
    private static final int FHD = 1;
    private static final int WQHD = 2;

    /**
     * getCurrentResolution <p>
     * Returns HD, FHD or WQHD depending on the current display width, or -1 on error.
     */
    public static int getCurrentResolution(Context context) {
        int width;
        Point size = new Point();

        // A forced size is stored as "width,height"; when it is set, its width is used instead of
        // the initial display width.
        String DISPLAY_SIZE_FORCED_VALUE = Settings.Global.getString(context.getContentResolver(), "display_size_forced");
        if (!TextUtils.isEmpty(DISPLAY_SIZE_FORCED_VALUE)) {
            String[] str = DISPLAY_SIZE_FORCED_VALUE.split(",");
            if (str != null && str.length > 1) {
                width = Integer.parseInt(str[0]);
            } else {
                // A value without a comma is treated as width 1440, which maps to WQHD below.
                width = 1440;
            }
        } else {
            RoutineLog.d(TAG, "display_size_forced from setting is empty.");
            try {
                IWindowManager windowManager = WindowManagerGlobal.getWindowManagerService();
                // The initial size of display 0 is used when no forced size is stored.
                windowManager.getInitialDisplaySize(0, size);

                RoutineLog.d(TAG, "getScreenSizeinformation() size : " + size);
            } catch (RemoteException e) {
                RoutineLog.d(TAG, "getInitialDisplaySize() exception!!!");
                return -1;
            }

            width = size.x;
        }

        // Width 1440 or more gives WQHD, 721 to 1080 gives FHD, and anything up to 720 or from
        // 1081 to 1439 gives HD; for example 1080 yields FHD and 1200 yields HD.
        int resolution = FHD;
        if (width >= 1440) {
            resolution = WQHD;
        } else if (width <= 720 || width > 1080) {
            resolution = HD;
        }
        return resolution;
    }

    /**
     * setSelectedScreenResolution <p>
     * <p>
     * resolution param<p>
     * 0 : HD - 1/2 size of Initial size setting.<br>
     * 1 : FHD - 3/4 size of Initial size setting.<br>
     * 2 : WHD - same size of Initial size setting.<br>
     */
    public static void setSelectedScreenResolution(final Context context, final int resolution, final boolean persis) {
        Point size = new Point();
        int density = -1;
        int origin_density;
        try {
            IWindowManager windowManager = WindowManagerGlobal.getWindowManagerService();
            windowManager.getInitialDisplaySize(0, size);
            // origin_density is the fallback target when the current density would leave the
            // screen narrower than 320dp.
            origin_density = windowManager.getInitialDisplayDensity(0);
            RoutineLog.d(TAG, "getScreenSizeinformation() size : " + size);
        } catch (RemoteException e) {
            RoutineLog.d(TAG, "getInitialDisplaySize() exception!!!");
            return;
        }

        String prev_size = null;
        try {
            // If the density key is missing, getInt throws before the size is read, so density
            // stays -1, prev_size stays null and the width falls back to the initial width.
            density = Settings.Secure.getInt(context.getContentResolver(), DISPLAY_DENSITY_FORCED);
            prev_size = Settings.Global.getString(context.getContentResolver(), DISPLAY_SIZE_FORCED);
        } catch (SettingNotFoundException ex) {
            RoutineLog.e(TAG, "SettingNotFoundException: " + ex.getMessage());
        }

        int width;
        if (!TextUtils.isEmpty(prev_size)) {
            String[] str = prev_size.split(",");
            if (str != null && str.length > 1) {
                width = Integer.parseInt(str[0]);
            } else {
                width = size.x;
            }
        } else {
            width = size.x;
        }
        // Scales the forced density back to the initial width; for example initial width 1440,
        // forced width 1080 and density 420 give 1440 / 1080 * 420 = 560.
        int current_density = (int) ((float) size.x / width * density);

        // Number of 360-pixel steps in the initial width, by integer division, so 1440 gives 4 and
        // 1080 gives 3.
        int default_resolution = size.x / 360;
        float ratio;
        // The ratio is the target step (2, 3 or 4) over the initial step count; with 1440 this
        // yields 0.5, 0.75 and 1.0, with 1080 about 0.67, 1.0 and 1.33, and any other resolution
        // value gives 1.0.
        switch (resolution) {
            case HD:
                ratio = 2 / (float) default_resolution;
                break;
            case FHD:
                ratio = 3 /  (float) default_resolution;
                break;
            case WQHD:
                ratio = 4 / (float) default_resolution;
                break;
            default:
                ratio = default_resolution / (float) default_resolution;
                break;
        }

        // Keep the current density only if the logical width stays at least 320dp
        int target_density;
        // Logical width in dp is pixels divided by density/160; 1440 pixels at 560 gives about
        // 411dp, so 560 is kept.
        double curr_logical_size = ((double) size.x / ((double) current_density / 160));
        if ((int) curr_logical_size >= 320) {
            target_density = current_density;
        } else {
            target_density = origin_density;
        }

        try {
            int adj_width = (int) (size.x * ratio);
            int adj_height = (int) (size.y * ratio);
            // Density is scaled by the same ratio as the size so the dp width is kept; continuing
            // the example, FHD at ratio 0.75 gives width 1080 and density 420.
            int adj_density = (int) (target_density * ratio);

            // A non-positive result, for instance from a density of -1 when the setting is
            // missing, returns without touching the display.
            if (adj_width <= 0 || adj_height <= 0 || adj_density <= 0) {
                RoutineLog.e(TAG, "setSelectedScreenResolution: width = "+adj_width+", height = "+adj_height+", density = "+adj_density);
                return;
            }
            IWindowManager windowManager = WindowManagerGlobal.getWindowManagerService();
            // Forces size and density on display 0, then waits against the values read before the
            // change, so the method returns once a setting reflects it or the timeout passes.
            new WindowManagerProxy(windowManager).forceDisplaySizeDensity(0, adj_width, adj_height, adj_density, persis, -1);
            waitForUpdateSettings(context, density, prev_size, MAX_DURATION_IN_MILLI);
        } catch (InterruptedException e) {
            RoutineLog.d(TAG, "error: " + e.getMessage());
        } catch (SettingNotFoundException e) {
            RoutineLog.d(TAG, "error: " + e.getMessage());
        }
    }

    /**
     * Builds tablet density choices from one of two fixed tables. An initial density of 160 uses
     * the smaller table and any other uses the larger one. base_index is the table position equal
     * to the initial density, or 1 when none matches. Entries within 0.85 to 1.5 times the base
     * entry are kept, each scaled by initial density over base entry. Example: initial 300 matches
     * nothing, so the base is 240, entries 213 to 360 pass, and they scale to 266, 300, 350, 400
     * and 450. Returns null if the window manager call fails.
     */
    public static ArrayList<Integer> getProperTabletDensities(Context context) {
        int[] in_density = new int[]{213, 240, 280, 320, 360, 420, 480, 540};
        int[] out_density = new int[]{140, 160, 180, 210, 240};

        ArrayList<Integer> default_int = new ArrayList();
        ArrayList<Integer> display_list = new ArrayList();
        IWindowManager windowManager;
        int origin_density;
        int base_index;
        try {
            windowManager = WindowManagerGlobal.getWindowManagerService();
            origin_density = windowManager.getInitialDisplayDensity(0);
            base_index = 1;
            int i;
            if (origin_density == 160) {
                for (i = 0; i < out_density.length; ++i) {
                    if (out_density[i] == origin_density) {
                        base_index = i;
                    }
                    int value = out_density[i];
                    default_int.add(value);
                }
            } else {
                for (i = 0; i < in_density.length; ++i) {
                    if (in_density[i] == origin_density) {
                        base_index = i;
                    }
                    int value = in_density[i];
                    default_int.add(value);
                }
            }
        } catch (RemoteException e) {
            RoutineLog.d(TAG, "getInitialDisplaySize() exception!!!");
            return null;
        }

        // First API level of the product; 0 when the property is absent, which counts as older
        // than P below.
        int structureRange = SemSystemProperties.getInt("ro.product.first_api_level", 0);

        double below_density = default_int.get(base_index) * 0.85;
        double superior_density = default_int.get(base_index) * 1.5;

        for(int i = 0; i < default_int.size(); ++i) {
            if (default_int.get(i) >= below_density && default_int.get(i) <= superior_density) {
                int convertedDensity = default_int.get(i) * origin_density / default_int.get(base_index);

                // Scaled densities of 540 or more are dropped on products whose first API level is
                // below 28.
                if (convertedDensity >= 540 && structureRange < Build.VERSION_CODES.P) {
                    continue;
                }

                display_list.add(convertedDensity);
                RoutineLog.d(TAG, "convertedDensity[" + i + "] : " + convertedDensity);
            }
        }
        return display_list;
    }

    /**
     * Base density multiples; each is multiplied by 160 and by the resolution ratio, so 4.0 at FHD
     * gives 4.0 * 160 * 0.75 = 480. Platform level 110100 or later gets five steps instead of
     * three.
     */
    public static float[] DENSITY_BASE_PIXEL = (SemApiWrapper.getSemPlatformInt() >= 110100)
            ? new float[]{3.5f, 3.75f, 4.0f, 4.25f, 4.5f}
            : new float[]{3.5f, 4.0f, 4.5f};

    /**
     * getProperDensities <p>
     * Calculating proper density by simple formula.<p>
     * baseDensityPixel : base density pixels. <p>
     * ex) base_density_pixel = {3.5f, 4.0f, 4.5f}; <p>
     */
    public static int[] getProperDensities(Context context, float[] baseDensityPixel) {
        // Foldables and tablets ignore baseDensityPixel and use the table-based lists instead.
        if (Feature.isFoldableDevice()) {
            return getProperDualDisplayDensities(context);
        }

        if (Utils.isTabletModel()) {
            ArrayList<Integer> display_list = getProperTabletDensities(context);
            // A failed window manager call yields an empty array here rather than null.
            if (display_list == null) {
                return new int[0];
            }
            int[] converted_density = new int[display_list.size()];
            for (int i = 0; i < display_list.size(); i++) {
                converted_density[i] = display_list.get(i);
            }

            return converted_density;
        }

        int[] converted_density = new int[baseDensityPixel.length];
        int resolution = getCurrentResolution(context);
        // Indexed by the value from getCurrentResolution: HD halves, FHD takes three quarters and
        // WQHD keeps the full value.
        float ratio[] = new float[]{0.5f, 0.75f, 1.0f};

        for (int i = 0; i < baseDensityPixel.length; i++) {
            converted_density[i] = (int) (baseDensityPixel[i] * 160 * ratio[resolution]);
            RoutineLog.d(TAG, "converted_density[" + i + "] : " + converted_density[i]);
        }
        return converted_density;
    }

    /**
     * Same windowing as getProperTabletDensities, over the table 360, 420, 460 with 420 as the
     * default base. An initial density of 420 keeps all three unchanged; 480 matches nothing, so
     * the values scale by 480/420 to 411, 480 and 525. Returns null if the window manager call
     * fails.
     */
    private static int[] getProperDualDisplayDensities(Context context) {
        RoutineLog.d(TAG, "getProperDualDisplayDensities");
        int density;
        int in_density[] = {360, 420, 460};
        int base_index = 1;
        ArrayList<Integer> default_int = new ArrayList();
        try {
            IWindowManager windowManager = WindowManagerGlobal.getWindowManagerService();
            density = windowManager.getInitialDisplayDensity(0);
            for (int i = 0; i < in_density.length; ++i) {
                if (in_density[i] == density) {
                    base_index = i;
                }
                default_int.add(in_density[i]);
            }
        } catch (RemoteException e) {
            RoutineLog.d(TAG, "getInitialDisplaySize() exception!!!");
            return null;
        }

        double below_density = default_int.get(base_index) * 0.85;
        double superior_density = default_int.get(base_index) * 1.5;
        ArrayList<Integer> display_list = new ArrayList();
        for (int i = 0; i < default_int.size(); ++i) {
            if (default_int.get(i) >= below_density && default_int.get(i) <= superior_density) {
                int converted_density = default_int.get(i) * density / default_int.get(base_index);
                display_list.add(converted_density);
                RoutineLog.d(TAG, "ds convertedDensity[" + i + "] : " + converted_density);
            }
        }
        int[] converted_density = new int[display_list.size()];
        for (int i = 0; i < display_list.size(); i++) {
            converted_density[i] = display_list.get(i);
        }
        return converted_density;
    }

    /**
     * Forces the density at position index in the getProperDensities list while keeping the stored
     * forced size, or the initial size when none is stored.
     */
    public static void ApplyForcedDisplayDensity(Context context, int index) {
        int[] display_density = getProperDensities(context, DENSITY_BASE_PIXEL);
        // An out-of-range index, including any index into an empty list, only logs and returns.
        if (index < 0 || index >= display_density.length) {
            RoutineLog.e(TAG, "ApplyForcedDisplayDensity: Index error. index =  " + index);
            return;
        }

        int density = display_density[index];
        int prev_density = -1;
        String prev_size = null;
        try {
            prev_density = Settings.Secure.getInt(context.getContentResolver(), DISPLAY_DENSITY_FORCED);
            prev_size = Settings.Global.getString(context.getContentResolver(), DISPLAY_SIZE_FORCED);
        } catch (SettingNotFoundException ex) {
            RoutineLog.e(TAG, "SettingNotFoundException: " + ex.getMessage());
        }

        int width = -1;
        int height = -1;
        // Width and height both come from the "width,height" value; if either is missing, the
        // initial size is used for both.
        if (!TextUtils.isEmpty(prev_size)) {
            String[] str = prev_size.split(",");
            if (str != null && str.length > 1) {
                width = Integer.parseInt(str[0]);
            }

            if (str != null && str.length > 1) {
                height = Integer.parseInt(str[1]);
            }
        }

        if (width == -1 || height == -1) {
            Point size = new Point();
            try {
                IWindowManager windowManager = WindowManagerGlobal.getWindowManagerService();
                windowManager.getInitialDisplaySize(0, size);
                RoutineLog.d(TAG, "getScreenSizeinformation() size : " + size);
                width = size.x;
                height = size.y;

            } catch (RemoteException e) {
                RoutineLog.d(TAG, "getInitialDisplaySize() exception!!!");
                return;
            }
        }

        try {
            IWindowManager windowManager = WindowManagerGlobal.getWindowManagerService();
            // Unlike setSelectedScreenResolution, this change is always persisted.
            new WindowManagerProxy(windowManager).forceDisplaySizeDensity(0, width, height, density, true, -1);
            waitForUpdateSettings(context, prev_density, prev_size, MAX_DURATION_IN_MILLI);
        } catch (InterruptedException e) {
            RoutineLog.d(TAG, "error: " + e.getMessage());
        } catch (SettingNotFoundException e) {
            RoutineLog.d(TAG, "error: " + e.getMessage());
        }
    }

    /**
     * getCurrentDensity < Return current density of display>
     */
    public static int getCurrentDensity(Context context) {
        // The forced density is used first; when that setting is missing or stored as -1, the
        // initial density of display 0 is used, and -1 is returned only if that call fails.
        int current_density = -1;
        try {
            current_density = Settings.Secure.getInt(context.getContentResolver(), DISPLAY_DENSITY_FORCED);
        } catch (SettingNotFoundException e) {
            RoutineLog.d(TAG, "SettingNotFoundException : " + e.toString());
        }

        if (current_density == -1) {
            try {
                IWindowManager windowManager = WindowManagerGlobal.getWindowManagerService();
                current_density = windowManager.getInitialDisplayDensity(0);
            } catch (RemoteException e) {
                RoutineLog.d(TAG, "getInitialDisplaySize() exception!!!");
                return -1;
            }
        }
        RoutineLog.d(TAG, "current_density = " + current_density);
        return current_density;
    }

    /**
     * Returns labels for HD, FHD and WQHD in that order. Resource strings are used unless the
     * initial width is 1440, in which case labels are computed at 0.5, 0.75 and 1.0 scale. In a
     * left-to-right layout the first number is the initial height, so 1440 x 3040 reads "1520 x
     * 720", "2280 x 1080" and "3040 x 1440". On a window manager failure the list is empty.
     */
    public static ArrayList<String> getDisplayDensityString(Context context) {
        ArrayList<String> str_arr = new ArrayList<String>();

        Point size = new Point();
        int width;
        int height;

        String hd = context.getString(R.string.screen_resolution_hd_size);
        String fhd = context.getString(R.string.screen_resolution_fhd_size);
        String wqhd = context.getString(R.string.screen_resolution_wqhd_size);

        // Grouping is off so values like 3040 print without separators, while digits still follow
        // the default locale.
        NumberFormat nf = NumberFormat.getInstance(Locale.getDefault());
        nf.setGroupingUsed(false);

        boolean is_rtl = (context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL);


        try {
            IWindowManager windowManager = WindowManagerGlobal.getWindowManagerService();
            windowManager.getInitialDisplaySize(0, size);
            RoutineLog.d(TAG, "getScreenSizeinformation() size : " + size);
            if (is_rtl) {
                width = size.x;
                height = size.y;
            } else {
                width = size.y;
                height = size.x;
            }

        } catch (RemoteException e) {
            RoutineLog.d(TAG, "getInitialDisplaySize() exception!!!");
            return str_arr;
        }

        if (size.x == 1440) {
            hd = nf.format((int) (width * 0.5)) + " x " + nf.format((int) (height * 0.5));
            fhd = nf.format((int) (width * 0.75)) + " x " + nf.format((int) (height * 0.75));
            wqhd = nf.format(width) + " x " + nf.format(height);
        }

        str_arr.add(hd);
        str_arr.add(fhd);
        str_arr.add(wqhd);

        return str_arr;
    }

    /**
     * Retrieves the available font sizes from the Settings package resources.
     */
    public static String[] retrieveSystemFontSizes(Context context) {
        if (context == null) {
            RoutineLog.i(TAG, "retrieveSystemFontSizes(): failed because context is null");
            return null;
        }
        try {
            String settingsPkg = "com.android.settings";
            // The Settings package resources are reached through its package context, so the array
            // is found by name with getIdentifier; an id of 0, or any exception such as the
            // package being absent, yields null.
            Context settingsContext =
                    context.createPackageContext(settingsPkg, Context.CONTEXT_IGNORE_SECURITY);
            if (settingsContext == null) {
                RoutineLog.i(TAG, "retrieveSystemFontSizes(): failed because Setting Context is null");
                return null;
            }
            Resources res = settingsContext.getResources();
            String[] strArray;
            int resId;
            // Big-font devices read a different array from the 8-step one.
            if(isSupportBigFont(settingsContext)) {
                resId = res.getIdentifier("sec_entryvalues_big_font_size", "array", settingsPkg);
            } else {
                resId = res.getIdentifier("sec_entryvalues_8_step_font_size", "array", settingsPkg);
            }
            if (resId != 0) {
                strArray = res.getStringArray(resId);
            } else {
                RoutineLog.i(TAG, "retrieveSystemFontSizes() : failed to get resource ID. ");
                return null;
            }
            return strArray;
        } catch (Exception e) {
            RoutineLog.e(TAG, "retrieveSystemFontSizes() failed: unexpected exception. ", e);
            return null;
        }
    }

    /**
     * True only for folder-type devices whose CSC CountryISO is CN and whose product name does not
     * contain "elite".
     */
    private static boolean isSupportBigFont(Context context) {
        return isFolderModel(context) && isChinaModel() && !(Build.PRODUCT.contains("elite"));
    }

    private static boolean isFolderModel(Context context) {
        return context.getPackageManager().hasSystemFeature("com.sec.feature.folder_type");
    }

    private static boolean isChinaModel() {
        return "CN".equalsIgnoreCase(SemCscFeature.getInstance().getString("CountryISO"));
    }

    /**
     * Polls every 100 ms, up to timeout/100 times, and returns true as soon as the forced density
     * or forced size differs from the values passed in. A missing density key throws
     * SettingNotFoundException to the caller, and an interrupt throws InterruptedException; both
     * callers only log these. Returns false after the last poll with no change.
     */
    private static boolean waitForUpdateSettings(Context context, int pre_value,
            String prev_size, long timeout) throws SettingNotFoundException, InterruptedException {
        final int waitingTime = 100;
        // Integer division, so a timeout under 100 ms polls zero times.
        int waitCount = (int) (timeout / waitingTime);
        ContentResolver cr = context.getContentResolver();
        while (waitCount > 0) {
            waitCount--;
            Thread.sleep(waitingTime);
            if (pre_value != Settings.Secure.getInt(cr, DISPLAY_DENSITY_FORCED)) {
                return true;
            }
            if (!TextUtils.equals(prev_size, Settings.Global.getString(cr, DISPLAY_SIZE_FORCED))) {
                return true;
            }
        }
        RoutineLog.e(TAG, "waitForUpdateSettings: setting value is not updated");
        return false;
    }

    /**
     * True on SEM SDK 2802 or later when the configuration reports display device type 5.
     */
    public static boolean isSubDisplay(Context context) {
        return SemApiWrapper.getSemSdkInt() >= 2802
                && SemApiWrapper.getDisplayDeviceType(context.getResources().getConfiguration()) == 5;
    }
}
