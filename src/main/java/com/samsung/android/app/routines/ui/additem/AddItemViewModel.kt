/*
 * Abstract view model that requires subclasses to supply two observable values: an integer count
 * and a title string.
 */
package com.samsung.android.app.routines.ui.additem

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

abstract class AddItemViewModel : ViewModel(){
    abstract val selectedCount: LiveData<Int>
    abstract val selectedTitle: LiveData<String>
}
