/*
 * Connects routine actions to an external app's content provider. Each operation builds a request
 * bundle from the action's tag and instance data. It then calls a named method on the provider
 * whose authority comes from the action's package, and maps the reply bundle to a state code,
 * label, error dialog or execution result. Every public operation except startConfigActivity is
 * wrapped in a lazily evaluated Single or Completable, so the provider call happens only on
 * subscription, on the caller's scheduler. Provider failures become a null reply, which each
 * caller maps to its own fallback value.
 */
package com.samsung.android.app.routines.domainmodel.core.action.task

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.app.routines.datamodel.data.RoutineAction
import com.samsung.android.app.routines.domainmodel.core.configui.ErrorDialogInfoMapper
import com.samsung.android.app.routines.domainmodel.core.configui.RoutineV3ConfigUiLauncher
import com.samsung.android.app.routines.domainmodel.core.configui.TaskProviderUtils
import com.samsung.android.app.routines.domainmodel.core.state.StateCodeUtil
import com.samsung.android.app.routines.domainmodel.core.provider.model.ErrorDialogContents
import com.samsung.android.app.routines.domainmodel.core.provider.model.ExecutionResult
import com.samsung.android.sdk.routines.v3.internal.CallMethod
import com.samsung.android.sdk.routines.v3.internal.CallType
import com.samsung.android.sdk.routines.v3.internal.ExtraKey
import com.samsung.android.sdk.routines.v3.data.ValidationResult
import io.reactivex.Completable
import io.reactivex.Single

class RoutineV3ActionTaskAdapter : ActionTaskAdapter {

    override fun getValidState(context: Context, action: RoutineAction): Single<Int> {
        return Single.fromCallable {
            val bundle = buildBundle(action)
            val result = callProvider(context, CallMethod.IS_VALID, action.packageName, bundle)

            if (result != null) {
                // A missing status defaults to VALID and a missing type to 0, so a reply without
                // these keys counts as valid; both are folded by encodeState into one int that can
                // be compared with the stored instance index.
                val status = result.getInt(ExtraKey.RESULT_INT.key, ValidationResult.ValidationStatus.VALID.value)
                val performType = result.getInt(ExtraKey.RESULT_TYPE.key, 0)
                val state = StateCodeUtil.encodeState(performType, status)

                // The DAO is written only when an instance exists and the encoded state differs
                // from its stored index; the new state is returned either way.
                action.instance?.takeIf { state != it.index }?.let {
                    DaoProvider.getActionDao().updateActionState(context, it.id, state)
                }
                state
            } else {
                // An unreachable provider gives RESULT_UNKNOWN instead of an error signal.
                ExecutionResult.ResultCode.RESULT_UNKNOWN.value
            }
        }
    }

    override fun isSupported(context: Context, action: RoutineAction): Single<Int> {
        return Single.fromCallable {
            val bundle = buildBundle(action)
            val result = callProvider(context, CallMethod.IS_SUPPORT, action.packageName, bundle)
            // There are three outcomes: -1 when the provider call failed, 1 when the reply lacks
            // the key, otherwise the provider's own value.
            result?.getInt(ExtraKey.RESULT_INT.key, 1) ?: -1
        }
    }

    override fun reserveParameter(context: Context, action: RoutineAction): Completable {
        return Completable.fromCallable {
            // getCurrentParam is handed over as a callback, so the resolver can ask the provider
            // for its live parameter value.
            RecoveryParameterResolver.reserveActionParameter(context, action, this::getCurrentParam)
        }
    }

    override fun executeAction(context: Context, action: RoutineAction): Single<ExecutionResult> {
        return Single.fromCallable {
            RoutineLog.i("TASKD/RoutineV3ActionTaskAdapter", "executeAction - actionId=${action.tagWithInstanceId}")

            RecoveryParameterResolver.executeAndUpdateTimestamp(context, action) { c, a ->
                executeRoutine(c, a, CallMethod.PERFORM_ACTION)
            }
        }
    }

    override fun recoverAction(context: Context, action: RoutineAction): Single<ExecutionResult> {
        return Single.fromCallable {
            RecoveryParameterResolver.recoverAction(context, action,
                { c, a, _ ->
                    a.instance?.let { i -> i.prevParam?.let { i.setParam(it) } }
                    executeRoutine(c, a, CallMethod.RECOVER_ACTION)
                },
                this::getCurrentParam)
        }
    }

    override fun getErrorDialogContents(context: Context, action: RoutineAction):
            Single<ErrorDialogContents> {
        return Single.fromCallable {
            val bundle = buildBundle(action)
            val result = callProvider(context, CallMethod.GET_ERROR_DIALOG_CONTENTS,
                    action.packageName, bundle)
            if (result != null) {
                val errorDialogContents = result.getBundle(ExtraKey.ERROR_DIALOG_CONTENTS.key)
                // getBundle yields null when the key is absent, and an unreachable provider also
                // passes null, so createErrorInfo must handle a missing bundle.
                ErrorDialogInfoMapper.createErrorInfo(context, errorDialogContents)
            } else {
                ErrorDialogInfoMapper.createErrorInfo(context, null)
            }
        }
    }

    override fun getLabelByParameterValues(context: Context, action: RoutineAction): Single<String> {
        return Single.fromCallable {
            val bundle = buildBundle(action)
            val result = callProvider(context, CallMethod.GET_LABEL_PARAM, action.packageName, bundle)

            // An empty string is returned both when the provider is unreachable and when the reply
            // has no label.
            result?.getString(ExtraKey.CONFIG_LABEL_PARAMS.key) ?: ""
        }
    }

    override fun startConfigActivity(activity: Activity, action: RoutineAction,
                                     requestCode: Int, isValidState: Boolean) {
        // Only the toggle template fetches its config contents from the provider
        val configTemplateBundle = if ("@template/TOGGLE" == action.configActivity) {
            // The provider call runs synchronously on the calling thread, unlike the
            // Single-wrapped operations. A failed call or missing key falls back to an empty
            // Bundle.
            callProvider(activity, CallMethod.GET_CONFIG_TEMPLATE_CONTENTS,
                    action.packageName, buildBundle(action))
                    ?.getBundle(ExtraKey.CONFIG_TEMPLATE.key) ?: Bundle()
        } else {
            Bundle()
        }
        RoutineV3ConfigUiLauncher.launch(configTemplateBundle, activity, action, requestCode)
    }

    private fun getCurrentParam(context: Context, action: RoutineAction): String {
        val bundle = buildBundle(action)
        val result = callProvider(context, CallMethod.GET_CURRENT_PARAM, action.packageName, bundle)
        // An absent key gives the empty default and a null reply also gives an empty string, so
        // callers never see null.
        return result?.getString(ExtraKey.PARAMETER_VALUES.key, "") ?: ""
    }

    private fun executeRoutine(context: Context, action: RoutineAction, method: CallMethod):
            ExecutionResult {
        val actionInstance = action.instance
        // Without an instance, the provider is never contacted.
        if (actionInstance == null) {
            RoutineLog.e("TASKD/RoutineV3ActionTaskAdapter", "execute: action instance is null. $action")
            return ExecutionResult(ExecutionResult.ResultCode.RESULT_UNKNOWN)
        }

        val bundle = buildBundle(action)
        if (CallMethod.RECOVER_ACTION == method) {
            // Recovery relies on the previous param.
            bundle.remove(ExtraKey.PARAMETER_VALUES.key)
            bundle.putString(ExtraKey.PARAMETER_VALUES.key, actionInstance.prevParam)
        }
        val result = callProvider(context, method, action.packageName, bundle)

        return if (result != null) {
            val performType = result.getInt(ExtraKey.RESULT_TYPE.key, 0)
            // Without a default, an absent key reads as 0.
            val performId = result.getInt(ExtraKey.RESULT_INT.key)
            val state = StateCodeUtil.encodeState(performType, performId)

            // Only a perform persists the new state; a recovery result leaves the stored index
            // unchanged.
            if (CallMethod.PERFORM_ACTION == method && state != actionInstance.index) {
                DaoProvider.getActionDao().updateActionState(context, actionInstance.id, state)
            }

            val outputParam = result.getString(ExtraKey.OUTPUT_PARAMS.key) ?: ""
            // ResultCodeConverter turns the encoded state into the result code, while output
            // parameters default to an empty string.
            ExecutionResult(ResultCodeConverter.fromPerformActionResult(state), outputParam)
        } else {
            RoutineLog.e("TASKD/RoutineV3ActionTaskAdapter", "execute - result bundle is null!")
            ExecutionResult(ExecutionResult.ResultCode.RESULT_UNKNOWN)
        }
    }

    private fun callProvider(context: Context, method: CallMethod,
                             packageName: String, args: Bundle): Bundle? {
        // The authority is looked up per package, so each action talks to its own app's provider.
        val uri = Uri.parse("content://${TaskProviderUtils.getSdkV3ProviderAuthority(packageName)}")
        return try {
            // An unstable client keeps this process from being killed if the provider process
            // dies. use closes the client after the call. A null client, when no provider matches,
            // makes the whole expression null.
            context.contentResolver.acquireUnstableContentProviderClient(uri)?.use { client ->
                client.call(method.value, null, args)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // Every catch branch logs the method name and returns null, so callers treat an
            // exception the same as a missing provider.
            RoutineLog.e("TASKD/RoutineV3ActionTaskAdapter", "callProvider - NameNotFoundException($method), ${e.message}")
            null
        } catch (e: java.lang.IllegalArgumentException) {
            RoutineLog.e("TASKD/RoutineV3ActionTaskAdapter", "callProvider - IllegalArgumentException($method), ${e.message}")
            null
        } catch (e: Exception) {
            RoutineLog.e("TASKD/RoutineV3ActionTaskAdapter", "callProvider - Exception($method), ${e.message}")
            null
        }
    }

    private fun buildBundle(action: RoutineAction): Bundle {
        val bundle = Bundle()
        // Each request is marked as an action call and carries the tag. Instance fields are added
        // only when an instance exists.
        bundle.putString(ExtraKey.CALL_TYPE.key, CallType.CALL_TYPE_ACTION.value)
        bundle.putString(ExtraKey.TAG.key, action.tag)
        action.instance?.let {
            bundle.putString(ExtraKey.PARAMETER_VALUES.key, it.param)
            bundle.putLong(ExtraKey.INSTANCE_ID.key, it.timestamp)
            // The instance's timestamp is sent under INSTANCE_ID, and RESULT_INT carries the id
            // extracted from the stored state index.
            bundle.putInt(ExtraKey.RESULT_INT.key, StateCodeUtil.extractId(it.index))
        }
        return bundle
    }
}
