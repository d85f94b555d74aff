/*
 * Holds one media volume per audio output device, keyed by the AudioDeviceInfo device type, and
 * converts it to and from a semicolon-separated string with four fields per stream: stream type,
 * volume, maximum volume and device type. parse fills the map from such a string or from a
 * three-field speaker-only form. fillMissingStreams tops it up to the five device types that
 * isComplete counts, and toParamString writes it back in ascending device-type order.
 * toLabelString renders a percentage summary for three of the devices. put and parse both key by
 * device type, so a later entry for the same device replaces an earlier one.
 */
package com.samsung.android.app.routines.preloadproviders.settings.actions.mediavolume;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;


import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.task.NumberUtils;
import com.samsung.android.app.routines.resources3.StringIds;
import com.samsung.android.app.routines.audio.stream.AudioStream;
import com.samsung.android.app.routines.audio.stream.AudioStreamFactory;
import androidx.collection.SparseArrayCompat;

public class MediaVolumeValue {
    /**
     * Keyed by device type id; SparseArrayCompat keeps keys sorted, so valueAt index order is
     * ascending device type, which toParamString and the five-value merge in the action's getValue
     * both depend on.
     */
    private SparseArrayCompat<AudioStream> volumes = new SparseArrayCompat<>();

    public MediaVolumeValue() {
    }

    /**
     * params must not be null, because parse calls split on it directly.
     */
    public MediaVolumeValue(Context context, String params) {
        parse(context, params);
    }

    // Adds every missing device stream with volume -1 (not set).
    public void fillMissingStreams(Context context) {
        // A present speaker is kept and only its maximum is rescaled; a newly created speaker
        // keeps whatever volume the factory gave it rather than -1.
        if (volumes.get(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER) == null) {
            AudioStream speaker = AudioStreamFactory.createStream(context, AudioManager.STREAM_MUSIC, AudioDeviceInfo.TYPE_BUILTIN_SPEAKER);
            volumes.put(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER, speaker);
        } else {
            AudioStream speaker = volumes.get(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER);
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (speaker != null) {
                // The maximum becomes ten times the platform music maximum, e.g. a platform
                // maximum of 15 gives 150.
                speaker.setMaxVolume(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 10);
            }
        }

        if (volumes.get(AudioDeviceInfo.TYPE_WIRED_HEADSET) == null) {
            AudioStream headSet = AudioStreamFactory.createStream(context, AudioManager.STREAM_MUSIC, AudioDeviceInfo.TYPE_WIRED_HEADSET);
            // -1 marks the device as unset: toLabelString hides it and the action's apply loop
            // skips it.
            headSet.setVolume(-1);
            volumes.put(AudioDeviceInfo.TYPE_WIRED_HEADSET, headSet);
        }
        if (volumes.get(AudioDeviceInfo.TYPE_WIRED_HEADPHONES) == null) {
            AudioStream headPhones = AudioStreamFactory.createStream(context, AudioManager.STREAM_MUSIC, AudioDeviceInfo.TYPE_WIRED_HEADPHONES);
            headPhones.setVolume(-1);
            volumes.put(AudioDeviceInfo.TYPE_WIRED_HEADPHONES, headPhones);
        }
        if (volumes.get(AudioDeviceInfo.TYPE_USB_HEADSET) == null) {
            AudioStream usbHeadset = AudioStreamFactory.createStream(context, AudioManager.STREAM_MUSIC, AudioDeviceInfo.TYPE_USB_HEADSET);
            usbHeadset.setVolume(-1);
            volumes.put(AudioDeviceInfo.TYPE_USB_HEADSET, usbHeadset);
        }
        if (volumes.get(AudioDeviceInfo.TYPE_BLUETOOTH_A2DP) == null) {
            AudioStream bluetooth = AudioStreamFactory.createStream(context, AudioManager.STREAM_MUSIC, AudioDeviceInfo.TYPE_BLUETOOTH_A2DP);
            bluetooth.setVolume(-1);
            volumes.put(AudioDeviceInfo.TYPE_BLUETOOTH_A2DP, bluetooth);
        }
    }

    public SparseArrayCompat<AudioStream> getVolumes() {
        return volumes;
    }

    /**
     * True once at least five device entries exist, which fillMissingStreams ensures by covering
     * five distinct device types; a three-field or partial parameter yields fewer.
     */
    public boolean isComplete() {
        return volumes.size() >= 5;
    }

    public void parse(Context context, String params) {
        String[] paramSlot = params.split(";"); // streamType;volume;maxVolume;deviceType
        // Fields past the last full group of four are ignored, e.g. 9 fields give 2 streams; an
        // empty string splits to one field and yields no streams.
        int streamCount = paramSlot.length / 4;
        if (paramSlot.length == 3) { // three-field form: only the speaker volume at index 1
            AudioStream volumeMusic = AudioStreamFactory.createStream(context, AudioManager.STREAM_MUSIC, AudioDeviceInfo.TYPE_BUILTIN_SPEAKER);
            // Only field 1 is read, so "3;80;150" gives the speaker a volume of 80.
            volumeMusic.setVolume(NumberUtils.parseInteger(paramSlot[1], 0));
            volumeMusic.setControllable(true);
            volumes.put(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER, volumeMusic);
            return;
        }
        for (int i = 0; i < streamCount; i++) {
            try {
                // The maximum at offset 2 is never read; each stream's maximum comes from the
                // factory instead.
                int streamType = Integer.parseInt(paramSlot[i * 4 + 0]);
                int volume = Integer.parseInt(paramSlot[i * 4 + 1]);
                int deviceType = Integer.parseInt(paramSlot[i * 4 + 3]);

                // E.g. the group "3;80;150;2" creates a music stream for the built-in speaker
                // (type 2) with volume 80.
                AudioStream stream = AudioStreamFactory.createStream(context, streamType, deviceType);
                stream.setVolume(volume);
                stream.setControllable(true);
                volumes.put(deviceType, stream);
            } catch (NumberFormatException ignore) {
                RoutineLog.d("MediaVolumeValue", "MediaVolumeValue: invalid format=" + params);
                return;
            }
        }
    }

    public String toLabelString(Context context) {
        // Only speaker, USB headset and Bluetooth are listed, matching the picker's three rows;
        // wired headset and headphones never appear in the label.
        final int[] STREAMS = {
                AudioDeviceInfo.TYPE_BUILTIN_SPEAKER,
                AudioDeviceInfo.TYPE_USB_HEADSET,
                AudioDeviceInfo.TYPE_BLUETOOTH_A2DP
        };
        StringBuffer labelStream = new StringBuffer();
        for (int i = 0; i < STREAMS.length; i++) {
            AudioStream volume = volumes.get(STREAMS[i]);
            if (volume == null) {
                RoutineLog.d("MediaVolumeValue", "toLabelString: invalid device type " + STREAMS[i]);
                continue;
            }
            int current = volume.getCurrentVolume();
            // Unset (-1) devices are left out of the label.
            if (current < 0) {
                continue;
            }

            if (labelStream.length() > 0) {
                labelStream.append("\n");
            }
            labelStream.append(context.getString(volume.getNameRes()));
            // The maximum is clamped to at least 1 so the division cannot be by zero; integer
            // division truncates, e.g. a volume of 100 of 150 shows 66.
            int max = Math.max(volume.getVolumeMax(), 1);
            String percent = context.getString(StringIds.label_percent, (current * 100) / max);
            labelStream.append(" ").append(percent);
        }

        return labelStream.toString();
    }

    String toDebugString(Context context) {
        // Label lines are joined with commas into one log line, followed by the raw parameter
        // string.
        return toLabelString(context).replaceAll("\n", ", ") + " - " + toParamString();
    }

    public String toParamString() {
        StringBuffer params = new StringBuffer();
        if (volumes.size() > 0) {
            int streamCount = volumes.size();
            // Streams are written in ascending device-type order with four fields each, the layout
            // parse reads, so a round trip keeps every field except the maximum, which parse
            // ignores.
            for (int i = 0; i < streamCount; i++) {
                if (params.length() > 0) {
                    params.append(";");
                }
                AudioStream stream = volumes.valueAt(i);
                params.append(stream.getStreamType());
                params.append(";");
                params.append(stream.getCurrentVolume());
                params.append(";");
                params.append(stream.getVolumeMax());
                params.append(";");
                params.append(stream.getDeviceTypeId());
            }
        }
        return params.toString();
    }

    public void put(AudioStream volume) {
        if (null == volume) {
            return;
        }
        // Replaces any stream already stored for the same device type.
        volumes.put(volume.getDeviceTypeId(), volume);
    }
}
