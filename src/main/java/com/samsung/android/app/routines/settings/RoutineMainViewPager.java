/*
 * ViewPager whose swipe paging can be switched off at runtime. While paging is disabled, both
 * touch interception and touch handling return false, so drags are neither taken from children nor
 * used to change pages.
 */
package com.samsung.android.app.routines.settings;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class RoutineMainViewPager extends ViewPager {
    /**
     * Paging starts enabled, and only setPagingEnabled changes it.
     */
    private boolean mIsEnable = true;

    public RoutineMainViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Because of the short-circuit, super is not called at all while paging is disabled, so
        // the pager sees none of those touch events.
        return mIsEnable && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mIsEnable && super.onTouchEvent(ev);
    }

    public void setPagingEnabled(boolean enable) {
        mIsEnable = enable;
    }
}
