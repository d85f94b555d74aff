/*
 * Binds one child row of the tutorial's expandable list to the item it shows. The row's binding
 * holds four included layouts: toViewType picks one from the child's subtype and selected flag,
 * bindVisibility shows only that layout, and bindInteraction wires clicks to the item's listener.
 * bind then fills in the text, icons, colours, background and bottom margin. selectRadioButton is
 * a lighter path that only refreshes the checked state of a row that is already bound.
 */
package com.samsung.android.app.routines.ui.main.discover.tutorial.viewholder

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.actiondisplay.LabelProvider
import com.samsung.android.app.routines.ui.R
import com.samsung.android.app.routines.ui.main.discover.tutorial.data.TutorialItem
import com.samsung.android.app.routines.ui.main.discover.tutorial.data.TutorialItem.ItemActionListener.ItemAction
import com.samsung.android.app.routines.ui.main.discover.tutorial.parser.hasConditionValue
import com.samsung.android.app.routines.ui.main.discover.tutorial.parser.isActionConfigValid
import com.samsung.android.app.routines.ui.main.discover.tutorial.parser.isConditionSkippable
import com.samsung.android.app.routines.ui.main.discover.tutorial.databinding.ExpandableListBaseBinding

/**
 * A single holder is reused for every child subtype, so each bind call decides again which
 * included layout is visible and whether the root row accepts clicks.
 */
class ExpandableChildViewHolder(private val binding: ExpandableListBaseBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * The four values map onto the included layouts in bindVisibility as follows: NORMAL shows
     * childCondition, RADIO shows childAppTitle, CONDITION shows childRadio, and APP_TITLE shows
     * childItem.
     */
    enum class ChildViewType {
        NORMAL,
        RADIO,
        CONDITION,
        APP_TITLE
    }

    companion object {
        // Resolves the launcher label of a flattened component name, or null if it cannot be resolved
        private fun loadAppLabel(intName: String, ctx: Context): String? {
            // The lookup builds a launcher intent aimed at the given component and takes the label
            // of the first activity that resolves. Query flags of 0 mean no extra match flags are
            // applied.
            val manager = ctx.packageManager

            val intent = Intent().apply {
                this.addCategory(Intent.CATEGORY_LAUNCHER)
                // unflattenFromString expects the "package/class" form and returns null for a
                // string it cannot parse.
                this.component = ComponentName.unflattenFromString(intName)
            }

            val resultList: List<ResolveInfo> =
                manager.queryIntentActivities(intent, 0)

            // An empty result means no installed launcher activity matched, so the caller receives
            // null and writes that null straight into the label.
            return if (resultList.size > 0) {
                resultList[0].activityInfo.loadLabel(manager).toString()
            } else {
                null
            }
        }
    }

    /**
     * The selected flag matters only for conditions, so toggling selection moves a ConditionItem
     * between the childRadio and childCondition layouts. Every other subtype keeps a fixed layout.
     */
    private fun toViewType(childItem: TutorialItem.TutorialChild): ChildViewType {
        return when (childItem) {
            is TutorialItem.TutorialChild.ConditionItem -> {
                // ConditionItem is CONDITION or NORMAL type view depending on whether it is selected
                if (childItem.selected) ChildViewType.CONDITION else ChildViewType.NORMAL
            }

            is TutorialItem.TutorialChild.ActionItem -> {
                // ActionItem is NORMAL type view
                ChildViewType.NORMAL
            }

            is TutorialItem.TutorialChild.AppItem -> {
                // AppItem is RADIO type view
                ChildViewType.RADIO
            }

            is TutorialItem.TutorialChild.ShortcutItem -> {
                // ShortcutItem is RADIO type view
                ChildViewType.RADIO
            }

            is TutorialItem.TutorialChild.TextItem -> {
                // TextItem is APP_TITLE type view
                ChildViewType.APP_TITLE
            }
        }
    }

    private fun bindInteraction(childItem: TutorialItem.TutorialChild) {
        // Clicks are wired in two stages. First the subtype-specific button gets its handler, then
        // the whole row is enabled or disabled.
        val isConditionItem = childItem is TutorialItem.TutorialChild.ConditionItem

        if (isConditionItem) {
            // The gear button lives in the childRadio layout, which is visible only for a selected
            // condition. Tapping it asks the listener to open configuration.
            binding.childRadio.setting.setOnClickListener {
                childItem.listener?.onItemAction(childItem, ItemAction.CONFIGURE)
            }
        } else if (childItem is TutorialItem.TutorialChild.ActionItem) {
            // For actions, the remove button in childCondition reports onEdit rather than
            // onItemAction. bind shows that button only when the action is expandable and
            // selected.
            binding.childCondition.remove.setOnClickListener {
                childItem.listener?.onEdit(childItem)
            }
        }

        // ConditionItem, AppItem, ShortcutItem
        if (isConditionItem
            || childItem is TutorialItem.TutorialChild.AppItem
            || childItem is TutorialItem.TutorialChild.ShortcutItem
        ) {
            // For these subtypes, a selected item makes the whole row tappable with
            // ItemAction.NONE. An unselected item leaves the row disabled.
            if (childItem.selected) {
                binding.root.isEnabled = true
                binding.root.setOnClickListener {
                    childItem.listener?.onItemAction(childItem, ItemAction.NONE)
                }
            } else {
                binding.root.isEnabled = false
            }
            // ActionItem
        } else if (childItem is TutorialItem.TutorialChild.ActionItem) {
            // An action needs both selected and isEditable before its row becomes tappable. For
            // example, a selected action that is not editable still has its row disabled.
            if (childItem.selected && childItem.action.isEditable) {
                binding.root.isEnabled = true
                binding.root.setOnClickListener {
                    childItem.listener?.onItemAction(childItem, ItemAction.NONE)
                }
            } else {
                binding.root.isEnabled = false
            }
        } else if (childItem is TutorialItem.TutorialChild.TextItem) {
            // TextItem
            binding.root.isEnabled = false
        }
    }

    private fun bindVisibility(childItem: TutorialItem.TutorialChild, isExpanded: Boolean) {
        val viewType = toViewType(childItem)

        // Exactly one of the four layouts is VISIBLE and the other three are GONE. GONE, not
        // INVISIBLE, is used so that the hidden layouts take no space in the row.
        binding.childCondition.root.visibility =
            if (viewType == ChildViewType.NORMAL) View.VISIBLE else View.GONE
        binding.childAppTitle.root.visibility =
            if (viewType == ChildViewType.RADIO) View.VISIBLE else View.GONE
        binding.childRadio.root.visibility =
            if (viewType == ChildViewType.CONDITION) View.VISIBLE else View.GONE
        binding.childItem.root.visibility =
            if (viewType == ChildViewType.APP_TITLE) View.VISIBLE else View.GONE

        // Hide the divider of the shown layout; it is shown again only when not expanded
        var divider: View? = null
        // The APP_TITLE branch picks no divider, so divider stays null and the check below leaves
        // the childItem layout untouched.
        when (viewType) {
            ChildViewType.NORMAL -> {
                divider = binding.childCondition.divider
                divider.visibility = View.GONE
            }
            ChildViewType.RADIO -> {
                divider = binding.childAppTitle.divider
                divider.visibility = View.GONE
            }
            ChildViewType.CONDITION -> {
                divider = binding.childRadio.divider
                divider.visibility = View.GONE
            }
            ChildViewType.APP_TITLE -> {}
        }

        // The outcome is that the divider of the visible layout appears only when the group is
        // collapsed. When the group is expanded, group spacing comes from the bottom margin that
        // bind sets instead.
        if (!isExpanded && divider != null) {
            divider.visibility = View.VISIBLE
        }
    }

    /**
     * Binds the child item to the layout matching its type.
     */
    fun bind(
        childItem: TutorialItem.TutorialChild,
        isExpanded: Boolean,
        isLastInGroup: Boolean,
        context: Context
    ) {
        // Interaction and visibility are handled before content, so the content branches below can
        // fill the layout that has just been made visible.
        bindInteraction(childItem)
        bindVisibility(childItem, isExpanded)

        // Change item background, foreground and layout params
        if (isExpanded) {
            // An expanded group draws its child with rounded bottom corners and a matching bottom
            // ripple. A collapsed group uses square corners and the plain ripple.
            binding.root.background = context.getDrawable(
                R.drawable.expandable_child_item_round_stroke_corner_bottom_left_right
            )
            binding.root.foreground =
                context.getDrawable(R.drawable.routine_ripple_effect_bottom)
        } else {
            binding.root.background =
                context.getDrawable(R.drawable.expandable_child_item_round_stroke_corner_none)
            binding.root.foreground =
                context.getDrawable(R.drawable.routine_ripple_effect)
        }

        val layoutParams = binding.root.layoutParams as? ViewGroup.MarginLayoutParams
        if (layoutParams != null) {
            // The margin is the group divider height only when the group is expanded and this
            // child is not the last one. For example, an expanded row in the middle of a group
            // gets the dimension converted to Int, while the last row, or any row in a collapsed
            // group, gets 0.
            val bottomMargin: Int =
                if (isExpanded && !isLastInGroup)
                    binding.root.resources.getDimension(R.dimen.quick_tutorial_expandable_group_divider_height).toInt()
                else
                    0
            layoutParams.setMargins(
                layoutParams.leftMargin,
                layoutParams.topMargin,
                layoutParams.rightMargin,
                bottomMargin
            )
        }
        // Setting the params again makes the view request a new layout, so the changed bottom
        // margin takes effect.
        binding.root.layoutParams = layoutParams

        when (childItem) {
            is TutorialItem.TutorialChild.ConditionItem -> {
                val routineCondition = childItem.condition
                if (childItem.selected) {
                    with(binding.childRadio) {
                        label.text = context.getString(routineCondition.labelResourceId)
                        // Only a selected condition reaches this branch, which fills the
                        // childRadio layout shown for CONDITION.
                        radio.isChecked = childItem.isChecked

                        // The gear button is shown only when the condition carries a value and its
                        // radio is checked. INVISIBLE is used rather than GONE so the row keeps
                        // its width whether or not the gear is showing.
                        if (hasConditionValue(routineCondition)) {
                            setting.visibility =
                                if (radio.isChecked) View.VISIBLE else View.INVISIBLE
                        } else {
                            setting.visibility = View.INVISIBLE
                        }

                        description.text = childItem.getDescription(context)

                        // A skippable condition gets the "not set" description colour. Any other
                        // condition uses the primary dark colour.
                        if (isConditionSkippable(context, routineCondition)) {
                            // the condition is not set yet
                            description.setTextColor(
                                context.getColor(R.color.quick_tutorial_list_description_not_set_color)
                            )
                        } else {
                            description.setTextColor(
                                context.getColor(
                                    R.color.colorPrimaryDark
                                )
                            )
                        }
                    }
                } else {
                    // isSelected is false
                    with(binding.childCondition) {
                        // An unselected condition is drawn in the childCondition layout with
                        // dimmed label, description and icon tint. Its remove button is hidden
                        // because that layout also serves actions.
                        label.setTextColor(context.getColor(R.color.quick_tutorial_list_label_dim_color))
                        label.setText(routineCondition.labelResourceId)

                        description.visibility = View.VISIBLE
                        description.text = childItem.getDescription(context)
                        description.setTextColor(context.getColor(R.color.quick_tutorial_list_bubble_dim_color))

                        image.setColorFilter(context.getColor(R.color.quick_tutorial_list_bubble_dim_color))
                        image.setImageDrawable(
                            context.getDrawable(routineCondition.iconResourceId)
                        )

                        remove.visibility = View.GONE
                    }
                }
            }

            is TutorialItem.TutorialChild.ActionItem -> {
                with(binding.childCondition) {
                    // Action item
                    if (childItem.selected) {
                        // The selected state uses normal label colour and primary tints, while the
                        // unselected state dims the label, description and icon.
                        label.setTextColor(context.getColor(R.color.quick_tutorial_list_label_color))
                        description.setTextColor(
                            context.getColor(R.color.colorPrimaryDark)
                        )
                        image.setColorFilter(
                            context.getColor(R.color.colorPrimary)
                        )
                    } else {
                        label.setTextColor(context.getColor(R.color.quick_tutorial_list_label_dim_color))
                        description.setTextColor(context.getColor(R.color.quick_tutorial_list_bubble_dim_color))
                        image.setColorFilter(context.getColor(R.color.quick_tutorial_list_bubble_dim_color))
                    }

                    // Both the icon and the label come from LabelProvider, using the action
                    // together with the context.
                    val routineAction = childItem.action
                    image.setImageDrawable(
                        LabelProvider.getActionIcon(
                            context,
                            routineAction
                        )
                    )
                    label.text = LabelProvider.getActionText(context, routineAction)

                    val descriptionText: String = childItem.getDescription(context)
                    description.visibility = View.VISIBLE
                    description.text = descriptionText

                    // The description colour is decided here in three steps. Unselected gives the
                    // dim colour; selected with a valid configuration gives primary dark; selected
                    // without a valid configuration gives the "not set" colour.
                    if (!childItem.selected) {
                        // item is in disabled status
                        description.setTextColor(context.getColor(R.color.quick_tutorial_list_bubble_dim_color))
                    } else if (childItem.action.isActionConfigValid(context)) {
                        description.setTextColor(
                            context.getColor(R.color.colorPrimaryDark)
                        )
                    } else {
                        description.setTextColor(context.getColor(R.color.quick_tutorial_list_description_not_set_color))
                    }
                    // The remove button, which triggers onEdit, is shown only when the action is
                    // both expandable and selected.
                    remove.visibility = if (childItem.isExpandable && childItem.selected) View.VISIBLE else View.GONE
                }
            }

            is TutorialItem.TutorialChild.AppItem -> {
                with(binding.childAppTitle) {
                    if (childItem.selected) {
                        label.setTextColor(context.getColor(R.color.quick_tutorial_list_label_color))
                        // The radio is disabled along with the dimmed label, which matches the row
                        // being disabled in bindInteraction for an unselected item.
                        radio.isEnabled = true
                    } else {
                        label.setTextColor(context.getColor(R.color.quick_tutorial_list_label_dim_color))
                        radio.isEnabled = false
                    }

                    // A null action marks the "skip this setting" choice, so the row shows the
                    // skip string and no icon.
                    if (childItem.action == null) {
                        image.visibility = View.GONE
                        label.text = context.getString(R.string.quick_tutorial_skip_setting)
                    } else {
                        image.visibility = View.VISIBLE
                        image.setImageDrawable(childItem.icon)
                        label.text = childItem.label
                    }

                    // The checked state is applied after the label and icon on every bind, so a
                    // reused holder never keeps the radio state of a previous item.
                    radio.isChecked = childItem.isChecked
                }
            }

            is TutorialItem.TutorialChild.ShortcutItem -> {
                with(binding.childAppTitle) {
                    if (childItem.selected) {
                        label.setTextColor(context.getColor(R.color.quick_tutorial_list_label_color))
                        radio.isEnabled = true
                    } else {
                        label.setTextColor(context.getColor(R.color.quick_tutorial_list_label_dim_color))
                        radio.isEnabled = false
                    }

                    // A null shortcutInfo stands for the skip choice in the same way a null action
                    // does for apps. Otherwise the shortcut id is used as the label text.
                    if (childItem.shortcutInfo == null) {
                        image.visibility = View.GONE
                        label.text = context.getString(R.string.quick_tutorial_skip_setting)
                    } else {
                        image.visibility = View.VISIBLE
                        image.setImageDrawable(childItem.icon)
                        label.text = childItem.shortcutId
                    }

                    radio.isChecked = childItem.isChecked
                }
            }

            is TutorialItem.TutorialChild.TextItem -> {
                // The text is treated as a flattened component name and resolved to an app label.
                // When text is null, the label is left as it was.
                childItem.text?.also {
                    binding.childItem.label.text = loadAppLabel(it, context)
                }
            }
        }
    }

    fun selectRadioButton(childItem: TutorialItem.TutorialChild) {
        // Only the radio-related views are updated here. This lets the caller change the checked
        // state without a full bind, which would reset the background, margins and click
        // listeners.
        when (childItem) {
            is TutorialItem.TutorialChild.ConditionItem -> {
                val routineCondition = childItem.condition
                // An unselected condition is shown in childCondition, which has no radio, so there
                // is nothing to update.
                if (!childItem.selected)
                    return
                binding.childRadio.apply {
                    radio.isChecked = childItem.isChecked

                    // This repeats the gear-visibility rule from bind, so that checking or
                    // unchecking the radio shows or hides the settings button at the same moment.
                    if (hasConditionValue(routineCondition)) {
                        setting.visibility =
                            if (radio.isChecked) View.VISIBLE else View.INVISIBLE
                    } else {
                        setting.visibility = View.INVISIBLE
                    }
                }
            }

            is TutorialItem.TutorialChild.AppItem ->
                binding.childAppTitle.radio.isChecked = childItem.isChecked

            is TutorialItem.TutorialChild.ShortcutItem ->
                binding.childAppTitle.radio.isChecked = childItem.isChecked

            else -> RoutineLog.error(
                "ExpandableChildViewHolder",
                "selectRadioButton() - unexpected type: " + childItem.viewType
            )
        }
    }
}
