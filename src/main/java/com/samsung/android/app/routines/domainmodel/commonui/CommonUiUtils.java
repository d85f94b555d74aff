package com.samsung.android.app.routines.domainmodel.commonui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class CommonUiUtils {
    private CommonUiUtils() {
    }

    /**
     * Closes the soft keyboard of the window that holds the view. A null view does nothing.
     */
    public static void hideSoftInput(Context context, View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
