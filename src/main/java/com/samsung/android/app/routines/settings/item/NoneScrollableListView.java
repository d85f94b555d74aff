/*
 * Makes a ListView measure all of its items on the first measure pass, so it takes their full
 * height instead of scrolling. It then writes that height into its layout params so later passes
 * keep it.
 */
package com.samsung.android.app.routines.settings.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class NoneScrollableListView extends ListView {
    public NoneScrollableListView(Context context) {
        super(context);
    }

    public NoneScrollableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoneScrollableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NoneScrollableListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // In the else branch, Integer.MAX_VALUE >> 2 is used because MeasureSpec keeps its mode in
        // the top two bits, so the size has to fit in the lower 30.
        if (isLaidOut()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // Before the first layout, measure all items so the list takes its full height
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
        }
        // Stores the measured height as the requested layout height, so the height found while
        // every item was measured stays the requested size after the first layout.
        getLayoutParams().height = getMeasuredHeight();
    }
}
