/*
 * Holds typed references to the views of the time-condition debug screen: a radio group, a list
 * and a button. The subclass passes views into the constructor by position, and three of them are
 * kept as public fields.
 */
package com.samsung.android.app.routines.ui.debugmode.timeconditiondebugmode.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TimeConditionDebugModeBinding extends ViewDataBinding {
    public final AppCompatButton actionButton;
    public final RadioGroup radioGroup;
    public final RecyclerView recyclerView;

    protected TimeConditionDebugModeBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioGroup radioGroup, RadioButton alarmTypeSetAlarmClock, RadioButton alarmTypeSetExact, RadioButton alarmTypeSetExactAndAllowWhileIdle, CardView contentLayout, RecyclerView recyclerView, AppCompatButton refresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioGroup = radioGroup;
        this.recyclerView = recyclerView;
        // actionButton is filled from the parameter named refresh, so the button is reached under
        // a different name than its layout id.
        this.actionButton = refresh;
    }
}
