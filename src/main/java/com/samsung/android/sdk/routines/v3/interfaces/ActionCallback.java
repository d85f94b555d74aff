package com.samsung.android.sdk.routines.v3.interfaces;

import com.samsung.android.sdk.routines.v3.data.ActionResult;

/**
 * Receives the result of performing an action; it may come later, on another thread.
 */
public interface ActionCallback {
    void onActionResult(ActionResult result);
}
