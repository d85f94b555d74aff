/*
 * Defines the contract a condition backend fulfils for one RoutineCondition: queries about its
 * state and presentation come back as Rx Singles, switching it on or off comes back as a
 * Completable, and opening its settings screen is a direct call. ConditionTaskAdapterFactory picks
 * the implementation, and ConditionTaskDispatcherImpl forwards each request to it.
 */
package com.samsung.android.app.routines.domainmodel.core.conditiontask

import android.app.Activity
import android.content.Context
import com.samsung.android.app.routines.datamodel.data.RoutineCondition
import com.samsung.android.app.routines.domainmodel.core.provider.model.ErrorDialogContents
import io.reactivex.Completable
import io.reactivex.Single

interface ConditionTaskAdapter {
    fun getConditionValidity(context: Context, condition: RoutineCondition): Single<Int>
    fun isSupport(context: Context, condition: RoutineCondition): Single<Int>
    fun getErrorDialogContents(context: Context, condition: RoutineCondition): Single<ErrorDialogContents>
    fun getLabelByParameterValues(context: Context, condition: RoutineCondition): Single<String>
    fun isSatisfied(context: Context, condition: RoutineCondition): Single<Boolean>
    fun startConfigActivity(callerActivity: Activity, condition: RoutineCondition, requestCode: Int, withValidState: Boolean)
    fun enableCondition(context: Context, condition: RoutineCondition, enable: Boolean): Completable
}
