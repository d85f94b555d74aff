/*
 * Callback that receives the clicked view and its routine from the preset list.
 */
package com.samsung.android.app.routines.ui.main.discover.presetlist

import android.view.View
import com.samsung.android.app.routines.datamodel.data.Routine

interface RoutineClickListener {
    fun onRoutineClicked(view: View, routine: Routine)
}
