/*
 * Holds typed references to a routine suggestion card: its description, condition and action
 * lists, not-now and view-details buttons, and root layout. The protected constructor stores these
 * after ViewDataBinding receives the binding component, root and field count. The two static
 * inflate methods inflate the suggestion layout through ViewDataBinding.inflateInternal; the
 * shorter one supplies the default binding component.
 */
package com.samsung.android.app.routines.ui.main.recommend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class RecommendSuggestionBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView actionList;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView conditionList;
  @NonNull
  public final TextView description;
  @NonNull
  public final Button notNowButton;
  /**
   * The ConstraintLayout passed in by the subclass; it is a separate field from what the inherited
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout root;
  @NonNull
  public final Button viewDetailsButton;

  /**
   * The argument order does not match the field order: the not-now button comes first, the
   * view-details button last, and the action list before the condition list.
   */
  protected RecommendSuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button notNowTextView, android.widget.TextView routineRecommendSuggestionDescription,
      androidx.constraintlayout.widget.ConstraintLayout routineRecommendSuggestionHeaderLayout,
      androidx.constraintlayout.widget.ConstraintLayout root,
      android.widget.TextView routineRecommendSuggestionTextview,
      android.widget.LinearLayout suggestedRoutineContentsLayout,
      androidx.recyclerview.widget.RecyclerView actionList,
      androidx.recyclerview.widget.RecyclerView conditionList, Button viewDetailsTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notNowButton = notNowTextView;
    this.description = routineRecommendSuggestionDescription;
    // this.root is the field, while the bare root is the constructor argument of the same name,
    // which shadows it.
    this.root = root;
    this.actionList = actionList;
    this.conditionList = conditionList;
    this.viewDetailsButton = viewDetailsTextView;
  }

  @NonNull
  public static RecommendSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes whatever default component DataBindingUtil holds, which may be null.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static RecommendSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast succeeds only if the suggestion layout resource maps to a subclass of this binding.
    return (RecommendSuggestionBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.samsung.android.app.routines.ui.LayoutResources.routine_recommend_suggestion_layout, root, attachToRoot, bindingComponent);
  }
}
