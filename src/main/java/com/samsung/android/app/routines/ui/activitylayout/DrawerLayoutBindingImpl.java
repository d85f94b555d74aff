/*
 * Finds the drawer layout's views in an inflated tree and hands them to the abstract parent. A
 * static table maps five view ids to slots 1 to 5 of the array that mapBindings fills, with the
 * root in slot 0, and the private constructor casts each slot to its view type. A dirty-flag field
 * guarded by the instance lock records whether a rebind is pending. Since no variables are bound,
 * executeBindings only clears that flag.
 */
package com.samsung.android.app.routines.ui.activitylayout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.routines.ui.ViewIds;

public class DrawerLayoutBindingImpl extends DrawerLayoutBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers here must match the casts in the private constructor; for example, the toolbar
    // stored at index 1 is cast as Toolbar.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.toolbar, 1);
    sViewsWithIds.put(ViewIds.content_start_pane, 2);
    sViewsWithIds.put(ViewIds.activity_container, 3);
    sViewsWithIds.put(ViewIds.frame_layout, 4);
    sViewsWithIds.put(ViewIds.content_end_pane, 5);
  }

  private long mDirtyFlags;

  public DrawerLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Six is the slot count: the root plus the five ids in the table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private DrawerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[0]
        , (LinearLayout) bindings[5]
        , (LinearLayout) bindings[2]
        , (FrameLayout) bindings[4]
        , (Toolbar) bindings[1]
        );
    // The flags start with every bit set, then invalidateAll narrows them to one bit and schedules
    // the first rebind.
    this.mDirtyFlags = -1L;
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return (mDirtyFlags != 0);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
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
}
