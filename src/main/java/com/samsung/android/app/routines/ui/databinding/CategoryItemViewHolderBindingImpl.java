/*
 * Binds a category item card that has no data variables, so a binding pass only clears the dirty
 * bit. mapBindings fills a six-slot array, placing the five views that have ids by sViewsWithIds
 * and the root at slot 0. The private constructor casts these into the base fields and then
 * schedules the first pass through invalidateAll.
 */
package com.samsung.android.app.routines.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CategoryItemViewHolderBindingImpl extends CategoryItemViewHolderBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 1 to 5 follow this map; the root has no entry because it takes slot 0.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(com.samsung.android.app.routines.ui.ViewIds.card_view, 1);
    sViewsWithIds.put(com.samsung.android.app.routines.ui.ViewIds.category_item_layout, 2);
    sViewsWithIds.put(com.samsung.android.app.routines.ui.ViewIds.category_image_view, 3);
    sViewsWithIds.put(com.samsung.android.app.routines.ui.ViewIds.category_text_view, 4);
    sViewsWithIds.put(com.samsung.android.app.routines.ui.ViewIds.new_badge, 5);
  }

  public CategoryItemViewHolderBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private CategoryItemViewHolderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.cardview.widget.CardView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    // rootLayout is the base field set from slot 0, so the root's layout tag is cleared through it
    // before setRootTag runs.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only bit this binding uses; hasPendingBindings stays true until executeBindings
      // resets it.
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
