/*
 * Declares the abstract data-binding base for the time-condition screen, holding final references
 * to the layout's views that screen code reads, plus child bindings for two delay pickers and a
 * holiday switch row. A subclass locates the views and passes them up through the constructor,
 * which stores them and links each child binding to this one. No bound variables are declared, so
 * the class only exposes views and carries no model data of its own.
 */
package com.samsung.android.app.routines.preloadproviders.system.conditions.time.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.picker.widget.SeslTimePicker;

import com.samsung.android.app.routines.preloadproviders.common.time.AlarmRepeatButton;
import com.samsung.android.app.routines.preloadproviders.common.time.databinding.CustomDelayPickerBinding;
import com.samsung.android.app.routines.preloadproviders.common.time.databinding.SwitchWith1LineBinding;

public abstract class TimeConditionLayoutBinding extends ViewDataBinding {

    /**
     * _localFieldCount goes to ViewDataBinding and sizes its table of observed local fields; the
     * subclass passes 3. Arguments are positional and many share a type, so swapping two
     * LinearLayout, Button or CustomDelayPickerBinding arguments would still compile but wire the
     * wrong views to these fields.
     */
    protected TimeConditionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout activityContainer
            , AppCompatRadioButton allDayButton
            , LinearLayout bottomBar
            , Button btnCancel
            , Button btnDone
            , LinearLayout contentEndPaneLayout
            , LinearLayout contentEndPane
            , LinearLayout contentStartPane
            , AlarmRepeatButton customAlarmRepeatBtn
            , CustomDelayPickerBinding endDelayPicker
            , TextView endTimeBubbleText
            , TextView endTimeLabelText
            , LinearLayout endTimeLayout
            , SeslTimePicker endTimePicker
            , RadioButton radioFromSunriseToSunset
            , RadioButton radioFromSunsetToNextSunrise
            , RadioButton radioTime
            , LinearLayout rootView
            , CustomDelayPickerBinding startDelayPicker
            , TextView startTimeBubbleText
            , TextView startTimeLabelText
            , LinearLayout startTimeLayout
            , SeslTimePicker startTimePicker
            , AppCompatRadioButton timeButton
            , LinearLayout timeConditionLayout
            , ScrollView timeConditionScroll
            , View timeOrAllDayDivider
            , RadioGroup timeOrAllDayRadioGroup
            , RadioGroup toggleRadioGroup
            , Toolbar toolbar
            , Button toolbarButtonCancel
            , Button toolbarButtonDone
            , LinearLayout toolbarButtonLayout
            , View turnOffDuringHolidayDivider
            , SwitchWith1LineBinding turnOffDuringHolidayLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount );
        this.bottomBar = bottomBar;
        this.btnCancel = btnCancel;
        this.btnDone = btnDone;
        this.contentEndPane = contentEndPane;
        this.customAlarmRepeatBtn = customAlarmRepeatBtn;
        this.endDelayPicker = endDelayPicker;
        // Links the end picker to this binding as a contained child; it must follow the assignment
        // because it reads the field.
        setContainedBinding(this.endDelayPicker);
        this.endTimeBubbleText = endTimeBubbleText;
        this.endTimeLabelText = endTimeLabelText;
        this.endTimeLayout = endTimeLayout;
        this.endTimePicker = endTimePicker;
        this.radioFromSunriseToSunset = radioFromSunriseToSunset;
        this.radioFromSunsetToNextSunrise = radioFromSunsetToNextSunrise;
        this.radioTime = radioTime;
        this.startDelayPicker = startDelayPicker;
        // Same linking for the start picker, done right after its field is set.
        setContainedBinding(this.startDelayPicker);
        this.startTimeBubbleText = startTimeBubbleText;
        this.startTimeLabelText = startTimeLabelText;
        this.startTimeLayout = startTimeLayout;
        this.startTimePicker = startTimePicker;
        this.timeOrAllDayDivider = timeOrAllDayDivider;
        this.timeOrAllDayRadioGroup = timeOrAllDayRadioGroup;
        this.toolbar = toolbar;
        this.toolbarButtonCancel = toolbarButtonCancel;
        this.toolbarButtonDone = toolbarButtonDone;
        this.toolbarButtonLayout = toolbarButtonLayout;
        this.turnOffDuringHolidayDivider = turnOffDuringHolidayDivider;
        this.turnOffDuringHolidayLayout = turnOffDuringHolidayLayout;
        // The holiday switch row is the third contained child, so this binding drives it along
        // with the two delay pickers.
        setContainedBinding(this.turnOffDuringHolidayLayout);
    }

    /**
     * The end-side pane of the screen's content area; the subclass also clears its binding tag
     * after construction.
     */
    public final LinearLayout contentEndPane;

    public final Button btnDone;

    public final RadioButton radioFromSunriseToSunset;

    public final Button toolbarButtonDone;

    public final RadioButton radioFromSunsetToNextSunrise;

    public final LinearLayout startTimeLayout;

    public final AlarmRepeatButton customAlarmRepeatBtn;

    public final Button toolbarButtonCancel;

    public final TextView endTimeLabelText;

    public final TextView endTimeBubbleText;

    public final RadioGroup timeOrAllDayRadioGroup;

    public final TextView startTimeLabelText;

    public final RadioButton radioTime;

    public final Button btnCancel;

    public final LinearLayout toolbarButtonLayout;

    public final TextView startTimeBubbleText;

    public final View timeOrAllDayDivider;

    public final Toolbar toolbar;

    /**
     * The start picker pairs with startTimeLabelText and startTimeBubbleText, and endTimePicker
     * pairs with the end-side text views in the same way.
     */
    public final SeslTimePicker startTimePicker;

    public final LinearLayout bottomBar;

    public final SeslTimePicker endTimePicker;

    public final LinearLayout endTimeLayout;

    public final View turnOffDuringHolidayDivider;

    /**
     * These three fields are child bindings, not views; reach their own views through them, and
     * they are rebound whenever this binding runs its pending bindings.
     */
    public final CustomDelayPickerBinding startDelayPicker;

    public final CustomDelayPickerBinding endDelayPicker;

    public final SwitchWith1LineBinding turnOffDuringHolidayLayout;

}
