package com.samsung.android.sdk.routines.v3.internal;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.samsung.android.sdk.routines.v3.data.ActionResult;
import com.samsung.android.sdk.routines.v3.data.ConditionEffect;
import com.samsung.android.sdk.routines.v3.data.ConditionSatisfaction;
import com.samsung.android.sdk.routines.v3.data.ErrorContents;
import com.samsung.android.sdk.routines.v3.data.ParameterValues;
import com.samsung.android.sdk.routines.v3.data.SupportStatus;
import com.samsung.android.sdk.routines.v3.data.ValidationResult;
import com.samsung.android.sdk.routines.v3.interfaces.ActionHandler;
import com.samsung.android.sdk.routines.v3.interfaces.ConditionHandler;
import com.samsung.android.sdk.routines.v3.interfaces.ResultCallback;
import com.samsung.android.sdk.routines.v3.interfaces.SdkHandler;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Runs the host's provider calls on the handlers registered in {@link RoutineSdkImpl}.
 *
 * <p>A result is a state made of a perform type ({@link ExtraKey#RESULT_TYPE}) and a value
 * ({@link ExtraKey#RESULT_INT}), which the host joins into the instance's state: type 0 carries
 * a plain result code; {@link #RESULT_TYPE_ERROR} carries a handler's own error code (an
 * event-type state: the item is in error and a condition is not checked);
 * {@link #RESULT_TYPE_ALTERNATE} marks a condition that works in another way than set up (a
 * period-type state: it is still checked).
 */
final class SdkHandlerImpl implements SdkHandler {

    private static final String TAG = "SdkHandlerImpl";

    /** The suffix that makes an app's package into its routines provider authority. */
    static final String AUTHORITY_SUFFIX = ".provider.routines.v3";

    static final int RESULT_TYPE_DEFAULT = 0;
    static final int RESULT_TYPE_ERROR = 0x10;
    static final int RESULT_TYPE_ALTERNATE = 0x20;
    /** The value that goes with {@link #RESULT_TYPE_ALTERNATE}. */
    static final int ALTERNATE_EFFECT = 1;

    /** How long a call waits for a handler that answers through a callback. */
    private static final long CALLBACK_TIMEOUT_MS = 5000;

    @Nullable
    @Override
    public Bundle handleCall(Context context, String method, @Nullable Bundle extras) {
        Bundle args = extras != null ? extras : new Bundle();
        CallMethod callMethod = CallMethod.fromValue(method);
        CallType callType = CallType.fromValue(args.getString(ExtraKey.CALL_TYPE.getKey()));
        if (callMethod == null) {
            RoutineLog.logError(TAG, "handleCall - not supported method: " + method);
            return null;
        }

        String tag = args.getString(ExtraKey.TAG.getKey(), "");
        ParameterValues parameterValues =
                ParameterValues.fromJsonString(args.getString(ExtraKey.PARAMETER_VALUES.getKey()));
        long instanceId = args.getLong(ExtraKey.INSTANCE_ID.getKey());
        RoutineLog.logInfo(TAG, "handleCall - " + callType + " " + method + ", tag(" + tag + ")");

        switch (callType) {
            case CALL_TYPE_ACTION: {
                ActionHandler handler = RoutineSdkImpl.getSingletonInstance().getActionHandler();
                if (handler == null) {
                    RoutineLog.logError(TAG, "handleCall - no action handler for " + tag);
                    return null;
                }
                return callAction(handler, context, callMethod, tag, parameterValues, instanceId, args);
            }
            case CALL_TYPE_CONDITION: {
                ConditionHandler handler = RoutineSdkImpl.getSingletonInstance().getConditionHandler();
                if (handler == null) {
                    RoutineLog.logError(TAG, "handleCall - no condition handler for " + tag);
                    return null;
                }
                return callCondition(handler, context, callMethod, tag, parameterValues, instanceId, args);
            }
            default:
                return null;
        }
    }

    @Nullable
    private Bundle callAction(ActionHandler handler, Context context, CallMethod method, String tag,
            ParameterValues parameterValues, long instanceId, Bundle args) {
        Bundle result = new Bundle();
        switch (method) {
            case IS_SUPPORT:
                putSupportStatus(result, handler.getSupportStatus(context, tag));
                return result;
            case GET_ERROR_DIALOG_CONTENTS:
                putErrorContents(result, handler.onRequestErrorDialogContents(context, tag,
                        args.getInt(ExtraKey.RESULT_INT.getKey()), instanceId));
                return result;
            case GET_CONFIG_TEMPLATE_CONTENTS:
                result.putBundle(ExtraKey.CONFIG_TEMPLATE.getKey(),
                        handler.onRequestTemplateContents(context, tag).toBundle());
                return result;
            case GET_LABEL_PARAM: {
                Waiter<String> label = new Waiter<>();
                handler.getParameterLabel(context, tag, parameterValues, instanceId, label);
                result.putString(ExtraKey.CONFIG_LABEL_PARAMS.getKey(), label.await(method));
                return result;
            }
            case IS_VALID: {
                Waiter<ValidationResult> validation = new Waiter<>();
                handler.validateParameters(context, tag, parameterValues, instanceId, validation);
                ValidationResult answer = validation.await(method);
                if (answer instanceof ValidationResult.ValidationResultVariant) {
                    putState(result, RESULT_TYPE_DEFAULT,
                            ((ValidationResult.ValidationResultVariant) answer).getStatus().getValue());
                }
                return result;
            }
            case GET_CURRENT_PARAM: {
                Waiter<ParameterValues> current = new Waiter<>();
                handler.getCurrentParameterValues(context, tag, parameterValues, instanceId, current);
                ParameterValues answer = current.await(method);
                if (answer != null) {
                    result.putString(ExtraKey.PARAMETER_VALUES.getKey(), answer.toJsonString());
                }
                return result;
            }
            case PERFORM_ACTION: {
                Waiter<ActionResult> performed = new Waiter<>();
                handler.onPerformAction(context, tag, parameterValues, instanceId, performed::onResult);
                putActionResult(result, performed.await(method));
                return result;
            }
            case RECOVER_ACTION:
                handler.onPerformReverseAction(context, tag, parameterValues, instanceId);
                putState(result, RESULT_TYPE_DEFAULT, ActionResult.ActionResultCode.SUCCESS.getValue());
                return result;
            default:
                RoutineLog.logError(TAG, "callAction - not an action method: " + method);
                return null;
        }
    }

    @Nullable
    private Bundle callCondition(ConditionHandler handler, Context context, CallMethod method, String tag,
            ParameterValues parameterValues, long instanceId, Bundle args) {
        Bundle result = new Bundle();
        switch (method) {
            case IS_SUPPORT:
                putSupportStatus(result, handler.getSupportStatus(context, tag));
                return result;
            case GET_ERROR_DIALOG_CONTENTS:
                putErrorContents(result, handler.onRequestErrorDialogContents(context, tag,
                        args.getInt(ExtraKey.RESULT_INT.getKey()), instanceId));
                return result;
            case GET_CONFIG_TEMPLATE_CONTENTS:
                result.putBundle(ExtraKey.CONFIG_TEMPLATE.getKey(),
                        handler.onRequestTemplateContents(context, tag).toBundle());
                return result;
            case GET_LABEL_PARAM: {
                Waiter<String> label = new Waiter<>();
                handler.getParameterLabel(context, tag, parameterValues, instanceId, label);
                result.putString(ExtraKey.CONFIG_LABEL_PARAMS.getKey(), label.await(method));
                return result;
            }
            case IS_VALID: {
                Waiter<ConditionEffect> validation = new Waiter<>();
                handler.validateParameters(context, tag, parameterValues, instanceId, validation);
                putConditionEffect(result, validation.await(method));
                return result;
            }
            case IS_SATISFIED: {
                Waiter<ConditionSatisfaction> satisfaction = new Waiter<>();
                handler.isSatisfied(context, tag, parameterValues, instanceId, satisfaction);
                ConditionSatisfaction answer = satisfaction.await(method);
                if (answer != null) {
                    result.putInt(ExtraKey.RESULT_INT.getKey(), answer.getValue());
                }
                return result;
            }
            case ON_ENABLED:
                handler.onEnabled(context, tag, parameterValues, instanceId);
                return result;
            case ON_DISABLED:
                handler.onDisabled(context, tag, parameterValues, instanceId);
                return result;
            default:
                RoutineLog.logError(TAG, "callCondition - not a condition method: " + method);
                return null;
        }
    }

    private static void putState(Bundle result, int resultType, int value) {
        result.putInt(ExtraKey.RESULT_TYPE.getKey(), resultType);
        result.putInt(ExtraKey.RESULT_INT.getKey(), value);
    }

    private static void putSupportStatus(Bundle result, @Nullable SupportStatus supportStatus) {
        if (supportStatus != null) {
            result.putInt(ExtraKey.RESULT_INT.getKey(), supportStatus.getValue());
        }
    }

    private static void putErrorContents(Bundle result, @Nullable ErrorContents errorContents) {
        if (errorContents == null) {
            return;
        }
        Bundle contents = new Bundle();
        contents.putString(ExtraKey.ERROR_DIALOG_MESSAGE.getKey(), errorContents.getMessage());
        contents.putString(ExtraKey.ERROR_DIALOG_TITLE.getKey(), errorContents.getTitle());
        result.putBundle(ExtraKey.ERROR_DIALOG_CONTENTS.getKey(), contents);
    }

    private static void putActionResult(Bundle result, @Nullable ActionResult actionResult) {
        if (actionResult instanceof ActionResult.ActionResultVariant) {
            ActionResult.ActionResultVariant variant = (ActionResult.ActionResultVariant) actionResult;
            putState(result, RESULT_TYPE_DEFAULT, variant.getCode().getValue());
            if (variant.getOutputParameterValues() != null) {
                result.putString(ExtraKey.OUTPUT_PARAMS.getKey(),
                        variant.getOutputParameterValues().toJsonString());
            }
        } else if (actionResult instanceof ActionResult.Error) {
            putState(result, RESULT_TYPE_ERROR, ((ActionResult.Error) actionResult).getErrorCode());
        }
    }

    private static void putConditionEffect(Bundle result, @Nullable ConditionEffect effect) {
        if (effect instanceof ConditionEffect.ConditionEffectDefault) {
            putState(result, RESULT_TYPE_DEFAULT, ValidationResult.ValidationStatus.VALID.getValue());
        } else if (effect instanceof ConditionEffect.ConditionEffectAlternate) {
            putState(result, RESULT_TYPE_ALTERNATE, ALTERNATE_EFFECT);
        } else if (effect instanceof ConditionEffect.Error) {
            putState(result, RESULT_TYPE_ERROR, ((ConditionEffect.Error) effect).getErrorCode());
        }
    }

    @Override
    public void notifyConditionStateChangeByBuiltin(Context context, String tag) {
        Uri uri = Uri.parse("content://" + context.getPackageName() + AUTHORITY_SUFFIX + "/" + tag);
        RoutineLog.logInfo(TAG, "notifyConditionStateChange - " + uri);
        context.getContentResolver().notifyChange(uri, null);
    }

    /**
     * Keeps the first answer of a handler and lets the call wait for it.
     */
    private static final class Waiter<T> implements ResultCallback<T> {
        private final CountDownLatch latch = new CountDownLatch(1);
        private volatile T answer = null;

        @Override
        public void onResult(T result) {
            if (latch.getCount() > 0) {
                answer = result;
                latch.countDown();
            }
        }

        /**
         * @return the answer, or null when none came within {@link #CALLBACK_TIMEOUT_MS}
         */
        @Nullable
        T await(CallMethod method) {
            try {
                if (!latch.await(CALLBACK_TIMEOUT_MS, TimeUnit.MILLISECONDS)) {
                    RoutineLog.logError(TAG, "await - no answer to " + method);
                }
            } catch (InterruptedException e) {
                RoutineLog.logErrorWithThrowable(TAG, "await - interrupted: " + method, e);
                Thread.currentThread().interrupt();
            }
            return answer;
        }
    }
}
