/*
 * Drives a three-wheel delay picker held in a view binding: a 0 to 60 number wheel for the amount,
 * a disabled one-entry wheel that only shows a singular or plural minutes label, and a
 * before/after wheel that carries the sign. Call init first to style and bound the wheels, then
 * use show and hide to toggle the layout and to attach or detach change listeners. updateDelay and
 * getDelay convert between a signed minute offset and the wheel positions.
 */
package com.samsung.android.app.routines.preloadproviders.common.time

import android.content.Context
import android.view.View

import androidx.picker.util.SeslAnimationListener
import androidx.picker.widget.SeslNumberPicker

import com.samsung.android.app.routines.resources.font.FontStyle
import com.samsung.android.app.routines.preloadproviders.common.time.databinding.CustomDelayPickerBinding
import com.samsung.android.app.routines.resources3.StringIds

/**
 * Picks the singular label only for a magnitude of one, so -1 and 1 both read as one minute, while
 * 0, 2 and -2 use the plural.
 */
private fun getMinutesString(context: Context, delay: Int): String {
    val stringRes =
        if (delay == 1 || delay == -1) StringIds.minute else StringIds.minutes
    return context.getString(stringRes)
}

fun CustomDelayPickerBinding.hide() {
    layout.visibility = View.GONE
    // Listeners are removed so the caller gets no callbacks while the picker is hidden; show
    // attaches them again.
    delayTimePicker.setOnValueChangedListener(null)
    beforeAfterPicker.setOnValueChangedListener(null)
}

fun CustomDelayPickerBinding.init(
    context: Context,
    delay: Int
) {
    delayTimePicker.apply {
        setTextSize(32f)
        FontStyle.SEC_REGULAR.let {
            setTextTypeface(it.getTypeface())
        }
        minValue = 0
        maxValue = 60
        value = delay
    }

    minutesPicker.apply {
        setTextSize(32f)
        FontStyle.SEC_REGULAR.let {
            setTextTypeface(it.getTypeface())
        }
        // A range of 0..0 with one displayed value makes this wheel a fixed label. It is disabled,
        // and its text is refreshed by updateDelay and by the listener installed in show.
        minValue = 0
        maxValue = 0
        setEditTextModeEnabled(false)
        displayedValues =
            arrayOf(getMinutesString(minutesPicker.context, delay))
        isEnabled = false
    }

    beforeAfterPicker.apply {
        setTextSize(24f)
        FontStyle.SEC_REGULAR.let {
            setTextTypeface(it.getTypeface())
        }
        // Index 0 means before and index 1 means after; updateDelay and getDelay rely on this
        // order to encode the sign.
        minValue = 0
        maxValue = 1
        setEditTextModeEnabled(false)
        displayedValues = arrayOf(
            context.getString(StringIds.time_condition_before),
            context.getString(StringIds.time_condition_after)
        )
    }
}

fun CustomDelayPickerBinding.show(
    delay: Int,
    listener: SeslNumberPicker.OnValueChangeListener,
    animate: Boolean
) {
    // Wheel values are set before this call attaches any listener.
    updateDelay(delay)

    // Listeners are attached only on the change from hidden to visible, so a call while already
    // visible just updates the values and ignores the given listener.
    if (layout.visibility != View.VISIBLE) {
        layout.visibility = View.VISIBLE

        // When animating, the caller's listeners are attached only once the animation ends, so no
        // changes are forwarded during it.
        if (animate) {
            delayTimePicker.startAnimation(
                283,
                object: SeslAnimationListener {
                    override fun onAnimationEnd() {
                        delayTimePicker.setOnValueChangedListener(object: SeslNumberPicker.OnValueChangeListener {
                            override fun onValueChange(
                                picker: SeslNumberPicker,
                                oldVal: Int,
                                newVal: Int
                            ) {
                                // Refreshes the label from the wheel's own value, which is never
                                // negative, before forwarding the change to the caller.
                                minutesPicker.displayedValues =
                                    arrayOf(getMinutesString(minutesPicker.context,
                                        delayTimePicker.value))
                                listener.onValueChange(picker, oldVal, newVal)
                            }
                        })


                            beforeAfterPicker.setOnValueChangedListener(listener)
                    }
                }
            )
        } else {
            delayTimePicker.setOnValueChangedListener(object: SeslNumberPicker.OnValueChangeListener {
                override fun onValueChange(
                    picker: SeslNumberPicker,
                    oldVal: Int,
                    newVal: Int
                ) {
                    minutesPicker.displayedValues =
                        arrayOf(getMinutesString(minutesPicker.context,
                            delayTimePicker.value))
                    listener.onValueChange(picker, oldVal, newVal)
                }
            })
            beforeAfterPicker.setOnValueChangedListener(listener)
        }
    }
}

fun CustomDelayPickerBinding.updateDelay(delay: Int) {
    // Zero counts as before. For example, -15 sets before (0) and 15, 20 sets after (1) and 20,
    // and 0 sets before and 0.
    if (delay <= 0) {
        beforeAfterPicker.value = 0
        delayTimePicker.value = -delay
    } else {
        beforeAfterPicker.value = 1
        delayTimePicker.value = delay
    }

    minutesPicker.displayedValues =
        arrayOf(getMinutesString(minutesPicker.context, delay))
}

/**
 * Inverse of updateDelay: before with 15 gives -15, and before with 0 gives 0.
 */
fun CustomDelayPickerBinding.getDelay(): Int =
    if (beforeAfterPicker.value == 0) -delayTimePicker.value else delayTimePicker.value
