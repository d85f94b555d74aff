package com.samsung.android.app.routines.platform;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import java.lang.reflect.Method;

/**
 * The firmware's looks of the platform's views (button shapes, rounded corners, go-to-top
 * buttons, hover pop-ups). Each is reached by reflection where the view has it; plain Android's
 * views have none of them and stay as they are, except the hover pop-up, which plain Android has
 * as the tooltip.
 */
public class ViewShapes {

    /**
     * Views that are not Buttons, including null, are ignored without error.
     */
    public static void setButtonShape(View view, boolean enabled) {
        if (view instanceof Button) {
            call(view, "semSetButtonShapeEnabled", new Class<?>[]{boolean.class}, enabled);
        }

    }

    public static void setButtonShape(View view, boolean enabled, int oem_glasss_theme) {
        if (view instanceof Button) {
            call(view, "semSetButtonShapeEnabled", new Class<?>[]{boolean.class, int.class}, enabled, oem_glasss_theme);
        }

    }

    public static void setScrollViewGoToTop(View view, boolean enabled, int color) {
        // A null or non-ScrollView view makes this a no-op.
        if (view instanceof ScrollView) {
            setGoToTop(view, enabled, color);
        }
    }

    /** The go-to-top button of a scrolling view (a ScrollView or a list); a null view is skipped. */
    public static void setGoToTop(View view, boolean enabled, int color) {
        if (view != null) {
            call(view, "semSetGoToTopEnabled", new Class<?>[]{boolean.class, int.class}, enabled, color);
        }
    }

    public static void setRoundedCornerColor(View view, int corner, int color) {
        // A null view is skipped. Any View accepts the rounded-corner calls.
        if (view != null)
            call(view, "semSetRoundedCornerColor", new Class<?>[]{int.class, int.class}, corner, color);
    }

    public static void setRoundedCorners(View view, int enable) {
        if (view != null)
            call(view, "semSetRoundedCorners", new Class<?>[]{int.class}, enable);
    }

    /** A list's rounded last row (the fork's RecyclerView member); plain RecyclerView draws none. */
    public static void setListRoundCorners(View view, boolean enabled, int color) {
        if (view != null)
            call(view, "seslSetLastRoundedCorner", new Class<?>[]{boolean.class}, enabled);
    }

    /** Type 0 shows no pop-up on hover, type 1 a tooltip of the view's content description. */
    public static void setHoverPopupType(View view, int type) {
        if (view == null) {
            return;
        }
        if (!call(view, "semSetHoverPopupType", new Class<?>[]{int.class}, type)) {
            view.setTooltipText(type == 1 ? view.getContentDescription() : null);
        }
    }

    /** Calls the view's firmware member; false when the view has none. */
    private static boolean call(View view, String name, Class<?>[] types, Object... args) {
        Method method = FirmwareReflection.method(view.getClass(), name, types);
        if (method == null) {
            return false;
        }
        FirmwareReflection.invoke(method, view, args);
        return true;
    }
}
