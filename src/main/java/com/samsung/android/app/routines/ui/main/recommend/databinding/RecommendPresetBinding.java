/*
 * Gives typed access to the RecyclerView of the preset recommendation layout and inflates that
 * layout. The three-argument inflate passes the default binding component to the four-argument
 * one. That method inflates the preset layout resource through ViewDataBinding.inflateInternal and
 * casts the result to this type.
 */
package com.samsung.android.app.routines.ui.main.recommend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class RecommendPresetBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * The RecyclerView is the only view kept, and it is assigned after the base class receives the
   * binding component, root and field count.
   */
  protected RecommendPresetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static RecommendPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes whatever default component DataBindingUtil holds, which may be null.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static RecommendPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast succeeds only if that layout resource maps to a subclass of this binding. root may
    // be null, and attachToRoot decides whether the inflated view is added to it.
    return (RecommendPresetBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.samsung.android.app.routines.ui.LayoutResources.routine_recommend_preset_recycler_view, root, attachToRoot, bindingComponent);
  }
}
