/*
 * Exposes typed references to the views of an expandable list child row: title, description, new
 * badge, divider, bottom padding view and root layout. The subclass passes the views into the
 * protected constructor. That constructor forwards the binding component, root and field count to
 * ViewDataBinding and stores the views in final fields with shorter names.
 */
package com.samsung.android.app.routines.ui.main.recommend.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public abstract class ExpandableChildBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.view.View bottomPaddingView;
  @NonNull
  public final LinearLayout layoutRoot;
  @NonNull
  public final android.widget.TextView description;
  @NonNull
  public final android.view.View divider;
  @NonNull
  public final android.widget.TextView newBadge;
  @NonNull
  public final android.widget.TextView title;

  /**
   * layoutRoot takes the expandableChildLayoutRoot argument, not the contents layout of the same
   * type. Both are LinearLayout, so swapping those two arguments would still compile but would put
   * the wrong view in layoutRoot.
   */
  protected ExpandableChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View expandChildBottomPaddingView,
      android.widget.LinearLayout expandableChildContentsLayout,
      android.widget.TextView expandableChildDescription, android.view.View expandableChildDivider,
      android.widget.LinearLayout expandableChildLayoutRoot,
      android.widget.TextView expandableChildTitle, android.widget.TextView newBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomPaddingView = expandChildBottomPaddingView;
    this.layoutRoot = expandableChildLayoutRoot;
    this.description = expandableChildDescription;
    this.divider = expandableChildDivider;
    this.newBadge = newBadge;
    this.title = expandableChildTitle;
  }
}
