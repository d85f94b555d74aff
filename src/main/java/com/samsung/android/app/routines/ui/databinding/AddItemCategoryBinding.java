/*
 * Exposes the single GridView of the category layout and inflates the viewholder_add_item_category
 * resource through ViewDataBinding.inflateInternal. The three-argument inflate delegates to the
 * four-argument one with DataBindingUtil's default component, and the subclass supplies the grid
 * through the protected constructor.
 */
package com.samsung.android.app.routines.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AddItemCategoryBinding extends ViewDataBinding {
  public final GridView categoryGrid;

  protected AddItemCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridView categoryGrid) {
    // The local field count comes from the subclass, which passes 0 because nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryGrid = categoryGrid;
  }

  public static AddItemCategoryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddItemCategoryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<AddItemCategoryBinding>inflateInternal(inflater, com.samsung.android.app.routines.ui.LayoutResources.viewholder_add_item_category, root, attachToRoot, component);
  }
}
