/*
 * Callback through which a hosted condition reports starting or ending, keyed by tag.
 */
package com.samsung.android.app.routines.preloadproviders.service.condition.api;

public interface ConditionCallback {
    void onStart(String tag);
    void onEnd(String tag);
}
