/*
 * Holds one rotation configuration and converts it between system settings, a semicolon-separated
 * parameter string and a display label. The fields are accelerometer rotation, user rotation, and
 * home, lock and call screen rotation, with -1 meaning unknown; serialize writes them in that
 * order and parseParams reads them back in the same order. normalize fills missing screen values
 * with defaults, turns off lock screen rotation where the device does not allow it, and clears
 * user rotation when auto rotate is on. isComplete, isLockScreenValid and isUserRotationIgnored
 * are the matching checks that callers use to decide whether normalizing is needed.
 */
package com.samsung.android.app.routines.preloadproviders.settings.actions.rotation;

import android.app.WallpaperManager;
import android.content.Context;
import android.provider.Settings;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.platform.FloatingFeatures;
import com.samsung.android.app.routines.resources.reflection.app.WallpaperManagerHelper;
import com.samsung.android.app.routines.task.NumberUtils;
import com.samsung.android.app.routines.resources2.StringRes;
public class RotationState {
    /**
     * 1 means auto rotate is on, and getLabel treats 0 as a fixed orientation.
     */
    int accelerometerRotation;

    /**
     * This is irrelevant if accelerometer rotation is enabled
     * (i.e. accelerometerRotation == 1). Then, userRotation == -1.
     */
    int userRotation;

    /**
     * Stored inverted: 0 means the home screen may rotate and 1 means portrait only, as
     * setHomeScreenRotatable and isHomeScreenRotatable show.
     */
    int homeScreenRotation;
    int callScreenRotation;
    /**
     * 1 allows lock screen rotation, while 0 or a negative value does not.
     */
    int lockScreenRotation;

    public RotationState() {
        this.accelerometerRotation = -1;
        this.userRotation = -1;
        this.homeScreenRotation = -1;
        this.lockScreenRotation = -1;
        this.callScreenRotation = -1;
    }

    /**
     * Unlike the no-argument constructor, nothing is preset to -1: with fewer than two parts,
     * accelerometerRotation and userRotation keep the int default 0.
     */
    public RotationState(Context context, String param) {
        parseParams(context, param);
    }

    public static boolean isLockscreenRotationAllowed(Context context) {
        // A wallpaper style flag containing "ROTATABLE" allows lock screen rotation even with a
        // video wallpaper; without that flag, rotation is allowed only while no video wallpaper is
        // active.
        boolean isRotatableLockscreenBySetting = FloatingFeatures.getFloatingString("SEC_FLOATING_FEATURE_LOCKSCREEN_CONFIG_WALLPAPER_STYLE")
                .contains("ROTATABLE");
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
        boolean isVideoWallpaper = WallpaperManagerHelper.getInstance().isVideoWallpaperActive(wallpaperManager);
        RoutineLog.i("ScreenRotateValue", "isLockscreenRotationAllowed: " + isRotatableLockscreenBySetting + isVideoWallpaper);
        return isRotatableLockscreenBySetting || !isVideoWallpaper;
    }

    public void normalize(Context context) {

        // If any one of the three screen values is missing, all three are reset together to home
        // portrait-only with lock and call fixed, discarding any values that were present.
        if (this.homeScreenRotation < 0 || this.lockScreenRotation < 0 || this.callScreenRotation < 0) {
            this.homeScreenRotation = 1;
            this.lockScreenRotation = 0;
            this.callScreenRotation = 0;
        }

        // Runs after the defaults so that an explicit lock value of 1 is cleared where the device
        // does not allow it.
        if (this.lockScreenRotation > 0 && !isLockscreenRotationAllowed(context)) {
            this.lockScreenRotation = 0;
        }

        // Keeps the rule that auto rotate carries a user rotation of -1, which
        // isUserRotationIgnored checks.
        if (this.accelerometerRotation == 1 && this.userRotation != -1) {
            this.userRotation = -1;
        }
    }

    public int getAccelerometerRotation() {
        return this.accelerometerRotation;
    }

    public int getLockScreenRotation() {
        return this.lockScreenRotation;
    }

    public int getUserRotation() {
        return this.userRotation;
    }

    public void loadFromSystemSettings(Context context) {
        // A missing auto rotate setting counts as on, and a missing user rotation counts as 0.
        int accelerometerRotation =
                Settings.System.getInt(context.getContentResolver(), "accelerometer_rotation", 1);
        int userRotation =
                Settings.System.getInt(context.getContentResolver(), "user_rotation", 0);

        int homeRotate = Settings.Global.getInt(context.getContentResolver(),
                "sehome_portrait_mode_only", -1);
        int lockRotate = Settings.System.getInt(context.getContentResolver(),
                "lock_screen_allow_rotation", -1);
        int callRotate = Settings.Global.getInt(context.getContentResolver(),
                "call_auto_rotation", -1);

        setAccelerometerRotation(accelerometerRotation);
        // User rotation is recorded only when auto rotate is off, so auto rotate always pairs with
        // -1 here.
        setUserRotation(accelerometerRotation == 1 ? -1 : userRotation);
        // A missing home setting (-1) counts as rotatable and is stored as 0, so only the lock and
        // call values can end up -1.
        setHomeScreenRotatable(homeRotate != 1);
        setLockScreenRotation(lockRotate);
        setCallScreenRotation(callRotate);
    }

    public boolean isCallScreenRotatable() {
        return this.callScreenRotation == 1;
    }

    public boolean isUserRotationIgnored() {
        return this.accelerometerRotation != 1 || this.userRotation == -1;
    }

    public boolean isComplete() {
        return this.homeScreenRotation >= 0
                && this.lockScreenRotation >= 0
                && this.callScreenRotation >= 0;
    }

    public boolean isHomeScreenRotatable() {
        return this.homeScreenRotation == 0;
    }

    public boolean isLockScreenRotatable() {
        return this.lockScreenRotation == 1;
    }

    public boolean isLockScreenValid(Context context) {
        return this.lockScreenRotation <= 0
                || isLockscreenRotationAllowed(context);
    }

    public void parseParams(Context context, String param) {
        // Example: "0;1;0;1;1" gives fixed orientation 1 with home, lock and call rotatable, while
        // "1;-1" leaves all three screen values at -1. Only the first part is read through
        // NumberUtils.parseInteger; the other parts use Integer.parseInt, which throws on
        // non-numeric text.
        String[] parts = param.split(";");
        if (parts.length >= 2) {
            this.accelerometerRotation = NumberUtils.parseInteger(parts[0], 1);
            this.userRotation = Integer.parseInt(parts[1]);
        }
        if (parts.length >= 5) {
            this.homeScreenRotation = Integer.parseInt(parts[2]);
            this.lockScreenRotation = Integer.parseInt(parts[3]);
            this.callScreenRotation = Integer.parseInt(parts[4]);
        } else {
            this.homeScreenRotation = -1;
            this.lockScreenRotation = -1;
            this.callScreenRotation = -1;
        }
    }

    public void load(Context context, String param, boolean normalize) {
        parseParams(context, param);
        // The rotation screen's onCreate passes true, so a state loaded from intent params is
        // always complete.
        if (normalize) {
            normalize(context);
        }
    }

    public void setAccelerometerRotation(int accelerometerRotation) {
        this.accelerometerRotation = accelerometerRotation;
    }

    public void setCallScreenRotation(int callScreenRotation) {
        this.callScreenRotation = callScreenRotation;
    }

    public void setHomeScreenRotatable(boolean homeScreenRotatable) {
        // true stores 0 and false stores 1, matching the inverted home encoding.
        this.homeScreenRotation = !homeScreenRotatable ? 1 : 0;
    }

    public void setLockScreenRotation(int lockScreenRotation) {
        this.lockScreenRotation = lockScreenRotation;
    }

    public void setUserRotation(int userRotation) {
        this.userRotation = userRotation;
    }

    public String getLabel(Context context) {
        String rotateTextId;
        // Only accelerometer 0 with user rotation 0 or 2 (portrait) or 1 or 3 (landscape) gives
        // portrait or landscape. Every other combination, including unknown values, is labelled
        // auto rotate.
        if (this.accelerometerRotation == 0 && (this.userRotation == 0 || this.userRotation == 2)) {
            rotateTextId = context.getResources().getText(StringRes.rotation_portrait).toString();
        } else if (this.accelerometerRotation == 0 && (this.userRotation == 1 || this.userRotation == 3)) {
            rotateTextId = context.getResources().getText(StringRes.rotation_landscape).toString();
        } else {
            rotateTextId = context.getResources().getText(StringRes.rotation_auto_rotate).toString();
        }
        return rotateTextId;
    }

    /**
     * Example: auto rotate with a rotatable home and fixed lock and call serializes as
     * "1;-1;0;0;0".
     */
    public String serialize() {
        StringBuffer compound = new StringBuffer();
        compound.append(this.accelerometerRotation);
        compound.append(";");
        compound.append(this.userRotation);
        compound.append(";");
        compound.append(this.homeScreenRotation);
        compound.append(";");
        compound.append(this.lockScreenRotation);
        compound.append(";");
        compound.append(this.callScreenRotation);
        return compound.toString();
    }
}
