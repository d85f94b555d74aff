/*
 * Binds the action list editor screen to its view model by observing two LiveData values: the
 * action items and the action-count validity flag. The items feed the action list, and the flag
 * sets the title text colour and whether the content card is interactive. Changes to either
 * LiveData or to the model set bits in dirtyFlags. executeBindings then snapshots and clears those
 * bits, re-reads only the affected values and re-registers their observers.
 */
package com.samsung.android.app.routines.ui.builder.showactionlisteditor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.samsung.android.app.routines.ui.BR;
import com.samsung.android.app.routines.ui.ViewIds;
import com.samsung.android.app.routines.ui.builder.editor.binding.RoutineEditorBindingsKt;
import com.samsung.android.app.routines.ui.builder.editor.data.EditorUiItem;
import com.samsung.android.app.routines.ui.builder.showactionlisteditor.ShowActionListViewModel;
import com.samsung.android.app.routines.ui.builder.showactionlisteditor.binding.ActionListBindings;

import java.util.List;

public class ShowActionListEditorBindingImpl extends ShowActionListEditorBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot 0 is the root and slots 4 to 9 come from these ids. Slots 1 to 3 (action list, content
     * card, title) are filled by mapBindings from the bound views' tags, which is why the
     * constructor clears those tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.content_start_pane, 4);
        sViewsWithIds.put(ViewIds.activity_container, 5);
        sViewsWithIds.put(ViewIds.content_end_pane, 6);
        sViewsWithIds.put(ViewIds.bottom_layout, 7);
        sViewsWithIds.put(ViewIds.left_button_view, 8);
        sViewsWithIds.put(ViewIds.left_button, 9);
    }

    private final ConstraintLayout rootLayout;

    // bit 0: action list data, bit 1: action count validity, bit 2: view model, bit 3: full rebind
    private long dirtyFlags = -1L;

    public ShowActionListEditorBindingImpl(DataBindingComponent component, View view) {
        this(component, view,
                ViewDataBinding.mapBindings(component, view, 10, sIncludes, sViewsWithIds));
    }

    private ShowActionListEditorBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // The local field count of 2 reserves one observer slot for each LiveData: slot 0 for the
        // action items and slot 1 for the validity flag.
        super(component, view, 2, (LinearLayout) bindings[5], (ConstraintLayout) bindings[7],
                (LinearLayout) bindings[6], (LinearLayout) bindings[4],
                (TextView) bindings[9], (MaterialCardView) bindings[8],
                (RecyclerView) bindings[1], (TextView) bindings[3],
                (MaterialCardView) bindings[2]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        actionListView.setTag(null);
        titleText.setTag(null);
        contentCardView.setTag(null);
        setRootTag(view);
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
            // Sets only bit 3, which both masks 0xd and 0xe include, so the next pass re-reads and
            // rebinds everything.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Routes by the observer slot given to updateLiveDataRegistration. Returning true
                // tells the library the binding needs a rebind.
                return onChangeViewModelActions((LiveData<List<EditorUiItem>>) object, fieldId);
            case 1:
                return onChangeViewModelFlag((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelActions(LiveData<List<EditorUiItem>> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFlag(LiveData<Boolean> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ShowActionListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 is in both masks, so a new model makes the next pass re-read both LiveData
            // values and move the observers to the new model's objects.
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshots and resets the flags under the lock, so a change that arrives during
            // binding sets fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelFlagGetValue = false;
        List<EditorUiItem> viewModelActionsGetValue = null;
        ShowActionListViewModel viewModel = this.viewModel;
        LiveData<List<EditorUiItem>> viewModelActions = null;
        LiveData<Boolean> viewModelFlag = null;
        if ((dirtyFlags & 0xfL) != 0) {

            // Mask 0xd covers bits 0, 2 and 3. For example, a list change sets 1; 1 & 0xd is 1, so
            // the list reloads, while 1 & 0xe is 0, so the flag views are left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        viewModelActions = viewModel.getActionUiObjects();

                    }

                // With no model this registers null for slot 0, and the list value stays null.
                updateLiveDataRegistration(0, viewModelActions);

                if (viewModelActions != null) {

                    viewModelActionsGetValue = viewModelActions.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        viewModelFlag = viewModel.getActionCountValid();
                    }

                updateLiveDataRegistration(1, viewModelFlag);

                // safeUnbox turns a null or unset flag into false.
                viewModelFlagGetValue = ViewDataBinding.safeUnbox(viewModelFlag != null ? viewModelFlag.getValue() : null);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            ActionListBindings.bindActionList(actionListView, viewModelActionsGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            ActionListBindings.setButtonTextColor(this.titleText, viewModelFlagGetValue);
            RoutineEditorBindingsKt.setCardInteractive(this.contentCardView, viewModelFlagGetValue);
        }
    }
}
