/*
 * Shows four place keys in a list and returns the tapped key to the caller as an activity result,
 * then closes. onCreate builds the key list and a ListAdapter whose rows show each key through
 * convertModeToString. The click listener reads the key back from the same adapter, turns it into
 * a label and puts class_type 3, the label and the raw key into the result intent. The options
 * handler finishes the activity for one item id and passes every item on to the superclass.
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

public class SepPreloadRuneStonePlaceSettingActivity extends SepPreloadDialogActivity {
    /**
     * Kept as a field so the click listener can look up the tapped key and make its label.
     */
    private ListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hard_key_setting);
        ListView listView = (ListView) findViewById(R.id.list);
        // If the layout has no list view, nothing is listed and no result is ever set.
        if (listView != null) {
            // Only these four keys are offered, although convertModeToString also maps other keys.
            List<String> modes = new ArrayList<>();
            modes.add("HOME");
            modes.add("WORK");
            modes.add("SCHOOL");
            modes.add("CAR");
            this.adapter = new ListAdapter(getBaseContext(), modes);
            listView.setAdapter(this.adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String mode = SepPreloadRuneStonePlaceSettingActivity.this.adapter.getItem(position);
                    // The raw key, for example "WORK", goes into intent_params, and its display
                    // text goes into label_params.
                    String modeStr = String.valueOf(mode);
                    String label = SepPreloadRuneStonePlaceSettingActivity.this.adapter.convertModeToString(mode);
                    Intent intent = new Intent();
                    intent.putExtra("class_type", 3);
                    intent.putExtra("label_params", label);
                    intent.putExtra("intent_params", modeStr);
                    SepPreloadRuneStonePlaceSettingActivity.this.setResult(RESULT_OK, intent);
                    // Closes right after the first tap, so each opening returns a single key.
                    SepPreloadRuneStonePlaceSettingActivity.this.finish();
                }
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Finishes for this one item id and still lets the superclass handle the item.
        if (item.getItemId() == 16908332) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * An array adapter over key strings whose rows show display labels instead of the raw keys.
     */
    private static class ListAdapter extends ArrayAdapter<String> {
        public ListAdapter(Context context, List<String> modes) {
            super(context, R.layout.key_list, modes);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when one is given and inflates key_list only for a new row.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.key_list, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.text)).setText(convertModeToString(getItem(position)));
            return convertView;
        }

        // Maps a place key to its display label; unknown keys give an empty label.
        public String convertModeToString(String mode) {
            // A switch on a null string would throw a NullPointerException; the keys in this list
            // are non-null literals.
            switch (mode) {
                case "HOME":
                    return getContext().getString(R.string.runestone_place_home);
                case "WORK":
                    return getContext().getString(R.string.runestone_place_work);
                case "SCHOOL":
                    return getContext().getString(R.string.runestone_place_school);
                case "CAR":
                    return getContext().getString(R.string.runestone_place_car);
                // This key and the ones below it are not in this activity's list, but they still
                // map to labels.
                case "USER_DEFINED_PLACE":
                    return getContext().getString(R.string.runestone_place_user_defined);
                case "FREQUENTLY_VISITED_PLACE":
                    return getContext().getString(R.string.runestone_place_frequently_visited);
                case "NEAR_HOME":
                    return getContext().getString(R.string.runestone_place_near_home);
                case "NEAR_WORK":
                    return getContext().getString(R.string.runestone_place_near_work);
                case "NEAR_SCHOOL":
                    return getContext().getString(R.string.runestone_place_near_school);
                case "OUT_AND_ABOUT":
                    return getContext().getString(R.string.runestone_place_out_and_about);
                case "DAILY_LIVING_AREA":
                    return getContext().getString(R.string.runestone_place_daily_living);
                case "UNUSUAL_AREA":
                    return getContext().getString(R.string.runestone_place_unusual);
                default:
                    return "";
            }
        }
    }
}
