/*
 * Implements ActionProvider by logging each request with the action's tag and instance id, asking
 * ActionTaskAdapterFactory for an adapter and passing the same arguments on to it. The adapter is
 * chosen per call from the action's componentType, so the dispatcher itself holds no state between
 * calls. Several provider methods map to adapter methods with other names: getLabel,
 * startConfiguration, executeAsync and isValid. clearRecoveryInfo is the only method that creates
 * no adapter.
 */
package com.samsung.android.app.routines.domainmodel.core.action.task

import android.app.Activity
import android.content.Context
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.datamodel.data.ActionInstance
import com.samsung.android.app.routines.datamodel.data.RoutineAction
import com.samsung.android.app.routines.domainmodel.core.provider.model.ActionProvider
import com.samsung.android.app.routines.domainmodel.core.provider.model.ErrorDialogContents
import com.samsung.android.app.routines.domainmodel.core.provider.model.ExecutionResult
import io.reactivex.Completable
import io.reactivex.Single

/**
 * type이 없거나 알 수 없는 type인 경우 RoutineAction 을 매개변수로 사용하는 legacy task 함수를 실행시키고
 * 특정 type 인경우 실행시킬 Executor 를 선택하는
 */
object ActionTaskDispatcherImpl : ActionProvider {
    /**
     * Maps to the adapter's reserveParameter. Each log message here names the adapter method being
     * called.
     */
    override fun reserveParameter(context: Context, action: RoutineAction): Completable {
        RoutineLog.info(TAG, "reserveParameter: actionId=${action.tagWithInstanceId}")
        // The factory's own log line follows this one, so each request produces two entries.
        return ActionTaskAdapterFactory.createAdapter(action)
            .reserveParameter(context, action)
    }

    override fun isSupported(context: Context, action: RoutineAction): Single<Int> {
        RoutineLog.info(TAG, "isSupport: actionId=${action.tagWithInstanceId}")
        return ActionTaskAdapterFactory.createAdapter(action)
            .isSupported(context, action)
    }

    override fun getErrorDialogContents(
        context: Context,
        action: RoutineAction
    ): Single<ErrorDialogContents> {
        RoutineLog.info(TAG, "getErrorDialogContents: actionId=${action.tagWithInstanceId}")
        return ActionTaskAdapterFactory.createAdapter(action)
            .getErrorDialogContents(context, action)
    }

    /**
     * Maps to the adapter's getLabelByParameterValues, and the label arrives as the adapter's
     * Single of String.
     */
    override fun getLabel(
        context: Context,
        action: RoutineAction
    ): Single<String> {
        RoutineLog.info(TAG, "getLabelByParameterValues: actionId=${action.tagWithInstanceId}")
        return ActionTaskAdapterFactory.createAdapter(action)
            .getLabelByParameterValues(context, action)
    }

    /**
     * withValidState becomes the adapter's isValidState argument, and requestCode is forwarded
     * unchanged.
     */
    override fun startConfiguration(
        activity: Activity,
        action: RoutineAction,
        requestCode: Int,
        withValidState: Boolean
    ) {
        RoutineLog.info(
            TAG,
            "startConfigActivity: actionId=${action.tagWithInstanceId}, requestCode=$requestCode, withValidState=$withValidState"
        )
        // The adapter call returns Unit, so this return only ends the method and gives the caller
        // no result.
        return ActionTaskAdapterFactory.createAdapter(action)
            .startConfigActivity(activity, action, requestCode, withValidState)
    }

    /**
     * Returns the adapter's Single unchanged, so subscribers receive whatever ExecutionResult or
     * error the adapter emits.
     */
    override fun recoverAction(
        context: Context,
        action: RoutineAction
    ): Single<ExecutionResult> {
        RoutineLog.info(TAG, "recoverAction: actionId=${action.tagWithInstanceId}")
        return ActionTaskAdapterFactory.createAdapter(action)
            .recoverAction(context, action)
    }

    /**
     * executeAsync maps to the adapter's executeAction, so the provider name and the log text
     * differ.
     */
    override fun executeAsync(
        context: Context,
        action: RoutineAction
    ): Single<ExecutionResult> {
        RoutineLog.info(TAG, "executeAction: actionId=${action.tagWithInstanceId}")
        return ActionTaskAdapterFactory.createAdapter(action)
            .executeAction(context, action)
    }

    /**
     * Recovery info is cleared through RecoveryParameterResolver for the given instance rather
     * than through an adapter. The id written to the log is the instance's extra field.
     */
    override fun clearRecoveryInfo(context: Context, actionInstance: ActionInstance) {
        RoutineLog.info(TAG, "clearRecoveryInfo: actionInstanceId=${actionInstance.extra}")
        RecoveryParameterResolver.clearRecoveryInfo(context, actionInstance)
    }

    /**
     * isValid maps to the adapter's getValidState and yields an Int state code, not a Boolean.
     */
    override fun isValid(context: Context, action: RoutineAction): Single<Int> {
        RoutineLog.info(TAG, "getValidState: actionId=${action.tagWithInstanceId}")
        return ActionTaskAdapterFactory.createAdapter(action)
            .getValidState(context, action)
    }

    private const val TAG = "TASKD/ActionTaskDispatcherImpl"
}
