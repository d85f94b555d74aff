/*
 * Gives the clock plugin's ClockView contract fixed answers. It reports itself as not scalable and
 * returns null extra data. Palette, color, visibility, scale, refresh and suspend requests are
 * accepted but change nothing. The constructors chain toward the base class, and only the
 * four-argument form also keeps the context.
 */
package com.samsung.android.app.routines.settings.dashboard.clock_view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import com.samsung.android.clockpack.plugins.clock.ClockView;

public class RoutineClockView extends ClockView {
    private Context mContext;
    private int mClockType;

    /**
     * Calls the base class's two-argument constructor directly rather than this class's own, so
     * mContext stays null when a view is built this way.
     */
    public RoutineClockView(Context context) {
        super(context, null);
    }

    public RoutineClockView(Context context, AttributeSet attrs) {
        // Passes -1 as the default style attribute to the base class, so this path also skips this
        // class's constructors and leaves mContext unset.
        super(context, attrs, -1);
    }

    public RoutineClockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, -1);
    }

    public RoutineClockView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
    }

    @Override
    public int getClockType() {
        return mClockType;
    }

    @Override
    public Bundle getExtraData(Bundle data) {
        // Callers receive null, not an empty Bundle, whatever they pass in.
        return null;
    }

    @Override
    public void setExtraData(Bundle data) {
    }

    @Override
    public boolean isScalable() {
        return false;
    }

    @Override
    public void setParentType(int type) {
    }

    @Override
    public void setPaletteIndex(int index) {
    }

    @Override
    public void setCustomColor(int color) {
    }

    @Override
    public void setDateVisibility(int visibility) {
    }

    @Override
    public void setTimeVisibility(int visibility) {
    }

    @Override
    public void setAdaptiveColors(int firstBG, int secondBG, int firstText, int secondText) {
    }

    @Override
    public void setScaleClock(float scaleFactor, int opacityFactor) {
    }

    @Override
    public void setScaleMode(int scaleMode) {
    }

    @Override
    public void forceRefresh() {
    }

    @Override
    public void refresh() {
    }

    @Override
    public void suspend(boolean suspend) {

    }

}
