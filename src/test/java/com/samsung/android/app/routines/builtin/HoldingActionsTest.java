package com.samsung.android.app.routines.builtin;

import static com.samsung.android.app.routines.builtin.EngineCalls.toggle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.domainmodel.support.preload.userinteraction.UserInteractionService;
import com.samsung.android.app.routines.factory.UserInteractionFactory;
import com.samsung.android.app.routines.preload.PreloadInteractions;
import com.samsung.android.app.routines.resources3.ResourceIds;
import com.samsung.android.sdk.routines.v3.data.ActionResult;
import com.samsung.android.sdk.routines.v3.data.ParameterValues;
import com.samsung.android.sdk.routines.v3.data.ValidationResult;
import com.samsung.android.sdk.routines.v3.internal.CallMethod;
import com.samsung.android.sdk.routines.v3.internal.RoutineSdkImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

/**
 * The actions that hold a routine: the confirmation pop-up's answer, the delay's alarm and the
 * action list's choice reach the engine, which then runs the rest of the routine or ends it.
 */
@RunWith(RobolectricTestRunner.class)
public class HoldingActionsTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private final WifiManager wifi = context.getSystemService(WifiManager.class);

    @Before
    public void registerBuiltIns() {
        // As Routine.onCreate registers them.
        PreloadInteractions.registerInteraction(new UserInteractionFactory());
        RoutineSdkImpl.getInstance().setHandler(BuiltInConditionHandler.INSTANCE, BuiltInActionHandler.INSTANCE);
        wifi.setWifiEnabled(false);
    }

    private Routine confirmThenWifiOn(String name) {
        ParameterValues ask = new ParameterValues();
        ask.putString("description", "Turn Wi-Fi on?");
        return StoredRoutines.save(context, name, new String[] {"confirmation_action", "wifi_on_sdk3"},
                new ParameterValues[] {ask, toggle(true)});
    }

    /** Performs the confirmation as the engine does and shows the pop-up the service puts up. */
    private View popUp(Routine routine) {
        ParameterValues ask = ParameterValues.fromJsonString(routine.getActions().get(0).getInstance().getParam());
        EngineCalls confirmation = EngineCalls.action(context, "confirmation_action",
                routine.getActions().get(0).getInstance().getTimestamp());
        assertEquals("Turn Wi-Fi on?", confirmation.label(ask));
        assertEquals(ActionResult.ActionResultCode.SUSPENDED.getValue(), confirmation.result(CallMethod.PERFORM_ACTION, ask));
        Intent start = shadowOf(context).getNextStartedService();
        Robolectric.buildService(UserInteractionService.class, start).create().startCommand(0, 1);
        List<View> views = ((ShadowWindowManagerImpl) shadowOf(context.getSystemService(WindowManager.class))).getViews();
        View popUp = views.get(views.size() - 1);
        assertEquals(routine.getName(), ((TextView) popUp.findViewById(ResourceIds.title)).getText().toString());
        assertEquals("Turn Wi-Fi on?", ((TextView) popUp.findViewById(ResourceIds.message_content)).getText().toString());
        return popUp;
    }

    @Test
    public void confirmationYesRunsTheRestOfTheRoutineAndNoEndsIt() throws Exception {
        View popUp = popUp(confirmThenWifiOn("Arriving"));
        popUp.findViewById(ResourceIds.popup_confirmBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(wifi::isWifiEnabled);
        assertTrue(wifi.isWifiEnabled());

        wifi.setWifiEnabled(false);
        popUp = popUp(confirmThenWifiOn("Leaving"));
        popUp.findViewById(ResourceIds.popup_cancelBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<Intent> sent = shadowOf(context).getBroadcastIntents();
        assertEquals("com.samsung.android.app.routines.preload.HOLDING_ACTION_END_OF_EXECUTION",
                sent.get(sent.size() - 1).getAction());
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(wifi.isWifiEnabled());
    }

    @Test
    public void delayWaitsForItsAlarmThenTheEngineRunsTheRestAndTheReverseCancelsIt() throws Exception {
        ParameterValues fiveSeconds = new ParameterValues();
        fiveSeconds.putFloat("delay_time", 5f);
        Routine routine = StoredRoutines.save(context, "Later", new String[] {"delay_action", "wifi_on_sdk3"},
                new ParameterValues[] {fiveSeconds, toggle(true)});
        EngineCalls delay = EngineCalls.action(context, "delay_action", routine.getActions().get(0).getInstance().getTimestamp());
        assertEquals("00:05", delay.label(fiveSeconds));
        assertEquals(ActionResult.ActionResultCode.FAIL_INVALID_PARAMETER.getValue(),
                delay.result(CallMethod.PERFORM_ACTION, new ParameterValues()));

        ShadowAlarmManager alarms = shadowOf(context.getSystemService(AlarmManager.class));
        long before = System.currentTimeMillis();
        assertEquals(ActionResult.ActionResultCode.SUSPENDED.getValue(), delay.result(CallMethod.PERFORM_ACTION, fiveSeconds));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertTrue(alarm.getTriggerAtMs() >= before + 5000 && alarm.getTriggerAtMs() <= System.currentTimeMillis() + 5000);
        assertFalse(wifi.isWifiEnabled());
        alarms.fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(wifi::isWifiEnabled);
        assertTrue(wifi.isWifiEnabled());

        delay.call(CallMethod.PERFORM_ACTION, fiveSeconds);
        delay.call(CallMethod.RECOVER_ACTION, fiveSeconds);
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void theActionChosenFromTheListRunsAndTheOthersDoNot() throws Exception {
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        CameraManager cameras = context.getSystemService(CameraManager.class);
        shadowOf(cameras).addCamera("0", back);
        ParameterValues list = new ParameterValues();
        list.putStringArray("action_tags", new String[] {"wifi_on_sdk3", "flashlight"});
        Routine routine = StoredRoutines.save(context, "Evening", new String[] {"show_action_list", "wifi_on_sdk3", "flashlight"},
                new ParameterValues[] {list, toggle(true), toggle(true)});
        EngineCalls showList = EngineCalls.action(context, "show_action_list", routine.getActions().get(0).getInstance().getTimestamp());
        assertEquals(ValidationResult.ValidationStatus.VALID.getValue(), showList.result(CallMethod.IS_VALID, list));
        assertEquals("Flashlight and 1 other", showList.label(list));

        assertEquals(ActionResult.ActionResultCode.SUSPENDED.getValue(), showList.result(CallMethod.PERFORM_ACTION, list));
        Robolectric.buildService(UserInteractionService.class, shadowOf(context).getNextStartedService()).create().startCommand(0, 1);
        List<View> views = ((ShadowWindowManagerImpl) shadowOf(context.getSystemService(WindowManager.class))).getViews();
        View popUp = views.get(views.size() - 1);
        assertEquals("Evening", ((TextView) popUp.findViewById(ResourceIds.routine_name_text_view)).getText().toString());
        ListView choices = popUp.findViewById(ResourceIds.item_list_view);
        assertEquals(2, choices.getAdapter().getCount());
        View flashlightRow = choices.getAdapter().getView(1, null, choices);
        assertEquals("Flashlight", ((TextView) flashlightRow.findViewById(ResourceIds.routine_editor_label_text_view)).getText().toString());
        flashlightRow.findViewById(ResourceIds.routine_editor_card_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        waitFor(() -> shadowOf(cameras).getTorchMode("0"));
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        assertFalse(wifi.isWifiEnabled());
    }

    interface Check {
        boolean holds();
    }

    private static void waitFor(Check check) throws InterruptedException {
        for (int i = 0; i < 100 && !check.holds(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
