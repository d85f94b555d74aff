package com.samsung.android.app.routines.preloadproviders.system.actions.customnoti.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.routines.base.R;

/**
 * Binding with no variables and no observed fields. Binding only clears the dirty flag, and all
 * view access goes through the fields set in the base class.
 */
public class CustomNotiBindingImpl extends CustomNotiBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots in the array built by mapBindings. Slot 0 is the root, so 8
     * ids plus the root give the 9 slots requested below.
     */
    private static final SparseIntArray sViewIdMap = new SparseIntArray();

    static {
        sViewIdMap.put(R.id.titles, 1);
        sViewIdMap.put(R.id.title_input_layout, 2);
        sViewIdMap.put(R.id.title_text, 3);
        sViewIdMap.put(R.id.description, 4);
        sViewIdMap.put(R.id.description_input_layout, 5);
        sViewIdMap.put(R.id.description_text, 6);
        sViewIdMap.put(R.id.item_divider, 7);
        sViewIdMap.put(R.id.read_notification_aloud_switch, 8);
    }

    private final FrameLayout rootLayout;
    /**
     * Starts with all bits set; invalidateAll in the constructor narrows it to 0x1.
     */
    private long dirtyFlags = -1;

    public CustomNotiBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewIdMap));
    }

    private CustomNotiBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot order differs from argument order, so indices must follow sViewIdMap. For example,
        // the description input layout is slot 5 and the title text is slot 3.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (com.google.android.material.textfield.TextInputLayout) bindings[5]
                , (com.google.android.material.textfield.TextInputEditText) bindings[6]
                , (android.view.View) bindings[7]
                , (android.widget.Switch) bindings[8]
                , (com.google.android.material.textfield.TextInputLayout) bindings[2]
                , (com.google.android.material.textfield.TextInputEditText) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Sets the single dirty bit so the first rebind runs executeBindings, which clears it
        // again.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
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
            this.dirtyFlags = 0;
        }
    }
}
