/*
 * Concrete binding for the quick-tutorial layout. The public constructor collects the layout's
 * views into a 14-slot array through viewIdMap. The private constructor passes thirteen of them by
 * slot to the base class and keeps slot 0 as the root LinearLayout. With no bound variables, the
 * dirty flag only records whether a rebind was requested, and executeBindings clears it without
 * touching any view.
 */
package com.samsung.android.app.routines.ui.main.discover.tutorial.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.samsung.android.app.routines.ui.ViewIds;

/**
 * creates binding of Quick-Tutorial.
 */
@SuppressWarnings({"WeakerAccess", "unused", "ResultOfMethodCallIgnored"})
public class QuickTutorialBinding extends QuickTutorialBaseBinding {

    // Null since the layout has no include tags.
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    // Slot numbers here must match the indices the private constructor reads; changing one side
    // alone would cast the wrong view or throw ClassCastException.
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(ViewIds.top_parent, 1);
        viewIdMap.put(ViewIds.lottie_container, 2);
        viewIdMap.put(ViewIds.animation_image, 3);
        viewIdMap.put(ViewIds.mask_image, 4);
        viewIdMap.put(ViewIds.quick_tutorial_toolbar, 5);
        viewIdMap.put(ViewIds.button_top_bar, 6);
        viewIdMap.put(ViewIds.previous_top, 7);
        viewIdMap.put(ViewIds.next_top, 8);
        viewIdMap.put(ViewIds.content_area, 9);
        viewIdMap.put(ViewIds.container, 10);
        viewIdMap.put(ViewIds.routine_add_bottom_bar, 11);
        viewIdMap.put(ViewIds.previous, 12);
        viewIdMap.put(ViewIds.next, 13);
    }

    // Starts at -1 so the binding counts as pending before the first executeBindings; the
    // constructor's invalidateAll then sets it to 1.
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Creates a binding for the given root view.
     *
     * @param bindingComponent bindingComponent
     * @param view             the base view
     */
    public QuickTutorialBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // 14 slots: the root at 0 plus the thirteen mapped ids at 1 to 13.
        this(bindingComponent, view, ViewDataBinding.mapBindings(
                bindingComponent, view, 14, includedLayouts, viewIdMap));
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
        // Requested only after the flag is set, so the scheduled rebind finds pending work.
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

    private QuickTutorialBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // localFieldCount is 0 because nothing is observed; the slot order follows the base
        // constructor's parameters, not the order of viewIdMap.
        super(bindingComponent, root, 0
                , (LottieAnimationView) bindings[3]
                , (ConstraintLayout) bindings[6]
                , (FrameLayout) bindings[10]
                , (ConstraintLayout) bindings[9]
                , (FrameLayout) bindings[2]
                , (LottieAnimationView) bindings[4]
                , (Button) bindings[13]
                , (TextView) bindings[8]
                , (Button) bindings[12]
                , (TextView) bindings[7]
                , (Toolbar) bindings[5]
                , (RelativeLayout) bindings[11]
                , (ConstraintLayout) bindings[1]
        );

        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag left from inflation before setRootTag stores this binding on the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because there are no local fields that could change.
        return false;
    }
}
