/*
 * Builds the routine suggestion card binding from an inflated root. mapBindings fills a 9-slot
 * array from the id table. The private constructor casts each slot to the view type
 * RecommendSuggestionBinding expects, and invalidateAll schedules the first rebind. There are no
 * variables or observed fields, so the only state is one dirty bit, set by invalidateAll and
 * cleared by executeBindings.
 */
package com.samsung.android.app.routines.ui.main.recommend.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RecommendSuggestionBindingImpl extends RecommendSuggestionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Ids fill slots 1 to 8, and slot 0 is the root ConstraintLayout, which gives the count of
        // 9 below. The condition list is in slot 5 and the action list in slot 6.
        sViewsWithIds.put(com.samsung.android.app.routines.ui.ViewIds.routine_recommend_suggestion_header_layout, 1);
        sViewsWithIds.put(com.samsung.android.app.routines.ui.ViewIds.routine_recommend_suggestion_textview, 2);
        sViewsWithIds.put(com.samsung.android.app.routines.ui.ViewIds.routine_recommend_suggestion_description, 3);
        sViewsWithIds.put(com.samsung.android.app.routines.ui.ViewIds.suggested_routine_contents_layout, 4);
        sViewsWithIds.put(com.samsung.android.app.routines.ui.ViewIds.suggestion_condition_list, 5);
        sViewsWithIds.put(com.samsung.android.app.routines.ui.ViewIds.suggestion_action_list, 6);
        sViewsWithIds.put(com.samsung.android.app.routines.ui.ViewIds.not_now_text_view, 7);
        sViewsWithIds.put(com.samsung.android.app.routines.ui.ViewIds.view_details_text_view, 8);
    }

    public RecommendSuggestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RecommendSuggestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots follow the parent's parameter order. That puts the not-now button from slot 7
        // first, and the action list from slot 6 ahead of the condition list from slot 5.
        super(bindingComponent, root, 0
            , (Button) bindings[7]
            , (TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (Button) bindings[8]
            );
        // this.root is the inherited field filled from slot 0, while setRootTag gets the
        // constructor's own root argument. The field's plain tag is cleared before the root view
        // is linked to this binding.
        this.root.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        // The rebind writes nothing to the views; it clears the flag under the lock that
        // invalidateAll also takes.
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
