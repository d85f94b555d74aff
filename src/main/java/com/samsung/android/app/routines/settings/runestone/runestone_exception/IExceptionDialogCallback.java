/*
 * Receives POSITIVE_BUTTON or NEGATIVE_BUTTON when a dialog builder reports a click.
 */
package com.samsung.android.app.routines.settings.runestone.runestone_exception;

public interface IExceptionDialogCallback {
    void onClick(int which);
}
