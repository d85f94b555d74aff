package com.samsung.android.app.routines.navigation.result

import android.content.Context
import android.content.Intent

interface ResultIntentFactory {
    /**
     * Wraps an integer result code in an intent built from the given context.
     */
    fun createResultCodeIntent(
        context: Context,
        initParameterResultCode: Int
    ): Intent

}
