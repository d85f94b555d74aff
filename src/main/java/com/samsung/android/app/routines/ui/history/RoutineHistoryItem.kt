/*
 * Holds one history list entry. isHistoryItem false marks a subheader or closing description, id
 * defaults to -1, and only isSelected can change after construction.
 */
package com.samsung.android.app.routines.ui.history

import com.samsung.android.app.routines.datamodel.data.RoutineRecord.RunState

data class RoutineHistoryItem constructor(
        val id: Int = -1,
        val isHistoryItem: Boolean,
        val title: String,
        val routineId: Int,
        val routineIconCode: Int,
        val runnedTime: String?,
        val error: String?,
        val runningType: RunState,
        val recoverType: Boolean,
        val iconBGColor: Int,
        var isSelected: Boolean = false
)
