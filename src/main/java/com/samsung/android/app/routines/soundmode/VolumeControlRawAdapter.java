/*
 * Shows a list of audio streams as rows with a header, an icon tinted by volume, a slider and a
 * percent text, and writes slider moves back into each AudioStream. Streams are added to a full
 * list (items) and to a displayed list (visibleItems); getView and refreshRows read the displayed
 * list, while the updateVolume methods change streams in the full list, hidden ones included. The
 * filter can narrow the displayed list to drop the ringtone stream. The ringtone stream's user
 * slider changes are also forwarded to a single listener held in a static field.
 */
package com.samsung.android.app.routines.soundmode;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.appcompat.widget.SeslSeekBar;
import androidx.core.content.ContextCompat;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.resources3.ColorIds;
import com.samsung.android.app.routines.resources3.Layout;
import com.samsung.android.app.routines.resources3.ResourceIds;
import com.samsung.android.app.routines.resources3.StringIds;
import com.samsung.android.app.routines.audio.stream.AudioStream;

import java.util.ArrayList;

public class VolumeControlRawAdapter extends BaseAdapter implements Filterable {

    /**
     * Static, so the listener is shared by every adapter instance, and setProgressListener on any
     * instance replaces it for all of them.
     */
    private static OnVolumeProgressListener progressListener;
    private final Context context;
    private ArrayList<AudioStream> items;
    /**
     * The list that getCount, getItem and getView use; the filter replaces it with a filtered
     * copy, while items keeps every added stream.
     */
    private ArrayList<AudioStream> visibleItems;
    private RingtoneFilter filter;

    public VolumeControlRawAdapter(Context context) {
        this.context = context;
    }

    private static Drawable createTintedIcon(Context context, AudioStream streamItem) {
        Drawable iconDrawable = null;
        if (context != null && streamItem != null) {
            iconDrawable = ContextCompat.getDrawable(context, streamItem.getDisplayVolume());
            // Makes a mutable copy so the colour filter below tints only this icon and not other
            // drawables loaded from the same resource.
            iconDrawable = iconDrawable.getConstantState().newDrawable().mutate();
            if (iconDrawable != null) {
                int color = ContextCompat.getColor(context, streamItem.getVolumeColor());
                iconDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            }
        }
        return iconDrawable;
    }

    /**
     * Add a {@link AudioStream} object
     *
     * @param streamItem a stream item to be added
     */
    public void addItem(AudioStream streamItem) {
        // Both lists are created lazily, so until the first addItem getCount returns 0 and no row
        // is requested.
        if (items == null) {
            items = new ArrayList<>();
        }

        if (visibleItems == null) {
            visibleItems = new ArrayList<>();
        }

        items.add(streamItem);
        visibleItems.add(streamItem);
    }

    public void setProgressListener(OnVolumeProgressListener listener) {
        progressListener = listener;
    }

    @Override
    public int getCount() {
        return visibleItems != null ? visibleItems.size() : 0;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new RingtoneFilter();
        }
        return filter;
    }

    @Override
    public Object getItem(int position) {
        return visibleItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(Layout.preload_volumecontrol_configuration_row_item, null);
            // Caches the row's views in the tag so recycled rows skip the findViewById lookups.
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        AudioStream streamItem = visibleItems.get(position);
        // bind must run before bindIcon: bind sets the slider maximum, so the progress set in
        // bindIcon is measured against this stream's maximum and not the previous row's.
        holder.bind(streamItem);
        holder.bindIcon(streamItem);
        return convertView;
    }

    /**
     * Updates the volume of the items matching the stream type and the device type id
     */
    public void updateVolume(int streamType, int direction, int flags, int deviceTypeId) {
        int size = items != null ? items.size() : 0;
        for (int i = 0; i < size; i++) {
            AudioStream streamItem = items.get(i);
            if (streamItem.getStreamType() == streamType && streamItem.getDeviceTypeId() == deviceTypeId) {
                if (direction >= 0) {
                    streamItem.setVolume(direction);
                }
            }
        }
    }

    /**
     * Same as updateVolume but matches on stream type alone, so every device variant of that type
     * gets the new volume.
     */
    public void updateVolumeByType(int streamType, int direction, int flags) {
        int size = items != null ? items.size() : 0;
        for (int i = 0; i < size; i++) {
            AudioStream streamItem = items.get(i);
            if (streamItem.getStreamType() == streamType) {
                if (direction >= 0) {
                    streamItem.setVolume(direction);
                }
            }
        }
    }

    /**
     * Child i of the container is assumed to show visibleItems[i], so the container must hold the
     * rows in adapter order; only the icon, enabled state and progress are refreshed.
     */
    public void refreshRows(ViewGroup container) {
        for (int i = 0; i < getCount(); i++) {
            View child = container.getChildAt(i);
            if (child != null) {
                bindRow(child, i);
            }
        }
    }

    private void bindRow(View view, int position) {
        AudioStream streamItem = visibleItems.get(position);
        if (streamItem != null) {
            // A fresh holder is built over the existing views, so the holder stored in the tag
            // keeps its listener and keeps driving the percent text.
            ViewHolder holder = new ViewHolder(view);
            holder.bindIcon(streamItem);
        }
    }

    private static class ViewHolder {
        private final TextView headerText;
        private final TextView percentText;
        private final CheckBox iconView;
        private final SeslSeekBar slider;
        private AudioStream streamItem;

        private final SeslSeekBar.OnSeekBarChangeListener seekBarListener =
                new SeslSeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onStartTrackingTouch(SeslSeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeslSeekBar seekBar) {
                    }

                    @Override
                    public void onProgressChanged(SeslSeekBar seekBar, int progress, boolean fromUser) {
                        // Only user drags write the volume back and retint the icon; for the
                        // ringtone stream the external listener is always told fromUser is true.
                        // The percent text below is refreshed on every change, including progress
                        // set in code.
                        if (fromUser && streamItem != null) {
                            RoutineLog.debug("VolumeControlRawAdapter.ViewHolder", "onProgressChanged - " + streamItem);
                            streamItem.setVolume(progress);
                            Drawable tintedIcon = createTintedIcon(seekBar.getContext(), streamItem);
                            iconView.setBackgroundDrawable(tintedIcon);
                            if (progressListener != null && streamItem.getStreamType() == AudioManager.STREAM_RING) {
                                progressListener.onProgressChanged(seekBar, progress, true);
                            }
                        }
                        percentText.setText(seekBar.getContext().getString(StringIds.label_percent, getPercent()));
                    }
                };

        public ViewHolder(View parent) {
            this.headerText = parent.findViewById(ResourceIds.volume_row_header);
            this.percentText = parent.findViewById(ResourceIds.volume_percent_text);
            this.iconView = parent.findViewById(ResourceIds.volume_row_icon);
            this.slider = parent.findViewById(ResourceIds.volume_row_slider);
        }

        private int getPercent() {
            // Integer percent of the slider range, with 0 for an empty range; progress 7 of max 15
            // gives 700 / 15 = 46.
            return (slider.getMax() == 0) ? 0 : ((slider.getProgress() * 100) / slider.getMax());
        }

        private void applySliderState(AudioStream streamItem) {
            slider.setEnabled(streamItem.isControllable());
            slider.setSeamless(true);
            slider.setMax(streamItem.getVolumeMax());

            int earShockDangerLimit = streamItem.getEarShockLimit();
            // A positive ear-shock limit marks the point where the slider switches to the warning
            // colour pair; -1 turns that split off.
            if (earShockDangerLimit > 0) {
                slider.setOverlapPointForDualColor(earShockDangerLimit);
                slider.setDualModeOverlapColor(slider.getContext().getColor(ColorIds.seekbar_dual_bg_tint_color),
                        slider.getContext().getColor(ColorIds.seekbar_dual_tint_color));
            } else {
                slider.setOverlapPointForDualColor(-1);
            }
            slider.setOnSeekBarChangeListener(seekBarListener);
        }

        public void bind(AudioStream streamItem) {
            this.streamItem = streamItem;
            // getDefaultVolume is used as a string resource id for the row title.
            this.headerText.setText(this.headerText.getContext().getResources().getString(streamItem.getDefaultVolume()));
            applySliderState(streamItem);

            percentText.setText(percentText.getContext().getString(StringIds.label_percent, getPercent()));
        }

        public void bindIcon(AudioStream streamItem) {
            this.streamItem = streamItem;

            Drawable tintedIcon = createTintedIcon(iconView.getContext(), streamItem);

            this.iconView.setBackgroundDrawable(tintedIcon);

            this.slider.setEnabled(streamItem.isControllable());
            this.slider.setProgress(streamItem.getCurrentVolume());
        }
    }

    /**
     * Filtering with "Ringtone" hides the ringtone stream from the visible items.
     */
    private class RingtoneFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            ArrayList<AudioStream> newItems = new ArrayList<>();
            FilterResults filterResults = new FilterResults();
            // Only the exact text "Ringtone" filters; any other text yields zero results, which
            // publishResults ignores, so the displayed list stays as it was.
            if (charSequence != null && charSequence.length() > 0) {
                if ("Ringtone".contentEquals(charSequence)) {
                    // Filters the current displayed list rather than items, so each filtering only
                    // narrows what is already shown.
                    for (AudioStream item : visibleItems) {
                        if (item.getStreamType() != AudioManager.STREAM_RING) {
                            newItems.add(item);
                        }
                    }
                    filterResults.count = newItems.size();
                    filterResults.values = newItems;
                }
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // A result with count 0 is never applied, so filtering a list that holds only the
            // ringtone stream keeps that row visible.
            if (filterResults != null && filterResults.count > 0) {
                visibleItems = (ArrayList<AudioStream>) filterResults.values;
                notifyDataSetChanged();
            }
        }
    }

    public interface OnVolumeProgressListener {
        void onProgressChanged(SeslSeekBar seekBar, int progress, boolean fromUser);
    }
}
