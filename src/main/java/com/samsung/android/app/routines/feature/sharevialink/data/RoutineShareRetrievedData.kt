package com.samsung.android.app.routines.feature.sharevialink.data

import com.samsung.android.app.routines.datamodel.data.Routine

/**
 * A wrapper class that connects Routine object and its deletable status.
 */
data class RoutineShareRetrievedData(val routine: Routine, val deletable: Boolean)
