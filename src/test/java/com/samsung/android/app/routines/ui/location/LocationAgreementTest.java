package com.samsung.android.app.routines.ui.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.amap.api.maps2d.SupportMapFragment;
import com.samsung.android.app.routines.ui.ViewIds;
import com.samsung.android.app.routines.ui.location2.LocationSettingUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Job: the location information agreement and the location settings shortcuts.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationAgreementTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void inChinaThePickerOpensOnceEveryPolicyIsAgreedTo() throws Exception {
        PlaceDevice.setUp(app, "CHINA", 39.908823, 116.397470);
        LocationActivity picker = Robolectric.buildActivity(LocationActivity.class,
                new Intent(app, LocationActivity.class)).setup().get();
        Intent request = shadowOf(picker).getNextStartedActivity();
        assertEquals(LocationProvideAgreementActivity.class.getName(), request.getComponent().getClassName());
        assertNull(picker.mapFragment);

        LocationProvideAgreementActivity agreement =
                Robolectric.buildActivity(LocationProvideAgreementActivity.class, request).setup().get();
        ViewGroup policies = agreement.findViewById(ViewIds.policy_guide_group);
        CheckBox readAll = agreement.findViewById(ViewIds.check_read_all_policy);
        assertFalse(agreement.findViewById(ViewIds.btn_agree).isEnabled());

        readAll.performClick();
        for (int i = 0; i < 3; i++) {
            assertTrue(policyBox(policies, i).isChecked());
        }
        assertTrue(agreement.findViewById(ViewIds.btn_agree).isEnabled());

        // One policy left unread takes the agreement back.
        policyBox(policies, 1).performClick();
        assertFalse(readAll.isChecked());
        assertFalse(agreement.findViewById(ViewIds.btn_agree).isEnabled());
        assertTrue(policyBox(policies, 0).isChecked());

        policyBox(policies, 1).performClick();
        assertTrue(readAll.isChecked());
        agreement.findViewById(ViewIds.btn_agree).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(agreement).getResultCode());
        assertTrue(agreement.isFinishing());

        shadowOf(picker).receiveResult(request, shadowOf(agreement).getResultCode(),
                shadowOf(agreement).getResultIntent());
        ShadowLooper.idleMainLooper();
        assertTrue(picker.getSupportFragmentManager().findFragmentById(ViewIds.map_main)
                instanceof SupportMapFragment);

        // The consent is kept: the next picker opens on its map at once.
        LocationActivity next = Robolectric.buildActivity(LocationActivity.class,
                new Intent(app, LocationActivity.class)).setup().get();
        assertNull(shadowOf(next).getNextStartedActivity());
        assertTrue(next.getSupportFragmentManager().findFragmentById(ViewIds.map_main)
                instanceof SupportMapFragment);
    }

    @Test
    public void declinedAgreementClosesThePicker() throws Exception {
        PlaceDevice.setUp(app, "CHINA", 39.908823, 116.397470);
        LocationActivity picker = Robolectric.buildActivity(LocationActivity.class,
                new Intent(app, LocationActivity.class)).setup().get();
        Intent request = shadowOf(picker).getNextStartedActivity();
        LocationProvideAgreementActivity agreement =
                Robolectric.buildActivity(LocationProvideAgreementActivity.class, request).setup().get();
        agreement.findViewById(ViewIds.btn_dont_agree).performClick();
        assertTrue(agreement.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(agreement).getResultCode());

        shadowOf(picker).receiveResult(request, Activity.RESULT_CANCELED, null);
        assertTrue(picker.isFinishing());
    }

    @Test
    public void settingsShortcutsOpenTheirScreens() {
        LocationSettingUtils.openLocationSourceSettings(app);
        assertStarted(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        LocationSettingUtils.openLocationScanningSettings(app);
        assertStarted("android.settings.LOCATION_SCANNING_SETTINGS");
        LocationSettingUtils.openSamsungAccountPlaces(app);
        assertStarted("com.samsung.android.samsungaccount.action.OPEN_PLACES");

        LocationSettingUtils.openLocationAccuracySettings(app);
        Intent accuracy = shadowOf(app).getNextStartedActivity();
        assertEquals("com.google.android.gms.location.settings.LocationAccuracyActivity",
                accuracy.getComponent().getClassName());

        LocationSettingUtils.startSamsungAccountSetLocation(app, "runestone_time_occasion/context_work_place");
        Intent setLocation = assertStarted("com.sems.action.preference.setlocation");
        assertEquals(2, setLocation.getIntExtra("place_category", 0));
        assertTrue(setLocation.getBooleanExtra("edit_mode", false));
    }

    private Intent assertStarted(String action) {
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(action, started.getAction());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        return started;
    }

    private static CheckBox policyBox(ViewGroup policies, int index) {
        return policies.getChildAt(index).findViewById(ViewIds.check_read_policy);
    }
}
