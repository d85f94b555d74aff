/*
 * Base binding for a search history row; it declares no view fields or variables and only passes
 * the binding component, root view and local field count on to ViewDataBinding.
 */
package com.samsung.android.app.routines.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SearchHistoryItemBinding extends ViewDataBinding {
  protected SearchHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout addSearchHistoryItem, ConstraintLayout dividerView,
      ImageView searchHistoryDeleteButton, ImageView searchHistoryIcon,
      TextView searchHistoryTitle) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
