/*
 * Holds the five settings of a screen rotation action (auto-rotate, fixed user rotation, home
 * screen portrait-only flag, lock screen rotation and call screen rotation) and turns them to and
 * from a semicolon-separated parameter string. A value can come from parse, from the live system
 * settings through initWithSystemState, or from the setters. fillWithDefaultValue then completes
 * it and makes it consistent. The value -1 marks a setting as unset, and isFullParam and
 * fillWithDefaultValue both test for it.
 */
package com.samsung.android.app.routines.p_preload.actions.screenrotate;

import android.app.WallpaperManager;
import android.content.Context;
import android.provider.Settings;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.p_preload.actions.ParserableActionValue;
import com.samsung.android.app.routines.reflection.app.RefWallpaperManager;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.Utils;
import com.samsung.android.feature.SemFloatingFeature;

public class ScreenRotateValue implements ParserableActionValue {
    private static final String TAG = ScreenRotateValue.class.getSimpleName();

    public static final int HOMESCREEN_NOT_PORT_ONLY = 0;
    public static final int HOMESCREEN_PORT_ONLY = 1;

    int accelerometerRotation; // "accelerometer_rotation", 1
    int userRotation; // "user_rotation", -1 while auto rotation is on
    int homeScreenPortOnly; // sehome_portrait_mode_only : 0(rotatable), 1(portrait
                            // only)
    int lockScreenRotation; // "lock_screen_allow_rotation", 1: rotatable
    int callScreenRotation; // "call_auto_rotation", [0,1]. 1: enabled

    /**
     * Every field starts at -1, so isFullParam is false until parse, initWithSystemState or the
     * setters supply real values.
     */
    public ScreenRotateValue() {
        accelerometerRotation = -1;
        userRotation = -1;
        homeScreenPortOnly = -1;
        lockScreenRotation = -1;
        callScreenRotation = -1;
    }

    /**
     * Does no -1 initialisation of its own, because parse assigns all five fields.
     */
    public ScreenRotateValue(Context context, String paramStr) {
        parse(context, paramStr);
    }

    public void parseAndFill(Context context, String paramStr, boolean isParametersNeeded) {
        parse(context, paramStr);
        if (isParametersNeeded) {
            fillWithDefaultValue(context);
        }
    }

    /**
     * Needs at least two fields, or indexing values[1] throws; Integer.parseInt throws
     * NumberFormatException on any non-numeric field after the first. Only the first field gets a
     * fallback of 1. Example: "0;1" gives 0 and 1 with the other three at -1. With three or four
     * fields the extras are ignored and all three optional values become -1. Fields beyond the
     * fifth are ignored.
     */
    @Override public void parse(Context context, String paramStr) {
        String[] values = paramStr.split(";");
        accelerometerRotation = Utils.parseInt(values[0], 1);
        userRotation = Integer.parseInt(values[1]);
        if (values.length >= 5) {
            homeScreenPortOnly = Integer.parseInt(values[2]);
            lockScreenRotation = Integer.parseInt(values[3]);
            callScreenRotation = Integer.parseInt(values[4]);
        } else {
            homeScreenPortOnly = -1;
            lockScreenRotation = -1;
            callScreenRotation = -1;
        }
    }

    /**
     * Always writes all five fields in the order parse reads them, so the output parses back
     * unchanged. Unset fields are written as -1 and stay unset after the round trip, for example
     * "1;-1;1;0;0".
     */
    @Override public String toParamString() {
        StringBuffer sb = new StringBuffer();
        sb.append(accelerometerRotation);
        sb.append(";");
        sb.append(userRotation);
        sb.append(";");
        sb.append(homeScreenPortOnly);
        sb.append(";");
        sb.append(lockScreenRotation);
        sb.append(";");
        sb.append(callScreenRotation);
        return sb.toString();
    }

    /**
     * A fixed label is chosen only when auto-rotate is 0: user rotation 0 or 2 gives portrait, and
     * 1 or 3 gives landscape. Any other combination, including auto-rotate 0 with user rotation
     * -1, falls through to the auto-rotate label.
     */
    @Override public String toLabelString(Context context) {
        if (this.accelerometerRotation == 0) {
            if (this.userRotation == 0 || this.userRotation == 2) {
                return context.getResources().getText(R.string.rotation_portrait).toString();
            } else if (this.userRotation == 1 || this.userRotation == 3) {
                return context.getResources().getText(R.string.rotation_landscape).toString();
            }
        }
        return context.getResources().getText(R.string.rotation_auto_rotate).toString();
    }

    @Override public boolean isFullParam() {
        if (homeScreenPortOnly < 0 || lockScreenRotation < 0 || callScreenRotation < 0) {
            return false;
        }
        return true;
    }

    @Override public void fillWithDefaultValue(Context context) {
        // If any of the three optional values is unset, all three are overwritten together, even
        // ones that already had values: home becomes portrait-only, and lock and call rotation
        // become off.
        if (homeScreenPortOnly < 0 || lockScreenRotation < 0 || callScreenRotation < 0) {
            homeScreenPortOnly = HOMESCREEN_PORT_ONLY;
            lockScreenRotation = 0;
            callScreenRotation = 0;
        }

        // Lock screen rotation is dropped to 0 when the device would not allow it, which is the
        // same test isSupportParam uses.
        if (lockScreenRotation > 0) {
            if (!isLockscreenRotationAllowed(context)) {
                lockScreenRotation = 0;
            }
        }

        // Auto-rotate on must pair with user rotation -1; afterwards isCorrectAutoRotationParam
        // holds.
        if (accelerometerRotation == 1) {
            if (userRotation != -1) {
                userRotation = -1;
            }
        }
    }

    /**
     * Returns false only when the lock screen wallpaper style lacks "ROTATABLE" and the current
     * wallpaper is a video.
     */
    public static boolean isLockscreenRotationAllowed(Context context) {
        boolean isWallpaperRotatable = SemFloatingFeature.getInstance()
                .getString("SEC_FLOATING_FEATURE_LOCKSCREEN_CONFIG_WALLPAPER_STYLE").contains("ROTATABLE");
        WallpaperManager wpm = WallpaperManager.getInstance(context);
        boolean isVideoWallpaper = RefWallpaperManager.getInstance().isVideoWallpaper(wpm);
        RoutineLog.d(TAG, "isLockscreenRotationAllowed: " + isWallpaperRotatable + isVideoWallpaper);
        if (isWallpaperRotatable || !isVideoWallpaper) {
            return true;
        } else {
            return false;
        }
    }

    public int getAccelerometerRotation() {
        return accelerometerRotation;
    }

    public void setAccelerometerRotation(int accelerometerRotation) {
        this.accelerometerRotation = accelerometerRotation;
    }

    public int getUserRotation() {
        return userRotation;
    }

    public void setUserRotation(int userRotation) {
        this.userRotation = userRotation;
    }

    /**
     * Only 0 counts as rotatable, so an unset value of -1 reads as not rotatable.
     */
    public boolean isHomeScreenRotatable() {
        return this.homeScreenPortOnly == HOMESCREEN_NOT_PORT_ONLY;
    }

    public void setHomeScreenRotatable(boolean enable) {
        this.homeScreenPortOnly = enable ? HOMESCREEN_NOT_PORT_ONLY : HOMESCREEN_PORT_ONLY;
    }

    public int getLockScreenRotation() {
        return lockScreenRotation;
    }

    public boolean isLockScreenRotatable() {
        return lockScreenRotation == 1;
    }

    public void setLockScreenRotation(int lockScreenRotation) {
        this.lockScreenRotation = lockScreenRotation;
    }

    public boolean isCallScreenRotatable() {
        return callScreenRotation == 1;
    }

    public void setCallScreenRotation(int callScreenRotation) {
        this.callScreenRotation = callScreenRotation;
    }

    /**
     * A lock rotation that is off or unset (<= 0) needs no device check.
     */
    public boolean isSupportParam(Context context) {
        return lockScreenRotation <= 0 || isLockscreenRotationAllowed(context);
    }

    public boolean isCorrectAutoRotationParam() {
        return accelerometerRotation != 1 || userRotation == -1;
    }

    /**
     * Missing settings default to auto-rotate 1, user rotation 0, and -1 for the other three.
     */
    public void initWithSystemState(Context context) {
        int accelerometerRotation = Settings.System.getInt(context.getContentResolver(),
                Settings.System.ACCELEROMETER_ROTATION, 1);
        int userRotation = Settings.System
                .getInt(context.getContentResolver(), Settings.System.USER_ROTATION, 0);
        int seHomeRotationParam = Settings.Global.getInt(context.getContentResolver(), "sehome_portrait_mode_only", -1);
        int lockScreenRotationParam = Settings.System.getInt(context.getContentResolver(),
                "lock_screen_allow_rotation", -1);
        int callRotation = Settings.Global
                .getInt(context.getContentResolver(), "call_auto_rotation", -1);

        this.setAccelerometerRotation(accelerometerRotation);
        // User rotation is stored as -1 while auto-rotate is on, matching fillWithDefaultValue.
        this.setUserRotation(accelerometerRotation == 1 ? -1 : userRotation);
        // Only a stored 1 means portrait-only, so a missing setting (-1) maps to rotatable (0).
        // Lock and call values are copied raw and can stay -1.
        this.setHomeScreenRotatable(seHomeRotationParam != 1);
        this.setLockScreenRotation(lockScreenRotationParam);
        this.setCallScreenRotation(callRotation);
    }
}
