package com.samsung.android.app.routines.preloadproviders;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.samsung.android.app.routines.datamodel.data.RoutineAction;
import com.samsung.android.app.routines.domainmodel.core.instances.DomainInstances;
import com.samsung.android.app.routines.domainmodel.core.provider.model.ExecutionResult;
import com.samsung.android.app.routines.factory.SepPreloadFactory;
import com.samsung.android.app.routines.preload.PreloadInteractions;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Runs a built-in action the way the engine runs it: through the action repository, which calls
 * the actions' SDK v2 provider, which hands the call to the action that the registry names for the
 * tag. Recovery is the call the engine's revert makes: onAct with the parameter that was current
 * before the action ran and is_recovery set.
 */
final class PreloadActions {
    static final Uri PROVIDER = Uri.parse("content://com.samsung.android.app.routines.p_preload.action.provider");

    private PreloadActions() {
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** The registry that the Application installs at start. */
    static void installRegistry() {
        PreloadInteractions.setFactory(new SepPreloadFactory());
    }

    static RoutineAction action(String tag, String param, boolean negative) {
        return ConfigScreens.action(tag, null, param, negative ? 1 : 0);
    }

    /** Performs the action through the engine and returns its result. */
    static ExecutionResult.ResultCode perform(RoutineAction action) {
        return DomainInstances.getActionProvider().executeAsync(context(), action).blockingGet().getResultCode();
    }

    static void performOk(RoutineAction action) {
        assertEquals(ExecutionResult.ResultCode.RESULT_OK, perform(action));
    }

    /** The action's label for its saved parameter, as the engine asks for it. */
    static String label(RoutineAction action) {
        return DomainInstances.getActionProvider().getLabel(context(), action).blockingGet();
    }

    static Bundle call(String method, String tag, String param, boolean negative, boolean recovery) {
        Bundle extras = new Bundle();
        extras.putString("tag", tag);
        extras.putString("param", param);
        extras.putBoolean("is_negative", negative);
        extras.putBoolean("is_recovery", recovery);
        return context().getContentResolver().call(PROVIDER, method, null, extras);
    }

    /** Acts with every running routine's parameter, as the engine calls the actions that take them all. */
    static String actAll(String tag, String param, boolean negative, String... all) {
        Bundle extras = new Bundle();
        extras.putString("tag", tag);
        extras.putString("param", param);
        extras.putBoolean("is_negative", negative);
        extras.putStringArrayList("all_param", new ArrayList<>(Arrays.asList(all)));
        return context().getContentResolver().call(PROVIDER, "onAct", null, extras).getString("return");
    }

    /** The parameter that describes the device's present state, as the engine reserves it. */
    static String current(String tag) {
        return call("getCurrentParam", tag, null, false, false).getString("return");
    }

    /** Puts back the state described by the reserved parameter. */
    static String recover(String tag, String reserved) {
        return call("onAct", tag, reserved, false, true).getString("return");
    }

    static String isValid(String tag, String param) {
        return call("isValid", tag, param, false, false).getString("return");
    }
}
