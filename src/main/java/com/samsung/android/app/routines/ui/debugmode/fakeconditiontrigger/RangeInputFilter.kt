package com.samsung.android.app.routines.ui.debugmode.fakeconditiontrigger

import android.text.InputFilter
import android.text.Spanned

/**
 * min and max must parse as Int, or construction throws NumberFormatException.
 */
class RangeInputFilter(min: String, max: String) : InputFilter {
    private var minValue: Int = min.toInt()
    private var maxValue: Int = max.toInt()

    /**
     * Returning null accepts the edit and "" drops it. The check uses dest with source put in place
     * of the replaced span, so typing "5" after "1" is tested as 15. Deletions are accepted.
     */
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dStart: Int, dEnd: Int): CharSequence? {
        try {
            if (start == end) {
                return null
            }
            val result = dest.subSequence(0, dStart).toString() +
                source.subSequence(start, end).toString() +
                dest.subSequence(dEnd, dest.length).toString()
            val input: Int = result.toInt()
            if (isInRange(minValue, maxValue, input)) {
                return null
            }
        } catch (e: NumberFormatException) {
            // not a number: the input is rejected below
        }

        return ""
    }

    private fun isInRange(a: Int, b: Int, value: Int): Boolean {
        // Bounds may come in either order, so (10, 1) accepts 5.
        return if (b > a) value in a..b else value in b..a
    }
}
