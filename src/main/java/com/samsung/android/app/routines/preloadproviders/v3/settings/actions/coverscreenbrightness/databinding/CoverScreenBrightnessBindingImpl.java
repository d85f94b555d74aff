/*
 * Keeps the brightness label and seek bar in step with a CoverScreenViewModel. It maps a five-slot
 * view table once, with slots 1 and 2 found by tag and 3 and 4 by id, and then tracks work in
 * dirtyFlags: changes to the model's brightness and label set 0x1 and 0x2, setViewModel sets 0x4
 * and invalidateAll sets 0x8. executeBindings takes and clears the mask under the lock, re-reads
 * and re-registers only the observables whose bits are set, and pushes their current values into
 * the two views.
 */
package com.samsung.android.app.routines.preloadproviders.v3.settings.actions.coverscreenbrightness.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SeslSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.samsung.android.app.routines.preloadproviders.v3.settings.actions.coverscreenbrightness.CoverScreenViewModel;
import com.samsung.android.app.routines.resources3.BR;
import com.samsung.android.app.routines.resources3.ResourceIds;

/**
 * An additional implementation of the {@link CoverScreenBrightnessBinding}.
 */
public class CoverScreenBrightnessBindingImpl extends CoverScreenBrightnessBinding {

    private static final IncludedLayouts INCLUDES;

    private static final SparseIntArray VIEW_ID_MAP;

    /**
     * Starts at -1 with every bit set, until invalidateAll in the constructor sets it to 8; all
     * access is under synchronized(this).
     */
    private long dirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    static {
        // The layout has no included layouts, so mapBindings receives null here.
        INCLUDES = null;
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(ResourceIds.bottom_bar, 3);
        VIEW_ID_MAP.put(ResourceIds.icon, 4);
    }

    public CoverScreenBrightnessBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The five slots are the root layout (0), label (1), seek bar (2), bottom bar (3) and icon
        // (4).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_ID_MAP));
    }

    private CoverScreenBrightnessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: 0 is the brightness ObservableInt and 1 the label ObservableField,
        // matching onFieldChange and the updateRegistration ids.
        super(bindingComponent, root, 2
                , (View) bindings[3]
                , (ImageView) bindings[4]
                , (TextView) bindings[1]
                , (SeslSeekBar) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.brightnessLabel.setTag(null);
        this.brightnessSeekBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(CoverScreenViewModel coverScreenSettingViewModel) {
        this.viewModel = coverScreenSettingViewModel;
        synchronized (this) {
            // Bit 0x4 sits in both the 0xd and 0xe masks, so a new model refreshes both the seek
            // bar and the label.
            dirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding that viewModel changed, then schedules the rebind
        // that reads the new model.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgress((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelLabel((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelProgress(ObservableInt viewModelProgress, int fieldId) {
        // Only BR._all sets the bit; any other field id returns false and requests no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLabel(ObservableField<String> viewModelLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes a snapshot and clears the mask under the lock, so changes arriving during the
            // pass set new bits for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelLabelGet = null;
        CoverScreenViewModel viewModel = this.viewModel;
        int viewModelProgressGet = 0;
        ObservableInt viewModelProgress = null;
        ObservableField<String> viewModelLabel = null;

        // 0x1: brightness changed, 0x2: label changed, 0x4: view model set, 0x8: everything invalidated
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1, 0x4 or 0x8, the cases that can change the brightness. A label-only
            // change (0x2) skips this block, while 0x4 from setViewModel enters it.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelProgress = viewModel.getBrightness();
                }
                // Points local field 0 at the current brightness observable, so later changes to
                // it reach onChangeViewModelProgress.
                updateRegistration(0, viewModelProgress);

                if (viewModelProgress != null) {
                    // If the model or its brightness is null, progress stays at 0.
                    viewModelProgressGet = viewModelProgress.get();
                }
            }
            // 0xe is 0x2, 0x4 or 0x8, the cases that can change the label; a brightness-only
            // change (0x1) skips it.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    viewModelLabel = viewModel.getLabel();
                }
                // Points local field 1 at the current label observable, so its changes reach
                // onChangeViewModelLabel.
                updateRegistration(1, viewModelLabel);

                if (viewModelLabel != null) {
                    viewModelLabelGet = viewModelLabel.get();
                }
            }
        }
        // The views use the same masks as the reads above, so each view is written only when its
        // value was recomputed in this pass.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.brightnessLabel, viewModelLabelGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // With mask 0x1 only the seek bar is set; with 0x4 or 0x8 both the seek bar and the
            // label are set.
            this.brightnessSeekBar.setProgress(viewModelProgressGet);
        }
    }

}
