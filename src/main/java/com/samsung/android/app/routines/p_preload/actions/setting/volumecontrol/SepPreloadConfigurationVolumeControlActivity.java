/*
 * Dialog where a routine action picks the ringer mode (sound, vibrate or mute) alongside volume
 * rows for the ring, media, notification and system streams. initView builds the four rows and
 * seeds them either from the device or from a saved "intent_params" string. It then applies the
 * starting mode through one of the three mode setters. The layout click listener and the seek bar
 * listener call those same setters, which share mVolumeMode and the remembered ring volume. Done
 * returns the chosen mode as "intent_params" with its text from getLabel; cancel just finishes.
 */
package com.samsung.android.app.routines.p_preload.actions.setting.volumecontrol;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.samsung.android.app.locationsetting.common.utils.DPUtils;
import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.p_preload.conditions.setting.SepPreloadDialogActivity;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.platform.SemApiWrapper;

public class SepPreloadConfigurationVolumeControlActivity extends SepPreloadDialogActivity {
	private VolumeControlRowAdapter mAdapter;

	/**
	 * -1 means no mode has been chosen yet; if it is still outside 0..2 after initView, no mode
	 * setter runs and no option is shown selected.
	 */
	private int mVolumeMode = -1;
	/**
	 * These values match AudioManager's RINGER_MODE_SILENT, RINGER_MODE_VIBRATE and
	 * RINGER_MODE_NORMAL, so initView can store getRingerMode's result directly in mVolumeMode.
	 */
	private static final int MUTE_MODE = 0;
	private static final int VIBRATE_MODE = 1;
	private static final int RINGTONE_MODE = 2;

	/**
	 * Ring volume to restore when returning to sound mode; -1 means nothing is saved, 0 means a
	 * silent volume was saved.
	 */
	private int mPrevNonMutedRingtoneVolume = -1;
	/**
	 * Ring row volume read right after the row is built; setRingToneMode falls back to it when the
	 * saved volume is 0.
	 */
	private int mCurrentSettedRingtoneVolume = 1;

	/**
	 * Positions in mAdapter, which hold only because initView adds rows in ring, media,
	 * notification, system order.
	 */
	private static final int RINGTONE_DATA = 0;
	private static final int MEDIA_DATA = 1;
	private static final int NOTIFICATION_DATA = 2;
	private static final int SYSTEM_DATA = 3;

	private ListView mListView;

	private static final String TAG = SepPreloadConfigurationVolumeControlActivity.class.getSimpleName();

	/**
	 * Parses the stored mode and maps it to a label, so "2" gives the sound label; unparsable text
	 * leaves the mode at 0 and yields the mute label.
	 */
	public static String getLabel(Context context, String intentParam) {
		StringBuffer sb = new StringBuffer();
		int defaultLabelMode = 0;
		try {
			defaultLabelMode = Integer.parseInt(intentParam);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		sb.append(getSoundTypeLabel(context, defaultLabelMode));

		return sb.toString();
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.configuration_volume_control);
		initView();
	}

	/**
	 * Any value other than 0, 1 or 2 keeps the sound label assigned first.
	 */
	private static String getSoundTypeLabel(Context context, int defaultLabelMode) {
		String soundTypeLabel = context.getString(R.string.volume_control_check_button_sound);
		switch (defaultLabelMode) {
			case MUTE_MODE:
				soundTypeLabel = context.getString(R.string.volume_control_check_button_mute);
				break;
			case VIBRATE_MODE:
				soundTypeLabel = context.getString(R.string.volume_control_check_button_vibrate);
				break;
			case RINGTONE_MODE:
				soundTypeLabel = context.getString(R.string.volume_control_check_button_sound);
				break;
		}
		return soundTypeLabel;
	}

	private void initView() {
		AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		String intentParam = getIntent().getStringExtra("intent_params");

		findViewById(R.id.volume_sound_layout).setOnClickListener(mSoundModeChangeListener);
		findViewById(R.id.volume_vibrate_layout).setOnClickListener(mSoundModeChangeListener);
		findViewById(R.id.volume_mute_layout).setOnClickListener(mSoundModeChangeListener);

		this.mAdapter = new VolumeControlRowAdapter(this);

		VolumeControlRowData rowData = new VolumeControlRowData(this, AudioManager.STREAM_RING);
		mAdapter.addRowData(rowData);
		mAdapter.addRowData(new VolumeControlRowData(this, AudioManager.STREAM_MUSIC));
		mAdapter.addRowData(new VolumeControlRowData(this, AudioManager.STREAM_NOTIFICATION));
		mAdapter.addRowData(new VolumeControlRowData(this, AudioManager.STREAM_SYSTEM));

		mAdapter.setOnSeekBarChangeListener(mRingToneSeekBarChangeListener);
		// Taken before the branch below applies saved values, so it reflects the freshly built
		// ring row.
		mCurrentSettedRingtoneVolume = rowData.getCurVolume(); // keep currently setted ring tone volume

		mListView = (ListView) findViewById(R.id.volume_control_container);
		// With no saved parameters, only the media row is refreshed from the live stream and the
		// mode comes from the device's ringer mode.
		if (intentParam == null || intentParam.isEmpty()) {
			RoutineLog.d(TAG, "initView: start with init param");
			int systemVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			int systemMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			mAdapter.updateItem(AudioManager.STREAM_MUSIC, systemVolume, systemMaxVolume);
			mVolumeMode = audioManager.getRingerMode();
		} else {
			RoutineLog.d(TAG, "initView: start with param=" + intentParam);
			String[] data = intentParam.split(";");

			int i = 0;
			// Fields come in streamType;cur;max triples followed by the mode. With 13 fields, i
			// runs 0..3 (9 <= 11, 12 > 11), leaving index 12 for the mode. Done writes only the
			// mode, so "2" has one field: the loop never runs and the mode becomes 2.
			for (i = 0; i * 3 <= data.length - 2; i++) {
				int streamType = Integer.parseInt(data[i * 3 + 0]);
				int curVolume = Integer.parseInt(data[i * 3 + 1]);
				int maxVolume = Integer.parseInt(data[i * 3 + 2]);
				mAdapter.updateItem(streamType, curVolume, maxVolume);
				RoutineLog.d(TAG, "init index " + i + " " + streamType + " " + curVolume + "/" + maxVolume);
			}
			mVolumeMode = Integer.parseInt(data[data.length - 1]);
			// Starting in vibrate or mute, the captured ring volume is remembered so a later
			// switch to sound restores it.
			if (mVolumeMode != RINGTONE_MODE) {
				mPrevNonMutedRingtoneVolume = mCurrentSettedRingtoneVolume;
			}
		}

		// The mode setters below read rows by position and push them into the list's child views,
		// so the rows must be added and the adapter attached first.
		mListView.setAdapter(mAdapter);

		switch (mVolumeMode) {
			case MUTE_MODE:
				setMuteMode();
				break;
			case VIBRATE_MODE:
				setVibrateMode();
				break;
			case RINGTONE_MODE:
				setRingToneMode();
				break;
		}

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

		//done button
		TextView doneBtn = findViewById(R.id.btn_done);
		SemApiWrapper.setTextViewButtonShape(doneBtn, true);
		DPUtils.limitFontLarge(doneBtn);
		doneBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The result's intent_params holds only the mode digit, and label_params holds
				// that mode's text.
				Intent data = new Intent();
				data.putExtra("class_type", 3);
				String intentParam = composeIntentParamString();
				data.putExtra("intent_params", intentParam);
				data.putExtra("label_params", getLabel(SepPreloadConfigurationVolumeControlActivity.this, intentParam));
				// The per-row label string is built only for this log line.
				RoutineLog.d(TAG, "result data: " + composeLabelParmString() + " " + composeIntentParamString());
				setResult(RESULT_OK, data);
				finish();
			}

			// Joins "name value" per row with ';'. A checked row shows its percentage cur*100/max
			// in integer math (7 of 15 gives 46); an unchecked row shows the not-set text.
			private String composeLabelParmString() {
				StringBuffer sb = new StringBuffer();

				int count = mAdapter.getCount();

				for (int i = 0; i < count; i++) {
					VolumeControlRowData item = (VolumeControlRowData) mAdapter.getItem(i);
					if (i != 0) {
						sb.append(";");
					}
					sb.append(getResources().getString(item.getStreamTypeNameId()))
							.append(" ")
							.append(item.isChecked() ? getString(R.string.label_percent, item.getCurVolume() * 100 / item.getMaxVolume()) : getResources().getString(R.string.volume_control_enable_lable_item_not_set));
				}
				return sb.toString();
			}

			private String composeIntentParamString() {

				return Integer.toString(mVolumeMode);
			}
		});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Home closes the dialog, but super is still called and its result returned.
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Each option runs its mode setter, then the adapter is told to redraw so row enabled states
	 * show.
	 */
	private View.OnClickListener mSoundModeChangeListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			switch (view.getId()) {
				case R.id.volume_sound_layout:
					setRingToneMode();
					break;
				case R.id.volume_vibrate_layout:
					setVibrateMode();
					break;
				case R.id.volume_mute_layout:
					setMuteMode();
					break;
			}
			mAdapter.notifyDataSetChanged();
		}
	};

	/**
	 * Keeps the mode in step with the bar: any positive progress in vibrate or mute switches to
	 * sound, and reaching 0 in sound switches to vibrate.
	 */
	private VolumeControlRowAdapter.SeekBarChangeListener mRingToneSeekBarChangeListener = new VolumeControlRowAdapter.SeekBarChangeListener() {
		@Override
		public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
			if (mVolumeMode == VIBRATE_MODE || mVolumeMode == MUTE_MODE) {
				if (i > 0) {
					setRingToneMode();
				}
			} else if (mVolumeMode == RINGTONE_MODE && i == 0) {
				setVibrateMode();
			}
		}
	};

	private void setRingToneMode() {
		mVolumeMode = RINGTONE_MODE;
		setSoundLayoutSelected(true);
		setVibrateLayoutSelected(false);
		setMuteLayoutSelected(false);

		// A saved positive volume is restored and the slot cleared to -1. A saved 0 falls back to
		// mCurrentSettedRingtoneVolume, which also stays saved.
		if (mPrevNonMutedRingtoneVolume > 0) {
			((VolumeControlRowData) mAdapter.getItem(RINGTONE_DATA)).setCurVolume(mPrevNonMutedRingtoneVolume);
			mPrevNonMutedRingtoneVolume = -1;
		} else if(mPrevNonMutedRingtoneVolume == 0) {
			((VolumeControlRowData) mAdapter.getItem(RINGTONE_DATA)).setCurVolume(mCurrentSettedRingtoneVolume);
			mPrevNonMutedRingtoneVolume = mCurrentSettedRingtoneVolume;
		}

		// Sound mode never keeps a zero ring volume; it is raised to 1 and 1 is remembered for the
		// next restore.
		if (((VolumeControlRowData) mAdapter.getItem(RINGTONE_DATA)).getCurVolume() == 0) {
			((VolumeControlRowData) mAdapter.getItem(RINGTONE_DATA)).setCurVolume(1);
			mPrevNonMutedRingtoneVolume = 1;
		}

		((VolumeControlRowData) mAdapter.getItem(RINGTONE_DATA)).setEnabled(true);
		((VolumeControlRowData) mAdapter.getItem(MEDIA_DATA)).setEnabled(true);
		((VolumeControlRowData) mAdapter.getItem(NOTIFICATION_DATA)).setEnabled(true);

		((VolumeControlRowData) mAdapter.getItem(SYSTEM_DATA)).setEnabled(true);
		updateItem();
	}

	private void setVibrateMode() {
		// for vibrate mode
		// ringtone seekbar: vibrate mode
		// media seekbar: enabled
		// notification seekbar: disabled
		// system seekbar: disabled
		mVolumeMode = VIBRATE_MODE;
		setSoundLayoutSelected(false);
		setVibrateLayoutSelected(true);
		setMuteLayoutSelected(false);

		// Saves only when the slot is empty, so going mute then vibrate keeps the volume from
		// before the first switch.
		if (mPrevNonMutedRingtoneVolume < 0) {
			mPrevNonMutedRingtoneVolume = ((VolumeControlRowData) mAdapter.getItem(RINGTONE_DATA)).getCurVolume();
		}

		((VolumeControlRowData) mAdapter.getItem(RINGTONE_DATA)).setVibrateMode();

		((VolumeControlRowData) mAdapter.getItem(MEDIA_DATA)).setEnabled(true);
		((VolumeControlRowData) mAdapter.getItem(SYSTEM_DATA)).setEnabled(false);
		((VolumeControlRowData) mAdapter.getItem(NOTIFICATION_DATA)).setEnabled(false);

		updateItem();
	}

	private void setMuteMode() {
		// for mute mode
		// ringtone seekbar: mute mode
		// media seekbar: enabled
		// notification seekbar: disabled
		// system seekbar: disabled
		mVolumeMode = MUTE_MODE;
		setSoundLayoutSelected(false);
		setVibrateLayoutSelected(false);
		setMuteLayoutSelected(true);

		// Same save-once rule as vibrate mode.
		if (mPrevNonMutedRingtoneVolume < 0) {
			mPrevNonMutedRingtoneVolume = ((VolumeControlRowData) mAdapter.getItem(RINGTONE_DATA)).getCurVolume();
		}

		((VolumeControlRowData) mAdapter.getItem(RINGTONE_DATA)).setMuteMode();

		((VolumeControlRowData) mAdapter.getItem(MEDIA_DATA)).setEnabled(true);
		((VolumeControlRowData) mAdapter.getItem(SYSTEM_DATA)).setEnabled(false);
		((VolumeControlRowData) mAdapter.getItem(NOTIFICATION_DATA)).setEnabled(false);

		updateItem();
	}

	/**
	 * Selects or clears one option's image, radio button and bold text; each mode setter calls all
	 * three, so one option ends up selected.
	 */
	private void setSoundLayoutSelected(boolean isChecked) {
		findViewById(R.id.volume_sound_image).setSelected(isChecked);
		((RadioButton) findViewById(R.id.volume_sound_button)).setChecked(isChecked);

		TextView soundTextview = (TextView) findViewById(R.id.volume_sound_text);
		soundTextview.setTypeface(isChecked ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
		soundTextview.setSelected(isChecked);
	}

	private void setVibrateLayoutSelected(boolean isChecked) {
		findViewById(R.id.volume_vibrate_image).setSelected(isChecked);
		((RadioButton) findViewById(R.id.volume_vibrate_button)).setChecked(isChecked);

		TextView vibrateTextview = (TextView) findViewById(R.id.volume_vibrate_text);
		vibrateTextview.setTypeface(isChecked ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
		vibrateTextview.setSelected(isChecked);
	}

	private void setMuteLayoutSelected(boolean isChecked) {
		findViewById(R.id.volume_mute_image).setSelected(isChecked);
		((RadioButton) findViewById(R.id.volume_mute_button)).setChecked(isChecked);

		TextView muteTextview = (TextView) findViewById(R.id.volume_mute_text);
		muteTextview.setTypeface(isChecked ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
		muteTextview.setSelected(isChecked);
	}

	/**
	 * Pushes row i's state into list child i; getChildAt counts only children currently laid out.
	 */
	private void updateItem() {
		final int count = mAdapter.getCount();
		for (int i = 0; i < count; i++) {
			mAdapter.updateItem(mListView.getChildAt(i), i);
		}
	}
}
