/*
 * Reads and changes the device's display density and resolution through platform wrappers, and
 * answers a few related questions about the screen, keyguard and font sizes. Density choices come
 * from getConvertedDensities, which picks one of three sources: a fixed table for the lock-screen
 * sub-display, step tables for tablets, or densityScales scaled by the current width category.
 * applyForcedDisplayDensity then applies one entry by its index. Resolution changes flow through
 * getResolutionOptions for labels, then setSelectedScreenResolution, which resizes, polls the
 * forced density and size settings until they change, and may reset the refresh rate mode.
 */
package com.samsung.android.app.routines.device.screen;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.platform.CscFeatures;
import com.samsung.android.app.routines.platform.SemApiWrapper;
import com.samsung.android.app.routines.platform.SettingsWrapper;
import com.samsung.android.app.routines.platform.SystemPropertiesHelper;
import com.samsung.android.app.routines.platform.WindowUtil;
import com.samsung.android.app.routines.display.DisplayInfoReflector;
import com.samsung.android.app.routines.display.DisplayReflector;
import com.samsung.android.app.routines.resources2.StringRes;
import com.samsung.android.app.routines.aod.DeviceUtils;
import com.samsung.android.app.routines.aod.FeatureUtils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class SecDisplayUtils {
    private static final String TAG = "SecDisplayUtils";

    /**
     * Density multipliers of the default 160 dpi used by the phone path of getConvertedDensities;
     * newer platform builds get five steps, older ones three, so valid indexes for
     * applyForcedDisplayDensity depend on the build.
     */
    public static float[] densityScales =
            (SemApiWrapper.getSemPlatformInt() >= 110100)
                    ? new float[] {3.5f, 3.75f, 4.0f, 4.25f, 4.5f}
                    : new float[] {3.5f, 4.0f, 4.5f};


    /**
     * The index selects a position in the array from getConvertedDensities, so it must be read
     * against the same source and build as the list shown to the user. Width and height are passed
     * as -1 so only the density argument carries a value, and the final argument is the same
     * confirm-dialog flag that setSelectedScreenResolution forwards.
     */
    public static void applyForcedDisplayDensity(Context context, int index) {
        int[] densities = getConvertedDensities(context, densityScales);

        if (index < 0 || index >= densities.length) {
            RoutineLog.error(TAG, "applyForcedDisplayDensity: Index error. index =  " + index);
            return;
        }

        int density = densities[index];
        RoutineLog.info(TAG, "applyForcedDisplayDensity  density = " + density);
        try {
            WindowUtil.resize(-1, -1, density, true);
        } catch (Exception e) {
            RoutineLog.error(TAG, "error: " + e.getMessage());
        }
    }

    /**
     * Scans every supported mode and succeeds on the first one at least 1440 physical pixels wide
     * whose refresh rate, truncated to an int, exceeds 60; a 120 Hz mode counts, while a 60.5 Hz
     * mode truncates to 60 and does not.
     */
    public static boolean canSetHighRefreshRateAboveWQHD(final Context context) {
        Display.Mode[] modes = getSupportedDisplayModes(context);
        if (modes == null) {
            RoutineLog.error(TAG, "canSetHighRefreshRateAboveWQHD: Supported Display mode is null");
            return false;
        }
        for (Display.Mode mode : modes) {
            if (mode.getPhysicalWidth() >= 1440 && (int) mode.getRefreshRate() > 60) {
                return true;
            }
        }
        return false;
    }

    /** get current density */
    public static int getCurrentDensity(final Context context) {
        // The secure setting holds a user-forced density; -1 marks it as absent so the initial
        // density is used instead, and if that lookup throws, -1 is what the caller receives.
        int currentDensity =
                SettingsWrapper.getSecureInt(
                        context.getContentResolver(), "display_density_forced", -1);
        if (currentDensity == -1) {
            try {
                currentDensity = WindowUtil.getInitialDensity();
            } catch (NullPointerException e) {
                RoutineLog.error(TAG, "getInitialDisplaySize() exception!!!" + e.toString());
            }
        }

        RoutineLog.info(TAG, "current_density = " + currentDensity);

        return currentDensity;
    }

    /**
     * Maps the effective width to an index into the 0.5, 0.75 and 1.0 scales of
     * getConvertedDensities: 2 for 1440 and above, 1 for 721 to 1080, 0 for 720 and below, and -1
     * when the display size cannot be read.
     */
    public static int getDisplaySizeCategory(final Context context) {
        String displaySize =
                SettingsWrapper.getGlobalString(context.getContentResolver(), "display_size_forced");
        int category = 0;
        int width = 1440;

        // The forced size is stored as "width,height", for example "1080,2340", which yields width
        // 1080 and category 1; a value without a comma leaves the 1440 default in place.
        if (!TextUtils.isEmpty(displaySize)) {
            String[] splittedDisplaySize = displaySize.split(",");
            if (splittedDisplaySize != null && splittedDisplaySize.length > 1) {
                width = Integer.parseInt(splittedDisplaySize[0]);
            }
        } else {
            RoutineLog.info(TAG, "display_size_forced from setting is empty.");

            Point size = null;
            try {
                size = WindowUtil.getDisplaySize();
                RoutineLog.info(TAG, "getScreenSizeinformation() size : " + size);
            } catch (NullPointerException e) {
                RoutineLog.error(TAG, "getCurrentResolution() exception!!!" + e.toString());
                return -1;
            }

            width = size.x;
        }

        if (width >= 1440) {
            category = 2;
        } else if (width <= 720) {
            category = 0;
        } else if (width <= 1080) {
            category = 1;
        }

        return category;
    }

    /**
     * Returns the three labels in HD, FHD, WQHD order, matching indexes 0, 1 and 2 of
     * setSelectedScreenResolution; if the display size cannot be read the list comes back empty.
     */
    public static ArrayList<String> getResolutionOptions(final Context context) {
        ArrayList<String> options = new ArrayList<String>();

        String hdSize = context.getString(StringRes.screen_resolution_hd_size);
        String fhdSize = context.getString(StringRes.screen_resolution_fhd_size);
        String wqhdSize = context.getString(StringRes.screen_resolution_wqhd_size);

        NumberFormat format = NumberFormat.getInstance(Locale.getDefault());
        // Grouping is turned off so 3200 prints as "3200" instead of "3,200", while digits still
        // follow the default locale.
        format.setGroupingUsed(false);

        int currentLayoutDirection = context.getResources().getConfiguration().getLayoutDirection();

        int width = 0, height = 0, firstSide, secondSide;

        try {
            Point size = WindowUtil.getDisplaySize();
            RoutineLog.info(TAG, "getScreenSizeinformation() size : " + size);

            width = size.x;
            height = size.y;

            firstSide = height;
            secondSide = width;
        } catch (Exception e) {
            RoutineLog.info(TAG, "getInitialDisplaySize() exception!!!");
            return options;
        }

        // Only a 1440-wide display gets labels computed from its real size; other widths keep the
        // resource strings. For a 1440 x 3200 panel the labels are "1600 x 720", "2400 x 1080" and
        // "3200 x 1440", height first.
        if (width == 1440) {
            // Right-to-left layouts swap the sides so the width is printed first, giving "720 x
            // 1600" for the same panel.
            if (currentLayoutDirection == View.LAYOUT_DIRECTION_RTL) {
                firstSide = width;
                secondSide = height;
            }

            hdSize =
                    format.format((int) (firstSide * 0.5))
                            + " x "
                            + format.format((int) (0.5 * secondSide));
            fhdSize =
                    format.format((int) (firstSide * 0.75))
                            + " x "
                            + format.format((int) (secondSide * 0.75));
            wqhdSize = format.format(firstSide) + " x " + format.format(secondSide);
        }

        options.add(hdSize);
        options.add(fhdSize);
        options.add(wqhdSize);
        return options;
    }

    /**
     * The sub-display and tablet checks come first and ignore the densityScales argument entirely;
     * only the phone path uses it.
     */
    public static int[] getConvertedDensities(
            final Context context, final float[] densityScales) {
        if (FeatureUtils.isLockscreenSubdisplay()) {
            return getProperDualDisplayDensities();
        }

        if (DeviceUtils.isTablet()) {
            ArrayList<Integer> convertedDensityList = getConvertedDensityList();
            if (convertedDensityList == null) {
                return new int[0];
            }

            int densities[] = new int[convertedDensityList.size()];
            for (int index = 0; index < convertedDensityList.size(); index++) {
                densities[index] = convertedDensityList.get(index);
            }

            return densities;
        }

        int densities[] = new int[densityScales.length];
        int category = getDisplaySizeCategory(context);
        // A failed category lookup returns an array of zeros whose length still matches
        // densityScales.
        if (category < 0) {
            return densities;
        }

        float[] categoryScales = new float[] {0.5f, 0.75f, 1.0f};

        // Each entry is 160 times the scale times the category factor; with five scales and
        // category 1 this gives 420, 450, 480, 510 and 540, and with category 0 it gives 280, 300,
        // 320, 340 and 360.
        for (int index = 0; index < densityScales.length; index++) {
            densities[index] =
                    (int)
                            ((float) DisplayMetrics.DENSITY_DEFAULT
                                    * densityScales[index]
                                    * categoryScales[category]);
            RoutineLog.info(TAG, "converted_density[" + index + "] : " + densities[index]);
        }
        return densities;
    }

    /**
     * Returns densities for the lock-screen sub-display, or null when the initial density cannot
     * be read.
     */
    static int[] getProperDualDisplayDensities() {
        RoutineLog.info(TAG, "getProperDualDisplayDensities");

        int[] pieOfDsDensities = new int[] {360, 420, 460};
        int[] eseriesOfDsDensities = new int[] {420, 480, 540};
        int[] qseriesOfDsDensities = new int[] {360, 420, 480, 540};
        int[] dextravaluelist = pieOfDsDensities;

        int buildApiLevel =
                SystemPropertiesHelper.getSystemPropertyInt("ro.product.first_api_level", 0);

        // The first API level chooses the table: below 29 the three-entry list starting at 360,
        // exactly 29 the list starting at 420, and above 29 the four-entry list.
        if (buildApiLevel >= 29) {
            if (buildApiLevel == 29) {
                dextravaluelist = eseriesOfDsDensities;
            } else {
                dextravaluelist = qseriesOfDsDensities;
            }
        }

        int currentDensity;
        ArrayList<Integer> densitylist = new ArrayList<>();
        // When the initial density is not in the table, the second entry stays the reference.
        int index = 1;

        try {
            currentDensity = WindowUtil.getInitialDensity();
            for (int i = 0; i < dextravaluelist.length; i++) {
                if (dextravaluelist[i] == currentDensity) {
                    index = i;
                }
                densitylist.add(dextravaluelist[i]);
            }
        } catch (Exception e) {
            RoutineLog.error(TAG, "getInitialDisplaySize() exception!!!");
            return null;
        }

        ArrayList<Integer> possibleDensities = new ArrayList<>();

        // Only table entries from 0.85 to 1.5 times the reference are kept, each rescaled so the
        // reference maps onto the real initial density. With the 420, 480, 540 table and an
        // initial density of 450, the reference is 480, the window is 408 to 720, and the results
        // are 393, 450 and 506 after integer division.
        double limitSize1 = densitylist.get(index) * 0.85;
        double limitSize2 = densitylist.get(index) * 1.5;
        for (int i = 0; i < densitylist.size(); i++) {
            if (densitylist.get(i) >= limitSize1 && densitylist.get(i) <= limitSize2) {
                int convertedDensity = densitylist.get(i) * currentDensity / densitylist.get(index);
                possibleDensities.add(convertedDensity);
                RoutineLog.info(TAG, "ds convertedDensity[" + i + "] : " + convertedDensity);
            }
        }

        int densities[] = new int[possibleDensities.size()];
        for (int ii = 0; ii < possibleDensities.size(); ii++) {
            densities[ii] = possibleDensities.get(ii).intValue();
        }

        return densities;
    }

    /**
     * Tablet density steps, built the same way as the dual-display list but from a table chosen by
     * the initial density; returns null when that density cannot be read.
     */
    public static ArrayList<Integer> getConvertedDensityList() {
        int[] defaultStep = new int[] {213, 240, 280, 320, 360, 420, 480, 540};
        int[] minimumStep = new int[] {140, 160, 180, 210, 240};
        int[] maximumStep = new int[] {260, 300, 340, 380, 420};
        int[] maximum2Step = new int[] {300, 340, 380, 420, 480};

        int currentDensity;
        ArrayList<Integer> densitylist = new ArrayList<>();
        int index = 1;

        try {
            currentDensity = WindowUtil.getInitialDensity();
            // Initial densities of 160, 300 and 340 each have their own five-step table in which
            // they sit at the second position; every other density uses the eight-step default
            // table.
            if (currentDensity == 160) {
                for (int i = 0; i < 5; i++) {
                    if (minimumStep[i] == currentDensity) {
                        index = i;
                    }
                    densitylist.add(minimumStep[i]);
                }
            } else if (currentDensity == 300) {
                for (int i = 0; i < 5; i++) {
                    if (maximumStep[i] == currentDensity) {
                        index = i;
                    }
                    densitylist.add(maximumStep[i]);
                }
            } else if (currentDensity == 340) {
                for (int i = 0; i < 5; i++) {
                    if (maximum2Step[i] == currentDensity) {
                        index = i;
                    }
                    densitylist.add(maximum2Step[i]);
                }
            } else {
                // An initial density of 280 is treated as 240, so the reference becomes 240 and
                // results are scaled against 240 rather than 280; with 240 the window is 204 to
                // 360 and all of 213, 240, 280, 320 and 360 survive unchanged.
                if (currentDensity == 280) currentDensity = 240;

                for (int i = 0; i < 8; i++) {
                    if (defaultStep[i] == currentDensity) {
                        index = i;
                    }
                    densitylist.add(defaultStep[i]);
                }
            }
        } catch (Exception e) {
            RoutineLog.error(TAG, "getInitialDisplaySize() exception!!!");
            return null;
        }

        ArrayList<Integer> validDensity = new ArrayList<>();

        // Same window as the dual-display path: for an initial density of 420 it spans 357 to 630,
        // which admits 360, 420, 480 and 540.
        double limitSize1 = densitylist.get(index) * 0.85;
        double limitSize2 = densitylist.get(index) * 1.5;
        int firstapi =
                SystemPropertiesHelper.getSystemPropertyInt("ro.product.first_api_level", 0);
        for (int i = 0; i < densitylist.size(); i++) {
            if (densitylist.get(i) >= limitSize1 && densitylist.get(i) <= limitSize2) {
                int convertedDensity = densitylist.get(i) * currentDensity / densitylist.get(index);
                // Results of 540 or more are kept only on devices whose first API level is 28 or
                // higher, so the 420 example loses 540 on older devices.
                if (convertedDensity < 540 || firstapi >= 28) {
                    validDensity.add(convertedDensity);
                    RoutineLog.info(TAG, "convertedDensity[" + i + "] : " + convertedDensity);
                }
            }
        }

        return validDensity;
    }

    /**
     * Builds a DisplayInfo through reflection, fills it from the default display, and returns its
     * supported modes; null when the DisplayInfo cannot be created.
     */
    static Display.Mode[] getSupportedDisplayModes(final Context context) {
        WindowManager windowManager = context.getSystemService(WindowManager.class);
        Display display = windowManager.getDefaultDisplay();
        DisplayReflector mDisplayReflector = DisplayReflector.getInstance();
        DisplayInfoReflector mDisplayInfoReflector = DisplayInfoReflector.getInstance();

        Object displayInfo = mDisplayInfoReflector.createDisplayInfo();
        if (displayInfo != null) {
            mDisplayReflector.fillDisplayInfo(display, displayInfo);
            return mDisplayInfoReflector.getSupportedModes(displayInfo);
        } else {
            RoutineLog.error(TAG, "Supported Display mode is null");
        }
        return null;
    }

    /**
     * Reads the country code from the CSC configuration and compares it with "CN" ignoring case.
     */
    static boolean isChinaCountry() {
        String region = CscFeatures.getCscString("CountryISO");
        return "CN".equalsIgnoreCase(region);
    }

    static boolean isCompatibleDevice(Context context) {
        return SemApiWrapper.hasFolderType(context);
    }

    public static boolean isKeyguardLocked(final Context context) {
        KeyguardManager keyguardManager =
                (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // A missing keyguard service counts as unlocked.
        return keyguardManager != null
                && SemApiWrapper.isKeyguardShowingAndNotOccluded(keyguardManager);
    }

    public static boolean isScreenOff(final Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return !pm.isInteractive();
    }

    public static boolean isSpecialDevice(final Context context) {
        return SemApiWrapper.getSemSdkInt() >= 2802
                && SemApiWrapper.getDisplayDeviceType(context) == 5;
    }

    /**
     * All three conditions must hold: a folder-type device, a Chinese country code, and a product
     * name that does not contain "elite".
     */
    static boolean isBigFontSupported(final Context context) {
        return isCompatibleDevice(context) && isChinaCountry() &&
                !SemApiWrapper.getProductName().contains("elite");
    }

    /**
     * Reads the font size entry values from the system Settings app's own resources by name,
     * returning null for a null context, a missing package context, an unknown resource name or
     * any exception.
     */
    public static String[] retrieveSystemFontSizes(final Context context) {
        if (context == null) {
            RoutineLog.info(TAG, "retrieveSystemFontSizes(): failed because context is null");
            return null;
        }

        try {
            Context settingsContext =
                    context.createPackageContext(
                            "com.android.settings", Context.CONTEXT_IGNORE_SECURITY);
            if (settingsContext == null) {
                RoutineLog.info(
                        TAG, "retrieveSystemFontSizes(): failed because Setting Context is null");
                return null;
            }

            Resources resources = settingsContext.getResources();
            final int resId;
            // The big-font variant is chosen by isBigFontSupported, which is evaluated with the
            // Settings package context rather than the caller's.
            if (isBigFontSupported(settingsContext)) {
                resId =
                        resources.getIdentifier(
                                "sec_entryvalues_big_font_size", "array", "com.android.settings");
            } else {
                resId =
                        resources.getIdentifier(
                                "sec_entryvalues_8_step_font_size", "array", "com.android.settings");
            }

            if (resId == 0) {
                RoutineLog.info(
                        TAG, "retrieveSystemFontSizes() : failed to get resource ID. ");
                return null;
            }
            return resources.getStringArray(resId);
        } catch (Exception e) {
            RoutineLog.errorWithThrowable(
                TAG, "retrieveSystemFontSizes() failed: unexpected exception. ", e);
            return null;
        }
    }

    /**
     * Sets the secure refresh rate mode to the normal value, writing only when the stored value
     * differs.
     */
    static void syncRefreshRateMode(final Context context) {
        int targetRefreshRateMode = SettingsWrapper.getRefreshRateModeNormal();
        int originalRefreshRateMode = SettingsWrapper.getSecureInt(context.getContentResolver(), "refresh_rate_mode", 0);
        if (originalRefreshRateMode != targetRefreshRateMode) {
            SettingsWrapper.putSecureInt(context.getContentResolver(), "refresh_rate_mode", targetRefreshRateMode);
        }
    }

    /**
     * Order matters here: the original forced density and size are read before the resize so
     * waitForSettingsUpdate has a baseline to detect the change against.
     */
    public static void setSelectedScreenResolution(
            final Context context, int index, boolean showConfirmDialog) {
        Point size = null;
        int currentDensity;
        try {
            size = WindowUtil.getDisplaySize();
            currentDensity = WindowUtil.getInitialDensity();
            RoutineLog.info(TAG, "getScreenSizeinformation() size : " + size);
        } catch (NullPointerException e) {
            RoutineLog.error(TAG, "setSelectedScreenResolution() exception!!!" + e.toString());
            return;
        }

        int originalDensity =
                SettingsWrapper.getSecureInt(
                        context.getContentResolver(), "display_density_forced", 0);
        String originalDisplaySize =
                SettingsWrapper.getGlobalString(context.getContentResolver(), "display_size_forced");
        int originalWidth = 0;

        if (!TextUtils.isEmpty(originalDisplaySize)) {
            String[] splittedDisplaySize = originalDisplaySize.split(",");
            if (splittedDisplaySize != null && splittedDisplaySize.length > 1) {
                originalWidth = Integer.parseInt(splittedDisplaySize[0]);
            } else {
                originalWidth = size.x;
            }
        } else {
            originalWidth = size.x;
        }
        // Rescales the forced density to the width from getDisplaySize; with a forced "1080,2400"
        // at 420 and a 1440 width, this gives 560. With no forced density it is 0.
        int originalDpi = (int) ((size.x / (float) originalWidth) * originalDensity);

        // One scale step is 360 pixels of width, so a 1440-wide display has 4 steps; indexes 0, 1
        // and 2 choose 2, 3 and 4 steps, and any other index keeps the current count, giving a
        // scale of 1.
        int scale = size.x / 360;

        switch (index) {
            case 0:
                scale = 2;
                break;
            case 1:
                scale = 3;
                break;
            case 2:
                scale = 4;
                break;
        }

        // For index 1 on a 1440-wide display this is 3 / 4 = 0.75.
        float resolutionScale = (float) scale / (float) (size.x / 360);
        // The display width in dp under the forced density: 1440 pixels at 560 dpi is 1440 / 3.5 =
        // 411 dp.
        int currentDpi = (int) (size.x / (originalDpi / 160.0));

        int lowDpi = currentDensity;

        // keep the forced density only if it leaves at least 320dp of width
        if (originalDpi > 0 && currentDpi >= 320) {
            lowDpi = originalDpi;
        }

        try {
            // Continuing the example, a 1440 x 3200 panel at 560 dpi becomes 1080 x 2400 at 420
            // dpi.
            int height = (int) (size.y * resolutionScale);
            int width = (int) (size.x * resolutionScale);
            int dpi = (int) (lowDpi * resolutionScale);

            if (width <= 0 || height <= 0 || dpi <= 0) {
                RoutineLog.error(
                        TAG,
                        "setSelectedScreenResolution: width = "
                                + width
                                + ", height = "
                                + height
                                + ", density = "
                                + dpi);
                return;
            }

            WindowUtil.resize(width, height, dpi, showConfirmDialog);

            // Waits up to a second for either forced setting to change so the refresh rate check
            // below runs after the new resolution has been written.
            waitForSettingsUpdate(context, originalDensity, originalDisplaySize, 1000L);

            // Choosing the highest resolution on a panel with no above-60 Hz mode at 1440 width or
            // more puts the refresh rate mode back to normal.
            if (index == 2 && !canSetHighRefreshRateAboveWQHD(context)) {
                syncRefreshRateMode(context);
            }
        } catch (InterruptedException e) {
            RoutineLog.error(TAG, "error: " + e.getMessage());
            // Restores the interrupt flag that Thread.sleep cleared, so callers up the stack still
            // see the interruption.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Polls every 200 ms, timeout / 200 times in all (5 polls for 1000 ms), and returns true as
     * soon as either the forced density or the forced size differs from the baseline; false after
     * the last poll.
     */
    static boolean waitForSettingsUpdate(
            final Context context,
            int originalDensity,
            final String originalDisplaySize,
            long timeout)
            throws InterruptedException {
        long SLEEP_INTERVAL = 200;

        for (int i = 0; i < (int) (timeout / SLEEP_INTERVAL); i++) {
            Thread.sleep(SLEEP_INTERVAL);

            int updatedDensity =
                    SettingsWrapper.getSecureInt(
                            context.getContentResolver(), "display_density_forced", 0);
            if (originalDensity != updatedDensity) {
                return true;
            }

            String updatedDisplaySize =
                    SettingsWrapper.getGlobalString(
                            context.getContentResolver(), "display_size_forced");
            // TextUtils.equals treats two nulls as equal, so an absent size setting that stays
            // absent does not count as a change.
            if (!TextUtils.equals(originalDisplaySize, updatedDisplaySize)) {
                return true;
            }
        }

        RoutineLog.error(TAG, "waitForUpdateSettings: setting value is not updated");
        return false;
    }
}
