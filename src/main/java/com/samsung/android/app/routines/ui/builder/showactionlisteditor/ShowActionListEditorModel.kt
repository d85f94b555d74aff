/*
 * Keeps the ordered sub actions of a show-action-list editor, publishes them as a LiveData list of
 * EditorUiItem, and converts them to and from ParameterValues as JSON. Actions come in through
 * loadSavedActions, which replaces the whole list, or addAction, which appends one. Each change
 * ends in refreshActionUi, which posts a new UI list. Editing takes two steps: findActionByHash
 * stores the chosen index in pendingIndex, then updateAction or commitPendingRemoval uses that
 * index and clears it. Duplicates found by containsAction are not stored, and the event sink gets
 * Finish instead.
 */
package com.samsung.android.app.routines.ui.builder.showactionlisteditor

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.samsung.android.sdk.routines.v3.data.ParameterValues
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.app.routines.datamodel.data.RoutineAction
import com.samsung.android.app.routines.domainmodel.commonui.util.toArrayList
import com.samsung.android.app.routines.domainmodel.core.policy.PolicyUtils
import com.samsung.android.app.routines.ui.builder.editor.data.EditorRoutineAction
import com.samsung.android.app.routines.ui.builder.editor.data.EditorUiItem
import com.samsung.android.app.routines.ui.builder.showactionlisteditor.event.ActionListEvent
import com.samsung.android.app.routines.ui.builder.showactionlisteditor.event.ActionListEventSink
import com.samsung.android.app.routines.ui.common.converter.RoutineItemConverter

class ShowActionListEditorModel(private val eventSender: ActionListEventSink) {
    private val actions: MutableList<EditorRoutineAction> = mutableListOf()
    val actionUiObjects: LiveData<List<EditorUiItem>> = MutableLiveData()
    /**
     * Index stored by the last findActionByHash; null when no edit is in progress.
     */
    private var pendingIndex: Int? = null

    /**
     * Refreshes the support state of the stored action, then clears the index whether or not one
     * was set.
     */
    internal fun commitPendingRemoval(context: Context) {
        pendingIndex?.let { index ->
            PolicyUtils.updateActionSupportState(context, actions[index].item)
        }
        pendingIndex = null
    }

    /**
     * Matches on EditorRoutineAction.hashCode(), the same key that removeAction uses, and also
     * stores the index of the match for a following updateAction or commitPendingRemoval.
     */
    internal fun findActionByHash(hash: Int): EditorRoutineAction? {
        pendingIndex = actions.indexOfFirst { it.hashCode() == hash }
        return actions.firstOrNull { it.hashCode() == hash }
    }

    fun getHiddenActionTags(applicationContext: Context): ArrayList<String> {
        RoutineLog.info("ShowActionListEditorModel", "getHiddenActionTags")
        // Each action in category advanced_options becomes a package/tag string, so package p with
        // tag t gives p/t; two fixed entries are appended after them.
        return DaoProvider.getActionDao().getActions(applicationContext, true)
            .filter { it.category == "advanced_options" }
            .map { "${it.packageName}/${it.tag}" }.toArrayList().apply {
                // "read_notifications" and "notification_tts" should also be added
                add("com.samsung.android.app.routines/read_notifications")
                add("com.samsung.android.app.routines/notification_tts")
            }
    }

    fun createParameterValues(): ParameterValues = ParameterValues.newInstance().apply {
        subActions = serializeActions()
        // Tags are stored in list order, so index i of action_tags matches the i-th sub action in
        // the subActions JSON.
        putStringArray(
            "action_tags",
            actions.map { it.item.tag }.toTypedArray()
        )
    }

    internal fun loadSavedActions(context: Context, parameterValues: ParameterValues) {
        RoutineLog.info("ShowActionListEditorModel", "loadSavedActions")
        actions.run {
            clear()
            // Each saved sub action is rebuilt as an intent with fixed extras keys and decoded
            // into a RoutineAction; is_negative carries the instance position written by
            // serializeActions.
            addAll(Gson().fromJson<List<ShowActionListSubAction>>(
                parameterValues.subActions,
                (object : TypeToken<List<ShowActionListSubAction>>() {}).type
            ).map { subAction ->
                RoutineItemConverter.decodeRoutineAction(context, Intent().apply {
                    putExtra("class_type", 3)
                    putExtra("tag", subAction.actionTag)
                    putExtra("package", subAction.actionPackage)
                    putExtra("intent_params", subAction.intentParam)
                    putExtra("label_params", subAction.labelParam)
                    putExtra("is_negative", subAction.isNegativeParam)
                })
            }
                .map { EditorRoutineAction(it) })
        }
        refreshActionUi(context)
    }

    internal fun addAction(context: Context, intent: Intent?) {
        RoutineLog.info("ShowActionListEditorModel", "addAction: add new action")
        RoutineItemConverter.decodeRoutineAction(context, intent)
            .apply { PolicyUtils.updateActionSupportState(context, this) }
            .run {
                // A duplicate is not added: the list and UI stay as they were and the sink gets
                // Finish.
                if (containsAction(this)) {
                    RoutineLog.info("ShowActionListEditorModel", "addAction: existing action (skip adding)")
                    eventSender.send(ActionListEvent.Finish)
                } else {
                    actions.add(EditorRoutineAction(this))
                    refreshActionUi(context)
                }
            }
    }

    internal fun updateAction(context: Context, intent: Intent?) {
        RoutineLog.info("ShowActionListEditorModel", "updateAction: update action parameter")
        pendingIndex?.let {
            // Apply the change to a copy first to check for duplicates
            val updatedAction = actions[it].item.clone().apply {
                PolicyUtils.updateActionSupportState(context, this)
                RoutineItemConverter.applyActionIntent(context, this, intent)
            }
            // The clone is checked against every action, including the one being edited, so an
            // edit that keeps tag, position, param and label unchanged also counts as existing and
            // only sends Finish.
            if (containsAction(updatedAction)) {
                RoutineLog.info("ShowActionListEditorModel", "updateAction: existing action (skip updating)")
                eventSender.send(ActionListEvent.Finish)
                pendingIndex = null
                return
            }
            // The check passed, so the same two steps now change the stored item in place.
            PolicyUtils.updateActionSupportState(context, actions[it].item)
            RoutineItemConverter.applyActionIntent(context, actions[it].item, intent)
            refreshActionUi(context)
        }
        pendingIndex = null
    }

    internal fun removeAction(context: Context, hash: Int) {
        // Only the first action whose hash matches is removed; with no match nothing changes.
        actions.firstOrNull { it.hashCode() == hash }?.let { action ->
            actions.remove(action)
            RoutineLog.info("ShowActionListEditorModel", "removeAction: $action")
            refreshActionUi(context)
        }
    }

    private fun refreshActionUi(context: Context) {
        RoutineLog.info("ShowActionListEditorModel", "updateActionUiObjects")
        (actionUiObjects as MutableLiveData).postValue(actions.map {
            EditorUiItem.createFromAction(
                context,
                it
            )
        })
    }

    /**
     * Tag, instance position, param and label must all match, and the package is not compared; two
     * actions with the same tag and no instance match each other.
     */
    private fun containsAction(action: RoutineAction) = actions.any { routineAction ->
        routineAction.item.tag == action.tag
            && routineAction.item.instance?.position == action.instance?.position
            && routineAction.item.instance?.param == action.instance?.param
            && routineAction.item.instance?.label == action.instance?.label
    }

    /**
     * Writes one JSON object per action in list order; the position goes under is_negative, which
     * loadSavedActions passes back as the same extra.
     */
    private fun serializeActions() = actions.map {
        ShowActionListSubAction(
            actionTag = it.item.tag,
            actionPackage = it.item.packageName,
            intentParam = it.item.instance?.param,
            labelParam = it.item.instance?.label,
            isNegativeParam = it.item.instance?.position
        )
    }.let { Gson().toJson(it) }
}
