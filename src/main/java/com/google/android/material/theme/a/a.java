package com.google.android.material.theme.a;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import androidx.appcompat.view.ContextThemeWrapper;
import com.google.android.material.R;



public class a {
    private static final int[] a = {android.R.attr.theme, R.attr.theme};
    private static final int[] b = {R.attr.materialThemeOverlay};

    /**
     * Reads android:theme (index 0) and the app theme attribute (index 1), in the order of array
     * a. Returns 0 when neither is set.
     */
    private static int a(Context context, AttributeSet attrs) {
        final TypedArray array = context.obtainStyledAttributes(attrs, a);
        final int themeId = array.getResourceId(0, 0);
        final int styleId = array.getResourceId(1, 0);
        array.recycle();
        // android:theme wins when both are present.
        return themeId == 0 ? styleId : themeId;
    }

    private static int b(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        final TypedArray array = context.obtainStyledAttributes(attrs, b,
                defStyleAttr, defStyleRes);
        final int themeOverlayId = array.getResourceId(0, 0);
        array.recycle();
        return themeOverlayId;
    }

    /**
     * Returns the context unchanged when no materialThemeOverlay is set, or when it is already a
     * ContextThemeWrapper whose getThemeResId() equals that overlay, so nested calls don't wrap the same overlay twice.
     */
    public static Context c(Context context, AttributeSet attrs,
                            int defStyleAttr, int defStyleRes) {
        int overlayId = b(context, attrs, defStyleAttr, defStyleRes);
        boolean alreadyApplied =
                context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == overlayId;
        if (overlayId == 0 || alreadyApplied) {
            // No theme overlay attribute / Already applied an the given overlay
            // attribute.
            return context;
        }
        ContextThemeWrapper themeOverlayContext = new ContextThemeWrapper(context, overlayId);
        int themeId = a(context, attrs);

        // The view's own theme is applied after the overlay with force=true, so its values
        // override the overlay's.
        if (themeId != 0) {
            themeOverlayContext.getTheme().applyStyle(themeId, true);
        }

        return themeOverlayContext;
    }
}
