/*
 * Shows a bottom-dialog list of four time-occasion keys and returns the tapped one to the caller.
 * onCreate fills TimeOccasionAdapter with two commute keys, WAKEUP and BEFORE_BEDTIME, and the
 * adapter draws each row with the localized text from getLabel. A tap puts the raw key in
 * intent_params, its localized label in label_params and class_type 3 into the result intent, then
 * finishes the activity. If the layout has no list view, no rows appear and no result is set.
 */
package com.samsung.android.app.routines.preloadproviders.system.conditions.runestone.time;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.samsung.android.app.routines.resources3.Layout;
import com.samsung.android.app.routines.resources3.ResourceIds;
import com.samsung.android.app.routines.resources3.StringIds;
import com.samsung.android.app.routines.preload.ui.BaseBottomDialogActivity;

import java.util.ArrayList;
import java.util.List;

public class SepPreloadRuneStoneTimeOccasionSettingActivity extends BaseBottomDialogActivity {
    /**
     * Assigned in onCreate only when the list view exists; the click listener reads it, and that
     * listener can only fire after the assignment.
     */
    private TimeOccasionAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(Layout.hard_key_setting);
        ListView list = findViewById(ResourceIds.list);
        if (list != null) {
            // The insertion order sets the row order in the dialog; the raw key strings are what
            // the caller receives.
            List<String> placeList = new ArrayList<>();
            placeList.add("COMMUTING_TO_WORK");
            placeList.add("COMMUTING_TO_HOME");
            placeList.add("WAKEUP");
            placeList.add("BEFORE_BEDTIME");
            // The adapter's getContext returns this base context, which it uses both to inflate
            // rows and to resolve label strings.
            adapter = new TimeOccasionAdapter(getBaseContext(), placeList);
            list.setAdapter(adapter);
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String item = adapter.getItem(position);
                    // The key itself, such as "WAKEUP", becomes intent_params; getLabel gives the
                    // localized text stored as label_params.
                    String intentParam = String.valueOf(item);
                    String labelParam = adapter.getLabel(item);

                    Intent intent = new Intent();
                    // The caller reads these three extras; setting RESULT_OK and finishing closes
                    // the dialog after a single tap.
                    intent.putExtra("class_type", 3);
                    intent.putExtra("label_params", labelParam);
                    intent.putExtra("intent_params", intentParam);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }
    }

    /**
     * Holds the row's text view so that recycled rows skip the findViewById lookup.
     */
    private static class TimeItemHolder {
        private final TextView label;

        public TimeItemHolder(View view) {
            this.label = view.findViewById(ResourceIds.text);
        }
    }

    private static class TimeOccasionAdapter extends ArrayAdapter<String> {
        public TimeOccasionAdapter(Context context, List<String> placeList) {
            super(context, Layout.key_list, placeList);
        }

        /**
         * Maps an occasion key to its localized string, and any unmatched key returns an empty
         * string. The switch also lists keys that this activity's list does not offer, such as
         * DRIVING or STUDYING. A null key throws NullPointerException, because Java switches on
         * String call hashCode.
         */
        public String getLabel(String key) {
            String result = "";
            switch (key) {
                case "BEFORE_DRIVING":
                    result = getContext().getString(StringIds.runestone_occasion_before_driving);
                    break;
                case "DRIVING":
                    result = getContext().getString(StringIds.runestone_occasion_driving);
                    break;
                case "COMMUTING_TO_WORK":
                    result = getContext().getString(StringIds.runestone_occasion_commute_to_work);
                    break;
                case "COMMUTING_TO_HOME":
                    result = getContext().getString(StringIds.runestone_occasion_commute_to_home);
                    break;
                case "ON_TRIP":
                    result = getContext().getString(StringIds.runestone_occasion_trip);
                    break;
                case "WAKEUP":
                    result = getContext().getString(StringIds.runestone_occasion_wake_up);
                    break;
                case "REFRESHING":
                    result = getContext().getString(StringIds.runestone_occasion_refresh);
                    break;
                case "MUSIC_LISTENING":
                    result = getContext().getString(StringIds.runestone_occasion_music_listening);
                    break;
                case "WORKING":
                    result = getContext().getString(StringIds.runestone_occasion_work);
                    break;
                case "STUDYING":
                    result = getContext().getString(StringIds.runestone_occasion_study);
                    break;
                case "BEFORE_BEDTIME":
                    result = getContext().getString(StringIds.runestone_time_before_bed);
                    break;
                default:
                    break;
            }
            return result;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TimeItemHolder holder;
            // A row is inflated and tagged with a new holder only when there is no view to
            // recycle; otherwise the holder stored in the tag is reused.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(Layout.key_list, parent, false);
                holder = new TimeItemHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (TimeItemHolder)convertView.getTag();
            }

            // The adapter stores only raw keys, so the label is looked up again each time a row is
            // bound.
            String key = getItem(position);
            holder.label.setText(getLabel(key));
            return convertView;
        }
    }
}
