/*
 * Holds typed references to the views of one category item card, with the ConstraintLayout root
 * kept as rootLayout, and inflates the viewholder_add_item_category_item resource. The
 * three-argument inflate supplies DataBindingUtil's default component, and both forms end in
 * ViewDataBinding.inflateInternal. The subclass passes its mapped views to the protected
 * constructor in positional order.
 */
package com.samsung.android.app.routines.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CategoryItemViewHolderBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final ImageView categoryImageView;

  public final ConstraintLayout categoryItemLayout;

  public final AppCompatTextView categoryTextView;

  public final TextView newBadge;

  /**
   * The order must match the subclass's casts: root, card, image, item layout, text, badge. A type
   * mismatch fails to compile, but the two ConstraintLayout parameters could be swapped without
   * error and would silently land in the wrong fields.
   */
  protected CategoryItemViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, CardView cardView, ImageView categoryImageView,
      ConstraintLayout categoryItemLayout, AppCompatTextView categoryTextView, TextView newBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.categoryImageView = categoryImageView;
    this.categoryItemLayout = categoryItemLayout;
    this.categoryTextView = categoryTextView;
    this.newBadge = newBadge;
  }

  public static CategoryItemViewHolderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CategoryItemViewHolderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<CategoryItemViewHolderBinding>inflateInternal(inflater, com.samsung.android.app.routines.ui.LayoutResources.viewholder_add_item_category_item, root, attachToRoot, component);
  }
}
