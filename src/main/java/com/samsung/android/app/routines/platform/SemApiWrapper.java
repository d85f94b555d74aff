package com.samsung.android.app.routines.platform;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityOptions;
import android.app.AppGlobals;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.SemStatusBarManager;
import android.app.UiModeManager;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.hardware.display.DisplayManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Debug;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.SystemClock;
import android.os.UserHandle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.service.quicksettings.TileService;
import android.telephony.TelephonyManager;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

import com.samsung.android.app.SemExecutableManager;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.game.SemGameManager;
import com.samsung.android.hardware.context.SemContextManager;
import com.samsung.android.location.SemLocationManager;
import com.samsung.android.app.usage.IUsageStatsWatcher;
import com.samsung.android.desktopmode.SemDesktopModeManager;
import com.samsung.android.sepunion.SemEventDelegationManager;
import com.samsung.android.view.SemWindowManager;
import com.samsung.android.wifi.SemWifiManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * The firmware's members on the platform's classes (Build.VERSION.SEM_INT, UserHandle.SEM_OWNER,
 * NfcAdapter.semEnable, ...): each is reached by reflection where the platform has it, and
 * otherwise the wrapper does what plain Android does.
 */
public class SemApiWrapper {

    /**
     * A system service, with the firmware's own services ("semeventdelegator", "sec_location",
     * "scontext", "execute", "sem_statusbar", "sem_wifi", "desktopmode") made in this process where the platform
     * does not have them.
     */
    public static Object getSystemService(Context context, String name) {
        Object service = context.getSystemService(name);
        if (service != null) {
            return service;
        }
        switch (name) {
            case "semeventdelegator":
                return new SemEventDelegationManager(context);
            case "sec_location":
                return new SemLocationManager(context);
            case "scontext":
                return new SemContextManager(context);
            case "execute":
                return new SemExecutableManager(context);
            case "sem_statusbar":
                return new SemStatusBarManager(context);
            case "sem_wifi":
                return new SemWifiManager(context);
            case "desktopmode":
                return new SemDesktopModeManager(context);
            default:
                return null;
        }
    }

    /**
     * The firmware's UsageStatsManager.registerUsageStatsWatcher; plain Android reads the usage
     * events for the watcher instead.
     */
    public static void registerUsageStatsWatcher(UsageStatsManager manager, IUsageStatsWatcher watcher) {
        Method method = FirmwareReflection.method(UsageStatsManager.class, "registerUsageStatsWatcher", IUsageStatsWatcher.class);
        if (method != null) {
            FirmwareReflection.invoke(method, manager, watcher);
        } else {
            UsageEventWatcher.register(manager, watcher);
        }
    }

    public static void unregisterUsageStatsWatcher(UsageStatsManager manager, IUsageStatsWatcher watcher) {
        Method method = FirmwareReflection.method(UsageStatsManager.class, "unregisterUsageStatsWatcher", IUsageStatsWatcher.class);
        if (method != null) {
            FirmwareReflection.invoke(method, manager, watcher);
        } else {
            UsageEventWatcher.unregister(watcher);
        }
    }

    /** The firmware's version, 0 on plain Android. */
    public static int getSemSdkInt() {
        Object value = FirmwareReflection.field(Build.VERSION.class, null, "SEM_INT");
        return value instanceof Integer ? (Integer) value : 0;
    }

    /** The firmware platform's version, 0 on plain Android. */
    public static int getSemPlatformInt() {
        Object value = FirmwareReflection.field(Build.VERSION.class, null, "SEM_PLATFORM_INT");
        return value instanceof Integer ? (Integer) value : 0;
    }

    /**
     * The NFC helpers call the adapter directly, so callers must pass a non-null adapter. Plain
     * Android has no switch for reader mode or NDEF push on their own: those give false there.
     */
    public static boolean disableNfcReaderMode(NfcAdapter adapter) {
        return callNfc(adapter, "semDisableReaderMode");
    }

    public static boolean enableNfcNdefPush(NfcAdapter adapter) {
        return callNfc(adapter, "semEnableNdefPush");
    }

    public static boolean disableNfcNdefPush(NfcAdapter adapter) {
        return callNfc(adapter, "semDisableNdefPush");
    }

    public static void disableNfc(NfcAdapter adapter) {
        Method method = FirmwareReflection.method(adapter.getClass(), "semDisable");
        if (method != null) {
            FirmwareReflection.invoke(method, adapter);
        } else {
            adapter.disable();
        }
    }

    public static boolean enableNfcReaderMode(NfcAdapter adapter) {
        return callNfc(adapter, "semEnableReaderMode");
    }

    public static void enableNfc(NfcAdapter adapter) {
        Method method = FirmwareReflection.method(adapter.getClass(), "semEnable");
        if (method != null) {
            FirmwareReflection.invoke(method, adapter);
        } else {
            adapter.enable();
        }
    }

    public static int getNfcAdapterState(NfcAdapter adapter) {
        Method method = FirmwareReflection.method(adapter.getClass(), "semGetAdapterState");
        return method != null ? (Integer) FirmwareReflection.invoke(method, adapter) : adapter.getAdapterState();
    }

    private static boolean callNfc(NfcAdapter adapter, String name) {
        Method method = FirmwareReflection.method(adapter.getClass(), name);
        return method != null && Boolean.TRUE.equals(FirmwareReflection.invoke(method, adapter));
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
            wakeUp(pm, SystemClock.uptimeMillis(), powerFlag, "Wakeup to show " + context.getPackageName());
        } catch (NoSuchFieldException | IllegalAccessException e) {
            RoutineLog.error("SemWrapper", "wakeUp : e = " + e.toString());
        }
    }

    /** PowerManager.semWakeUp(time, reason): plain Android's wakeUp with no details. */
    public static void wakeUp(PowerManager pm, long time, int reason) {
        Method method = FirmwareReflection.method(pm.getClass(), "semWakeUp", long.class, int.class);
        if (method != null) {
            FirmwareReflection.invoke(method, pm, time, reason);
        } else {
            pm.wakeUp(time, reason, null);
        }
    }

    private static void wakeUp(PowerManager pm, long time, int reason, String details) {
        Method method = FirmwareReflection.method(pm.getClass(), "semWakeUp", long.class, int.class, String.class);
        if (method != null) {
            FirmwareReflection.invoke(method, pm, time, reason, details);
        } else {
            pm.wakeUp(time, reason, details);
        }
    }

    /** Desktop mode's broadcasts; on plain Android, those of the desk UI mode. */
    public static String getDesktopModeEnterAction() {
        Object action = FirmwareReflection.field(UiModeManager.class, null, "SEM_ACTION_ENTER_DESKTOP_MODE");
        return action != null ? (String) action : UiModeManager.ACTION_ENTER_DESK_MODE;
    }

    public static String getDesktopModeExitAction() {
        Object action = FirmwareReflection.field(UiModeManager.class, null, "SEM_ACTION_EXIT_DESKTOP_MODE");
        return action != null ? (String) action : UiModeManager.ACTION_EXIT_DESK_MODE;
    }

    /** Plain Android has no button shapes (an accessibility setting of the firmware): no change. */
    public static void setTextViewButtonShape(TextView view, boolean enabled) {
        Method method = FirmwareReflection.method(view.getClass(), "semSetButtonShapeEnabled", boolean.class);
        if (method != null) {
            FirmwareReflection.invoke(method, view, enabled);
        }
    }

    public static boolean hasDcMotorHaptic(Context context) {
        Vibrator systemVibrator = (Vibrator) context.getSystemService("vibrator");
        // Without a vibrator service, haptic support is reported as false.
        if (systemVibrator == null) {
            return false;
        }
        boolean result = false;
        int mVibrationType = getSupportedVibrationType(systemVibrator);
        // Type 1 needs the floating feature to confirm DC motor haptics. Any type above 1 counts
        // as supported, and 0 or below gives false.
        if (mVibrationType == 1) {
            result = FloatingFeatures.getFloatingBoolean("SEC_FLOATING_FEATURE_AUDIO_SUPPORT_DC_MOTOR_HAPTIC_FEEDBACK");
        } else if (mVibrationType > 1) {
            result = true;
        }
        return result;
    }

    /** Haptic feedback for the keyboard: the firmware's haptic engine; on plain Android, a vibrator. */
    public static boolean isKeyboardVibrationSupported(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService("vibrator");
        if (vibrator == null) {
            return false;
        }
        Method method = FirmwareReflection.method(Vibrator.class, "semIsHapticSupported");
        return method != null ? Boolean.TRUE.equals(FirmwareReflection.invoke(method, vibrator)) : vibrator.hasVibrator();
    }

    /** A development build of the firmware; on plain Android, a debuggable build. */
    public static boolean isProductDev() {
        Method method = FirmwareReflection.method(Debug.class, "semIsProductDev");
        return method != null ? (Boolean) FirmwareReflection.invoke(method, (Object) null) : Build.IS_DEBUGGABLE;
    }

    /** Plain Android fixes a SoundPool's stream when it is built: no change. */
    public static void setStreamType(SoundPool soundPool, int sonificationStream) {
        Method method = FirmwareReflection.method(soundPool.getClass(), "semSetStreamType", int.class);
        if (method != null) {
            FirmwareReflection.invoke(method, soundPool, sonificationStream);
        }
    }

    public static int getDisplayDeviceType(Context context) {
        return getDisplayDeviceType(context.getResources().getConfiguration());
    }

    /** Which of the device's displays the configuration is for; plain Android has one, the main (0). */
    public static int getDisplayDeviceType(Configuration configuration) {
        Object type = FirmwareReflection.field(Configuration.class, configuration, "semDisplayDeviceType");
        return type instanceof Integer ? (Integer) type : 0;
    }

    /** Desktop mode; on plain Android, the desk UI mode. */
    public static boolean isDesktopModeEnabled(Configuration configuration) {
        Object enabled = FirmwareReflection.field(Configuration.class, configuration, "semDesktopModeEnabled");
        if (enabled instanceof Integer) {
            return (Integer) enabled == 1;
        }
        return (configuration.uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_DESK;
    }

    /**
     * The window is a pop-over (the firmware's windowConfiguration.isPopOver()); plain Android has
     * no pop-over windows.
     */
    public static boolean isPopOverWindow(Configuration configuration) {
        Object windowConfiguration;
        try {
            Field field = Configuration.class.getDeclaredField("windowConfiguration");
            field.setAccessible(true);
            windowConfiguration = field.get(configuration);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return false;
        }
        Method method = windowConfiguration == null ? null
                : FirmwareReflection.method(windowConfiguration.getClass(), "isPopOver");
        return method != null && Boolean.TRUE.equals(FirmwareReflection.invoke(method, windowConfiguration));
    }

    /** A keyboard cover on the screen; plain Android has no such accessory. */
    public static boolean isMobileKeyboardCovered(Configuration configuration) {
        Object covered = FirmwareReflection.field(Configuration.class, configuration, "semMobileKeyboardCovered");
        return covered instanceof Integer && (Integer) covered == 1;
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
        Method method = FirmwareReflection.method(TelephonyManager.class, "semGetTelephonyProperty",
                int.class, String.class, String.class);
        return method != null
                ? (String) FirmwareReflection.invoke(method, null, simSlot, property, Integer.toString(defValue))
                : TelephonyManager.getTelephonyProperty(simSlot, property, Integer.toString(defValue));
    }

    public static int getWifiApState(Context context) {
        return ((SemWifiManager) getSystemService(context, "sem_wifi")).getWifiApState();
    }

    public static boolean setWifiApEnabled(Context context, WifiConfiguration wifiConfiguration, boolean enable) {
        return ((SemWifiManager) getSystemService(context, "sem_wifi")).setWifiApEnabled(wifiConfiguration, enable);
    }

    public static int getUserIdentifier() {
        // The user is derived from this process's uid, unlike getMyUserId, which asks UserHandle
        // directly.
        UserHandle user = UserHandle.getUserHandleForUid(android.os.Process.myUid());
        Method method = FirmwareReflection.method(UserHandle.class, "semGetIdentifier");
        return method != null ? (Integer) FirmwareReflection.invoke(method, user) : user.getIdentifier();
    }

    public static int getMyUserId() {
        Method method = FirmwareReflection.method(UserHandle.class, "semGetMyUserId");
        return method != null ? (Integer) FirmwareReflection.invoke(method, (Object) null) : UserHandle.myUserId();
    }

    public static int getCallingUserId() {
        Method method = FirmwareReflection.method(UserHandle.class, "semGetCallingUserId");
        return method != null ? (Integer) FirmwareReflection.invoke(method, (Object) null) : UserHandle.getCallingUserId();
    }

    /** UserHandle.SEM_OWNER: the device owner, plain Android's system user. */
    public static UserHandle getOwnerUserHandle() {
        Object owner = FirmwareReflection.field(UserHandle.class, null, "SEM_OWNER");
        return owner != null ? (UserHandle) owner : UserHandle.SYSTEM;
    }

    /** The user in the foreground (ActivityManager.semGetCurrentUser). */
    public static int getCurrentUser() {
        Method method = FirmwareReflection.method(ActivityManager.class, "semGetCurrentUser");
        return method != null ? (Integer) FirmwareReflection.invoke(method, (Object) null) : ActivityManager.getCurrentUser();
    }

    public static int getSystemIntForUser(ContentResolver resolver, String name, int def, int userId) {
        Method method = FirmwareReflection.method(Settings.System.class, "semGetIntForUser",
                ContentResolver.class, String.class, int.class, int.class);
        return method != null
                ? (Integer) FirmwareReflection.invoke(method, null, resolver, name, def, userId)
                : Settings.System.getIntForUser(resolver, name, def, userId);
    }

    public static String getProductName() {
        return Build.PRODUCT;
    }

    public static int getRingerMode(AudioManager mAudioManager) {
        // Builds without semGetRingerModeInternal use the public getRingerMode result instead.
        Method method = FirmwareReflection.method(mAudioManager.getClass(), "semGetRingerModeInternal");
        if (method == null) {
            RoutineLog.error("SemWrapper", "semGetRingerModeInternal is missing. hence using getRingerMode");
            return mAudioManager.getRingerMode();
        }
        return (Integer) FirmwareReflection.invoke(method, mAudioManager);
    }

    /**
     * The kind of vibration motor: 0 none, 1 a plain motor, above 1 a haptic engine. Plain Android
     * tells the last two apart by amplitude control.
     */
    public static int getSupportedVibrationType(Vibrator vibrator) {
        Method method = FirmwareReflection.method(vibrator.getClass(), "semGetSupportedVibrationType");
        if (method != null) {
            return (Integer) FirmwareReflection.invoke(method, vibrator);
        }
        if (!vibrator.hasVibrator()) {
            return 0;
        }
        return vibrator.hasAmplitudeControl() ? 2 : 1;
    }

    public static boolean isHapticSupported(Vibrator vibrator) {
        Method method = FirmwareReflection.method(vibrator.getClass(), "semIsHapticSupported");
        return method != null ? (Boolean) FirmwareReflection.invoke(method, vibrator) : vibrator.hasAmplitudeControl();
    }

    /** The firmware's index of a haptic pattern; plain Android has no table, the index is the pattern's own. */
    public static int getVibrationIndex(int pattern) {
        Method method = FirmwareReflection.method(android.view.HapticFeedbackConstants.class, "semGetVibrationIndex", int.class);
        return method != null ? (Integer) FirmwareReflection.invoke(method, null, pattern) : pattern;
    }

    /**
     * VibrationEffect.semCreateWaveform(index, amplitude, SemMagnitudeType.magnitudeType): the
     * firmware's stored pattern at that strength. Plain Android has no stored patterns: a one-second
     * vibration at that amplitude.
     */
    public static VibrationEffect createWaveform(int index, int amplitude, String magnitudeType) {
        Class<?> magnitude = FirmwareReflection.type("android.os.VibrationEffect$SemMagnitudeType");
        Method method = magnitude == null ? null
                : FirmwareReflection.method(VibrationEffect.class, "semCreateWaveform", int.class, int.class, magnitude);
        if (method != null) {
            Object type = FirmwareReflection.field(magnitude, null, magnitudeType);
            return (VibrationEffect) FirmwareReflection.invoke(method, null, index, amplitude, type);
        }
        return VibrationEffect.createOneShot(1000, amplitude);
    }

    /**
     * The characters of text that match prefix as the font shows them (the firmware's search
     * highlight); plain Android matches them as they are: the prefix itself where text contains
     * it, ignoring case, else null.
     */
    public static char[] getPrefixCharForSpan(TextPaint paint, CharSequence text, char[] prefix) {
        Method method = FirmwareReflection.method(TextUtils.class, "semGetPrefixCharForSpan",
                TextPaint.class, CharSequence.class, char[].class);
        if (method != null) {
            return (char[]) FirmwareReflection.invoke(method, null, paint, text, prefix);
        }
        String wanted = new String(prefix);
        int at = text.toString().toLowerCase().indexOf(wanted.toLowerCase());
        return at < 0 ? null : text.subSequence(at, at + wanted.length()).toString().toCharArray();
    }

    /**
     * KeyguardManager.semSetPendingIntentAfterUnlock: sends the PendingIntent, with fillIn, once
     * the user unlocks the device; at once when it is not locked.
     */
    public static void setPendingIntentAfterUnlock(KeyguardManager keyguardManager, PendingIntent pendingIntent, Intent fillIn) {
        Method method = FirmwareReflection.method(keyguardManager.getClass(), "semSetPendingIntentAfterUnlock",
                PendingIntent.class, Intent.class);
        if (method != null) {
            FirmwareReflection.invoke(method, keyguardManager, pendingIntent, fillIn);
            return;
        }
        Context context = AppGlobals.getInitialApplication();
        if (!keyguardManager.isKeyguardLocked()) {
            sendAfterUnlock(context, pendingIntent, fillIn);
            return;
        }
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                context.unregisterReceiver(this);
                sendAfterUnlock(context, pendingIntent, fillIn);
            }
        }, new IntentFilter(Intent.ACTION_USER_PRESENT), Context.RECEIVER_EXPORTED);
    }

    private static void sendAfterUnlock(Context context, PendingIntent pendingIntent, Intent fillIn) {
        try {
            pendingIntent.send(context, 0, fillIn);
        } catch (PendingIntent.CanceledException e) {
            RoutineLog.error("SemWrapper", "setPendingIntentAfterUnlock: cancelled " + e);
        }
    }

    /**
     * Redraws the tile's detail view in the quick panel (TileService.semUpdateDetailView); plain
     * Android's tiles have no detail view, and the tile itself is redrawn.
     */
    public static void updateTileDetailView(TileService tileService) {
        Method method = FirmwareReflection.method(tileService.getClass(), "semUpdateDetailView");
        if (method != null) {
            FirmwareReflection.invoke(method, tileService);
        } else if (tileService.getQsTile() != null) {
            tileService.getQsTile().updateTile();
        }
    }

    /** The keyguard shows and no activity is over it; plain Android: the keyguard is locked. */
    public static boolean isKeyguardShowingAndNotOccluded(KeyguardManager keyguardManager) {
        Method method = FirmwareReflection.method(keyguardManager.getClass(), "semIsKeyguardShowingAndNotOccluded");
        return method != null ? (Boolean) FirmwareReflection.invoke(method, keyguardManager) : keyguardManager.isKeyguardLocked();
    }

    /** The activity's icon as the firmware's launcher shows it (mode 1: in its tray); plain Android's icon. */
    public static Drawable getActivityIconForIconTray(PackageManager pm, ComponentName component, int mode)
            throws PackageManager.NameNotFoundException {
        Method method = FirmwareReflection.method(pm.getClass(), "semGetActivityIconForIconTray", ComponentName.class, int.class);
        return method != null ? (Drawable) FirmwareReflection.invoke(method, pm, component, mode) : pm.getActivityIcon(component);
    }

    public static Drawable getApplicationIconForIconTray(PackageManager pm, String packageName, int mode)
            throws PackageManager.NameNotFoundException {
        Method method = FirmwareReflection.method(pm.getClass(), "semGetApplicationIconForIconTray", String.class, int.class);
        return method != null ? (Drawable) FirmwareReflection.invoke(method, pm, packageName, mode) : pm.getApplicationIcon(packageName);
    }

    /** The name the user gave the Bluetooth device, else its own. */
    public static String getBluetoothAliasName(BluetoothDevice device) {
        Method method = FirmwareReflection.method(device.getClass(), "semGetAliasName");
        return method != null ? (String) FirmwareReflection.invoke(method, device) : device.getAlias();
    }

    /** The manufacturer data the device advertised; plain Android keeps none (null). */
    public static byte[] getBluetoothManufacturerData(BluetoothDevice device) {
        Method method = FirmwareReflection.method(device.getClass(), "semGetManufacturerData");
        return method != null ? (byte[]) FirmwareReflection.invoke(method, device) : null;
    }

    /** The A2DP connection priority of the device; plain Android's connection policy. */
    public static int getA2dpPriority(BluetoothA2dp a2dp, BluetoothDevice device) {
        Method method = FirmwareReflection.method(a2dp.getClass(), "semGetPriority", BluetoothDevice.class);
        return method != null ? (Integer) FirmwareReflection.invoke(method, a2dp, device) : a2dp.getConnectionPolicy(device);
    }

    /**
     * The screen engine's (mDNIe) colour modes. Plain Android has no such engine; its colour
     * correction is the accessibility daltonizer, which the Settings app switches.
     */
    public static void setMdnieAccessibilityMode(AccessibilityManager manager, int mode, boolean enable) {
        Method method = FirmwareReflection.method(manager.getClass(), "semSetMdnieAccessibilityMode", int.class, boolean.class);
        if (method != null) {
            FirmwareReflection.invoke(method, manager, mode, enable);
        }
    }

    public static void setMdnieColorBlind(AccessibilityManager manager, boolean enable, float intensity) {
        Method method = FirmwareReflection.method(manager.getClass(), "semSetMdnieColorBlind", boolean.class, float.class);
        if (method != null) {
            FirmwareReflection.invoke(method, manager, enable, intensity);
        }
    }

    /** The firmware's extra window flags; plain Android's windows have none. */
    public static void addWindowExtensionFlags(WindowManager.LayoutParams attrs, int flags) {
        Method method = FirmwareReflection.method(WindowManager.LayoutParams.class, "semAddExtensionFlags", int.class);
        if (method != null) {
            FirmwareReflection.invoke(method, attrs, flags);
        }
    }

    public static void clearWindowExtensionFlags(WindowManager.LayoutParams attrs, int flags) {
        Method method = FirmwareReflection.method(WindowManager.LayoutParams.class, "semClearExtensionFlags", int.class);
        if (method != null) {
            FirmwareReflection.invoke(method, attrs, flags);
        }
    }

    /** A window's own screen timeout; plain Android's windows follow the device's (user activity). */
    public static void setWindowScreenTimeout(WindowManager.LayoutParams attrs, long timeout) {
        Method method = FirmwareReflection.method(WindowManager.LayoutParams.class, "semSetScreenTimeout", long.class);
        if (method != null) {
            FirmwareReflection.invoke(method, attrs, timeout);
        } else {
            attrs.userActivityTimeout = timeout;
        }
    }

    /** Marks this process important to the system; plain Android ranks it by its components. */
    public static void setProcessImportant(ActivityManager am, IBinder token, int pid, boolean important) {
        Method method = FirmwareReflection.method(am.getClass(), "semSetProcessImportant", IBinder.class, int.class, boolean.class);
        if (method != null) {
            FirmwareReflection.invoke(method, am, token, pid, important);
        }
    }

    /** Removes a task; plain Android lets an app remove only its own (ActivityManager.AppTask). */
    public static boolean removeTask(ActivityManager am, int taskId, int flags) {
        Method method = FirmwareReflection.method(am.getClass(), "semRemoveTask", int.class, int.class);
        if (method != null) {
            return (Boolean) FirmwareReflection.invoke(method, am, taskId, flags);
        }
        for (ActivityManager.AppTask task : am.getAppTasks()) {
            if (task.getTaskInfo().taskId == taskId) {
                task.finishAndRemoveTask();
                return true;
            }
        }
        return false;
    }

    public static void forceStopPackage(ActivityManager am, String packageName) {
        Method method = FirmwareReflection.method(am.getClass(), "semForceStopPackage", String.class);
        if (method != null) {
            FirmwareReflection.invoke(method, am, packageName);
        } else {
            am.forceStopPackage(packageName);
        }
    }

    /** The screen brightness for now (0 to 1), not saved as the setting. */
    public static void setTemporaryBrightness(DisplayManager displayManager, float brightness) {
        Method method = FirmwareReflection.method(displayManager.getClass(), "semSetTemporaryBrightness", float.class);
        if (method != null) {
            FirmwareReflection.invoke(method, displayManager, brightness);
        } else {
            displayManager.setTemporaryBrightness(Display.DEFAULT_DISPLAY, brightness);
        }
    }

    public static boolean isActivityResumed(Activity activity) {
        Method method = FirmwareReflection.method(Activity.class, "semIsResumed");
        return method != null ? (Boolean) FirmwareReflection.invoke(method, activity) : activity.isResumed();
    }

    public static boolean isNetworkSupported(ConnectivityManager connectivityManager, int networkType) {
        Method method = FirmwareReflection.method(connectivityManager.getClass(), "semIsNetworkSupported", int.class);
        return method != null
                ? (Boolean) FirmwareReflection.invoke(method, connectivityManager, networkType)
                : connectivityManager.isNetworkSupported(networkType);
    }

    @SuppressWarnings("unchecked")
    public static List<WifiConfiguration> getPrivilegedConfiguredNetworks(WifiManager wifiManager) {
        Method method = FirmwareReflection.method(wifiManager.getClass(), "semGetPrivilegedConfiguredNetworks");
        return method != null
                ? (List<WifiConfiguration>) FirmwareReflection.invoke(method, wifiManager)
                : wifiManager.getPrivilegedConfiguredNetworks();
    }

    /**
     * The type (AudioDeviceInfo.TYPE_*) of the device that media plays on: plain Android's first
     * output that is not the phone's own speaker or earpiece, else the speaker.
     */
    public static int getCurrentAudioDeviceType(AudioManager audioManager) {
        Method method = FirmwareReflection.method(audioManager.getClass(), "semGetCurrentDeviceType");
        if (method != null) {
            return (Integer) FirmwareReflection.invoke(method, audioManager);
        }
        for (AudioDeviceInfo device : audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
            int type = device.getType();
            if (type != AudioDeviceInfo.TYPE_BUILTIN_SPEAKER && type != AudioDeviceInfo.TYPE_BUILTIN_EARPIECE
                    && type != AudioDeviceInfo.TYPE_TELEPHONY) {
                return type;
            }
        }
        return AudioDeviceInfo.TYPE_BUILTIN_SPEAKER;
    }

    /** The firmware's extra notification flags; plain Android's notifications have none. */
    public static int getNotificationSemFlags(Notification notification) {
        Object flags = FirmwareReflection.field(Notification.class, notification, "semFlags");
        return flags instanceof Integer ? (Integer) flags : 0;
    }

    /**
     * Opens the activity as a pop-over window (sizes, positions and gravities for the two
     * orientations); plain Android has no pop-over windows: the options stay as they are.
     */
    public static ActivityOptions setPopOverOptions(ActivityOptions options, int[] sizes, int[] maxSizes,
                                                    Point[] positions, int[] gravities) {
        Method method = FirmwareReflection.method(ActivityOptions.class, "semSetPopOverOptions",
                int[].class, int[].class, Point[].class, int[].class);
        if (method != null) {
            FirmwareReflection.invoke(method, options, sizes, maxSizes, positions, gravities);
        }
        return options;
    }

    /**
     * The package that holds the audio focus (AudioManager.semGetAudioFocusedPackageName); plain
     * Android does not tell it, so null.
     */
    public static String getAudioFocusedPackageName(AudioManager audioManager) {
        Method method = FirmwareReflection.method(AudioManager.class, "semGetAudioFocusedPackageName");
        return method != null ? (String) FirmwareReflection.invoke(method, audioManager) : null;
    }
}
