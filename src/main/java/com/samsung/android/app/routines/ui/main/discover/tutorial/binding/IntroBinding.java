/*
 * Concrete binding for the tutorial's introduction screen. The public constructor has mapBindings
 * collect the inflated views into an array of slots, and the private constructor hands those slots
 * to the base class and keeps the root ScrollView. No variables are bound, so the dirty flag only
 * records whether a rebind was requested, and executeBindings sets nothing on the views.
 */
package com.samsung.android.app.routines.ui.main.discover.tutorial.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.routines.ui.ViewIds;

/**
 * Binds the introduction layout of the quick tutorial.
 */
@SuppressWarnings({"WeakerAccess", "unused", "ResultOfMethodCallIgnored"})
public class IntroBinding extends IntroBaseBinding {

    // Null because this layout has no include tags to resolve.
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    // Maps each view id to its slot in the array mapBindings returns; slot 0 is left for the root
    // view.
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(ViewIds.intro_title, 1);
        viewIdMap.put(ViewIds.intro_subtext, 2);
        viewIdMap.put(ViewIds.tutorial_icon_area, 3);
        viewIdMap.put(ViewIds.tutorial_icon_category_area, 4);
        viewIdMap.put(ViewIds.tutorial_icon_action_area, 5);
        viewIdMap.put(ViewIds.quick_tutorial_start_button, 6);
    }

    private long dirtyFlags = -1L;
    @NonNull
    private final ScrollView rootScrollView;

    /**
     * Creates a binding for the given root view.
     *
     * @param bindingComponent bindingComponent
     * @param view             the base view
     */
    public IntroBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Asks for 7 slots: the root at index 0 plus the six mapped ids at 1 to 6.
        this(bindingComponent, view, ViewDataBinding.mapBindings(
                bindingComponent, view, 7, includedLayouts, viewIdMap));
    }

    /**
     * checks any more bindings update operation is pending or not.
     *
     * @return true/false
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Marks all bindings dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // The flag is set under the lock before the rebind is requested, so hasPendingBindings
        // already reports true once the rebind is scheduled.
        requestRebind();
    }

    /**
     * Resets the dirty flags.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    private IntroBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.Button) bindings[6]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
        );

        this.rootScrollView = (ScrollView) bindings[0];
        // Clears the tag the framework used to find the root while mapping; setRootTag then
        // records this binding on the root view so it can be looked up from the view.
        this.rootScrollView.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because localFieldCount is 0, so no change is ever
        // handled.
        return false;
    }
}
