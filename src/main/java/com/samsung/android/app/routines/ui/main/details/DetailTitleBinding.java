/*
 * Shows a TitleItem's title string resource in the single text view of the detail title row.
 * setItem and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings clears
 * those bits and, if either one was set, writes the item's resource id into the text view. No
 * observable fields are registered, so changes inside the item appear only after another setItem
 * or invalidateAll.
 */
package com.samsung.android.app.routines.ui.main.details;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.samsung.android.app.routines.ui.BR;
import com.samsung.android.app.routines.ui.main.details.items.DetailViewItem;

public class DetailTitleBinding extends DetailTitleBaseBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    public DetailTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has a single bound view, the root TextView in slot 0, so no id table is
        // needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }
    private DetailTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots: nothing is ever registered, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 mask in executeBindings, so the first pass writes the
                // title.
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
    public void setItem(@Nullable DetailViewItem.TitleItem item) {
        this.mItem = item;
        synchronized(this) {
            // Bit 0x1 makes the next pass re-read the resource id from the new item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DetailViewItem.TitleItem item = mItem;

        int titleResourceId = 0;

        // When the item is null, titleResourceId keeps its starting value of 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.titleResourceId
                    titleResourceId = item.getTitleResourceId();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The int overload of setText looks the value up as a string resource id.
            this.titleText.setText(titleResourceId);
        }
    }
    // dirty flags: 0x1L item, 0x2L invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
