/*
 * Shows a bottom-dialog list of four place keys and returns the tapped one to the caller. onCreate
 * fills PlaceAdapter with HOME, WORK, SCHOOL and CAR, and the adapter draws each row with the
 * localized text from getLabel. A tap packs the raw key as intent_params, its localized label as
 * label_params and class_type 3 into the result intent, then finishes. If the layout has no list
 * view, no rows appear and no result is set.
 */
package com.samsung.android.app.routines.preloadproviders.system.conditions.runestone.place;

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

public class SepPreloadRuneStonePlaceSettingActivity extends BaseBottomDialogActivity {
    /**
     * Assigned in onCreate only when the list view exists; the click listener reads it, and that
     * listener can only fire after the assignment.
     */
    private PlaceAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(Layout.hard_key_setting);
        ListView list = findViewById(ResourceIds.list);
        if (list != null) {
            // The insertion order here is the row order shown in the dialog.
            List<String> placeList = new ArrayList<>();
            placeList.add("HOME");
            placeList.add("WORK");
            placeList.add("SCHOOL");
            placeList.add("CAR");
            // The adapter's getContext returns this base context, which it uses both to inflate
            // rows and to resolve label strings.
            adapter = new PlaceAdapter(getBaseContext(), placeList);
            list.setAdapter(adapter);
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String item = adapter.getItem(position);
                    // The raw key, such as "WORK", is the value later handed back as the condition
                    // param; the label is only for display.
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
    private static class PlaceItemHolder {
        private final TextView label;

        public PlaceItemHolder(View view) {
            this.label = view.findViewById(ResourceIds.text);
        }
    }

    private static class PlaceAdapter extends ArrayAdapter<String> {
        public PlaceAdapter(Context context, List<String> placeList) {
            super(context, Layout.key_list, placeList);
        }

        /**
         * Maps a place key to its localized string, and any key not matched returns an empty
         * string. The switch also covers keys that this activity's list does not offer. A null key
         * throws NullPointerException, because Java switches on String call hashCode.
         */
        public String getLabel(String key) {
            String result = "";
            switch (key) {
                case "HOME":
                    result = getContext().getString(StringIds.runestone_place_home);
                    break;
                case "WORK":
                    result = getContext().getString(StringIds.runestone_place_work);
                    break;
                case "SCHOOL":
                    result = getContext().getString(StringIds.runestone_place_school);
                    break;
                case "CAR":
                    result = getContext().getString(StringIds.runestone_place_car);
                    break;
                case "USER_DEFINED_PLACE":
                    result = getContext().getString(StringIds.runestone_place_user_defined);
                    break;
                case "FREQUENTLY_VISITED_PLACE":
                    result = getContext().getString(StringIds.runestone_place_frequently_visited);
                    break;
                case "NEAR_HOME":
                    result = getContext().getString(StringIds.runestone_place_near_home);
                    break;
                case "NEAR_WORK":
                    result = getContext().getString(StringIds.runestone_place_near_work);
                    break;
                case "NEAR_SCHOOL":
                    result = getContext().getString(StringIds.runestone_place_near_school);
                    break;
                case "OUT_AND_ABOUT":
                    result = getContext().getString(StringIds.runestone_place_out_and_about);
                    break;
                case "DAILY_LIVING_AREA":
                    result = getContext().getString(StringIds.runestone_place_daily_living);
                    break;
                case "UNUSUAL_AREA":
                    result = getContext().getString(StringIds.runestone_place_unusual);
                    break;
                default:
                    break;
            }
            return result;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PlaceItemHolder holder;
            // A row is inflated and tagged with a new holder only when there is no view to
            // recycle; otherwise the holder stored in the tag is reused.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(Layout.key_list, parent, false);
                holder = new PlaceItemHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (PlaceItemHolder)convertView.getTag();
            }

            // The label is looked up again on every bind, so the adapter stores only raw keys.
            String key = getItem(position);
            holder.label.setText(getLabel(key));
            return convertView;
        }
    }
}
