/*
 * Gives typed access to the six views of a routine editor item card and holds the EditorUiItem it
 * shows. The inflate overloads create the binding from
 * LayoutResources.viewholder_routine_editor_item_card through ViewDataBinding.inflateInternal. The
 * concrete binding returned must implement setItem.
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
import com.samsung.android.app.routines.ui.builder.editor.data.EditorUiItem;

public abstract class EditorItemCardBinding extends ViewDataBinding {
  public final TextView itemTitle;

  public final ImageView itemIcon;

  public final ConstraintLayout itemLayout;

  public final ImageView itemRemoveIcon;

  public final TextView itemSubtitle;

  public final TextView itemDescription;

  /**
   * Null until setItem is called.
   */
  protected EditorUiItem item;

  /**
   * Views are assigned by position; the three TextView and two ImageView arguments could be
   * swapped without a compile error, so subclasses must keep this order.
   */
  protected EditorItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemTitle, ImageView itemIcon, ConstraintLayout itemLayout, ImageView itemRemoveIcon,
      TextView itemSubtitle, TextView itemDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemTitle = itemTitle;
    this.itemIcon = itemIcon;
    this.itemLayout = itemLayout;
    this.itemRemoveIcon = itemRemoveIcon;
    this.itemSubtitle = itemSubtitle;
    this.itemDescription = itemDescription;
  }

  public abstract void setItem(EditorUiItem item);

  public static EditorItemCardBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Passes the default binding component from DataBindingUtil; attachToRoot adds the inflated
    // view to root when true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditorItemCardBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // The cast fails with ClassCastException if the binding created for this layout is not an
    // EditorItemCardBinding.
    return (EditorItemCardBinding)ViewDataBinding.inflateInternal(inflater, LayoutResources.viewholder_routine_editor_item_card, root, attachToRoot, bindingComponent);
  }
}
