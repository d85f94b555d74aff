/*
 * Declares an empty public class with no members of its own.
 */
package com.samsung.android.app.routines.settings.dashboard;

public class RoutineDashboardRecommendActionitem {
}
