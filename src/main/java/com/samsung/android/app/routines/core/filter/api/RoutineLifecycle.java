/*
 * Declares two preparation callbacks taking a Context, one also taking a string tag.
 */
package com.samsung.android.app.routines.core.filter.api;

import android.content.Context;

public interface RoutineLifecycle {
    public void prepare(Context context);
    public void prepareWithTag(Context context, String tag);
}
