/*
 * Declares what the routines core asks of an action's provider: support and validity codes,
 * error-dialog contents, a label, configuration, execution, recovery, and clearing recovery info
 * for a stored ActionInstance. Results come back as deferred RxJava Singles, plus a Completable
 * for reserveParameter; startConfiguration and clearRecoveryInfo are direct calls returning
 * nothing.
 */
package com.samsung.android.app.routines.domainmodel.core.provider.model

import android.app.Activity
import android.content.Context
import com.samsung.android.app.routines.datamodel.data.ActionInstance
import com.samsung.android.app.routines.datamodel.data.RoutineAction
import io.reactivex.Completable
import io.reactivex.Single

interface ActionProvider {
    fun reserveParameter(context: Context, action: RoutineAction): Completable

    fun isSupported(context: Context, action: RoutineAction): Single<Int>

    fun getErrorDialogContents(context: Context, action: RoutineAction): Single<ErrorDialogContents>

    fun getLabel(context: Context, action: RoutineAction): Single<String>

    fun startConfiguration(
        activity: Activity,
        action: RoutineAction,
        requestCode: Int,
        withValidState: Boolean,
    )

    fun recoverAction(context: Context, action: RoutineAction): Single<ExecutionResult>

    fun executeAsync(context: Context, action: RoutineAction): Single<ExecutionResult>

    fun clearRecoveryInfo(context: Context, instance: ActionInstance)

    fun isValid(context: Context, action: RoutineAction): Single<Int>
}
