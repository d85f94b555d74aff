/*
 * Binds the notification keyword setting layout to a KeywordConditionViewModel through Android
 * data binding. The constructor locates the views and marks everything dirty. setViewModel, and
 * changes to three observed LiveData values (keyword mode, canSave, keyword list), each set one
 * bit in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits. It
 * re-reads only the LiveData whose own bit, the view-model bit or the full-invalidate bit is set,
 * re-registers observers on them, and pushes enabled, checked, focus and alpha states plus the
 * keyword list into the views. The methods read and write mDirtyFlags only inside
 * synchronized(this).
 */
package com.samsung.android.app.routines.preloadproviders.system.conditions.notification.keyword;

import android.view.View;

import com.samsung.android.app.routines.resources3.BR;
import com.samsung.android.app.routines.resources3.ResourceIds;
import com.samsung.android.app.routines.resources3.StringIds;

public class NotificationKeywordSettingBindingImpl extends NotificationKeywordSettingBinding   {

    /**
     * The layout has no included layouts, so mapBindings gets null here.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views without binding expressions to fixed slots 9–22 of the bindings array;
     * slots 0–8 hold the views found by their layout tags. These slot numbers must match the casts
     * in the private constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds.toolbar, 9);
        sViewsWithIds.put(ResourceIds.toolbar_button_layout, 10);
        sViewsWithIds.put(ResourceIds.actionbar_top_menu_negative, 11);
        sViewsWithIds.put(ResourceIds.content_start_pane, 12);
        sViewsWithIds.put(ResourceIds.activity_container, 13);
        sViewsWithIds.put(ResourceIds.app_selector, 14);
        sViewsWithIds.put(ResourceIds.app_selected_text, 15);
        sViewsWithIds.put(ResourceIds.notification_sub_header, 16);
        sViewsWithIds.put(ResourceIds.keyword_sub_header_text, 17);
        sViewsWithIds.put(ResourceIds.radio_group, 18);
        sViewsWithIds.put(ResourceIds.keyword_layout, 19);
        sViewsWithIds.put(ResourceIds.bottom_bar, 20);
        sViewsWithIds.put(ResourceIds.btn_cancel, 21);
        sViewsWithIds.put(ResourceIds.content_end_pane, 22);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    /**
     * Scans root into a 23-slot array, slots 0 through 22, and hands it to the private
     * constructor.
     */
    public NotificationKeywordSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private NotificationKeywordSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of LiveData registrations (indexes 0–2) used in executeBindings.
        // Each argument is cast from the slot its view was assigned; for example, bindings[9] is
        // the view with id toolbar and goes to the toolbar parameter.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[8]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RadioGroup) bindings[18]
            , (android.widget.RadioButton) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            );
        // Clears the tag on each view located by tag (slots 0–8) so the layout tags don't stay on
        // the views. setRootTag then marks the root as belonging to this binding.
        this.clearButton.setTag(null);
        this.addDeleteKeywordIcon.setTag(null);
        this.anyNotification.setTag(null);
        this.addKeywordButton.setTag(null);
        this.keywordRecyclerView.setTag(null);
        this.keywordListLayout.setTag(null);
        this.keywordEditText.setTag(null);
        // Slot 0 is the root LinearLayout; it is kept only so its tag can be cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.specificKeywords.setTag(null);
        setRootTag(root);
        // Forces a full first pass so every view gets its initial state even before setViewModel
        // is called.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x10 alone. Bit 0x10 is in every mask executeBindings tests
     * (0x1f, 0x19, 0x1a, 0x1c), so that single bit re-reads all three LiveData and refreshes every
     * view. It is also the only bit that sets the add icon's content description.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set, whichever method set it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by the index given to updateLiveDataRegistration: 0 is keywordModeState, 1 is
     * canSave, 2 is keywordsLiveData. Any other index is ignored and returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelKeywordEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelAppSelected((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelKeywords((androidx.lifecycle.LiveData<java.util.List<java.lang.String>>) object, fieldId);
        }
        return false;
    }
    /**
     * Like the two handlers below, it sets its bit only when fieldId is BR._all and returns true
     * so the base class rebinds. Any other field id leaves the flags unchanged and returns false.
     */
    private boolean onChangeViewModelKeywordEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelKeywordEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles registration 1, which executeBindings fills from viewModel.getCanSave(); it sets bit
     * 0x2.
     */
    private boolean onChangeViewModelAppSelected(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelAppSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelKeywords(androidx.lifecycle.LiveData<java.util.List<java.lang.String>> ViewModelKeywords, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x8, which is part of masks 0x19, 0x1a and 0x1c. The next pass therefore re-reads
     * all three LiveData from the new model and moves the observers onto its objects. The method
     * then notifies the viewModel property and schedules the rebind.
     */
    @Override
    public void setViewModel(com.samsung.android.app.routines.preloadproviders.system.conditions.notification.keyword.KeywordConditionViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change arriving while views are
        // being updated sets a fresh bit for the following pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        java.lang.Boolean ViewModelKeywordEnabledJavaLangObjectNull = null;
        float ViewModelAppSelectedViewAlphaDefault = 0f;
        boolean ViewModelAppSelectedViewAlphaDefaultViewModelKeywordEnabledJavaLangObjectNull = false;
        java.util.List viewModelKeywords = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelKeywordEnabled = null;
        float ViewModelKeywordEnabledViewAlphaDefault = 0f;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelAppSelected = null;
        com.samsung.android.app.routines.preloadproviders.system.conditions.notification.keyword.KeywordConditionViewModel viewModel = null;
        java.lang.Boolean ViewModelAppSelectedJavaLangObjectNull = null;
        boolean ViewModelKeywordEnabledViewModelAppSelectedViewAlphaDefaultFloat0f3JavaLangObjectNull = false;
        boolean ViewModelKeywordEnabledViewModelAppSelectedViewAlphaDefaultActivitySepPreloadConfigurationDisplayCustomDimControlActivityJavaLangObjectNull = false;
        androidx.lifecycle.LiveData<java.util.List<java.lang.String>> ViewModelKeywords = null;

        // 0x1f covers all five input bits; when none is set, the view model isn't read. Each
        // nested mask combines one LiveData bit with 0x8 (new view model) and 0x10 (full
        // invalidate).
        if ((dirtyFlags & 0x1fL) != 0) {

                viewModel = this.viewModel;

            if ((dirtyFlags & 0x19L) != 0) {

                    // Without a view model the LiveData stays null, and updateLiveDataRegistration
                    // with null drops any earlier observer at index 0.
                    if (viewModel != null) {
                        // read viewModel.keywordModeState
                        ViewModelKeywordEnabled = viewModel.getKeywordModeState();
                    }
                updateLiveDataRegistration(0, ViewModelKeywordEnabled);


                // safeUnbox turns a missing or null value into false, so an unknown keyword mode
                // binds like mode off. For example, null gives alpha 0.3, anyNotification checked
                // and specificKeywords unchecked; true gives alpha 1.0 and the reverse.
                if (ViewModelKeywordEnabled != null) {
                    // read viewModel.keywordModeState.getValue()
                    ViewModelKeywordEnabledJavaLangObjectNull = ViewModelKeywordEnabled.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.keywordModeState.getValue())
                ViewModelKeywordEnabledViewModelAppSelectedViewAlphaDefaultFloat0f3JavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelKeywordEnabledJavaLangObjectNull);
                if((dirtyFlags & 0x19L) != 0) {
                    if(ViewModelKeywordEnabledViewModelAppSelectedViewAlphaDefaultFloat0f3JavaLangObjectNull) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.keywordModeState.getValue()) ? 1.0f : 0.3f
                ViewModelKeywordEnabledViewAlphaDefault = ViewModelKeywordEnabledViewModelAppSelectedViewAlphaDefaultFloat0f3JavaLangObjectNull ? 1.0f : 0.3f;
                // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(viewModel.keywordModeState.getValue()))
                ViewModelKeywordEnabledViewModelAppSelectedViewAlphaDefaultActivitySepPreloadConfigurationDisplayCustomDimControlActivityJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(!ViewModelKeywordEnabledViewModelAppSelectedViewAlphaDefaultFloat0f3JavaLangObjectNull);
            }
            // canSave drives the clear and add-keyword buttons: true gives alpha 1.0 and enabled;
            // false or null gives alpha 0.3 and disabled.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canSave
                        ViewModelAppSelected = viewModel.getCanSave();
                    }
                updateLiveDataRegistration(1, ViewModelAppSelected);


                if (ViewModelAppSelected != null) {
                    // read viewModel.canSave.getValue()
                    ViewModelAppSelectedJavaLangObjectNull = ViewModelAppSelected.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canSave.getValue())
                ViewModelAppSelectedViewAlphaDefaultViewModelKeywordEnabledJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelAppSelectedJavaLangObjectNull);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(ViewModelAppSelectedViewAlphaDefaultViewModelKeywordEnabledJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canSave.getValue()) ? 1.0f : 0.3f
                ViewModelAppSelectedViewAlphaDefault = ViewModelAppSelectedViewAlphaDefaultViewModelKeywordEnabledJavaLangObjectNull ? 1.0f : 0.3f;
            }
            // Only the list reference is read here; a null model, null LiveData or null value
            // leaves viewModelKeywords null for the adapter binder.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.keywordsLiveData
                        ViewModelKeywords = viewModel.getKeywordsLiveData();
                    }
                updateLiveDataRegistration(2, ViewModelKeywords);


                if (ViewModelKeywords != null) {
                    // read viewModel.keywordsLiveData.getValue()
                    viewModelKeywords = ViewModelKeywords.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // View.setAlpha exists from API level 11 on, so older platforms skip only the alpha
            // and still get the enabled and focus states.
            if (getBuildSdkInt() >= 11) {
                this.clearButton.setAlpha(ViewModelAppSelectedViewAlphaDefault);
            }
            this.clearButton.setEnabled(ViewModelAppSelectedViewAlphaDefaultViewModelKeywordEnabledJavaLangObjectNull);
            this.clearButton.setFocusable(ViewModelAppSelectedViewAlphaDefaultViewModelKeywordEnabledJavaLangObjectNull);
            // The add-keyword button follows canSave, not the keyword mode.
            this.addKeywordButton.setEnabled(ViewModelAppSelectedViewAlphaDefaultViewModelKeywordEnabledJavaLangObjectNull);
        }
        // Bit 0x10 comes only from invalidateAll, so the description is set at construction and on
        // later full invalidations, not on view-model changes.
        if ((dirtyFlags & 0x10L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.addDeleteKeywordIcon.setContentDescription(addDeleteKeywordIcon.getResources().getString(StringIds.add));
            }
        }
        // Both radio buttons are set here, always to opposite values. The edit field and the
        // keyword list become interactive only when the keyword mode is true.
        if ((dirtyFlags & 0x19L) != 0) {

            this.addDeleteKeywordIcon.setClickable(ViewModelKeywordEnabledViewModelAppSelectedViewAlphaDefaultFloat0f3JavaLangObjectNull);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.anyNotification, ViewModelKeywordEnabledViewModelAppSelectedViewAlphaDefaultActivitySepPreloadConfigurationDisplayCustomDimControlActivityJavaLangObjectNull);
            this.keywordRecyclerView.setClickable(ViewModelKeywordEnabledViewModelAppSelectedViewAlphaDefaultFloat0f3JavaLangObjectNull);
            this.keywordEditText.setEnabled(ViewModelKeywordEnabledViewModelAppSelectedViewAlphaDefaultFloat0f3JavaLangObjectNull);
            this.keywordEditText.setFocusable(ViewModelKeywordEnabledViewModelAppSelectedViewAlphaDefaultFloat0f3JavaLangObjectNull);
            this.keywordEditText.setFocusableInTouchMode(ViewModelKeywordEnabledViewModelAppSelectedViewAlphaDefaultFloat0f3JavaLangObjectNull);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.specificKeywords, ViewModelKeywordEnabledViewModelAppSelectedViewAlphaDefaultFloat0f3JavaLangObjectNull);
            if (getBuildSdkInt() >= 11) {
                this.keywordRecyclerView.setAlpha(ViewModelKeywordEnabledViewAlphaDefault);
                this.keywordListLayout.setAlpha(ViewModelKeywordEnabledViewAlphaDefault);
            }
        }
        // Runs on a keyword list change, a new view model or a full invalidate; the list passed
        // may be null.
        if ((dirtyFlags & 0x1cL) != 0) {

            com.samsung.android.app.routines.preloadproviders.system.conditions.notification.keyword.binding.KeywordAdapterBinder.setKeywords(this.keywordRecyclerView, viewModelKeywords);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.keywordModeState
        flag 1 (0x2L): viewModel.canSave
        flag 2 (0x4L): viewModel.keywordsLiveData
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.canSave.getValue() is false
        flag 6 (0x40L): viewModel.canSave.getValue() is true
        flag 7 (0x80L): viewModel.keywordModeState.getValue() is false
        flag 8 (0x100L): viewModel.keywordModeState.getValue() is true
    flag mapping end*/
}
