/*
 * Stand-in for the maker's UI fork's androidx.appcompat.widget.SeslSeekBar, on plain AppCompat's
 * seek bar: its listener is handed the SeslSeekBar. Past the "overlap point" (a volume's hearing
 * limit) the track takes the dual-mode colours. The fork's seamless (fine-step) movement is not
 * drawn: the thumb moves in whole steps.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class SeslSeekBar extends AppCompatSeekBar {
    private boolean mSeamless;
    private int mOverlapPoint = -1;
    private ColorStateList mOverlapBackgroundColor;
    private ColorStateList mOverlapColor;
    private ColorStateList mNormalBackgroundColor;
    private ColorStateList mNormalColor;
    private boolean mOverlapShown;

    public interface OnSeekBarChangeListener {
        void onProgressChanged(SeslSeekBar seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(SeslSeekBar seekBar);

        void onStopTrackingTouch(SeslSeekBar seekBar);
    }

    public SeslSeekBar(Context context) {
        super(context);
    }

    public SeslSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        super.setOnSeekBarChangeListener(listener == null ? null : new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.onProgressChanged(SeslSeekBar.this, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                listener.onStartTrackingTouch(SeslSeekBar.this);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onStopTrackingTouch(SeslSeekBar.this);
            }
        });
    }

    public void setSeamless(boolean seamless) {
        mSeamless = seamless;
    }

    /** From this progress on the track shows the dual-mode colours; -1 for none. */
    public void setOverlapPointForDualColor(int overlapPoint) {
        mOverlapPoint = overlapPoint;
        invalidate();
    }

    public void setDualModeOverlapColor(int backgroundColor, int color) {
        mOverlapBackgroundColor = ColorStateList.valueOf(backgroundColor);
        mOverlapColor = ColorStateList.valueOf(color);
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        boolean overlap = mOverlapPoint >= 0 && mOverlapColor != null && getProgress() > mOverlapPoint;
        if (overlap != mOverlapShown) {
            if (overlap) {
                mNormalBackgroundColor = getProgressBackgroundTintList();
                mNormalColor = getProgressTintList();
                setProgressBackgroundTintList(mOverlapBackgroundColor);
                setProgressTintList(mOverlapColor);
            } else {
                setProgressBackgroundTintList(mNormalBackgroundColor);
                setProgressTintList(mNormalColor);
            }
            mOverlapShown = overlap;
        }
        super.onDraw(canvas);
    }
}
