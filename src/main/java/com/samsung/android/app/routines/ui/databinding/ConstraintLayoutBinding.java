/*
 * Abstract binding for a layout whose only referenced view is its root ConstraintLayout, which the
 * constructor stores in rootLayout after passing setup to ViewDataBinding.
 */
package com.samsung.android.app.routines.ui.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintLayoutBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  protected ConstraintLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
