/*
 * Callbacks for choosing a routine or pressing the add control.
 */
package com.samsung.android.app.routines.ui.main.discover.listener

import com.samsung.android.app.routines.datamodel.data.Routine

interface RoutineListener {
    fun onRoutineSelected(routine: Routine)
    fun onAddClicked()
}
