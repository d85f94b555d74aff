/*
 * Lists routines in a RecyclerView so the user can choose among them. Rows whose routine id
 * appears in the checked list are shown checked. Clicks reach a listener held in the companion
 * object, which every RoutineViewHolder reads directly. The adapter only passes each holder its
 * routine and checked flag.
 */
package com.samsung.android.app.routines.ui.settings.lockscreenwidget.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.routines.datamodel.data.Routine
import com.samsung.android.app.routines.ui.settings.lockscreenwidget.databinding.ChooseManualRoutineItemBinding

class RoutineAdapter :
    RecyclerView.Adapter<RoutineViewHolder>() {
    private var routines: List<Routine> = emptyList()
    private var checkedRoutineIds: List<Int> = emptyList()

    override fun onBindViewHolder(holder: RoutineViewHolder, position: Int) {
        val routine = routines[position]
        // Whether a row is checked is decided by looking up the routine id in the current checked
        // list.
        holder.bind(routine, checkedRoutineIds.contains(routine.id))

        // Only the last row hides its divider. With 3 routines, position 2 is GONE and positions 0
        // and 1 are VISIBLE.
        if (position >= itemCount - 1) {
            holder.binding.itemDivider.visibility = View.GONE
        } else {
            holder.binding.itemDivider.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoutineViewHolder {
        val binding =
            ChooseManualRoutineItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RoutineViewHolder(binding)
    }

    override fun getItemCount(): Int = routines.size

    /**
     * Replaces the checked ids and rebinds every row, so each checkmark matches the new list.
     */
    fun setCheckedRoutineIds(checkedRoutineList: List<Int>) {
        checkedRoutineIds = checkedRoutineList
        notifyDataSetChanged()
    }

    /**
     * The listener is stored on the companion, so it is shared by all adapter instances and their
     * holders, and the last one set wins.
     */
    fun setListener(listener: OnItemClickListener) {
        Companion.listener = listener
    }

    /**
     * The swap is synchronized on this adapter instance.
     */
    fun setRoutines(routines: List<Routine>) {
        synchronized(this) {
            this.routines = routines
        }
    }

    interface OnItemClickListener {
        fun onItemClick(view: View, routineId: Int, checked: Boolean)
    }

    companion object {
        var listener: OnItemClickListener? = null
            private set
    }
}
