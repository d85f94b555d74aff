package com.samsung.android.app.routines.ui.location.category;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.samsung.android.app.routines.location.PlaceLocation;
import com.samsung.android.app.routines.ui.StringResourceIds;
import com.samsung.android.app.routines.ui.location.model.LocationResultItem;
import com.samsung.android.app.routines.ui.location.search.LocationSuggestionController;

import java.util.ArrayList;
import java.util.List;

/**
 * Offers the saved places before the map opens. Picking one returns its place as intent_params;
 * "Other place" returns none, so the map starts at the current location; back cancels.
 */
public class SepPreloadPickLocationCategoryActivity extends AppCompatActivity {
    private final List<LocationResultItem> places = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(StringResourceIds.place);

        List<String> labels = new ArrayList<>();
        for (LocationResultItem item : LocationSuggestionController.loadSuggestions(this, 0, new ArrayList<>())) {
            // Rows without a name are prompts to add a place, not places.
            if (item.getName() != null) {
                places.add(item);
                labels.add(item.getMacAddress() == null ? item.getName()
                        : item.getName() + "(" + item.getMacAddress() + ")");
            }
        }
        labels.add(getString(StringResourceIds.place_condition_default_list_item_1));

        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        list.setOnItemClickListener((parent, view, position, id) -> pick(position));
        setContentView(list);
    }

    private void pick(int position) {
        Intent result = new Intent();
        if (position < places.size()) {
            LocationResultItem item = places.get(position);
            PlaceLocation place = new PlaceLocation();
            place.latitude = item.getLatitude();
            place.longitude = item.getLongitude();
            place.placeType = PlaceLocation.normalizePlaceTypeCode(item.getCategory());
            place.address = item.getMacAddress() == null ? item.getName() : item.getMacAddress();
            result.putExtra("intent_params", place.toJson());
        }
        setResult(RESULT_OK, result);
        finish();
    }
}
