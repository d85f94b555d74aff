package com.samsung.android.app.routines.ui.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.samsung.android.app.routines.OtherApps;
import com.samsung.android.app.routines.location.PlaceLocation;
import com.samsung.android.app.routines.ui.ViewIds;
import com.samsung.android.app.routines.ui.location.model.LocationResultItem;
import com.samsung.android.app.routines.ui.location.category.SepPreloadPickLocationCategoryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


/**
 * Job: pick a place. The picker opens at the device's place, finds places by name on the place
 * web API, keeps the searches as recent ones, takes a radius and returns the place condition's
 * parameters.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationPickerTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        PlaceDevice.setUp(app, "KR", PlaceDevice.CITY_HALL_LAT, PlaceDevice.CITY_HALL_LNG);
    }

    @Test
    public void searchPickSetRadiusAndReturnThePlace() throws Exception {
        LocationActivity activity = Robolectric.buildActivity(LocationActivity.class,
                new Intent(app, LocationActivity.class)).setup().get();
        View map = activity.mapFragment.getView();
        EditText mapField = map.findViewById(androidx.appcompat.R.id.search_src_text);
        PlaceDevice.waitUntil(() -> "110 Sejong-daero, Jung-gu, Seoul".equals(mapField.getText().toString()));
        assertTrue(activity.positiveButton.isEnabled());

        // A tap on the search field opens the list, with the device's place first.
        PlaceDevice.tap(mapField);
        View list = activity.listFragment.getView();
        ListView recent = list.findViewById(ViewIds.location_recent_list);
        PlaceDevice.waitUntil(() -> recent.getAdapter().getCount() > 0);
        assertEquals("Current location(110 Sejong-daero, Jung-gu, Seoul)", rowText(recent, 0));

        SearchView searchView = list.findViewById(ViewIds.venue_search_field_view);
        searchView.setQuery("zzzz", true);
        TextView noResult = list.findViewById(ViewIds.location_no_result_textview);
        PlaceDevice.waitUntil(() -> noResult.getVisibility() == View.VISIBLE);

        searchView.setQuery("cafe", true);
        ListView results = list.findViewById(ViewIds.location_result);
        PlaceDevice.waitUntil(() -> results.getAdapter().getCount() == 3);
        assertEquals(View.GONE, noResult.getVisibility());
        assertEquals("Gwanghwamun Square Cafe", ((TextView) results.getAdapter().getView(0, null, results)
                .findViewById(ViewIds.location_result_item_title_text)).getText().toString());
        results.performItemClick(results.getAdapter().getView(0, null, results), 0, 0);
        ShadowLooper.idleMainLooper();
        assertEquals("Gwanghwamun Square Cafe(172 Sejong-daero, Jongno-gu, Seoul)", mapField.getText().toString());

        // Both searches are kept as recent ones, newest first, with the row that clears them last.
        PlaceDevice.tap(mapField);
        PlaceDevice.waitUntil(() -> recent.getAdapter().getCount() >= 4
                && "cafe".equals(rowText(recent, 1)) && "zzzz".equals(rowText(recent, 2)));
        ListAdapter rows = recent.getAdapter();
        assertEquals(-1, ((LocationResultItem) rows.getItem(rows.getCount() - 1)).getType());
        activity.onBackPressed();

        SeekBar radius = map.findViewById(ViewIds.location_radius_seekbar);
        drag(radius, 0.5f);
        int chosenRadius = radius.getProgress();
        assertTrue(chosenRadius > 150);

        activity.positiveButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        PlaceLocation place = PlaceLocation.parseLocation(app, result.getStringExtra("intent_params"));
        assertEquals(37.572389, place.latitude, 1e-6);
        assertEquals(126.976849, place.longitude, 1e-6);
        assertEquals(chosenRadius, place.radius);
        assertEquals(0, place.direction);
        assertEquals("Arriving at Gwanghwamun Square Cafe(172 Sejong-daero, Jongno-gu, Seoul)",
                result.getStringExtra("label_params"));
        Bundle chosen = result.getBundleExtra("location_result");
        assertEquals(37.572389, chosen.getDouble("latitude"), 1e-6);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRecentSearchDeletedWhileTheListIsFilteredIsTheOneDeleted() throws Exception {
        LocationActivity activity = Robolectric.buildActivity(LocationActivity.class,
                new Intent(app, LocationActivity.class)).setup().get();
        EditText mapField = activity.mapFragment.getView().findViewById(androidx.appcompat.R.id.search_src_text);
        PlaceDevice.waitUntil(() -> "110 Sejong-daero, Jung-gu, Seoul".equals(mapField.getText().toString()));
        PlaceDevice.tap(mapField);
        View list = activity.listFragment.getView();
        ListView recent = list.findViewById(ViewIds.location_recent_list);
        SearchView searchView = list.findViewById(ViewIds.venue_search_field_view);
        TextView noResult = list.findViewById(ViewIds.location_no_result_textview);
        for (String query : Arrays.asList("zzzz", "qqqq")) {
            searchView.setQuery(query, true);
            PlaceDevice.waitUntil(() -> noResult.getVisibility() == View.VISIBLE);
        }
        searchView.setQuery("", false);
        PlaceDevice.waitUntil(() -> rows(recent).contains("zzzz") && rows(recent).contains("qqqq"));

        // Typing filters the recent searches; the delete button of the one row left is tapped.
        searchView.setQuery("zz", false);
        assertEquals(Arrays.asList("zzzz"), rows(recent));
        recent.getAdapter().getView(0, null, recent).findViewById(ViewIds.location_recent_delete).performClick();

        searchView.setQuery("", false);
        PlaceDevice.waitUntil(() -> rows(recent).contains("qqqq"));
        assertTrue(rows(recent).contains("Current location(110 Sejong-daero, Jung-gu, Seoul)"));
        assertFalse(rows(recent).contains("zzzz"));
    }

    @Test
    public void aSearchSubmittedWhileAnotherRunsShowsItsResults() throws Exception {
        LocationActivity activity = Robolectric.buildActivity(LocationActivity.class,
                new Intent(app, LocationActivity.class)).setup().get();
        EditText mapField = activity.mapFragment.getView().findViewById(androidx.appcompat.R.id.search_src_text);
        PlaceDevice.waitUntil(() -> "110 Sejong-daero, Jung-gu, Seoul".equals(mapField.getText().toString()));
        PlaceDevice.tap(mapField);
        View list = activity.listFragment.getView();
        SearchView searchView = list.findViewById(ViewIds.venue_search_field_view);

        // The second search replaces the first before it has answered.
        searchView.setQuery("zzzz", true);
        searchView.setQuery("cafe", true);
        ListView results = list.findViewById(ViewIds.location_result);
        PlaceDevice.waitUntil(() -> results.getAdapter().getCount() == 3);
        assertEquals(View.GONE, list.findViewById(ViewIds.location_no_result_textview).getVisibility());
    }

    @Test
    public void aSavedHomeIsOfferedFirstAndTheMapOpensThere() throws Exception {
        OtherApps.agreeToContextService();
        ContentValues home = new ContentValues();
        home.put("place_category", "HOME");
        home.put("latitude", 37.497942);
        home.put("longitude", 127.027621);
        app.getContentResolver().insert(
                Uri.parse("content://com.samsung.android.rubin.persona.placepattern/reference_place"), home);

        LocationActivity activity = Robolectric.buildActivity(LocationActivity.class,
                new Intent(app, LocationActivity.class)).setup().get();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(SepPreloadPickLocationCategoryActivity.class.getName(), pick.getComponent().getClassName());
        SepPreloadPickLocationCategoryActivity saved =
                Robolectric.buildActivity(SepPreloadPickLocationCategoryActivity.class, pick).setup().get();
        ListView list = (ListView) ((android.view.ViewGroup) saved.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Home(396 Gangnam-daero, Gangnam-gu, Seoul)", list.getAdapter().getItem(0));
        assertEquals("Other place", list.getAdapter().getItem(list.getAdapter().getCount() - 1));
        list.performItemClick(null, 0, 0);

        shadowOf(activity).receiveResult(pick, shadowOf(saved).getResultCode(), shadowOf(saved).getResultIntent());
        ShadowLooper.idleMainLooper();
        EditText mapField = activity.mapFragment.getView().findViewById(androidx.appcompat.R.id.search_src_text);
        PlaceDevice.waitUntil(() -> "396 Gangnam-daero, Gangnam-gu, Seoul".equals(mapField.getText().toString()));
        activity.positiveButton.performClick();
        PlaceLocation place = PlaceLocation.parseLocation(app,
                shadowOf(activity).getResultIntent().getStringExtra("intent_params"));
        assertEquals(37.497942, place.latitude, 1e-6);
        assertEquals(1, place.placeType);
    }

    private static List<String> rows(ListView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            texts.add(rowText(list, i));
        }
        return texts;
    }

    private static String rowText(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        TextView text = row.findViewById(ViewIds.location_result_textview);
        return text == null ? null : text.getText().toString();
    }

    /** A finger's drag on the seek bar to the fraction of its width. */
    private static void drag(SeekBar bar, float fraction) {
        long now = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        float x = bar.getPaddingLeft() + fraction * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }
}
