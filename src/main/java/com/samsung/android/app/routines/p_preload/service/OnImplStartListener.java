/*
 * Callback a condition uses to report, by tag, that watching started or ended.
 */
package com.samsung.android.app.routines.p_preload.service;

public interface OnImplStartListener {
    void onStart(String tag);
    void onEnd(String tag);
}
