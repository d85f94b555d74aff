/*
 * Declares an empty final class with no fields or methods.
 */
package com.samsung.android.app.routines.state.impl;

public final class RoutineTypeMap {
}
