/*
 * Binds the sound, vibrate and mute ringer options from the activity's views and keeps the chosen
 * AudioManager ringer mode in mode. bindViews must run before any select method, because the three
 * option fields stay null until then. Clicks on each option's layout only notify the listener; the
 * selection and mode change only through the select methods, each of which checks one option and
 * unchecks the other two. On devices without a vibrator the vibrate row is hidden, but its option
 * object still exists and is still deselected.
 */
package com.samsung.android.app.routines.preloadproviders.settings.actions.soundmodeandvolume;

import android.app.Activity;
import android.media.AudioManager;
import android.view.View;

import com.samsung.android.app.routines.resources3.ResourceIds;
import com.samsung.android.app.routines.aod.DeviceUtils;

public class VolumeModeController {

    /**
     * Receives every layout click; it is fixed at construction and must be non-null before
     * bindViews runs, since the click lambdas call it directly.
     */
    private final VolumeModeListener listener;

    private VolumeOptionView muteOption;
    private VolumeOptionView soundOption;
    private VolumeOptionView vibrateOption;

    /**
     * The layout, not the radio button, carries the click listener, so a tap anywhere on the row
     * reaches the listener.
     */
    private void bindMuteOption(Activity activity) {
        muteOption = new VolumeOptionView(
                activity.findViewById(ResourceIds.volume_mute_image),
                activity.findViewById(ResourceIds.volume_mute_button),
                activity.findViewById(ResourceIds.volume_mute_text));
        View muteLayout = activity.findViewById(ResourceIds.volume_mute_layout);
        muteLayout.setOnClickListener(v -> listener.onMuteClicked());
    }

    private void bindSoundOption(Activity activity) {
        soundOption = new VolumeOptionView(
                activity.findViewById(ResourceIds.volume_sound_image),
                activity.findViewById(ResourceIds.volume_sound_button),
                activity.findViewById(ResourceIds.volume_sound_text));
        View soundLayout = activity.findViewById(ResourceIds.volume_sound_layout);
        soundLayout.setOnClickListener(v -> listener.onSoundClicked());
    }

    private void bindVibrateOption(Activity activity) {
        vibrateOption = new VolumeOptionView(
                activity.findViewById(ResourceIds.volume_vibrate_image),
                activity.findViewById(ResourceIds.volume_vibrate_button),
                activity.findViewById(ResourceIds.volume_vibrate_text));
        View vibrateLayout = activity.findViewById(ResourceIds.volume_vibrate_layout);
        vibrateLayout.setOnClickListener(v -> listener.onVibrateClicked());
    }

    /**
     * Starts at 0, which equals AudioManager.RINGER_MODE_SILENT, until setMode or a select method
     * runs.
     */
    private int mode;

    public VolumeModeController(VolumeModeListener listener) {
        this.listener = listener;
    }

    public int getMode() {
        return mode;
    }

    public void bindViews(Activity activity) {
        bindSoundOption(activity);
        bindVibrateOption(activity);
        bindMuteOption(activity);
        hideVibrateOptionIfUnsupported(activity);
    }

    /**
     * Uses GONE so the vibrate row and the divider between the sound and vibrate rows take no
     * space when the device has no vibrator.
     */
    private void hideVibrateOptionIfUnsupported(Activity activity) {
        if (!DeviceUtils.hasVibrator(activity.getApplicationContext())) {
            activity.findViewById(ResourceIds.volume_vibrate_layout).setVisibility(View.GONE);
            activity.findViewById(ResourceIds.volume_sound_vibration_divider).setVisibility(View.GONE);
        }
    }

    /**
     * Stores the value without touching the views, so the shown selection can disagree with mode
     * until a select method is called.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Deselects the other options before selecting mute, so exactly one radio button ends up
     * checked.
     */
    public void selectMuteMode() {
        mode = AudioManager.RINGER_MODE_SILENT;
        soundOption.deselect();
        vibrateOption.deselect();
        muteOption.select();
    }

    public void selectSoundMode() {
        mode = AudioManager.RINGER_MODE_NORMAL;
        soundOption.select();
        vibrateOption.deselect();
        muteOption.deselect();
    }

    public void selectVibrateMode() {
        mode = AudioManager.RINGER_MODE_VIBRATE;
        soundOption.deselect();
        vibrateOption.select();
        muteOption.deselect();
    }

    /**
     * Implemented by the screen that owns this controller; each callback fires once per tap on the
     * matching row.
     */
    public interface VolumeModeListener {
        void onMuteClicked();

        void onVibrateClicked();

        void onSoundClicked();
    }
}
