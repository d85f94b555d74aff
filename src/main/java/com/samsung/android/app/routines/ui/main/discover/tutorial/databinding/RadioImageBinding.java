/*
 * Holds the views of a radio row with an image as public final fields: a radio button, an image, a
 * label and a divider. RadioImageBindingImpl finds them in the inflated layout and supplies them
 * once through the constructor.
 */
package com.samsung.android.app.routines.ui.main.discover.tutorial.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RadioImageBinding extends ViewDataBinding {

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView label;

  @NonNull
  public final RadioButton radio;

  /**
   * Views arrive in the order divider, image, label, radio. This differs from the slot numbers the
   * implementation uses, so each slot is cast by hand.
   */
  protected RadioImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView image, TextView label, RadioButton radio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.image = image;
    this.label = label;
    this.radio = radio;
  }
}
