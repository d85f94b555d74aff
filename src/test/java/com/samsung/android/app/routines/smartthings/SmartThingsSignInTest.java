package com.samsung.android.app.routines.smartthings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.Context;
import android.content.ServiceConnection;
import android.view.ContextThemeWrapper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.samsung.android.app.routines.datamodel.data.ActionInstance;
import com.samsung.android.app.routines.datamodel.data.RoutineAction;
import com.samsung.android.app.routines.preload.smartthings.SmartThingsSignInHelper;
import com.samsung.android.app.routines.ui.exceptiondialog.smartthings.SmartThingsInvalidDialogHelper;
import com.samsung.android.oneconnect.companionservice.SmartHomeAppHost;
import com.samsung.android.oneconnect.companionservice.SmartHomeData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Sign-in state: a signed-out smart-home app sends the routine down the sign-in path. */
@RunWith(RobolectricTestRunner.class)
public class SmartThingsSignInTest {
    private Application app;
    private final List<Boolean> answers = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        SmartHomeAppHost.install(app);
        shadowOf(AccountManager.get(app)).addAccount(new Account("user@example.com", "com.osp.app.signin"));
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void signedOutAppIsWaitedForUntilTheUserSignsIn() throws Exception {
        SmartHomeData.get().setSignedIn(false);
        new SmartThingsSignInHelper(answers::add).querySignInState(app);
        // The query says signed out: no answer yet, the helper listens to the sign-in state.
        SmartHomeWait.settle();
        assertTrue(answers.isEmpty());

        SmartHomeData.get().setSignedIn(true);
        SmartHomeWait.until(() -> !answers.isEmpty());
        assertEquals(List.of(true), answers);
    }

    @Test
    public void aLostSmartHomeAppAnswersNoToEveryoneWaitingAndItsBindingIsLetGo() throws Exception {
        SmartHomeData.get().setSignedIn(false);
        new SmartThingsSignInHelper(answers::add).querySignInState(app);
        new SmartThingsSignInHelper(answers::add).querySignInState(app);
        SmartHomeWait.settle();
        assertTrue(answers.isEmpty());

        // The smart-home app's process dies while both wait for the user to sign in.
        for (ServiceConnection connection : shadowOf(app).getBoundServiceConnections()) {
            if (connection.getClass().getSimpleName().equals("CompanionServiceConnection")) {
                connection.onServiceDisconnected(null);
            }
        }
        SmartHomeWait.until(() -> answers.size() == 2);
        assertEquals(List.of(false, false), answers);
        SmartHomeWait.until(() -> shadowOf(app).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void signedOutAppThatStaysSignedOutAnswersNoAfterTenSeconds() throws Exception {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        SmartHomeData.get().setSignedIn(false);
        new SmartThingsSignInHelper(answers::add).querySignInState(app);
        SmartHomeWait.settle();
        clock.advanceTimeBy(9, TimeUnit.SECONDS);
        SmartHomeWait.settle();
        assertTrue(answers.isEmpty());
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        SmartHomeWait.until(() -> !answers.isEmpty());
        assertEquals(List.of(false), answers);
    }

    @Test
    public void noAccountAnswersNoWithoutAskingTheApp() {
        shadowOf(AccountManager.get(app)).removeAllAccounts();
        new SmartThingsSignInHelper(answers::add).querySignInState(app);
        assertEquals(List.of(false), answers);
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void invalidDialogOfASignedOutAppGivesTheGeneralMessage() throws Exception {
        SmartHomeData.get().setSignedIn(false);
        assertEquals(app.getString(com.samsung.android.app.routines.R.string.device_control_dialog_invalid_smartthings,
                        app.getString(com.samsung.android.app.routines.R.string.action_group_title_smart_things)),
                dialogMessage(deviceControl("home;Ceiling light&light-1&true;TV&tv-1&false")));
    }

    @Test
    public void invalidDialogNamesTheOneOfflineDevice() throws Exception {
        SmartHomeData.get().device("tv-1").connected = false;
        assertEquals(app.getString(com.samsung.android.app.routines.R.string.device_control_dialog_invalid_device, "TV"),
                dialogMessage(deviceControl("home;Ceiling light&light-1&true;TV&tv-1&false")));
    }

    private static RoutineAction deviceControl(String param) {
        RoutineAction action = new RoutineAction();
        action.setTag("device_control");
        ActionInstance instance = new ActionInstance();
        instance.setParam(param);
        action.setInstance(instance);
        return action;
    }

    private String dialogMessage(RoutineAction action) throws Exception {
        Context screen = new ContextThemeWrapper(app, androidx.appcompat.R.style.Theme_AppCompat_Light);
        TestObserver<AlertDialog> dialog = new SmartThingsInvalidDialogHelper().createDialogObservable(screen, action).test();
        SmartHomeWait.until(() -> dialog.valueCount() == 1);
        AlertDialog shown = dialog.values().get(0);
        shown.show();
        return ((TextView) shown.findViewById(android.R.id.message)).getText().toString();
    }
}
