/*
 * Binds the time-condition layout by mapping its views into a 25-slot array once and handing them
 * by index to the abstract base constructor. It has no binding expressions of its own. Its
 * dirty-flag word only records that this binding or one of its two included bindings needs
 * rebinding, and executeBindings clears that word and runs the included bindings. Change notices
 * from the two included bindings arrive through onFieldChange. Invalidation, pending-binding
 * checks and the lifecycle owner are passed on to both of them.
 */
package com.samsung.android.app.routines.preloadproviders.system.conditions.specifictime.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.picker.widget.SeslTimePicker;

import com.samsung.android.app.routines.preloadproviders.common.time.databinding.SwitchWith1LineBinding;

public class SpecificTimeBindingImpl extends com.samsung.android.app.routines.preloadproviders.system.conditions.specifictime.ui.SpecificTimeBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The size 25 must equal the count given to mapBindings. Slot 0 is the root, 1 the
        // CardView and 2 the LinearLayout hosting the includes, 3 and 4 the two included bindings,
        // and 5 to 24 the views with ids below.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes = includes;
        // The delay-picker layout is included inside the view at slot 1 and its binding goes to
        // slot 3. The switch layout on the next line is included inside slot 2 and goes to slot 4.
        includes.setIncludes(1, new String[] {"custom_delay_picker"}, new int[] {3}, new int[] { com.samsung.android.app.routines.resources3.Layout.custom_delay_picker });
        includes.setIncludes(2, new String[] {"layout_switch_with_1line_text"}, new int[] {4}, new int[] { com.samsung.android.app.routines.resources3.Layout.layout_switch_with_1line_text });
        // Each resource id is given a fixed slot. The private constructor casts slots by these
        // same numbers, so changing one here without the matching cast would hand the wrong view
        // to a field.
        sViewsWithIds.put(com.samsung.android.app.routines.resources3.ResourceIds.toolbar, 5);
        sViewsWithIds.put(com.samsung.android.app.routines.resources3.ResourceIds.toolbar_button_layout, 6);
        sViewsWithIds.put(com.samsung.android.app.routines.resources3.ResourceIds.toolbar_button_cancel, 7);
        sViewsWithIds.put(com.samsung.android.app.routines.resources3.ResourceIds.toolbar_button_done, 8);
        sViewsWithIds.put(com.samsung.android.app.routines.resources3.ResourceIds.root_view, 9);
        sViewsWithIds.put(com.samsung.android.app.routines.resources3.ResourceIds.content_start_pane, 10);
        sViewsWithIds.put(com.samsung.android.app.routines.resources3.ResourceIds.activity_container, 11);
        sViewsWithIds.put(com.samsung.android.app.routines.resources3.ResourceIds.time_condition_scroll, 12);
        sViewsWithIds.put(com.samsung.android.app.routines.resources3.ResourceIds.time_condition_layout, 13);
        sViewsWithIds.put(com.samsung.android.app.routines.resources3.ResourceIds.toggle_radio_group, 14);
        sViewsWithIds.put(com.samsung.android.app.routines.resources3.ResourceIds.radio_time, 15);
        sViewsWithIds.put(com.samsung.android.app.routines.resources3.ResourceIds.radio_sunrise, 16);
        sViewsWithIds.put(com.samsung.android.app.routines.resources3.ResourceIds.radio_sunset, 17);
        sViewsWithIds.put(com.samsung.android.app.routines.resources3.ResourceIds.time_picker, 18);
        sViewsWithIds.put(com.samsung.android.app.routines.resources3.ResourceIds.custom_alarm_repeat_btn, 19);
        sViewsWithIds.put(com.samsung.android.app.routines.resources3.ResourceIds.turn_off_during_holiday_divider, 20);
        sViewsWithIds.put(com.samsung.android.app.routines.resources3.ResourceIds.bottom_bar, 21);
        sViewsWithIds.put(com.samsung.android.app.routines.resources3.ResourceIds.btn_cancel, 22);
        sViewsWithIds.put(com.samsung.android.app.routines.resources3.ResourceIds.btn_done, 23);
        sViewsWithIds.put(com.samsung.android.app.routines.resources3.ResourceIds.content_end_pane, 24);
    }

    /**
     * Hosts for the two includes, held only so their tags can be cleared; they are not exposed to
     * callers.
     */
    private final CardView mboundView1;
    private final LinearLayout mboundView2;
    // bit 0: switch binding changed, bit 1: delay picker binding changed
    private long mDirtyFlags;

    public SpecificTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills the array that the private
        // constructor then reads by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private SpecificTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[21]
                , (Button) bindings[22]
                , (Button) bindings[23]
                , (LinearLayout) bindings[24]
                , (LinearLayout) bindings[0]
                , (LinearLayout) bindings[10]
                , (com.samsung.android.app.routines.preloadproviders.common.time.AlarmRepeatButton) bindings[19]
                , (com.samsung.android.app.routines.preloadproviders.common.time.databinding.CustomDelayPickerBinding) bindings[3]
                , (RadioButton) bindings[16]
                , (RadioButton) bindings[17]
                , (RadioButton) bindings[15]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[13]
                , (ScrollView) bindings[12]
                , (SeslTimePicker) bindings[18]
                , (RadioGroup) bindings[14]
                , (androidx.appcompat.widget.Toolbar) bindings[5]
                , (Button) bindings[7]
                , (Button) bindings[8]
                , (LinearLayout) bindings[6]
                , (View) bindings[20]
                , (SwitchWith1LineBinding) bindings[4]
                );
        // invalidateAll, called at the end of the constructor, overwrites this with 4, so the
        // all-bits value does not persist.
        this.mDirtyFlags = -1L;
        // Tags on the layout only serve to locate views during mapping, so they are cleared once
        // the views are captured.
        this.rootLayout.setTag(null);
        this.mboundView1 = (CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Ties this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The own flags are read under the lock, but the nested checks run after it is released,
        // so the lock is never held while calling into another binding.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (customDelayPicker.hasPendingBindings()) {
            return true;
        }
        if (turnOffDuringHolidayLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 (value 4) is one that neither change handler sets. Any nonzero value makes
            // hasPendingBindings return true until executeBindings clears it.
            mDirtyFlags = 4L;
        }
        customDelayPicker.invalidateAll();
        turnOffDuringHolidayLayout.invalidateAll();
        // Schedules executeBindings to run instead of binding immediately.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is handled as the holiday switch binding and id 1 as the delay picker. Any other id
        // returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onSwitchChanged((SwitchWith1LineBinding) object, fieldId);
            case 1 :
                return onDelayPickerChanged((com.samsung.android.app.routines.preloadproviders.common.time.databinding.CustomDelayPickerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onSwitchChanged(SwitchWith1LineBinding SwitchWith1LineBinding, int fieldId) {
        // Only a change to the handler property sets bit 0 and returns true, which asks for a
        // rebind. Other property changes are ignored.
        if (fieldId == com.samsung.android.app.routines.resources3.BR.handler) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onDelayPickerChanged(com.samsung.android.app.routines.preloadproviders.common.time.databinding.CustomDelayPickerBinding CustomDelayPickerBinding, int fieldId) {
        // Same rule as for the switch, but it sets bit 1 when the delay picker's handler property
        // changes.
        if (fieldId == com.samsung.android.app.routines.resources3.BR.handler) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the owner down lets the included bindings observe lifecycle-aware data with the
        // same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        customDelayPicker.setLifecycleOwner(lifecycleOwner);
        turnOffDuringHolidayLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // All bits are cleared at once, whatever was set, because no expression in this
            // binding depends on which one changed.
            this.mDirtyFlags = 0L;
        }
        // The included bindings run after this binding's flags are cleared, so their pending
        // updates are applied in the same pass.
        ViewDataBinding.executeBindingsOn(customDelayPicker);
        ViewDataBinding.executeBindingsOn(turnOffDuringHolidayLayout);
    }

}
