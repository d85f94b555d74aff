/*
 * Mutable holder for the three integer values of a lock-screen palette row. The observer builds
 * one from the first three cursor columns and then copies its fields into the bundle of a handler
 * message.
 */
package com.samsung.android.app.routines.settings.dashboard.clock_view;

public class ClockViewPaletteInfo {
    private int mType;
    private int mContent;
    private int mDateColor;

    /**
     * All three fields start at zero, the same values the observer falls back to when the provider
     * returns no row.
     */
    public ClockViewPaletteInfo() {
        this(0, 0, 0);
    }

    public ClockViewPaletteInfo(int type, int content, int dateColor) {
        mType = type;
        mContent = content;
        mDateColor = dateColor;
    }

    public int getType() {
        return mType;
    }

    public int getContent() {
        return mContent;
    }

    public int getDateColor() {
        return mDateColor;
    }

    public void setType(int type) {
        mType = type;
    }

    public void setContent(int content) {
        mContent = content;
    }

    public void setDateColor(int dateColor) {
        mDateColor = dateColor;
    }
}
