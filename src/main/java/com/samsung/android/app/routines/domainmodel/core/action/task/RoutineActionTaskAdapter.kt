/*
 * Connects routine actions to an external task provider reached through a content provider call.
 * Each operation builds a Bundle with the action's tag and, where needed, its parameter and
 * negative flag, sends it through callProvider under a method name, and reads a string such as
 * "return" or "label_params" from the reply. The public methods wrap their work in RxJava Single
 * or Completable with fromCallable, so nothing runs until subscription. Execution and recovery go
 * through RecoveryParameterResolver, which is handed execute, recover and
 * getProviderCurrentActionParam as callbacks, and both paths end in callOnAct. Errors caught
 * inside callProvider are logged and become null, so callers fall back to defaults.
 */
package com.samsung.android.app.routines.domainmodel.core.action.task

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.samsung.android.app.routines.baseutils.diagmon.DiagMonLogger
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.common.R
import com.samsung.android.app.routines.provider.cache.ConditionCache
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.app.routines.exclusion.MigrationWarningUtils
import com.samsung.android.app.routines.summary.AffectedRunningRoutineChecker
import com.samsung.android.app.routines.summary.RoutineItemAttributeUtils
import com.samsung.android.app.routines.command.isCommandUri
import com.samsung.android.app.routines.preload.PreloadFactoryHolder
import com.samsung.android.app.routines.task.PackageUtils
import com.samsung.android.app.routines.datamodel.data.RoutineAction
import com.samsung.android.app.routines.domainmodel.core.configui.RoutineV2ConfigUiLauncher
import com.samsung.android.app.routines.domainmodel.core.configui.TaskProviderUtils
import com.samsung.android.app.routines.domainmodel.core.provider.model.ErrorDialogContents
import com.samsung.android.app.routines.domainmodel.core.provider.model.ExecutionResult
import com.samsung.android.app.routines.domainmodel.support.preference.Pref
import com.samsung.android.app.routines.resources.state.DebugFlags
import io.reactivex.Completable
import io.reactivex.Single
import org.json.JSONException
import org.json.JSONObject

class RoutineActionTaskAdapter : ActionTaskAdapter {

    /**
     * The message is the same general error string whatever the action is, and it is read only
     * when the Single is subscribed.
     */
    override fun getErrorDialogContents(context: Context, action: RoutineAction): Single<ErrorDialogContents> {
        return Single.fromCallable {
            val errorMessage = context.getString(R.string.action_invalid_message_general_error)
            ErrorDialogContents(errorMessage)
        }
    }

    /**
     * Asks the provider "isValid" and emits the parsed "return" value, or 0 when the instance is
     * null or there is no reply. If the value differs from the instance's index, it is persisted.
     * For example, with index 1 and a reply of "2", updateActionState stores 2 and the Single
     * emits 2. A non-numeric "return" throws inside the callable, so the Single fails.
     */
    override fun getValidState(context: Context, action: RoutineAction): Single<Int> {
        return Single.fromCallable {
            val instance = action.instance
            if (instance == null) {
                RoutineLog.error(TAG, "getValidState: action instance is null. action=$action")
                0
            } else {
                val bundle = Bundle().apply {
                    putString("tag", action.tag)
                    putString("param", instance.param)
                    // Position 1 marks the negative side of the action; this same test is used
                    // throughout the class.
                    putBoolean("is_negative", instance.position == 1)
                }
                val result = callProvider(context, action, "isValid", bundle)
                var validState = 0
                result?.getString("return")?.let { str ->
                    validState = str.toInt()
                    // The DAO is written only on a change, so repeated checks with the same answer
                    // cause no writes.
                    if (validState != instance.index) {
                        DaoProvider.getActionDao().updateActionState(context, instance.id, validState)
                    }
                }
                validState
            }
        }
    }

    /**
     * Only the tag is sent, because support does not depend on the instance's parameter.
     */
    override fun isSupported(context: Context, action: RoutineAction): Single<Int> {
        return Single.fromCallable {
            val bundle = Bundle().apply {
                putString("tag", action.tag)
            }
            val result = callProvider(context, action, "isSupport", bundle)

            // A null result means no answer (no component, no provider or a failed call), which
            // counts as supported (1), as does a bundle without "return".
            result?.getString("return")?.toInt() ?: 1
        }
    }

    /**
     * The resolver receives execute as the callback that performs the provider call, and the
     * callable emits whatever ExecutionResult the resolver returns.
     */
    override fun executeAction(context: Context, action: RoutineAction): Single<ExecutionResult> {
        return Single.fromCallable {
            RoutineLog.info(TAG, "executeAction - actionId=${action.tagWithInstanceId}")
            val result = RecoveryParameterResolver.executeAndUpdateTimestamp(context, action) { innerContext, innerAction ->
                execute(innerContext, innerAction)
            }
            result
        }
    }

    /**
     * The resolver is given getProviderCurrentActionParam as its way to read the provider's
     * current value for this action.
     */
    override fun reserveParameter(context: Context, action: RoutineAction): Completable {
        return Completable.fromCallable {
            RecoveryParameterResolver.reserveActionParameter(context, action) { innerContext, innerAction ->
                getProviderCurrentActionParam(innerContext, innerAction)
            }
        }
    }

    /**
     * Two callbacks are supplied: recover performs the undo call, and
     * getProviderCurrentActionParam reads the current value.
     */
    override fun recoverAction(context: Context, action: RoutineAction): Single<ExecutionResult> {
        return Single.fromCallable {
            RoutineLog.info(TAG, "recoverAction - actionId=${action.tagWithInstanceId}")
            RecoveryParameterResolver.recoverAction(
                context,
                action,
                { innerContext, innerAction, isNegative -> recover(innerContext, innerAction, isNegative) },
                { innerContext, innerAction -> getProviderCurrentActionParam(innerContext, innerAction) }
            )
        }
    }

    /**
     * A preload store registered for the tag takes priority over the provider. Otherwise
     * "getLabelParam" is called and "label_params" is read. An empty string is emitted when the
     * instance is null, the label is null, or no reply comes.
     */
    override fun getLabelByParameterValues(context: Context, action: RoutineAction): Single<String> {
        return Single.fromCallable {
            val instance = action.instance
            if (instance == null) {
                RoutineLog.error(TAG, "getLabelByParameterValues - action instance is null. action=$action")
                ""
            } else {
                val preloadStore = PreloadFactoryHolder.getFactory().getStore(action.tag)
                if (preloadStore != null) {
                    preloadStore.getLabelParams(context, action.tag, instance.param, instance.position == 1) ?: ""
                } else {
                    val request = Bundle().apply {
                        putString("tag", action.tag)
                        putBoolean("is_negative", instance.position == 1)
                        putString("param", instance.param)
                    }
                    val result = callProvider(context, action, "getLabelParam", request)
                    result?.getString("label_params") ?: ""
                }
            }
        }
    }

    /**
     * Launching happens directly on the caller's thread, unlike the other members, which are
     * deferred through Rx.
     */
    override fun startConfigActivity(activity: Activity, action: RoutineAction, requestCode: Int, isEdit: Boolean) {
        RoutineV2ConfigUiLauncher.launch(activity, action, requestCode, isEdit)
    }

    private fun callProvider(context: Context, action: RoutineAction, callFunc: String, bundle: Bundle?): Bundle? {
        val packageName = action.packageName
        val componentName = action.componentName
        return if (componentName != null) {
            val uri = Uri.parse("content://" + TaskProviderUtils.getSdkV2ProviderAuthority(context, packageName, componentName))
            try {
                // use closes the unstable client after the call, even if call throws.
                context.getContentResolver().acquireUnstableContentProviderClient(uri)?.use { client ->
                    client.call(callFunc, null, bundle)
                }
            } catch (e: PackageManager.NameNotFoundException) {
                RoutineLog.errorWithThrowable(TAG, "callProvider - NameNotFoundException($callFunc)", e)
                null
            } catch (e: NumberFormatException) {
                RoutineLog.errorWithThrowable(TAG, "callProvider - NumberFormatException($callFunc)", e)
                null
            } catch (e: Exception) {
                RoutineLog.errorWithThrowable(TAG, "callProvider - Exception($callFunc)", e)
                null
            }
        } else {
            // A missing component is also reported as a custom diagnostic event, not only logged.
            RoutineLog.error(TAG, "callProvider: componentName is null. action=$action")
            DiagMonLogger.reportCustomEvent(
                context,
                Throwable("InvalidMetaInformation"),
                "componentName is null. action=$action"
            )
            null
        }
    }

    /**
     * The migration warning is shown before every act or recovery call. Command-URI tags use
     * "onCommandAct" and all others use "onAct". A missing reply or a null instance yields
     * RESULT_UNKNOWN; otherwise the reply is mapped through ResultCodeConverter.
     */
    private fun callOnAct(context: Context, action: RoutineAction, bundle: Bundle): ExecutionResult {
        MigrationWarningUtils.guideMigrationWarning(context, action)
        val result = callProvider(
            context,
            action,
            if (action.tag.isCommandUri()) "onCommandAct" else "onAct",
            bundle
        )
        return result?.getString("return")?.let { str ->
            val firstIntValue = str.toInt()
            val instance = action.instance
            if (instance == null) {
                RoutineLog.error(TAG, "callOnAct: action instance is null. action=$action")
                ExecutionResult(ExecutionResult.ResultCode.RESULT_UNKNOWN)
            } else {
                // For example, with index 0, a reply of "1" and is_recovery false, state 1 is
                // stored. Command responses are saved only when the value changed.
                if (firstIntValue != instance.index) {
                    // Recovery calls skip the state write, so restoring a previous parameter does
                    // not overwrite the recorded state.
                    if (!bundle.getBoolean("is_recovery")) {
                        DaoProvider.getActionDao().updateActionState(context, instance.id, firstIntValue)
                    }

                    if (action.tag.isCommandUri()) {
                        // Each preference key holds one JSON object that maps instance ids to
                        // text, so responses from several instances coexist.
                        saveResponseToPrefs(
                            context,
                            "act_response_message",
                            instance.id.toString(),
                            result.getString("response_message")
                        )

                        saveResponseToPrefs(
                            context,
                            "act_response_raw_text",
                            instance.id.toString(),
                            result.getString("response_text")
                        )
                    }
                }
                // The result code is returned whether or not the state changed.
                ExecutionResult(ResultCodeConverter.fromLegacyResultCode(firstIntValue))
            }
        } ?: ExecutionResult(ExecutionResult.ResultCode.RESULT_UNKNOWN)
    }

    /**
     * The parameter comes from the instance, or from correctParam when the instance or its param
     * is null. is_negative is false when there is no instance. "all_param" is added only when the
     * attributes contain "get_all_params".
     */
    private fun execute(context: Context, action: RoutineAction): ExecutionResult {
        val bundle = Bundle().apply {
            putString("tag", action.tag)
            action.instance?.param?.let { putString("param", it) } ?: putString("param", action.correctParam)
            putBoolean("is_negative", action.instance?.position == 1)
            putBoolean("is_recovery", false)
            if (action.attributes?.contains("get_all_params") == true) {
                putStringArrayList("all_param", ArrayList(TaskProviderUtils.getEnabledActionParams(context, action)))
            }
        }
        return callOnAct(context, action, bundle)
    }

    /**
     * Only the tag is sent; the reply's "return" string is the provider's current parameter, or
     * null.
     */
    private fun queryCurrentParam(context: Context, action: RoutineAction): String? {
        val request = Bundle().apply {
            putString("tag", action.tag)
        }
        return callProvider(context, action, "getCurrentParam", request)
            ?.getString("return")
    }

    /**
     * In debug builds, a cache entry keyed by tag and component is returned before the provider is
     * asked. Outside that, the tag, component and package must all be non-empty, or null is
     * returned.
     */
    private fun getProviderCurrentActionParam(context: Context, action: RoutineAction): String? {
        RoutineLog.info(TAG, "getProviderCurrentActionParam: actionId=${action.tagWithInstanceId}, componentName=${action.componentName}")
        if (DebugFlags.DEBUG) {
            // A cached value, when present, takes precedence over asking the provider
            ConditionCache.findCacheTag(action.tag, PackageUtils.makeComponent(action.packageName, action.componentName))?.let {
                return it
            }
        }

        if (action.tag.isNotEmpty() && !action.componentName.isNullOrEmpty() && action.packageName.isNotEmpty()) {
            return queryCurrentParam(context, action)
        }
        return null
    }

    /**
     * Returns RESULT_UNKNOWN without calling the provider when the instance is null, when the
     * routine is missing or has isExtraEnabled (checked only for tags that are not
     * forced-reversible), or when an affected routine is running.
     */
    private fun recover(context: Context, action: RoutineAction, isNegative: Boolean): ExecutionResult {
        val instance = action.instance
        if (instance == null) {
            RoutineLog.error(TAG, "recover: action instance is null. action=$action")
            return ExecutionResult(ExecutionResult.ResultCode.RESULT_UNKNOWN)
        } else {
            // Forced-reversible tags skip the routine lookup entirely, so they are recovered even
            // if the routine row is gone.
            if (!RoutineItemAttributeUtils.isForcedReversibleTag(action.attributes)) {
                val routine = DaoProvider.getRoutineDao().getRoutineByRowId(context, instance.routineId) ?: run {
                    RoutineLog.info(TAG, "recover - no routine found , id(${instance.routineId})")
                    return ExecutionResult(ExecutionResult.ResultCode.RESULT_UNKNOWN)
                }

                if (routine.isExtraEnabled) {
                    RoutineLog.info(TAG, "recover - skipped by no recovery for actionId=${action.tagWithInstanceId}, componentName=${action.componentName}")
                    return ExecutionResult(ExecutionResult.ResultCode.RESULT_UNKNOWN)
                }
            }

            // This check applies to every tag, including forced-reversible ones.
            if (AffectedRunningRoutineChecker.isExistAffectedRunningRoutine(context, action)) {
                RoutineLog.info(TAG, "recover - skipped by running routine for actionId=${action.tagWithInstanceId}, componentName=${action.componentName}")
                return ExecutionResult(ExecutionResult.ResultCode.RESULT_UNKNOWN)
            }

            return callOnAct(context, action, Bundle().apply {
                putString("tag", action.tag)
                // prevParam is the value to restore, and is_recovery true stops callOnAct from
                // writing the state.
                putString("param", instance.prevParam)
                putBoolean("is_negative", isNegative)
                putBoolean("is_recovery", true)
                if (action.attributes?.contains("get_all_params") == true) {
                    putStringArrayList("all_param", ArrayList(TaskProviderUtils.getEnabledActionParams(context, action)))
                }
            })
        }
    }

    /**
     * A null or empty stored string starts a new object. A null or empty value removes the key
     * instead of storing it. Malformed stored JSON throws JSONException, which is printed, and
     * nothing is written.
     */
    private fun saveResponseToPrefs(context: Context, prefKey: String, key: String, value: String?) {
        val data: String = Pref.getSharedPrefsData(context, prefKey) ?: ""
        try {
            val json = if (TextUtils.isEmpty(data)) JSONObject() else JSONObject(data)
            if (TextUtils.isEmpty(value)) {
                json.remove(key)
            } else {
                json.put(key, value)
            }
            Pref.putSharedPrefsData(context, prefKey, json.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Used as the log tag for every RoutineLog call in this class.
         */
        private const val TAG = "TASKD/RoutineV2ActionTaskAdapter"
    }
}
