package com.samsung.android.app.routines.resources.display;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

/**
 * Size conversions and the common styling of text views and borderless buttons.
 */
public final class ViewUtils {
    // Text grows with the user's font scale up to this factor, and no further.
    private static final float MAX_FONT_SCALE = 1.3f;

    private ViewUtils() {
    }

    public static int dpToPx(int dp) {
        return dpToPx((float) dp);
    }

    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static float spToPx(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    /**
     * Keeps the text size at most 130% of its unscaled size, whatever the font scale.
     */
    public static void limitTextScale(TextView textView) {
        if (textView == null) {
            return;
        }
        float fontScale = textView.getResources().getConfiguration().fontScale;
        if (fontScale > MAX_FONT_SCALE) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() / fontScale * MAX_FONT_SCALE);
        }
    }

    /**
     * A text too long for one line scrolls instead of being cut.
     */
    public static void enableMarquee(TextView textView) {
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        textView.setMarqueeRepeatLimit(-1);
        textView.setSelected(true);
    }

    /**
     * Gives a borderless button the theme's ripple as its touch feedback.
     */
    public static void applyTouchFeedback(View view) {
        TypedArray a = view.getContext().obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
        view.setBackground(a.getDrawable(0));
        a.recycle();
    }

    /**
     * Hover events (pen, mouse) are consumed, so the view shows no hover state.
     */
    public static void setHoverDisabled(View view) {
        view.setOnHoverListener((v, event) -> true);
    }

    public static void setTextColor(TextView textView) {
        TypedArray a = textView.getContext().obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary});
        if (a.getColorStateList(0) != null) {
            textView.setTextColor(a.getColorStateList(0));
        }
        a.recycle();
    }
}
