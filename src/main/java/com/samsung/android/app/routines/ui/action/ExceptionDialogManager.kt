package com.samsung.android.app.routines.ui.action

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.domainmodel.core.provider.model.ExecutionResult.ResultCode
import com.samsung.android.app.routines.ui.common.bindToLifecycle
import com.samsung.android.app.routines.ui.action.RoutineException.ActionException
import com.samsung.android.app.routines.ui.action.RoutineException.ConditionException
import com.samsung.android.app.routines.ui.exceptiondialog.action.dialog.AdaptivePowerSavingTurnOnDialogBuilder
import com.samsung.android.app.routines.ui.exceptiondialog.action.dialog.BixbyQuickCommandInvalidDialogBuilder
import com.samsung.android.app.routines.ui.exceptiondialog.action.dialog.CannotGetWifiStrengthInfoDialogBuilder
import com.samsung.android.app.routines.ui.exceptiondialog.action.dialog.ConditionChangeDialogBuilder
import com.samsung.android.app.routines.ui.exceptiondialog.action.dialog.CustomizationServiceLocationDialogBuilder
import com.samsung.android.app.routines.ui.exceptiondialog.action.dialog.DoNotDisturbFailDialogBuilder
import com.samsung.android.app.routines.ui.exceptiondialog.action.dialog.EndlessLoopErrorDialogBuilder
import com.samsung.android.app.routines.ui.exceptiondialog.action.dialog.GeneralExceptionWithCauseDialogBuilder
import com.samsung.android.app.routines.ui.exceptiondialog.action.dialog.NotSupportActionDialogBuilder
import com.samsung.android.app.routines.ui.exceptiondialog.action.dialog.NotSupportConditionDialogBuilder
import com.samsung.android.app.routines.ui.exceptiondialog.action.dialog.OpenAnAppOrDoAnAppFailDialogBuilder
import com.samsung.android.app.routines.ui.exceptiondialog.action.dialog.RunASceneInvalidDialogBuilder
import com.samsung.android.app.routines.ui.exceptiondialog.action.dialog.RunestoneOnDialogBuilder
import com.samsung.android.app.routines.ui.exceptiondialog.action.dialog.SameConditionRoutineExistsDialogBuilder
import com.samsung.android.app.routines.ui.exceptiondialog.action.dialog.SamsungAccountDialogBuilder
import com.samsung.android.app.routines.ui.exceptiondialog.action.dialog.SpotifyInvalidDialogBuilder
import com.samsung.android.app.routines.ui.exceptiondialog.action.dialog.UnlockInvalidDialogBuilder
import com.samsung.android.app.routines.ui.exceptiondialog.action.dialog.V3ExceptionDialogBuilder
import com.samsung.android.app.routines.ui.exceptiondialog.action.dialog.VideoEnhancerInvalidDialogBuilder
import com.samsung.android.app.routines.ui.exceptiondialog.action.dialog.WifiScanningOffDialogBuilder
import com.samsung.android.app.routines.ui.exceptiondialog.smartthings.SmartThingsInvalidDialogHelper

/**
 * Maps a RoutineException to its dialog and shows it; onDismiss runs once that dialog is
 * dismissed.
 */
class ExceptionDialogManager {

    private fun isSmartThingsInvalid(exception: RoutineException): Boolean {
        return exception is ActionException.SmartThingsInvalid
    }

    private fun showSmartThingsInvalidDialog(
        context: Context,
        owner: LifecycleOwner,
        onDismiss: () -> Unit,
        exception: RoutineException
    ) {
        // This repeats the isSmartThingsInvalid check so the smart cast gives access to
        // exception.action.
        if (exception is ActionException.SmartThingsInvalid) {
            RoutineLog.debug("ExceptionDialogManager", "showActionExceptionDialog: ${exception.action.tag}")
            // The subscription is tied to owner through autoDispose. On error the failure is only
            // logged: no dialog appears and onDismiss is never invoked.
            SmartThingsInvalidDialogHelper()
                .createDialogObservable(context, exception.action).subscribe({ dialog ->
                    RoutineLog.debug("ExceptionDialogManager", "showActionExceptionDialog.onSuccess: ${exception.action.tag}")
                    // The listener is set before show, so every dismissal reaches onDismiss.
                    dialog.setOnDismissListener { onDismiss.invoke() }
                    dialog.show()
                }, { e ->
                    RoutineLog.error("ExceptionDialogManager", "showActionExceptionDialog.onError: ${e.message}")
                }).bindToLifecycle(owner)
        }
    }

    fun showExceptionDialog(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        data: RoutineException,
        onDismiss: () -> Unit
    ) {
        // Handled before the when because this dialog is built asynchronously and shown from the
        // subscription. It cannot return an AlertDialog the way the other branches do.
        if (isSmartThingsInvalid(data)) {
            showSmartThingsInvalidDialog(context, lifecycleOwner, onDismiss, data)
            return
        }

        // The when covers the sealed hierarchy with no else, so a new direct subtype will not
        // compile here until it is handled. Unknown returns early: nothing is shown and onDismiss
        // is not called.
        val alertDialog = when (data) {
            is ActionException -> createActionDialog(context, data)
            is ConditionException -> createConditionDialog(context, data)
            is RoutineException.Unknown -> return RoutineLog.warn("ExceptionDialogManager", "showExceptionDialog: unknown exception")
            is RoutineException.EndlessLoop -> EndlessLoopErrorDialogBuilder(context, data).create()
            is RoutineException.SameConditionRoutineExists ->
                SameConditionRoutineExistsDialogBuilder(context, data).create()
        }
        // Registered before show so that onDismiss fires for every dialog built by the when.
        alertDialog.setOnDismissListener { onDismiss.invoke() }
        alertDialog.show()
    }

    private fun createActionDialog(
        context: Context,
        exception: ActionException
    ): AlertDialog {
        // Used when the action has no instance, so the cause dialog always receives some result
        // code.
        val defaultResultCode = ResultCode.RESULT_UNKNOWN.value
        return when (exception) {
            is ActionException.UnlockInvalid -> UnlockInvalidDialogBuilder(context, exception).create()
            is ActionException.NotSupportedAction -> NotSupportActionDialogBuilder(
                context,
                exception
            ).create()
            is ActionException.RunASceneInvalid -> RunASceneInvalidDialogBuilder(
                context,
                exception
            ).create()
            is ActionException.WelnetixQuickCommandInvalid -> BixbyQuickCommandInvalidDialogBuilder(
                context,
                exception
            ).create()
            is ActionException.SpotifyInvalid -> SpotifyInvalidDialogBuilder(context, exception).create()
            is ActionException.DoNotDisturbFail -> DoNotDisturbFailDialogBuilder(
                context,
                exception
            ).create()
            is ActionException.VideoEnhancerInvalid -> VideoEnhancerInvalidDialogBuilder(
                context,
                exception
            ).create()
            is ActionException.GeneralException -> GeneralExceptionWithCauseDialogBuilder(
                context,
                exception,
                exception.action.instance?.index ?: defaultResultCode
            ).create()
            is ActionException.V3ActionException -> V3ExceptionDialogBuilder(
                context,
                exception
            ).create()
            is ActionException.OpenAnAppOrDoAnAppFail -> OpenAnAppOrDoAnAppFailDialogBuilder(
                context,
                exception
            ).create()
            else -> GeneralExceptionWithCauseDialogBuilder(
                context,
                exception,
                exception.action.instance?.index ?: defaultResultCode
            ).create()
        }
    }

    private fun createConditionDialog(
        context: Context,
        exception: ConditionException
    ): AlertDialog {
        // This when is exhaustive over ConditionException with no else. V3ConditionException
        // shares V3ExceptionDialogBuilder with V3ActionException.
        return when (exception) {
            is ConditionException.AdaptivePowerSavingTurnOn -> AdaptivePowerSavingTurnOnDialogBuilder(
                context,
                exception
            ).create()
            is ConditionException.SamsungAccountRequired -> SamsungAccountDialogBuilder(
                context,
                exception
            ).create()
            is ConditionException.ConditionChanged -> ConditionChangeDialogBuilder(
                context,
                exception
            ).create()
            is ConditionException.CustomizationServiceUnavailable -> CustomizationServiceLocationDialogBuilder(
                context,
                exception
            ).create()
            is ConditionException.RunestoneOn -> RunestoneOnDialogBuilder(
                context,
                exception
            ).create()
            is ConditionException.NotSupportedCondition -> NotSupportConditionDialogBuilder(
                context,
                exception
            ).create()
            is ConditionException.CannotGetWifiStrength -> CannotGetWifiStrengthInfoDialogBuilder(
                context,
                exception
            ).create()
            is ConditionException.WifiScanningOff -> WifiScanningOffDialogBuilder(
                context,
                exception
            ).create()
            is ConditionException.V3ConditionException -> V3ExceptionDialogBuilder(
                context,
                exception
            ).create()
        }
    }
}
