/*
 * Models the rows of an expandable tutorial list. Groups (view type 0) carry a title, a click
 * listener and their child rows. Children (view type 1) wrap an action, condition, app, shortcut
 * or plain text and report edits through an optional action listener. Each child keeps a mutable
 * parent reference back to its group. ActionGroup compares its current children with the routine
 * actions it was built from to tell whether anything changed. Condition, app and shortcut rows
 * also implement SelectableItem, which lets them be checked and identified by a string id.
 */
package com.samsung.android.app.routines.ui.main.discover.tutorial.data

import android.content.Context
import android.content.pm.ShortcutInfo
import android.graphics.drawable.Drawable
import com.samsung.android.app.routines.datamodel.data.RoutineAction
import com.samsung.android.app.routines.datamodel.data.RoutineCondition
import com.samsung.android.app.routines.domainmodel.recommend.data.RecommendData
import com.samsung.android.app.routines.domainmodel.recommend.data.ResourceLookup
import com.samsung.android.app.routines.domainmodel.support.apps.AvailableApplicationItem
import com.samsung.android.app.routines.domainmodel.support.apps.ShortcutInfoItem
import com.samsung.android.app.routines.ui.main.discover.tutorial.parser.isActionConfigValid
import com.samsung.android.app.routines.ui.main.discover.tutorial.parser.isConditionConfigValid

/**
 * tag and selected are shared by every row; selected is mutable, so a row's selection can change
 * after it is built.
 */
sealed class TutorialItem(val tag: Int, var selected: Boolean) {

    // List view type: 0 for groups, 1 for children
    abstract val viewType: Int

    sealed class TutorialGroup(
        tag: Int,
        var title: String,
        val listener: ItemClickListener,
        selected: Boolean,
        var children: MutableList<TutorialChild>,
    ) : TutorialItem(tag, selected) {

        // The children that children held when built; children itself is emptied while expanded.
        val allChildren = children

        /**
         * Defaults to a no-op, so invoking it before a handler is assigned does nothing.
         */
        var onDismiss: () -> Unit = {}

        override val viewType get() = 0

        var items: MutableList<TutorialChild> = mutableListOf()

        /**
         * True only when the group has children and items is empty; a group with no children is
         * never incomplete.
         */
        val isIncomplete get() = children.isNotEmpty() && items.isEmpty()

        class ActionGroup(
            tag: Int,
            title: String,
            listener: ItemClickListener,
            selected: Boolean,
            private val originalActions: List<RoutineAction>,
            children: MutableList<TutorialChild>
        ) : TutorialGroup(tag, title, listener, selected, children) {
            // The comparison is positional. It reports a change when the counts differ, when a
            // slot holds something other than an ActionItem, or when an action at the same index
            // has a different id or instance label. Example: originals [A, B] against children [B,
            // A] count as changed even though the set is the same.
            val isChanged: Boolean
                get() {
                    // Checking the size first keeps the index lookup below inside the bounds of
                    // children.
                    if (children.size != originalActions.size) return true
                    originalActions.forEachIndexed { index, action ->
                        val child = children[index] as? TutorialChild.ActionItem
                            ?: return true
                        if (child.action.id != action.id ||
                            child.action.instance?.label != action.instance?.label
                        ) return true
                    }
                    return false
                }
        }

        class SimpleGroup(
            tag: Int,
            title: String,
            listener: ItemClickListener,
            selected: Boolean,
            children: MutableList<TutorialChild>
        ) : TutorialGroup(tag, title, listener, selected, children)

        class HeaderGroup(
            tag: Int,
            title: String,
            listener: ItemClickListener,
            selected: Boolean,
            children: MutableList<TutorialChild>
        ) : TutorialGroup(tag, title, listener, selected, children)
    }

    /**
     * parent is a var, so a child can be moved to another group without being rebuilt.
     */
    sealed class TutorialChild(
        tag: Int,
        val listener: ItemActionListener?,
        selected: Boolean,
        var parent: TutorialGroup,
    ) : TutorialItem(tag, selected) {

        override val viewType get() = 1

        open val isExpandable: Boolean get() = false

        class ActionItem(
            tag: Int,
            val action: RoutineAction,
            private val actionData: RecommendData.Action?,
            listener: ItemActionListener,
            selected: Boolean,
            parent: TutorialGroup,
        ) : TutorialChild(tag, listener, selected, parent) {

            /**
             * An action row can expand only while its current parent holds more than one child; a
             * lone action is never expandable.
             */
            override val isExpandable: Boolean get() = parent.children.size > 1

            /**
             * The default description is used only when the action's config is invalid and the
             * recommend data supplies one. Otherwise the instance label is used, or an empty
             * string when there is no instance.
             */
            fun getDescription(context: Context): String {
                val defaultDescription = actionData?.defaultDescription
                return if (!action.isActionConfigValid(context) && defaultDescription != null) {
                    ResourceLookup(defaultDescription).getResourceString(context)
                } else {
                    action.instance?.label ?: ""
                }
            }
        }

        /**
         * Every condition row takes the EDIT_CONDITION stage tag instead of receiving a tag
         * argument.
         */
        class ConditionItem(
            val condition: RoutineCondition,
            private val conditionData: RecommendData.Condition?,
            listener: ItemActionListener,
            selected: Boolean,
            parent: TutorialGroup,
        ) : TutorialChild(TutorialStage.EDIT_CONDITION.tag, listener, selected, parent), SelectableItem {

            override var isChecked: Boolean = false

            /**
             * The selection id is the condition's tag string.
             */
            override val id get() = condition.tag

            fun getDescription(context: Context): String {
                val defaultDescription = conditionData?.defaultDescription
                return if (!condition.isConditionConfigValid(context) && defaultDescription != null) {
                    ResourceLookup(defaultDescription).getResourceString(context)
                } else {
                    condition.instance?.label ?: ""
                }
            }
        }

        class AppItem(
            tag: Int,
            item: AvailableApplicationItem,
            val action: RoutineAction,
            listener: ItemActionListener,
            selected: Boolean,
            parent: TutorialGroup,
        ) : TutorialChild(tag, listener, selected, parent), SelectableItem {

            override var isChecked: Boolean = false

            val packageName: String = item.packageName
            /**
             * label holds the application item's class name, not a display name.
             */
            val label: String = item.className
            val icon: Drawable = item.icon

            /**
             * The id is packageName followed directly by the class name, with no separator.
             */
            override val id: String
                get() = packageName + label
        }

        class ShortcutItem(
            tag: Int,
            item: ShortcutInfoItem,
            val action: RoutineAction,
            listener: ItemActionListener,
            selected: Boolean,
            parent: TutorialGroup,
        ) : TutorialChild(tag, listener, selected, parent), SelectableItem {

            override var isChecked: Boolean = false

            val packageName: String = item.packageName
            val label: String = item.label
            val shortcutId: String = item.shortcutId
            val shortcutInfo: ShortcutInfo = item.shortcutInfo
            val icon: Drawable = item.icon

            /**
             * Unlike AppItem, the order here is label first and packageName second; shortcutId is
             * not part of the id.
             */
            override val id: String
                get() = label + packageName
        }

        /**
         * A text row passes no action listener, so it cannot report edits or item actions.
         */
        class TextItem(
            tag: Int,
            val text: String?,
            selected: Boolean,
            parent: TutorialGroup,
        ) : TutorialChild(tag, null, selected, parent)
    }

    /**
     * TutorialItem.tag already provides the tag property for every row that implements this
     * interface.
     */
    interface SelectableItem {
        val id: String
        val tag: Int
        var isChecked: Boolean
    }

    interface ItemClickListener {
        fun onClick(item: TutorialGroup)
    }

    interface ItemActionListener {

        fun onEdit(item: TutorialChild)

        /**
         * ItemAction names what was requested; NONE and CONFIGURE are the only values.
         */
        fun onItemAction(item: TutorialChild, action: ItemAction)

        enum class ItemAction {
            NONE, CONFIGURE
        }
    }
}
