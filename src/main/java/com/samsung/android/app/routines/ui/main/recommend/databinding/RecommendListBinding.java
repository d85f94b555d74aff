/*
 * Exposes the recommendation list's container and RecyclerView, and holds the DiscoverViewModel
 * the list is bound to. A subclass stores the model and drives the rebind through setViewModel.
 */
package com.samsung.android.app.routines.ui.main.recommend.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class RecommendListBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout container;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  /**
   * Protected so the subclass can read it during a rebind; it stays null until setViewModel is
   * called.
   */
  protected com.samsung.android.app.routines.ui.main.discover.DiscoverViewModel mViewModel;

  protected RecommendListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout container,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
  }

  /**
   * Abstract so the subclass can both store the model and mark it dirty to schedule a rebind.
   */
  public abstract void setViewModel(
      @Nullable com.samsung.android.app.routines.ui.main.discover.DiscoverViewModel viewModel);
}
