/*
 * A SeekBar that draws evenly spaced light-gray vertical ticks across the padded track, one per
 * step, with the stock track and thumb drawn over them. init runs from every constructor, so the
 * paint exists before any onDraw.
 */
package com.samsung.android.app.routines.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.SeekBar;

@SuppressLint({"AppCompatCustomView"})
public class SegmentedSeekBar extends SeekBar {

    private Paint progressPaint;

    public SegmentedSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SegmentedSeekBar(Context context) {
        super(context);
        init();
    }

    public SegmentedSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        progressPaint.setColor(Color.LTGRAY);
        progressPaint.setStrokeWidth(2);
    }

    // Draws a tick mark at every step, plus one at the end of the track.
    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // Each tick spans the middle half of the view's height, from y - lineHeight to y +
        // lineHeight.
        int y = getHeight() / 2;
        float lineHeight = y / 2.0f;
        float width = getWidth() - (getPaddingRight() + getPaddingLeft());
        int maxProgress = getMax();
        // Worked example: an inner width of 300 with getMax() of 3 gives a spacing of 100. Ticks
        // land at paddingLeft+1, +101 and +201, and the final tick at paddingLeft+299.
        float progressDiff = width / maxProgress;

        for (int i = 0; i < maxProgress; i++) {
            int progressPosition = (int) (i * progressDiff);
            progressPosition += getPaddingLeft() + 1;
            canvas.drawLine(progressPosition, y - lineHeight, progressPosition, y + lineHeight, progressPaint);
        }

        // The final tick sits one pixel short of the track's right end, because of the -2 followed
        // by +1.
        int finalPosition = (int) (maxProgress * progressDiff + getPaddingLeft() - 2);
        finalPosition = finalPosition + 1;
        canvas.drawLine(finalPosition, y - lineHeight, finalPosition, y + lineHeight, progressPaint);

        // The ticks are drawn before super.onDraw, so the stock track and thumb paint over them.
        super.onDraw(canvas);

    }
}
