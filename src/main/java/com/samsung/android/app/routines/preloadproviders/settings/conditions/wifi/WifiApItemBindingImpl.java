/*
 * Binds an ApValue's SSID into the row's text view. Dirty bits drive binding: setItem sets bit 1
 * and invalidateAll sets bit 2, and executeBindings takes and clears the bits under the lock, then
 * rebinds when either is set. The root is mapped to slot 0, the SSID text to slot 1 and
 * remove_item_icon to slot 2; the constructor calls invalidateAll so the first pass runs.
 */
package com.samsung.android.app.routines.preloadproviders.settings.conditions.wifi;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.samsung.android.app.routines.resources3.BR;
import com.samsung.android.app.routines.resources3.ResourceIds;

public class WifiApItemBindingImpl extends WifiApItemBinding{

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the icon has an id; the SSID text is reached through its binding tag into slot 1.
        sViewsWithIds.put(ResourceIds.remove_item_icon, 2);
    }

    /**
     * All bits start set, so the binding reports pending work before the first pass.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final TextView ssidText;

    public WifiApItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: root, SSID text and remove icon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, sViewsWithIds));
    }

    @Override
    public void setItem(ApValue Item) {
        // The item is written before the flag is set, so a pass that sees bit 1 reads the new
        // item.
        this.item = Item;
        synchronized(this) {
            // Bit 1 marks a new item, and invalidateAll() sets bit 2. executeBindings() rebinds when either bit is set (mask
            // 3).
            mDirtyFlags |= (long) 1;
        }
        // notifyPropertyChanged tells any property listeners that item changed, and requestRebind
        // schedules executeBindings.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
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
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, replacing any pending bit 1; the mask of 3 used by
            // executeBindings still covers it.
            mDirtyFlags = (long) 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setItem arriving during this
            // pass sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = (long) 0;
        }
        ApValue item = this.item;
        String itemSsidName = null;

        // For example, flags 1 (new item) or 2 (invalidated) give a non-zero result and the text
        // is rebound; flags 0 leave the view as it is.
        long dirtyFlagsInternal = dirtyFlags & 3;
        if (dirtyFlagsInternal != 0) {
            // A null item leaves the SSID null, so the text is cleared.
            if (item != null) {
                itemSsidName = item.getSsid();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.ssidText, itemSsidName);
        }
    }

    private WifiApItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2]);

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        ssidText = (TextView) bindings[1];
        // Cleared once the view has been mapped, like the root.
        ssidText.setTag(null);

        setRootTag(root);
        // Schedules the first pass so the text reflects the current item.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never causes a rebind.
        return false;
    }
}
