package com.samsung.android.app.routines.soundmode;

import android.content.Context;
import android.media.AudioManager;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.aod.DeviceUtils;
import com.samsung.android.app.routines.task.NumberUtils;
import com.samsung.android.app.routines.resources3.StringIds;
import com.samsung.android.app.routines.audio.stream.AudioStream;
import com.samsung.android.app.routines.audio.stream.AudioStreamFactory;

import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * {@code SoundModeValue} represents Audio settings (i.e. SoundMode and Volumes of different AudioStreams,
 * such as ringtone, notification and system streams).
 */
public class SoundModeValue {

    private static final String TAG = "SoundModeValue";
    private int soundMode = -1;
    private LinkedHashMap<Integer, AudioStream> audioStreamTypes = new LinkedHashMap<>();

    public SoundModeValue() {
    }

    /**
     * {@code SoundModeValue} constructor based on the argument passed in.
     *
     * @param context Context that is used to create the {@code audioStreamTypes} streams
     * @param param   {@code ';'} delimited Audio settings. The format is chosen by the number of tokens:
     *                <p>1 token: only the {@code SoundMode} {@code (0 Mute, 1 Vibrate, 2 Sound)}<p>
     *                <p>4 tokens: volumes of ringtone, notification and system streams followed by the
     *                {@code SoundMode}<p>
     *                <p>7 or 10 tokens: triples of stream type, volume and current volume for 2 or 3
     *                streams followed by the {@code SoundMode}<p>
     */
    public SoundModeValue(Context context, String param) {
        // split(";") drops trailing empty tokens, and the token count alone picks the format. An
        // empty string gives one empty token, which version 1 rejects. A null param throws.
        String arrParam[] = param.split(";");
        if (arrParam.length == 1) {
            parseVersion1(context, arrParam[0]);
        } else if (arrParam.length == 4) {
            parseVersion2(context, arrParam);
        } else if (arrParam.length == 7) {
            parseVersion3(context, arrParam);
        } else {
            // Every count other than 1, 4 or 7 lands here. Version 4 accepts only exactly 10 and
            // resets everything else to defaults.
            parseVersion4(context, arrParam);
        }
    }

    /**
     * parses the Param when it is a single value of length {@code 1}
     */
    private void parseVersion1(Context context, String mode) {
        int modeLen = mode.length();
        // Only a single-character mode is accepted. For example "2" is accepted, but "12" takes
        // the error path.
        if (modeLen == 1) {
            int defaultRingerVolume = -1;
            // version 1 format holds only the sound mode
            soundMode = NumberUtils.parseInteger(mode, -1);
            // Any mode except normal, including an unparsable -1, gives the default streams volume
            // 0. Normal keeps -1 as an unset volume.
            if (soundMode != AudioManager.RINGER_MODE_NORMAL) {
                defaultRingerVolume = 0;
            }
            fillDefaultStreams(context, defaultRingerVolume);
        } else {
            RoutineLog.error(TAG, "parseParamVersion1 - unknown param = " + mode);
            // -1 marks an unknown mode and is stored as-is by toParamString.
            soundMode = -1;
            resetDefaults(context);
        }
    }

    /**
     * parses the Param when it has {@code 4} tokens
     */
    private void parseVersion2(Context context, String[] mode) {
        if (mode.length != 4) {
            RoutineLog.error(TAG, "parseParamVersion2 - unknown params length = " + mode.length);
            soundMode = -1;
            resetDefaults(context);
            return;
        }
        // The mode is parsed before the streams because each stream's controllable flag depends on
        // it. For example "7;5;3;2" gives ring 7, notification 5, system 3 and mode 2.
        soundMode = NumberUtils.parseInteger(mode[3], -1);
        int streamTypes[] = {AudioManager.STREAM_RING,
                AudioManager.STREAM_NOTIFICATION, AudioManager.STREAM_SYSTEM};
        for (int i = 0; i < 3; i++) {
            int volume = NumberUtils.parseInteger(mode[i], -1);
            // The ring stream stays controllable in every mode; the others only in normal mode.
            boolean isControllable = (soundMode == AudioManager.RINGER_MODE_NORMAL) ||
                    streamTypes[i] == AudioManager.STREAM_RING;
            AudioStream streamItem = AudioStreamFactory.createStream(context, streamTypes[i]);
            streamItem.setVolume(volume);
            streamItem.setControllable(isControllable);
            audioStreamTypes.put(streamTypes[i], streamItem);
        }
    }

    /**
     * parses the Param when it has {@code 7} tokens
     */
    private void parseVersion3(Context context, String[] arrParam) {
        if (arrParam.length == 7) {
            int len = 2;
            // The mode is the last token, at index 2 * 3. It must be set before parseStreams,
            // which reads it.
            soundMode = NumberUtils.parseInteger(arrParam[6], -1);
            parseStreams(context, arrParam, len);
        } else {
            RoutineLog.error(TAG, "parseParamVersion3 - unknown params length = " + arrParam.length);
            soundMode = -1;
            resetDefaults(context);
        }
    }

    /**
     * parses the Param when it has {@code 10} tokens
     */
    private void parseVersion4(Context context, String[] arrParam) {
        if (arrParam.length == 10) {
            int len = 3;
            // The mode is the last token, at index 3 * 3.
            soundMode = NumberUtils.parseInteger(arrParam[9], -1);
            parseStreams(context, arrParam, len);
        } else {
            RoutineLog.error(TAG, "parseParamVersion4 - unknown params length = " + arrParam.length);
            soundMode = -1;
            resetDefaults(context);
        }
    }

    /**
     * Parses {@code len} triples of stream type, volume and current volume and stores
     * them in {@code audioStreamTypes}
     */
    private void parseStreams(Context context, String[] arrParam, int len) {
        // Triple i occupies tokens 3i, 3i+1 and 3i+2; for i = 1 that is tokens 3, 4 and 5. A
        // repeated stream type replaces the earlier entry but keeps its original map position.
        for (int i = 0; i < len; i++) {
            int audioStreamType = NumberUtils.parseInteger(arrParam[i * 3], -1);
            int volume = NumberUtils.parseInteger(arrParam[i * 3 + 1], -1);
            int currVolume = NumberUtils.parseInteger(arrParam[i * 3 + 2], -1);
            boolean isControllable = soundMode == AudioManager.RINGER_MODE_NORMAL ||
                    (audioStreamType == AudioManager.STREAM_RING);

            AudioStream streamItem = AudioStreamFactory.createStream(context, audioStreamType);
            streamItem.setVolume(volume);
            streamItem.setMaxVolume(currVolume);
            streamItem.setControllable(isControllable);
            audioStreamTypes.put(audioStreamType, streamItem);
        }
    }

    /**
     * A convenient method to create default audio streams.
     */
    public void resetDefaults(Context context) {
        // -1 is the placeholder volume for streams created without a value.
        fillDefaultStreams(context, -1);
    }

    /**
     * A convenient method to create missing default audio streams with the specific value.
     *
     * @param value A new value that is assigned to all new streams.
     */
    public void fillDefaultStreams(Context context, int value) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Only missing streams are created, so parsed entries are never overwritten. New entries
        // are appended in the order ring, notification, system.
        if (audioStreamTypes.get(AudioManager.STREAM_RING) == null) {
            AudioStream stream = AudioStreamFactory.createStream(context, AudioManager.STREAM_RING);
            stream.setVolume(value);
            // Ring is controllable regardless of mode, matching the parsers.
            stream.setControllable(true);
            audioStreamTypes.put(stream.getStreamType(), stream);
        }
        if (audioStreamTypes.get(AudioManager.STREAM_NOTIFICATION) == null) {
            AudioStream stream = AudioStreamFactory.createStream(context, AudioManager.STREAM_NOTIFICATION);
            stream.setVolume(value);
            stream.setControllable(soundMode == AudioManager.RINGER_MODE_NORMAL);
            audioStreamTypes.put(stream.getStreamType(), stream);
        }
        if (audioStreamTypes.get(AudioManager.STREAM_SYSTEM) == null) {
            AudioStream stream = AudioStreamFactory.createStream(context, AudioManager.STREAM_SYSTEM);
            stream.setVolume(value);
            stream.setControllable(soundMode == AudioManager.RINGER_MODE_NORMAL);
            audioStreamTypes.put(stream.getStreamType(), stream);
        }
    }

    public LinkedHashMap<Integer, AudioStream> getAudioStreamTypes() {
        // Returns the live map, so changes made by callers alter this value.
        return audioStreamTypes;
    }

    public int getSoundMode() {
        return soundMode;
    }

    /**
     * Checks if this {@code SoundModeValue} is complete
     *
     * @return {@code true} if at least three {@code audioStreamTypes} are present
     */
    public boolean isComplete() {
        // Counts entries only and does not check which stream types are present.
        return audioStreamTypes.size() >= 3;
    }

    /**
     * Sets the SoundMode; for MUTE or VIBRATE, missing streams are filled with volume 0
     */
    public void setSoundMode(Context context, int mode) {
        soundMode = mode;
        // Normal mode adds no streams and leaves existing controllable flags unchanged.
        if (mode == AudioManager.RINGER_MODE_VIBRATE || mode == AudioManager.RINGER_MODE_SILENT) {
            int defaultRingerVolume = 0;
            fillDefaultStreams(context, defaultRingerVolume);
        }
    }

    /**
     * returns the labelString from added stream types
     */
    public String toLabelString(Context context) {
        StringBuilder tasksLabel = new StringBuilder();
        // The first label line is the mode. Unknown modes, including -1, show the sound label.
        tasksLabel.append(String.format(context.getString(
                StringIds.launch_app_action_enabled_label),
                context.getString(StringIds.ringer_mode_condition_label),
                getModeLabel(context, getSoundMode())));

        Iterator<Integer> iterator = audioStreamTypes.keySet().iterator();
        while (iterator.hasNext()) {
            AudioStream stream = audioStreamTypes.get(iterator.next());
            // On devices that are not voice capable, the ringtone row is left out of the label.
            if (!DeviceUtils.isVoiceCapable(context) && stream.getStreamType() == AudioManager.STREAM_RING) {
                RoutineLog.info(TAG, "toLabelString: ringtone data is skipped.");
                continue;
            }

            int volume = stream.getCurrentVolume();
            // A negative current volume means unset, so that stream gets no line.
            if (volume < 0) {
                continue;
            }

            tasksLabel.append("\n");

            // Outside normal mode every stream is shown as 0%.
            if (soundMode != AudioManager.RINGER_MODE_NORMAL) {
                volume = 0;
            }

            // Integer percent, truncated; for example 7 of max 15 gives 46. getVolumeMax() must be
            // non-zero here.
            String strVolume = context.getString(StringIds.label_percent,
                    ((volume * 100) / stream.getVolumeMax()));
            tasksLabel.append(String.format(context.getString(
                    StringIds.launch_app_action_enabled_label),
                    context.getResources().getString(stream.getDefaultVolume()),
                    strVolume));
        }
        return tasksLabel.toString();
    }

    /**
     * This method prepares the ModeContent , i.e. the SoundMode and Volume values, to be saved.
     *
     * @return A string that can be stored to the database as mode content
     */
    public String toParamString() {
        // Writes type;volume;max for each stream in map order, then the mode. Two streams give 7
        // tokens and three give 10, the counts the constructor reads as triples. An empty map
        // writes only the mode, one token.
        StringBuffer content = new StringBuffer();
        if (audioStreamTypes.size() > 0) {
            Iterator<Integer> iterator = audioStreamTypes.keySet().iterator();
            while (iterator.hasNext()) {
                if (content.length() > 0) {
                    content.append(";");
                }
                AudioStream stream = audioStreamTypes.get(iterator.next());
                content.append(stream.getStreamType());
                content.append(";");
                int volume = stream.getCurrentVolume();
                // Outside normal mode the stored volume is always 0.
                if (soundMode != AudioManager.RINGER_MODE_NORMAL) {
                    volume = 0;
                }
                content.append(volume);
                content.append(";");
                content.append(stream.getVolumeMax());
            }
        }
        // The separator before the mode is written only when triples precede it.
        if (content.length() > 0) {
            content.append(";");
        }
        content.append(String.valueOf(soundMode));
        return content.toString();
    }

    public void putStreamItem(AudioStream streamItem) {
        // Null items are ignored.
        if (streamItem == null) {
            return;
        }

        // Replaces any stream of the same type, keeping that entry's position.
        audioStreamTypes.put(streamItem.getStreamType(), streamItem);
    }

    /**
     * returns the SoundMode ie {@code Mute, Vibrate, Sound} label based how it set
     */
    private static String getModeLabel(Context context, int mode) {
        // The sound label is the fallback for modes outside the three cases.
        String modeLabel = context.getString(StringIds.volume_control_check_button_sound);
        switch (mode) {
            case AudioManager.RINGER_MODE_SILENT:
                modeLabel = context.getString(StringIds.volume_control_check_button_mute);
                break;
            case AudioManager.RINGER_MODE_VIBRATE:
                modeLabel = context.getString(StringIds.volume_control_check_button_vibrate);
                break;
            case AudioManager.RINGER_MODE_NORMAL:
                modeLabel = context.getString(StringIds.volume_control_check_button_sound);
                break;
        }
        return modeLabel;
    }

    @Override
    public String toString() {
        return "SoundModeValue{" +
                "mSoundMode=" + soundMode +
                ", mAudioStreamTypes=" + audioStreamTypes + '}';
    }
}
