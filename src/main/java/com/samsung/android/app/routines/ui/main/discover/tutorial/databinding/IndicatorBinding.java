/*
 * Holds the views of an indicator layout as public final fields: left and right linear layouts, an
 * IndicatorImageView, an image and a title. Each is set once by the constructor. The constructor
 * takes the two layouts first, then indicator, image and title, which differs from the order the
 * fields are declared in. A subclass must follow the parameter order.
 */
package com.samsung.android.app.routines.ui.main.discover.tutorial.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.routines.ui.main.discover.tutorial.widget.IndicatorImageView;

public abstract class IndicatorBinding extends ViewDataBinding {

  @NonNull
  public final IndicatorImageView indicator;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount is the number of observed fields that the parent ViewDataBinding tracks for
   * this binding.
   */
  protected IndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout leftLayout, LinearLayout rightLayout, IndicatorImageView indicator,
      ImageView image, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.indicator = indicator;
    this.image = image;
    this.title = title;
  }
}
