/*
 * Keeps typed references to the views of an expandable group header: image, title, the two title
 * layouts and a round border view. The protected constructor forwards the binding component, root
 * and field count to ViewDataBinding. It then stores each view in a final field named without the
 * expandableGroup prefix.
 */
package com.samsung.android.app.routines.ui.main.recommend.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ExpandableGroupBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ImageView image;
  @NonNull
  public final View roundBorder;
  @NonNull
  public final TextView title;
  @NonNull
  public final ConstraintLayout titleLayout;
  @NonNull
  public final LinearLayout titleTextLayout;

  /**
   * The argument order differs from the field order, since roundBorder comes last. An ImageView
   * can be passed where a View is expected, so swapping the image and roundBorder arguments would
   * still compile.
   */
  protected ExpandableGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView expandableGroupImage, TextView expandableGroupTitle,
      ConstraintLayout expandableGroupTitleLayout, LinearLayout expandableGroupTitleTextLayout,
      View roundBorder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = expandableGroupImage;
    this.title = expandableGroupTitle;
    this.titleLayout = expandableGroupTitleLayout;
    this.titleTextLayout = expandableGroupTitleTextLayout;
    this.roundBorder = roundBorder;
  }
}
