package com.samsung.android.app.routines.domainmodel.commonui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import b.a.p.b_2;

import com.samsung.android.app.routines.resources2.DrawableIds;

public class RoundedCornerRelativeLayout extends RelativeLayout {
    private final b_2 roundedCornerHelper;

    public RoundedCornerRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.roundedCornerHelper = new b_2(context);
        setBackgroundResource(DrawableIds.rounded_with_stroke_bg);
    }

    public void updateCorners(int radius, int strokeWidth) {
        this.roundedCornerHelper.e(radius);
        this.roundedCornerHelper.d(radius, strokeWidth);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        this.roundedCornerHelper.a(canvas);
    }
}
