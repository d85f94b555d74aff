/*
 * Binds the TV control layout. mapBindings fills twelve slots: slots 3 to 11 by view id and slots
 * 0 to 2 from binding tags. Eleven of them go to ControlTvDialogBinding, and slot 0 is kept as the
 * root. The layout declares no variables, so a rebind only resets the dirty flag.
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

public class ControlTvDialogBindingImpl extends ControlTvDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine ids fill slots 3 to 11. The root (0), the content layout (1) and the content
        // container (2) are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.channel_switch_layout, 3);
        sViewsWithIds.put(ResourceIds.volume_switch_layout, 4);
        sViewsWithIds.put(ResourceIds.mute_switch_layout, 5);
        sViewsWithIds.put(ResourceIds.bottom_btn_container, 6);
        sViewsWithIds.put(ResourceIds.toolbars, 7);
        sViewsWithIds.put(ResourceIds.root_view, 8);
        sViewsWithIds.put(ResourceIds.content_start_pane, 9);
        sViewsWithIds.put(ResourceIds.mute_switch_layout_divider, 10);
        sViewsWithIds.put(ResourceIds.content_end_pane, 11);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * The value is -1 at construction, 1 after invalidateAll, and 0 once executeBindings runs.
     * hasPendingBindings tests for a non-zero value.
     */
    private long mDirtyFlags = -1L;

    public ControlTvDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count, one more than the highest index, 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ControlTvDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow parameter order: contentLayout gets slot 1, bottomBtnContainer slot 6,
        // channelSwitchLayout slot 3, contentContainer slot 2, muteSwitchLayout slot 5,
        // muteSwitchLayoutDivider slot 10, toolbars slot 7 and volumeSwitchLayout slot 4.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.view.View) bindings[4]
            );
        // Slot 1 was matched by tag, so its tag is cleared here through the field the base
        // constructor set.
        this.contentLayout.setTag(null);
        // Slot 0 is the outer root LinearLayout. Its tag is cleared, and setRootTag then ties the
        // root to this binding.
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
        // requestRebind asks for a later executeBindings pass, which clears the flag set above.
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
        // No observable fields are bound, since the constructor passes a local field count of 0,
        // so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
