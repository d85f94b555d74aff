package com.samsung.android.app.locationsetting.common.utils;

import android.content.res.Resources;
import androidx.annotation.NonNull;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Utility class for dp and pixel conversion methods
 */

public class DPUtils {

    private static float densityCache = 0.0f;

    private static float getDensity() {
        if (densityCache == 0.0f) {
            densityCache = Resources.getSystem().getDisplayMetrics().density;
        }
        return densityCache;
    }

    /**
     * Convert Density Independent Pixel unit to Pixel unit
     *
     * @param dp Value in DP
     * @return Value in pixel
     */
    public static int dpToPx(int dp) {
        return (int) (dp * getDensity());
    }

    /**
     * Convert Density Independent Pixel unit to Pixel unit
     *
     * @param dp Value in DP
     * @return Value in pixel
     */
    public static int dpToPx(float dp) {
        return Math.round(dp * getDensity());
    }

    /**
     * Convert Pixel unit to Density Independent Pixel unit
     *
     * @param px Value in pixel
     * @return Value in DP
     */
    public static int pxToDp(int px) {
        return (int) (px / getDensity());
    }

    private static float limitFontScale(@NonNull TextView textView) {
        final float currentScale = textView.getResources().getConfiguration().fontScale;
        final float maxScale = 1.3f;
        return currentScale > maxScale ? (textView.getTextSize() / currentScale * maxScale)
                : textView.getTextSize();
    }

    /** If TextView is larger than maximum font scale factor 130%, put the limit on the TextView to 130%.
     *
     * @param textView TextView
     */
    public static void limitFontLarge(TextView textView) {
        if (textView != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, limitFontScale(textView));
        }
    }

    /** If TextView is larger than maximum font scale factor 130%, put the limit on the TextView to 130%.
     * Set the height as 2 lines to keep the height if it is smaller than 2 lines.
     *
     * @param textView TextView
     */
    public static void limitFontLarge2LinesHeight(TextView textView) {
        if (textView != null) {
            float scale = limitFontScale(textView);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale);
            textView.setMinHeight(Math.round(scale * 2f + 0.5f));
        }
    }
}
