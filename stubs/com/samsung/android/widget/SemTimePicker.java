/*
 * Stand-in for the phone firmware's com.samsung.android.widget.SemTimePicker, the firmware's time
 * picker, on plain Android's TimePicker. Its listener is handed the SemTimePicker, and getEditText
 * gives the text of a field: 0 the hour, 1 the minute, 2 the AM/PM marker (empty in 24-hour view).
 */
package com.samsung.android.widget;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Locale;

public class SemTimePicker extends TimePicker {

    public interface OnTimeChangedListener {
        void onTimeChanged(SemTimePicker view, int hourOfDay, int minute);
    }

    public SemTimePicker(Context context) {
        super(context);
    }

    public SemTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTimeChangedListener(OnTimeChangedListener listener) {
        super.setOnTimeChangedListener(listener == null ? null
                : (view, hourOfDay, minute) -> listener.onTimeChanged(this, hourOfDay, minute));
    }

    public EditText getEditText(int field) {
        EditText text = new EditText(getContext());
        int hour = getHour();
        switch (field) {
            case 0:
                text.setText(String.valueOf(is24HourView() ? hour : (hour + 11) % 12 + 1));
                break;
            case 1:
                text.setText(String.format(Locale.getDefault(), "%02d", getMinute()));
                break;
            default:
                if (!is24HourView()) {
                    Calendar time = Calendar.getInstance();
                    time.set(Calendar.HOUR_OF_DAY, hour);
                    text.setText(DateFormat.format("a", time));
                }
                break;
        }
        return text;
    }
}
