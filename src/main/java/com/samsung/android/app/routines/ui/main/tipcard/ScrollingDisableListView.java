/*
 * Lets a ListView take taps while scrolling is disabled: a press counts only if it ends on the
 * item where it began, and move events are consumed so the list never scrolls. When scrolling is
 * enabled, every event goes to the normal ListView handling.
 */
package com.samsung.android.app.routines.ui.main.tipcard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class ScrollingDisableListView extends ListView {
    private boolean scrollingEnabled = false;
    private int lastTouchedPosition;

    public ScrollingDisableListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public boolean isScrollingEnabled() {
        return scrollingEnabled;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!isScrollingEnabled()) {
            switch (ev.getActionMasked() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN: {
                    // Remembers the item under the finger so later moves and the lift can be
                    // compared with it.
                    lastTouchedPosition = pointToPosition((int) ev.getX(), (int) ev.getY());
                    return super.dispatchTouchEvent(ev);
                }
                case MotionEvent.ACTION_MOVE: {
                    int position = pointToPosition((int) ev.getX(), (int) ev.getY());
                    if (position != lastTouchedPosition) {
                        setPressed(false);
                        // pointToPosition never returns -2, so once the finger leaves the item
                        // every later move and the lift count as mismatches and the tap is
                        // dropped.
                        lastTouchedPosition = -2;
                    }
                    return true;
                }
                case MotionEvent.ACTION_UP: {
                    int position = pointToPosition((int) ev.getX(), (int) ev.getY());
                    if (position != lastTouchedPosition) {
                        // Swallowing the lift means no click fires for a drag that ended
                        // elsewhere.
                        return true;
                    }
                    return super.dispatchTouchEvent(ev);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setScrollingEnabled(boolean enabled) {
        scrollingEnabled = enabled;
    }
}
