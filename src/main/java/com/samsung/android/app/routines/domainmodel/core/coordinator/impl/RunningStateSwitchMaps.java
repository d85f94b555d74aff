/*
 * Declares an empty final class with no fields or methods.
 */
package com.samsung.android.app.routines.domainmodel.core.coordinator.impl;

public final class RunningStateSwitchMaps {
}
