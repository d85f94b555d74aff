package com.samsung.android.app.routines.smartthings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.datamodel.data.ActionInstance;
import com.samsung.android.app.routines.datamodel.data.RoutineAction;
import com.samsung.android.app.routines.ui.common.RoutineCreationSource;
import com.samsung.android.app.routines.ui.common.RoutineOriginFlags;
import com.samsung.android.app.routines.ui.main.details.smartthings.SmartThingsDeviceControlDelegator;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;
import com.samsung.android.app.routines.preloadproviders.smartthings.actions.controldevices.SmartThingsDeviceControlAction;
import com.samsung.android.app.routines.preloadproviders.smartthings.actions.controldevices.SepPreloadDeviceControlEnterActivity;
import com.samsung.android.app.routines.preloadproviders.smartthings.actions.controldevices.SmartThingsControlDevicesActivity;
import com.samsung.android.app.routines.preloadproviders.smartthings.actions.controldevices.SmartThingsTVControlActivity;
import com.samsung.android.app.routines.preloadproviders.smartthings.actions.controldevices.selectdevces.LocationAdapter;
import com.samsung.android.app.routines.preloadproviders.smartthings.actions.controldevices.selectdevces.SmartThingsSelectDevicesActivity;
import com.samsung.android.oneconnect.companionservice.SmartHomeAppHost;
import com.samsung.android.oneconnect.companionservice.SmartHomeData;
import com.samsung.android.sdk.smartthings.companionservice.entity.Location;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Device control: the setup screens list the smart-home app's devices by room and return the
 * chosen states.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceControlTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        SmartHomeAppHost.install(app);
    }

    @Test
    public void setupScreensReturnTheChosenDeviceStates() throws Exception {
        SepPreloadDeviceControlEnterActivity enter =
                Robolectric.buildActivity(SepPreloadDeviceControlEnterActivity.class).setup().get();
        ShadowActivity.IntentForResult toSelect = SmartHomeWait.nextStarted(enter);

        // Select devices: rooms of the home, each with its devices.
        SmartThingsSelectDevicesActivity select =
                Robolectric.buildActivity(SmartThingsSelectDevicesActivity.class, toSelect.intent).setup().get();
        ExpandableListView list = select.findViewById(R.id.device_list_container);
        SmartHomeWait.until(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 3);
        SmartHomeWait.layout(select);
        assertEquals("Living room", list.getExpandableListAdapter().getGroup(0).getClass().getField("name").get(
                list.getExpandableListAdapter().getGroup(0)));
        clickChild(list, 0, 0);
        clickChild(list, 0, 1);
        select.findViewById(R.id.device_control_next_button).performClick();
        ShadowActivity.IntentForResult toControl = SmartHomeWait.nextStarted(select);

        assertEquals("home", toControl.intent.getStringExtra("location_id"));
        assertEquals("{\"light-1\":\"false\",\"tv-1\":\"false\"}", toControl.intent.getStringExtra("device_ids"));

        // Performing the light on and the TV's channel up, signed in: the smart-home app does both.
        shadowOf(AccountManager.get(app)).addAccount(new Account("user@example.com", "com.osp.app.signin"));
        assertEquals(0, new SmartThingsDeviceControlAction().actWithRecovery(app, null,
                "home;Ceiling light&light-1&true;TV&tv-1&up#not_set#not_set", false, false));
        SmartHomeWait.until(() -> "1".equals(Pref.getSharedPrefsData(app, "device_control_state"))
                && SmartHomeData.get().device("tv-1").channel == 2);
        assertTrue(SmartHomeData.get().device("light-1").on);
        assertFalse(SmartHomeData.get().device("tv-1").on);
    }

    @Test
    public void detailsShortcutFillsAPresetRoutinesDeviceControlWithTheHomesDevices() throws Exception {
        RoutineAction deviceControl = new RoutineAction();
        deviceControl.setTag("device_control");
        deviceControl.setInstance(new ActionInstance());
        AtomicBoolean done = new AtomicBoolean();
        new SmartThingsDeviceControlDelegator().updateDeviceControlActions(app, List.of(deviceControl),
                new RoutineOriginFlags(RoutineCreationSource.NEW, RoutineCreationSource.FROM_PRESET), ignored -> done.set(true));
        SmartHomeWait.until(done::get);

        // Devices that only take actions (the plug) are left out; the robot cleaner is started, the rest turned off.
        assertEquals("home;Ceiling light&light-1&false;TV&tv-1&false;Robot cleaner&cleaner-1&true;",
                deviceControl.getInstance().getParam());
        assertEquals("Ceiling light (Living room) : Off\nTV (Living room) : Off\nRobot cleaner (No room assigned) : On",
                deviceControl.getInstance().getLabel());
    }

    @Test
    public void aLocationRowReusedForAnotherLocationShowsThatLocationsName() {
        Location home = new Location();
        home.nickName = "Home";
        Location office = new Location();
        office.nickName = "Office";
        LocationAdapter adapter = new LocationAdapter(app, android.R.layout.simple_spinner_item, List.of(home, office));
        FrameLayout parent = new FrameLayout(app);

        TextView row = (TextView) adapter.getDropDownView(0, null, parent);
        assertEquals("Office", ((TextView) adapter.getDropDownView(1, row, parent)).getText().toString());
        View shown = adapter.getView(0, null, parent);
        adapter.getView(1, shown, parent);
        assertEquals("Office", ((TextView) shown.findViewById(R.id.device_location_name)).getText().toString());
    }

    private static void clickChild(ExpandableListView list, int group, int child) {
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        View row = list.getChildAt(flat - list.getFirstVisiblePosition());
        list.performItemClick(row, flat, list.getItemIdAtPosition(flat));
    }
}
