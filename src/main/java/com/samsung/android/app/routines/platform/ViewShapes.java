package com.samsung.android.app.routines.platform;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

public class ViewShapes {

    /**
     * Views that are not Buttons, including null, are ignored without error.
     */
    public static void setButtonShape(View view, boolean enabled) {
        if (view instanceof Button) {
            ((Button) view).semSetButtonShapeEnabled(enabled);
        }

    }

    public static void setButtonShape(View view, boolean enabled, int oem_glasss_theme) {
        if (view instanceof Button) {
            ((Button) view).semSetButtonShapeEnabled(enabled, oem_glasss_theme);
        }

    }

    public static void setScrollViewGoToTop(View view, boolean z, int color) {
        // A null or non-ScrollView view makes this a no-op.
        if (view instanceof ScrollView) {
            ((ScrollView) view).semSetGoToTopEnabled(z, color);
        }
    }


    public static void setRoundedCornerColor(View view, int corner, int color) {
        // A null view is skipped. Any View accepts the rounded-corner calls.
        if (view != null)
            view.semSetRoundedCornerColor(corner, color);
    }

    public static void setRoundedCorners(View view, int enable) {
        if (view != null)
            view.semSetRoundedCorners(enable);
    }
}
