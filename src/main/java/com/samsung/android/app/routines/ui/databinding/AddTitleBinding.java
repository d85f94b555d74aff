/*
 * Abstract binding for the add-title view holder layout, exposing its root constraint layout and
 * title text view. The static inflate methods inflate that layout through
 * ViewDataBinding.inflateInternal and cast the result. They use the default binding component
 * unless a component is passed in.
 */
package com.samsung.android.app.routines.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.routines.ui.LayoutResources;

public abstract class AddTitleBinding extends ViewDataBinding {
  public final TextView addTitleText;

  public final ConstraintLayout rootLayout;

  protected AddTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView addTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.addTitleText = addTitleText;
  }

  /**
   * attachToRoot follows LayoutInflater: when true, the inflated view is added to root; when
   * false, root only supplies layout parameters.
   */
  public static AddTitleBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddTitleBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (AddTitleBinding)ViewDataBinding.inflateInternal(inflater, LayoutResources.viewholder_add_title, root, attachToRoot, component);
  }
}
