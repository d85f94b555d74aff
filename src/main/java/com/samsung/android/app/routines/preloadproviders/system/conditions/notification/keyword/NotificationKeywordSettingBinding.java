/*
 * Holds references to the views of the notification keyword setting layout (radio buttons for any
 * notification or specific keywords, a keyword field, a keyword list, buttons) plus a slot for a
 * KeywordConditionViewModel. The binding logic lives in a subclass. The subclass locates each view
 * and passes it to the constructor, which copies most of them into public final fields.
 * setViewModel is the one abstract hook; the subclass stores the model in the protected field and
 * rebinds the views from it.
 */
package com.samsung.android.app.routines.preloadproviders.system.conditions.notification.keyword;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Callers reach views directly through the public final fields, each assigned exactly once, in the
 * constructor.
 */
public abstract class NotificationKeywordSettingBinding extends ViewDataBinding {
  public final Button addKeywordButton;

  public final ImageView addDeleteKeywordIcon;

  public final RadioButton anyNotification;

  public final TextView appSelectedText;

  public final LinearLayout bottomBar;

  public final Button cancelButton;

  public final ConstraintLayout toolbarButtonLayout;

  public final Button clearButton;

  public final Button doneButton;

  public final EditText keywordEditText;

  public final LinearLayout keywordLayoutContainer;

  public final RadioButton specificKeywords;

  public final RecyclerView keywordRecyclerView;

  public final LinearLayout keywordListLayout;

  public final RadioGroup radioGroup;

  public final TextInputLayout keywordLayout;

  /**
   * Arguments are positional, in the order of the views' ids (as the binding compiler orders
   * them). The subclass casts each slot of its bindings array in exactly this order, so any
   * reordering here must be mirrored there. Some parameters are never stored.
   */
  protected NotificationKeywordSettingBinding(Object bindingComponent, View root,
      int localFieldCount,
      Button cancelButton,
      Button clearButton,
      LinearLayout activityContainer,
      ImageView addDeleteKeywordIcon,
      RadioButton anyNotification,
      TextView appSelectedText,
      LinearLayout appSelector,
      LinearLayout bottomBar,
      Button doneButton,
      Button addKeywordButton,
      LinearLayout contentEndPane,
      LinearLayout contentStartPane,
      RecyclerView keywordRecyclerView,
      LinearLayout keywordListLayout, EditText keywordEditText,
      TextInputLayout keywordLayout,
      TextView keywordSubHeaderText,
      LinearLayout notificationSubHeader,
      RadioGroup radioGroup,
      RadioButton specificKeywords,
      Toolbar toolbar,
      ConstraintLayout toolbarButtonLayout) {
    // localFieldCount sizes the base class's observer table; the subclass passes 3, one per
    // LiveData it watches.
    super(bindingComponent, root, localFieldCount);
    this.cancelButton = cancelButton;
    this.clearButton = clearButton;
    this.addDeleteKeywordIcon = addDeleteKeywordIcon;
    this.anyNotification = anyNotification;
    this.appSelectedText = appSelectedText;
    // keywordLayoutContainer is filled from the appSelector argument, which the subclass takes
    // from the view with id app_selector.
    this.keywordLayoutContainer = appSelector;
    this.bottomBar = bottomBar;
    // notificationSubHeaderLayout and toolbar are declared below the constructor but are still
    // assigned here, which Java allows for final fields.
    this.notificationSubHeaderLayout = notificationSubHeader;
    this.doneButton = doneButton;
    this.addKeywordButton = addKeywordButton;
    this.keywordRecyclerView = keywordRecyclerView;
    this.keywordListLayout = keywordListLayout;
    this.keywordEditText = keywordEditText;
    this.keywordLayout = keywordLayout;
    this.radioGroup = radioGroup;
    this.specificKeywords = specificKeywords;
    this.toolbar = toolbar;
    this.toolbarButtonLayout = toolbarButtonLayout;
  }

  /**
   * Written by the subclass's setViewModel and read at the start of each binding pass; while it is
   * null the subclass binds every value as absent or false.
   */
  protected KeywordConditionViewModel viewModel;

  public final LinearLayout notificationSubHeaderLayout;

  public final Toolbar toolbar;

  /**
   * Implementations store the model and schedule a rebind so the views pick up its values.
   */
  public abstract void setViewModel(KeywordConditionViewModel viewModel);
}
