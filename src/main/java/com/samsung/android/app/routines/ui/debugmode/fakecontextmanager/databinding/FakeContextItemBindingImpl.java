/*
 * Builds the concrete row binding by finding the row layout's views and passing them to the
 * abstract binding's fields. No expressions are bound, so the dirty flag only records whether a
 * rebind was requested, and executeBindings just clears it. The constructor maps the views, clears
 * the root's tag, registers this binding on the root and then invalidates, in that order.
 */
package com.samsung.android.app.routines.ui.debugmode.fakecontextmanager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.routines.ui.ViewIds;

public class FakeContextItemBindingImpl extends FakeContextItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slot 0 is the root, so six ids need the seven
     * slots asked of mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private final ConstraintLayout mRootLayout;

    static {
        sViewsWithIds.put(ViewIds.icon_image, 1);
        sViewsWithIds.put(ViewIds.title_layout, 2);
        sViewsWithIds.put(ViewIds.text_view, 3);
        sViewsWithIds.put(ViewIds.enable_switch, 4);
        sViewsWithIds.put(ViewIds.fire_button, 5);
        sViewsWithIds.put(ViewIds.divider, 6);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public FakeContextItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FakeContextItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // These slot numbers must match the id map above: slot 1 becomes iconView, slot 3 nameText
        // and slot 4 enableSwitch. If the map changes, these indices must change with it.
        super(bindingComponent, view, 0, (View) bindings[6], (Switch) bindings[4], (Button) bindings[5], (ImageView) bindings[1], (TextView) bindings[3], (LinearLayout) bindings[2]);
        this.mDirtyFlags = -1;
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(view);
        // Sets the flag to 1 and schedules a pass, so hasPendingBindings reports true until
        // executeBindings resets it.
        invalidateAll();
    }
}
