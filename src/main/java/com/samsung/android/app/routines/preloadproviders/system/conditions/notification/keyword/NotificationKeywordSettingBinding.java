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
 * Typed references to the views of the keyword setting layout. The subclass passes them in from
 * its bindings array.
 */
public abstract class NotificationKeywordSettingBinding extends ViewDataBinding {
  public final Button addKeywordButton;

  public final ImageView appIconView;

  public final RadioButton appSelectedRadio;

  public final TextView appSelectedText;

  public final Button cancelButton;

  public final ConstraintLayout contentLayout;

  public final Button clearButton;

  public final Button doneButton;

  public final EditText keywordEditText;

  public final LinearLayout keywordLayoutContainer;

  public final RadioButton keywordRadio;

  public final RecyclerView keywordRecyclerView;

  public final LinearLayout keywordListLayout;

  public final RadioGroup radioGroup;

  public final TextInputLayout keywordInputLayout;

  /**
   * Arguments are positional. The subclass casts each slot of its bindings array in exactly this
   * order, so any reordering here must be mirrored there. Some parameters are never stored.
   */
  protected NotificationKeywordSettingBinding(Object bindingComponent, View root,
      int localFieldCount,
      Button cancelButton,
      Button clearButton,
      LinearLayout notificationSubHeaderLayout,
      ImageView appIconView,
      RadioButton appSelectedRadio,
      TextView appSelectedText,
      LinearLayout keywordLayoutContainer,
      LinearLayout contentStartPane,
      Button doneButton,
      Button addKeywordButton,
      LinearLayout contentEndPane,
      LinearLayout bottomBar,
      RecyclerView keywordRecyclerView,
      LinearLayout keywordListLayout, EditText keywordEditText,
      TextInputLayout keywordInputLayout,
      TextView keywordSubHeaderText,
      LinearLayout notificationSubHeader,
      RadioGroup radioGroup,
      RadioButton keywordRadio,
      Toolbar toolbar,
      ConstraintLayout contentLayout) {
    super(bindingComponent, root, localFieldCount);
    this.cancelButton = cancelButton;
    this.clearButton = clearButton;
    this.appIconView = appIconView;
    this.appSelectedRadio = appSelectedRadio;
    this.appSelectedText = appSelectedText;
    this.keywordLayoutContainer = keywordLayoutContainer;
    this.notificationSubHeaderLayout = contentStartPane;
    this.doneButton = doneButton;
    this.addKeywordButton = addKeywordButton;
    this.keywordRecyclerView = keywordRecyclerView;
    this.keywordListLayout = keywordListLayout;
    this.keywordEditText = keywordEditText;
    this.keywordInputLayout = keywordInputLayout;
    this.radioGroup = radioGroup;
    this.keywordRadio = keywordRadio;
    this.toolbar = toolbar;
    this.contentLayout = contentLayout;
  }

  /**
   * Read by the subclass on every rebind and set only through setViewModel.
   */
  protected KeywordConditionViewModel viewModel;

  public final LinearLayout notificationSubHeaderLayout;

  public final Toolbar toolbar;

  /**
   * Implementations store the model and schedule a rebind so the views pick up its LiveData.
   */
  public abstract void setViewModel(KeywordConditionViewModel viewModel);
}
