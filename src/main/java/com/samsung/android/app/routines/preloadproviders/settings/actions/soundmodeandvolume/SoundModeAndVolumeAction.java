/*
 * Reads and applies a routine's ringer mode plus ring, notification and system stream volumes,
 * carried as a SoundModeValue param string. getCurrentParam captures the device state, and
 * applyState sets the ringer mode and, in normal mode, the stored volumes. getValue adapts a saved
 * param to the current device. Volume reads and writes go through AudioManagerHelper's sem methods
 * when isVolumeSupported finds them usable, and through the standard AudioManager calls otherwise.
 * An incomplete param triggers forceUpdateParam, which rewrites every stored instance of the
 * action with defaults.
 */
package com.samsung.android.app.routines.preloadproviders.settings.actions.soundmodeandvolume;

import android.content.Context;
import android.media.AudioManager;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.condition.load.contract.RoutineActionDao;
import com.samsung.android.app.routines.dao.provider.DaoProvider;
import com.samsung.android.app.routines.aod.DeviceUtils;
import com.samsung.android.app.routines.core.history.factory.HistoryFactory;
import com.samsung.android.app.routines.datamodel.dao.routine.RawActionInstance;
import com.samsung.android.app.routines.settings.AudioManagerHelper;
import com.samsung.android.app.routines.platform.SemApiWrapper;
import com.samsung.android.app.routines.action.AbstractAction;
import com.samsung.android.app.routines.soundmode.SoundModeValue;
import com.samsung.android.app.routines.audio.stream.AudioStream;
import com.samsung.android.app.routines.audio.stream.AudioStreamFactory;

import java.util.List;

public class SoundModeAndVolumeAction extends AbstractAction {

    private final AudioManagerHelper audioManagerHelper = AudioManagerHelper.getInstance();

    private boolean isVolumeSupported(AudioManager audioManager) {
        // Probes STREAM_RING through the helper; a negative result means the helper path is not
        // used, and callers fall back to getStreamVolume or setStreamVolume.
        int volume = audioManagerHelper.querySemStreamVolume(
                audioManager, AudioManager.STREAM_RING, 2);
        if (volume < 0) {
            RoutineLog.error("SepPreloadVolumeAction", "DeviceTypeVolumeSupported : False");
            return false;
        }
        RoutineLog.debug("SepPreloadVolumeAction", "DeviceTypeVolumeSupported : True");
        return true;
    }

    private void forceUpdateParam(Context context, String packageName, String actionName) {
        HistoryFactory.getDumpInstance().insertTaggedHistory(context, "[SepPreloadVolumeAction]", "Forced update  param.");
        RoutineActionDao actionDao = DaoProvider.getActionDao();
        // Loads the stored instances that match the given action name and package.
        List<RawActionInstance> rawActionInstances = actionDao.getRawActionInstances(context, actionName, packageName);

        // Every param is reset to defaults in memory first, and then each instance is written back
        // by its id.
        for (int i = 0, rawActionInstancesSize = rawActionInstances.size(); i < rawActionInstancesSize; i++) {
            RawActionInstance actionInstance = rawActionInstances.get(i);
            SoundModeValue soundParam = new SoundModeValue(context, actionInstance.getIntentParam());
            soundParam.resetDefaults(context);
            actionInstance.setIntentParam(soundParam.toParamString());
        }

        for (RawActionInstance actionInstance : rawActionInstances) {
            actionDao.updateActionByRoutine(context, actionInstance.getId(), actionInstance.createUpdateContentValue());
        }
    }

    @Override
    public String getCurrentParam(Context context, String tag) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        SoundModeValue param = new SoundModeValue();
        param.setSoundMode(context, SemApiWrapper.getRingerMode(audioManager));

        AudioStream ringAudioStream = AudioStreamFactory.createStream(context, AudioManager.STREAM_RING);
        AudioStream notificationAudioStream = AudioStreamFactory.createStream(context, AudioManager.STREAM_NOTIFICATION);
        AudioStream systemAudioStream = AudioStreamFactory.createStream(context, AudioManager.STREAM_SYSTEM);
        // The probe runs once and decides the read path for all three streams.
        if (isVolumeSupported(audioManager)) {
            ringAudioStream.setVolume(audioManagerHelper.querySemStreamVolume(audioManager, AudioManager.STREAM_RING, 2));
            notificationAudioStream.setVolume(audioManagerHelper.querySemStreamVolume(audioManager, AudioManager.STREAM_NOTIFICATION, 2));
            systemAudioStream.setVolume(audioManagerHelper.querySemStreamVolume(audioManager, AudioManager.STREAM_SYSTEM, 2));
        } else {
            ringAudioStream.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_RING));
            notificationAudioStream.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
            systemAudioStream.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM));
        }

        // The three streams are put in ring, notification, system order.
        param.putStreamItem(ringAudioStream);
        param.putStreamItem(notificationAudioStream);
        param.putStreamItem(systemAudioStream);

        RoutineLog.info("SepPreloadVolumeAction", "getCurrentParam: " + param.toParamString());

        return param.toParamString();
    }

    @Override
    public String getLabelParams(Context context, String tag, String param, boolean isNegative) {
        return SepPreloadConfigurationVolumeControlActivity.buildParam(context, param);
    }

    @Override
    public int applyState(Context context, String tag, String value, boolean isNegative) {
        RoutineLog.info("SepPreloadVolumeAction", "onAct: param=" + SoundModeLabels.describe(value));

        // Null or empty params return -1 before any audio change.
        if (value == null || value.isEmpty()) {
            RoutineLog.info("SepPreloadVolumeAction", "onAct: null param");
            return -1;
        }

        final AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        try {
            SoundModeValue param = new SoundModeValue(context, value);
            // The mode is read before resetDefaults, so setRingerMode below gets the mode parsed
            // from value.
            int mode = param.getSoundMode();
            if (!param.isComplete()) {
                // Stored "volume" instances of this package are rewritten, and this param is also
                // reset in place.
                forceUpdateParam(context, "com.samsung.android.app.routines", "volume");
                param.resetDefaults(context);
            }

            audioManager.setRingerMode(mode);
            // Stream volumes are applied only in normal ringer mode; for other modes only the
            // ringer mode changes.
            if (mode == AudioManager.RINGER_MODE_NORMAL) {
                final boolean isVolumeSupported = isVolumeSupported(audioManager);
                for (int streamType : param.getAudioStreamTypes().keySet()) {
                    AudioStream audioItem = param.getAudioStreamTypes().get(streamType);
                    if (audioItem != null) {
                        // The ring stream is only applied on voice capable devices
                        boolean isRingStream = audioItem.getStreamType() == AudioManager.STREAM_RING;
                        if (!DeviceUtils.isVoiceCapable(context) && isRingStream) {
                            continue;
                        }
                        // A negative stored volume is skipped, leaving that stream unchanged.
                        if (audioItem.getCurrentVolume() < 0) {
                            continue;
                        }
                        try {
                            if (isVolumeSupported) {
                                audioManagerHelper.applySemStreamVolume(audioManager, audioItem.getStreamType(),
                                        audioItem.getCurrentVolume(), 0, 2);
                            } else {
                                audioManager.setStreamVolume(audioItem.getStreamType(), audioItem.getCurrentVolume(), 0);
                            }
                        } catch (NoSuchMethodException e) {
                            RoutineLog.error("SepPreloadVolumeAction", "NoSuchMethodException.");
                        }
                    }
                }
            }

        } catch (NumberFormatException e) {
            // A param that fails to parse is logged, and -1 is returned.
            RoutineLog.error("SepPreloadVolumeAction", "onAct: NumberFormatException param len=" + value);
            return -1;
        }
        return 1;
    }

    @Override
    public boolean needsMigrationWarning(Context context, String param) {
        // Returns true only for that exact param string; any other value, including null, gives
        // false.
        return "2;1;15;5;0;15;1;0;15;2".equals(param);
    }

    @Override
    public String getValue(Context context, String param) {
        SoundModeValue prevValue = new SoundModeValue(context, param);
        // Vibrate mode falls back to mute on devices without a vibrator
        if (!DeviceUtils.hasVibrator(context) && prevValue.getSoundMode() == 1) {
            // The remapped param is returned at once, skipping the four-field merge below.
            prevValue.setSoundMode(context, 0);
            return prevValue.toParamString();
        }

        String[] prevParam = param.split(";");
        String[] newParam = getCurrentParam(context, "SepPreloadVolumeAction").split(";");
        // A four-field param is merged into the current device param: field i goes to
        // newParam[i*3+1] and the last field to the last slot. Example: "5;-1;7;2" writes 5 into
        // newParam[1], keeps newParam[4], and writes 7 into newParam[7] and 2 into the last slot.
        if (prevParam.length == 4) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < prevParam.length; i++) {
                if (!"-1".equals(prevParam[i])) {
                    if (i == prevParam.length - 1) {
                        newParam[newParam.length - 1] = prevParam[i];
                    } else {
                        newParam[(i * 3) + 1] = prevParam[i];
                    }
                }
            }
            for (String s : newParam) {
                builder.append(s).append(";");
            }
            // Every field is followed by ";", so the result ends with a trailing separator.
            return builder.toString();
        }
        // Params with any other field count are returned unchanged.
        return param;
    }
}
