/*
 * Base binding for layouts that expose one label TextView, set once by the constructor.
 * FrameLabelBinding extends it for a layout whose root is a FrameLayout.
 */
package com.samsung.android.app.routines.ui.main.discover.tutorial.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextLabelBinding extends ViewDataBinding {

  @NonNull
  public final TextView label;

  protected TextLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }
}
