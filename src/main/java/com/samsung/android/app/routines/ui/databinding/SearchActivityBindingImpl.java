/*
 * Binds the search activity layout to two LiveData values of AddItemViewModel. The selected title
 * feeds the collapsing toolbar and the toolbar subtitle, and the selected count feeds the
 * visibility of the start pane and the first container. Bits in mDirtyFlags record what changed:
 * 0x1 for the count, 0x2 for the title, 0x4 for the model and 0x8 for a full invalidation. Setters
 * and LiveData callbacks only raise bits and request a rebind; executeBindings later snapshots the
 * bits and re-runs just the affected half.
 */
package com.samsung.android.app.routines.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.routines.ui.BR;

public class SearchActivityBindingImpl extends SearchActivityBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views with ids go to slots 5 to 12. Slots 0 to 4 hold the root and the four views that carry
   * binding expressions, whose tags are cleared in the constructor.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(com.samsung.android.app.routines.ui.ViewIds.app_bar, 5);
    sViewsWithIds.put(com.samsung.android.app.routines.ui.ViewIds.content_start_pane, 6);
    sViewsWithIds.put(com.samsung.android.app.routines.ui.ViewIds.activity_container, 7);
    sViewsWithIds.put(com.samsung.android.app.routines.ui.ViewIds.search_view_container, 8);
    sViewsWithIds.put(com.samsung.android.app.routines.ui.ViewIds.item_search_view, 9);
    sViewsWithIds.put(com.samsung.android.app.routines.ui.ViewIds.container_card_view, 10);
    sViewsWithIds.put(com.samsung.android.app.routines.ui.ViewIds.container_first, 11);
    sViewsWithIds.put(com.samsung.android.app.routines.ui.ViewIds.content_end_pane, 12);
  }

  public SearchActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private SearchActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 2 is the local field count: slot 0 observes the selected-count LiveData and slot 1 the
    // selected-title LiveData.
    super(bindingComponent, root, 2
        , (android.widget.LinearLayout) bindings[7]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (com.google.android.material.appbar.AppBarLayout) bindings[5]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
        , (androidx.cardview.widget.CardView) bindings[10]
        , (android.widget.FrameLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[6]
        , (androidx.appcompat.widget.SearchView) bindings[9]
        , (android.widget.LinearLayout) bindings[8]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        );
    this.rootLayout.setTag(null);
    this.collapsingToolbar.setTag(null);
    this.contentStartPane.setTag(null);
    this.containerFirst.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is in both masks, 0xd and 0xe, so a full invalidation re-runs both the count and the
      // title bindings.
      mDirtyFlags = 0x8L;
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
    // Only the viewModel variable id is accepted; other ids return false.
    if (BR.viewModel == variableId) {
      setViewModel((com.samsung.android.app.routines.ui.additem.AddItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(com.samsung.android.app.routines.ui.additem.AddItemViewModel Variable) {
    this.viewModel = Variable;
    synchronized(this) {
      // 0x4 also sits in both masks, so a new model refreshes both LiveData registrations and both
      // outputs.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // These local field ids match the slots used with updateLiveDataRegistration in
    // executeBindings: 0 for the count, 1 for the title.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelStateLiveData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
      case 1 :
        return onChangeViewModelTitleLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelStateLiveData(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelStateLiveData, int fieldId) {
    switch (fieldId) {
      // Only BR._all notifications set the flag and return true. Other field ids return false and
      // cause no rebind.
      case BR._all: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Follows the same pattern as the count handler, but raises 0x2, so only the title half of the
   * next pass runs.
   */
  private boolean onChangeViewModelTitleLiveData(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitleLiveData, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The bits are read and cleared together under the lock, so a change that lands mid-pass
    // schedules another pass rather than being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelStateLiveDataGetValue = 0;
    java.lang.String viewModelTitleLiveDataGetValue = null;
    com.samsung.android.app.routines.ui.additem.AddItemViewModel viewModel = this.viewModel;

    if ((dirtyFlags & 0xfL) != 0) {
        // 0xd is 0x1|0x4|0x8. For example, a title change alone leaves dirtyFlags at 0x2; 0x2 &
        // 0xd is 0, so the count is not re-read, while 0x2 & 0xe is 2, so the title is.
        if ((dirtyFlags & 0xdL) != 0) {
                // read viewModel != null ? viewModel.getSelectedCount() : null
                androidx.lifecycle.LiveData<java.lang.Integer> viewModelStateLiveData = ((viewModel != null) ? viewModel.getSelectedCount() : null);
            // Registering slot 0 replaces any earlier count observation, so switching models stops
            // updates from the old LiveData.
            updateLiveDataRegistration(0, viewModelStateLiveData);

            // read viewModel.getSelectedCount().getValue()
            viewModelStateLiveDataGetValue = safeUnbox((viewModelStateLiveData != null) ? viewModelStateLiveData.getValue() : null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
                // read viewModel != null ? viewModel.getSelectedTitle() : null
                androidx.lifecycle.LiveData<java.lang.String> viewModelTitleLiveData = ((viewModel != null) ? viewModel.getSelectedTitle() : null);
            updateLiveDataRegistration(1, viewModelTitleLiveData);

            // A missing LiveData, or one with no value yet, leaves the title null.
            if (viewModelTitleLiveData != null) {
                // read viewModel.getSelectedTitle().getValue()
                viewModelTitleLiveDataGetValue = viewModelTitleLiveData.getValue();
            }
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {
        // The same title value goes both to the collapsing toolbar adapter and to the toolbar
        // subtitle.
        com.samsung.android.app.routines.ui.binding.BindingAdaptersKt.bindToolbarTitle(this.collapsingToolbar, viewModelTitleLiveDataGetValue);
        this.toolbar.setSubtitle(viewModelTitleLiveDataGetValue);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        // The count, which is 0 when the model or its value is null, is passed as the visibility
        // argument to both views.
        this.contentStartPane.setVisibility(viewModelStateLiveDataGetValue);
        this.containerFirst.setVisibility(viewModelStateLiveDataGetValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.selectedCount
      flag 1 (0x2L): viewModel.selectedTitle
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
