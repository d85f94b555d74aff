/*
 * Receives the count from a write, or onEmpty when the count is zero or less.
 */
package com.samsung.android.app.routines.domainmodel.location.data.source;

public interface CountCallback {

    void onEmpty();

    void onCount(int count);
}
