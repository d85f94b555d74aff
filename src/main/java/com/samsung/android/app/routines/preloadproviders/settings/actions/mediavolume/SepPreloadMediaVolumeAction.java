/*
 * Routine action that applies stored media volumes per output device. A stored parameter is parsed
 * into MediaVolumeValue; if it covers fewer than five devices, every stored instance of this
 * action is rewritten with the missing devices filled in. The volumes are then applied one second
 * later on a Timer thread. getCurrentParam captures all five devices, getValue merges a
 * five-number shorthand into that full form, and needsMigrationWarning flags a high volume on the
 * device currently in use.
 */
package com.samsung.android.app.routines.preloadproviders.settings.actions.mediavolume;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.text.TextUtils;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.condition.load.contract.RoutineActionDao;
import com.samsung.android.app.routines.dao.provider.DaoProvider;
import com.samsung.android.app.routines.core.history.factory.HistoryFactory;
import com.samsung.android.app.routines.datamodel.dao.routine.RawActionInstance;
import com.samsung.android.app.routines.action.AbstractAction;
import com.samsung.android.app.routines.audio.device.DeviceTypeMapper;
import com.samsung.android.app.routines.audio.stream.AudioStream;
import com.samsung.android.app.routines.audio.stream.AudioStreamFactory;
import com.samsung.android.app.routines.settings.AudioManagerHelper;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import com.samsung.android.app.routines.platform.SemApiWrapper;

public class SepPreloadMediaVolumeAction extends AbstractAction {
    /**
     * Reads every stored instance of the given action in the given package, fills each parameter
     * up to five devices and writes it back, so later runs see complete parameters. All instances
     * are rewritten in memory before any of them is persisted.
     */
    private void updateStoredParams(Context context, String packageName, String actionId) {
        HistoryFactory.getDumpInstance().insertTaggedHistory(context, "[SepPreloadMediaVolumeAction]", "Forced update param.");

        RoutineActionDao actionDao = DaoProvider.getActionDao();
        List<RawActionInstance> actions = actionDao.getRawActionInstances(context, actionId, packageName);
        int count = actions.size();
        for (int i = 0; i < count; i++) {
            RawActionInstance action = actions.get(i);
            MediaVolumeValue volumes = new MediaVolumeValue(context, action.getIntentParam());
            volumes.fillMissingStreams(context);
            action.setIntentParam(volumes.toParamString());
        }

        for (RawActionInstance action : actions) {
            // Each instance is saved by its own update call keyed by its id.
            actionDao.updateActionByRoutine(context, action.getId(), action.createUpdateContentValue());
        }
    }

    /**
     * When isRecovery is true, Bluetooth entries are always skipped, so its volume is never
     * restored.
     */
    void updateMediaVolume2(Context context, MediaVolumeValue volumes, boolean isRecover) {
        RoutineLog.d("SepPreloadMediaVolumeAction", "updateMediaVolume(" + (isRecover ? "Recover" : "Perform") + "): " + volumes.toDebugString(context));
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        // Streams are applied in ascending device-type order; the size is read once because the
        // map is not changed in this loop.
        int size = volumes.getVolumes().size();
        for (int i = 0; i < size; i++) {
            AudioStream volume = volumes.getVolumes().valueAt(i);
            int stream = volume.getStreamType();
            int volumeValue = volume.getCurrentVolume();
            int deviceType = volume.getDeviceTypeId();

            boolean skip = isRecover && AudioDeviceInfo.TYPE_BLUETOOTH_A2DP == deviceType;
            if (skip) {
                RoutineLog.d("SepPreloadMediaVolumeAction", "onAct: skip recover for BT " + volumeValue);
                continue;
            }

            // Negative volumes, such as the -1 written by fillMissingStreams, leave that device
            // untouched.
            if (volumeValue >= 0) {
                try {
                    // First tries the SEP call with the mapped volume index and no flags; if that
                    // method is missing, falls back to the plain call with the raw device type and
                    // a nonzero flag value.
                    AudioManagerHelper.getInstance().applySemStreamVolume(audioManager, stream, volumeValue, 0, DeviceTypeMapper.getVolumeIndex(deviceType));
                } catch (NoSuchMethodException exception) {
                    RoutineLog.error("SepPreloadMediaVolumeAction", "NoSuchMethodException.");
                    AudioManagerHelper.getInstance().applyStreamVolume(audioManager, stream, volumeValue, 2097152, deviceType);
                }
            }
        }
    }

    @Override
    public String getCurrentParam(Context context, String tag) {
        MediaVolumeValue volumes = new MediaVolumeValue();
        // All five devices come from the factory, so the result has five groups of four fields in
        // ascending device-type order: speaker, wired headset, wired headphones, Bluetooth A2DP,
        // USB headset.
        volumes.put(AudioStreamFactory.createStream(context, AudioManager.STREAM_MUSIC, AudioDeviceInfo.TYPE_BUILTIN_SPEAKER));
        volumes.put(AudioStreamFactory.createStream(context, AudioManager.STREAM_MUSIC, AudioDeviceInfo.TYPE_WIRED_HEADSET));
        volumes.put(AudioStreamFactory.createStream(context, AudioManager.STREAM_MUSIC, AudioDeviceInfo.TYPE_WIRED_HEADPHONES));
        volumes.put(AudioStreamFactory.createStream(context, AudioManager.STREAM_MUSIC, AudioDeviceInfo.TYPE_USB_HEADSET));
        volumes.put(AudioStreamFactory.createStream(context, AudioManager.STREAM_MUSIC, AudioDeviceInfo.TYPE_BLUETOOTH_A2DP));
        RoutineLog.d("SepPreloadMediaVolumeAction", "getCurrentParam: " + volumes.toDebugString(context));
        return volumes.toParamString();
    }

    @Override
    public String getLabelParams(Context context, String tag, String param, boolean isNegative) {
        return SepPreloadMediaVolumeActivity.getVolumeLabel(context, param);
    }

    @Override
    public String getValue(Context context, String param) {
        final int OFFSET = 4; // streamType;volume;maxVolume;deviceType
        String[] newParams = param.split(";");
        if (newParams.length == 5) { // five plain volumes are merged into the current full parameter; -1 keeps the current value
            String oldParam = getCurrentParam(context, "SepPreloadMediaVolumeAction");
            String[] oldParams = oldParam.split(";");
            // Value i overwrites the volume field of the i-th stream, field i*4+1; with the order
            // above, "-1;-1;-1;-1;90" changes only the USB headset volume (field 17) to 90.
            for (int i = 0; i < newParams.length; i++) {
                if (!"-1".equals(newParams[i])) {
                    oldParams[i * OFFSET + 1] = newParams[i];
                }
            }
            return String.join(";", oldParams);
        }
        // Any other field count is taken as a full parameter and returned unchanged.
        return param;
    }

    @Override
    public boolean needsMigrationWarning(Context context, String param) {
        if (TextUtils.isEmpty(param)) {
            return false;
        }

        MediaVolumeValue newValues = new MediaVolumeValue(context, param);
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Only the device in use is checked: the built-in speaker and any other type fall to
        // default and never warn.
        int deviceType = SemApiWrapper.getCurrentAudioDeviceType(audioManager);

        boolean result = false;
        switch (deviceType) {
            case AudioDeviceInfo.TYPE_WIRED_HEADSET:
            case AudioDeviceInfo.TYPE_WIRED_HEADPHONES:
            case AudioDeviceInfo.TYPE_BLUETOOTH_A2DP:
            case AudioDeviceInfo.TYPE_USB_HEADSET:
                AudioStream newValue = newValues.getVolumes().get(deviceType);
                // Warns only above 60 percent under integer division, e.g. 100 of 150 gives 66 and
                // warns, while 90 of 150 gives exactly 60 and does not.
                result = (null != newValue)
                        && (60 < ((newValue.getCurrentVolume() * 100) / newValue.getVolumeMax()));
                break;
            default:
                break;
        }

        return result;
    }

    @Override
    public int actWithRecovery(Context context, String tag, String param, boolean isNegative, boolean isRecovery) {
        RoutineLog.d("SepPreloadMediaVolumeAction", "onAct: param=" + param + ", isNegative=" + isNegative + ", isRecovery=" + isRecovery);
        // A null or empty parameter returns -1 without touching stored data or volumes.
        if (param == null || param.isEmpty()) {
            RoutineLog.d("SepPreloadMediaVolumeAction", "onAct: null param");
            return -1;
        }

        MediaVolumeValue volumes = new MediaVolumeValue(context, param);
        // An incomplete parameter triggers a rewrite of every stored instance of this action, not
        // just this one, before the in-memory copy is filled as well.
        if (!volumes.isComplete()) {
            updateStoredParams(context, "com.samsung.android.app.routines", "media_volume");
            volumes.fillMissingStreams(context);
        }

        try {
            // A single-use timer applies the volumes after 1000 ms and cancels itself in finally,
            // so its thread ends even if applying throws.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    try {
                        updateMediaVolume2(context, volumes, isRecovery);
                        RoutineLog.verbose("SepPreloadMediaVolumeAction", "timer_updateMediaVolume: " + isRecovery);
                    } finally {
                        timer.cancel();
                    }
                }
            }, 1000L);
        } catch (IllegalStateException exception) {
            RoutineLog.i("SepPreloadMediaVolumeAction", "updateMediaVolume: fail");
        }

        // Returns without waiting for the timer, so the volume change happens after this result is
        // reported.
        return super.actWithRecovery(context, tag, param, isNegative, isRecovery);
    }

    @Override
    public int isValid(Context context, String tag, String param, boolean isNegative) {
        // Every parameter is reported valid; malformed fields only surface later, when parse stops
        // at them.
        return 1;
    }
}
