/*
 * Binds a search history row that has no data variables. mapBindings fills a six-slot array, with
 * the root in slot 0 and the five views that have ids placed by sViewsWithIds. The private
 * constructor passes slots 1 to 5 up, keeps the root as rootLayout, and starts the first pass with
 * invalidateAll, which only clears the dirty bit.
 */
package com.samsung.android.app.routines.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SearchHistoryItemBindingImpl extends SearchHistoryItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The slot numbers here decide which array entry each view lands in, and the constructor's casts
   * read the same numbers, so both must change together.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(com.samsung.android.app.routines.ui.ViewIds.divider_view, 1);
    sViewsWithIds.put(com.samsung.android.app.routines.ui.ViewIds.add_search_history_item, 2);
    sViewsWithIds.put(com.samsung.android.app.routines.ui.ViewIds.search_history_icon, 3);
    sViewsWithIds.put(com.samsung.android.app.routines.ui.ViewIds.search_history_title, 4);
    sViewsWithIds.put(com.samsung.android.app.routines.ui.ViewIds.search_history_delete_button, 5);
  }
  // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public SearchHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private SearchHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's layout tag left for mapBindings; setRootTag then ties the root to this
    // binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the all-ones initial value with 0x1, so hasPendingBindings reports true until the
      // first pass.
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  @Override
  protected void executeBindings() {
    // With nothing to bind, a pass only zeroes the flags.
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
