package com.samsung.android.clockpack.plugins.clock;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class ClockView extends FrameLayout {

    // Parent container type
    public static final int PARENT_TYPE_NORMAL = 1;
    public static final int PARENT_TYPE_FULL_PAGE = 2;

    // Scale Mode
    public static final int SCALE_MODE_NONE = 0;
    public static final int SCALE_MODE_MEDIUM = 1;
    public static final int SCALE_MODE_MEDIUM_SMALL = 2;
    public static final int SCALE_MODE_SMALL = 3;
    public static final int SCALE_MODE_EXTRA_SMALL = 4;

    public ClockView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public ClockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClockView(Context context) {
        super(context);
    }

    /**
     * Manually refresh RTC (real time) texts. Timezone, Locale and Time will be updated here.
     */
    public abstract void refresh();

    /**
     * Manually refresh clock view design. Scale, Parent type, Adaptive colors and other settings will be updated here except for RTC.
     */
    public abstract void forceRefresh();

    /**
     * Get clock type. This value is same with ClockType
     */
    public abstract int getClockType();

    /**
     * Get extra data for saving states
     * @param data Original content (before edit)
     * @return Edited content
     */
    public abstract Bundle getExtraData(Bundle data);

    /**
     * Set extra data for restoring states
     * @param data Restored content
     */
    public abstract void setExtraData(Bundle data);

    /**
     * Whether scaling of this clock is allowed or not.
     */
    public abstract boolean isScalable();

    /**
     * Enable or disable auto change feature of clock text
     */
    public abstract void suspend(boolean isSuspend);

    /**
     * Customize default designed color with custom color
     */
    public abstract void setCustomColor(int customColor);

    /**
     * Set selected index of palette
     */
    public abstract void setPaletteIndex(int index);

    public abstract void setScaleMode(int scaleMode);

    public abstract void setAdaptiveColors(int primaryColor, int secondaryColor
            , int hourColor, int minColor);

    public abstract void setTimeVisibility(int visibilityValue);

    public abstract void setDateVisibility(int visibilityValue);

    public abstract void setScaleClock(float scaleFactor, int paddingTop);

    public abstract void setParentType(int type);
}
