/*
 * Tells which list a routine card belongs to: all routines or favorites.
 */
package com.samsung.android.app.routines.ui.main.routinetype

enum class RoutineListType {
    ALL_ROUTINE,
    FAVORITE_ROUTINE
}
