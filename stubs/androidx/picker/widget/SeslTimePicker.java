/*
 * Stand-in for the maker's UI fork's androidx.picker.widget.SeslTimePicker, on plain Android's
 * TimePicker, which it holds. Its listener is handed the SeslTimePicker. The fork's
 * opening animation is not played: startAnimation reports its end after the delay.
 */
package androidx.picker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TimePicker;

import androidx.picker.util.SeslAnimationListener;

public class SeslTimePicker extends FrameLayout {
    private final TimePicker mPicker;

    public interface OnTimeChangedListener {
        void onTimeChanged(SeslTimePicker view, int hourOfDay, int minute);
    }

    public SeslTimePicker(Context context) {
        this(context, null);
    }

    public SeslTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPicker = new TimePicker(context);
        addView(mPicker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public int getHour() {
        return mPicker.getHour();
    }

    public void setHour(int hour) {
        mPicker.setHour(hour);
    }

    public int getMinute() {
        return mPicker.getMinute();
    }

    public void setMinute(int minute) {
        mPicker.setMinute(minute);
    }

    public void setIs24HourView(boolean is24HourView) {
        mPicker.setIs24HourView(is24HourView);
    }

    public void setOnTimeChangedListener(OnTimeChangedListener listener) {
        mPicker.setOnTimeChangedListener(listener == null ? null
                : (view, hourOfDay, minute) -> listener.onTimeChanged(this, hourOfDay, minute));
    }

    public void startAnimation(int delay, SeslAnimationListener listener) {
        postDelayed(listener::onAnimationEnd, delay);
    }
}
