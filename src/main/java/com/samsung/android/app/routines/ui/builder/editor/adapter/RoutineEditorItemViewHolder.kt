/*
 * Turns the routine editor's list entries into card views and routes their taps to editor events.
 * The adapter calls bind with the whole item list and a position, and each subclass casts the
 * entry at that position to the model it expects. Each subclass also narrows itemBinding() to its
 * own binding type so it can reach its card's fields. Clicks change no data here; they send
 * EditorEvent values through the EditorEventSink, and a card that stands for one routine item
 * passes that item's routineItemHash. Dim flags become alpha through the shared getAlpha helper.
 */
package com.samsung.android.app.routines.ui.builder.editor.adapter

import android.content.Context
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.summary.RoutineConditionValidator
import com.samsung.android.app.routines.exclusion.RoutineUIPolicy
import com.samsung.android.app.routines.datamodel.data.RoutineAction
import com.samsung.android.app.routines.datamodel.data.RoutineCondition
import com.samsung.android.app.routines.datamodel.data.RoutineItem
import com.samsung.android.app.routines.domainmodel.commonui.GuiUtil
import com.samsung.android.app.routines.resources.display.ViewUtils
import com.samsung.android.app.routines.ui.ColorResources
import com.samsung.android.app.routines.ui.StringResourceIds
import com.samsung.android.app.routines.ui.UiStringResources
import com.samsung.android.app.routines.ui.builder.editor.data.EditorRoutineAction
import com.samsung.android.app.routines.ui.builder.editor.event.EditorEvent
import com.samsung.android.app.routines.ui.builder.editor.event.EditorEventSink
import com.samsung.android.app.routines.ui.builder.editor.viewholder.AddCardBinding
import com.samsung.android.app.routines.ui.builder.editor.viewholder.EditorItemCardBinding
import com.samsung.android.app.routines.ui.builder.editor.viewholder.RecoveryCardBinding
import com.samsung.android.app.routines.ui.builder.editor.viewholder.TitleBinding
import com.samsung.android.app.routines.ui.common.RoutineOriginFlags

/**
 * The base keeps the binding only to hand its root to RecyclerView.ViewHolder; each subclass keeps
 * its own typed reference to the same binding object.
 */
sealed class RoutineEditorItemViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The default does nothing, so every card type must override it. Only ActionViewHolder reads
     * startWithRipple.
     */
    open fun bind(
        items: List<EditorListItem>,
        position: Int,
        startWithRipple: Boolean = false
    ) {
    }

    open fun itemBinding(): ViewDataBinding = binding

    /**
     * Shows a section title whose alpha follows the title item's dim flag.
     */
    class TitleViewHolder(private val binding: TitleBinding) : RoutineEditorItemViewHolder(binding) {
        init {
            // Runs once per holder rather than on every bind, because the scale limit is a lasting
            // property of the view.
            ViewUtils.limitTextScale(itemBinding().titleView)
        }


        override fun bind(items: List<EditorListItem>, position: Int, startWithRipple: Boolean) {
            // A hard cast: any other item type at this position throws ClassCastException.
            val titleItem = items[position] as EditorListItem.TitleItem
            itemBinding().apply {
                setItem(titleItem)
                titleView.alpha = getAlpha(titleItem.isDim)
            }
        }

        override fun itemBinding(): TitleBinding {
            return binding
        }
    }

    /**
     * Shows the add-action card in either its big or its small form.
     */
    class AddItemViewHolder(
        private val binding: AddCardBinding,
        private val eventSender: EditorEventSink
    ) : RoutineEditorItemViewHolder(binding) {

        override fun bind(items: List<EditorListItem>, position: Int, startWithRipple: Boolean) {
            val addItem = itemBinding()
            // A safe cast: if the entry is another type, the card keeps the text and image from
            // its previous bind, though the click listeners below are still set.
            val model = items[position] as? EditorListItem.AddActionButtonItem
            if (model != null) {
                addItem.addButtonImage.contentDescription = model.contentDescription
                addItem.addButtonDescription.text = model.descriptionText
                addItem.addButtonImage.background = model.image

                // Exactly one of the two layouts is visible at a time, chosen by isBigCard.
                addItem.addButtonLayout.isVisible = model.isBigCard
                addItem.smallAddButtonLayout.isVisible = !model.isBigCard
            }

            // Both the big card and the small icon send AddActionClicked, so either size of card behaves
            // the same.
            addItem.addButtonLayout.setOnClickListener {
                eventSender.send(EditorEvent.AddActionClicked)
            }

            addItem.smallAddButtonIcon.setOnClickListener {
                eventSender.send(EditorEvent.AddActionClicked)
            }
        }

        override fun itemBinding(): AddCardBinding {
            return binding
        }
    }

    /**
     * Shows the add-condition card, whose small icon is locked while the list holds a
     * manual-execute condition.
     */
    class AddConditionViewHolder(
        private val binding: AddCardBinding,
        private val eventSender: EditorEventSink
    ) : RoutineEditorItemViewHolder(binding) {

        // True when any condition in the list is an app manual-execute condition
        private fun hasManualExecuteCondition(items: List<EditorListItem>): Boolean {
            // The loop scans the whole list without stopping early; one match is enough to return
            // true.
            var found = false
            for (listItem in items) {
                if (listItem is EditorListItem.ConditionItem) {
                    // A hard cast: a ConditionItem whose routine item is not a RoutineCondition
                    // throws here.
                    val condition = listItem.editorUiItem.routineItem.item as RoutineCondition
                    if (RoutineConditionValidator.isAppManualExecute(condition)) {
                        found = true
                    }
                }
            }
            return found
        }

        override fun bind(items: List<EditorListItem>, position: Int, startWithRipple: Boolean) {
            val addItem = itemBinding()
            val model = items[position] as? EditorListItem.AddConditionButtonItem
            if (model != null) {
                addItem.addButtonImage.contentDescription = model.contentDescription
                addItem.addButtonDescription.text = model.descriptionText
                addItem.addButtonImage.background = model.image

                addItem.addButtonLayout.isVisible = model.isBigCard
                addItem.smallAddButtonLayout.isVisible = !model.isBigCard

                // Both layouts get the dim alpha, so the card looks the same whichever form is
                // visible.
                addItem.addButtonLayout.alpha = getAlpha(model.isDim)
                addItem.smallAddButtonLayout.alpha = getAlpha(model.isDim)
            }

            // The big layout stays clickable even when a manual-execute condition exists; only the
            // small icon is locked.
            addItem.addButtonLayout.setOnClickListener {
                eventSender.send(EditorEvent.AddConditionClicked)
            }

            val manualOption = hasManualExecuteCondition(items)

            // Disabling the icon also stops a listener set by an earlier bind from firing, so no
            // new listener is needed in this branch.
            if (manualOption) {
                addItem.smallAddButtonIcon.apply {
                    isEnabled = false
                    alpha = 0.4f
                }
            } else {
                addItem.smallAddButtonIcon.apply {
                    isEnabled = true
                    alpha = 1f
                    setOnClickListener {
                        eventSender.send(EditorEvent.AddConditionClicked)
                    }
                }
            }
        }

        override fun itemBinding(): AddCardBinding {
            return binding
        }
    }

    /**
     * Shows the recovery card, which gives the count of recoverable actions and opens the recovery
     * settings when tapped.
     */
    class RecoveryViewHolder(
        private val binding: RecoveryCardBinding,
        private val eventSender: EditorEventSink
    ) : RoutineEditorItemViewHolder(binding) {
        private fun getActionCountText(context: Context, num: Int): String {
            // Zero gets its own string instead of the plural form.
            return if (num == 0) {
                context.getString(StringResourceIds.no_action)
            } else {
                // num is passed twice: once to pick the plural form and once as the format
                // argument, so 3 picks the form for 3 and prints 3.
                context.resources.getQuantityString(UiStringResources.plurals_few_actions, num, num)
            }
        }

        override fun bind(items: List<EditorListItem>, position: Int, startWithRipple: Boolean) {
            val recoveryCard = itemBinding()

            recoveryCard.titleView.text = recoveryCard.titleView.context.getString(StringResourceIds.routine_add_restore_item_title_text)

            recoveryCard.cardLayout.setOnClickListener {
                eventSender.send(EditorEvent.ConfigureRecoveryClicked)
            }

            (items[position] as? EditorListItem.RecoveryActionItem)?.run {
                recoveryCard.cardLayout.alpha = getAlpha(isDim)
                recoveryCard.descriptionView.text = getActionCountText(recoveryCard.root.context, recoverableActionCount)
            }
        }

        override fun itemBinding(): RecoveryCardBinding {
            return binding
        }
    }

    /**
     * Shows an action card with remove and configure taps, and can replay a press ripple when
     * asked.
     */
    class ActionViewHolder(
        private val binding: EditorItemCardBinding,
        private val eventSender: EditorEventSink
    ) : RoutineEditorItemViewHolder(binding) {
        /**
         * Set again on every bind and read through isRemovable.
         */
        private var removable = false

        override fun bind(items: List<EditorListItem>, position: Int, startWithRipple: Boolean) {
            val actionItem = itemBinding()
            val model = items[position] as EditorListItem.ActionItem
            actionItem.setItem(model.editorUiItem)

            val action = model.editorUiItem.routineItem as? EditorRoutineAction
            // Only the tag "show_action_list" makes the card non-removable. If the routine item is
            // not an EditorRoutineAction, action is null, the null tag is not equal to the string,
            // and the card counts as removable.
            removable = action?.item?.tag != "show_action_list"

            actionItem.itemIcon.let {
                it.setColorFilter(it.context.getColor(ColorResources.routine_editor_card_icon_color))
            }

            // Counts the action items placed directly above this one
            var actionPosition = 0
            // Walks backward from the entry just above this one. For [Title, Action, Action,
            // Action] at position 3, it passes indexes 2 and 1 and stops at the Title, giving 2.
            // The loop needs a non-action entry somewhere above this position to stop.
            while (items[position - actionPosition - 1] is EditorListItem.ActionItem) {
                actionPosition++
            }

            // A hard cast: the ActionItem's routine item must be a RoutineAction.
            val data = model.editorUiItem.routineItem.item as RoutineAction

            actionItem.itemRemoveIcon.let {
                // The accessibility label joins three parts with commas: the remove word, the
                // item's label text, and the word for action.
                it.contentDescription = it.context.getString(StringResourceIds.remove) + "," +
                    model.editorUiItem.labelText + "," +
                    it.context.getString(StringResourceIds.action)

                it.setOnClickListener {
                    eventSender.send(EditorEvent.RemoveActionClicked(model.editorUiItem.routineItemHash))
                }
            }

            // Only actions the helper reports as visible can be configured. Hidden ones get a
            // disabled layout, which also blocks any listener left from an earlier bind.
            if (RoutineItem.RoutineItemHelper.isVisible(data)) {
                actionItem.itemLayout.let {
                    it.isEnabled = true
                    it.setOnClickListener {
                        eventSender.send(EditorEvent.ConfigureActionClicked(model.editorUiItem.routineItemHash))
                    }
                }
            } else {
                actionItem.itemLayout.isEnabled = false
            }

            if (startWithRipple) {
                RoutineLog.debug("RoutineEditorItemViewHolder", "ActionCard.bind: startWithRipple")
                // Plays a delayed press on the freshly bound card so the ripple shows without a
                // tap.
                GuiUtil.pressDelayed(actionItem.itemLayout, 100)
            }
        }

        override fun itemBinding(): EditorItemCardBinding {
            return binding
        }

        /**
         * Gives the value from the latest bind; it is false before the first bind.
         */
        val isRemovable: Boolean
            get() = removable
    }

    /**
     * Shows a condition card whose remove icon and configure tap depend on the start type and the
     * condition's kind.
     */
    class ConditionViewHolder(
        private val binding: EditorItemCardBinding,
        private val eventSender: EditorEventSink,
        private val startType: RoutineOriginFlags
    ) : RoutineEditorItemViewHolder(binding) {

        override fun bind(items: List<EditorListItem>, position: Int, startWithRipple: Boolean) {
            val conditionItem = itemBinding()

            val uiItem = (items[position] as EditorListItem.ConditionItem).editorUiItem
            conditionItem.setItem(uiItem)

            conditionItem.itemIcon.let {
                it.setColorFilter(it.context.getColor(ColorResources.routine_editor_card_icon_color))
            }

            val condition = uiItem.routineItem.item as RoutineCondition
            // The remove icon is offered only when startType reports isNotManualFixed.
            if (startType.isNotManualFixed()) {
                conditionItem.itemRemoveIcon.let {
                    it.isVisible = true
                    it.contentDescription = it.context.getString(StringResourceIds.remove) + "," +
                        uiItem.labelText + "," +
                        it.context.getString(StringResourceIds.condition)

                    it.setOnClickListener {
                        eventSender.send(EditorEvent.RemoveConditionClicked(uiItem.routineItemHash))
                    }
                }
            } else {
                // Invisible rather than gone, so the card's layout keeps the icon's space.
                conditionItem.itemRemoveIcon.isInvisible = true
            }

            // Time and context conditions can be configured only if they are place conditions; the
            // rest of that group is disabled whatever its isVisible says. Any other condition
            // follows condition.isVisible.
            if (RoutineUIPolicy.isTimeOrContextCondition(condition)) {
                if (RoutineUIPolicy.isPlaceCondition(condition)) {
                    conditionItem.itemLayout.let {
                        it.isEnabled = true
                        it.setOnClickListener {
                            eventSender.send(EditorEvent.ConfigureConditionClicked(uiItem.routineItemHash))
                        }
                    }
                } else {
                    conditionItem.itemLayout.isEnabled = false
                }
            } else if (condition.isVisible) {
                conditionItem.itemLayout.let {
                    it.isEnabled = true
                    it.setOnClickListener {
                        eventSender.send(EditorEvent.ConfigureConditionClicked(uiItem.routineItemHash))
                    }
                }
            } else {
                conditionItem.itemLayout.isEnabled = false
            }

            // The entry is cast again here only to read its dim flag.
            conditionItem.itemLayout.alpha = getAlpha((items[position] as EditorListItem.ConditionItem).isDim)
        }

        override fun itemBinding(): EditorItemCardBinding {
            return binding
        }
    }

    companion object {
        // Dimmed items are drawn semi-transparent
        private fun getAlpha(dim: Boolean): Float {
            // Dimmed cards get 0.4 and others 1.0. Title, add-condition, recovery and condition
            // cards use this; the add-action and action cards never change their alpha here.
            return if (dim) 0.4f else 1.0f
        }
    }
}
