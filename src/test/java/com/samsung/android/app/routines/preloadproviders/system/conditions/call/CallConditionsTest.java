package com.samsung.android.app.routines.preloadproviders.system.conditions.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.widget.Button;

import com.samsung.android.app.routines.preload.ConditionTestSupport;
import com.samsung.android.app.routines.resources3.ResourceIds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;


/**
 * The call conditions (incoming call, during a call), armed on the call state through
 * the event delegation when the engine turns them on for a saved routine, which starts and stops
 * with them; and their contacts setup screen. The missed call, picked and saved through the editor,
 * is in ui.builder.PickedConditionsTest.
 */
@RunWith(RobolectricTestRunner.class)
public class CallConditionsTest {
    private static final String ANYONE = "{\"type\":\"1\"}";
    private static final String MOM = "01012345678";

    private Context context;
    private ConditionTestSupport engine;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        engine = new ConditionTestSupport(context);
        Robolectric.setupContentProvider(PhoneApp.CallLogProvider.class, CallLog.AUTHORITY);
        Robolectric.setupContentProvider(PhoneApp.ContactsProvider.class, ContactsContract.AUTHORITY);
    }

    @After
    public void tearDown() {
        PhoneApp.reset();
    }

    private void callState(String state, String number) {
        context.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
        ConditionTestSupport.idle();
    }

    @Test
    public void incomingCallHoldsWhileRinging() throws Exception {
        int routine = engine.saveRoutine("calling", ANYONE);
        callState(TelephonyManager.EXTRA_STATE_RINGING, MOM);
        engine.waitUntilRunning(routine, true);

        callState(TelephonyManager.EXTRA_STATE_IDLE, null);
        engine.waitUntilRunning(routine, false);

        // A parameter without a type is invalid.
        assertEquals(-2, engine.validity("calling", "{}"));

        engine.deleteRoutine(routine, "calling");
        callState(TelephonyManager.EXTRA_STATE_RINGING, MOM);
        assertTrue(engine.takeNotified().isEmpty());
    }

    @Test
    public void duringCallFromAChosenContact() throws Exception {
        PhoneApp.CONTACTS.add(new String[]{MOM, "Mom"});
        String fromMom = "{\"type\":\"2\",\"contacts\":\"[{\\\"id\\\":\\\"1\\\",\\\"number\\\":\\\"" + MOM + "\\\",\\\"name\\\":\\\"Mom\\\"}]\"}";
        int routine = engine.saveRoutine("during_call", fromMom);
        callState(TelephonyManager.EXTRA_STATE_OFFHOOK, MOM);
        engine.waitUntilRunning(routine, true);
        assertEquals("Mom", engine.label("during_call", fromMom, false));

        callState(TelephonyManager.EXTRA_STATE_IDLE, null);
        engine.waitUntilRunning(routine, false);

        callState(TelephonyManager.EXTRA_STATE_OFFHOOK, "0109999999");
        assertFalse(engine.isSatisfied("during_call", fromMom));
        assertTrue(engine.isSatisfied("during_call", ANYONE));
    }

    @Test
    public void contactsScreenReturnsAnyoneOrTheSavedContacts() {
        Intent intent = new Intent(context, SepPreloadCallSettingActivity.class).putExtra("tag", "during_call");
        ActivityController<SepPreloadCallSettingActivity> controller =
                Robolectric.buildActivity(SepPreloadCallSettingActivity.class, intent).setup();
        SepPreloadCallSettingActivity activity = controller.get();
        assertEquals(context.getString(com.samsung.android.app.routines.R.string.during_call_condition_label), activity.getTitle().toString());
        Button done = activity.findViewById(ResourceIds.btn_done);
        assertTrue(done.isEnabled());
        done.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(ANYONE, result.getStringExtra("intent_params"));
        assertEquals("From anyone", result.getStringExtra("label_params"));

        PhoneApp.CONTACTS.add(new String[]{MOM, "Mom"});
        String fromMom = "{\"type\":\"2\",\"contacts\":\"[{\\\"id\\\":\\\"1\\\",\\\"number\\\":\\\"" + MOM + "\\\",\\\"name\\\":\\\"Mom\\\"}]\"}";
        activity = Robolectric.buildActivity(SepPreloadCallSettingActivity.class,
                new Intent(context, SepPreloadCallSettingActivity.class).putExtra("intent_params", fromMom)).setup().get();
        ((Button) activity.findViewById(ResourceIds.btn_done)).performClick();
        result = shadowOf(activity).getResultIntent();
        assertEquals(fromMom, result.getStringExtra("intent_params"));
        assertEquals("Mom", result.getStringExtra("label_params"));
    }
}
