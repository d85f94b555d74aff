/*
 * Binds the running-time layout: it resolves views by index, watches the view model's summary-text
 * LiveData and writes that text into the specific-time radio button. Changes are recorded as bits
 * in mDirtyFlags under a lock. setViewModel, invalidateAll and LiveData updates set bits and
 * request a rebind, and executeBindings later consumes and clears those bits. It then re-registers
 * the LiveData observer and pushes the current value to the button.
 */
package com.samsung.android.app.routines.ui.main.details.runningtime;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.picker.widget.SeslTimePicker;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.samsung.android.app.routines.ui.BR;
import com.samsung.android.app.routines.ui.ViewIds;

public class RunningTimeBindingImpl extends RunningTimeBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to their slots in the ten-entry array returned by mapBindings, and the
     * private constructor casts each slot by these indexes; for example, the toolbar id maps to
     * slot 4.
     */
    private static final SparseIntArray sViewsWithIds;
    // Dirty bits: 1 = summary text changed, 2 = view model changed, 4 = invalidate all.
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.app_bar, 2);
        sViewsWithIds.put(ViewIds.collapsing_app_bar, 3);
        sViewsWithIds.put(ViewIds.toolbar, 4);
        sViewsWithIds.put(ViewIds.content_layout, 5);
        sViewsWithIds.put(ViewIds.radio_group, 6);
        sViewsWithIds.put(ViewIds.until_stop_manually, 7);
        sViewsWithIds.put(ViewIds.ask_every_time, 8);
        sViewsWithIds.put(ViewIds.time_picker, 9);
    }

    public RunningTimeBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    /**
     * Only a whole-value change (BR._all) marks the summary text dirty, and other field ids are
     * ignored. Returning true tells the base class that a rebind is needed.
     */
    private boolean onLiveDataChanged(LiveData<String> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // com.samsung.android.app.routines.ui.main.details.runningtime.RunningTimeBinding
    public void setViewModel(RunningTimeViewModel runningTimeViewModel) {
        this.viewModel = runningTimeViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field: the summary-text LiveData registered in
        // executeBindings.
        if (localFieldId != 0) {
            return false;
        }
        return onLiveDataChanged((LiveData) object, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        String summaryTextValue = null;
        long dirtyFlags;
        // Flags are read and reset in one locked step, so a change that arrives while binding sets
        // a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RunningTimeViewModel runningTimeViewModel = this.viewModel;
        // Mask 7 covers all three bits, so any change rereads the text; for example, setViewModel
        // sets 2, and 2 & 7 = 2 runs the update.
        long summaryDirtyFlags = dirtyFlags & 7;
        if (summaryDirtyFlags != 0) {
            LiveData<String> summaryText = runningTimeViewModel != null ? runningTimeViewModel.getSummaryText() : null;
            // Re-registering slot 0 moves the observer to the current view model's LiveData. With
            // a null view model nothing is observed, and the button text is set to null.
            updateLiveDataRegistration(0, summaryText);
            if (summaryText != null) {
                summaryTextValue = summaryText.getValue();
            }
        }
        if (summaryDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.specificTimeButton, summaryTextValue);
        }
    }

    private RunningTimeBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1, (AppBarLayout) bindings[2], (RadioButton) bindings[8], (CoordinatorLayout) bindings[0], (CollapsingToolbarLayout) bindings[3], (LinearLayout) bindings[5], (RadioButton) bindings[1], (RadioGroup) bindings[6], (SeslTimePicker) bindings[9], (Toolbar) bindings[4], (RadioButton) bindings[7]);
        this.mDirtyFlags = -1;
        // Clears the tags mapBindings used to locate these two views.
        this.coordinatorLayout.setTag(null);
        this.specificTimeButton.setTag(null);
        setRootTag(view);
        // Schedules the first bind, so the button shows the summary text once a view model is
        // present.
        invalidateAll();
    }
}
