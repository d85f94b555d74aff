package com.samsung.android.app.routines.builtin;

import static com.samsung.android.app.routines.builtin.EngineCalls.toggle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.domainmodel.core.coordinator.impl.CoordinatorRequestReceiver;
import com.samsung.android.app.routines.domainmodel.support.preload.userinteraction.UserInteractionService;
import com.samsung.android.app.routines.factory.UserInteractionFactory;
import com.samsung.android.app.routines.preload.PreloadInteractions;
import com.samsung.android.app.routines.resources3.ResourceIds;
import com.samsung.android.sdk.routines.v3.data.ActionResult;
import com.samsung.android.sdk.routines.v3.data.ParameterValues;
import com.samsung.android.sdk.routines.v3.internal.CallMethod;
import com.samsung.android.sdk.routines.v3.internal.RoutineSdkImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
        // The engine's coordinator, under the authority its requester calls.
        Robolectric.setupContentProvider(CoordinatorRequestReceiver.class, "com.samsung.android.app.routines.coordinatorprovider");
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
