/*
 * Base binding for the search activity layout. It keeps typed references to the coordinator root,
 * app bar, collapsing toolbar, toolbar, search view and content panes, and it holds the
 * AddItemViewModel that the layout reads. The subclass implements setViewModel and stores the
 * model here. On each pass, the subclass uses the model's selected count and selected title to
 * drive pane visibility and the toolbar text.
 */
package com.samsung.android.app.routines.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.samsung.android.app.routines.ui.additem.AddItemViewModel;

public abstract class SearchActivityBinding extends ViewDataBinding {
  public final CoordinatorLayout rootLayout;

  public final AppBarLayout appBar;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final LinearLayout contentStartPane;

  public final FrameLayout containerFirst;

  public final SearchView searchView;

  public final LinearLayout searchViewContainer;

  public final Toolbar toolbar;

  /**
   * Read by the subclass at each binding pass. When it is null, the title is bound as null and the
   * count unboxes to 0.
   */
  protected AddItemViewModel viewModel;

  protected SearchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activityContainer, CoordinatorLayout rootLayout, AppBarLayout appBar,
      CollapsingToolbarLayout collapsingToolbar, CardView containerCardView,
      FrameLayout containerFirstFrame, LinearLayout contentStartPane, FrameLayout containerFirst,
      LinearLayout contentEndPane, LinearLayout contentStartFrame, SearchView searchView,
      LinearLayout searchViewContainer, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.contentStartPane = contentStartPane;
    this.containerFirst = containerFirst;
    this.searchView = searchView;
    this.searchViewContainer = searchViewContainer;
    this.toolbar = toolbar;
  }

  /**
   * Implementations must record the change in the dirty flags and request a rebind.
   */
  public abstract void setViewModel(AddItemViewModel viewModel);
}
