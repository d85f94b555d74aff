/*
 * Runs the confirmation action by asking UserInteractionService to show a popup. The popup's
 * message is the stored "description" and its title is the owning routine's name. onPerformAction
 * looks up the action by id to get its instance id. Without one it reports FAIL_NOT_AVAILABLE;
 * otherwise it starts the service and reports SUSPENDED. Reversal sends the same service a stop
 * request for that instance. Validation always passes, current values are empty, and the label is
 * the description text itself.
 */
package com.samsung.android.app.routines.preloadproviders.v3.system.actions.advanced.confirmation

import android.content.Context
import android.content.Intent
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.app.routines.condition.load.contract.RoutineActionDao
import com.samsung.android.app.routines.condition.load.contract.RoutineDao
import com.samsung.android.app.routines.datamodel.data.RoutineAction
import com.samsung.android.app.routines.domainmodel.support.preload.userinteraction.UserInteractionService
import com.samsung.android.app.routines.domainmodel.support.preload.userinteraction.UserInteractionType
import com.samsung.android.sdk.routines.v3.data.ErrorContents
import com.samsung.android.sdk.routines.v3.data.ActionResult
import com.samsung.android.sdk.routines.v3.data.ParameterValues
import com.samsung.android.sdk.routines.v3.data.SupportStatus
import com.samsung.android.sdk.routines.v3.data.ValidationResult
import com.samsung.android.sdk.routines.v3.interfaces.ActionCallback
import com.samsung.android.sdk.routines.v3.interfaces.ActionHandler
import com.samsung.android.sdk.routines.v3.interfaces.ResultCallback

class ConfirmationActionHandler : ActionHandler {
    /**
     * Both DAOs are fetched once when the handler is created and reused by every call.
     */
    private val routineRepository: RoutineDao = DaoProvider.getRoutineDao()
    private val actionRepository: RoutineActionDao = DaoProvider.getActionDao()

    override fun onPerformAction(
        context: Context,
        moduleTag: String,
        parameterValues: ParameterValues,
        actionId: Long,
        actionCallback: ActionCallback
    ) {
        val content = parameterValues.getString("description", "")

        RoutineLog.info("ConfirmationActionHandler", "onPerformAction - param($content)")

        // A missing action and an action without an instance both lead to the failure branch.
        val action: RoutineAction? = actionRepository.getActionById(context, actionId)
        val actionInstanceId: Int? = action?.instance?.id

        if (actionInstanceId == null) {
            RoutineLog.error("ConfirmationActionHandler", "onPerformAction - invalid actionInstanceId: instanceId($actionId)")
            // Echoes the incoming parameters back with the failure code.
            actionCallback.onActionResult(ActionResult.ActionResultVariant(ActionResult.ActionResultCode.FAIL_NOT_AVAILABLE, parameterValues))
            return
        }

        launchConfirmPopupService(context, moduleTag, content, actionInstanceId)

        // SUSPENDED is reported right after the service is started, not after the user answers the
        // popup.
        actionCallback.onActionResult(ActionResult.ActionResultVariant(ActionResult.ActionResultCode.SUSPENDED, parameterValues))
    }

    override fun onPerformReverseAction(
        context: Context,
        moduleTag: String,
        parameterValues: ParameterValues,
        actionId: Long
    ) {
        // Unlike onPerformAction, a missing action or instance just returns without any report.
        val action: RoutineAction? = actionRepository.getActionById(context, actionId)

        if (action != null) {
            action.instance?.let {
                // Sends an empty description with stopService set, so only the instance id and the
                // stop flag go out.
                launchConfirmPopupService(
                    context, moduleTag, "",
                    it.id, true)
            }
        }
    }

    /**
     * Ignores errorFlag and builds the same generic title and message for every error.
     */
    override fun onRequestErrorDialogContents(
        context: Context,
        moduleTag: String,
        errorFlag: Int,
        actionId: Long): ErrorContents {
        val errorTitle = context.getString(com.samsung.android.app.routines.resources3.StringIds.action_invalid_title)
        val errorMessage = context.getString(com.samsung.android.app.routines.resources3.StringIds.action_invalid_message_general_error)

        return ErrorContents.Builder(errorMessage)
            .setTitle(errorTitle)
            .build()
    }

    override fun validateParameters(
        context: Context,
        moduleTag: String,
        parameterValues: ParameterValues,
        actionId: Long,
        validationResultCallback: ResultCallback<ValidationResult>
    ) {
        validationResultCallback.onResult(ValidationResult.ValidationResultVariant(ValidationResult.ValidationStatus.VALID))
    }

    override fun getCurrentParameterValues(
        context: Context,
        moduleTag: String,
        parameterValues: ParameterValues,
        actionId: Long,
        resultCallback: ResultCallback<ParameterValues>
    ) {
        resultCallback.onResult(ParameterValues.newInstance())
    }

    override fun getParameterLabel(
        context: Context,
        moduleTag: String,
        parameterValues: ParameterValues,
        instanceId: Long,
        enabledLabelCallback: ResultCallback<String>
    ) {
        val defaultUri = parameterValues.getString("description", "")
        enabledLabelCallback.onResult(defaultUri)
    }

    override fun getSupportStatus(context: Context, moduleTag: String): SupportStatus? {
        return SupportStatus.SUPPORTED
    }

    /**
     * Maps the action instance id to a routine row id through getRoutineVersion, then reads that
     * routine's name; a missing routine gives an empty title.
     */
    private fun getRoutineName(
        context: Context,
        actionInstanceId: Int
    ): String {
        val variantRoutineId: Int = routineRepository.getRoutineVersion(context, actionInstanceId)
        return routineRepository.getRoutineByRowId(context, variantRoutineId)?.name ?: ""
    }

    private fun launchConfirmPopupService(
        context: Context,
        moduleTag: String,
        description: String?,
        actionInstanceId: Int,
        stopService: Boolean = false) {
        RoutineLog.info("ConfirmationActionHandler", "launchConfirmPopupService")
        // Every intent carries the instance id; a start request also adds the type, message, title
        // and tag, while a stop request adds only the stop flag.
        val userInteractionServiceIntent = Intent(context, UserInteractionService::class.java).apply {
            putExtra("action_instance_id", actionInstanceId)
            if (stopService) {
                putExtra("stop_user_interaction_service", true)
            } else {
                putExtra("start_user_interaction_service", true)
                putExtra("user_interaction_type", UserInteractionType.CONFIRMATION.key)
                putExtra("parameter_key_message", description)
                // Each start request runs two routine DAO queries to build the title.
                putExtra(
                    "parameter_key_title", getRoutineName(
                        context,
                        actionInstanceId
                    )
                )
                putExtra("tag", moduleTag)
            }
        }

        // Start and stop requests both go through startService on the same service class.
        context.startService(userInteractionServiceIntent)
    }
}
