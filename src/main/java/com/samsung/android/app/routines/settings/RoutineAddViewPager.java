/*
 * A ViewPager whose swiping can be switched off; paging is on by default and is toggled through
 * setPagingEnabled.
 */
package com.samsung.android.app.routines.settings;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class RoutineAddViewPager extends ViewPager {
    private boolean mIsEnable = true;

    public RoutineAddViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While disabled, the short-circuit keeps the event from reaching the ViewPager logic, so
        // the pager neither intercepts nor consumes touches.
        return mIsEnable && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mIsEnable && super.onTouchEvent(event);
    }

    public void setPagingEnabled(boolean isEnable) {
        mIsEnable = isEnable;
    }
}
