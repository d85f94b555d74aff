// Stand-in for the always-on-display app's clock plug-in (package com.samsung.android.app.aodservice),
// which is not on this device: the class that its plug-in service names, which a host loads to
// build the app's clocks. Not in the app's manifest; the tests install the package and its service
// for the plug-in action in the host.
package com.samsung.android.app.aodservice.clock;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.widget.TextView;

import com.samsung.android.clockpack.plugins.clock.ClockGroup;
import com.samsung.android.clockpack.plugins.clock.ClockProvider;
import com.samsung.android.clockpack.plugins.clock.ClockType;
import com.samsung.android.clockpack.plugins.clock.ClockView;
import com.samsung.android.clockpack.plugins.exception.CategoryException;
import com.samsung.android.clockpack.plugins.exception.NoSuchClockException;

import java.util.Date;

/**
 * One clock, the horizontal digital clock, for the lock screen and the always-on display: a text
 * of the time ("HH:mm" or "h:mm" as the device's 24-hour setting says) and the date below it.
 */
public class ClockPluginProvider implements ClockProvider {
    private Context hostContext;

    @Override
    public void onCreate(Context hostContext, Context pluginContext) {
        this.hostContext = hostContext;
    }

    private static void checkCategory(int category) throws CategoryException {
        if (category != CATEGORY_LOCK_SCREEN && category != CATEGORY_AOD) {
            throw new CategoryException("no clocks for category " + category);
        }
    }

    @Override
    public int getDefaultClockType(int category) throws CategoryException {
        checkCategory(category);
        return ClockType.TYPE_DIGITAL_HORIZONTAL;
    }

    @Override
    public String getClockName(int category, int clockType) throws CategoryException {
        checkCategory(category);
        return clockType == ClockType.TYPE_DIGITAL_HORIZONTAL ? "Digital" : null;
    }

    @Override
    public int getClockGroup(int category, int clockType) throws CategoryException {
        checkCategory(category);
        return ClockGroup.GROUP_DIGITAL_CLOCK;
    }

    @Override
    public Bundle getExtraData(Bundle data, int category) throws CategoryException {
        checkCategory(category);
        return data == null ? new Bundle() : data;
    }

    @Override
    public ClockView getClockView(int category, int clockType) throws NoSuchClockException, CategoryException {
        checkCategory(category);
        if (clockType != ClockType.TYPE_DIGITAL_HORIZONTAL) {
            throw new NoSuchClockException("no clock of type " + clockType);
        }
        return new DigitalClockView(hostContext);
    }

    /** The time over the date, in white, or in the custom colour once one is set. */
    public static class DigitalClockView extends ClockView {
        private final TextView text;
        private Bundle extraData = new Bundle();

        DigitalClockView(Context context) {
            super(context);
            text = new TextView(context);
            text.setGravity(Gravity.CENTER);
            text.setTextColor(Color.WHITE);
            addView(text);
            refresh();
        }

        public CharSequence getText() {
            return text.getText();
        }

        @Override
        public void refresh() {
            Date now = new Date();
            String time = DateFormat.format(DateFormat.is24HourFormat(getContext()) ? "HH:mm" : "h:mm", now).toString();
            text.setText(time + "\n" + DateFormat.getMediumDateFormat(getContext()).format(now));
        }

        @Override
        public void forceRefresh() {
            refresh();
        }

        @Override
        public int getClockType() {
            return ClockType.TYPE_DIGITAL_HORIZONTAL;
        }

        @Override
        public Bundle getExtraData(Bundle data) {
            return extraData;
        }

        @Override
        public void setExtraData(Bundle data) {
            extraData = data == null ? new Bundle() : data;
        }

        @Override
        public boolean isScalable() {
            return false;
        }

        @Override
        public void suspend(boolean isSuspend) {
        }

        @Override
        public void setCustomColor(int customColor) {
            text.setTextColor(customColor);
        }

        @Override
        public void setPaletteIndex(int index) {
        }

        @Override
        public void setScaleMode(int scaleMode) {
        }

        @Override
        public void setAdaptiveColors(int primaryColor, int secondaryColor, int hourColor, int minColor) {
            text.setTextColor(primaryColor);
        }

        @Override
        public void setTimeVisibility(int visibilityValue) {
        }

        @Override
        public void setDateVisibility(int visibilityValue) {
        }

        @Override
        public void setScaleClock(float scaleFactor, int paddingTop) {
        }

        @Override
        public void setParentType(int type) {
        }
    }
}
