/*
 * Handles a routine action that, when run, starts UserInteractionService to show a popup listing
 * the actions that come after it in the same routine. The later actions are found by going from
 * this action's instance to its routine and taking the part of the routine's action list that
 * follows this action. Their parameters decide both the label and the validation result. The
 * "action_tags" string array in the parameter values becomes display labels by matching stored
 * actions by tag. onPerformAction starts the popup and reports SUSPENDED, while
 * onPerformReverseAction sends the same service a stop request instead.
 */
package com.samsung.android.app.routines.action.showactionlist

import android.content.Context
import android.content.Intent
import com.samsung.android.sdk.routines.v3.data.ErrorContents
import com.samsung.android.sdk.routines.v3.data.ParameterValues
import com.samsung.android.sdk.routines.v3.data.SupportStatus
import com.samsung.android.sdk.routines.v3.data.ValidationResult
import com.samsung.android.sdk.routines.v3.data.ActionResult
import com.samsung.android.sdk.routines.v3.interfaces.ActionCallback
import com.samsung.android.sdk.routines.v3.interfaces.ActionHandler
import com.samsung.android.sdk.routines.v3.interfaces.ResultCallback
import com.samsung.android.app.routines.actiondisplay.LabelParamUpdater
import com.samsung.android.app.routines.actiondisplay.LabelProvider
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.app.routines.datamodel.data.RoutineAction
import com.samsung.android.app.routines.domainmodel.commonui.util.toArrayList
import com.samsung.android.app.routines.domainmodel.support.preload.userinteraction.UserInteractionService
import com.samsung.android.app.routines.domainmodel.support.preload.userinteraction.UserInteractionType
import com.samsung.android.app.routines.resources3.StringResources
import com.samsung.android.app.routines.resources3.StringIds
import com.samsung.android.app.routines.summary.RoutineActionValidator

class ShowActionListActionHandler : ActionHandler {
    private val actionRepository = DaoProvider.getActionDao()
    private val routineRepository = DaoProvider.getRoutineDao()

    // Actions that follow the show_action_list action in its routine.
    private fun getSubActions(context: Context, ActionId: Long): List<RoutineAction> {
        // Looks up the stored action row by its instance id. A missing row or instance leads to
        // the error log and an empty list.
        val currentInstance = actionRepository.getActionById(context, ActionId)?.instance
        val routineId = currentInstance?.routineId ?: run {
            RoutineLog.error(
                "ShowActionListActionHandler",
                "getSubActions - can`t get routineId: actionInstanceUuId($ActionId)"
            )
            return emptyList()
        }

        // A routine missing for that id also gives an empty list, so callers treat the action as
        // having no sub-actions.
        val routineActions = routineRepository.getRoutineByRowId(context, routineId)?.actions
            ?: return emptyList()

        // The action with this instance id counts. If there is none, indexOfFirst returns -1,
        // and subList(0, size) returns every action. For example, [a,
        // show_action_list, b, c] gives index 1 and the result [b, c].
        val currentActionIndex =
            routineActions.indexOfFirst { it.instance?.id == currentInstance?.id }

        return routineActions.subList(currentActionIndex + 1, routineActions.size)
    }

    /**
     * Maps each tag to the first stored action with that tag and asks LabelProvider for its text.
     * Tags with no match are dropped, so the result keeps the input order but can be shorter. For
     * example, tags [x, y, z] where only x and z exist give two labels, x's then z's.
     */
    private fun getActionLabels(context: Context, actionTags: List<String>): List<String> {
        // Loads the stored actions once, so each tag lookup is an in-memory search.
        val allActions = actionRepository.getAllActions(context)

        return actionTags.map { tag ->
            allActions.find { it.tag == tag }
        }.filterNotNull().map { LabelProvider.getActionText(context, it) }
    }

    /**
     * Resolves the routine through the action's instance. A failure at any step gives an empty
     * string after logging.
     */
    private fun getRoutineName(context: Context, actionInstanceId: Long): String {
        val routineId = actionRepository.getActionById(context, actionInstanceId)?.instance?.routineId
        val routine = routineId?.let {
            routineRepository.getRoutineByRowId(context, it)
        }

        return routine?.name ?: run {
            RoutineLog.error("ShowActionListActionHandler", "getRoutineName: routine not found")
            ""
        }
    }

    /**
     * True when each sub-action, re-read by its instance id and with its label refreshed by
     * LabelParamUpdater, has its parameters filled according to RoutineActionValidator.
     * Sub-actions without an id or without a stored row are skipped. An empty remainder counts as
     * valid, so a routine that ends with this action passes.
     */
    private fun areSubActionsValid(context: Context, actionInstanceId: Long): Boolean =
        getSubActions(context, actionInstanceId).map { it.instance?.id }.filterNotNull()
            .map { id ->
                DaoProvider.getActionDao().getAction(context, id)
                    ?.also { LabelParamUpdater.updateActionLabel(context, it) }
            }.filterNotNull()
            .takeIf { it.isNotEmpty() }?.all { RoutineActionValidator.isParamFilled(context, it) }
            ?: true

    /**
     * Builds one intent for UserInteractionService. With stopService it carries only the instance
     * id and a stop flag; otherwise it carries a start flag, the interaction type, routine name,
     * labels, sub-action ids and the tag.
     */
    private fun launchActionListPopup(
        context: Context, tag: String,
        parameterValues: ParameterValues, actionInstanceId: Long, stopService: Boolean = false
    ) {
        RoutineLog.debug("ShowActionListActionHandler", "launchAlarmPopupService")
        val subActions = getSubActions(context, actionInstanceId)
        val serviceIntent = Intent(context, UserInteractionService::class.java)
        // Without the instance no intent is sent at all, so neither a start nor a stop request
        // reaches the service.
        val actionInstance = actionRepository.getActionById(context, actionInstanceId)?.instance
            ?: run {
                RoutineLog.error(
                    "ShowActionListActionHandler",
                    "launchAlarmPopupService - can`t get instance: actionInstanceUuId($actionInstanceId)"
                )
                return
            }

        serviceIntent.putExtra(
            "action_instance_id",
            actionInstance.id
        )

        if (stopService) {
            serviceIntent.putExtra(
                "stop_user_interaction_service",
                true
            )
        } else {
            serviceIntent.putExtra(
                "start_user_interaction_service",
                true
            )
            serviceIntent.putExtra(
                "user_interaction_type",
                UserInteractionType.SHOW_ACTION_LIST.key
            )
            serviceIntent.putExtra(
                "parameter_key_routine_name",
                getRoutineName(context, actionInstanceId)
            )

            // The labels come from the tags stored in the parameters, while the ids come from the
            // routine's actual later actions, so the two lists are built separately and need not
            // be the same length.
            val actionTags = parameterValues.getStringArray(
                "action_tags"
            )
            serviceIntent.putExtra(
                "parameter_key_action_labels",
                getActionLabels(context, actionTags.toList()).toArrayList()
            )

            serviceIntent.putExtra(
                "parameter_key_action_instance_ids",
                subActions
                    .mapNotNull { it.instance?.id }.toArrayList()
            )

            serviceIntent.putExtra("tag", tag)
        }
        // Start and stop requests both go through startService; only the extras tell them apart.
        context.startService(serviceIntent)
    }

    /**
     * The label names the last tag's action and counts the rest, using a plural resource. For
     * example, labels [A, B, C] give quantity 2 with arguments C and 2, and a single label A gives
     * quantity 0 with arguments A and 0.
     */
    override fun getParameterLabel(
        context: Context,
        tag: String,
        parameterValues: ParameterValues,
        actionInstanceId: Long,
        callback: ResultCallback<String>
    ) {
        val actionLabels = parameterValues.getStringArray(
            "action_tags"
        ).run { getActionLabels(context, toList()) }
        // An empty label list short-circuits before the sub-action check. Either an empty list or
        // an unfilled sub-action shows the not-assigned text.
        if (actionLabels.isNotEmpty() && areSubActionsValid(context, actionInstanceId)) {
            callback.onResult(
                context.resources.getQuantityString(
                    StringResources.plurals_show_action_list_param_label,
                    actionLabels.size - 1,
                    actionLabels.last(),
                    actionLabels.size - 1
                )
            )
        } else {
            callback.onResult(context.getString(StringIds.not_assigned))
        }
    }

    override fun getSupportStatus(context: Context, tag: String): SupportStatus {
        return SupportStatus.SUPPORTED
    }

    override fun onRequestErrorDialogContents(
        context: Context,
        tag: String,
        errorCode: Int,
        actionInstanceId: Long
    ): ErrorContents {
        // Only INVALID_PARAMETER, the status validateParameters reports for unfilled sub-actions,
        // gets the not-set reason; any other code gets the general message.
        val message = when (errorCode) {
            ValidationResult.ValidationStatus.INVALID_PARAMETER.value ->
                context.getString(StringIds.action_invalid_message_reason_not_set)
            else ->
                context.getString(StringIds.action_invalid_message_general_error)
        }
        return ErrorContents.Builder(message).run {
            setTitle(context.getString(StringIds.action_invalid_title))
            build()
        }
    }

    override fun validateParameters(
        context: Context,
        tag: String,
        parameterValues: ParameterValues,
        actionInstanceId: Long,
        callback: ResultCallback<ValidationResult>
    ) {
        // Only the routine's later actions are checked; the given parameter values are not read.
        if (areSubActionsValid(context, actionInstanceId))
            callback.onResult(ValidationResult.ValidationResultVariant(ValidationResult.ValidationStatus.VALID))
        else
            callback.onResult(ValidationResult.ValidationResultVariant(ValidationResult.ValidationStatus.INVALID_PARAMETER))
    }

    override fun getCurrentParameterValues(
        context: Context, tag: String,
        parameterValues: ParameterValues, actionInstanceId: Long,
        callback: ResultCallback<ParameterValues>
    ) {
        // Always reports an empty ParameterValues, whatever was passed in.
        callback.onResult(ParameterValues.newInstance())
    }

    override fun onPerformAction(
        context: Context,
        tag: String,
        parameterValues: ParameterValues,
        actionInstanceId: Long,
        callback: ActionCallback
    ) {
        RoutineLog.debug("ShowActionListActionHandler", "onPerformAction: $tag")
        launchActionListPopup(context, tag, parameterValues, actionInstanceId)
        // SUSPENDED is reported right after the start request is sent, with the incoming
        // parameters passed back unchanged; this method does not wait for the popup.
        callback.onActionResult(ActionResult.ActionResultVariant(ActionResult.ActionResultCode.SUSPENDED, parameterValues))
    }

    override fun onPerformReverseAction(
        context: Context,
        tag: String,
        parameterValues: ParameterValues,
        actionInstanceId: Long
    ) {
        RoutineLog.debug("ShowActionListActionHandler", "onPerformReverseAction: $tag")
        // Passing true for stopService makes the same service receive a stop request for this
        // instance id.
        launchActionListPopup(context, tag, parameterValues, actionInstanceId, true)
    }

}
