/*
 * Turns a RoutineException into a user-facing error dialog, shows it and reports its dismissal
 * through the caller's onDismiss callback. showExceptionDialog is the only public entry point: it
 * first diverts ActionException.SmartThingsInvalid to a path that builds its dialog
 * asynchronously, then picks a dialog for every other exception with an exhaustive when,
 * delegating to createActionDialog or createConditionDialog for the two nested sealed families.
 * Each dialog class receives the exception itself and builds an AlertDialog through create(). The
 * manager keeps no state between calls.
 */
package com.samsung.android.app.routines.ui.action

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.domainmodel.core.provider.model.ExecutionResult.ResultCode
import com.samsung.android.app.routines.ui.common.bindToLifecycle
import com.samsung.android.app.routines.ui.action.RoutineException.ActionException
import com.samsung.android.app.routines.ui.action.RoutineException.ConditionException
import com.samsung.android.app.routines.ui.dialog.AccountSignInDialog
import com.samsung.android.app.routines.ui.dialog.ActionErrorDialog
import com.samsung.android.app.routines.ui.dialog.ActionInvalidDialog
import com.samsung.android.app.routines.ui.dialog.ActionNotAvailableDialog
import com.samsung.android.app.routines.ui.dialog.CustomizationServiceDialog
import com.samsung.android.app.routines.ui.dialog.CustomizationServiceEnableDialog
import com.samsung.android.app.routines.ui.dialog.DoNotDisturbDialogBuilder
import com.samsung.android.app.routines.ui.dialog.EndlessLoopErrorDialog
import com.samsung.android.app.routines.ui.dialog.OpenAppActionInvalidDialog
import com.samsung.android.app.routines.ui.dialog.PowerSavingDialog
import com.samsung.android.app.routines.ui.dialog.RoutineItemDialogBuilder
import com.samsung.android.app.routines.ui.dialog.RunstoneFalseNegativeDialog
import com.samsung.android.app.routines.ui.dialog.SameConditionDialogBuilder
import com.samsung.android.app.routines.ui.dialog.SpotifyActionInvalidDialog
import com.samsung.android.app.routines.ui.dialog.UnlockRequiredDialog
import com.samsung.android.app.routines.ui.dialog.UnsupportedActionDialog
import com.samsung.android.app.routines.ui.dialog.UnsupportedConditionDialog
import com.samsung.android.app.routines.ui.dialog.VideoEnhancerActionInvalidDialog
import com.samsung.android.app.routines.ui.dialog.WifiScanningDialogBuilder
import com.samsung.android.app.routines.ui.dialog.WifiStrengthDialogBuilder
import com.samsung.android.app.routines.ui.exceptiondialog.smartthings.SmartThingsInvalidDialogHelper

/**
 * Has no fields, so a single instance can serve any number of calls, and each call builds and owns
 * a new dialog.
 */
class ExceptionDialogManager {

    private fun isSmartThingsInvalid(exception: RoutineException): Boolean {
        return exception is ActionException.SmartThingsInvalid
    }

    /**
     * Builds the dialog through an observable from SmartThingsInvalidDialogHelper rather than
     * synchronously. On success it wires onDismiss and shows the dialog. On error it only logs, so
     * in that case no dialog appears and onDismiss is never invoked.
     */
    private fun showSmartThingsInvalidDialog(
        context: Context,
        owner: LifecycleOwner,
        onDismiss: () -> Unit,
        exception: RoutineException
    ) {
        // The type check smart-casts exception so that exception.action is reachable. Any other
        // subtype passed here is ignored without a log.
        if (exception is ActionException.SmartThingsInvalid) {
            RoutineLog.debug("ExceptionDialogManager", "showActionExceptionDialog: ${exception.action.tag}")
            // A new helper is created on every call, and the resulting subscription is passed to
            // bindToLifecycle with the given owner.
            SmartThingsInvalidDialogHelper()
                .createDialogObservable(context, exception.action).subscribe({ dialog ->
                    RoutineLog.debug("ExceptionDialogManager", "showActionExceptionDialog.onSuccess: ${exception.action.tag}")
                    // The dismiss listener is attached before show(), so no dismissal can happen
                    // without onDismiss being called.
                    dialog.setOnDismissListener { onDismiss.invoke() }
                    dialog.show()
                }, { e ->
                    RoutineLog.error("ExceptionDialogManager", "showActionExceptionDialog.onError: ${e.message}")
                }).bindToLifecycle(owner)
        }
    }

    /**
     * Shows one dialog for data and invokes onDismiss when that dialog is dismissed. No dialog is
     * shown and onDismiss is never called for RoutineException.Unknown, or when the asynchronous
     * path fails.
     */
    fun showExceptionDialog(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        data: RoutineException,
        onDismiss: () -> Unit
    ) {
        // This case is handled before the when because its dialog arrives later through a
        // subscription. It cannot supply the AlertDialog value that every when branch must return.
        if (isSmartThingsInvalid(data)) {
            showSmartThingsInvalidDialog(context, lifecycleOwner, onDismiss, data)
            return
        }

        // This when has no else and covers every direct subclass of the sealed RoutineException. A
        // new direct subclass will fail to compile here until it gets a branch.
        val alertDialog = when (data) {
            is ActionException -> createActionDialog(context, data)
            is ConditionException -> createConditionDialog(context, data)
            is RoutineException.Unknown -> {
                RoutineLog.warn("ExceptionDialogManager", "showExceptionDialog: unknown exception")
                // Returns before the listener is set and before show(), so an Unknown exception
                // only produces a warning log.
                return
            }
            is RoutineException.EndlessLoop -> EndlessLoopErrorDialog(context, data).create()
            is RoutineException.SameConditionRoutineExists ->
                SameConditionDialogBuilder(context, data).create()
        }
        alertDialog.setOnDismissListener { onDismiss.invoke() }
        alertDialog.show()
    }

    /**
     * Maps each ActionException subtype to its own dialog class. GeneralException and the fallback
     * both use ActionErrorDialog, which also receives the action instance's index as a result
     * code.
     */
    private fun createActionDialog(
        context: Context,
        exception: ActionException
    ): AlertDialog {
        // Used when the action has no instance. For example, a GeneralException whose
        // action.instance is null passes RESULT_UNKNOWN's value to ActionErrorDialog instead of an
        // index.
        val defaultResultCode = ResultCode.RESULT_UNKNOWN.value
        // The else branch is required because SmartThingsInvalid has no branch of its own here.
        // Among the current subtypes it is the only one that falls to else, and
        // showExceptionDialog routes it away before this method is called.
        return when (exception) {
            is ActionException.UnlockInvalid -> UnlockRequiredDialog(context, exception).create()
            is ActionException.NotSupportedAction -> UnsupportedActionDialog(
                context,
                exception
            ).create()
            is ActionException.RunASceneInvalid -> ActionNotAvailableDialog(
                context,
                exception
            ).create()
            is ActionException.WelnetixQuickCommandInvalid -> ActionInvalidDialog(
                context,
                exception
            ).create()
            is ActionException.SpotifyInvalid -> SpotifyActionInvalidDialog(context, exception).create()
            is ActionException.DoNotDisturbFail -> DoNotDisturbDialogBuilder(
                context,
                exception
            ).create()
            is ActionException.VideoEnhancerInvalid -> VideoEnhancerActionInvalidDialog(
                context,
                exception
            ).create()
            is ActionException.GeneralException -> ActionErrorDialog(
                context,
                exception,
                exception.action.instance?.index ?: defaultResultCode
            ).create()
            is ActionException.V3ActionException -> RoutineItemDialogBuilder(
                context,
                exception
            ).create()
            is ActionException.OpenAnAppOrDoAnAppFail -> OpenAppActionInvalidDialog(
                context,
                exception
            ).create()
            else -> ActionErrorDialog(
                context,
                exception,
                exception.action.instance?.index ?: defaultResultCode
            ).create()
        }
    }

    /**
     * Unlike createActionDialog, this method passes no result code to any dialog. Object subtypes
     * such as SamsungAccountRequired reach their dialogs with a null item and a null callback.
     */
    private fun createConditionDialog(
        context: Context,
        exception: ConditionException
    ): AlertDialog {
        // This when is exhaustive over ConditionException with no else. V3ConditionException
        // shares RoutineItemDialogBuilder with V3ActionException.
        return when (exception) {
            is ConditionException.AdaptivePowerSavingTurnOn -> PowerSavingDialog(
                context,
                exception
            ).create()
            is ConditionException.SamsungAccountRequired -> AccountSignInDialog(
                context,
                exception
            ).create()
            is ConditionException.ConditionChanged -> RunstoneFalseNegativeDialog(
                context,
                exception
            ).create()
            is ConditionException.CustomizationServiceUnavailable -> CustomizationServiceDialog(
                context,
                exception
            ).create()
            is ConditionException.RunestoneOn -> CustomizationServiceEnableDialog(
                context,
                exception
            ).create()
            is ConditionException.NotSupportedCondition -> UnsupportedConditionDialog(
                context,
                exception
            ).create()
            is ConditionException.CannotGetWifiStrength -> WifiStrengthDialogBuilder(
                context,
                exception
            ).create()
            is ConditionException.WifiScanningOff -> WifiScanningDialogBuilder(
                context,
                exception
            ).create()
            is ConditionException.V3ConditionException -> RoutineItemDialogBuilder(
                context,
                exception
            ).create()
        }
    }
}
