/*
 * Holds typed references to a recommendation header's title, subtitle and container views. The
 * protected constructor sets them once, after ViewDataBinding receives the binding component, root
 * and field count.
 */
package com.samsung.android.app.routines.ui.main.recommend.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class RecommendHeaderBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final FrameLayout container;
  @NonNull
  public final TextView subtitle;
  @NonNull
  public final TextView title;

  /**
   * Parameters come in the order title, subtitle, container, which differs from the field order;
   * callers must follow the parameters.
   */
  protected RecommendHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView recommendHeaderTitle, TextView recommendHeaderSubTitle,
      FrameLayout recommendHeaderContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = recommendHeaderTitle;
    this.subtitle = recommendHeaderSubTitle;
    this.container = recommendHeaderContainer;
  }
}
