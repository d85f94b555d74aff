/*
 * Creates a DetailViewModel backed by a new DetailModel for any requested class, returned through
 * an unchecked cast.
 */
package com.samsung.android.app.routines.ui.main.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class DetailViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return DetailViewModel(DetailModel()) as T
    }
}
