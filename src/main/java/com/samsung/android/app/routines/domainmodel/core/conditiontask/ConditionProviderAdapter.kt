/*
 * Connects routine conditions to the SDK v3 content provider of each condition's package. Each
 * operation builds an extras Bundle, usually with buildExtras, and sends it through callProvider
 * under one CallMethod. It then maps the reply Bundle to a result, or to a fixed default when
 * there is no reply. callProvider logs and swallows exceptions, so a failing provider yields that
 * default and never an error in the Single or Completable. Work runs only on subscription, except
 * in startConfigActivity.
 */
package com.samsung.android.app.routines.domainmodel.core.conditiontask

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.datamodel.data.RoutineCondition
import com.samsung.android.app.routines.domainmodel.core.configui.ErrorDialogInfoMapper
import com.samsung.android.app.routines.domainmodel.core.configui.RoutineV3ConfigUiLauncher
import com.samsung.android.app.routines.domainmodel.core.configui.TaskProviderUtils
import com.samsung.android.app.routines.domainmodel.core.provider.model.ErrorDialogContents
import com.samsung.android.app.routines.domainmodel.core.state.StateCodeUtil
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.sdk.routines.v3.data.ConditionSatisfaction
import com.samsung.android.sdk.routines.v3.internal.CallMethod
import com.samsung.android.sdk.routines.v3.internal.CallType
import com.samsung.android.sdk.routines.v3.internal.ExtraKey
import io.reactivex.Completable
import io.reactivex.Single

class ConditionProviderAdapter : ConditionTaskAdapter {
    /**
     * Returns the provider's reply, or null when no client is acquired, the provider answers null,
     * or any exception is thrown; each exception is logged with the method name.
     */
    private fun callProvider(
        context: Context,
        method: CallMethod,
        packageName: String,
        extras: Bundle,
    ): Bundle? {
        try {
            val uri = Uri.parse(
                "content://" + TaskProviderUtils.getSdkV3ProviderAuthority(packageName)
            )

            // The unstable client is acquired for each call and closed by use afterwards; a null
            // client skips the call and falls through to the null return.
            val client = context.contentResolver.acquireUnstableContentProviderClient(uri)

            client?.use {
                return it.call(method.value, null, extras)
            }
        } catch (ex: PackageManager.NameNotFoundException) {
            RoutineLog.error("TASKD/RoutineV3ConditionTaskAdapter",
                "callProvider - NameNotFoundException($method), ${ex.message}")
        } catch (ex: IllegalArgumentException) {
            RoutineLog.error("TASKD/RoutineV3ConditionTaskAdapter",
                "callProvider - IllegalArgumentException($method), ${ex.message}")
        } catch (ex: Exception) {
            RoutineLog.error("TASKD/RoutineV3ConditionTaskAdapter",
                "callProvider - Exception($method), ${ex.message}")

        }
        return null
    }

    /**
     * Sends the condition call type and tag. When the condition has an instance, it also sends
     * that instance's parameters, id and state id; without one, only the first two keys go out.
     */
    private fun buildExtras(condition: RoutineCondition): Bundle =
        Bundle().apply {
            putString(
                ExtraKey.CALL_TYPE.key,
                CallType.CALL_TYPE_CONDITION.value
            )
            putString(ExtraKey.TAG.key, condition.tag)

            condition.instance?.let {
                putString(ExtraKey.PARAMETER_VALUES.key, it.param)
                putLong(ExtraKey.INSTANCE_ID.key, it.timestamp)
                // The stored index is the value getConditionValidity built with encodeState; only
                // the part extractId yields is sent back, under the same key the provider's state
                // arrived on.
                putInt(ExtraKey.RESULT_INT.key,
                    StateCodeUtil.extractId(it.index))
            }
        }

    override fun getConditionValidity(
        context: Context,
        condition: RoutineCondition,
    ): Single<Int> =
        Single.fromCallable {
            // Stays 0 when there is no reply, and then nothing is written to the DAO.
            var stateIndex = 0
            val extras = buildExtras(condition)
            val bundle = callProvider(context, CallMethod.IS_VALID,
                condition.packageName, extras)
            bundle?.apply {
                val state = getInt(ExtraKey.RESULT_INT.key, 0)
                val stateCode = getInt(ExtraKey.RESULT_TYPE.key, 0)
                // Packs the reply's state type and state value into one index, each read as 0 when
                // missing; a condition without an instance always gets a write.
                stateIndex = StateCodeUtil.encodeState(stateCode, state)
                // Store the new state only when it differs from the known one
                if (condition.instance == null ||
                    stateIndex != condition.instance?.index) {
                    DaoProvider.getConditionDao().updateCondition(context, condition, stateIndex)
                }
            }
            return@fromCallable stateIndex
        }

    override fun isSupport(
        context: Context,
        condition: RoutineCondition,
    ): Single<Int> =
        Single.fromCallable {
            val extras = Bundle().apply {
                putString(
                    ExtraKey.CALL_TYPE.key,
                    CallType.CALL_TYPE_CONDITION.value
                )
                putString(ExtraKey.TAG.key, condition.tag)
            }
            // Sends only call type and tag. A reply without RESULT_INT counts as 1, and no reply
            // at all as -1.
            callProvider(context, CallMethod.IS_SUPPORT, condition.packageName,
                extras)?.getInt(ExtraKey.RESULT_INT.key, 1) ?: -1
        }

    override fun getErrorDialogContents(
        context: Context,
        condition: RoutineCondition,
    ): Single<ErrorDialogContents> =
        Single.fromCallable {
            val extras = buildExtras(condition)
            val bundle = callProvider(context, CallMethod.GET_ERROR_DIALOG_CONTENTS,
                condition.packageName, extras)
            // A failed call and a reply without the dialog key both reach the mapper as null, so
            // the mapper alone picks the fallback contents.
            if (bundle != null) {
                ErrorDialogInfoMapper.createErrorInfo(
                    context,
                    bundle.getBundle(ExtraKey.ERROR_DIALOG_CONTENTS.key)
                )
            } else {
                ErrorDialogInfoMapper.createErrorInfo(context, null)
            }
        }


    override fun getLabelByParameterValues(
        context: Context,
        condition: RoutineCondition,
    ): Single<String> =
        Single.fromCallable {
            val extras = buildExtras(condition)
            val bundle = callProvider(context, CallMethod.GET_LABEL_PARAM,
                condition.packageName, extras)
            // Yields an empty string both when the call fails and when the reply has no label.
            bundle?.getString(ExtraKey.CONFIG_LABEL_PARAMS.key) ?: ""
        }


    override fun isSatisfied(context: Context, condition: RoutineCondition): Single<Boolean> =
        Single.fromCallable {
            val extras = buildExtras(condition)
            val bundle = callProvider(context, CallMethod.IS_SATISFIED,
                condition.packageName, extras)
            if (bundle != null) {
                // A missing RESULT_INT reads as ERROR_UNDETERMINED. Only an exact SATISFIED value
                // gives true, so error codes and a failed call give false.
                val result = bundle.getInt(ExtraKey.RESULT_INT.key,
                    ConditionSatisfaction.ERROR_UNDETERMINED.value)
                result == ConditionSatisfaction.SATISFIED.value
            } else {
                false
            }
        }

    override fun startConfigActivity(
        activity: Activity,
        condition: RoutineCondition,
        requestCode: Int,
        withValidState: Boolean,
    ) {
        // Stays empty for other configActivity values, a failed call or a reply without a
        // template; the launcher runs in every case, after a synchronous provider call on the
        // caller's thread.
        var conditionTemplate = Bundle()
        // Toggle-template conditions get their config template from the provider
        if (condition.configActivity == "@template/TOGGLE") {
            callProvider(
                activity, CallMethod.GET_CONFIG_TEMPLATE_CONTENTS,
                condition.packageName, buildExtras(condition)
            )?.apply {
                val template = getBundle(ExtraKey.CONFIG_TEMPLATE.key)
                if (template != null) {
                    conditionTemplate = template
                }
            }
        }

        RoutineV3ConfigUiLauncher.launch(conditionTemplate, activity, condition, requestCode)
    }

    override fun enableCondition(
        context: Context,
        condition: RoutineCondition,
        enable: Boolean,
    ): Completable =
        Completable.fromCallable {
            condition.run {
                val extras = buildExtras(condition)
                // Chooses ON_ENABLED or ON_DISABLED from the flag and discards the reply; call
                // failures are only logged, so the Completable still completes.
                callProvider(
                    context,
                    if (enable) CallMethod.ON_ENABLED else CallMethod.ON_DISABLED,
                    packageName, extras)
            }
        }

}
