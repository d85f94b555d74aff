package com.samsung.android.app.routines.ui.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.samsung.android.app.locationsetting.location.strategy.LocationInfo;
import com.samsung.android.app.routines.location.address.LocationUtils;
import com.samsung.android.app.routines.ui.ViewIds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.ServerSocket;

/**
 * Job: place search and reverse geocoding through Foursquare and Kakao, against the place web
 * API's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NoAddressGeocoder.class)
public class PlaceSearchTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void foursquareFindsVenuesNearestFirst() throws Exception {
        PlaceDevice.setUp(app, "CHINA", 39.908823, 116.397470);
        LocationActivity activity = Robolectric.buildActivity(LocationActivity.class,
                new Intent(app, LocationActivity.class)).setup().get();
        Intent consent = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(consent, Activity.RESULT_OK, new Intent());
        PlaceDevice.waitUntil(() -> activity.presenter.getSelectedLocation() != null);
        PlaceDevice.tap(activity.mapFragment.getView().findViewById(androidx.appcompat.R.id.search_src_text));

        View list = activity.listFragment.getView();
        TextView footer = list.findViewById(ViewIds.location_list_footer);
        assertEquals("Places from Foursquare", footer.getText().toString());
        ((SearchView) list.findViewById(ViewIds.venue_search_field_view)).setQuery("cafe", true);
        ListView results = list.findViewById(ViewIds.location_result);
        PlaceDevice.waitUntil(() -> results.getAdapter().getCount() == 3);
        assertEquals("Gwanghwamun Square Cafe", title(results, 0));
        assertEquals("Seoul 172 Sejong-daero, Jongno-gu, Seoul", detail(results, 0));
        assertEquals("Gangnam Station Cafe", title(results, 1));
        assertEquals("Central Park Cafe", title(results, 2));
    }

    @Test
    public void kakaoReverseGeocodesListedPlacesOnly() throws Exception {
        PlaceDevice.setUp(app, "KR", PlaceDevice.CITY_HALL_LAT, PlaceDevice.CITY_HALL_LNG);
        assertEquals("110 Sejong-daero, Jung-gu, Seoul",
                LocationUtils.queryAddress(app, new LocationInfo(37.5666, 126.9781)));
        // Nothing is listed within reach of a point in the sea.
        assertNull(LocationUtils.queryAddress(app, new LocationInfo(35.0, 125.0)));

        // An unreachable server gives no address rather than an error.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("routines.places.url", "http://127.0.0.1:" + closed.getLocalPort());
        }
        assertNull(LocationUtils.queryAddress(app, new LocationInfo(37.5666, 126.9781)));
    }

    private static String title(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list)
                .findViewById(ViewIds.location_result_item_title_text)).getText().toString();
    }

    private static String detail(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list)
                .findViewById(ViewIds.location_result_item_secondary_text)).getText().toString();
    }
}
