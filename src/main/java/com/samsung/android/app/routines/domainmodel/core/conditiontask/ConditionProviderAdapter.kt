package com.samsung.android.app.routines.domainmodel.core.conditiontask

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import c.e.a.f.e.a.b.h_2
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.datamodel.data.RoutineCondition
import com.samsung.android.app.routines.domainmodel.core.configui.ErrorDialogInfoMapper
import com.samsung.android.app.routines.domainmodel.core.configui.RoutineV3ConfigUiLauncher
import com.samsung.android.app.routines.domainmodel.core.configui.TaskProviderUtils
import com.samsung.android.app.routines.domainmodel.core.provider.model.ErrorDialogContents
import com.samsung.android.app.routines.domainmodel.core.state.StateCodeUtil
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.sdk.routines.v3.internal.r
import com.samsung.android.sdk.routines.v3.internal.t
import com.samsung.android.sdk.routines.v3.internal.u
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Forwards each condition request to the condition's provider through a ContentProvider call.
 * Provider failures come back as fallback values, not as errors.
 */
class ConditionProviderAdapter : ConditionTaskAdapter {
    /**
     * Returns null when no client could be acquired or the call threw. Each failure is logged with
     * the method name.
     */
    private fun callProvider(
        context: Context,
        method: r,
        packageName: String,
        extras: Bundle,
    ): Bundle? {
        try {
            val uri = Uri.parse(
                "content://" + TaskProviderUtils.resolveName(packageName)
            )

            // An unstable client means a provider process crash shows up here as an exception
            // instead of taking the caller down. It is null when no provider matches the
            // authority.
            val client = context.contentResolver.acquireUnstableContentProviderClient(uri)

            // use closes the client once the call returns or throws.
            client?.use {
                return it.call(method.c(), null, extras)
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

    private fun buildExtras(condition: RoutineCondition): Bundle =
        Bundle().apply {
            putString(
                t.CALL_TYPE.a(),
                u.CALL_TYPE_CONDITION.c()
            )
            putString(t.TAG.a(), condition.tag)

            // Parameter values, instance id and the extracted state id are sent only when the
            // condition has an instance. Otherwise only call type and tag go out.
            condition.instance?.let {
                putString(t.PARAMETER_VALUES.a(), it.param)
                putLong(t.INSTANCE_ID.a(), it.timestamp)
                putInt(t.RESULT_INT.a(),
                    StateCodeUtil.getInstance.extractId(it.index))
            }
        }

    override fun getConditionValidity(
        context: Context,
        condition: RoutineCondition,
    ): Single<Int> =
        Single.fromCallable {
            // Stays 0, with nothing stored, when the provider call yields no bundle.
            var stateIndex = 0
            val extras = buildExtras(condition)
            val bundle = callProvider(context, r.IS_VALID,
                condition.packageName, extras)
            bundle?.apply {
                // Missing keys read as 0 for both the state and its code.
                val state = getInt(t.RESULT_INT.a(), 0)
                val stateCode = getInt(t.RESULT_TYPE.a(), 0)
                stateIndex = StateCodeUtil.getInstance.encodeState(stateCode, state)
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
            // Unlike the other calls, this one omits instance values and sends only call type and
            // tag.
            val extras = Bundle().apply {
                putString(
                    t.CALL_TYPE.a(),
                    u.CALL_TYPE_CONDITION.c()
                )
                putString(t.TAG.a(), condition.tag)
            }
            // -1 means the call failed. 1 means the provider answered without a result value.
            callProvider(context, r.IS_SUPPORT, condition.packageName,
                extras)?.getInt(t.RESULT_INT.a(), 1) ?: -1
        }

    override fun getErrorDialogContents(
        context: Context,
        condition: RoutineCondition,
    ): Single<ErrorDialogContents> =
        Single.fromCallable {
            val extras = buildExtras(condition)
            val bundle = callProvider(context, r.GET_ERROR_DIALOG_CONTENTS,
                condition.packageName, extras)
            if (bundle != null) {
                ErrorDialogInfoMapper.createErrorInfo(
                    context,
                    bundle.getBundle(t.ERROR_DIALOG_CONTENTS.a())
                )
            } else {
                // A failed call still produces dialog contents, built from a null bundle.
                ErrorDialogInfoMapper.createErrorInfo(context, null)
            }
        }


    override fun getLabelByParameterValues(
        context: Context,
        condition: RoutineCondition,
    ): Single<String> =
        Single.fromCallable {
            val extras = buildExtras(condition)
            val bundle = callProvider(context, r.GET_LABEL_PARAM,
                condition.packageName, extras)
            // Empty when the call failed or the provider gave no label.
            bundle?.getString(t.CONFIG_LABEL_PARAMS.a()) ?: ""
        }


    override fun isSatisfied(context: Context, condition: RoutineCondition): Single<Boolean> =
        Single.fromCallable {
            val extras = buildExtras(condition)
            val bundle = callProvider(context, r.IS_SATISFIED,
                condition.packageName, extras)
            if (bundle != null) {
                // A missing result reads as undetermined, so it counts as not satisfied, the same
                // as a failed call.
                val result = bundle.getInt(t.RESULT_INT.a(),
                    h_2.ERROR_UNDETERMINED.a())
                result == h_2.SATISFIED.a()
            } else {
                false
            }
        }

    override fun startConfigActivity(
        activity: Activity,
        condition: RoutineCondition,
        requestCode: Int,
        flag: Boolean,
    ) {
        // The launcher gets an empty bundle unless a toggle-template condition's provider returns
        // a template.
        var conditionTemplate = Bundle()
        // Toggle-template conditions get their config template from the provider
        if (condition.configActivity == "@template/TOGGLE") {
            callProvider(
                activity, r.GET_CONFIG_TEMPLATE_CONTENTS,
                condition.packageName, buildExtras(condition)
            )?.apply {
                val template = getBundle(t.CONFIG_TEMPLATE.a())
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
                // The reply is discarded. The Completable completes even when the provider call
                // fails, because callProvider swallows exceptions.
                callProvider(
                    context,
                    if (enable) r.ON_ENABLED else r.ON_DISABLED,
                    packageName, extras)
            }
        }

}
