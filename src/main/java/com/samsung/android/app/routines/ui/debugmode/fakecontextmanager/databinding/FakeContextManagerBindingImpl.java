/*
 * Wires the manager screen's views into the abstract binding by mapping four view ids plus the
 * root. No data is bound, so executeBindings only resets the dirty flag that invalidateAll set.
 * onFieldChange reports no change for any field.
 */
package com.samsung.android.app.routines.ui.debugmode.fakecontextmanager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.app.routines.ui.ViewIds;

public class FakeContextManagerBindingImpl extends FakeContextManagerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * content_layout, recycler_view, reset_count and save take slots 1 to 4. mapBindings is asked
     * for five slots so that slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private final ConstraintLayout mRootLayout;

    static {
        sViewsWithIds.put(ViewIds.content_layout, 1);
        sViewsWithIds.put(ViewIds.recycler_view, 2);
        sViewsWithIds.put(ViewIds.reset_count, 3);
        sViewsWithIds.put(ViewIds.save, 4);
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
        // This uses the same monitor as invalidateAll and hasPendingBindings, so each of them sees
        // a complete update of the flag.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public FakeContextManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FakeContextManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The casts follow the id map: slot 1 is the card view, 2 recyclerView, 3 resetButton and
        // 4 saveButton.
        super(bindingComponent, view, 0, (CardView) bindings[1], (RecyclerView) bindings[2], (AppCompatButton) bindings[3], (AppCompatButton) bindings[4]);
        this.mDirtyFlags = -1;
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
