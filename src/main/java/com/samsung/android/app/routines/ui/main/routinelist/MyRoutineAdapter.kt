/*
 * Keeps the routine cards for one RoutineListType in a RecyclerView adapter. setItems replaces the
 * backing list and lets DiffUtil send insert, remove, move and change events. Each bind passes the
 * item, the select-mode flag and the dim flag to RoutineViewHolder. The two flags are plain fields
 * read only at bind time, so setSelectMode and setDimmed affect rows bound later, while
 * updateSelectMode and dimItems push state onto rows that already have a holder. selectItem and
 * resetItem reach a single attached card by routineId.
 */
package com.samsung.android.app.routines.ui.main.routinelist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.ui.LayoutResources
import com.samsung.android.app.routines.ui.main.model.RoutineItem2
import com.samsung.android.app.routines.ui.main.listener.RoutineEventListener
import com.samsung.android.app.routines.ui.main.routinetype.RoutineListType

open class MyRoutineAdapter(
    protected val routineType: RoutineListType,
    private val eventListener: RoutineEventListener
) : RecyclerView.Adapter<RoutineViewHolder>() {

    /**
     * Passed as isChecked for every row in onBindViewHolder; changing it alone does not rebind
     * rows already shown.
     */
    private var selectMode = false
    /**
     * When true, rows are bound with enabled = false; only setDimmed changes it.
     */
    private var dimmed = false

    /**
     * The single backing list; items and mutableItems both expose this instance, so changes made
     * through mutableItems send no notification to the adapter.
     */
    private val _items = mutableListOf<RoutineItem2>()

    val items: List<RoutineItem2> get() = _items

    protected val mutableItems get() = _items

    private class RoutineDiffCallback(
        private val oldItems: List<RoutineItem2>,
        private val newItems: List<RoutineItem2>
    ) : DiffUtil.Callback() {

        override fun getOldListSize() = oldItems.size
        override fun getNewListSize() = newItems.size

        /**
         * Identity is routineId alone: old [1, 2] and new [2, 3] give a removal of 1 and an
         * insertion of 3, and 2 stays the same row, rebound only if areContentsTheSame reports a
         * difference.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]
            return oldItem.routineId == newItem.routineId
        }

        /**
         * Only these ten fields count; a change in any other field produces no change event, so
         * the card keeps its old binding.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]
            return oldItem.routineName == newItem.routineName &&
                    oldItem.hasSchedule == newItem.hasSchedule &&
                    oldItem.hasVoice == newItem.hasVoice &&
                    oldItem.titleRes == newItem.titleRes &&
                    oldItem.iconRes == newItem.iconRes &&
                    oldItem.description == newItem.description &&
                    oldItem.selected == newItem.selected &&
                    oldItem.isActive == newItem.isActive &&
                    oldItem.isChecked == newItem.isChecked &&
                    oldItem.isVisible == newItem.isVisible
        }
    }

    open fun setItems(list: List<RoutineItem2>) {
        RoutineLog.debug(TAG, "$routineType.setItems: size=${list.size}")
        // Snapshot taken before clearing, because the callback below receives _items itself, which
        // holds only the new entries after refilling; the copies keep their values even if the new
        // list reuses the same instances.
        val oldList = _items.map { it.copy() }
        _items.clear()
        _items.addAll(list)
        // Runs after _items is refilled, since the dispatched notifications make RecyclerView read
        // getItemCount and bind from the new contents.
        DiffUtil.calculateDiff(RoutineDiffCallback(oldList, _items)).dispatchUpdatesTo(this)
    }

    fun setDimmed(needDim: Boolean) {
        dimmed = needDim
    }

    /**
     * findViewHolderForAdapterPosition returns null for positions without an attached holder, so
     * only those rows fade and all other rows are skipped.
     */
    fun dimItems(recyclerView: RecyclerView, needDim: Boolean) {
        RoutineLog.debug(TAG, "$routineType.dimItems: needDim=$needDim")
        items.indices.forEach {
            (recyclerView.findViewHolderForAdapterPosition(it) as? RoutineViewHolder)?.let { holder ->
                animateVisibility(
                    holder.binding.routineMainCardMasterDim,
                    if (needDim) View.VISIBLE else View.GONE
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoutineViewHolder {
        // The inflated binding is cast to RoutineCardBinding, so any other binding class for this
        // layout throws ClassCastException.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            LayoutResources.my_routine_main_card_layout,
            parent, false
        ) as RoutineCardBinding
        return RoutineViewHolder(binding, routineType, eventListener)
    }

    override fun onBindViewHolder(holder: RoutineViewHolder, position: Int) {
        // isChecked receives the adapter-wide select mode, not items[position].isChecked, and
        // enabled is the inverse of dimmed.
        holder.bind(
            item = items[position],
            isChecked = selectMode,
            enabled = !dimmed
        )
    }

    override fun getItemCount(): Int = items.size

    fun setSelectMode(enable: Boolean) {
        selectMode = enable
    }

    fun updateSelectMode(
        recyclerView: RecyclerView,
        isSelectAllMode: Boolean
    ) {
        // isSelectAllMode only decides whether each visited item's isChecked is cleared; items
        // whose rows have no attached holder keep their flag.
        RoutineLog.debug(TAG, "$routineType.updateSelectMode: resetSelection=$isSelectAllMode")
        items.indices.forEach { i ->
            (recyclerView.findViewHolderForAdapterPosition(i) as? RoutineViewHolder)?.run {
                binding.setChecked(selectMode)
                if (isSelectAllMode) {
                    items[i].isChecked = false
                }
                // Applies the changed binding values now instead of on the next frame.
                binding.executePendingBindings()
            }
        }
    }

    fun selectItem(
        recyclerView: RecyclerView,
        routineId: Int
    ) {
        RoutineLog.debug(TAG, "$routineType.selectItem: routineId=$routineId")
        // Stops at the first matching routineId and flips that card's itemLayout between VISIBLE
        // and GONE; nothing happens when the row has no holder or the binding has no itemLayout.
        for (i in items.indices) {
            if (items[i].routineId != routineId) continue
            (recyclerView.findViewHolderForAdapterPosition(i) as? RoutineViewHolder)?.run {
                val cardBinding = binding
                with(cardBinding.itemLayout) {
                    if (null != this) {
                        visibility = if (visibility == View.VISIBLE) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    }
                }
            }
            break
        }
    }

    fun resetItem(
        recyclerView: RecyclerView,
        routineId: Int
    ) {
        // Only the first matching index is used; with no match or no attached holder, no animation
        // starts.
        with(items.withIndex().filter { it.value.routineId == routineId }) {
            takeIf { isNotEmpty() }?.apply {
                val viewHolder = recyclerView.findViewHolderForAdapterPosition(first().index) as? RoutineViewHolder
                viewHolder?.startManualRunAnimation()
            }
        }
    }

    companion object {
        private const val TAG = "MyRoutineAdapter"
    }
}
