/*
 * Receives text as it changes and, separately, when it is submitted.
 */
package com.samsung.android.app.routines.ui.main.util

interface TextInputListener {
    fun onTextChanged(text: String)

    fun onTextSubmitted(text: String)
}
