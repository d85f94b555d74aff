/*
 * A pager that sizes itself to its tallest page when its height is not fixed, gives every page
 * change one fixed scroll duration, and pages on its own in a back-and-forth sweep. Both
 * constructors install the custom scroller through reflection. Touch handling and the timer share
 * one handler: a finger down cancels pending ticks, lifting restarts them, and each tick moves one
 * page and reposts itself.
 */
package com.samsung.android.app.routines.settings.recommend;

import android.content.Context;
import android.os.Handler;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;

import java.lang.reflect.Field;

public class RecommendViewPager extends ViewPager {
    private static final String TAG = "RecommendViewPager";
    /**
     * Uses the looper of the thread that builds the view, so every tick runs on that thread.
     */
    final Handler autoScrollHandler = new Handler();
    /**
     * Sweep direction shared between ticks; true moves to higher indexes, and it flips at either
     * end.
     */
    private boolean mIsRightPaging = true;

    private static class OwnScroller extends Scroller {
        private int durationScrollMillis = 1;

        public OwnScroller(Context context, int durationMillis) {
            super(context, new DecelerateInterpolator());
            this.durationScrollMillis = durationMillis;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // The requested duration is dropped, so every scroll takes the fixed time regardless
            // of distance.
            super.startScroll(startX, startY, dx, dy, durationScrollMillis);
        }
    }
    public RecommendViewPager(Context context) {
        super(context);
        // Both constructors default to one second; setDurationScroll can change it later.
        this.setDurationScroll(1000);
    }

    public RecommendViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setDurationScroll(1000);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        // Only wrap-content style specs are reworked; an EXACTLY height passes straight to the
        // pager.
        if (mode == MeasureSpec.UNSPECIFIED || mode == MeasureSpec.AT_MOST) {
            // Measure the current view to its content height.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Measure all children and take the maximum height.
            int maxHeight = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View childView = getChildAt(i);
                childView.measure(widthMeasureSpec,
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int childHeight = childView.getMeasuredHeight();
                if (childHeight > maxHeight) {
                    maxHeight = childHeight;
                }
            }
            // Example: pages measuring 120 and 200 pixels give an exact height of 200; with no
            // children it becomes 0.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // A gesture end restarts the sweep with a fresh five-second wait; the event always reaches
        // the pager.
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                enableAutoScroll(false);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                enableAutoScroll(true);
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    public void setDurationScroll(int durationScrollMillis) {
        try {
            // If the private field lookup or write fails, the message is logged and the default
            // scroller stays.
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(this, new OwnScroller(getContext(), durationScrollMillis));
        } catch (Exception e) {
            RoutineLog.d(TAG, "can not set scroller");
        }
    }

    public void enableAutoScroll(boolean enabled) {
        RoutineLog.d(TAG, "enableAutoScroll: enabled=" + enabled);
        final int autoScrollDuration = 5000;
        try {
            if (enabled) {
                autoScrollHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int nextItem;
                        int curItem = getCurrentItem();
                        if (mIsRightPaging) {
                            nextItem = curItem + 1;
                        } else {
                            nextItem = curItem - 1;
                        }
                        PagerAdapter adapter = getAdapter();
                        // Without an adapter the tick returns before reposting, so the sweep stops
                        // until enableAutoScroll(true) is called again.
                        if (adapter == null) {
                            return;
                        }
                        // Example with four pages, moving right from page 2: next is 3, and 3 >= 3
                        // turns the sweep left; later ticks go to 2, 1, then 0, where 0 <= 0 turns
                        // it right.
                        if (nextItem >= adapter.getCount() - 1) {
                            mIsRightPaging = false;
                        } else if (nextItem <= 0) {
                            mIsRightPaging = true;
                        }
                        setCurrentItem(nextItem, true);
                        // Clearing the queue before reposting leaves exactly one pending tick,
                        // even after repeated enable calls.
                        autoScrollHandler.removeCallbacksAndMessages(null);
                        autoScrollHandler.postDelayed(this, autoScrollDuration);
                    }
                }, autoScrollDuration);
            } else {
                autoScrollHandler.removeCallbacksAndMessages(null);
            }
        }catch (Exception e) {
            RoutineLog.d("MainActivity", e.getMessage());
        }
    }
}
