/*
 * Binds the recovery title row, where no value flows from an item into the views. The constructor
 * maps three views, clears the container's tag and requests the first pass. Each executeBindings
 * only resets mDirtyFlags, so hasPendingBindings reports true only until a pass runs after
 * construction or after invalidateAll.
 */
package com.samsung.android.app.routines.ui.main.details;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.samsung.android.app.routines.ui.ViewIds;
import com.samsung.android.app.routines.ui.main.details.items.DetailViewItem;

public class RecoveryTitleBinding extends RecoveryTitleBaseBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // The title and subtitle text views are found by id into slots 1 and 2; slot 0 is the root
        // container.
        viewsWithIds.put(ViewIds.routine_detail_recovery_title_text, 1);
        viewsWithIds.put(ViewIds.routine_detail_recovery_subtitle_text, 2);
    }

    public RecoveryTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private RecoveryTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so onFieldChange never schedules a rebind.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only pending bit, so hasPendingBindings stays true until the next
                // executeBindings.
                mDirtyFlags = 0x2L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(@Nullable DetailViewItem.DividerItem item) {

    }

    @Override
    protected void executeBindings() {
        // nothing is bound, only the pending flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flags: 0x2L invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
