/*
 * A RelativeLayout with a stroked rounded background whose corners are painted by a
 * SeslRoundedCorner helper over everything it draws.
 */
package com.samsung.android.app.routines.domainmodel.commonui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.appcompat.util.SeslRoundedCorner;

import com.samsung.android.app.routines.resources2.DrawableIds;
import androidx.appcompat.util.SeslRoundedCorner;

public class RoundedCornerRelativeLayout extends RelativeLayout {
    private final SeslRoundedCorner roundedCornerHelper;

    public RoundedCornerRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.roundedCornerHelper = new SeslRoundedCorner(context);
        setBackgroundResource(DrawableIds.rounded_with_stroke_bg);
    }

    /**
     * The same first argument goes to both helper calls; the change shows when the view next
     * draws.
     */
    public void updateCorners(int radius, int strokeWidth) {
        this.roundedCornerHelper.setRoundedCorners(radius);
        this.roundedCornerHelper.setRoundedCornerColor(radius, strokeWidth);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children draw first, so the corner overlay is painted over them rather than beneath
        // them.
        super.dispatchDraw(canvas);
        this.roundedCornerHelper.drawRoundedCorner(canvas);
    }
}
