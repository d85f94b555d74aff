/*
 * Binds a MessageConditionViewModel to the message-condition layout by observing six LiveData
 * values of the model and pushing them into the enabled, checked, clickable and alpha states of
 * the views and into the contact and keyword lists. Changes are recorded as bits in mDirtyFlags,
 * set by a LiveData change routed through onFieldChange, by setViewModel or by invalidateAll, and
 * each of these requests a rebind. executeBindings then takes and clears the bits under the object
 * lock, re-reads only the values whose bits are set, re-registers their observers, and updates
 * only the views that depend on them.
 */
package com.samsung.android.app.routines.preloadproviders.v3.system.conditions.message.binding;

import android.util.SparseIntArray;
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.samsung.android.app.routines.domainmodel.commonui.RoundedCornerRelativeLayout;
import com.samsung.android.app.routines.preloadproviders.common.contacts.Contact;
import com.samsung.android.app.routines.preloadproviders.v3.system.conditions.message.MessageConditionViewModel;
import com.samsung.android.app.routines.preloadproviders.v3.system.conditions.message.adapter.ContactRecyclerView;
import com.samsung.android.app.routines.resources3.BR;
import com.samsung.android.app.routines.resources3.ResourceIds;
import com.samsung.android.app.routines.resources3.StringIds;

import java.util.List;

public class MessageConditionBindingImpl extends MessageConditionBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps the layout ids of views that carry no binding expression to their slots 13 to 29 in the
   * bindings array; the lower slots hold the root and the tagged bound views.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  static {
    sViewsWithIds.put(ResourceIds.toolbar, 13);
    sViewsWithIds.put(ResourceIds.toolbar_button_layout, 14);
    sViewsWithIds.put(ResourceIds.actionbar_top_menu_negative, 15);
    sViewsWithIds.put(ResourceIds.content_start_pane, 16);
    sViewsWithIds.put(ResourceIds.activity_container, 17);
    sViewsWithIds.put(ResourceIds.sender_sub_header, 18);
    sViewsWithIds.put(ResourceIds.sender_sub_header_text, 19);
    sViewsWithIds.put(ResourceIds.sender_container, 20);
    sViewsWithIds.put(ResourceIds.sender_radio_group, 21);
    sViewsWithIds.put(ResourceIds.keyword_sub_header, 22);
    sViewsWithIds.put(ResourceIds.keyword_sub_header_text, 23);
    sViewsWithIds.put(ResourceIds.message_container, 24);
    sViewsWithIds.put(ResourceIds.message_radio_group, 25);
    sViewsWithIds.put(ResourceIds.keyword_layout, 26);
    sViewsWithIds.put(ResourceIds.bottom_bar, 27);
    sViewsWithIds.put(ResourceIds.btn_cancel, 28);
    sViewsWithIds.put(ResourceIds.content_end_pane, 29);
  }

  /**
   * Layout root at slot 0, kept so its binding tag can be cleared.
   */
  private final LinearLayout mboundView0;
  
  /**
   * Bits 0x1 to 0x20 mark a change in the LiveData registered under local field ids 0 to 5, 0x40
   * marks a new view model and 0x80 a full rebind; every read and write happens inside
   * synchronized(this).
   */
  private long mDirtyFlags;

  public MessageConditionBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills a 30-slot array with the root, the tagged bound views and the views listed
    // in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
  }

  private MessageConditionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 6 as the local field count, one per observed LiveData, and hands the array slots to
    // the base class as typed views.
    super(bindingComponent, root, 6, (Button)bindings[15], (Button)bindings[1], (LinearLayout)bindings[17], (LinearLayout)bindings[5], (ImageView)bindings[10], (RadioButton)bindings[6], (RadioButton)bindings[2], (LinearLayout)bindings[27], (Button)bindings[28], (Button)bindings[12], (ContactRecyclerView)bindings[4], (LinearLayout)bindings[29], (LinearLayout)bindings[16], (RecyclerView)bindings[11], (LinearLayout)bindings[8], (EditText)bindings[9], (TextInputLayout)bindings[26], (LinearLayout)bindings[22], (TextView)bindings[23], (RoundedCornerRelativeLayout)bindings[24], (RadioGroup)bindings[25], (RoundedCornerRelativeLayout)bindings[20], (RadioGroup)bindings[21], (LinearLayout)bindings[18], (TextView)bindings[19], (RadioButton)bindings[7], (RadioButton)bindings[3], (Toolbar)bindings[13], (ConstraintLayout)bindings[14]);
    this.mDirtyFlags = -1L;
    // Clears the tag that mapBindings used to find each bound view, so the views carry no leftover
    // binding tag.
    this.confirmButton.setTag(null);
    this.contactLayout.setTag(null);
    this.addButton.setTag(null);
    this.contactAnyRadio.setTag(null);
    this.SenderSpecificRadio.setTag(null);
    this.secondConfirmButton.setTag(null);
    this.contactList.setTag(null);
    this.keywordList.setTag(null);
    this.keywordLayout.setTag(null);
    this.containerInputText.setTag(null);
    this.mboundView0 = (LinearLayout)bindings[0];
    this.mboundView0.setTag(null);
    this.SenderAnyRadio.setTag(null);
    this.contactSpecificRadio.setTag(null);
    setRootTag(root);
    
    // Sets the full-rebind bit, so the first executeBindings evaluates every expression.
    invalidateAll();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit, including 0x80 from invalidateAll, means some view is out of date.
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x80 alone is enough, because every mask tested in executeBindings includes it.
      this.mDirtyFlags = 128L;
    } 
    requestRebind();
  }

  /**
   * Only BR._all, the whole-value change a LiveData reports, sets bit 0x1; returning true lets the
   * base class request a rebind, and any other field id is ignored.
   */
  private boolean onChangeViewModelIsEnabled(LiveData<Boolean> getter, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
      } 
      return true;
    } 
    return false;
  }
  private boolean onChangeViewModelContacts(LiveData<List<Contact>> getter, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        this.mDirtyFlags |= 0x2L;
      } 
      return true;
    } 
    return false;
  }
  private boolean onChangeViewModelIsKeywordEnabled(LiveData<Boolean> getter, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        this.mDirtyFlags |= 0x4L;
      } 
      return true;
    } 
    return false;
  }
  private boolean onChangeViewModelIsMessageEnabled(LiveData<Boolean> getter, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        this.mDirtyFlags |= 0x8L;
      } 
      return true;
    } 
    return false;
  }
  private boolean onChangeViewModelIsSaveEnabled(LiveData<Boolean> getter, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        this.mDirtyFlags |= 0x10L;
      } 
      return true;
    } 
    return false;
  }
  private boolean onChangeViewModelKeywords(LiveData<List<String>> getter, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        this.mDirtyFlags |= 0x20L;
      } 
      return true;
    } 
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 sender
    // type selected, 1 contacts, 2 has keywords, 3 add-contact enabled, 4 submit enabled, 5
    // keywords. Unknown ids report no change.
    switch (localFieldId) {
      case 0:
        return onChangeViewModelIsEnabled((LiveData<Boolean>)object, fieldId);
      case 1:
        return onChangeViewModelContacts((LiveData<List<Contact>>)object, fieldId);
      case 2:
        return onChangeViewModelIsKeywordEnabled((LiveData<Boolean>)object, fieldId);
      case 3:
        return onChangeViewModelIsMessageEnabled((LiveData<Boolean>)object, fieldId);
      case 4:
        return onChangeViewModelIsSaveEnabled((LiveData<Boolean>)object, fieldId);
      case 5:
        return onChangeViewModelKeywords((LiveData<List<String>>)object, fieldId);
    } 
    return false;
  }
  
  @Override
  public void setViewModel(MessageConditionViewModel ViewModel) {
    // Setting 0x40 makes every LiveData block re-fetch from the new model, so the observers move
    // off the previous model's LiveData.
    this.viewModel = ViewModel;
    synchronized (this) {
      this.mDirtyFlags |= 0x40L;
    } 
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0L;
    // Reading and clearing the flags in one locked step means a change that arrives during binding
    // sets a fresh bit and is kept for the next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    // Defaults that stand when the view model or a LiveData value is null: flags false, lists
    // null.
    List<String> keywordsViewModelKeywords = null;
    List<Contact> contactsViewModelContacts = null;
    boolean viewModelSenderTypeSelected = false;
    boolean viewModelSenderTypeSelectedBooleanFalse = false;
    boolean viewModelHasKeywords = false;
    boolean viewModelHasKeywordsBooleanFalse = false;
    boolean viewModelAddContactEnabled = false;
    boolean viewModelSubmitEnabled = false;
    float contactLayoutAlpha = 0.0F;
    float keywordLayoutAlpha = 0.0F;

    MessageConditionViewModel viewModel = this.viewModel;
    
    // 0xFF covers bits 0x1 through 0x80; only if one of them is set can any value need re-reading.
    if ((dirtyFlags & 0xFFL) != 0L) {
      
      // Mask 0xC1 = full rebind 0x80 | new model 0x40 | sender-type change 0x1; the same mask
      // gates the view writes below, so this value is read whenever its views are written.
      if ((dirtyFlags & 0xC1L) != 0L) {
        LiveData<Boolean> senderTypeSelectedLiveData;
        if (viewModel != null) {
          senderTypeSelectedLiveData = viewModel.getSenderTypeSelected();
        } else {
          senderTypeSelectedLiveData = null;
        } 
        
        // Registers, replaces or, given null, drops the observer for local field 0, so later
        // changes come back through onFieldChange case 0.
        updateLiveDataRegistration(0, senderTypeSelectedLiveData);
        
        // safeUnbox turns a null Boolean into false, so a missing model or an unset value counts
        // as not selected.
        viewModelSenderTypeSelected = safeUnbox(senderTypeSelectedLiveData != null ? senderTypeSelectedLiveData.getValue() : null);
        if ((dirtyFlags & 0xC1L) != 0L) {
          if (viewModelSenderTypeSelected) {
            dirtyFlags |= 0x200L;
          } else {
            dirtyFlags |= 0x100L;
          } 
        }

        viewModelSenderTypeSelectedBooleanFalse = !viewModelSenderTypeSelected;
        
        // Example: selected true gives alpha 1.0 and makes the contact list clickable; false dims
        // the contact layout and list to 0.3.
        if (viewModelSenderTypeSelected) {
          contactLayoutAlpha = 1.0F;
        } else {
          contactLayoutAlpha = 0.3F;
        } 
      } 

      // 0xC2 covers a contacts change, a new model or a full rebind; the list itself may be null
      // and is passed on unchanged.
      if ((dirtyFlags & 0xC2L) != 0L) {
        LiveData<List<Contact>> contactsLiveData;
        if (viewModel != null) {
          contactsLiveData = viewModel.getContacts();
        } else {
          contactsLiveData = null;
        } 
        
        updateLiveDataRegistration(1, contactsLiveData);
        
        if (contactsLiveData != null) {
          contactsViewModelContacts = contactsLiveData.getValue();
        }
      } 

      // 0xC4 covers the has-keywords flag, which drives the keyword input's enabled and focus
      // state and the keyword alpha of 1.0 or 0.3.
      if ((dirtyFlags & 0xC4L) != 0L) {
        LiveData<Boolean> hasKeywordsLiveData;
        if (viewModel != null) {
          hasKeywordsLiveData = viewModel.getHasKeywords();
        } else {
          hasKeywordsLiveData = null;
        } 
        
        updateLiveDataRegistration(2, hasKeywordsLiveData);
        
        viewModelHasKeywords = safeUnbox(hasKeywordsLiveData != null ? hasKeywordsLiveData.getValue() : null);
        if ((dirtyFlags & 0xC4L) != 0L) {
          if (viewModelHasKeywords) {
            dirtyFlags |= 0x800L;
          } else {
            dirtyFlags |= 0x400L;
          } 
        }

        if (viewModelHasKeywords) {
          keywordLayoutAlpha = 1.0F;
        } else {
          keywordLayoutAlpha = 0.3F;
        } 

        viewModelHasKeywordsBooleanFalse = !viewModelHasKeywords;
      } 

      // 0xC8 covers the add-contact-enabled flag, which only controls whether contactLayout is
      // clickable.
      if ((dirtyFlags & 0xC8L) != 0L) {
        LiveData<Boolean> addContactEnabledLiveData;
        if (viewModel != null) {
          addContactEnabledLiveData = viewModel.getAddContactEnabled();
        } else {
          addContactEnabledLiveData = null;
        } 
        
        updateLiveDataRegistration(3, addContactEnabledLiveData);
        
        viewModelAddContactEnabled = safeUnbox(addContactEnabledLiveData != null ? addContactEnabledLiveData.getValue() : null);
      } 

      // 0xD0 covers the submit-enabled flag for both confirm buttons.
      if ((dirtyFlags & 0xD0L) != 0L) {
        LiveData<Boolean> submitEnabledLiveData;
        if (viewModel != null) {
          submitEnabledLiveData = viewModel.getSubmitEnabled();
        } else {
          submitEnabledLiveData = null;
        } 
        
        updateLiveDataRegistration(4, submitEnabledLiveData);
        
        viewModelSubmitEnabled = safeUnbox(submitEnabledLiveData != null ? submitEnabledLiveData.getValue() : null);
      } 

      // 0xE0 covers the keywords list, which may be null and is passed on unchanged.
      if ((dirtyFlags & 0xE0L) != 0L) {
        LiveData<List<String>> keywordsLiveData;
        if (viewModel != null) {
          keywordsLiveData = viewModel.getKeywords();
        } else {
          keywordsLiveData = null;
        } 
        
        updateLiveDataRegistration(5, keywordsLiveData);
        
        if (keywordsLiveData != null) {
          keywordsViewModelKeywords = keywordsLiveData.getValue();
        }
      } 
    } 

    // Both confirm buttons follow the same submit flag.
    if ((dirtyFlags & 0xD0L) != 0L) {
      this.confirmButton.setEnabled(viewModelSubmitEnabled);
      this.secondConfirmButton.setEnabled(viewModelSubmitEnabled);
    } 

    if ((dirtyFlags & 0xC1L) != 0L) {
      // View.setAlpha exists from API 11, so older platforms skip the dimming.
      if (getBuildSdkInt() >= 11) {
        this.contactLayout.setAlpha(contactLayoutAlpha);
        this.contactList.setAlpha(contactLayoutAlpha);
      } 
      CompoundButtonBindingAdapter.setChecked(this.SenderSpecificRadio, viewModelSenderTypeSelectedBooleanFalse);
      this.contactList.setClickable(viewModelSenderTypeSelected);
      CompoundButtonBindingAdapter.setChecked(this.contactSpecificRadio, viewModelSenderTypeSelected);
    } 

    if ((dirtyFlags & 0xC8L) != 0L) {
      this.contactLayout.setClickable(viewModelAddContactEnabled);
    } 

    // Runs only on a full rebind because the content description comes from a string resource
    // rather than any observed value; setContentDescription needs API 4.
    if ((dirtyFlags & 0x80L) != 0L && 
      getBuildSdkInt() >= 4) {
      ImageView imageView = this.addButton;
      imageView.setContentDescription(imageView.getResources().getString(StringIds.add));
    } 

    if ((dirtyFlags & 0xC4L) != 0L) {
      this.addButton.setClickable(viewModelHasKeywords);
      CompoundButtonBindingAdapter.setChecked(this.contactAnyRadio, viewModelHasKeywordsBooleanFalse);
      this.keywordList.setClickable(viewModelHasKeywords);
      // Enabled, focusable and focusable-in-touch-mode are set together, so when the flag is false
      // the field neither accepts input nor takes focus.
      this.containerInputText.setEnabled(viewModelHasKeywords);
      this.containerInputText.setFocusable(viewModelHasKeywords);
      this.containerInputText.setFocusableInTouchMode(viewModelHasKeywords);
      CompoundButtonBindingAdapter.setChecked(this.SenderAnyRadio, viewModelHasKeywords);
      
      if (getBuildSdkInt() >= 11) {
        this.keywordList.setAlpha(keywordLayoutAlpha);
        this.keywordLayout.setAlpha(keywordLayoutAlpha);
      } 
    } 

    if ((dirtyFlags & 0xC2L) != 0L) {
      // ContactListBinder receives the current list, which is null when the model or its value is
      // missing.
      ContactListBinder.bindContacts(this.contactList, contactsViewModelContacts);
    } 

    if ((dirtyFlags & 0xE0L) != 0L) {
      // Keywords are handed over the same way, null included, whenever their bit, a new model or a
      // full rebind is set.
      ContactListBinder.bindKeywords(this.keywordList, keywordsViewModelKeywords);
    } 
  }
}
