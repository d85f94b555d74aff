/*
 * Edits a sound mode (mute, vibrate or sound) and stream volumes, then returns the result as a
 * param string. Editing starts from the incoming intent_params when present, or otherwise from the
 * device's ringer mode and music volume. VolumeModeController holds the selected mode and its
 * buttons, and VolumeControls holds the volume rows; each set*Mode method updates both so they
 * stay in step. Mode clicks arrive through presenterListener and volume changes through
 * listListener, and the done button serializes both into a SoundModeValue.
 */
package com.samsung.android.app.routines.preloadproviders.settings.actions.soundmodeandvolume;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.aod.DeviceUtils;
import com.samsung.android.app.routines.preload.ui.BaseBottomDialogActivity;
import com.samsung.android.app.routines.platform.SemApiWrapper;
import com.samsung.android.app.routines.resources3.Layout;
import com.samsung.android.app.routines.resources3.ResourceIds;
import com.samsung.android.app.routines.soundmode.SoundModeValue;

public class SepPreloadConfigurationVolumeControlActivity extends BaseBottomDialogActivity {
    private VolumeControls volumeControlList;
    private VolumeModeController volumeControlPresenter;

    private void initVolumeView(SoundModeValue prevValue) {
        if (prevValue == null) {
            initDefaultVolumes();
        } else {
            restoreVolumes(prevValue);
        }
    }

    /**
     * Returns "" for null; otherwise it parses the value into a SoundModeValue and returns its
     * label text. SoundModeAndVolumeAction.getLabelParams uses it too.
     */
    public static String buildParam(Context context, String value) {
        if (value == null) {
            return "";
        }

        return new SoundModeValue(context, value).toLabelString(context);
    }

    private SoundModeValue readPreviousSetting() {
        final String prevValue = getIntent().getStringExtra("intent_params");
        // A missing or empty param gives null, which sends initVolumeView to the device defaults.
        if (TextUtils.isEmpty(prevValue)) {
            return null;
        }
        RoutineLog.info("SepPreloadConfigurationVolumeControlActivity",
                "getPreviousSoundModeValue: start with param=" + prevValue);
        return new SoundModeValue(this, prevValue);
    }

    private void setupButtons() {
        bindCloseButton(ResourceIds.btn_cancel);
        bindShapedButton(ResourceIds.btn_done, doneClickListener);
    }

    private void applyModeChange(int mode, boolean initialSoundOn) {
        // 0: mute, 1: vibrate, 2: sound
        switch (mode) {
            case 0:
                setSilentMode();
                break;

            case 1:
                setVibrateMode();
                break;

            case 2:
                setSoundOn(initialSoundOn);
                break;

            default:
                // Any mode code other than 0, 1 or 2 throws.
                throw new IllegalArgumentException();
        }
    }

    private void restoreVolumes(SoundModeValue soundParam) {
        RoutineLog.debug("SepPreloadConfigurationVolumeControlActivity",
                "initViewWithPreviousValue" + soundParam);
        // The mode is set on the controller first, so getMode below returns the restored mode.
        volumeControlPresenter.setMode(soundParam.getSoundMode());

        // Each stored stream updates its row with its current volume and its maximum.
        soundParam.getAudioStreamTypes().forEach((id, stream) -> {
            volumeControlList.updateVolume(stream.getStreamType(), stream.getCurrentVolume(), stream.getVolumeMax());
        });

        // Restoring applies the mode without scrolling the list.
        applyModeChange(volumeControlPresenter.getMode(), /* initialSoundOn= */ false);
    }

    private void initDefaultVolumes() {
        RoutineLog.info("SepPreloadConfigurationVolumeControlActivity",
                "initViewWithoutPreviousValue");
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // Only STREAM_MUSIC is filled from the device here; other rows keep whatever
        // VolumeControls set up.
        volumeControlPresenter.setMode(SemApiWrapper.getRingerMode(audioManager));
        volumeControlList.updateVolume(
                AudioManager.STREAM_MUSIC,
                audioManager.getStreamVolume(AudioManager.STREAM_MUSIC),
                audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));

        // With no previous param, a sound mode scrolls the list to the top.
        applyModeChange(volumeControlPresenter.getMode(), /* initialSoundOn= */ true);
    }

    private final View.OnClickListener doneClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            returnResult();
            finish();
        }

        private void returnResult() {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("class_type", 3);

            // The same param string feeds intent_params directly and label_params through
            // buildParam.
            final String paramString = buildSoundModeParam();
            resultIntent.putExtra("intent_params", paramString);
            resultIntent.putExtra("label_params", buildParam(SepPreloadConfigurationVolumeControlActivity.this, paramString));

            setResult(RESULT_OK, resultIntent);
        }

        private String buildSoundModeParam() {
            SoundModeValue soundParam = new SoundModeValue();
            soundParam.setSoundMode(getApplicationContext(), volumeControlPresenter.getMode());
            // Every row item is put into the param, together with the controller's current mode.
            volumeControlList.getItems().forEach(soundParam::putStreamItem);
            return soundParam.toParamString();
        }
    };

    private final VolumeModeController.VolumeModeListener presenterListener = new VolumeModeController.VolumeModeListener() {
        @Override
        public void onMuteClicked() {
            setSilentMode();
        }

        @Override
        public void onVibrateClicked() {
            setVibrateMode();
        }

        @Override
        public void onSoundClicked() {
            setSoundOn(true /* scrollToTop */);
        }
    };

    private void setSilentMode() {
        volumeControlPresenter.selectMuteMode();
        volumeControlList.applyMute();
    }

    private void setSoundOn(boolean scrollToTop) {
        volumeControlPresenter.selectSoundMode();
        volumeControlList.applySound(scrollToTop);
    }

    private void setVibrateMode() {
        volumeControlPresenter.selectVibrateMode();
        volumeControlList.applyVibrate();
    }

    private final VolumeControls.Listener listListener = new VolumeControls.Listener() {
        @Override
        public void onVolumeZero() {
            if (DeviceUtils.hasVibrator(getApplicationContext())) {
                setVibrateMode();
            } else {
                setSilentMode();
            }
        }

        @Override
        public void onVolumeRaised() {
            setSoundOn(/* scrollToTop= */ false);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout.configuration_volume_control);

        // The controller and the list are created before initVolumeView, because both restore
        // paths call into them.
        volumeControlPresenter = new VolumeModeController(presenterListener);
        volumeControlPresenter.bindViews(this);

        volumeControlList = new VolumeControls(this, findViewById(ResourceIds.volume_control_container),
                listListener);
        setupButtons();
        initVolumeView(readPreviousSetting());
    }
}
