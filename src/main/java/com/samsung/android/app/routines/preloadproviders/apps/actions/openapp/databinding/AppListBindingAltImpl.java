/*
 * Binds a LaunchAppSettingViewModel to the app list screen by tracking dirty bits and updating
 * only the affected views. Setters and LiveData change callbacks OR bits into mDirtyFlags under
 * the object's lock and request a rebind. executeBindings then takes and clears those bits and
 * re-reads each LiveData whose mask matches. It re-registers that LiveData in its observer slot
 * and pushes the values to the confirm button, progress bar, empty text, list visibility and list
 * items. Bits 5 and 6 force every source to be read again, so a new view model or invalidateAll
 * refreshes everything.
 */
package com.samsung.android.app.routines.preloadproviders.apps.actions.openapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SeslProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.app.routines.preloadproviders.apps.actions.openapp.LaunchAppSettingViewModel;
import com.samsung.android.app.routines.preloadproviders.apps.actions.openapp.list.ListItem;
import com.samsung.android.app.routines.resources.BR;
import com.samsung.android.app.routines.resources3.ResourceIds;

import java.util.List;

public class AppListBindingAltImpl extends AppListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * mapBindings finds slots 5 to 8 by view id; the constructor also reads slots 0 to 4 from the
     * same array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ResourceIds.search_view, 5);
        sViewsWithIds.put(ResourceIds.bottom_btn_container, 6);
        sViewsWithIds.put(ResourceIds.cancel_button, 7);
        sViewsWithIds.put(ResourceIds.divider, 8);
    }

    /**
     * The root and progress bar are kept privately; the other bound views are exposed by the base
     * class.
     */
    private final ConstraintLayout rootLayout;
    private final SeslProgressBar progressBar;
    // Bits 0-4: LiveData sources, bit 5: view model, bit 6: full rebind
    private long mDirtyFlags;

    public AppListBindingAltImpl(DataBindingComponent component, View view) {
        // mapBindings walks the inflated view and returns a 9-element array indexed by the slot
        // numbers used in the private constructor.
        this(component, view, mapBindings(component, view, 9, sIncludes, sViewsWithIds));
    }

    private AppListBindingAltImpl(DataBindingComponent component, View view, Object[] bindings) {
        // The local field count of 5 gives one observer slot per LiveData source, ids 0 to 4. The
        // array entries are cast in the order the base constructor expects: slot 4 is the confirm
        // button, 3 the empty text, 2 the list and 5 the search view.
        super(component, view, 5,
                (LinearLayout) bindings[6], (Button) bindings[7], (View) bindings[8],
                (Button) bindings[4], (TextView) bindings[3], (RecyclerView) bindings[2],
                (SearchView) bindings[5]);
        // Starts with every bit set; invalidateAll at the end of the constructor replaces this
        // with the single full-rebind bit.
        this.mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
        this.confirmButton.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (SeslProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.emptyTextView.setTag(null);
        this.appList.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    /**
     * Assigns bit 64 rather than ORing it, which drops any finer pending bits. This loses nothing
     * because every mask in executeBindings includes 64, so the next pass re-reads all five
     * sources.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    /**
     * True from construction or any change until executeBindings zeroes the flags.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Called when an observed LiveData changes. localFieldId is the slot given to
     * updateLiveDataRegistration: 0 is empty visibility, 1 items, 2 list visibility, 3 loading
     * visibility and 4 checked state. Returning true means a bit was set and a rebind is wanted;
     * any other id returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelEmptyText((LiveData<Integer>) object, fieldId);
            case 1:
                return onChangeViewModelAppList((LiveData<List<ListItem>>) object, fieldId);
            case 2:
                return onChangeViewModelListVisibility((LiveData<Integer>) object, fieldId);
            case 3:
                return onChangeViewModelProgressVisibility((LiveData<Integer>) object, fieldId);
            case 4:
                return onChangeViewModelConfirmEnabled((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelProgressVisibility(LiveData<Integer> progressVisibility, int fieldId) {
        // Fields other than BR._all leave the dirty bits untouched.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelConfirmEnabled(LiveData<Boolean> confirmEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 2 dirties only the items source, so the next pass re-reads and rebinds the list contents
     * alone.
     */
    private boolean onChangeViewModelAppList(LiveData<List<ListItem>> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEmptyText(LiveData<Integer> emptyVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelListVisibility(LiveData<Integer> listVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(LaunchAppSettingViewModel viewModel) {
        // A null model is accepted; the next pass then reads every source as null.
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 32;
        }
        // notifyPropertyChanged reports the viewModel property to binding listeners, and
        // requestRebind schedules executeBindings to act on bit 32.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Copying and zeroing under the lock means a change arriving mid-pass sets a fresh bit and
        // triggers another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // These defaults apply when the model or a LiveData value is null. The results are false,
        // 0 and null, and 0 equals View.VISIBLE.
        boolean confirmButtonEnabled = false;
        int progressBarVisibilityValue = 0;
        int emptyVisibilityValue = 0;
        int listVisibilityValue = 0;
        List<ListItem> appListValue = null;

        // 127 covers bits 0 to 6, so any pending change enters this block.
        if ((dirtyFlags & 127) != 0) {

            // Each mask is 96 (view model or full rebind) plus one source bit, for example 97 = 64
            // + 32 + 1 for empty visibility. If only loading visibility changed, the flags are 8.
            // Then 8 & 104 is nonzero while 8 & 97, 8 & 98, 8 & 100 and 8 & 112 are all zero, so
            // only the progress bar is touched.
            if ((dirtyFlags & 97) != 0) {
                LiveData<Integer> emptyVisibility = viewModel != null ? viewModel.getEmptyVisibility() : null;
                // Moves observer slot 0 to the current LiveData, or releases it when the model is
                // null, so later changes reach onFieldChange with id 0.
                updateLiveDataRegistration(0, emptyVisibility);

                // safeUnbox turns a null value into 0, which shows the empty text.
                emptyVisibilityValue = ViewDataBinding.safeUnbox(emptyVisibility != null ? emptyVisibility.getValue() : null);
            }

            if ((dirtyFlags & 98) != 0) {
                LiveData<List<ListItem>> appList = (viewModel != null) ? viewModel.getItems() : null;
                updateLiveDataRegistration(1, appList);

                // The list stays null when there is no model or no value and is passed on
                // unchanged.
                appListValue = appList != null ? appList.getValue() : null;
            }

            if ((dirtyFlags & 100) != 0) {
                LiveData<Integer> listVisibility = (viewModel != null) ? viewModel.getListVisibility() : null;
                updateLiveDataRegistration(2,listVisibility);

                listVisibilityValue = ViewDataBinding.safeUnbox(listVisibility != null ? listVisibility.getValue() : null);
            }

            if ((dirtyFlags & 104) != 0) {
                LiveData<Integer> progressVisibility = viewModel != null ? viewModel.getLoadingVisibility() : null;
                updateLiveDataRegistration(3, progressVisibility);

                progressBarVisibilityValue = ViewDataBinding.safeUnbox(progressVisibility != null ? progressVisibility.getValue() : null);
            }

            if ((dirtyFlags & 112) != 0) {
                // A null value unboxes to false, so the button stays disabled until the model
                // reports checked items.
                LiveData<Boolean> confirmEnabled = viewModel != null ? viewModel.getHasCheckedItems() : null;
                updateLiveDataRegistration(4, confirmEnabled);

                confirmButtonEnabled = ViewDataBinding.safeUnbox(confirmEnabled != null ? confirmEnabled.getValue() : null);
            }
        }

        // View writes reuse the read masks, so a view changes only when its own source, the model
        // or the whole binding was marked dirty.
        if ((dirtyFlags & 112) != 0) {
            this.confirmButton.setEnabled(confirmButtonEnabled);
        }

        if ((dirtyFlags & 104) != 0) {
            this.progressBar.setVisibility(progressBarVisibilityValue);
        }

        if ((dirtyFlags & 97) != 0) {
            this.emptyTextView.setVisibility(emptyVisibilityValue);
        }

        if ((dirtyFlags & 100) != 0) {
            this.appList.setVisibility(listVisibilityValue);
        }

        if ((dirtyFlags & 98) != 0) {
            // Hands the RecyclerView and the possibly null list to bindItems.
            AdapterBindingsKt.bindItems(this.appList, appListValue);
        }
    }
}
