package com.samsung.android.app.routines.preloadproviders.common.time.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.picker.widget.SeslNumberPicker;

/**
 * Views of the delay picker included in the time-condition screens: the minutes column, the unit
 * label column and the before/after column, in the layout root that is shown and hidden as one.
 */
public abstract class CustomDelayPickerBinding extends ViewDataBinding {
    public final SeslNumberPicker beforeAfterPicker;
    public final SeslNumberPicker delayTimePicker;
    public final LinearLayout layout;
    public final SeslNumberPicker minutesPicker;

    protected CustomDelayPickerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , SeslNumberPicker beforeAfterPicker, SeslNumberPicker delayTimePicker, LinearLayout layout
            , SeslNumberPicker minutesPicker) {
        super(_bindingComponent, _root, _localFieldCount);
        this.beforeAfterPicker = beforeAfterPicker;
        this.delayTimePicker = delayTimePicker;
        this.layout = layout;
        this.minutesPicker = minutesPicker;
    }
}
