/*
 * Declares the typed view handles for a time-condition screen: radio buttons choosing a clock
 * time, sunrise or sunset, a time picker, a repeat button, a delay picker, a holiday switch, and
 * cancel and done buttons in both a toolbar and a bottom bar. A subclass resolves these views from
 * the inflated layout and passes them to the protected constructor, which stores them in public
 * final fields for callers to read. The two included layouts are kept as nested bindings rather
 * than plain views.
 */
package com.samsung.android.app.routines.preloadproviders.system.conditions.specifictime.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;
import androidx.picker.widget.SeslTimePicker;

import com.samsung.android.app.routines.preloadproviders.common.time.databinding.SwitchWith1LineBinding;

/**
 * Abstract so that the subclass that knows the layout's slot numbers does the view lookup, while
 * callers depend only on these fields.
 */
public abstract class SpecificTimeBinding extends ViewDataBinding {
    public final com.samsung.android.app.routines.preloadproviders.common.time.AlarmRepeatButton customAlarmRepeatBtn;
    public final LinearLayout bottomBar;
    public final Button btnCancel;
    public final Button btnDone;
    /**
     * Nested binding of an included layout; its own views are reached through this object rather
     * than through fields here.
     */
    public final com.samsung.android.app.routines.preloadproviders.common.time.databinding.CustomDelayPickerBinding customDelayPicker;
    public final RadioButton radioSunrise;
    public final RadioButton radioSunset;
    public final RadioButton radioTime;
    public final LinearLayout rootLayout;
    public final LinearLayout timeConditionLayout;
    public final SeslTimePicker timePicker;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final Button toolbarCancel;
    public final Button toolbarDone;
    public final LinearLayout toolbarButtonLayout;
    public final View turnOffDuringHolidayDivider;
    /**
     * Also a nested binding of an included layout, holding the holiday switch row.
     */
    public final SwitchWith1LineBinding turnOffDuringHolidayLayout;

    /**
     * Arguments are matched by position, and several share a type, so swapping two LinearLayout or
     * Button arguments would still compile but wire the wrong view to a field.
     */
    protected SpecificTimeBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout buttonContainer, LinearLayout bottomBar, Button btnCancel, Button btnDone, LinearLayout contentEndPane, LinearLayout rootLayout
            , LinearLayout contentStartPane, com.samsung.android.app.routines.preloadproviders.common.time.AlarmRepeatButton customAlarmRepeatBtn
            , com.samsung.android.app.routines.preloadproviders.common.time.databinding.CustomDelayPickerBinding customDelayPicker, RadioButton radioSunrise, RadioButton radioSunset
            , RadioButton radioTime, LinearLayout rootView, LinearLayout timeConditionLayout, ScrollView timeConditionScroll, SeslTimePicker timePicker
            , RadioGroup toggleRadioGroup, androidx.appcompat.widget.Toolbar toolbar, Button toolbarCancel, Button toolbarDone, LinearLayout toolbarButtonLayout
            , View turnOffDuringHolidayDivider, SwitchWith1LineBinding turnOffDuringHolidayLayout) {
        super(bindingComponent, root, localFieldCount);
        this.bottomBar = bottomBar;
        this.btnCancel = btnCancel;
        this.btnDone = btnDone;
        this.rootLayout = rootLayout;
        this.customAlarmRepeatBtn = customAlarmRepeatBtn;
        this.customDelayPicker = customDelayPicker;
        // Registering the included binding as contained makes this binding its container, so the
        // nested binding's rebinds are driven through this one.
        setContainedBinding(customDelayPicker);
        this.radioSunrise = radioSunrise;
        this.radioSunset = radioSunset;
        this.radioTime = radioTime;
        this.timeConditionLayout = timeConditionLayout;
        this.timePicker = timePicker;
        this.toolbar = toolbar;
        this.toolbarCancel = toolbarCancel;
        this.toolbarDone = toolbarDone;
        this.toolbarButtonLayout = toolbarButtonLayout;
        this.turnOffDuringHolidayDivider = turnOffDuringHolidayDivider;
        this.turnOffDuringHolidayLayout = turnOffDuringHolidayLayout;
        // The holiday switch binding is registered the same way, so both nested bindings follow
        // this binding's rebinding.
        setContainedBinding(turnOffDuringHolidayLayout);
    }
}
