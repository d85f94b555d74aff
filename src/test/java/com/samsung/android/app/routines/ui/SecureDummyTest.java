package com.samsung.android.app.routines.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Intent;

import com.samsung.android.app.routines.dao.provider.DaoProvider;
import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.ui.others.OtherScreensHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The screen the quick-settings tile opens when routines are turned on while one of them keeps the
 * phone unlocked: it asks for the device credential, or, with no secure lock, turns those routines
 * off.
 */
@RunWith(RobolectricTestRunner.class)
public class SecureDummyTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private OtherScreensHost host;
    private Routine unlocked;
    private Routine focus;

    @Before
    public void setUp() {
        host = new OtherScreensHost(app);
        unlocked = host.saveManualRoutine("Unlocked at home", "trust_lock");
        focus = host.saveManualRoutine("Focus");
    }

    private RoutineSecureDummyActivity startAsTheTileDoes() {
        RoutineSecureDummyActivity.start(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(RoutineSecureDummyActivity.class, started).setup().get();
    }

    private boolean isOn(Routine routine) {
        return DaoProvider.getRoutineDao().getRoutineByRowId(app, routine.getId()).isEnabled();
    }

    @Test
    public void withoutASecureLockTheRoutinesKeepingThePhoneUnlockedAreTurnedOff() throws Exception {
        RoutineSecureDummyActivity screen = startAsTheTileDoes();
        OtherScreensHost.waitUntil(screen::isFinishing);
        assertTrue(screen.isFinishing());
        assertFalse(isOn(unlocked));
        assertTrue(isOn(focus));
        assertEquals(app.getString(StringResourceIds.trust_action_unlock_error_toast), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withASecureLockTheCredentialIsAskedAndTheRoutinesStayOn() {
        KeyguardManager keyguard = app.getSystemService(KeyguardManager.class);
        shadowOf(keyguard).setIsKeyguardSecure(true);
        shadowOf(keyguard).setIsDeviceSecure(true);
        RoutineSecureDummyActivity screen = startAsTheTileDoes();
        ShadowActivity.IntentForResult ask = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(4, ask.requestCode);
        assertEquals(KeyguardManager.ACTION_CONFIRM_DEVICE_CREDENTIAL, ask.intent.getAction());

        shadowOf(screen).receiveResult(ask.intent, Activity.RESULT_OK, null);
        assertTrue(screen.isFinishing());
        assertTrue(isOn(unlocked));
        assertTrue(isOn(focus));
    }

    @Test
    public void aLockScreenWithNoCredentialClosesTheScreenAndTheRoutinesStayOn() {
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        RoutineSecureDummyActivity screen = startAsTheTileDoes();
        assertTrue(screen.isFinishing());
        assertTrue(isOn(unlocked));
    }
}
