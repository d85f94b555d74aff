/*
 * Stand-in for the maker's UI fork's androidx.picker.widget.SeslNumberPicker, on plain Android's
 * NumberPicker, which it holds. Its listeners are handed the SeslNumberPicker. "Edit text mode" is
 * typing the number into the picker's text field (which has the focus while it lasts). The fork's
 * opening animation is not played: startAnimation reports its end after the delay.
 */
package androidx.picker.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import androidx.picker.util.SeslAnimationListener;

public class SeslNumberPicker extends FrameLayout {
    private final NumberPicker mPicker;
    private final EditText mEditText;
    private boolean mEditTextModeEnabled = true;
    private boolean mEditTextMode;
    private OnEditTextModeChangedListener mEditTextModeChangedListener;

    public interface OnValueChangeListener {
        void onValueChange(SeslNumberPicker picker, int oldVal, int newVal);
    }

    public interface OnEditTextModeChangedListener {
        void onEditTextModeChanged(SeslNumberPicker picker, boolean isEditTextMode);
    }

    public SeslNumberPicker(Context context) {
        this(context, null);
    }

    public SeslNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPicker = new NumberPicker(context);
        addView(mPicker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mEditText = findEditText(mPicker);
        mEditText.setOnFocusChangeListener((v, hasFocus) -> changeEditTextMode(hasFocus));
    }

    private static EditText findEditText(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof EditText) {
                return (EditText) child;
            }
            if (child instanceof ViewGroup) {
                EditText found = findEditText((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public int getMinValue() {
        return mPicker.getMinValue();
    }

    public void setMinValue(int minValue) {
        mPicker.setMinValue(minValue);
    }

    public int getMaxValue() {
        return mPicker.getMaxValue();
    }

    public void setMaxValue(int maxValue) {
        mPicker.setMaxValue(maxValue);
    }

    public int getValue() {
        return mPicker.getValue();
    }

    public void setValue(int value) {
        mPicker.setValue(value);
    }

    public String[] getDisplayedValues() {
        return mPicker.getDisplayedValues();
    }

    public void setDisplayedValues(String[] displayedValues) {
        mPicker.setDisplayedValues(displayedValues);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mPicker.setEnabled(enabled);
    }

    /** The size of the numbers, in dp. */
    public void setTextSize(float size) {
        mPicker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size,
                getResources().getDisplayMetrics()));
    }

    public void setTextTypeface(Typeface typeface) {
        mEditText.setTypeface(typeface);
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        mPicker.setOnValueChangedListener(listener == null ? null
                : (picker, oldVal, newVal) -> listener.onValueChange(this, oldVal, newVal));
    }

    public EditText getEditText() {
        return mEditText;
    }

    /** Whether the number may be typed in; when not, the picker only turns. */
    public void setEditTextModeEnabled(boolean enabled) {
        mEditTextModeEnabled = enabled;
        mEditText.setFocusableInTouchMode(enabled);
        if (!enabled) {
            setEditTextMode(false);
        }
    }

    public void setEditTextMode(boolean editTextMode) {
        if (editTextMode && mEditTextModeEnabled) {
            mEditText.setFocusableInTouchMode(true);
            mEditText.requestFocus();
            changeEditTextMode(true);
        } else if (!editTextMode) {
            mEditText.clearFocus();
            changeEditTextMode(false);
        }
    }

    public boolean isEditTextMode() {
        return mEditTextMode;
    }

    public void setOnEditTextModeChangedListener(OnEditTextModeChangedListener listener) {
        mEditTextModeChangedListener = listener;
    }

    public void startAnimation(int delay, SeslAnimationListener listener) {
        postDelayed(listener::onAnimationEnd, delay);
    }

    private void changeEditTextMode(boolean editTextMode) {
        if (mEditTextMode != editTextMode) {
            mEditTextMode = editTextMode;
            if (mEditTextModeChangedListener != null) {
                mEditTextModeChangedListener.onEditTextModeChanged(this, editTextMode);
            }
        }
    }
}
