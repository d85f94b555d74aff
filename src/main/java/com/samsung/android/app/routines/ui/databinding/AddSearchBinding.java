/*
 * Base binding for the add-search screen. It keeps typed references to the search field, toolbar,
 * recent-search card and list, chip group and empty-state texts, and it holds the SearchViewModel
 * that the layout reads. Callers hand the model in through setSearchViewModel, which the subclass
 * implements by storing it in searchViewModel and rebinding the recent-search list from it. The
 * protected constructor receives every mapped view in a fixed order that must match the subclass's
 * cast list.
 */
package com.samsung.android.app.routines.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.samsung.android.app.routines.ui.builder.add.common.search.SearchViewModel;
import com.samsung.android.app.routines.ui.widget.RoutineChipGroup;

public abstract class AddSearchBinding extends ViewDataBinding {
  public final TextView clearSearchQuery;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final TextView noRecentQuery;

  public final TextView noResult;

  public final CardView recentSearchesCardView;

  public final RecyclerView recentSearchesList;

  public final RoutineChipGroup searchChipGroup;

  public final SearchView searchView;

  public final Toolbar toolbar;

  /**
   * Set only through setSearchViewModel. The subclass reads it at each binding pass, and a null
   * model leads to a null list being bound.
   */
  protected SearchViewModel searchViewModel;

  protected AddSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activityContainer, LinearLayout addSearchLayout, AppBarLayout appBar,
      TextView clearSearchQuery, CollapsingToolbarLayout collapsingToolbar,
      LinearLayout contentEndPane, LinearLayout contentStartPane,
      NestedScrollView mainSearchScrollView, TextView noRecentQuery, TextView noResult,
      TextView recentSearchQuery, CardView recentSearchesCardView, RecyclerView recentSearchesList,
      RoutineChipGroup searchChipGroup, RelativeLayout searchQueryHeader, SearchView searchView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearSearchQuery = clearSearchQuery;
    this.collapsingToolbar = collapsingToolbar;
    this.noRecentQuery = noRecentQuery;
    this.noResult = noResult;
    this.recentSearchesCardView = recentSearchesCardView;
    this.recentSearchesList = recentSearchesList;
    this.searchChipGroup = searchChipGroup;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  /**
   * Implementations must mark the model as dirty and request a rebind rather than update views
   * directly.
   */
  public abstract void setSearchViewModel(SearchViewModel searchViewModel);
}
