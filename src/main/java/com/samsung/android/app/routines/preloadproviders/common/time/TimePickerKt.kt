/*
 * Shows and hides a time picker as a pair. show sets the hour, minute and clock mode, then
 * attaches the caller's listener either at once or after the animation ends, and hide clears it so
 * the caller gets no callbacks while hidden.
 */
package com.samsung.android.app.routines.preloadproviders.common.time

import android.view.View

import androidx.picker.util.SeslAnimationListener
import androidx.picker.widget.SeslTimePicker

fun SeslTimePicker.hide() {
    visibility = View.GONE
    setOnTimeChangedListener(null)
}

fun SeslTimePicker.show(
    hour: Int,
    minute: Int,
    is24HourView: Boolean,
    listener: SeslTimePicker.OnTimeChangedListener,
    animate: Boolean
) {
    visibility = View.VISIBLE
    this.hour = hour
    this.minute = minute
    setIs24HourView(is24HourView)

    if (animate) {
        startAnimation(283, object: SeslAnimationListener {
            override fun onAnimationEnd() {
                setOnTimeChangedListener(listener)
            }
        })
    } else {
        setOnTimeChangedListener(listener)
    }
}
