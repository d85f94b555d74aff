/*
 * Binds the add-search layout, where the only expression feeds the recent-searches RecyclerView
 * from the view model's filtered items. Setting the model through setSearchViewModel or
 * setVariable raises bit 0x2, a change in the observed LiveData arrives through onFieldChange and
 * raises 0x1, and invalidateAll raises 0x4. executeBindings snapshots and clears these bits,
 * re-reads getFilteredItems, re-registers it as local field 0 and passes its current value to
 * bindCategoryList. Every bit update happens under the instance lock, so concurrent notifications
 * are not lost.
 */
package com.samsung.android.app.routines.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.routines.ui.BR;

public class AddSearchBindingImpl extends AddSearchBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view that has an id to its slot in the 18-slot array. Slot 0 is the
   * CoordinatorLayout root and slot 1 is the recent-searches list, which is found by its binding
   * tag rather than by id.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(com.samsung.android.app.routines.ui.ViewIds.app_bar, 2);
    sViewsWithIds.put(com.samsung.android.app.routines.ui.ViewIds.collapsing_app_bar, 3);
    sViewsWithIds.put(com.samsung.android.app.routines.ui.ViewIds.toolbar, 4);
    sViewsWithIds.put(com.samsung.android.app.routines.ui.ViewIds.search_view, 5);
    sViewsWithIds.put(com.samsung.android.app.routines.ui.ViewIds.content_start_pane, 6);
    sViewsWithIds.put(com.samsung.android.app.routines.ui.ViewIds.activity_container, 7);
    sViewsWithIds.put(com.samsung.android.app.routines.ui.ViewIds.main_search_scroll_view, 8);
    sViewsWithIds.put(com.samsung.android.app.routines.ui.ViewIds.add_search_layout, 9);
    sViewsWithIds.put(com.samsung.android.app.routines.ui.ViewIds.recent_searches_card_view, 10);
    sViewsWithIds.put(com.samsung.android.app.routines.ui.ViewIds.search_query_header, 11);
    sViewsWithIds.put(com.samsung.android.app.routines.ui.ViewIds.clear_search_query, 12);
    sViewsWithIds.put(com.samsung.android.app.routines.ui.ViewIds.recent_search_query, 13);
    sViewsWithIds.put(com.samsung.android.app.routines.ui.ViewIds.search_chip_group, 14);
    sViewsWithIds.put(com.samsung.android.app.routines.ui.ViewIds.no_recent_query, 15);
    sViewsWithIds.put(com.samsung.android.app.routines.ui.ViewIds.no_result, 16);
    sViewsWithIds.put(com.samsung.android.app.routines.ui.ViewIds.content_end_pane, 17);
  }
  // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

  public AddSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private AddSearchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the local field count: one observable slot, used for the filtered-items LiveData.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[9]
        , (com.google.android.material.appbar.AppBarLayout) bindings[2]
        , (android.widget.TextView) bindings[12]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.LinearLayout) bindings[6]
        , (androidx.core.widget.NestedScrollView) bindings[8]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[13]
        , (androidx.cardview.widget.CardView) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (com.samsung.android.app.routines.ui.widget.RoutineChipGroup) bindings[14]
        , (android.widget.RelativeLayout) bindings[11]
        , (androidx.appcompat.widget.SearchView) bindings[5]
        , (androidx.appcompat.widget.Toolbar) bindings[4]
        );
    this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    // The list carries a binding expression, so its layout tag is cleared after mapping, just like
    // the root's.
    this.recentSearchesList.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x4 forces the expression in executeBindings to re-run, because each check there masks
      // with 0x7.
      mDirtyFlags = 0x4L;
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
    // Only the viewModel variable is accepted; any other id returns false, so the caller knows the
    // value was not applied.
    if (BR.viewModel == variableId) {
      setSearchViewModel((com.samsung.android.app.routines.ui.builder.add.common.search.SearchViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSearchViewModel(com.samsung.android.app.routines.ui.builder.add.common.search.SearchViewModel Variable) {
    this.searchViewModel = Variable;
    synchronized(this) {
      // Marks the model as changed. The next pass re-reads getFilteredItems from the new model and
      // moves the LiveData observation over to it.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the filtered-items LiveData registered in executeBindings; returning true
    // tells the base class that a rebind is needed.
    switch (localFieldId) {
      case 0 :
        return onChangeSearchViewModelSearchResults((androidx.lifecycle.LiveData<java.util.List<com.samsung.android.app.routines.ui.add.list.CategoryItem>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSearchViewModelSearchResults(androidx.lifecycle.LiveData<java.util.List<com.samsung.android.app.routines.ui.add.list.CategoryItem>> SearchViewModelSearchResults, int fieldId) {
    switch (fieldId) {
      // Only BR._all notifications mark the list dirty.
      case BR._all: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The snapshot and clear happen together under the lock, so a notification that arrives during
    // the pass sets fresh bits and triggers another pass instead of being wiped.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.util.List<com.samsung.android.app.routines.ui.add.list.CategoryItem> searchViewModelSearchResultsGetValue = null;
    androidx.lifecycle.LiveData<java.util.List<com.samsung.android.app.routines.ui.add.list.CategoryItem>> searchViewModelSearchResults = null;
    com.samsung.android.app.routines.ui.builder.add.common.search.SearchViewModel searchViewModel = this.searchViewModel;

    // Any of the three bits triggers the read. For example, after a new model is set, dirtyFlags
    // is 0x2, and 0x2 & 0x7 is 2, so the items are re-read and the list is rebound.
    if ((dirtyFlags & 0x7L) != 0) {



                // read searchViewModel != null ? searchViewModel.getFilteredItems() : null
                searchViewModelSearchResults = ((searchViewModel != null) ? searchViewModel.getFilteredItems() : null);
        // Registering a null LiveData drops the previous observation, so a model cleared to null
        // stops list updates.
        updateLiveDataRegistration(0, searchViewModelSearchResults);

        if (searchViewModelSearchResults != null) {
            // read searchViewModel.getFilteredItems().getValue()
            searchViewModelSearchResultsGetValue = searchViewModelSearchResults.getValue();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // A null model, or a LiveData with no value yet, gives bindCategoryList a null list.
        com.samsung.android.app.routines.ui.binding.BindingAdaptersKt.bindCategoryList(this.recentSearchesList, searchViewModelSearchResultsGetValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): searchViewModel.searchResults
      flag 1 (0x2L): searchViewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
