/*
 * Gives typed access to the quick tutorial layout's RecyclerView and root ConstraintLayout, and
 * inflates that layout. The protected constructor stores the two views after ViewDataBinding
 * receives the binding component, root and field count. The shorter inflate supplies the default
 * binding component, and the longer one inflates the tutorial layout resource through
 * ViewDataBinding.inflateInternal.
 */
package com.samsung.android.app.routines.ui.main.recommend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class RecommendTutorialBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout tutorialLayout;

  /**
   * Arguments arrive list first, then layout, then a text view; the subclass must pass its slots
   * in this order.
   */
  protected RecommendTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      androidx.constraintlayout.widget.ConstraintLayout tutorialLayout,
      android.widget.TextView routineRecommendQuickTutorialTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tutorialLayout = tutorialLayout;
  }

  @NonNull
  public static RecommendTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes whatever default component DataBindingUtil holds, which may be null.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static RecommendTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast succeeds only if the tutorial layout resource maps to a subclass of this binding;
    // root may be null.
    return (RecommendTutorialBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.samsung.android.app.routines.ui.LayoutResources.routine_recommend_quick_tutorial_layout, root, attachToRoot, bindingComponent);
  }
}
