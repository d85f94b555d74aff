/*
 * A SeekBar that always reports 100 items in the accessibility events it initializes, whatever its
 * getMax() is.
 */
package com.samsung.android.app.routines.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityEvent;
import android.widget.SeekBar;

@SuppressLint({"AppCompatCustomView"})
public class TTSSeekBar extends SeekBar {
    private static final int PERCENTCOUNT = 100;

    public TTSSeekBar(Context context) {
        super(context);
    }

    public TTSSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TTSSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        // The item count is fixed at 100, so the reported count stays as a percentage scale even
        // when the bar's max differs.
        event.setItemCount(PERCENTCOUNT);
    }
}
