/*
 * Gives ViewModelProvider a QuickTutorialViewModel2 built from the stored context and category.
 */
package com.samsung.android.app.routines.ui.main.discover.tutorial.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Factory for creating [QuickTutorialViewModel2] instances.
 */
class QuickTutorialViewModelFactory(
    private val applicationContext: Context,
    private val category: String
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Returns this type for any requested modelClass.
        return QuickTutorialViewModel2(applicationContext, category) as T
    }
}
