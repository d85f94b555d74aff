/*
 * Declares the operations the dispatcher forwards for one action: reserving parameters, checking
 * support and validity, looking up error-dialog contents and labels, launching configuration, and
 * running or recovering the action. Every method except startConfigActivity returns an RxJava
 * Single or Completable for the caller to subscribe to.
 */
package com.samsung.android.app.routines.domainmodel.core.action.task

import android.app.Activity
import android.content.Context
import com.samsung.android.app.routines.datamodel.data.RoutineAction
import com.samsung.android.app.routines.domainmodel.core.provider.model.ErrorDialogContents
import com.samsung.android.app.routines.domainmodel.core.provider.model.ExecutionResult
import io.reactivex.Completable
import io.reactivex.Single

interface ActionTaskAdapter {
    fun reserveParameter(context: Context, action: RoutineAction): Completable

    fun isSupported(context: Context, action: RoutineAction): Single<Int>
    fun getErrorDialogContents(context: Context, action: RoutineAction): Single<ErrorDialogContents>

    fun getLabelByParameterValues(context: Context, action: RoutineAction): Single<String>

    /**
     * isValidState receives the dispatcher's withValidState argument unchanged, and requestCode is
     * passed through as given.
     */
    fun startConfigActivity(
        activity: Activity,
        action: RoutineAction,
        requestCode: Int,
        isValidState: Boolean
    )

    fun recoverAction(context: Context, action: RoutineAction): Single<ExecutionResult>

    fun getValidState(context: Context, action: RoutineAction): Single<Int>

    fun executeAction(context: Context, action: RoutineAction): Single<ExecutionResult>
}
