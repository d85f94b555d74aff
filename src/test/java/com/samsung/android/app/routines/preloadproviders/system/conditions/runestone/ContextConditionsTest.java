package com.samsung.android.app.routines.preloadproviders.system.conditions.runestone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.samsung.android.app.routines.OtherApps;
import com.samsung.android.app.routines.domainmodel.receiver.RuneStoneReceiver;
import com.samsung.android.app.routines.domainmodel.runestone.provider2.TpoContextProvider;
import com.samsung.android.app.routines.preload.ConditionTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The context conditions (a usual place, a time occasion): the context service reports
 * the user's current contexts to RuneStoneReceiver, the app keeps them and tells the engine; a
 * condition holds while its context is current, and a routine on the time occasion starts and
 * stops with it. Signed out, or without the service agreed, they are not valid.
 */
@RunWith(RobolectricTestRunner.class)
public class ContextConditionsTest {
    private Context context;
    private ConditionTestSupport engine;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        engine = new ConditionTestSupport(context);
        OtherApps.install(context);
    }

    private void signInAndAgree() {
        shadowOf(AccountManager.get(context)).addAccount(new Account("me@example.com", "com.osp.app.signin"));
        OtherApps.agreeToContextService();
    }

    /** The context service's snapshot now holds these contexts, and it says so. */
    private void current(String... contexts) {
        Uri snapshot = TpoContextProvider.TpoContextEvent.TPO_CONTEXT_EVENT_SNAPSHOT;
        context.getContentResolver().delete(snapshot, null, null);
        for (String tpo : contexts) {
            ContentValues row = new ContentValues();
            row.put("tpo_context", tpo);
            row.put("event_time", System.currentTimeMillis());
            row.put("expired_time", -1L);
            row.put("confidence", 0.9f);
            context.getContentResolver().insert(snapshot, row);
        }
        context.sendBroadcast(new Intent().setClass(context, RuneStoneReceiver.class)
                .setData(TpoContextProvider.TpoContextEvent.TPO_CONTEXT_EVENT)
                .putStringArrayListExtra("tpo_context", new ArrayList<>(Arrays.asList("HOME", "PROBABLY_ASLEEP"))));
        ConditionTestSupport.idle();
    }

    @Test
    public void holdWhileTheirContextIsCurrent() throws Exception {
        assertEquals(-101, engine.validity("runestone_time_occasion", "PROBABLY_ASLEEP"));
        signInAndAgree();
        assertEquals(1, engine.validity("runestone_time_occasion", "PROBABLY_ASLEEP"));
        int asleep = engine.saveRoutine("runestone_time_occasion", "PROBABLY_ASLEEP");

        current("HOME", "PROBABLY_ASLEEP");
        engine.waitUntilRunning(asleep, true);
        assertTrue(engine.isSatisfied("runestone_current_place", "HOME"));
        assertFalse(engine.isSatisfied("runestone_current_place", "WORK"));

        current("HOME");
        engine.waitUntilRunning(asleep, false);
        assertTrue(engine.isSatisfied("runestone_current_place", "HOME"));

        current();
        assertFalse(engine.isSatisfied("runestone_current_place", "HOME"));
    }
}
