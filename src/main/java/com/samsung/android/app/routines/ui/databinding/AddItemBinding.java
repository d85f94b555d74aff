/*
 * Holds typed references to the views of the add-item row layout and inflates that layout into a
 * binding. Both inflate overloads end in ViewDataBinding.inflateInternal with the
 * viewholder_add_item layout resource, and the three-argument form supplies DataBindingUtil's
 * default component. The concrete subclass fills the five view fields through the protected
 * constructor, and callers then read those fields directly.
 */
package com.samsung.android.app.routines.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AddItemBinding extends ViewDataBinding {
  public final ConstraintLayout addItem;

  public final TextView descriptionTextView;

  public final ConstraintLayout dividerView;

  public final ImageView iconImageView;

  public final TextView newBadge;

  /**
   * Arguments arrive in the order the subclass casts its mapped-views array, so this parameter
   * order must stay in step with that cast list.
   */
  protected AddItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout addItem, TextView descriptionTextView, ConstraintLayout dividerView,
      ImageView iconImageView, TextView newBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addItem = addItem;
    this.descriptionTextView = descriptionTextView;
    this.dividerView = dividerView;
    this.iconImageView = iconImageView;
    this.newBadge = newBadge;
  }

  public static AddItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<AddItemBinding>inflateInternal(inflater, com.samsung.android.app.routines.ui.LayoutResources.viewholder_add_item, root, attachToRoot, component);
  }
}
