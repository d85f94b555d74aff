/*
 * Concrete binding that finds the keyword row's views once by id and tracks a single dirty flag.
 * The layout has no variables or observables, so a rebind only clears that flag.
 */
package com.samsung.android.app.routines.preloadproviders.common.keyword.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.routines.resources3.ResourceIds;

public class KeywordViewholderBindingImpl extends KeywordViewholderBinding  {

    private static final ViewDataBinding.IncludedLayouts emptyIncludes = null;
    /**
     * Index 0 of the bindings array is the root layout, and ids map to indices 1 to 3. That makes
     * 4 slots, which must match the size passed to mapBindings.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private final LinearLayout rootLayout;
    /**
     * Starts at -1 (all bits set), so hasPendingBindings reports true until the first
     * executeBindings.
     */
    private long pendingFlags = -1;
    // Maps each view id to its index in the bindings array
    static  {
        viewIdMap.put(ResourceIds.keyword_text, 1);
        viewIdMap.put(ResourceIds.delete_keyword_icon, 2);
        viewIdMap.put(ResourceIds.keyword_divider, 3);
    }
    public KeywordViewholderBindingImpl( DataBindingComponent bindingComponent,  View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, emptyIncludes, viewIdMap));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 1L;
        }
        // Marks the binding dirty, then schedules executeBindings through the runtime.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound from data, so executing bindings only resets the flag.
            pendingFlags = 0L;
        }
    }


    private KeywordViewholderBindingImpl( DataBindingComponent bindingComponent,  View root,  Object[] bindings) {
        // localFieldCount is 0 because nothing is observed. Each cast index matches viewIdMap: 1
        // is the text, 2 the icon, 3 the divider.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (View) bindings[3], (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can trigger a rebind.
        return false;
    }

}
