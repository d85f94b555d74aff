package com.samsung.android.app.routines.feature.welnetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.samsung.android.app.routines.dao.provider.DaoProvider;
import com.samsung.android.app.routines.factory.SepPreloadFactory;
import com.samsung.android.app.routines.feature.SavedRoutines;
import com.samsung.android.app.routines.preload.PreloadInteractions;
import com.samsung.android.app.routines.summary.ServiceStatus;
import com.samsung.android.sdk.bixby2.ActionRegistry;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/** The voice assistant runs the routine actions through the voice-action SDK's provider. */
@RunWith(RobolectricTestRunner.class)
public class VoiceActionTest {
    private static final Uri APP_ACTION = Uri.parse("content://com.samsung.android.app.routines.appaction");

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        PreloadInteractions.setFactory(new SepPreloadFactory());
        // As the application registers them at start.
        ActionRegistry.initialize(context);
        RoutineActionHandler handler = new RoutineActionHandler();
        for (String id : new String[]{"TurnOnRoutines", "TurnOffRoutines", "StartRoutines", "StopRoutines",
                "GotoMainScreen", "WhatIsRoutines", "TurnOffWelnetixRoutines", "TurnOnWelnetixRoutines"}) {
            ActionRegistry.getInstance().addActionHandler("welnetix.routinesApp." + id, handler);
        }
    }

    private JSONObject run(String action, String routineName, boolean background) throws Exception {
        Bundle params = new Bundle();
        HashMap<String, Object> names = new HashMap<>();
        names.put("routineName", new ArrayList<>(Collections.singletonList(routineName)));
        params.putSerializable("params", names);
        if (background) {
            params.putString("actionType", "background");
        }
        Bundle answer = context.getContentResolver().call(APP_ACTION, "executeAction", "welnetix.routinesApp." + action, params);
        return new JSONObject(answer.getString("result"));
    }

    @Test
    public void turnOffRoutinesDisablesTheNamedAutoRoutine() throws Exception {
        SavedRoutines.save(context, "Morning jog", false);
        JSONObject answer = run("TurnOffRoutines", "Morning jog", false);
        assertEquals("true", answer.getString("exist"));
        assertTrue(answer.getBoolean("available"));
        assertFalse(answer.getBoolean("alreadyset"));
        assertTrue(answer.getBoolean("auto"));
        assertFalse(DaoProvider.getRoutineDao().getRoutineByName(context, "Morning jog").isEnabled());

        // Asked again, it was already off.
        assertTrue(run("TurnOffRoutines", "Morning jog", false).getBoolean("alreadyset"));
    }

    @Test
    public void aBackgroundCheckReportsAndChangesNothing() throws Exception {
        SavedRoutines.save(context, "Morning jog", false);
        JSONObject answer = run("TurnOffRoutines", "Morning jog", true);
        assertFalse(answer.getBoolean("alreadyset"));
        assertTrue(DaoProvider.getRoutineDao().getRoutineByName(context, "Morning jog").isEnabled());
    }

    @Test
    public void anUnknownNameDoesNotExist() throws Exception {
        JSONObject answer = run("StartRoutines", "Nothing like it", false);
        assertEquals("false", answer.getString("exist"));
        assertFalse(answer.getBoolean("available"));
    }

    @Test
    public void theSwitchActionsReportWhetherTheSwitchChanged() throws Exception {
        assertEquals("true", run("TurnOffWelnetixRoutines", "", false).getString("success"));
        assertFalse(ServiceStatus.isRoutineEnabled(context));
        assertEquals("false", run("TurnOffWelnetixRoutines", "", false).getString("success"));

        // Turning a routine on turns the service on first.
        SavedRoutines.save(context, "Morning jog", false);
        JSONObject answer = run("TurnOnRoutines", "Morning jog", false);
        assertTrue(ServiceStatus.isRoutineEnabled(context));
        assertTrue(answer.getBoolean("available"));
        assertTrue(answer.getBoolean("alreadyset"));
    }
}
