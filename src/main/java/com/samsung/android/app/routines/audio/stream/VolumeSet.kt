/*
 * Holds the mutable min, max and current volume that AudioStream caches for one stream. The
 * setters do not clamp, so current can exceed max.
 */
package com.samsung.android.app.routines.audio.stream

data class VolumeSet(
        private var min: Int = 0,
        private var max: Int = 0,
        private var current: Int = 0
) {
    fun getCurrent(): Int {
        return current
    }

    fun getRange(): Int {
        return max - min
    }

    fun getMax(): Int {
        return max
    }

    fun setMax(max: Int) {
        this.max = max
    }

    fun setCurrent(current: Int) {
        this.current = current
    }
}
