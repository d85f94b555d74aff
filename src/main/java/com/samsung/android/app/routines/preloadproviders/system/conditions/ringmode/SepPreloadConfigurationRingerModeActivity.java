/*
 * Shows a bottom dialog for picking one ringer mode (sound, vibrate or mute) and returns the
 * choice to the caller. initView seeds ringerMode from the incoming "intent_params", or from the
 * device's current mode when that extra is absent, and then highlights the matching row. Tapping a
 * row updates ringerMode and the highlight through the select methods. Done puts ringerMode as a
 * decimal string, plus a label from RingerModeLabelBuilder, into the result and finishes.
 */
package com.samsung.android.app.routines.preloadproviders.system.conditions.ringmode;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.resources3.Layout;
import com.samsung.android.app.routines.resources3.ResourceIds;
import com.samsung.android.app.routines.platform.SemApiWrapper;
import com.samsung.android.app.routines.aod.DeviceUtils;
import com.samsung.android.app.routines.preload.ui.BaseBottomDialogActivity;

public class SepPreloadConfigurationRingerModeActivity extends BaseBottomDialogActivity {

    private static final java.lang.String TAG = "SepPreloadConfigurationRingerModeActivity";

    /**
     * Holds -1 until initView assigns it; the select methods store the AudioManager values 0
     * (silent), 1 (vibrate) or 2 (normal).
     */
    private int ringerMode = -1;

    private void initView() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        String currentValue = getIntent().getStringExtra("intent_params");

        findViewById(ResourceIds.volume_sound_layout).setOnClickListener(this.clickListener);
        findViewById(ResourceIds.volume_vibrate_layout).setOnClickListener(this.clickListener);
        findViewById(ResourceIds.volume_mute_layout).setOnClickListener(this.clickListener);

        // On a device without a vibrator, the vibrate row and the divider next to it are hidden.
        if (!DeviceUtils.hasVibrator(getApplicationContext())) {
            findViewById(ResourceIds.volume_vibrate_layout).setVisibility(View.GONE);
            findViewById(ResourceIds.volume_sound_vibration_divider).setVisibility(View.GONE);
        }

        if (currentValue == null || currentValue.isEmpty()) {
            RoutineLog.d(TAG, "initView: start with init param");
            this.ringerMode = SemApiWrapper.getRingerMode(audioManager);
        } else {
            RoutineLog.d(TAG,"initView: start with param=" + currentValue);
            // Only the last ';'-separated field is used, so "a;b;1" gives 1 (vibrate). A
            // non-numeric field throws NumberFormatException.
            String[] tempValues = currentValue.split(";");
            this.ringerMode = Integer.parseInt(tempValues[tempValues.length - 1]);
        }

        // A value outside 0–2 selects no row and is returned unchanged on Done.
        switch (this.ringerMode) {
            case AudioManager.RINGER_MODE_SILENT: //Mute
                selectMute();
                break;
            case AudioManager.RINGER_MODE_VIBRATE: //Vibrate
                selectVibrate();
                break;
            case AudioManager.RINGER_MODE_NORMAL: //Sound
                selectSound();
                break;
        }

        bindCloseButton(ResourceIds.btn_cancel);
        bindShapedButton(ResourceIds.btn_done, new View.OnClickListener() {
            public void onClick(View view) {
                Intent resultData = new Intent();
                // intent_params carries the same single integer that
                // RingerModeCondition.isSatisfied parses, and the label comes from the same
                // builder its getLabelParams uses.
                resultData.putExtra("class_type", 3);
                String result = getRingerModeParam();
                resultData.putExtra("intent_params", result);
                resultData.putExtra("label_params",
                        (new RingerModeLabelBuilder()).getLabel(SepPreloadConfigurationRingerModeActivity.this, result));
                RoutineLog.d(TAG, "result data: " + getRingerModeParam());
                SepPreloadConfigurationRingerModeActivity.this.setResult(RESULT_OK, resultData);
                SepPreloadConfigurationRingerModeActivity.this.finish();
            }
        });
    }

    /**
     * A row shows its state through the image's selected state, its radio button and a bold,
     * selected label. Each select method calls all three row setters, so exactly one row ends up
     * selected.
     */
    private void setSoundSelected(boolean selected) {
        findViewById(ResourceIds.volume_sound_image).setSelected(selected);
        ((RadioButton)findViewById(ResourceIds.volume_sound_button)).setChecked(selected);
        TextView soundTextView = (TextView)findViewById(ResourceIds.volume_sound_text);
        soundTextView.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        soundTextView.setSelected(selected);
    }

    private void setVibrateSelected(boolean selected) {
        findViewById(ResourceIds.volume_vibrate_image).setSelected(selected);
        ((RadioButton)findViewById(ResourceIds.volume_vibrate_button)).setChecked(selected);
        TextView vibrateTextView = (TextView)findViewById(ResourceIds.volume_vibrate_text);
        vibrateTextView.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        vibrateTextView.setSelected(selected);
    }

    private void setMuteSelected(boolean selected) {
        findViewById(ResourceIds.volume_mute_image).setSelected(selected);
        ((RadioButton)findViewById(ResourceIds.volume_mute_button)).setChecked(selected);
        TextView muteTextView = (TextView)findViewById(ResourceIds.volume_mute_text);
        muteTextView.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        muteTextView.setSelected(selected);
    }

    private void selectSound() {
        this.ringerMode = AudioManager.RINGER_MODE_NORMAL;
        setSoundSelected(true);
        setVibrateSelected(false);
        setMuteSelected(false);
    }

    private void selectVibrate() {
        // 1 equals AudioManager.RINGER_MODE_VIBRATE, and the 0 below equals RINGER_MODE_SILENT, so
        // these values match the switch in initView.
        this.ringerMode = 1;
        setSoundSelected(false);
        setVibrateSelected(true);
        setMuteSelected(false);
    }

    private void selectMute() {
        this.ringerMode = 0;
        setSoundSelected(false);
        setVibrateSelected(false);
        setMuteSelected(true);
    }

    /**
     * Created with the instance, so it already exists when onCreate calls initView, which attaches
     * it to the three rows.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        public void onClick(View v) {
            int id = v.getId();
            if (id == ResourceIds.volume_sound_layout) {
                selectSound();
            } else if (id == ResourceIds.volume_vibrate_layout) {
                selectVibrate();
            } else if (id == ResourceIds.volume_mute_layout) {
                selectMute();
            }
        }
    };

    private String getRingerModeParam() {
        return Integer.toString(this.ringerMode);
    }

    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        // The layout must be set first, because initView looks up every view by id within it.
        setContentView(Layout.configuration_ringer_mode_control);
        initView();
    }
}
