package com.samsung.android.app.routines.ui.debugmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.app.routines.debugmode.api.DebugModePreference;
import com.samsung.android.app.routines.debugmode.provider.DebugModeProvider;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;
import com.samsung.android.app.routines.ui.ViewIds;
import com.samsung.android.app.routines.ui.debugmode.fakeconditiontrigger.FakeConditionTriggerActivity;
import com.samsung.android.app.routines.ui.debugmode.fakecontextmanager.FakeContextManagerActivity;
import com.samsung.android.app.routines.ui.debugmode.settings.DebugModeActivity;
import com.samsung.android.app.routines.ui.debugmode.timeconditiondebugmode.TimeConditionDebugModeActivity;
import com.samsung.android.app.routines.ui.main.MainTabsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The debug mode screen (which the about screen opens, see SettingsScreensTest) lists the features
 * once switched on; a feature switched on in its row opens its own screen from the row's icon.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    @SuppressWarnings("unchecked")
    public void debugModeScreenListsTheFeaturesAndTheirScreensOpenFromTheirRows() {
        DebugModeProvider.getController().initialize(app, new DebugModePreference() {
            @Override
            public String getString(Context context, String key) {
                return Pref.getSharedPrefsData(context, key);
            }

            @Override
            public void putString(Context context, String key, String value) {
                Pref.putSharedPrefsData(context, key, value);
            }
        });
        try {
            DebugModeActivity debug = Robolectric.buildActivity(DebugModeActivity.class,
                    new Intent(app, DebugModeActivity.class)).setup().get();
            RecyclerView list = debug.findViewById(ViewIds.debug_mode_recycler_view);
            assertEquals(View.GONE, list.getVisibility());
            ((Switch) debug.findViewById(ViewIds.debug_mode_enable_switch)).performClick();
            assertEquals(View.VISIBLE, list.getVisibility());
            list.measure(0, 0);
            list.layout(0, 0, 1000, 5000);

            // Each feature with a screen of its own: switched on in its row, its configure icon opens it.
            Class<?>[] screens = {FakeConditionTriggerActivity.class, FakeContextManagerActivity.class, TimeConditionDebugModeActivity.class};
            String[] features = {"FAKE_CONDITION_TRIGGER", "FAKE_CONTEXT_MANAGER", "TIME_CONDITION_DEBUG_MODE"};
            for (int f = 0; f < features.length; f++) {
                View row = null;
                for (int i = 0; i < list.getChildCount(); i++) {
                    TextView name = list.getChildAt(i).findViewById(ViewIds.debug_mode_feature_name_text_view);
                    if (name != null && features[f].contentEquals(name.getText())) {
                        row = list.getChildAt(i);
                    }
                }
                row.findViewById(ViewIds.debug_mode_feature_enable_switch).performClick();
                row.findViewById(ViewIds.debug_mode_feature_configure_icon).performClick();
                Intent opened = shadowOf(debug).getNextStartedActivity();
                assertEquals(screens[f].getName(), opened.getComponent().getClassName());
                assertNotNull(Robolectric.buildActivity((Class<? extends Activity>) screens[f], opened).setup().get());
            }
        } finally {
            DebugModeProvider.getController().setDebugModeEnabled(false);
        }
    }

    @Test
    public void timeConditionScreenOpensWhereTheLastLocationHasNoAddress() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(37.5665);
        here.setLongitude(126.978);
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        // The geocoder knows no address there.
        TimeConditionDebugModeActivity screen = Robolectric.buildActivity(TimeConditionDebugModeActivity.class).setup().get();
        // The first row, the basic information, names the place.
        RecyclerView list = screen.findViewById(ViewIds.recycler_view);
        shadowOf(Looper.getMainLooper()).idle();
        String shown = MainTabsTest.texts(list).toString();
        assertTrue(shown, shown.contains("no address found"));
    }
}
