/*
 * Declares typed references to the views of the message-condition screen's data binding, so
 * callers reach its buttons, radio groups, contact list and keyword input directly. A concrete
 * subclass passes in the views found in the inflated layout through the constructor and implements
 * setViewModel, whose model then drives the binding expressions. Every view field is final and set
 * once in the constructor; only viewModel changes afterwards.
 */
package com.samsung.android.app.routines.preloadproviders.v3.system.conditions.message.binding;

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
import com.samsung.android.app.routines.domainmodel.commonui.RoundedCornerRelativeLayout;
import com.samsung.android.app.routines.preloadproviders.v3.system.conditions.message.MessageConditionViewModel;
import com.samsung.android.app.routines.preloadproviders.v3.system.conditions.message.adapter.ContactRecyclerView;

/**
 * Abstract because the concrete binding does the view lookup and runs the bindings; this class
 * only holds the references and the current view model.
 */
public abstract class MessageConditionBinding
  extends ViewDataBinding
{
  public final Button actionbarTopMenuNegative;
  public final ImageView addButton;
  public final RadioButton contactAnyRadio;
  public final LinearLayout contactLayout;
  public final LinearLayout bottomBar;
  public final Button cancelButton;
  public final ContactRecyclerView contactList;
  public final LinearLayout keywordLayout;
  public final EditText containerInputText;
  public final TextInputLayout containerInputTextLayout;
  public final RadioGroup messageRadioGroup;
  public final RadioGroup senderRadioGroup;
  public final RadioButton SenderAnyRadio;
  /**
   * The implementation enables and disables both confirm buttons together from the view model's
   * submit flag; rootContainer holds the view passed in as toolbarButtonLayout, not the layout
   * root.
   */
  public final Button confirmButton, secondConfirmButton; public final RecyclerView keywordList; public final RadioButton SenderSpecificRadio; public final Toolbar toolbar;  public final ConstraintLayout rootContainer;
  public final RadioButton contactSpecificRadio;
  /**
   * Assigned only through setViewModel and read by executeBindings; while it is null, every
   * observed flag evaluates to false and both lists bind as null.
   */
  protected MessageConditionViewModel viewModel;
  
  /**
   * _localFieldCount tells the base class how many observable fields to track; the implementation
   * passes six, one for each onFieldChange case. Several layout views are accepted but not kept as
   * fields, such as the panes, sub-headers and containers, so they are reachable only through the
   * view hierarchy.
   */
  protected MessageConditionBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionbarTopMenuNegative, Button confirmButton, LinearLayout activityContainer, LinearLayout contactLayout, ImageView addButton, RadioButton contactAnyRadio, RadioButton senderSpecificRadio, LinearLayout bottomBar, Button cancelButton, Button secondConfirmButton, ContactRecyclerView contactList, LinearLayout contentEndPane, LinearLayout contentStartPane, RecyclerView keywordList, LinearLayout keywordLayout, EditText containerInputText, TextInputLayout containerInputTextLayout, LinearLayout keywordSubHeader, TextView keywordSubHeaderText, RoundedCornerRelativeLayout messageContainer, RadioGroup messageRadioGroup, RoundedCornerRelativeLayout senderContainer, RadioGroup senderRadioGroup, LinearLayout senderSubHeader, TextView senderSubHeaderText, RadioButton senderAnyRadio, RadioButton contactSpecificRadio, Toolbar toolbar, ConstraintLayout toolbarButtonLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbarTopMenuNegative = actionbarTopMenuNegative;
    this.confirmButton = confirmButton;
    this.contactLayout = contactLayout;
    this.addButton = addButton;
    this.contactAnyRadio = contactAnyRadio;
    this.SenderSpecificRadio = senderSpecificRadio;
    this.bottomBar = bottomBar;
    this.cancelButton = cancelButton;
    this.secondConfirmButton = secondConfirmButton;
    this.contactList = contactList;
    this.keywordList = keywordList;
    this.keywordLayout = keywordLayout;
    this.containerInputText = containerInputText;
    this.containerInputTextLayout = containerInputTextLayout;
    this.messageRadioGroup = messageRadioGroup;
    this.senderRadioGroup = senderRadioGroup;
    this.SenderAnyRadio = senderAnyRadio;
    this.contactSpecificRadio = contactSpecificRadio;
    this.toolbar = toolbar;
    this.rootContainer = toolbarButtonLayout;
  }
  
  /**
   * Implementations store the model, mark it dirty and request a rebind; passing null makes the
   * bound flags read as false on the next pass.
   */
  public abstract void setViewModel(MessageConditionViewModel paramMessageConditionViewModel);
}
