/*
 * Concrete binding for the fake condition item row, with no bound variables or observed fields.
 * The static table places ten view ids in slots 1 to 10 of the array from mapBindings, with slot 0
 * being the root ConstraintLayout. The private constructor hands those slots to the superclass in
 * its parameter order, which differs from slot order. Dirty-flag handling only records whether a
 * rebind is pending, since executeBindings has nothing to apply.
 */
package com.samsung.android.app.routines.ui.debugmode.fakeconditiontrigger.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.routines.ui.ViewIds;

public class FakeConditionItemBindingImpl extends FakeConditionItemBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.icon_image, 1);
        sViewsWithIds.put(ViewIds.title_layout, 2);
        sViewsWithIds.put(ViewIds.text_view, 3);
        sViewsWithIds.put(ViewIds.enable_switch, 4);
        sViewsWithIds.put(ViewIds.fire_button, 5);
        sViewsWithIds.put(ViewIds.control_layout, 6);
        sViewsWithIds.put(ViewIds.period_text, 7);
        sViewsWithIds.put(ViewIds.period_progress_bar, 8);
        sViewsWithIds.put(ViewIds.period_switch, 9);
        sViewsWithIds.put(ViewIds.divider, 10);
    }

    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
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
    protected boolean onFieldChange(int localFieldId, Object data, int fieldId) {
        return false;
    }

    public FakeConditionItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the root plus the ten ids in sViewsWithIds. Adding an id to the table
        // means raising this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FakeConditionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. control_layout is slot 6 but goes first, and
        // divider, slot 10, goes second. period_text, slot 7, lands in the periodText parameter,
        // while text_view, slot 3, becomes textView.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[6], (View) bindings[10], (Switch) bindings[4], (Button) bindings[5], (ImageView) bindings[1], (ProgressBar) bindings[8], (Switch) bindings[9], (TextView) bindings[7], (TextView) bindings[3], (LinearLayout) bindings[2]);
        // -1 sets every dirty bit. invalidateAll then sets the flag to 1 and requests a rebind,
        // and executeBindings clears it to 0.
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
