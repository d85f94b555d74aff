/*
 * Abstract view binding for a drawer-style layout: its constructor receives the layout's root and
 * pane views from a subclass, passes binding setup to ViewDataBinding, and keeps only the root
 * linear layout as a public field.
 */
package com.samsung.android.app.routines.ui.activitylayout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class DrawerLayoutBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  protected DrawerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activityContainer, LinearLayout rootLayout, LinearLayout contentEndPane,
      LinearLayout contentStartPane, FrameLayout frameLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
