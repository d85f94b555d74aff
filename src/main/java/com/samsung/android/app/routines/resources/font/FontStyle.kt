/*
 * Maps each style to a font family and Typeface style, building the Typeface on request with
 * Typeface.DEFAULT as fallback.
 */
package com.samsung.android.app.routines.resources.font

import android.graphics.Typeface

enum class FontStyle(private val family : String, private val style : Int) {
    SEC_LIGHT("sans-serif-light", Typeface.NORMAL),
    SEC_REGULAR("sec-roboto-light", Typeface.NORMAL),
    SEC_MEDIUM("sec-roboto-light", Typeface.BOLD),
    SEC_BOLD("sans-serif", Typeface.BOLD);

    fun getTypeface(): Typeface {
        return Typeface.create(family, style) ?: Typeface.DEFAULT
    }
}
