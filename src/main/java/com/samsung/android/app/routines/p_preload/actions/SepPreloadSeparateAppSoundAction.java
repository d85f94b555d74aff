/*
 * Reads and applies a per-app sound output setting that sends one app's audio to the phone speaker
 * or to a Bluetooth device. The parameter is pkg;deviceType;flag, where deviceType is "mobile" or
 * "bluetooth" and flag is "1" or "0". getCurrentParam builds this string from two system settings
 * and the manager's on state. onAct parses it, then either turns the feature off or targets the
 * app's uid and turns it on, saving the package and device in those settings on success.
 */
package com.samsung.android.app.routines.p_preload.actions;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import com.samsung.android.app.routines.p_preload.SepPreloadAction;
import com.samsung.android.app.routines.p_preload.actions.setting.SepPreloadSeparateAppSoundSettingActivity;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.media.SemSoundAssistantManager;

public class SepPreloadSeparateAppSoundAction extends SepPreloadAction {

    private static final String TAG = SepPreloadSeparateAppSoundAction.class.getSimpleName();
    /**
     * System setting keys shared by getCurrentParam and onAct; the device type is stored as 0 for
     * the speaker and 1 for Bluetooth.
     */
    public static final String SETTING_KEY_SEPARATE_APP_PKG_NAME = "multisound_app";
    public static final String SETTING_KEY_SEPARATE_SPK_TYPE = "multisound_devicetype";
    public static final String AUDIO_DEVICE_MOBILE = "mobile";
    public static final String AUDIO_DEVICE_BLUETOOTH = "bluetooth";

    private static final String SETTING_VALUE_MULTI_SOUND_OFF = "0";
    private static final String SETTING_VALUE_MULTI_SOUND_ON = "1";

    @Override
    public String getCurrentParam(Context context, String paramArg) {
        String pkgName;
        String deviceType;
        String multiSoundFlag;
        String valueStr;

        ContentResolver resolver = context.getContentResolver();
        pkgName = Settings.System.getString(resolver, SETTING_KEY_SEPARATE_APP_PKG_NAME);
        // Any stored value other than 0 reads back as bluetooth.
        int device = Settings.System.getInt(resolver, SETTING_KEY_SEPARATE_SPK_TYPE, 0);
        deviceType = device == 0 ? AUDIO_DEVICE_MOBILE : AUDIO_DEVICE_BLUETOOTH;

        SemSoundAssistantManager manager = new SemSoundAssistantManager(context);
        boolean isOn = manager.isMultiSoundOn();
        multiSoundFlag = isOn ? SETTING_VALUE_MULTI_SOUND_ON : SETTING_VALUE_MULTI_SOUND_OFF;
        // A missing package setting becomes empty, which gives a result such as ";mobile;0".
        if (pkgName == null) {
            pkgName = "";
        }

        valueStr = new StringBuffer(pkgName)
                .append(";")
                .append(deviceType)
                .append(";")
                .append(multiSoundFlag).toString();

        return valueStr;
    }

    /**
     * Needs at least two fields; for example, "com.x;bluetooth" is treated as "com.x;bluetooth;1".
     * isOnAct is not read, and any device type other than "mobile" maps to Bluetooth.
     */
    @Override
    public int onAct(Context context, String id, String valueStr, boolean isOnAct) {
        if ((valueStr == null) || (valueStr.isEmpty())) {
            RoutineLog.d(TAG, "onAct: null param");
            return -1;
        }
        String pkgName;
        String deviceAudioType;
        String multiSoundFlag;
        String[] values = valueStr.split(";");
        if (values.length < 2) {
            RoutineLog.e(TAG, "labelParmam : " + valueStr);
            return -1;
        }

        pkgName = values[0];
        deviceAudioType = values[1];
        // The third field is optional and defaults to multi sound on
        multiSoundFlag = values.length > 2 ? values[2] : SETTING_VALUE_MULTI_SOUND_ON;

        // 2: speaker, 8: bluetooth
        int deviceAudioConverted = deviceAudioType.equals(AUDIO_DEVICE_MOBILE)
                ? 2
                : 8;
        // Only the exact string "0" turns the feature off; any other third field is treated as on.
        boolean isActionStop = multiSoundFlag.equals(SETTING_VALUE_MULTI_SOUND_OFF);
        SemSoundAssistantManager manager = new SemSoundAssistantManager(context);

        // The off path stores the package exactly as given, including any "/activity" suffix,
        // while the on path stores only the part before "/".
        if (isActionStop) {
            ContentResolver resolver = context.getContentResolver();
            Settings.System.putString(resolver, SETTING_KEY_SEPARATE_APP_PKG_NAME, pkgName);
            Settings.System.putInt(resolver, SETTING_KEY_SEPARATE_SPK_TYPE, deviceAudioConverted == 8 ? 1 : 0);
            manager.setMultiSoundOn(false);
            RoutineLog.d(TAG, "onAct: setMultiSound off ");
            return 1;
        }

        // From here Action run
        RoutineLog.d(TAG, "name = " + pkgName + ", audio = " + deviceAudioType);
        // Set before the try so the catch can log the package name.
        String clearedActivity = pkgName;
        try {
            // A value such as "com.x/.Main" is cut to "com.x" before its uid is looked up.
            String[] activitys = pkgName.split("/");
            clearedActivity = activitys[0];
            // getPackageInfo throws NameNotFoundException for a package that is not installed.
            // That failure, or any other, goes to the catch, which turns the feature off and
            // returns -1 without writing the settings.
            int uid = context.getPackageManager()
                    .getPackageInfo(clearedActivity, 0).applicationInfo.uid;
            manager.setMultiSoundTargetDevice(uid, deviceAudioConverted);
            /* Dynamically add the app package name to the supported list */
            manager.addToMultiSoundSupportedList(clearedActivity);
            // setMultiSoundOn(true) is called only when the feature is currently off.
            if (!manager.isMultiSoundOn()) {
                manager.setMultiSoundOn(true);
            }
            ContentResolver resolver = context.getContentResolver();
            Settings.System.putString(resolver, SETTING_KEY_SEPARATE_APP_PKG_NAME, clearedActivity);
            Settings.System.putInt(resolver, SETTING_KEY_SEPARATE_SPK_TYPE, deviceAudioConverted == 8 ? 1 : 0);
        } catch (Exception e) {
            manager.setMultiSoundOn(false);
            RoutineLog.d(TAG, "onAct: pkg not found " + clearedActivity);
            return -1;
        }
        return 1;
    }

    @Override
    public String getLabelParam(Context context, String id, String param, boolean isSimpleSummary) {
        return SepPreloadSeparateAppSoundSettingActivity.getLabel(context, param);
    }
}
