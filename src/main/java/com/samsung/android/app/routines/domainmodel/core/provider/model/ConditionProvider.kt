/*
 * Declares the condition side: validity and support codes, error-dialog contents, a label from
 * parameter values, whether the condition is satisfied, launching its configuration activity, and
 * enabling or disabling it. Every method but startConfigActivity returns a deferred RxJava Single
 * or Completable; ConditionProviderAdapter has the same method set.
 */
package com.samsung.android.app.routines.domainmodel.core.provider.model

import android.app.Activity
import android.content.Context
import com.samsung.android.app.routines.datamodel.data.RoutineCondition
import io.reactivex.Completable
import io.reactivex.Single

interface ConditionProvider {
    fun getConditionValidity(context: Context, condition: RoutineCondition): Single<Int>

    fun isSupport(context: Context, condition: RoutineCondition): Single<Int>

    fun getErrorDialogContents(context: Context, condition: RoutineCondition): Single<ErrorDialogContents>

    fun getLabelByParameterValues(context: Context, condition: RoutineCondition): Single<String>

    fun isSatisfied(context: Context, condition: RoutineCondition): Single<Boolean>

    fun startConfigActivity(
        activity: Activity,
        condition: RoutineCondition,
        requestCode: Int,
        withValidState: Boolean,
    )

    fun enableCondition(
        context: Context,
        condition: RoutineCondition,
        enable: Boolean,
    ): Completable
}
