/*
 * Gives typed access to the five views of the routine editor's add-card item and creates the
 * binding from its layout resource. Both inflate overloads end in ViewDataBinding.inflateInternal
 * with LayoutResources.viewholder_routine_editor_item_add_card. The concrete class that call
 * returns supplies the views through the protected constructor.
 */
package com.samsung.android.app.routines.ui.builder.editor.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.routines.ui.LayoutResources;

public abstract class AddCardBinding extends ViewDataBinding {
  public final TextView addButtonDescription;

  public final ImageView addButtonImage;

  public final ConstraintLayout addButtonLayout;

  public final ImageView smallAddButtonIcon;

  public final ConstraintLayout smallAddButtonLayout;

  /**
   * Views are stored in parameter order, so a subclass must not swap the two ImageView or the two
   * ConstraintLayout arguments.
   */
  protected AddCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addButtonDescription, ImageView addButtonImage, ConstraintLayout addButtonLayout,
      ImageView smallAddButtonIcon, ConstraintLayout smallAddButtonLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButtonDescription = addButtonDescription;
    this.addButtonImage = addButtonImage;
    this.addButtonLayout = addButtonLayout;
    this.smallAddButtonIcon = smallAddButtonIcon;
    this.smallAddButtonLayout = smallAddButtonLayout;
  }

  /**
   * Uses the default binding component from DataBindingUtil; attachToRoot keeps its usual
   * LayoutInflater meaning of adding the inflated view to root when true.
   */
  public static AddCardBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    // The cast throws ClassCastException if the binding produced for this layout is not an
    // AddCardBinding.
    return (AddCardBinding)ViewDataBinding.inflateInternal(inflater, LayoutResources.viewholder_routine_editor_item_add_card, root, attachToRoot, bindingComponent);
  }
}
