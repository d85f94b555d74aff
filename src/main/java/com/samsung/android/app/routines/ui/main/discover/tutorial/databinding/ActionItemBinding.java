/*
 * Declares the views of an action row layout: a label, a description, an image, a remove icon and
 * a divider. They are public final fields, set once by the constructor. The implementation
 * subclass finds these views in the inflated tree and passes them in.
 */
package com.samsung.android.app.routines.ui.main.discover.tutorial.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActionItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView description;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView remove;

  /**
   * Subclasses pass the views in this order: description, divider, image, label, remove, then the
   * text container. _localFieldCount is the number of observed fields, which is 0 in
   * ActionItemBindingImpl.
   */
  protected ActionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, View divider, ImageView image, TextView label, ImageView remove,
      LinearLayout routineAddItemTextContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.divider = divider;
    this.image = image;
    this.label = label;
    this.remove = remove;
  }
}
