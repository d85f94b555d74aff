/*
 * Binds one row: its title, an icon looked up through resourceManager, and the checkbox state.
 * Both the checkbox and the whole row send an ExerciseSelectionEvent keyed by the item's
 * originPosition. The holder never writes isSelected on the item. The new state shows up in the
 * list only after a new list is submitted.
 */
package com.samsung.android.app.routines.preloadproviders.samsunghealth.conditions.exercise.adapter

import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.routines.preloadproviders.samsunghealth.conditions.exercise.event.ExerciseEvent
import com.samsung.android.app.routines.preloadproviders.samsunghealth.conditions.exercise.event.ExerciseEventSender
import com.samsung.android.app.routines.preloadproviders.samsunghealth.conditions.exercise.resource.SamsungHealthResourceManager
import com.samsung.android.app.routines.preloadproviders.samsunghealth.conditions.exercise.select.ExerciseSelectItemBinding

internal class ExerciseViewHolder(
    val binding: ExerciseSelectItemBinding,
    private val eventSender: ExerciseEventSender,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        items: List<SamsungHealthExerciseItem>,
        position: Int,
        resourceManager: SamsungHealthResourceManager,
    ) {
        binding.titleText.text = items[position].title
        binding.iconImage.setImageDrawable(
            resourceManager.getIconDrawable(
                binding.iconImage.context,
                items[position].component.iconRid
            )
        )

        binding.checkBox.isChecked = items[position].isSelected
        // The listener captures the items list and position passed to this bind call.
        val checkedListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
            eventSender.send(
                ExerciseEvent.ExerciseSelectionEvent(
                    items[position].originPosition,
                    isChecked
                )
            )
            binding.invalidateAll()
        }
        binding.checkBox.setOnCheckedChangeListener(checkedListener)

        binding.rootLayout.isClickable = true
        // A row click requests the inverse of the item's stored isSelected, not of the checkbox's
        // current state.
        binding.rootLayout.setOnClickListener {
            eventSender.send(
                ExerciseEvent.ExerciseSelectionEvent(
                    items[position].originPosition,
                    !items[position].isSelected
                )
            )
            // The listener is detached while the checkbox is set, so the click does not send a
            // second event. Example: for an unselected item, one event (originPosition, true) is
            // sent and the box becomes checked.
            binding.checkBox.setOnCheckedChangeListener(null)
            binding.checkBox.isChecked = !items[position].isSelected
            binding.checkBox.setOnCheckedChangeListener(checkedListener)
            binding.invalidateAll()
        }

        binding.executePendingBindings()
    }
}
