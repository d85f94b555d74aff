/*
 * Serves as the single ConditionProvider entry point for condition tasks. Each method logs the
 * condition's tagWithInstanceId, asks ConditionTaskAdapterFactory for an adapter, and returns or
 * runs that adapter's method with the same arguments. The factory builds a fresh adapter per call:
 * ConditionProviderAdapter for componentType "v3" and RoutineV2ConditionTaskAdapter for anything
 * else, so no state is kept between calls. The log line and the adapter choice happen when the
 * method is called. For the v2 adapter, the work inside the returned Single or Completable runs
 * only once it is subscribed.
 */
package com.samsung.android.app.routines.domainmodel.core.conditiontask

import android.app.Activity
import android.content.Context
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.datamodel.data.RoutineCondition
import com.samsung.android.app.routines.domainmodel.core.provider.model.ConditionProvider
import com.samsung.android.app.routines.domainmodel.core.provider.model.ErrorDialogContents
import io.reactivex.Completable
import io.reactivex.Single

object ConditionTaskDispatcherImpl : ConditionProvider {
    private const val TAG = "TASKD/ConditionTaskDispatcherImpl"

    /**
     * Validity is an integer index chosen by the adapter, and this layer passes it through without
     * checking it.
     */
    override fun getConditionValidity(context: Context, condition: RoutineCondition): Single<Int> {
        RoutineLog.info(TAG, "getConditionValidity: conditionId=${condition.tagWithInstanceId}")
        return ConditionTaskAdapterFactory.createAdapter(condition).getConditionValidity(context, condition)
    }

    override fun isSupport(context: Context, condition: RoutineCondition): Single<Int> {
        RoutineLog.info(TAG, "isSupport: conditionId=${condition.tagWithInstanceId}")
        return ConditionTaskAdapterFactory.createAdapter(condition).isSupport(context, condition)
    }

    override fun getErrorDialogContents(context: Context, condition: RoutineCondition): Single<ErrorDialogContents> {
        RoutineLog.info(TAG, "getErrorDialogContents: conditionId=${condition.tagWithInstanceId}")
        return ConditionTaskAdapterFactory.createAdapter(condition).getErrorDialogContents(context, condition)
    }

    override fun getLabelByParameterValues(context: Context, condition: RoutineCondition): Single<String> {
        RoutineLog.info(TAG, "getLabelByParameterValues: conditionId=${condition.tagWithInstanceId}")
        return ConditionTaskAdapterFactory.createAdapter(condition).getLabelByParameterValues(context, condition)
    }

    override fun isSatisfied(context: Context, condition: RoutineCondition): Single<Boolean> {
        RoutineLog.info(TAG, "isSatisfied: conditionId=${condition.tagWithInstanceId}")
        return ConditionTaskAdapterFactory.createAdapter(condition).isSatisfied(context, condition)
    }

    /**
     * This is the only method that returns nothing, so the adapter starts the configuration screen
     * during this call instead of on subscription.
     */
    override fun startConfigActivity(callerActivity: Activity, condition: RoutineCondition, requestCode: Int, withValidState: Boolean) {
        RoutineLog.info(TAG, "startConfigActivity: conditionId=${condition.tagWithInstanceId}, requestCode=$requestCode, withValidState=$withValidState")
        ConditionTaskAdapterFactory.createAdapter(condition).startConfigActivity(callerActivity, condition, requestCode, withValidState)
    }

    /**
     * The enable flag is logged as isEnabled and is passed unchanged; the adapter uses it to
     * choose between switching the condition on or off.
     */
    override fun enableCondition(context: Context, condition: RoutineCondition, enable: Boolean): Completable {
        RoutineLog.info(TAG, "enableCondition: conditionId=${condition.tagWithInstanceId}, isEnabled=$enable")
        return ConditionTaskAdapterFactory.createAdapter(condition).enableCondition(context, condition, enable)
    }
}
