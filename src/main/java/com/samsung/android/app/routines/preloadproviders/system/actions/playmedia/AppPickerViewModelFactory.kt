/*
 * Gives the ViewModelProvider a new AppPickerViewModel for whatever class it asks for, with an
 * unchecked cast to that type.
 */
package com.samsung.android.app.routines.preloadproviders.system.actions.playmedia

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AppPickerViewModelFactory : ViewModelProvider.Factory {

  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    @Suppress("UNCHECKED_CAST")
    return AppPickerViewModel() as T
  }
}
