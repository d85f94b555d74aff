/*
 * Binds a RoutineEditorViewModel to the routine editor's card screen, where five LiveData values
 * from the model drive the header views, the recycler's visibility and its adapter items.
 * setViewModel and invalidateAll set bits in mDirtyFlags. Each observed LiveData also sets its own
 * bit through onFieldChange when it changes, and the base class then schedules executeBindings.
 * That pass takes and clears the bits, then reads and re-registers only the LiveData whose masks
 * those bits hit. It pushes the values to the views through the RoutineEditorBindingsKt helpers,
 * and all flag access goes through the instance lock.
 */
package com.samsung.android.app.routines.ui.builder.editor.viewholder;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.routines.ui.BR;
import com.samsung.android.app.routines.ui.ViewIds;
import com.samsung.android.app.routines.ui.builder.editor.RoutineEditorViewModel;
import com.samsung.android.app.routines.ui.builder.editor.binding.RoutineEditorBindingsKt;

public class EditorCardsBindingImpl extends EditorCardsBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only views without binding expressions appear here, in slots 4 to 10. Slots 1 to 3
     * (recyclerView, headerCardView, headerText) are filled by mapBindings from the binding tags
     * those views carry.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.content_start_pane, 4);
        sViewsWithIds.put(ViewIds.activity_container, 5);
        sViewsWithIds.put(ViewIds.recycler_card_view, 6);
        sViewsWithIds.put(ViewIds.bottom_layout, 7);
        sViewsWithIds.put(ViewIds.left_button_view, 8);
        sViewsWithIds.put(ViewIds.left_button, 9);
        sViewsWithIds.put(ViewIds.content_end_pane, 10);
    }
    // views
    private final ConstraintLayout rootLayout;

    /**
     * 11 slots: the root at 0, the three tagged views at 1 to 3 and the mapped ids at 4 to 10.
     */
    public EditorCardsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count of 5 reserves observer ids 0 to 4, one for each LiveData registered in
     * executeBindings().
     */
    private EditorCardsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The three tagged views have their mapping tags cleared once captured, as the root's was
        // above.
        this.headerText.setTag(null);
        this.headerCardView.setTag(null);
        this.recyclerView.setTag(null);
        // Attaches this binding to the root view for DataBindingUtil.getBinding(root).
        setRootTag(root);
        // initialize
        invalidateAll();
    }

    /**
     * @return true if there are bindings waiting to be executed.
     */
    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the 0x40 left by the constructor's
        // invalidateAll().
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks everything dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites any pending bits. That loses nothing because 0x40 is in every mask
            // used in executeBindings().
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(RoutineEditorViewModel Variable) {
        // The field is written before the 0x20 bit is set, so a pass that picks up that bit reads
        // the new model.
        this.viewModel = Variable;
        synchronized(this) {
            // 0x20 is in every mask in executeBindings(), so all five LiveData are read again and re-registered
            // against the new model.
            mDirtyFlags |= 0x20L;
        }
        // Tells anything observing this binding as an Observable that its viewModel property
        // changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionItems
        flag 1 (0x2L): visibility
        flag 2 (0x4L): saveVisible
        flag 3 (0x8L): busy
        flag 4 (0x10L): conditionItems
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidateAll
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId values match the updateLiveDataRegistration ids in executeBindings(): 0 actionItems,
        // 1 visibility, 2 saveVisible, 3 busy, 4 conditionItems. Method names aside, each case
        // sets only the matching flag.
        switch (localFieldId) {
            case 0 :
                return onItemsChanged((androidx.lifecycle.LiveData<java.util.List<com.samsung.android.app.routines.ui.builder.editor.data.EditorUiItem>>) object, fieldId);
            case 1 :
                return onCountChanged((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onEnabledChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onEditingChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onSelectedItemsChanged((androidx.lifecycle.LiveData<java.util.List<com.samsung.android.app.routines.ui.builder.editor.data.EditorUiItem>>) object, fieldId);
        }
        // An id outside 0 to 4 is not one this binding registered, so it reports no change.
        return false;
    }

    private boolean onItemsChanged(androidx.lifecycle.LiveData<java.util.List<com.samsung.android.app.routines.ui.builder.editor.data.EditorUiItem>> ViewModelObserveActionItems, int fieldId) {
        // LiveData changes arrive with BR._all, and returning true makes the base class request a
        // rebind; any other fieldId changes nothing. 0x1 is in masks 0x65 and 0x75 but not 0x74,
        // so an action item change runs updateAdapterItems only.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onCountChanged(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelVisibility, int fieldId) {
        // Sets 0x2, which only mask 0x62 tests, so a visibility change updates just the recycler's
        // visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnabledChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelObserveSaveVisible, int fieldId) {
        // Sets 0x4, which masks 0x65, 0x75 and 0x74 all contain, so a saveVisible change re-reads
        // both item lists and runs both adapter updates.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onEditingChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelObserveBusy, int fieldId) {
        // Sets 0x8, tested only by mask 0x68, so a busy change refreshes just the two header
        // views.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onSelectedItemsChanged(androidx.lifecycle.LiveData<java.util.List<com.samsung.android.app.routines.ui.builder.editor.data.EditorUiItem>> ViewModelObserveConditionItems, int fieldId) {
        // Sets 0x10, found in 0x75 and 0x74 but not 0x65, so a condition item change runs
        // replaceAdapterItems without updateAdapterItems.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies the view model's current values to the views whose dirty flags are set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared in one locked step, so a change arriving while this pass
        // runs sets a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.samsung.android.app.routines.ui.builder.editor.data.EditorUiItem> javaUtilListOfCom_SamsungAndroidAppRoutinesUiBuilderEditorDataEditorUiItemViewModelObserveActionItemsGet = null;
        // Read once into a local so the whole pass works against a single model.
        com.samsung.android.app.routines.ui.builder.editor.RoutineEditorViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<java.util.List<com.samsung.android.app.routines.ui.builder.editor.data.EditorUiItem>> ViewModelObserveActionItems = null;
        androidx.lifecycle.LiveData<java.lang.Integer> ViewModelVisibility = null;
        androidx.lifecycle.LiveData<java.util.List<com.samsung.android.app.routines.ui.builder.editor.data.EditorUiItem>> ViewModelObserveConditionItems = null;
        java.lang.Boolean busyGet = null;
        java.lang.Boolean saveVisibleGet = null;
        boolean busyGet_1 = false;
        int visibilityGetZeroVisibilityGone = 0;
        java.lang.Integer visibilityGet = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelObserveSaveVisible = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelObserveBusy = null;
        java.util.List<com.samsung.android.app.routines.ui.builder.editor.data.EditorUiItem> conditionItemsGet = null;

        // 0x7f covers all seven flags, so any set bit enters the reading phase.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x65 = invalidateAll 0x40 + viewModel 0x20 + saveVisible 0x4 + actionItems 0x1.
            if ((dirtyFlags & 0x65L) != 0) {
                    // With a null model the LiveData stays null, and registering null below drops
                    // any earlier observer for id 0, so the adapter receives a null list.
                    if (viewModel != null) {
                        // read viewModel.observeActionItems
                        ViewModelObserveActionItems = viewModel.observeActionItems();
                    }
                    // Re-registering on each pass that reads this value keeps observer id 0
                    // attached to the current model's LiveData rather than a replaced one.
                    updateLiveDataRegistration(0, ViewModelObserveActionItems);


                    if (ViewModelObserveActionItems != null) {
                        // read viewModel.observeActionItems.getValue()
                        javaUtilListOfCom_SamsungAndroidAppRoutinesUiBuilderEditorDataEditorUiItemViewModelObserveActionItemsGet = ViewModelObserveActionItems.getValue();
                    }
            }
            // 0x62 = 0x40 + 0x20 + visibility 0x2; no other value depends on visibility.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visibility
                        ViewModelVisibility = viewModel.getVisibility();
                    }
                    updateLiveDataRegistration(1, ViewModelVisibility);


                    // A null LiveData or null value unboxes to 0, which is View.VISIBLE, so the
                    // recycler is shown in that case.
                    if (ViewModelVisibility != null) {
                        // read viewModel.visibility.getValue()
                        visibilityGet = ViewModelVisibility.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.visibility.getValue())
                    visibilityGetZeroVisibilityGone = ViewDataBinding.safeUnbox(visibilityGet);
            }
            // 0x75 = 0x40 + 0x20 + conditionItems 0x10 + saveVisible 0x4 + actionItems 0x1. Both
            // adapter calls take saveVisible, so it is read for a change to either list as well as
            // for its own change.
            if ((dirtyFlags & 0x75L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.observeSaveVisible
                        ViewModelObserveSaveVisible = viewModel.observeSaveVisible();
                    }
                    updateLiveDataRegistration(2, ViewModelObserveSaveVisible);


                    if (ViewModelObserveSaveVisible != null) {
                        // read viewModel.observeSaveVisible.getValue()
                        saveVisibleGet = ViewModelObserveSaveVisible.getValue();
                    }
            }
            // 0x68 = 0x40 + 0x20 + busy 0x8.
            if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.observeBusy
                        ViewModelObserveBusy = viewModel.observeBusy();
                    }
                    updateLiveDataRegistration(3, ViewModelObserveBusy);


                    // A missing busy value unboxes to false below, so the header views are bound
                    // with false.
                    if (ViewModelObserveBusy != null) {
                        // read viewModel.observeBusy.getValue()
                        busyGet = ViewModelObserveBusy.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.observeBusy.getValue())
                    busyGet_1 = ViewDataBinding.safeUnbox(busyGet);
            }
            // 0x74 = 0x40 + 0x20 + conditionItems 0x10 + saveVisible 0x4.
            if ((dirtyFlags & 0x74L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.observeConditionItems
                        ViewModelObserveConditionItems = viewModel.observeConditionItems();
                    }
                    updateLiveDataRegistration(4, ViewModelObserveConditionItems);


                    if (ViewModelObserveConditionItems != null) {
                        // read viewModel.observeConditionItems.getValue()
                        conditionItemsGet = ViewModelObserveConditionItems.getValue();
                    }
            }
        }
        // Both header views take the same unboxed busy flag, so they always change together.
        if ((dirtyFlags & 0x68L) != 0) {

            RoutineEditorBindingsKt.setButtonEnabledColor(this.headerText, busyGet_1);
            RoutineEditorBindingsKt.setCardInteractive(this.headerCardView, busyGet_1);
        }
        // Worked case: a visibility change sets only 0x2, and 0x2 & 0x62 is nonzero while masks
        // 0x65, 0x68, 0x74 and 0x75 give zero, so this is the only view update in that pass.
        if ((dirtyFlags & 0x62L) != 0) {

            this.recyclerView.setVisibility(visibilityGetZeroVisibilityGone);
        }
        // When both this and the next block run (after invalidateAll(), setViewModel, or a saveVisible
        // change), replaceAdapterItems is applied to the same recyclerView after
        // updateAdapterItems.
        if ((dirtyFlags & 0x65L) != 0) {

            // Receives the action item list together with the saveVisible value read in the 0x75
            // block; either may be null.
            RoutineEditorBindingsKt.updateAdapterItems(this.recyclerView, javaUtilListOfCom_SamsungAndroidAppRoutinesUiBuilderEditorDataEditorUiItemViewModelObserveActionItemsGet, saveVisibleGet);
        }
        if ((dirtyFlags & 0x74L) != 0) {

            // Runs for a condition item or saveVisible change; an action item change alone (0x1)
            // skips it because 0x74 lacks bit 0x1.
            RoutineEditorBindingsKt.replaceAdapterItems(this.recyclerView, conditionItemsGet, saveVisibleGet);
        }
    }

}
