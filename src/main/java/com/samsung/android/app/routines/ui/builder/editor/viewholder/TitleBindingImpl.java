/*
 * Shows a title item's text in the title view. setItem stores the item and marks bit 0 dirty, and
 * invalidateAll marks bit 1. executeBindings reads the flags under the lock, clears them, and sets
 * the text whenever either bit was pending.
 */
package com.samsung.android.app.routines.ui.builder.editor.viewholder;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.samsung.android.app.routines.ui.BR;

public class TitleBindingImpl extends TitleBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id. mapBindings fills two slots: the root LinearLayout in slot
        // 0, and the title view, found by its tag, in slot 1.
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout mboundView0;

    public TitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tag that located this view during mapping is cleared now that the view is held in
        // titleView.
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(com.samsung.android.app.routines.ui.builder.editor.adapter.EditorListItem.TitleItem item) {
        this.item = item;
        synchronized(this) {
            // The OR preserves a pending invalidate-all bit, so a first setItem turns 0x2 into 0x3
            // and the item is still bound in the next pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleItem);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs. 0x2 on its own still passes the 0x3 mask, so a
                // pending item update is not skipped.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidate all
    flag mapping end*/
    @Override
    protected void executeBindings() {
        // The local copy shadows the field, so the flags checked below stay fixed for this pass
        // even if setItem runs meanwhile.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        com.samsung.android.app.routines.ui.builder.editor.adapter.EditorListItem.TitleItem item = this.item;


        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves itemTitle null, and the title view is then given null text.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, itemTitle);
        }
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
