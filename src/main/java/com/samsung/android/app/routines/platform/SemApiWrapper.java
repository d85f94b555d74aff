package com.samsung.android.app.routines.platform;

import android.app.UiModeManager;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.wifi.WifiConfiguration;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Debug;
import android.os.PowerManager;
import android.os.SystemClock;
import android.os.UserHandle;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.game.SemGameManager;
import com.samsung.android.view.SemWindowManager;
import com.samsung.android.wifi.SemWifiManager;

import java.lang.reflect.Field;

public class SemApiWrapper {
    public static int getSemSdkInt() {
        return Build.VERSION.SEM_INT;
    }

    public static int getSemPlatformInt() {
        return Build.VERSION.SEM_PLATFORM_INT;
    }

    /**
     * The NFC helpers call the adapter directly, so callers must pass a non-null adapter.
     */
    public static boolean disableNfcReaderMode(NfcAdapter adapter) {
        return adapter.semDisableReaderMode();
    }

    public static boolean enableNfcNdefPush(NfcAdapter adapter) {
        return adapter.semEnableNdefPush();
    }

    public static boolean disableNfcNdefPush(NfcAdapter adapter) {
        return adapter.semDisableNdefPush();
    }

    public static void disableNfc(NfcAdapter adapter) {
        adapter.semDisable();
    }

    public static boolean enableNfcReaderMode(NfcAdapter adapter) {
        return adapter.semEnableReaderMode();
    }

    public static void enableNfc(NfcAdapter adapter) {
        adapter.semEnable();
    }

    public static int getNfcAdapterState(NfcAdapter adapter) {
        return adapter.semGetAdapterState();
    }

    public static boolean isDeviceTableMode(SemWindowManager semWindowManager) {
        return semWindowManager.isTableMode();
    }

    public static boolean isDeviceFolded(SemWindowManager semWindowManager) {
        return semWindowManager.isFolded();
    }

    public static boolean hasFolderType(Context context) {
        return context.getPackageManager().hasSystemFeature("com.sec.feature.folder_type");
    }

    /**
     * The wake reason is read by reflection. If it is missing or inaccessible, the error is logged
     * and the device is not woken.
     */
    public static void wakeUpForApp(Context context, PowerManager pm) {
        try {
            // Wake reason is looked up by reflection
            Field wakeReason = PowerManager.class.getField("WAKE_REASON_APPLICATION");
            int powerFlag = ((Integer) wakeReason.get(null)).intValue();
            // The event time comes from uptimeMillis, the time base PowerManager wake-up calls
            // use.
            pm.semWakeUp(SystemClock.uptimeMillis(), powerFlag, "Wakeup to show " + context.getPackageName());
        } catch (NoSuchFieldException | IllegalAccessException e) {
            RoutineLog.error("SemWrapper", "wakeUp : e = " + e.toString());
        }
    }

    public static String getDesktopModeEnterAction() {
        return UiModeManager.SEM_ACTION_ENTER_DESKTOP_MODE;
    }

    public static String getDesktopModeExitAction() {
        return UiModeManager.SEM_ACTION_EXIT_DESKTOP_MODE;
    }

    public static void setTextViewButtonShape(TextView view, boolean enabled) {
        view.semSetButtonShapeEnabled(enabled);
    }

    public static boolean hasDcMotorHaptic(Context context) {
        Vibrator systemVibrator = (Vibrator) context.getSystemService("vibrator");
        // Without a vibrator service, haptic support is reported as false.
        if (systemVibrator == null) {
            return false;
        }
        boolean result = false;
        int mVibrationType = systemVibrator.semGetSupportedVibrationType();
        // Type 1 needs the floating feature to confirm DC motor haptics. Any type above 1 counts
        // as supported, and 0 or below gives false.
        if (mVibrationType == 1) {
            result = FloatingFeatures.getFloatingBoolean("SEC_FLOATING_FEATURE_AUDIO_SUPPORT_DC_MOTOR_HAPTIC_FEEDBACK");
        } else if (mVibrationType > 1) {
            result = true;
        }
        return result;
    }

    public static boolean isProductDev() {
        return Debug.semIsProductDev();
    }

    public static void setStreamType(SoundPool soundPool, int sonificationStream) {
        soundPool.semSetStreamType(sonificationStream);
    }

    public static int getDisplayDeviceType(Context context) {
        return context.getResources().getConfiguration().semDisplayDeviceType;
    }

    public static boolean isForegroundGameRunning() {
        SemGameManager semGameManager = new SemGameManager();
        // An IllegalStateException from the game manager is logged and treated as no game running.
        try {
            if (semGameManager.isForegroundGame()) {
                RoutineLog.info("SemWrapper", "isScreenOffPendingAction: Game is running. wifi action will pending.");
                return true;
            }
        } catch (IllegalStateException e) {
            RoutineLog.error("SemWrapper", "isScreenOffPendingAction: isForegroundGame - IllegalStateException");
        }
        return false;
    }

    public static String getTelephonyProperty(int simSlot, String property, int defValue) {
        // The default is passed as its decimal string, for example 0 becomes "0".
        return TelephonyManager.semGetTelephonyProperty(simSlot, property, Integer.toString(defValue));
    }

    public static int getWifiApState2(Context context) {
        // This requires the "sem_wifi" service, and the result of getSystemService is not checked
        // for null.
        return ((SemWifiManager) context.getSystemService("sem_wifi")).getWifiApState();
    }

    public static boolean setWifiApEnabled2(Context context, WifiConfiguration wifiConfiguration, boolean enable) {
        return ((SemWifiManager) context.getSystemService("sem_wifi")).setWifiApEnabled(null, enable);
    }

    public static int getUserIdentifier() {
        // The user is derived from this process's uid, unlike getMyUserId, which asks UserHandle
        // directly.
        return UserHandle.getUserHandleForUid(android.os.Process.myUid()).semGetIdentifier();
    }

    public static int getMyUserId() {
        return UserHandle.semGetMyUserId();
    }

    public static String getProductName() {
        return Build.PRODUCT;
    }

    public static int getRingerMode(AudioManager mAudioManager) {
        int ringerMode;
        // Builds without semGetRingerModeInternal throw NoSuchMethodError. In that case the public
        // getRingerMode result is returned instead.
        try {
            ringerMode = mAudioManager.semGetRingerModeInternal();
        } catch (NoSuchMethodError e) {
            RoutineLog.error("SemWrapper", "semGetRingerModeInternal exception. hence using getRingerMode: " + e.toString());
            ringerMode = mAudioManager.getRingerMode();
        }
        return ringerMode;
    }

    public static int getSupportedVibrationType(Vibrator vibrator) {
        return vibrator.semGetSupportedVibrationType();
    }

}
