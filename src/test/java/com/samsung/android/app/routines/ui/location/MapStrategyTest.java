package com.samsung.android.app.routines.ui.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.amap.api.maps2d.SupportMapFragment;
import com.google.android.gms.maps.MapFragment;
import com.samsung.android.app.routines.ui.ViewIds;
import com.samsung.android.app.routines.ui.location.map.KakaoBridge;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

/**
 * Job: map strategies. The picker shows the Kakao web map in Korea, AMap in China and Google Maps
 * elsewhere, and a place picked on the map becomes the selected place.
 */
@RunWith(RobolectricTestRunner.class)
public class MapStrategyTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void koreaShowsTheKakaoPageWhoseClicksPickPlaces() throws Exception {
        PlaceDevice.setUp(app, "KR", PlaceDevice.CITY_HALL_LAT, PlaceDevice.CITY_HALL_LNG);
        LocationActivity activity = start();
        View map = activity.mapFragment.getView();
        EditText field = map.findViewById(androidx.appcompat.R.id.search_src_text);
        PlaceDevice.waitUntil(() -> "110 Sejong-daero, Jung-gu, Seoul".equals(field.getText().toString()));
        WebView page = map.findViewById(ViewIds.webview_map_main);
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals(View.GONE, map.findViewById(ViewIds.map_main).getVisibility());
        try (InputStream asset = app.getAssets().open("kakaomap.html")) {
            String html = new String(asset.readAllBytes(), StandardCharsets.UTF_8);
            for (String function : new String[]{"function drawMarker(", "function drawCircle(",
                    "function setZoom(", "function newLatLngZoom(", "androidInterface.mapClick(",
                    "androidInterface.mapReady()"}) {
                assertTrue(function, html.contains(function));
            }
        }

        // The page reports a click near Gangnam Station; the picker takes that place.
        KakaoBridge bridge = (KakaoBridge) shadowOf(page).getJavascriptInterface("androidInterface");
        bridge.mapClick(37.497942, 127.027621);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        PlaceDevice.waitUntil(() -> "396 Gangnam-daero, Gangnam-gu, Seoul".equals(field.getText().toString()));
        assertEquals("javascript:newLatLngZoom(37.497942,127.027621,5)", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void closingTheKakaoPickerBeforeAFixStopsItsLocationUpdates() throws Exception {
        PlaceDevice.setUp(app, "KR", PlaceDevice.CITY_HALL_LAT, PlaceDevice.CITY_HALL_LNG);
        // The last fix is an hour old, so the picker asks for a new one.
        Location old = PlaceDevice.at(PlaceDevice.CITY_HALL_LAT, PlaceDevice.CITY_HALL_LNG);
        old.setTime(System.currentTimeMillis() - 3_600_000);
        LocationManager locations = app.getSystemService(LocationManager.class);
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, old);
        ActivityController<LocationActivity> picker = Robolectric.buildActivity(LocationActivity.class,
                new Intent(app, LocationActivity.class)).setup();
        ShadowLooper.idleMainLooper();
        assertFalse(shadowOf(locations).getLocationUpdateListeners().isEmpty());

        picker.pause().stop().destroy();
        assertTrue(shadowOf(locations).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void chinaShowsAMapWhoseClicksPickPlaces() throws Exception {
        PlaceDevice.setUp(app, "CHINA", 39.908823, 116.397470);
        LocationActivity activity = start();
        // In China the consent comes first; the map opens once it is given.
        Intent consent = shadowOf(activity).getNextStartedActivity();
        assertEquals(LocationProvideAgreementActivity.class.getName(), consent.getComponent().getClassName());
        shadowOf(activity).receiveResult(consent, Activity.RESULT_OK, new Intent());
        ShadowLooper.idleMainLooper();
        View map = activity.mapFragment.getView();
        EditText field = map.findViewById(androidx.appcompat.R.id.search_src_text);
        // Without an address from the geocoder the place reads as its coordinates.
        PlaceDevice.waitUntil(() -> "39.9088,116.3975".equals(field.getText().toString()));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(ViewIds.map_main)
                instanceof SupportMapFragment);

        // A tap 100 pixels east of the map's centre picks a place east of the device.
        View amap = map.findViewById(ViewIds.map_main);
        tap(amap, amap.getWidth() / 2f + 100, amap.getHeight() / 2f);
        PlaceDevice.waitUntil(() -> !"39.9088,116.3975".equals(field.getText().toString()));
        String[] picked = field.getText().toString().split(",");
        assertEquals(39.9088, Double.parseDouble(picked[0]), 0.0002);
        assertTrue(Double.parseDouble(picked[1]) > 116.3975);
    }

    @Test
    public void elsewhereShowsGoogleMaps() throws Exception {
        PlaceDevice.setUp(app, "", 40.7648, -73.9733);
        LocationActivity activity = start();
        View map = activity.mapFragment.getView();
        assertEquals(View.GONE, map.findViewById(ViewIds.webview_map_main).getVisibility());
        assertTrue(activity.getFragmentManager().findFragmentById(ViewIds.map_main) instanceof MapFragment);
    }

    private LocationActivity start() {
        LocationActivity activity = Robolectric.buildActivity(LocationActivity.class,
                new Intent(app, LocationActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        View target = ((android.view.ViewGroup) view).getChildAt(0);
        target.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        target.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }
}
