package com.samsung.android.app.routines.preloadproviders.common.time

import android.view.View

import androidx.picker.widget.SeslTimePicker

fun SeslTimePicker.hide() {
    visibility = View.GONE
    setOnTimeChangedListener(null)
}

fun SeslTimePicker.show(
    hour: Int,
    minute: Int,
    is24HourView: Boolean,
    listener: SeslTimePicker.c_2,
    animate: Boolean
) {
    // Values and the 24-hour mode are set before the listener is attached. With animate, the
    // listener is attached only from the callback.
    visibility = View.VISIBLE
    this.hour = hour
    this.minute = minute
    setIs24HourView(is24HourView)

    if (animate) {
        this.a(283, object: b.r.h.a {
            override fun a() {
                setOnTimeChangedListener(listener)
            }
        })
    } else {
        setOnTimeChangedListener(listener)
    }
}
