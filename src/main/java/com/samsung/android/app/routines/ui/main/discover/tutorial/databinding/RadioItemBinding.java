/*
 * Holds the views of a radio row with text as public final fields: a label, a description, a radio
 * button, a FrameLayout named setting, and a divider. Each is set once by the constructor.
 * RadioItemBindingImpl supplies them from the inflated layout.
 */
package com.samsung.android.app.routines.ui.main.discover.tutorial.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RadioItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView description;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView label;

  @NonNull
  public final RadioButton radio;

  @NonNull
  public final FrameLayout setting;

  /**
   * Takes the views in the order description, divider, label, radio, setting, then the text
   * layout. A subclass must cast its slots in that order.
   */
  protected RadioItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, View divider, TextView label, RadioButton radio, FrameLayout setting,
      LinearLayout textLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.divider = divider;
    this.label = label;
    this.radio = radio;
    this.setting = setting;
  }
}
