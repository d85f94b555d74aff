/*
 * Keeps a flat list of tutorial groups and their child rows for a RecyclerView, and picks a header
 * or child row for each item from its view type. A group is collapsed by moving the child rows
 * that follow it into its children list, and expanded by putting them back. Binding sets each
 * group's onDismiss to run that toggle. Callers change the list through tag-based methods, which
 * edit items and then report the exact changed ranges. Radio selection uses a payload, so only the
 * radio buttons are rebound.
 */
package com.samsung.android.app.routines.ui.main.discover.tutorial.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.ui.LayoutResources
import com.samsung.android.app.routines.ui.main.discover.tutorial.data.TutorialItem
import com.samsung.android.app.routines.ui.main.discover.tutorial.data.TutorialItem.SelectableItem
import com.samsung.android.app.routines.ui.main.discover.tutorial.data.TutorialItem.TutorialChild
import com.samsung.android.app.routines.ui.main.discover.tutorial.data.TutorialItem.TutorialGroup
import com.samsung.android.app.routines.ui.main.discover.tutorial.data.TutorialStage
import com.samsung.android.app.routines.ui.main.discover.tutorial.databinding.ExpandableListBaseBinding
import com.samsung.android.app.routines.ui.main.discover.tutorial.databinding.IndicatorBinding

class QuickTutorialExpandableAdapter(private val context : Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Display order: an expanded group is followed by its child rows, and a collapsed group keeps
     * its rows in its children instead. Every position passed to a notify call is an index into
     * this list.
     */
    private val items = ArrayList<TutorialItem>()

    init {
        PathInterpolator(0.33f, 0f, 0.2f, 1f)
    }

    /**
     * With no payloads the full bind below runs. The radio payload refreshes only a child row's
     * radio button, and any other payload falls back to a full bind. A wrong item or holder type
     * returns from the whole method, so later payloads are skipped.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }

        val item = items[position]
        payloads.forEach {
            when (it) {
                RADIO_SELECTED_PAYLOAD -> {
                    if (item.viewType == TYPE_CHILD) {
                        if (holder is ExpandableChildViewHolder) {
                            if (item is TutorialChild) {
                                holder.selectRadioButton(item)
                            } else {
                                RoutineLog.warn(
                                    TAG,
                                    "onBindViewHolder: wrong item. ${item.javaClass.simpleName}"
                                )
                                return
                            }
                        } else {
                            RoutineLog.warn(TAG, "onBindViewHolder: wrong holder. ${holder.javaClass.simpleName}")
                            return
                        }
                    } else {
                        RoutineLog.error(TAG, "onBindViewHolder with payloads - unexpected type: ${item.viewType}")
                    }
                }
                else -> super.onBindViewHolder(holder, position, payloads)
            }
        }
    }

    /**
     * A viewType of TYPE_GROUP (0) gets a header row, and any other value gets a child row, but
     * the full bind handles only 0 and 1.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        return when (viewType) {
            TYPE_GROUP -> {
                val binding: IndicatorBinding =
                    DataBindingUtil.inflate(inflater, LayoutResources.quick_tutorial_expandable_list_header, parent, false)
                GroupViewHolder(binding)
            }
            else -> {
                val binding: ExpandableListBaseBinding =
                    DataBindingUtil.inflate(inflater, LayoutResources.quick_tutorial_expandable_list_child, parent, false)
                ExpandableChildViewHolder(binding)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun getItemsByTag(tag: Int): List<TutorialItem> {
        return items.filter { it.tag == tag }
    }

    /**
     * Returns the first index with the tag, or the last index when none matches. With tags [1, 2,
     * 2], asking for tag 5 gives 2; an empty list gives -1.
     */
    fun indexOfTag(tag: Int): Int {
        val index = items.indexOfFirst { it.tag == tag }
        return if (index == -1) items.count() - 1 else index
    }

    /**
     * Runs only on an expanded group, whose children list is empty. Example: items [G, c1, c2, G2]
     * give index 0. Then c1 and c2 move into G.children, range (1, 2) is reported removed, and G's
     * row is rebound.
     */
    private fun collapseGroup(holder: GroupViewHolder, group: TutorialGroup) {
        if (group.children.isNotEmpty()) {
            RoutineLog.warn(TAG, "collapseGroup: already collapsed.")
            return
        }
        val removedItems = arrayListOf<TutorialChild>()
        val index = items.indexOf(group)
        // Move the child rows that directly follow the group into the group itself
        while (items.size > index + 1 && items[index + 1] is TutorialChild) {
            removedItems.add(items.removeAt(index + 1) as? TutorialChild
                ?: continue
            )
        }
        group.children = removedItems
        notifyItemRangeRemoved(index + 1, removedItems.size)
        holder.binding.indicator.animateExpand(0)

        notifyItemChanged(index)
    }

    /**
     * The insert range is reported before children is cleared, because its size is the count of
     * new rows. The emptied list then marks the group as expanded.
     */
    private fun expandGroup(holder: GroupViewHolder, group: TutorialGroup) {
        if (group.children.isEmpty()) {
            RoutineLog.warn(TAG, "expandGroup: already expanded.")
            return
        }
        val initIndex = items.indexOf(group) + 1
        items.addAll(initIndex, group.children)
        notifyItemRangeInserted(initIndex, group.children.size)
        holder.binding.indicator.animateExpand(1)

        group.children = arrayListOf()

        notifyItemChanged(items.indexOf(group))
    }

    // A group holds its children only while it is collapsed
    private fun toggleGroup(holder: GroupViewHolder, group: TutorialGroup) {
        if (group.children.isEmpty()) {
            collapseGroup(holder, group)
        } else {
            expandGroup(holder, group)
        }
    }

    /**
     * Items are always appended at the end, and position only tells RecyclerView where the new
     * rows start. Its default is read before the append, so it equals the index of the first new
     * item.
     */
    fun addItems(items: List<TutorialItem>, position: Int = this.items.count()) {
        this.items.addAll(items)
        notifyItemRangeInserted(position, items.size)
    }

    /**
     * Finds a group with the child's tag, removes the child's row, and drops the child from the
     * group's allChildren. It then rebinds the group and its remaining visible children. The
     * return leaves removeChild after the first removal, so the loop never goes on over the
     * changed list.
     */
    fun removeChild(child: TutorialChild) {
        this.items.forEachIndexed { groupIndex, item ->
            if (item.tag == child.tag && item is TutorialGroup) {
                val childIndex = this.items.indexOf(child)
                if (childIndex > -1) {
                    this.items.removeAt(childIndex)
                    notifyItemRemoved(childIndex)
                    item.allChildren.remove(child)
                    notifyItemChanged(groupIndex)
                    notifyChildItems(item)

                    return
                }
            }
        }
    }

    /**
     * When removeGroups is false, groups with the tag are kept. The removal is reported as one
     * range from the first match, so matching rows are expected to be contiguous. Nothing happens
     * when no item matches.
     */
    fun removeItemsByTag(tag: Int, removeGroups: Boolean = true) {
        val removedItems = arrayListOf<TutorialItem>()
        var initIndex = -1
        this.items.forEachIndexed { index, item ->
            if (item.tag == tag && (removeGroups || item !is TutorialGroup)) {
                if (initIndex == -1) {
                    initIndex = index
                }
                removedItems.add(item)
            }
        }
        if (initIndex > -1) {
            this.items.removeAll(removedItems)
            this.notifyItemRangeRemoved(initIndex, removedItems.count())
        }


    }

    /**
     * Checks the selected item and unchecks every other SelectableItem with its tag. Only rows
     * whose state really changes get the radio payload, which the partial bind turns into
     * selectRadioButton.
     */
    fun selectRadio(selectedItem: SelectableItem) {
        this.items.forEachIndexed { index, item ->
            if (item is SelectableItem) {
                if (selectedItem.tag == item.tag) {
                    if (item.isChecked != (selectedItem == item)) {
                        item.isChecked = (selectedItem == item)
                        notifyItemChanged(index, RADIO_SELECTED_PAYLOAD)
                    }
                }
            }
        }
    }

    /**
     * Attached only to group rows, so the cast holds. A click runs onDismiss, which the full bind
     * sets to toggle the group.
     */
    private class ChildClickListener(private val item: TutorialItem) : View.OnClickListener {
        override fun onClick(view: View) {
            (item as TutorialGroup).onDismiss()
        }
    }

    /**
     * An empty adapter gets a range insert from 0. Otherwise the list is replaced and every row is
     * redrawn.
     */
    fun setItems(items: List<TutorialItem>) {
        if (this.items.isEmpty()) {
            addItems(items)
        } else {
            this.items.clear()
            this.items.addAll(items)
            notifyDataSetChanged()
        }
    }

    /**
     * Changes only the first contiguous run of items with the tag. Children held by a collapsed
     * group are updated too, though they have no rows. Example: tags [1, 2, 2, 3] with tag 2 give
     * startIndex 1 and range (1, 2).
     */
    fun setCheckedByTag(isChecked: Boolean, tag: Int) {
        val changedItems = arrayListOf<TutorialItem>()
        var startIndex = -1
        for (item in items) {
            if (item.tag == tag) {
                if (startIndex == -1) {
                    startIndex = items.indexOf(item)
                }
                changedItems.add(item)
            } else if (startIndex != -1) {
                break
            }
        }

        if (startIndex > -1) {
            changedItems.forEach {
                it.selected = isChecked
                if (it is TutorialGroup) {
                    it.children.forEach { child ->
                        child.selected = isChecked
                    }
                }
            }
            this.notifyItemRangeChanged(startIndex, changedItems.size)
        }
    }

    /**
     * Matches tags in the half-open range from startTag up to endTag, so startTag 2 and endTag 4
     * cover tags 2 and 3.
     */
    fun setCheckedInTagRange(isChecked: Boolean, startTag: Int, endTag: Int) {
        val changedItems = arrayListOf<TutorialItem>()
        var startIndex = -1
        for (item in items) {
            if (item.tag in startTag until endTag) {
                if (startIndex == -1) {
                    startIndex = items.indexOf(item)
                }
                changedItems.add(item)
            } else if (startIndex != -1) {
                break
            }
        }

        if (startIndex > -1) {
            changedItems.forEach {
                it.selected = isChecked
                if (it is TutorialGroup) {
                    it.children.forEach { child ->
                        child.selected = isChecked
                    }
                }
            }
            this.notifyItemRangeChanged(startIndex, changedItems.size)
        }
    }

    /**
     * Picks groups whose expansion disagrees with their selection: selected but collapsed, or
     * unselected but expanded. Their bound onDismiss then toggles them. The groups are collected
     * first because toggling inserts into and removes from items.
     */
    fun triggerEmptyGroups() {
        val emptyGroups = arrayListOf<TutorialGroup>()
        items.forEach { item ->
            if (item is TutorialGroup) {
                if (item.selected) {
                    if (item.children.isNotEmpty()) {
                        emptyGroups.add(item)
                    }
                } else if (item.children.isEmpty()) {
                    emptyGroups.add(item)
                }

            }
        }
        emptyGroups.forEach {
            it.onDismiss()
        }
    }

    /**
     * Replaces the first contiguous run of EDIT_CONDITION items. When both runs start with a
     * group, the existing group object is updated in place, keeping its row and its onDismiss.
     * Example: an old run [G, c1, c2] at index 4 and a new run [G', d1] rebind row 4, remove range
     * (5, 2) and insert d1 at 5.
     */
    fun updateConditions(newConditions: List<TutorialItem>) {
        if (newConditions.isEmpty()) {
            RoutineLog.warn(TAG, "updateCondition: empty conditions.")
            return
        }

        val removedItems = arrayListOf<TutorialItem>()
        var initIndex = -1
        for (item in items) {
            if (item.tag == TutorialStage.EDIT_CONDITION.tag) {
                if (initIndex == -1) {
                    initIndex = items.indexOf(item)
                }
                removedItems.add(item)
            } else if (initIndex != -1) {
                break
            }
        }

        if (initIndex > -1) {
            val initialGroup = removedItems[0] as? TutorialGroup
            val updatedGroup = newConditions[0] as? TutorialGroup
            if (initialGroup != null && updatedGroup != null) {
                initialGroup.title = updatedGroup.title
                initialGroup.selected = updatedGroup.selected
                initialGroup.children = updatedGroup.children
                notifyItemChanged(initIndex)
            }

            if (removedItems.count() > 1) {
                items.removeAll(removedItems.subList(1, removedItems.size))
                notifyItemRangeRemoved(initIndex + 1, removedItems.size - 1)
            }

            if (newConditions.count() > 1) {
                items.addAll(initIndex + 1, newConditions.subList(1, newConditions.size))
                notifyItemRangeInserted(initIndex + 1, newConditions.size - 1)
            }
        }
    }

    fun notifyItemChanged(item: TutorialItem) {
        val index = items.indexOf(item)
        if (index > -1) {

            this.notifyItemChanged(index)

        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    /**
     * For a group row, onDismiss is reset on every bind so it toggles through the current holder.
     * A selected group's row is disabled, so clicks do not reach its listener.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (item.viewType) {

            TYPE_GROUP -> {
                if (holder is GroupViewHolder) {
                    if (item is TutorialGroup) {
                        holder.bind(item, position == items.count() - 1, context)
                        item.onDismiss = {
                            toggleGroup(holder, item)
                        }
                        if (item.selected) {
                            holder.itemView.isEnabled = false
                        } else {
                            holder.itemView.isEnabled = true
                            holder.itemView.setOnClickListener(ChildClickListener(item))
                        }
                    } else {
                        RoutineLog.warn(TAG, "onBindViewHolder: wrong item. ${item.javaClass.simpleName}")
                    }
                } else {
                    RoutineLog.warn(TAG, "onBindViewHolder: wrong holder. ${holder.javaClass.simpleName}")
                    return
                }
            }
            TYPE_CHILD -> {
                if (holder is ExpandableChildViewHolder) {
                    if (item is TutorialChild) {
                        // The second argument is true when this child ends its section, as the
                        // final row or followed by a group; the || keeps items[position + 1] from
                        // being read past the end.
                        holder.bind(
                            item,
                            position == items.count() - 1 || items[position + 1] is TutorialGroup,
                            position == items.count() - 1, context
                        )
                    } else {
                        RoutineLog.warn(TAG, "onBindViewHolder: wrong item. ${item.javaClass.simpleName}")
                    }
                } else {
                    RoutineLog.warn(TAG, "onBindViewHolder: wrong holder. ${holder.javaClass.simpleName}")
                    return
                }
            }
        }
    }

    /**
     * Children held by a collapsed group have index -1 and are skipped.
     */
    private fun notifyChildItems(group: TutorialGroup) {
        group.allChildren.forEach {
            val index = items.indexOf(it)
            if (index > -1) {

                this.notifyItemChanged(index)

            }
        }
    }

    companion object {
        private const val TAG = "QuickTutorialExpandableAdapter"
        private const val RADIO_SELECTED_PAYLOAD = "radioSelected"
        private const val TYPE_GROUP = 0
        private const val TYPE_CHILD = 1
    }
}
