/*
 * Declares the typed view references and the RoutineEditorViewModel slot for the routine editor's
 * card list screen. The protected constructor keeps six of the views it receives. Subclasses
 * implement setViewModel to store the model and drive bindings from it.
 */
package com.samsung.android.app.routines.ui.builder.editor.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.samsung.android.app.routines.ui.builder.editor.RoutineEditorViewModel;

public abstract class EditorCardsBaseBinding extends ViewDataBinding {
  public final ConstraintLayout bottomLayout;

  public final TextView leftButton;

  public final MaterialCardView leftButtonView;

  public final TextView headerText;

  public final MaterialCardView headerCardView;

  public final RecyclerView recyclerView;

  /**
   * Null until setViewModel is called; subclasses read it during their binding pass.
   */
  protected RoutineEditorViewModel viewModel;

  /**
   * Arguments are taken by position, and several share a type (three LinearLayout, two
   * MaterialCardView, two TextView), so a subclass's order must match exactly.
   */
  protected EditorCardsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activityContainer, ConstraintLayout bottomLayout, LinearLayout contentEndPane,
      LinearLayout contentStartPane, TextView leftButton, MaterialCardView leftButtonView,
      CardView recyclerCardView, TextView headerText, MaterialCardView headerCardView,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.leftButton = leftButton;
    this.leftButtonView = leftButtonView;
    this.headerText = headerText;
    this.headerCardView = headerCardView;
    this.recyclerView = recyclerView;
  }

  /**
   * EditorCardsBindingImpl implements this by assigning the field, notifying that the property
   * changed and requesting a rebind.
   */
  public abstract void setViewModel(
      com.samsung.android.app.routines.ui.builder.editor.RoutineEditorViewModel viewModel);
}
