/*
 * Binds the device list item layout. mapBindings fills fourteen slots: slot 0 is the root and
 * slots 1 to 13 come from the view ids below. The constructor passes thirteen of them to
 * DeviceItemBinding in its parameter order. The layout has no variables, so a rebind only clears
 * the dirty flag.
 */
package com.samsung.android.app.routines.preloadproviders.smartthings.actions.controldevices.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.routines.resources3.ResourceIds;

public class DeviceItemBindingImpl extends DeviceItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id gets its own slot from 1 to 13. Adding an id means a new slot index and raising
        // the count of 14 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.device_icon, 1);
        sViewsWithIds.put(ResourceIds.device_name, 2);
        sViewsWithIds.put(ResourceIds.device_detail_location, 3);
        sViewsWithIds.put(ResourceIds.remove_image_icon, 4);
        sViewsWithIds.put(ResourceIds.layout_action_on, 5);
        sViewsWithIds.put(ResourceIds.radio_button_action_on, 6);
        sViewsWithIds.put(ResourceIds.layout_action_off, 7);
        sViewsWithIds.put(ResourceIds.radio_button_action_off, 8);
        sViewsWithIds.put(ResourceIds.divider_control_tv, 9);
        sViewsWithIds.put(ResourceIds.layout_control_tv, 10);
        sViewsWithIds.put(ResourceIds.radio_button_control_tv, 11);
        sViewsWithIds.put(ResourceIds.text_view_control_tv_main, 12);
        sViewsWithIds.put(ResourceIds.text_view_control_tv_sub, 13);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts at -1, is set to 1 by invalidateAll, and goes back to 0 in executeBindings.
     * hasPendingBindings is true while the value is non-zero.
     */
    private long mDirtyFlags = -1L;

    public DeviceItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DeviceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow DeviceItemBinding's parameter order, not slot order.
        // deviceDetailLocation gets slot 3, deviceIcon slot 1 and deviceName slot 2, and the off
        // and on layouts get slots 7 and 5. Slot 12, text_view_control_tv_main, is passed in, but
        // DeviceItemBinding keeps no field for it.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // Slot 0 is the root LinearLayout, which is not in the id map. Its tag is cleared, and
        // setRootTag then ties the root to this binding.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Nothing is observed, because the constructor passes a local field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
