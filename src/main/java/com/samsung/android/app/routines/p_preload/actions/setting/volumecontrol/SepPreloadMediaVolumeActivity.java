/*
 * Dialog where a routine action picks a media stream volume with one slider. initView builds a
 * fresh media row, wires the done, cancel and slider handlers, then seeds the volume from a
 * "streamType;cur;max" intent_params string. The slider progress is ten times the volume. Done
 * returns the same three-field format plus the raw volume as the label, and getLabel turns such a
 * string into a percentage of 150. After a pause, onResume rebuilds the view but keeps the volume
 * the user had set.
 */
package com.samsung.android.app.routines.p_preload.actions.setting.volumecontrol;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.samsung.android.app.locationsetting.common.utils.DPUtils;
import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.p_preload.conditions.setting.SepPreloadDialogActivity;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.Utils;
import com.samsung.android.app.routines.platform.SemApiWrapper;

public class SepPreloadMediaVolumeActivity extends SepPreloadDialogActivity {

	AudioManager mAudioManager;
	SeekBar mSeekBar;

	private VolumeControlRowData mMediaData;
	/**
	 * Set on the first pause and never cleared, so every later resume rebuilds the view.
	 */
	private boolean mStopped;

	/**
	 * Fixed denominator used only by getLabel; it is not read from the stream's maximum.
	 */
	private static final int MAX_VOLUME = 150;

	private static final String TAG = SepPreloadMediaVolumeActivity.class.getSimpleName();

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.configuration_media_volume_control);
		mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

		initView();
		if (Utils.isTabletModel()) {
			setTitle(getString(R.string.media_volume_on_tablet_speaker_action_label_dialog));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// initView replaces mMediaData and reseeds it from the intent, which would drop a slider
		// change; the volume is saved first, then put back, with the bar set to volume × 10.
		if (mStopped) {
			final int curVolume = mMediaData.getCurVolume();
			initView();
			mMediaData.setCurVolume(curVolume);
			mSeekBar.setProgress(curVolume * 10);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		mStopped = true;
	}

	private void initView() {
		mMediaData = new VolumeControlRowData(getBaseContext(), AudioManager.STREAM_MUSIC);
		ImageView iconView = findViewById(R.id.volume_row_icon);
		iconView.setImageDrawable(getDrawableIcon(getBaseContext(), mMediaData));

		//done button
		TextView doneBtn = findViewById(R.id.btn_done);
		SemApiWrapper.setTextViewButtonShape(doneBtn, true);
		DPUtils.limitFontLarge(doneBtn);
		doneBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				StringBuffer sb = new StringBuffer()
						.append(String.valueOf(mMediaData.getStreamType()))
						.append(";")
						.append(String.valueOf(mMediaData.getCurVolume()))
						.append(";")
						.append(String.valueOf(mMediaData.getMaxVolume()));

				Intent data = new Intent();
				data.putExtra("class_type", 3);
				data.putExtra("label_params", String.valueOf(mMediaData.getCurVolume()));
				data.putExtra("intent_params", sb.toString());
				setResult(RESULT_OK, data);
				RoutineLog.d(TAG, "set volume " + mMediaData.getCurVolume());
				finish();
			}
		});

		//cancel button
		TextView cancelButton = findViewById(R.id.btn_cancel);
		SemApiWrapper.setTextViewButtonShape(cancelButton, true);
		DPUtils.limitFontLarge(cancelButton);
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		mSeekBar = (SeekBar) findViewById(R.id.volume_row_slider);
		// The listener is attached before the final setProgress, so the callback from that
		// setProgress writes progress/10 back, which is the same volume.
		mSeekBar.setMax(mMediaData.getMaxVolume() * 100);
		mSeekBar.setMin(mMediaData.getMinVolume());
		mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
				// Integer division truncates, so progress 57 stores volume 5.
				mMediaData.setCurVolume(i / 10);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});

		String intentParam = getIntent().getStringExtra("intent_params");
		if (intentParam != null && !intentParam.isEmpty()) {
			String[] data = intentParam.split(";");

			// Only the current volume is applied; stream type and max are just logged. Any other
			// field count leaves the row's own starting volume.
			if (data.length == 3) {
				int streamType = Integer.parseInt(data[0]);
				int curVolume = Integer.parseInt(data[1]);
				int maxVolume = Integer.parseInt(data[2]);

				mMediaData.setCurVolume(curVolume);
				RoutineLog.d(TAG, "init index " + streamType + " " + curVolume + "/" + maxVolume);
			}
		}

		final int progress = mMediaData.getCurVolume();
		mSeekBar.setProgress(progress * 10);
	}

	/**
	 * intentParam must be non-null. Three fields give cur*100/150 as a percent ("3;75;150" gives
	 * 50); any other count gives an empty label.
	 */
	public static String getLabel(Context context, String intentParam) {
		String labelParm = "";

		String[] data = intentParam.split(";");
		if (data.length == 3) {
			labelParm = context.getString(R.string.label_percent, Integer.parseInt(data[1]) * 100 / MAX_VOLUME);
		}

		return labelParm;
	}

	private Drawable getDrawableIcon(Context context, VolumeControlRowData rowData) {

		if (context == null || rowData == null) {
			return null;
		}

		// mutate gives this icon its own drawable state, so the tint below does not recolour other
		// drawables loaded from the same resource.
		Drawable drawable = ContextCompat.getDrawable(context, rowData.getIconId()).getConstantState().newDrawable().mutate();
		if (drawable != null) {
			// SRC_ATOP paints the row's colour over the icon's opaque pixels, keeping its shape.
			drawable.setColorFilter(ContextCompat.getColor(context, rowData.getIconColor()), PorterDuff.Mode.SRC_ATOP);
		} else {
			return null;
		}
		return drawable;
	}

}
