/*
 * Builds the routine row binding for the group widget selection list. mapBindings fills a
 * five-slot array: the root LinearLayout at 0, the RelativeLayout item layout at 1, and the icon,
 * name and divider at 2 to 4. The private constructor passes these to the base class by position.
 * A dirty flag guarded by the binding's monitor is set by invalidateAll and cleared by
 * executeBindings.
 */
package com.samsung.android.app.routines.ui.groupwidget.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.routines.ui.ViewIds;

public class ViewholderGroupWidgetSelectRoutineItemBindingImpl extends ViewholderGroupWidgetSelectRoutineItemBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    /**
     * The row's root is a LinearLayout held here; the RelativeLayout carrying the item-layout id
     * sits at slot 1 and goes only to the base constructor.
     */
    private final LinearLayout routineItemLayout;

    // View id -> index in the bindings array
    static {
        viewsWithIds.put(ViewIds.group_widget_select_routine_item_layout, 1);
        viewsWithIds.put(ViewIds.group_widget_select_routine_icon, 2);
        viewsWithIds.put(ViewIds.group_widget_select_routine_name, 3);
        viewsWithIds.put(ViewIds.group_widget_select_item_divider, 4);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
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

    public ViewholderGroupWidgetSelectRoutineItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 5 is the root plus the four listed ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private ViewholderGroupWidgetSelectRoutineItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[4], (ImageView) bindings[2], (RelativeLayout) bindings[1], (TextView) bindings[3]);
        this.routineItemLayout = (LinearLayout) bindings[0];
        this.routineItemLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings reports true until
        // executeBindings clears the flag.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
