/*
 * Bottom-dialog picker for the media volume action with three rows: built-in speaker, USB headset
 * and Bluetooth. Rows are created from the factory and then overwritten by any volumes in the
 * launching intent's intent_params. The done button collects the rows into a MediaVolumeValue,
 * copies the USB headset volume onto wired headset and headphones, and returns label and parameter
 * strings as the activity result. After a pause, onResume rebuilds the controls and replays the
 * edited values so they survive.
 */
package com.samsung.android.app.routines.preloadproviders.settings.actions.mediavolume;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.aod.DeviceUtils;
import com.samsung.android.app.routines.preload.ui.BaseBottomDialogActivity;
import com.samsung.android.app.routines.resources3.Layout;
import com.samsung.android.app.routines.resources3.ResourceIds;
import com.samsung.android.app.routines.resources3.StringIds;
import com.samsung.android.app.routines.soundmode.VolumeControlRawAdapter;
import com.samsung.android.app.routines.audio.stream.AudioStream;
import com.samsung.android.app.routines.audio.stream.AudioStreamFactory;

public class SepPreloadMediaVolumeActivity extends BaseBottomDialogActivity {
    private VolumeControlRawAdapter mAdapter;
    private boolean mPaused;
    private ListView mVolumeListView;

    /**
     * The action's getLabelParams calls this, so stored labels and the picker's result label come
     * from the same toLabelString.
     */
    public static String getVolumeLabel(Context context, String param) {
        return new MediaVolumeValue(context, param).toLabelString(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout.configuration_media_volume_control);
        setupVolumeControls();
        if (DeviceUtils.isOneUi12_1OrLater()) {
            setTitle(getString(StringIds.media_volume_action_label));
        }
    }

    /**
     * onResume calls this again after a pause. It then builds a new adapter and list from the
     * launching intent, and onResume puts the unconfirmed edits back.
     */
    private void setupVolumeControls() {
        Intent intent = getIntent();
        // A new adapter on each call; onResume still holds the previous one to copy edits from.
        mAdapter = new VolumeControlRawAdapter(this);

        AudioStream volumeMedia = AudioStreamFactory.createStream(this,
                AudioManager.STREAM_MUSIC, AudioDeviceInfo.TYPE_BUILTIN_SPEAKER);
        mAdapter.addItem(volumeMedia);
        AudioStream volumeUsb = AudioStreamFactory.createStream(this,
                AudioManager.STREAM_MUSIC, AudioDeviceInfo.TYPE_USB_HEADSET);
        mAdapter.addItem(volumeUsb);
        AudioStream volumeBt = AudioStreamFactory.createStream(this,
                AudioManager.STREAM_MUSIC, AudioDeviceInfo.TYPE_BLUETOOTH_A2DP);
        mAdapter.addItem(volumeBt);

        String params = intent.getStringExtra("intent_params");
        if (!TextUtils.isEmpty(params)) {
            MediaVolumeValue volumes = new MediaVolumeValue(this, params);
            int count = volumes.getVolumes().size();
            // Every parsed stream is passed to the adapter, including wired headset and
            // headphones, which have no row here.
            for (int i = 0; i < count; i++) {
                AudioStream volume = volumes.getVolumes().valueAt(i);
                mAdapter.updateVolume(volume.getStreamType(),
                        volume.getCurrentVolume(),
                        volume.getVolumeMax(),
                        volume.getDeviceTypeId());
            }
        }

        volumeMedia.setControllable(true);
        volumeUsb.setControllable(true);
        volumeBt.setControllable(true);

        mVolumeListView = findViewById(ResourceIds.volume_control_container);
        mVolumeListView.setAdapter(mAdapter);

        bindButton(ResourceIds.btn_done, new View.OnClickListener() {
            // The wired headset and headphones take over the USB headset volume.
            private void addLinkedStreams(Context context, MediaVolumeValue volumes) {
                AudioStream usbHeadset = volumes.getVolumes().get(AudioDeviceInfo.TYPE_USB_HEADSET);
                // With no USB headset entry, no wired entries are added.
                if (null != usbHeadset) {
                    AudioStream wiredHeadset = AudioStreamFactory.createStream(context,
                            AudioManager.STREAM_MUSIC, AudioDeviceInfo.TYPE_WIRED_HEADSET);
                    // A USB volume of -1 is copied as well, so the wired devices stay unset with
                    // it.
                    wiredHeadset.setVolume(usbHeadset.getCurrentVolume());
                    AudioStream wiredHeadphones = AudioStreamFactory.createStream(context,
                            AudioManager.STREAM_MUSIC, AudioDeviceInfo.TYPE_WIRED_HEADPHONES);
                    wiredHeadphones.setVolume(usbHeadset.getCurrentVolume());

                    volumes.put(wiredHeadset);
                    volumes.put(wiredHeadphones);
                }
            }

            private MediaVolumeValue collectCurrentValues() {
                MediaVolumeValue volumes = new MediaVolumeValue();
                int itemCount = mAdapter.getCount();
                for (int i = 0; i < itemCount; i++) {
                    // Each row is keyed by its device type, so adding the wired copies afterwards
                    // cannot overwrite a row.
                    volumes.put((AudioStream) mAdapter.getItem(i));
                }
                addLinkedStreams(SepPreloadMediaVolumeActivity.this, volumes);
                return volumes;
            }

            @Override
            public void onClick(View v) {
                MediaVolumeValue volumes = collectCurrentValues();
                Intent intent = new Intent();
                // The caller reads class_type 3 and the two string extras; the label covers only
                // the three visible devices.
                intent.putExtra("class_type", 3);
                intent.putExtra("label_params", volumes.toLabelString(v.getContext()));
                intent.putExtra("intent_params", volumes.toParamString());
                setResult(Activity.RESULT_OK, intent);
                RoutineLog.d("SepPreloadMediaVolumeActivity", "set volume " + volumes.toParamString());
                finish();
            }
        });
        bindCloseButton(ResourceIds.btn_cancel);
    }

    @Override
    protected void onPause() {
        // Tells onResume to restore edits; it is never reset, so every later resume rebuilds as
        // well.
        mPaused = true;
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPaused) {
            // Keeps the pre-pause adapter so its edited streams can be copied into the rebuilt
            // one, which would otherwise show the intent's values again.
            VolumeControlRawAdapter edited = mAdapter;
            setupVolumeControls();
            for (int i = 0; i < edited.getCount(); i++) {
                AudioStream volume = (AudioStream) edited.getItem(i);
                mAdapter.updateVolume(volume.getStreamType(), volume.getCurrentVolume(),
                        volume.getVolumeMax(), volume.getDeviceTypeId());
            }
        }
    }
}
