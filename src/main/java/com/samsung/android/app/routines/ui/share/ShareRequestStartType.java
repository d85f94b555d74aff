package com.samsung.android.app.routines.ui.share;

/** What RoutineShareRequestActivity is started for, under its "start_type" extra. */
public enum ShareRequestStartType {
    DELETE,
    REGISTER
}
