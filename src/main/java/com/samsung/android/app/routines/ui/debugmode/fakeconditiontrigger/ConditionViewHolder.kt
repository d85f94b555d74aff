/*
 * Binds one FakeCondition to a row of the debug list and picks the controls by the condition's
 * subtype. Event conditions show only a fire button. Its click reports the item to
 * listener.itemListener and then disables the button until the row is bound again. Period
 * conditions show an enable switch and a period switch, and both send their changes to
 * listener.stateListener. On each bind the switch listeners are detached before isChecked is set
 * and attached again afterwards. The enabled and triggered state is read from the item with the
 * view's context every time.
 */
package com.samsung.android.app.routines.ui.debugmode.fakeconditiontrigger

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.routines.actiondisplay.LabelProvider
import com.samsung.android.app.routines.domainmodel.core.condition.FakeCondition
import com.samsung.android.app.routines.ui.debugmode.fakeconditiontrigger.databinding.FakeConditionItemBinding

class ConditionViewHolder(val binding: FakeConditionItemBinding, val listener: FakeConditionListener) : RecyclerView.ViewHolder(binding.root) {
    @SuppressLint("SetTextI18n")
    fun bindItem(item: FakeCondition) {
        binding.apply {
            val context = root.context
            textView.text = item.triggerName
            iconImage.setImageDrawable(LabelProvider.getConditionIcon(root.context, item.condition))
            enableSwitch.contentDescription = item.triggerName + " EnableSwitch"
            periodSwitch.contentDescription = item.triggerName + " Switch"
            fireButton.contentDescription = item.triggerName + " Button"

            // Each branch sets the visibility of the fire button and the enable switch, and each
            // controls controlLayout. A recycled holder that last showed the other subtype is
            // therefore fully reset.
            when (item) {
                is FakeCondition.EventCondition -> {
                    enableSwitch.visibility = View.GONE
                    controlLayout.visibility = View.GONE
                    fireButton.visibility = View.VISIBLE
                    // This has to be enabled again here because the click handler disables it.
                    // Without this line a rebound row could never fire again.
                    fireButton.isEnabled = true
                    fireButton.setOnClickListener {
                        listener.itemListener.onItemTriggered(item)
                        fireButton.isEnabled = false
                    }
                }
                is FakeCondition.PeriodCondition -> {
                    enableSwitch.apply {
                        visibility = View.VISIBLE
                        // While the period condition is triggered, the enable switch is locked and
                        // cannot be switched off.
                        isEnabled = item.isTriggered(context).not()
                    }
                    // Setting isChecked with a listener still attached would call onToggleApplied,
                    // which would report a restored state as a user change.
                    enableSwitch.setOnCheckedChangeListener(null)
                    enableSwitch.isChecked = item.isEnabled(context)
                    controlLayout.visibility = if (enableSwitch.isChecked) View.VISIBLE else View.GONE
                    enableSwitch.setOnCheckedChangeListener { switch, isChecked ->
                        listener.stateListener.onToggleApplied(item, isChecked)
                        controlLayout.visibility = if (isChecked) View.VISIBLE else View.GONE
                    }
                    periodProgressBar.visibility = if (item.isTriggered(context)) View.VISIBLE else View.GONE
                    periodSwitch.apply {
                        // Detached for the same reason as the enable switch: setting isChecked
                        // must not call onToggled.
                        setOnCheckedChangeListener(null)
                        isChecked = item.isTriggered(context)
                        isEnabled = true
                        setOnCheckedChangeListener { switch, isChecked ->
                            listener.stateListener.onToggled(item, isChecked)
                            // Both switches stay disabled after a toggle until the next bind. That
                            // bind enables periodSwitch again and recomputes the enable switch
                            // from isTriggered.
                            periodSwitch.isEnabled = false
                            enableSwitch.isEnabled = false
                        }
                        // This later assignment is the one that takes effect. An untriggered row
                        // keeps the bar's space as INVISIBLE instead of GONE.
                        periodProgressBar.visibility = if (!item.isTriggered(context)) View.INVISIBLE else View.VISIBLE
                    }
                    fireButton.visibility = View.GONE
                }
            }
        }
    }
}
