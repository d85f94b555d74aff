/*
 * Binds five LiveData values from an ExerciseViewModel to the exercise picker views: list
 * visibility, whether unselected items remain, the filtered item list, whether any item is
 * selected, and empty-state visibility. setViewModel and the LiveData change callbacks only set
 * bits in mDirtyFlags and ask the base class for a rebind. executeBindings later takes and clears
 * those bits, then re-reads and re-registers just the values whose bits are set. It pushes them
 * into the checkbox, action button, any-workout text and recycler view. The constructor maps every
 * view before invalidateAll marks everything for the first pass.
 */
package com.samsung.android.app.routines.preloadproviders.samsunghealth.conditions.exercise.picker;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.app.routines.preloadproviders.samsunghealth.conditions.exercise.ExerciseViewModel;
import com.samsung.android.app.routines.preloadproviders.samsunghealth.conditions.exercise.adapter.SamsungHealthExerciseItem;
import com.samsung.android.app.routines.resources3.BR;

import java.util.List;

public class ExercisePickerBindingAltImpl extends ExercisePickerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout's id'd views to slots 5 through 11 of the array that mapBindings fills.
     * Slots 0 to 4 hold the root and the four views bound to data, which mapBindings finds by
     * their binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.samsung.android.app.routines.resources3.ResourceIds.description_text_view, 5);
        sViewsWithIds.put(com.samsung.android.app.routines.resources3.ResourceIds.search_view, 6);
        sViewsWithIds.put(com.samsung.android.app.routines.resources3.ResourceIds.any_workout_layout, 7);
        sViewsWithIds.put(com.samsung.android.app.routines.resources3.ResourceIds.any_workout_text_view, 8);
        sViewsWithIds.put(com.samsung.android.app.routines.resources3.ResourceIds.bottom_btn_container, 9);
        sViewsWithIds.put(com.samsung.android.app.routines.resources3.ResourceIds.cancel_button, 10);
        sViewsWithIds.put(com.samsung.android.app.routines.resources3.ResourceIds.divider, 11);
    }

    /**
     * Slot 0 of the mapped array, the layout root. It is kept only so its binding tag can be
     * cleared.
     */
    private final ConstraintLayout rootLayout;
    // One bit per observed LiveData (0x1..0x10), 0x20 for the view model, 0x40 for a full rebind
    private long mDirtyFlags = -1;

    public ExercisePickerBindingAltImpl(DataBindingComponent bindingComponent, View root) {
        // Scans root for twelve views (slots 0 to 11) and passes the filled array to the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ExercisePickerBindingAltImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observer slots, matching LiveData ids 0 to 4 in onFieldChange and
        // executeBindings. Array slots must line up with the base constructor's parameters; for
        // example, bindings[4] is the action button and bindings[3] is the any-workout text.
        super(bindingComponent, root, 5
                , (CheckBox) bindings[1]
                , (ConstraintLayout) bindings[7]
                , (TextView) bindings[8]
                , (LinearLayout) bindings[9]
                , (Button) bindings[10]
                , (TextView) bindings[5]
                , (View) bindings[11]
                , (Button) bindings[4]
                , (TextView) bindings[3]
                , (RecyclerView) bindings[2]
                , (SearchView) bindings[6]
        );
        // Clears the binding tags that mapBindings used to locate these views. setRootTag then
        // links the root view to this binding. invalidateAll comes last so the first rebind sees
        // every field assigned.
        this.checkBox.setTag(null);
        this.actionButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.anyWorkoutText.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(ExerciseViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRecyclerVisibility((LiveData<Integer>) object, fieldId);
            case 1:
                return onChangeCheckedState((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeItems((LiveData<List<SamsungHealthExerciseItem>>) object, fieldId);
            case 3:
                return onChangeButtonEnabled((LiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeTextVisibility((LiveData<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRecyclerVisibility(LiveData<Integer> Object, int fieldId) {
        // Only a BR._all notification marks the value dirty. Returning true lets the base class
        // schedule the rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule as the list-visibility handler. Bit 0x2 here selects only the checkbox work in
     * executeBindings.
     */
    private boolean onChangeCheckedState(LiveData<Boolean> Object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 limits the next pass to reading the filtered list and handing it to the recycler
     * view.
     */
    private boolean onChangeItems(LiveData<List<SamsungHealthExerciseItem>> Object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 limits the next pass to the action button's enabled state.
     */
    private boolean onChangeButtonEnabled(LiveData<Boolean> Object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 limits the next pass to the any-workout text visibility.
     */
    private boolean onChangeTextVisibility(LiveData<Integer> Object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fallbacks for a null model, LiveData or value: visibility 0 (View.VISIBLE), false for
        // both flags, and no item list.
        int recyclerViewVisibility = 0;
        boolean checkedStateHasUnselectedItems = false;
        List<SamsungHealthExerciseItem> itemsFilteredItems = null;
        boolean buttonEnabledHasSelectedItems = false;
        int textVisibilityEmptyStateVisibility = 0;
        ExerciseViewModel viewModel = this.viewModel;

        // 0x7f covers all seven bits, so this skips the reads only when nothing is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                LiveData<Integer> listVisibility = null;
                if (viewModel != null) {
                    // read viewModel.listVisibility
                    listVisibility = viewModel.getListVisibility();
                }
                // Registering slot 0 on this LiveData, or on null to drop the previous observer,
                // is what routes its later changes to onChangeRecyclerVisibility.
                updateLiveDataRegistration(0, listVisibility);
                // safeUnbox turns a null LiveData or a null value into 0, so the list is shown by
                // default.
                recyclerViewVisibility = ViewDataBinding.safeUnbox(listVisibility != null ? listVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData<Boolean> hasUnselectedItems = null;
                if (viewModel != null) {
                    // read viewModel.hasUnselectedItems
                    hasUnselectedItems = viewModel.getHasUnselectedItems();
                }
                updateLiveDataRegistration(1, hasUnselectedItems);
                checkedStateHasUnselectedItems = ViewDataBinding.safeUnbox(hasUnselectedItems != null ? hasUnselectedItems.getValue() : null);
            }
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData<List<SamsungHealthExerciseItem>> filteredItems = null;
                if (viewModel != null) {
                    // read viewModel.getFilteredItems()
                    filteredItems = viewModel.getFilteredItems();
                }
                updateLiveDataRegistration(2, filteredItems);
                // A LiveData that holds no list leaves itemsFilteredItems null, and that null is
                // passed on as is.
                if (filteredItems != null) {
                    itemsFilteredItems = filteredItems.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData<Boolean> hasSelectedItems = null;
                if (viewModel != null) {
                    // read viewModel.hasSelectedItems
                    hasSelectedItems = viewModel.getHasSelectedItems();
                }
                updateLiveDataRegistration(3, hasSelectedItems);
                buttonEnabledHasSelectedItems = ViewDataBinding.safeUnbox(hasSelectedItems != null ? hasSelectedItems.getValue() : null);
            }
            if ((dirtyFlags & 0x70L) != 0) {
                LiveData<Integer> emptyStateVisibility = null;
                if (viewModel != null) {
                    // read viewModel.emptyStateVisibility
                    emptyStateVisibility = viewModel.getEmptyStateVisibility();
                }
                updateLiveDataRegistration(4, emptyStateVisibility);
                textVisibilityEmptyStateVisibility = ViewDataBinding.safeUnbox(emptyStateVisibility != null ? emptyStateVisibility.getValue() : null);
            }
        }
        // The box is ticked when hasUnselectedItems is false. A null model or value also gives
        // false, so the box starts ticked.
        if ((dirtyFlags & 0x62L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, !checkedStateHasUnselectedItems);
        }
        // Enabled only when hasSelectedItems is true; any null along the way leaves the button
        // disabled.
        if ((dirtyFlags & 0x68L) != 0) {
            this.actionButton.setEnabled(buttonEnabledHasSelectedItems);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.anyWorkoutText.setVisibility(textVisibilityEmptyStateVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // Hands the filtered list, possibly null, to setExerciseItems with the recycler view
            // as target.
            ExercisePickerBindingAdapters.setExerciseItems(this.recyclerView, itemsFilteredItems);
        }
    }
}
