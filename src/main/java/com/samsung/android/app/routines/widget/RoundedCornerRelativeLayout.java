/*
 * A RelativeLayout that paints rounded corners over its own content. Each constructor creates a
 * SeslRoundedCorner helper and sets a stroked, rounded background. dispatchDraw draws the children
 * and then the corners on top. The two setters pass corner choices and colors on to the helper.
 */
package com.samsung.android.app.routines.widget;

import android.content.Context;
import android.graphics.Canvas;
import androidx.annotation.ColorInt;
import androidx.annotation.ColorInt;
import androidx.appcompat.util.SeslRoundedCorner;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.samsung.android.app.routines.R;

public class RoundedCornerRelativeLayout extends RelativeLayout {
    private final SeslRoundedCorner mRoundedCorner;

    public RoundedCornerRelativeLayout(Context context) {
        super(context);
        mRoundedCorner = new SeslRoundedCorner(context);
        setBackgroundResource(R.drawable.rounded_with_stroke_bg);
    }

    public RoundedCornerRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRoundedCorner = new SeslRoundedCorner(context);
        setBackgroundResource(R.drawable.rounded_with_stroke_bg);
    }

    public RoundedCornerRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRoundedCorner = new SeslRoundedCorner(context);
        setBackgroundResource(R.drawable.rounded_with_stroke_bg);
    }

    public RoundedCornerRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mRoundedCorner = new SeslRoundedCorner(context);
        setBackgroundResource(R.drawable.rounded_with_stroke_bg);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The corners are drawn after super.dispatchDraw so that they cover any child content that
        // reaches the edges.
        mRoundedCorner.drawRoundedCorner(canvas);
    }

    public void setRoundedCorners(int roundedCorners) {
        mRoundedCorner.setRoundedCorners(roundedCorners);
    }

    public void setRoundedCornerColor(int cornerPosition, @ColorInt int cornerColor) {
        // Passing cornerPosition to setRoundedCorners before setting the color means the corners
        // that get drawn follow this position value, not an earlier setRoundedCorners call.
        mRoundedCorner.setRoundedCorners(cornerPosition);
        mRoundedCorner.setRoundedCornerColor(cornerPosition, cornerColor);
    }
}
