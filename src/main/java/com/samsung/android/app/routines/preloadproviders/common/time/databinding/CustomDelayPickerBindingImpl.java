package com.samsung.android.app.routines.preloadproviders.common.time.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.picker.widget.SeslNumberPicker;

import com.samsung.android.app.routines.R;

public class CustomDelayPickerBindingImpl extends CustomDelayPickerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root layout; slots 1 to 3 are the three picker columns, found by id. The size 4
     * given to mapBindings stays one past the highest slot.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.delay_time_picker, 1);
        sViewsWithIds.put(R.id.minutes_picker, 2);
        sViewsWithIds.put(R.id.before_after_picker, 3);
    }

    private long mDirtyFlags = -1;

    public CustomDelayPickerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CustomDelayPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (SeslNumberPicker) bindings[3]
                , (SeslNumberPicker) bindings[1]
                , (LinearLayout) bindings[0]
                , (SeslNumberPicker) bindings[2]
        );
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // No variables: this bit only forces the one pass that clears the flags.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
