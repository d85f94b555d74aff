/*
 * Builds the time-condition binding by walking the inflated view tree once with mapBindings into a
 * 37-slot table: slots 0 to 2 are found by binding tag, 3 to 5 hold included layouts, and 6 to 36
 * are views found by id. Each slot is cast and handed to the base constructor. The long mask
 * dirtyFlags records pending work: onFieldChange maps local fields 0 to 2 to bits 0x1, 0x2 and
 * 0x4, and invalidateAll sets 0x8. The layout has no expressions of its own, so executeBindings
 * just clears the mask and runs the two delay pickers and the holiday switch, and the other
 * overrides pass invalidation, pending checks and the lifecycle owner on to those children.
 */
package com.samsung.android.app.routines.preloadproviders.system.conditions.time.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.picker.widget.SeslTimePicker;

import com.samsung.android.app.routines.preloadproviders.common.time.AlarmRepeatButton;
import com.samsung.android.app.routines.preloadproviders.common.time.databinding.CustomDelayPickerBinding;
import com.samsung.android.app.routines.preloadproviders.common.time.databinding.SwitchWith1LineBinding;
import com.samsung.android.app.routines.resources3.BR;
import com.samsung.android.app.routines.resources3.Layout;
import com.samsung.android.app.routines.resources3.ResourceIds;

/**
 * An additional implementation of the {@link TimeConditionLayoutBinding}.
 */
public class TimeConditionLayoutBindingImpl extends TimeConditionLayoutBinding {

    private static final IncludedLayouts INCLUDES;

    private static final SparseIntArray VIEW_ID_MAP;

    static {
        // 37 is the length of the slot array that mapBindings fills, and it must equal the count
        // passed in the public constructor.
        INCLUDES = new IncludedLayouts(37);
        String[] includeTags = new String[]{"custom_delay_picker", "custom_delay_picker"};
        int[] includeIndexes = new int[]{3, 4};
        int[] includeLayouts = new int[]{Layout.custom_delay_picker, Layout.custom_delay_picker};
        // Inside the view in slot 1, the two includes tagged custom_delay_picker become child
        // bindings in slots 3 and 4. The tag, index and layout arrays are parallel, so their
        // lengths and order must agree.
        INCLUDES.setIncludes(1, includeTags, includeIndexes, includeLayouts);
        includeTags = new String[]{"layout_switch_with_1line_text"};
        includeIndexes = new int[]{5};
        includeLayouts = new int[]{Layout.layout_switch_with_1line_text};
        // Slot 2 hosts a single included switch row, whose binding lands in slot 5.
        INCLUDES.setIncludes(2, includeTags, includeIndexes, includeLayouts);

        // Views that have an id but no binding tag are found by id; each id maps to the slot it
        // fills, 6 through 36, and the private constructor reads exactly these slot numbers.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(ResourceIds.toolbar, 6);
        VIEW_ID_MAP.put(ResourceIds.toolbar_button_layout, 7);
        VIEW_ID_MAP.put(ResourceIds.toolbar_button_cancel, 8);
        VIEW_ID_MAP.put(ResourceIds.toolbar_button_done, 9);
        VIEW_ID_MAP.put(ResourceIds.root_view, 10);
        VIEW_ID_MAP.put(ResourceIds.content_start_pane, 11);
        VIEW_ID_MAP.put(ResourceIds.activity_container, 12);
        VIEW_ID_MAP.put(ResourceIds.time_condition_scroll, 13);
        VIEW_ID_MAP.put(ResourceIds.time_condition_layout, 14);
        VIEW_ID_MAP.put(ResourceIds.toggle_radio_group, 15);
        VIEW_ID_MAP.put(ResourceIds.radio_time, 16);
        VIEW_ID_MAP.put(ResourceIds.radio_from_sunrise_to_sunset, 17);
        VIEW_ID_MAP.put(ResourceIds.radio_from_sunset_to_next_sunrise, 18);
        VIEW_ID_MAP.put(ResourceIds.start_time_layout, 19);
        VIEW_ID_MAP.put(ResourceIds.start_time_label_text, 20);
        VIEW_ID_MAP.put(ResourceIds.start_time_bubble_text, 21);
        VIEW_ID_MAP.put(ResourceIds.start_time_picker, 22);
        VIEW_ID_MAP.put(ResourceIds.end_time_layout, 23);
        VIEW_ID_MAP.put(ResourceIds.end_time_label_text, 24);
        VIEW_ID_MAP.put(ResourceIds.end_time_bubble_text, 25);
        VIEW_ID_MAP.put(ResourceIds.end_time_picker, 26);
        VIEW_ID_MAP.put(ResourceIds.time_or_all_day_divider, 27);
        VIEW_ID_MAP.put(ResourceIds.time_or_all_day_radio_group, 28);
        VIEW_ID_MAP.put(ResourceIds.time_button, 29);
        VIEW_ID_MAP.put(ResourceIds.all_day_button, 30);
        VIEW_ID_MAP.put(ResourceIds.custom_alarm_repeat_btn, 31);
        VIEW_ID_MAP.put(ResourceIds.turn_off_during_holiday_divider, 32);
        VIEW_ID_MAP.put(ResourceIds.bottom_bar, 33);
        VIEW_ID_MAP.put(ResourceIds.btn_cancel, 34);
        VIEW_ID_MAP.put(ResourceIds.btn_done, 35);
        VIEW_ID_MAP.put(ResourceIds.content_end_pane, 36);
    }

    /**
     * Container in slot 1 that hosts both included delay pickers; it is stored so its binding tag
     * can be cleared.
     */
    private final LinearLayout customDelayPickerLayout;

    /**
     * Bits: 0x1 end picker changed, 0x2 holiday switch changed, 0x4 start picker changed, 0x8 full
     * invalidation. It starts at -1, with every bit set, until invalidateAll in the constructor
     * sets it to 8. All access is under synchronized(this).
     */
    private long dirtyFlags = -1L;

    /**
     * Container in slot 2 that hosts the included switch row.
     */
    private final LinearLayout switchLayoutContainer;

    public TimeConditionLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings scans root once and returns the filled slot array, and the chained
        // constructor casts each entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, INCLUDES, VIEW_ID_MAP));
    }

    private TimeConditionLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 local fields match cases 0 to 2 in onFieldChange. Each cast must match the class
        // of the view in that slot, or construction throws ClassCastException.
        super(bindingComponent, root, 3
                , (LinearLayout) bindings[12]
                , (AppCompatRadioButton) bindings[30]
                , (LinearLayout) bindings[33]
                , (Button) bindings[34]
                , (Button) bindings[35]
                , (LinearLayout) bindings[36]
                , (LinearLayout) bindings[0]
                , (LinearLayout) bindings[11]
                , (AlarmRepeatButton) bindings[31]
                , (CustomDelayPickerBinding) bindings[4]
                , (TextView) bindings[25]
                , (TextView) bindings[24]
                , (LinearLayout) bindings[23]
                , (SeslTimePicker) bindings[26]
                , (RadioButton) bindings[17]
                , (RadioButton) bindings[18]
                , (RadioButton) bindings[16]
                , (LinearLayout) bindings[10]
                , (CustomDelayPickerBinding) bindings[3]
                , (TextView) bindings[21]
                , (TextView) bindings[20]
                , (LinearLayout) bindings[19]
                , (SeslTimePicker) bindings[22]
                , (AppCompatRadioButton) bindings[29]
                , (LinearLayout) bindings[14]
                , (ScrollView) bindings[13]
                , (View) bindings[27]
                , (RadioGroup) bindings[28]
                , (RadioGroup) bindings[15]
                , (Toolbar) bindings[6]
                , (Button) bindings[8]
                , (Button) bindings[9]
                , (LinearLayout) bindings[7]
                , (View) bindings[32]
                , (SwitchWith1LineBinding) bindings[5]
        );
        // Removes the binding tags that mapBindings used to locate these views, so the tags do not
        // remain on them.
        this.contentEndPane.setTag(null);
        this.customDelayPickerLayout = (LinearLayout) bindings[1];
        this.customDelayPickerLayout.setTag(null);
        this.switchLayoutContainer = (LinearLayout) bindings[2];
        this.switchLayoutContainer.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets the full-invalidation bit, invalidates the three children and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the mask is read under the lock. The children are asked afterwards, outside it, and
        // only when this binding's own mask is zero; the first true result ends the check.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (startDelayPicker.hasPendingBindings()) {
            return true;
        }
        if (endDelayPicker.hasPendingBindings()) {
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
            // Assigns rather than ORs: 8 is the full-invalidation bit and covers any per-child
            // bits. For example, a mask of 0x6 becomes 0x8.
            dirtyFlags = 8;
        }
        // The children are invalidated as well, so the coming pass rebinds their contents and not
        // only this binding, which has nothing of its own to bind.
        startDelayPicker.invalidateAll();
        endDelayPicker.invalidateAll();
        turnOffDuringHolidayLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner, so the children follow the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        startDelayPicker.setLifecycleOwner(lifecycleOwner);
        endDelayPicker.setLifecycleOwner(lifecycleOwner);
        turnOffDuringHolidayLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the end picker, 1 the holiday switch and 2 the start picker, even
        // though the start picker comes first in slot order. Any other id returns false, so no
        // rebind is requested for it.
        switch (localFieldId) {
            case 0:
                return onChangeEndCustomDelayPicker((CustomDelayPickerBinding) object, fieldId);
            case 1:
                return onChangeSwitch((SwitchWith1LineBinding) object, fieldId);
            case 2:
                return onChangeStartCustomDelayPicker((CustomDelayPickerBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEndCustomDelayPicker(CustomDelayPickerBinding EndCustomDelayPicker, int fieldId) {
        // Only BR._all, meaning the child changed as a whole, sets the bit and returns true. A
        // change to a single property of the child returns false here.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSwitch(SwitchWith1LineBinding turnOffDuringHolidayLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStartCustomDelayPicker(CustomDelayPickerBinding StartCustomDelayPicker, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is cleared before the children run, so a change raised while they bind sets a
        // fresh bit instead of being wiped.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs each child's pending bindings now, in start, end, switch order, since this layout
        // has no expressions of its own to evaluate.
        executeBindingsOn(startDelayPicker);
        executeBindingsOn(endDelayPicker);
        executeBindingsOn(turnOffDuringHolidayLayout);
    }

}
