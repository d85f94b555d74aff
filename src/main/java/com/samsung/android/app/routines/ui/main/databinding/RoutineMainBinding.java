/*
 * Holds typed references to the views of the routines main screen, so callers can reach the app
 * bar, tabs, pager, select-all bar and the delete and share controls without looking them up by
 * id. A subclass supplies the views through the protected constructor. That constructor passes the
 * binding component, the root view and the observable field count to ViewDataBinding, then copies
 * each view it keeps into a final field. The fields are assigned once and never reassigned, so
 * they stay valid for the life of the binding.
 */
package com.samsung.android.app.routines.ui.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Only a subclass can create an instance, because the class is abstract and its constructor is
 * protected; RoutineMainBindingImpl is that subclass here.
 */
public abstract class RoutineMainBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBar;
  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
  @NonNull
  public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;
  @NonNull
  public final android.widget.LinearLayout deleteLayout;
  @NonNull
  public final androidx.appcompat.widget.SeslProgressBar loadingProgress;
  @NonNull
  public final com.samsung.android.app.routines.settings.RoutineMainViewPager mainPager;
  @NonNull
  public final android.view.View roundBorder;
  @NonNull
  public final android.widget.LinearLayout routineDeleteIcon;
  @NonNull
  public final android.widget.TextView routineDeleteText;
  @NonNull
  public final android.widget.LinearLayout routineShareIcon;
  @NonNull
  public final android.widget.CheckBox selectAllCheckbox;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout selectAllWrapper;
  @NonNull
  public final com.samsung.android.app.routines.ui.main.MainTabLayout tabLayout;
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Views are matched to fields by argument position, and several arguments share a type. A
   * swapped pair of LinearLayout arguments, such as deleteLayout and routineDeleteIcon, would
   * still compile but would put each view in the other's field.
   */
  protected RoutineMainBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      android.widget.LinearLayout activityContainer,
      com.google.android.material.appbar.AppBarLayout appBar,
      android.widget.FrameLayout bottomBarLayout,
      androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout,
      com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar,
      android.widget.LinearLayout contentEndPane,
      android.widget.LinearLayout contentStartPane,
      android.widget.LinearLayout deleteLayout,
      androidx.appcompat.widget.SeslProgressBar loadingProgress,
      com.samsung.android.app.routines.settings.RoutineMainViewPager mainPager,
      android.view.View roundBorder,
      android.widget.LinearLayout routineDeleteIcon,
      android.widget.TextView routineDeleteText,
      android.widget.LinearLayout routineShareIcon,
      android.widget.CheckBox selectAllCheckbox,
      androidx.constraintlayout.widget.ConstraintLayout selectAllWrapper,
      com.samsung.android.app.routines.ui.main.MainTabLayout tabLayout,
      androidx.appcompat.widget.Toolbar toolbar) {
    // Java requires the super call to come first; the local field count it passes is the number of
    // observable fields the subclass tracks, and RoutineMainBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.deleteLayout = deleteLayout;
    this.loadingProgress = loadingProgress;
    this.mainPager = mainPager;
    this.roundBorder = roundBorder;
    this.routineDeleteIcon = routineDeleteIcon;
    this.routineDeleteText = routineDeleteText;
    this.routineShareIcon = routineShareIcon;
    this.selectAllCheckbox = selectAllCheckbox;
    this.selectAllWrapper = selectAllWrapper;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }
}
