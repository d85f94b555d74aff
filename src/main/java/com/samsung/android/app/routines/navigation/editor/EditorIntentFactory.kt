/*
 * Builds editor intents in two ways from a Context; the empty companion object gives a target for
 * companion extensions.
 */
package com.samsung.android.app.routines.navigation.editor

import android.content.Context
import android.content.Intent

interface EditorIntentFactory {
    fun createEditorIntent(
        context: Context
    ): Intent

    fun createAlternateEditorIntent(
        context: Context
    ): Intent

    companion object
}
