/*
 * Builds the main-screen binding from an already inflated root view and takes part in the data
 * binding runtime's rebind cycle. The public constructor asks mapBindings to walk the view tree
 * and fill an 18-slot array, using the id-to-slot table built in the static block. The private
 * constructor then casts each slot to its view type and hands the views to RoutineMainBinding.
 * Nothing is written to the views during a rebind, so the dirty flags hold only one bit:
 * invalidateAll sets it and executeBindings clears it.
 */
package com.samsung.android.app.routines.ui.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RoutineMainBindingImpl extends RoutineMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps each view id to its slot in the bindings array, using slots 1 to 17. Slot 0 is not
        // in this table; the constructor reads the coordinator layout from it.
        sViewsWithIds.put(com.samsung.android.app.routines.ui.ViewIds.app_bar, 1);
        sViewsWithIds.put(com.samsung.android.app.routines.ui.ViewIds.collapsing_app_bar, 2);
        sViewsWithIds.put(com.samsung.android.app.routines.ui.ViewIds.toolbar, 3);
        sViewsWithIds.put(com.samsung.android.app.routines.ui.ViewIds.select_all_wrapper, 4);
        sViewsWithIds.put(com.samsung.android.app.routines.ui.ViewIds.select_all_checkbox, 5);
        sViewsWithIds.put(com.samsung.android.app.routines.ui.ViewIds.content_start_pane, 6);
        sViewsWithIds.put(com.samsung.android.app.routines.ui.ViewIds.activity_container, 7);
        sViewsWithIds.put(com.samsung.android.app.routines.ui.ViewIds.main_pager, 8);
        sViewsWithIds.put(com.samsung.android.app.routines.ui.ViewIds.content_end_pane, 9);
        sViewsWithIds.put(com.samsung.android.app.routines.ui.ViewIds.round_border, 10);
        sViewsWithIds.put(com.samsung.android.app.routines.ui.ViewIds.loading_progress, 11);
        sViewsWithIds.put(com.samsung.android.app.routines.ui.ViewIds.bottom_bar_layout, 12);
        sViewsWithIds.put(com.samsung.android.app.routines.ui.ViewIds.tabs_layout, 13);
        sViewsWithIds.put(com.samsung.android.app.routines.ui.ViewIds.delete_layout, 14);
        sViewsWithIds.put(com.samsung.android.app.routines.ui.ViewIds.routine_share_icon, 15);
        sViewsWithIds.put(com.samsung.android.app.routines.ui.ViewIds.routine_delete_icon, 16);
        sViewsWithIds.put(com.samsung.android.app.routines.ui.ViewIds.routine_delete_text, 17);
    }

    public RoutineMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 18 is the highest slot, 17, plus one for slot 0; a new table entry above 17
        // needs this count raised too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private RoutineMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, which matches onFieldChange handling none. The slot casts
        // must follow RoutineMainBinding's parameter order: for example, slot 7 is the first view
        // argument and slot 1, the app bar, is the second.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.appcompat.widget.SeslProgressBar) bindings[11]
            , (com.samsung.android.app.routines.settings.RoutineMainViewPager) bindings[8]
            , (android.view.View) bindings[10]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.CheckBox) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.samsung.android.app.routines.ui.main.MainTabLayout) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // Clears the plain tag on the root layout; setRootTag then links the root view to this
        // binding so the runtime can find the binding from the view.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // Runs last so the first rebind is requested only after every field is assigned. It
        // replaces the all-ones start value of mDirtyFlags with 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags in this class happens under this lock, so setting
        // the flag here and clearing it in executeBindings cannot interleave.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock; it schedules executeBindings rather than running it at once.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
