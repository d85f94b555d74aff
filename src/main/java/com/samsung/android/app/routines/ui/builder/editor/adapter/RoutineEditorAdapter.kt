/*
 * Drives a RecyclerView for a routine editor from one mutable list laid out as a condition title,
 * condition cards, the add-condition button, an action title, action cards, the add-action button
 * and, when recovery applies, a restore title and a recovery card. replaceConditions and
 * replaceActions rebuild one section in place. Each then calls updateRecovery to add, update or
 * drop the trailing recovery pair, and diffs a snapshot of the old list against the new one with
 * DiffCallback. conditionCount and showRecovery must stay in step with the list, because
 * insertIndex and the section edits compute positions from them. Drag callbacks toggle dimming and
 * move rows in place.
 */
package com.samsung.android.app.routines.ui.builder.editor.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.datamodel.data.RoutineAction
import com.samsung.android.app.routines.datamodel.data.RoutineCondition
import com.samsung.android.app.routines.summary.RoutineActionValidator
import com.samsung.android.app.routines.summary.RoutineItemAttributeUtils
import com.samsung.android.app.routines.ui.DrawableResources
import com.samsung.android.app.routines.ui.StringResourceIds
import com.samsung.android.app.routines.ui.builder.editor.data.EditorUiItem
import com.samsung.android.app.routines.ui.builder.editor.event.EditorEventSink
import com.samsung.android.app.routines.ui.builder.editor.viewholder.AddCardBinding
import com.samsung.android.app.routines.ui.builder.editor.viewholder.EditorItemCardBinding
import com.samsung.android.app.routines.ui.builder.editor.viewholder.RecoveryCardBinding
import com.samsung.android.app.routines.ui.builder.editor.viewholder.TitleBinding
import com.samsung.android.app.routines.ui.common.RoutineOriginFlags
import com.samsung.android.app.routines.ui.util.list.ListMoveUtil

/**
 * Implements ReorderListener so drag start, item moves and drag end arrive here; startType is only
 * passed on to condition view holders.
 */
class RoutineEditorAdapter(
    private val context: Context,
    private val eventSender: EditorEventSink,
    private val startType: RoutineOriginFlags
) : RecyclerView.Adapter<RoutineEditorItemViewHolder>(), ReorderListener {
    companion object {
        private const val TAG = "RoutineEditorAdapter"
    }

    /**
     * Kept so updateRecoveryItem can add the restore title and updateDimming can find it again by
     * text equality.
     */
    private val restoreTitle = context.getString(StringResourceIds.routine_add_restore_title_text)

    /**
     * Starts with empty sections: condition title at 0, add-condition button at 1, action title at
     * 2 and add-action button at 3. No method here removes these four rows, only the action,
     * condition and recovery rows between or after them.
     */
    private val items = mutableListOf(
        EditorListItem.TitleItem(
            context.getString(StringResourceIds.routine_add_condition_item_title_text)
        ),
        EditorListItem.AddConditionButtonItem(
            context.getString(StringResourceIds.routine_add_condition_item_button_text),
            context.getString(StringResourceIds.routine_add_condition_item_subtitle_text),
            context.getDrawable(DrawableResources.add_routines_if_image)
        ),
        EditorListItem.TitleItem(
            context.getString(StringResourceIds.routine_add_action_item_title_text)
        ),
        EditorListItem.AddActionButtonItem(
            context.getString(StringResourceIds.routine_add_action_item_button_text),
            context.getString(StringResourceIds.routine_add_action_item_subtitle_text),
            context.getDrawable(DrawableResources.add_routines_then_image)
        )
    )

    /**
     * Set by updateRecovery just before updateRecoveryItem runs; after that call it is true
     * exactly when the restore title and recovery card are the last two rows.
     */
    private var showRecovery = false

    /**
     * True between onDragStart and onDragEnd; new condition rows and a new recovery card take it
     * as their starting dim state.
     */
    private var dimmed = false

    /**
     * Index of the add-condition button, so conditions occupy 1 to conditionCount - 1; with two
     * conditions it is 3 and the action title sits at 4.
     */
    private var conditionCount: Int = 1

    // Position of the add-action button; the recovery title and card follow it when shown
    private val insertIndex
        get() = if (showRecovery) {
            (items.size - 3)
        } else {
            (items.size - 1)
        }

    /**
     * Rebuilt on every read by scanning the whole list; the cast throws if a condition row holds
     * anything but a RoutineCondition.
     */
    private val conditions
        get() = items.filterIsInstance<EditorListItem.ConditionItem>()
            .map { it.editorUiItem.routineItem.item as RoutineCondition }

    /**
     * Rebuilt on every read, like conditions; the cast throws if an action row holds anything but
     * a RoutineAction.
     */
    private val actions
        get() = items.filterIsInstance<EditorListItem.ActionItem>()
            .map { it.editorUiItem.routineItem.item as RoutineAction }


    /**
     * Reconciles the trailing rows with showRecovery, judging by whether the last row is already a
     * recovery card: it updates that card's count in place, appends a restore title and card, or
     * removes the last two rows. When recovery is neither wanted nor present, nothing changes.
     */
    private fun updateRecoveryItem(recoverableChangeCount: Int) {
        val needToChangeIndex = items.size - 1

        val isReady = items[needToChangeIndex]::class == EditorListItem.RecoveryActionItem::class

        RoutineLog.info(
            TAG,
            "recoverable Change : $recoverableChangeCount /ready:$isReady /needShow:$showRecovery"
        )

        when {
            showRecovery && isReady -> {
                RoutineLog.info(TAG, "update recoverable item")
                (items[needToChangeIndex] as? EditorListItem.RecoveryActionItem)?.recoverableActionCount =
                    recoverableChangeCount
            }

            showRecovery && !isReady -> {
                RoutineLog.info(TAG, "recoverable new")
                items.add(EditorListItem.TitleItem(restoreTitle))
                items.add(
                    EditorListItem.RecoveryActionItem(dimmed, recoverableChangeCount)
                )
            }

            !showRecovery && isReady -> {
                RoutineLog.info(TAG, "do not show recovery items")
                // The last two rows are the restore title then the recovery card, so two removals
                // from the end drop both.
                items.removeAt(items.size - 1)
                items.removeAt(items.size - 1)
            }
        }
    }

    /**
     * Dims the first title, the restore title, every condition, the add-condition button and the
     * recovery card; the action title, action cards and add-action button keep their current
     * state.
     */
    private fun updateDimming() {
        RoutineLog.debug(TAG, "updateDimming: $dimmed")
        items.filterIsInstance<EditorListItem.TitleItem>().firstOrNull()?.isDim = dimmed
        items.filterIsInstance<EditorListItem.TitleItem>()
            .firstOrNull { it.title == restoreTitle }?.isDim = dimmed
        items.filterIsInstance<EditorListItem.ConditionItem>().forEach { it.isDim = dimmed }
        items.filterIsInstance<EditorListItem.AddConditionButtonItem>().firstOrNull()?.isDim =
            dimmed
        items.filterIsInstance<EditorListItem.RecoveryActionItem>().firstOrNull()?.isDim = dimmed
    }

    /**
     * first throws NoSuchElementException if the list holds no add-condition button.
     */
    fun indexOfAddConditionItem() =
        items.indexOf(items.first { it is EditorListItem.AddConditionButtonItem })

    fun getSize() = items.size

    override fun getItemCount() = items.size

    /**
     * The when has no else, so it covers every EditorListItem subtype; each maps to its own code,
     * which onCreateViewHolder reads back.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is EditorListItem.TitleItem -> 0
        is EditorListItem.ConditionItem -> 1
        is EditorListItem.ActionItem -> 2
        is EditorListItem.RecoveryActionItem -> 3
        is EditorListItem.AddConditionButtonItem -> 4
        is EditorListItem.AddActionButtonItem -> 5
    }

    override fun onBindViewHolder(holder: RoutineEditorItemViewHolder, position: Int) {
        holder.bind(items, position)
        holder.itemBinding().executePendingBindings()
    }

    override fun onBindViewHolder(
        holder: RoutineEditorItemViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only a Boolean first payload, as sent by refreshUnavailableActions and
        // refreshReadNotificationAction, asks for a partial bind; an empty payload list gives a
        // full bind, which is what DiffUtil updates produce here since DiffCallback supplies no
        // change payloads.
        val isPartialBinding = payloads.firstOrNull() as? Boolean ?: false
        holder.bind(items, position, isPartialBinding)
    }

    /**
     * Code 0 falls through to else and yields a title holder; only condition holders receive
     * startType.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RoutineEditorItemViewHolder = when (viewType) {
        1 -> RoutineEditorItemViewHolder.ConditionViewHolder(
            EditorItemCardBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            eventSender,
            startType
        )

        2 -> RoutineEditorItemViewHolder.ActionViewHolder(
            EditorItemCardBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            eventSender
        )

        3 -> RoutineEditorItemViewHolder.RecoveryViewHolder(
            RecoveryCardBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            eventSender
        )

        4 -> RoutineEditorItemViewHolder.AddConditionViewHolder(
            AddCardBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            eventSender
        )

        5 -> RoutineEditorItemViewHolder.AddItemViewHolder(
            AddCardBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            eventSender
        )

        else -> RoutineEditorItemViewHolder.TitleViewHolder(
            TitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * Swaps every action row for the given items in their order, then refreshes recovery, sizes
     * the add-action button and dispatches a diff.
     */
    fun replaceActions(actions: List<EditorUiItem>, isNewRoutine: Boolean) {
        RoutineLog.info(
            TAG, "replaceAllActions : updating"
        )
        val oldItems = items.map { it.copy() }
        // Action rows start at conditionCount + 2, after the button and the action title, and end
        // before insertIndex. Example: one condition, one action and no recovery give [T, C, AddC,
        // T, A, AddA], conditionCount 2 and insertIndex 5, so 2 < 3 removes index 4 and then 2 < 2
        // stops.
        while (conditionCount < (insertIndex - 2)) {
            items.removeAt(conditionCount + 2)
        }
        actions.forEach {
            // insertIndex grows by one after each add, so the actions land before the add-action
            // button in the given order.
            items.add(insertIndex, EditorListItem.ActionItem(it))
        }
        // Runs before the button lookup, because it may append or remove the recovery rows that
        // insertIndex accounts for.
        updateRecovery(isNewRoutine)

        (items[insertIndex] as? EditorListItem.AddActionButtonItem)?.isBigCard =
            actions.isEmpty()
        // Diffing the snapshot against the live list lets RecyclerView animate only the rows that
        // changed.
        val diffResult = DiffUtil.calculateDiff(
            DiffCallback(
                oldItems,
                items
            )
        )
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Mirrors replaceActions for the condition section; conditionCount moves with each removal and
     * insert, so it still ends on the add-condition button.
     */
    fun replaceConditions(conditions: List<EditorUiItem>, isNewRoutine: Boolean) {
        RoutineLog.info(
            TAG, "replaceAllConditions : updating"
        )
        val oldItems = items.map { it.copy() }
        // Conditions always start at index 1, so removing there empties the section; with three
        // conditions conditionCount steps from 4 down to 1.
        while (conditionCount > 1) {
            items.removeAt(1)
            conditionCount--
        }

        conditions.forEach {
            // New conditions take the current dim state.
            items.add(conditionCount, EditorListItem.ConditionItem(it, isDim = dimmed))
            conditionCount++
        }
        updateRecovery(isNewRoutine)

        (items[conditionCount] as? EditorListItem.AddConditionButtonItem)?.isBigCard =
            conditions.isEmpty()

        val diffResult = DiffUtil.calculateDiff(
            DiffCallback(
                oldItems,
                items
            )
        )
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Partially rebinds each action whose parameters RoutineActionValidator reports as unfilled;
     * rows whose item is not a RoutineAction are skipped.
     */
    fun refreshUnavailableActions(context: Context) {
        val positions = items.filterIsInstance<EditorListItem.ActionItem>().filter {
            val action = it.editorUiItem.routineItem.item as? RoutineAction ?: return@filter false
            return@filter !RoutineActionValidator.isParamFilled(
                context,
                action
            )
        }
        positions.forEach {
            val index = items.indexOf(it)
            notifyItemChanged(index, true)
        }
    }

    /**
     * Partially rebinds only the first action tagged read_notifications, if there is one.
     */
    fun refreshReadNotificationAction() {
        val changedItem = items.filterIsInstance<EditorListItem.ActionItem>()
            .firstOrNull { it.editorUiItem.routineItem.item.tag == "read_notifications" }
        if (changedItem != null) {
            val index = items.indexOf(changedItem)
            notifyItemChanged(index, true)
        }
    }

    /**
     * Counts actions that RoutineItemAttributeUtils does not treat as one-off and decides from all
     * conditions and actions whether recovery is shown. Example: three actions, one of them
     * one-off, give a count of 2 for the recovery card.
     */
    fun updateRecovery(isNewRoutine: Boolean) {
        RoutineLog.info(
            TAG,
            "updateRecovery : +action-${actions.size}/condition-${conditions.size}"
        )
        var recoverableChangeCount = 0
        actions.forEach {
            if (!RoutineItemAttributeUtils.isOneOffActionInRoutine(isNewRoutine, it)) {
                recoverableChangeCount++
            }
        }
        this.showRecovery = RoutineItemAttributeUtils.isRecoverable(conditions, actions)

        updateRecoveryItem(recoverableChangeCount)
    }

    /**
     * Clears dimming and dispatches the diff. DiffCallback counts isDim in item identity for
     * titles, conditions, the add-condition button and the recovery card, so those rows come out
     * as removed and reinserted rather than changed.
     */
    override fun onDragEnd() {
        RoutineLog.info(
            TAG,
            "endReordering"
        )
        val oldItems = items.map { it.copy() }
        dimmed = false
        updateDimming()
        val diffResult = DiffUtil.calculateDiff(
            DiffCallback(
                oldItems,
                items
            )
        )
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Moves the row and notifies RecyclerView directly, without a diff; conditionCount and
     * showRecovery are not updated here, so positions computed from them assume each section keeps
     * its size.
     */
    override fun onItemMoved(fromPosition: Int, toPosition: Int, context: Context?) {
        ListMoveUtil.move(items, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
    }

    /**
     * Mirror of onDragEnd: sets dimming on the condition side and the recovery rows, then diffs.
     */
    override fun onDragStart() {
        RoutineLog.info(TAG, "startReordering")
        val oldItems = items.map { it.copy() }
        dimmed = true
        updateDimming()
        val diffResult = DiffUtil.calculateDiff(
            DiffCallback(
                oldItems,
                items
            )
        )
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Compares two snapshots of the item list; rows of different subtypes never match.
     */
    private class DiffCallback(
        private val oldItems: List<EditorListItem>,
        private val newItems: List<EditorListItem>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldItems.size

        override fun getNewListSize(): Int = newItems.size

        /**
         * Actions match on tag and id, and conditions also need equal isDim. Buttons, the recovery
         * card and titles match on their flags, count or title, so a changed flag makes DiffUtil
         * treat the row as a different item.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]

            return when {
                oldItem is EditorListItem.ActionItem && newItem is EditorListItem.ActionItem -> {
                    oldItem.editorUiItem.tag == newItem.editorUiItem.tag &&
                            oldItem.editorUiItem.id == newItem.editorUiItem.id
                }

                oldItem is EditorListItem.ConditionItem && newItem is EditorListItem.ConditionItem -> {
                    oldItem.editorUiItem.tag == newItem.editorUiItem.tag &&
                            oldItem.editorUiItem.id == newItem.editorUiItem.id
                            && oldItem.isDim == newItem.isDim
                }

                (oldItem is EditorListItem.AddActionButtonItem && newItem is EditorListItem.AddActionButtonItem) -> {
                    oldItem.isBigCard == newItem.isBigCard
                }

                (oldItem is EditorListItem.AddConditionButtonItem && newItem is EditorListItem.AddConditionButtonItem) -> {
                    oldItem.isBigCard == newItem.isBigCard && oldItem.isDim == newItem.isDim
                }

                (oldItem is EditorListItem.RecoveryActionItem && newItem is EditorListItem.RecoveryActionItem) -> {
                    oldItem.isDim == newItem.isDim && oldItem.recoverableActionCount == newItem.recoverableActionCount
                }

                (oldItem is EditorListItem.TitleItem && newItem is EditorListItem.TitleItem) -> {
                    oldItem.title == newItem.title && oldItem.isDim == newItem.isDim
                }

                else -> false
            }
        }

        /**
         * Reached only for pairs that areItemsTheSame accepted. Actions and conditions compare
         * their routine items and titles compare their text; the other rows are always equal
         * because their varying fields were already checked.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]
            return when {
                oldItem is EditorListItem.ActionItem && newItem is EditorListItem.ActionItem ->
                    oldItem.editorUiItem.routineItem == newItem.editorUiItem.routineItem


                oldItem is EditorListItem.ConditionItem && newItem is EditorListItem.ConditionItem ->
                    oldItem.editorUiItem.routineItem == newItem.editorUiItem.routineItem


                (oldItem is EditorListItem.AddActionButtonItem && newItem is EditorListItem.AddActionButtonItem) -> {
                    true
                }

                (oldItem is EditorListItem.AddConditionButtonItem && newItem is EditorListItem.AddConditionButtonItem) -> {
                    true
                }

                (oldItem is EditorListItem.RecoveryActionItem && newItem is EditorListItem.RecoveryActionItem) -> {
                    true
                }

                (oldItem is EditorListItem.TitleItem && newItem is EditorListItem.TitleItem) ->
                    oldItem.title == newItem.title


                else -> false
            }
        }
    }
}
