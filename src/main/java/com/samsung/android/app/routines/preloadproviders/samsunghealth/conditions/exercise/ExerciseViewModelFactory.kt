/*
 * Creates the exercise ViewModel, giving each request a new instance backed by its own fresh
 * settings model whatever class is requested.
 */
package com.samsung.android.app.routines.preloadproviders.samsunghealth.conditions.exercise

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ExerciseViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ExerciseViewModel(ExerciseSettingModel()) as T
    }
}
