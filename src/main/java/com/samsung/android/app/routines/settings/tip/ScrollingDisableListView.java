/*
 * When scrolling is off (the default after every constructor), touch events are filtered so a tap
 * on a row still reaches the ListView but a drag never scrolls it. ACTION_DOWN records the row
 * under the finger and passes through. ACTION_MOVE is consumed, and leaving that row clears the
 * pressed state. ACTION_UP passes through only if released on the same row. With scrolling on,
 * every event goes straight to ListView.
 */
package com.samsung.android.app.routines.settings.tip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class ScrollingDisableListView extends ListView {

    /**
     * Adapter position under the finger at ACTION_DOWN, or -2 once the finger has left that row;
     * -2 never equals a pointToPosition result (which is -1 for no row), so any later release is
     * swallowed.
     */
    private int touchItemPosition;
    private boolean scrollable;

    public ScrollingDisableListView(Context context) {
        super(context);

        scrollable = false;
    }

    public ScrollingDisableListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        scrollable = false;
    }

    public ScrollingDisableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        scrollable = false;
    }

    public void setScrollingEnabled(boolean enabled) {
        scrollable = enabled;
    }

    public boolean isScrollable() {
        return scrollable;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!isScrollable()) {
            final int action = ev.getActionMasked() & MotionEvent.ACTION_MASK;

            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    touchItemPosition = pointToPosition((int) ev.getX(), (int) ev.getY());
                    return super.dispatchTouchEvent(ev);
                case MotionEvent.ACTION_MOVE: {
                    int moveItem = pointToPosition((int) ev.getX(), (int) ev.getY());
                    if (moveItem != touchItemPosition) {
                        setPressed(false);
                        touchItemPosition = -2;
                    }
                    // Returning true without calling super consumes the move, so ListView never
                    // sees it and cannot scroll.
                    return true;
                }
                case MotionEvent.ACTION_UP: {
                    int releaseItem = pointToPosition((int) ev.getX(), (int) ev.getY());
                    // Example: down on row 3 sets 3, moving onto row 4 sets -2, releasing back on
                    // row 3 compares 3 with -2 and is swallowed, so no click fires.
                    if (releaseItem != touchItemPosition) {
                        return true;
                    }

                    return super.dispatchTouchEvent(ev);
                }
            }
        }

        // Reached for ACTION_CANCEL, pointer events and every event while scrolling is enabled.
        return super.dispatchTouchEvent(ev);
    }
}
