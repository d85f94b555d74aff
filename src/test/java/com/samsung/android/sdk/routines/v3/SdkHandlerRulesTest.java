package com.samsung.android.sdk.routines.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProviderClient;
import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.samsung.android.app.routines.domainmodel.core.state.ConditionStateChecker;
import com.samsung.android.app.routines.domainmodel.core.state.StateCodeUtil;
import com.samsung.android.sdk.routines.v3.data.ActionResult;
import com.samsung.android.sdk.routines.v3.data.ConditionEffect;
import com.samsung.android.sdk.routines.v3.data.ConditionSatisfaction;
import com.samsung.android.sdk.routines.v3.data.ErrorContents;
import com.samsung.android.sdk.routines.v3.data.ParameterValues;
import com.samsung.android.sdk.routines.v3.data.SupportStatus;
import com.samsung.android.sdk.routines.v3.data.ValidationResult;
import com.samsung.android.sdk.routines.v3.interfaces.ActionCallback;
import com.samsung.android.sdk.routines.v3.interfaces.ActionHandler;
import com.samsung.android.sdk.routines.v3.interfaces.ConditionHandler;
import com.samsung.android.sdk.routines.v3.interfaces.ResultCallback;
import com.samsung.android.sdk.routines.v3.internal.CallMethod;
import com.samsung.android.sdk.routines.v3.internal.CallType;
import com.samsung.android.sdk.routines.v3.internal.ExtraKey;
import com.samsung.android.sdk.routines.v3.internal.RoutineSdkImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * What the SDK's provider answers the engine, read the way the engine reads it: a result is a
 * state made of RESULT_TYPE and RESULT_INT (StateCodeUtil.encodeState), a handler's own error code
 * must come back to it for the error dialog, and a condition change is notified on the URI the
 * engine watches.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkHandlerRulesTest {

    private static final int LOW_BATTERY = 1001;
    private static final int NOT_FOUND = 64250;

    private Context context;
    private final List<String> reversed = new ArrayList<>();

    /** Answers perform from another thread, as handlers that wait for the device do. */
    private final ActionHandler actionHandler = new ActionHandler() {
        @Override
        public void getParameterLabel(Context c, String tag, ParameterValues p, long id, ResultCallback<String> callback) {
            callback.onResult("");
        }

        @Override
        public ErrorContents onRequestErrorDialogContents(Context c, String tag, int errorCode, long id) {
            return new ErrorContents.Builder("error " + errorCode).setTitle(tag).build();
        }

        @Override
        public void getCurrentParameterValues(Context c, String tag, ParameterValues p, long id,
                ResultCallback<ParameterValues> callback) {
            callback.onResult(p);
        }

        @Override
        public void onPerformAction(Context c, String tag, ParameterValues p, long id, ActionCallback callback) {
            new Thread(() -> {
                if (p.getBoolean("battery_low", false)) {
                    callback.onActionResult(new ActionResult.Error(LOW_BATTERY));
                } else {
                    ParameterValues output = ParameterValues.newInstance();
                    output.putString("done", tag);
                    callback.onActionResult(new ActionResult.ActionResultVariant(ActionResult.ActionResultCode.SUCCESS, output));
                }
            }).start();
        }

        @Override
        public void onPerformReverseAction(Context c, String tag, ParameterValues p, long id) {
            reversed.add(p.getString("level", ""));
        }
    };

    private final ConditionHandler conditionHandler = new ConditionHandler() {
        @Override
        public SupportStatus getSupportStatus(Context c, String tag) {
            return SupportStatus.NOT_SUPPORTED;
        }

        @Override
        public void onEnabled(Context c, String tag, ParameterValues p, long id) {
        }

        @Override
        public void onDisabled(Context c, String tag, ParameterValues p, long id) {
        }

        @Override
        public ErrorContents onRequestErrorDialogContents(Context c, String tag, int errorCode, long id) {
            return new ErrorContents.Builder("condition error " + errorCode).build();
        }

        @Override
        public void getParameterLabel(Context c, String tag, ParameterValues p, long id, ResultCallback<String> callback) {
            callback.onResult(tag);
        }

        @Override
        public void validateParameters(Context c, String tag, ParameterValues p, long id,
                ResultCallback<ConditionEffect> callback) {
            switch (p.getString("contacts", "")) {
                case "gone":
                    callback.onResult(new ConditionEffect.ConditionEffectAlternate());
                    break;
                case "unknown":
                    callback.onResult(new ConditionEffect.Error(NOT_FOUND));
                    break;
                default:
                    callback.onResult(new ConditionEffect.ConditionEffectDefault());
            }
        }

        @Override
        public void isSatisfied(Context c, String tag, ParameterValues p, long id,
                ResultCallback<ConditionSatisfaction> callback) {
            callback.onResult(p.getBoolean("toggle_value", false)
                    ? ConditionSatisfaction.SATISFIED : ConditionSatisfaction.NOT_SATISFIED);
        }
    };

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        RoutineSdkImpl.getInstance().setHandler(conditionHandler, actionHandler);
    }

    private Bundle call(CallMethod method, CallType callType, String key, Object value, int resultInt) {
        ParameterValues parameterValues = ParameterValues.newInstance();
        if (value instanceof Boolean) {
            parameterValues.putBoolean(key, (Boolean) value);
        } else if (value != null) {
            parameterValues.putString(key, (String) value);
        }
        Bundle request = new Bundle();
        request.putString(ExtraKey.CALL_TYPE.getKey(), callType.getValue());
        request.putString(ExtraKey.TAG.getKey(), "test_tag");
        request.putString(ExtraKey.PARAMETER_VALUES.getKey(), parameterValues.toJsonString());
        request.putInt(ExtraKey.RESULT_INT.getKey(), resultInt);
        return callMethod(method.getValue(), request);
    }

    private Bundle callMethod(String method, Bundle request) {
        Uri uri = Uri.parse("content://" + context.getPackageName() + ".provider.routines.v3");
        try (ContentProviderClient client = context.getContentResolver().acquireUnstableContentProviderClient(uri)) {
            return client.call(method, null, request);
        } catch (RemoteException e) {
            throw new AssertionError(e);
        }
    }

    private static int state(Bundle result) {
        return StateCodeUtil.INSTANCE.encodeState(result.getInt(ExtraKey.RESULT_TYPE.getKey()),
                result.getInt(ExtraKey.RESULT_INT.getKey()));
    }

    @Test
    public void actionResultsBecomeTheStatesTheEngineReadsAndErrorCodesComeBackToTheHandler() {
        Bundle success = call(CallMethod.PERFORM_ACTION, CallType.CALL_TYPE_ACTION, "battery_low", false, 0);
        assertEquals(ActionResult.ActionResultCode.SUCCESS.getValue(), state(success));
        assertEquals("test_tag", ParameterValues.fromJsonString(success.getString(ExtraKey.OUTPUT_PARAMS.getKey()))
                .getString("done", ""));

        Bundle failed = call(CallMethod.PERFORM_ACTION, CallType.CALL_TYPE_ACTION, "battery_low", true, 0);
        int failedState = state(failed);
        assertTrue(StateCodeUtil.INSTANCE.isKnownType(failedState));
        // The engine sends the id part of the stored state with its error dialog request.
        Bundle dialog = call(CallMethod.GET_ERROR_DIALOG_CONTENTS, CallType.CALL_TYPE_ACTION, null, null,
                StateCodeUtil.INSTANCE.extractId(failedState));
        Bundle contents = dialog.getBundle(ExtraKey.ERROR_DIALOG_CONTENTS.getKey());
        assertEquals("error " + LOW_BATTERY, contents.getString(ExtraKey.ERROR_DIALOG_MESSAGE.getKey()));
        assertEquals("test_tag", contents.getString(ExtraKey.ERROR_DIALOG_TITLE.getKey()));

        // Recovery sends the previous values; the handler undoes with them.
        Bundle recovered = call(CallMethod.RECOVER_ACTION, CallType.CALL_TYPE_ACTION, "level", "7", 0);
        assertEquals(ActionResult.ActionResultCode.SUCCESS.getValue(), state(recovered));
        assertEquals("7", reversed.get(0));

        // Defaults of an action that leaves validation and support to the SDK.
        assertEquals(ValidationResult.ValidationStatus.VALID.getValue(),
                state(call(CallMethod.IS_VALID, CallType.CALL_TYPE_ACTION, null, null, 0)));
        assertEquals(SupportStatus.SUPPORTED.getValue(), call(CallMethod.IS_SUPPORT, CallType.CALL_TYPE_ACTION, null, null, 0)
                .getInt(ExtraKey.RESULT_INT.getKey()));
    }

    @Test
    public void conditionEffectsBecomeTheStatesTheEngineChecks() {
        int valid = state(call(CallMethod.IS_VALID, CallType.CALL_TYPE_CONDITION, "contacts", "saved", 0));
        assertEquals(1, valid);

        // Still checked for satisfaction, but not valid as set up.
        int alternate = state(call(CallMethod.IS_VALID, CallType.CALL_TYPE_CONDITION, "contacts", "gone", 0));
        assertFalse(ConditionStateChecker.INSTANCE.isNonPeriodState(alternate));
        assertTrue(alternate != 0 && alternate != 1);

        int error = state(call(CallMethod.IS_VALID, CallType.CALL_TYPE_CONDITION, "contacts", "unknown", 0));
        assertTrue(ConditionStateChecker.INSTANCE.isNonPeriodState(error));
        Bundle dialog = call(CallMethod.GET_ERROR_DIALOG_CONTENTS, CallType.CALL_TYPE_CONDITION, null, null,
                StateCodeUtil.INSTANCE.extractId(error));
        assertEquals("condition error " + NOT_FOUND, dialog.getBundle(ExtraKey.ERROR_DIALOG_CONTENTS.getKey())
                .getString(ExtraKey.ERROR_DIALOG_MESSAGE.getKey()));

        assertEquals(ConditionSatisfaction.SATISFIED.getValue(),
                call(CallMethod.IS_SATISFIED, CallType.CALL_TYPE_CONDITION, "toggle_value", true, 0)
                        .getInt(ExtraKey.RESULT_INT.getKey()));
        assertEquals(ConditionSatisfaction.NOT_SATISFIED.getValue(),
                call(CallMethod.IS_SATISFIED, CallType.CALL_TYPE_CONDITION, "toggle_value", false, 0)
                        .getInt(ExtraKey.RESULT_INT.getKey()));
        assertEquals(SupportStatus.NOT_SUPPORTED.getValue(),
                call(CallMethod.IS_SUPPORT, CallType.CALL_TYPE_CONDITION, null, null, 0).getInt(ExtraKey.RESULT_INT.getKey(), 1));
    }

    @Test
    public void callsThatNoHandlerTakesGetNoAnswer() {
        Bundle request = new Bundle();
        request.putString(ExtraKey.CALL_TYPE.getKey(), CallType.CALL_TYPE_ACTION.getValue());
        assertNull(callMethod("deleteAllRoutines", request));
        assertNull(callMethod(CallMethod.IS_SATISFIED.getValue(), request));
        request.putString(ExtraKey.CALL_TYPE.getKey(), "plugin");
        assertNull(callMethod(CallMethod.IS_VALID.getValue(), request));

        RoutineSdkImpl.getInstance().setHandler(conditionHandler, null);
        assertNull(call(CallMethod.PERFORM_ACTION, CallType.CALL_TYPE_ACTION, null, null, 0));
    }

    @Test
    public void conditionChangeIsNotifiedOnTheUriTheEngineWatches() {
        List<Uri> changed = new ArrayList<>();
        Uri watched = Uri.parse("content://" + context.getPackageName() + ".provider.routines.v3/message_received");
        context.getContentResolver().registerContentObserver(watched, false, new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                changed.add(uri);
            }
        });

        RoutineSdkImpl.getInstance().getSdkHandler().notifyConditionStateChangeByBuiltin(context, "message_received");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, changed.size());
        assertEquals(watched, changed.get(0));
    }
}
