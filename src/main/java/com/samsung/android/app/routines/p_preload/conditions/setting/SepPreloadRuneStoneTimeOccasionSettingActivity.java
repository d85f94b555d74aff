/*
 * Shows four time and occasion keys in a list and returns the tapped key to the caller as an
 * activity result, then closes. onCreate fills the list and sets a ListAdapter whose rows show
 * labels from convertModeToString instead of raw keys. On a tap the listener takes the key from
 * that adapter and sets a result intent with class_type 3, the label and the raw key. The options
 * handler finishes the activity for one item id and always calls the superclass.
 */
package com.samsung.android.app.routines.p_preload.conditions.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.samsung.android.app.routines.R;

import java.util.ArrayList;
import java.util.List;

public class SepPreloadRuneStoneTimeOccasionSettingActivity extends SepPreloadDialogActivity {
    /**
     * Kept as a field so the item click listener can read the tapped key and its label.
     */
    private ListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hard_key_setting);
        ListView listView = (ListView) findViewById(R.id.list);
        // If the layout has no list view, no rows appear and the activity never sets a result.
        if (listView != null) {
            // Only these four keys are listed; the label switch below covers more keys than these.
            List<String> modes = new ArrayList<>();
            modes.add("COMMUTING_TO_WORK");
            modes.add("COMMUTING_TO_HOME");
            modes.add("WAKEUP");
            modes.add("BEFORE_BEDTIME");
            this.adapter = new ListAdapter(getBaseContext(), modes);
            listView.setAdapter(this.adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String mode = SepPreloadRuneStoneTimeOccasionSettingActivity.this.adapter.getItem(position);
                    // The key itself, for example "WAKEUP", becomes intent_params, and its display
                    // text becomes label_params.
                    String modeStr = String.valueOf(mode);
                    String label = SepPreloadRuneStoneTimeOccasionSettingActivity.this.adapter.convertModeToString(mode);
                    Intent intent = new Intent();
                    intent.putExtra("class_type", 3);
                    intent.putExtra("label_params", label);
                    intent.putExtra("intent_params", modeStr);
                    SepPreloadRuneStoneTimeOccasionSettingActivity.this.setResult(RESULT_OK, intent);
                    // Finishing on the first tap means each opening returns exactly one key.
                    SepPreloadRuneStoneTimeOccasionSettingActivity.this.finish();
                }
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Ends the activity for this single item id, then passes the item to the superclass either
        // way.
        if (item.getItemId() == 16908332) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * An adapter over key strings that displays each row's label rather than its key.
     */
    private static class ListAdapter extends ArrayAdapter<String> {
        public ListAdapter(Context context, List<String> modes) {
            super(context, R.layout.key_list, modes);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused, and a new row is inflated from key_list only when none is
            // given.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.key_list, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.text)).setText(convertModeToString(getItem(position)));
            return convertView;
        }

        // Maps a time/occasion key to its display label; unknown keys give an empty label.
        public String convertModeToString(String mode) {
            // A switch on a null string would throw a NullPointerException; this activity only
            // lists non-null literal keys.
            switch (mode) {
                // Some keys here, such as this one, are not in the list above, yet they still have
                // labels.
                case "BEFORE_DRIVING":
                    return getContext().getString(R.string.runestone_occasion_before_driving);
                case "DRIVING":
                    return getContext().getString(R.string.runestone_occasion_driving);
                case "COMMUTING_TO_WORK":
                    return getContext().getString(R.string.runestone_occasion_commute_to_work);
                case "COMMUTING_TO_HOME":
                    return getContext().getString(R.string.runestone_occasion_commute_to_home);
                case "ON_TRIP":
                    return getContext().getString(R.string.runestone_occasion_trip);
                case "WAKEUP":
                    return getContext().getString(R.string.runestone_occasion_wake_up);
                case "REFRESHING":
                    return getContext().getString(R.string.runestone_occasion_refresh);
                case "MUSIC_LISTENING":
                    return getContext().getString(R.string.runestone_occasion_music_listening);
                case "WORKING":
                    return getContext().getString(R.string.runestone_occasion_work);
                case "STUDYING":
                    return getContext().getString(R.string.runestone_occasion_study);
                case "BEFORE_BEDTIME":
                    return getContext().getString(R.string.runestone_time_before_bed);
                default:
                    return "";
            }
        }
    }
}
