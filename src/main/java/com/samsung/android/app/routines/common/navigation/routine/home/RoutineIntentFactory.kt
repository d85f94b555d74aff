package com.samsung.android.app.routines.common.navigation.routine.home

import android.content.Context
import android.content.Intent
import com.samsung.android.app.routines.datamodel.data.Routine

/**
 * The detail intent accepts a null routine; the edit intent also carries an integer mode.
 */
interface RoutineIntentFactory {
    fun createHomeIntent(context: Context): Intent
    fun createRoutineIntent(context: Context): Intent
    fun createRoutineIntent(context: Context, position: Int): Intent
    fun createRoutineDetailIntent(
        context: Context,
        initParameterRoutine: Routine?
    ): Intent

    fun createRoutineEditIntent(
        context: Context,
        initParameterRoutine: Routine,
        initParameterMode: Int
    ): Intent
}
