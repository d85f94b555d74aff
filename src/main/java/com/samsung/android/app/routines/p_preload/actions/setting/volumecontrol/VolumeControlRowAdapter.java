/*
 * Backs a list of volume rows, one per audio stream, each bound to a mutable VolumeControlRowData.
 * getView inflates or recycles a row view and fills its header, icon and slider from the data. It
 * then attaches listeners that write the user's slider moves back into that data and redraw the
 * icon. updateItem lets callers push outside volume changes into the data, or refresh a row that
 * is already shown. User moves on the ringtone slider are also forwarded to one listener held in a
 * static field, which every adapter instance shares.
 */
package com.samsung.android.app.routines.p_preload.actions.setting.volumecontrol;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.samsung.android.app.routines.R;

import java.util.ArrayList;

public class VolumeControlRowAdapter extends BaseAdapter {
    /**
     * Static, so a listener set through any adapter replaces it for all instances; while it is
     * null, nothing is forwarded.
     */
    private static SeekBarChangeListener mSeekBarChangeListener;
    /**
     * Created lazily by addRowData and null until then, so rows must be added before the list
     * methods below are called.
     */
    private ArrayList<VolumeControlRowData> mDataList;
    private Context mContext;

    public interface SeekBarChangeListener {
        void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);
    }

    public VolumeControlRowAdapter(Context context) {
        this.mContext = context;
    }

    public void addRowData(VolumeControlRowData data) {
        if (this.mDataList == null) {
            this.mDataList = new ArrayList<>();
        }
        this.mDataList.add(data);
    }

    public int getCount() {
        return this.mDataList.size();
    }

    public Object getItem(int position) {
        return this.mDataList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(this.mContext).inflate(R.layout.preload_volumecontrol_configuration_row_item, null);
        }
        final VolumeControlRowData data = this.mDataList.get(position);
        ((TextView) convertView.findViewById(R.id.volume_row_header)).setText(this.mContext.getResources().getString(data.getHeadStringId()));
        final CheckBox rowIcon = (CheckBox) convertView.findViewById(R.id.volume_row_icon);
        rowIcon.setButtonDrawable(getDrawableIcon(convertView.getContext(), data));
        // Listeners are detached before state is written, so a recycled view's old callbacks,
        // still bound to the row it showed before, don't fire during rebinding.
        rowIcon.setOnCheckedChangeListener(null);
        rowIcon.setChecked(data.isChecked());
        // The checkbox only shows state; the user changes the row through the slider.
        rowIcon.setEnabled(false);
        final SeekBar rowSeekbar = (SeekBar) convertView.findViewById(R.id.volume_row_slider);
        // The slider accepts input only while the row is checked.
        rowSeekbar.setEnabled(data.isChecked());
        rowSeekbar.setMax(data.getMaxVolume());
        rowSeekbar.setOnSeekBarChangeListener(null);
        rowSeekbar.setProgress(data.getCurVolume());
        rowSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // The outer test separates rising from 0 (else branch) from every other move.
                    if (data.getCurVolume() != 0 || progress == 0) {
                        // Dropping from a non-zero level to 0 switches to vibrate for stream type
                        // 2, the ringtone row, and to mute for other streams; both modes already
                        // set the level to 0.
                        if (data.getCurVolume() != 0 && progress == 0) {
                            if (data.getStreamType() == 2) {
                                data.setVibrateMode();
                            } else {
                                data.setMuteMode();
                            }
                            rowIcon.setButtonDrawable(VolumeControlRowAdapter.this.getDrawableIcon(seekBar.getContext(), data));
                        }
                        // Covers moves that stay non-zero and moves from 0 to 0; for example, 5 to
                        // 3 just stores 3 and leaves the icon as it is.
                        data.setCurVolume(progress);
                    } else {
                        // Rising from 0, for example to 4: the level is stored before
                        // setEnabled(true), because setEnabled picks the mute icon whenever the
                        // stored level is 0.
                        data.setCurVolume(progress);
                        data.setEnabled(true);
                        rowIcon.setButtonDrawable(VolumeControlRowAdapter.this.getDrawableIcon(seekBar.getContext(), data));
                    }
                    // Only user moves on type 2 rows reach the shared listener.
                    if (VolumeControlRowAdapter.mSeekBarChangeListener != null && data.getStreamType() == 2) {
                        VolumeControlRowAdapter.mSeekBarChangeListener.onProgressChanged(seekBar, progress, fromUser);
                    }
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        rowIcon.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Keeps the slider's enabled state in step with later changes to the checkbox.
                rowSeekbar.setEnabled(isChecked);
            }
        });
        return convertView;
    }

    /**
     * Writes the volume into every row of the given stream type; negative volumes are ignored, and
     * ringStatus isn't read. Only the data changes, so a visible row shows the new level once it
     * is rebound.
     */
    public void updateItem(int type, int volume, int ringStatus) {
        int count = getCount();
        for (int i = 0; i < count; i++) {
            VolumeControlRowData itemData = this.mDataList.get(i);
            if (itemData.getStreamType() == type && volume >= 0) {
                itemData.setCurVolume(volume);
            }
        }
    }

    /**
     * Redraws the icon and the slider's enabled state of a shown row from its data; progress is
     * left as it is. A null view is skipped.
     */
    public void updateItem(View view, int position) {
        if (view != null) {
            VolumeControlRowData itemData = this.mDataList.get(position);
            ((CheckBox) view.findViewById(R.id.volume_row_icon)).setButtonDrawable(getDrawableIcon(view.getContext(), itemData));
            ((SeekBar) view.findViewById(R.id.volume_row_slider)).setEnabled(itemData.isChecked());
        }
    }

    public void setOnSeekBarChangeListener(SeekBarChangeListener seekBarChangeListener) {
        mSeekBarChangeListener = seekBarChangeListener;
    }

    /**
     * Returns null when the context or the data is null.
     */
    private Drawable getDrawableIcon(Context context, VolumeControlRowData data) {
        if (context == null || data == null) {
            return null;
        }
        // Mutating a fresh copy gives this row its own drawable state, so the color filter doesn't
        // tint other views that use the same icon resource.
        Drawable drawable = ContextCompat.getDrawable(context, data.getIconId()).getConstantState().newDrawable().mutate();
        if (drawable != null) {
            drawable.setColorFilter(ContextCompat.getColor(context, data.getIconColor()), PorterDuff.Mode.SRC_ATOP);
        }
        return drawable;
    }
}
