package com.samsung.android.app.routines.navigation.result

import android.content.Context
import android.content.Intent

interface ResultIntentFactory {
    /**
     * The intent for the screen that the given widget opens.
     */
    fun createResultIntent(
        context: Context,
        widgetId: Int
    ): Intent

}
