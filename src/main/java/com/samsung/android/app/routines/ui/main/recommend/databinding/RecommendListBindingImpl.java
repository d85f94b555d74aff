/*
 * Binds a DiscoverViewModel's live list of DiscoverItem values to a RecyclerView. setViewModel
 * stores the model and sets a dirty bit. The scheduled executeBindings then reads
 * viewModel.getLiveItems(), registers that LiveData in observable slot 0 and hands its current
 * value to RecommendListUtil.setRecommendItems. When the LiveData changes, onFieldChange sets the
 * data bit so the next rebind pushes the new list. Bits 0x1, 0x2 and 0x4 stand for the data, the
 * view model and a full invalidate.
 */
package com.samsung.android.app.routines.ui.main.recommend.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.app.routines.ui.BR;

public class RecommendListBindingImpl extends RecommendListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, the constructor still reads slot 0 as the container and slot 1 as the
     * RecyclerView, hence the count of 2.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public RecommendListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RecommendListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observable field, slot 0, which updateLiveDataRegistration fills and
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Both views have their plain tags cleared before setRootTag links the root to this
        // binding.
        this.container.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-invalidate bit. executeBindings tests against 0x7, so this bit alone
            // makes it redo the whole binding.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only BR.viewModel and returns false for any other id. The value is cast without
        // a check, so an object of another type throws ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.samsung.android.app.routines.ui.main.discover.DiscoverViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.samsung.android.app.routines.ui.main.discover.DiscoverViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps any bits already pending; for example, flags of 0x4 become 0x6.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners on this binding that viewModel changed, then requests the rebind that
        // reads the new model.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the LiveData registered in executeBindings; changes in any other slot are
            // ignored.
            case 0 :
                return onChangeData((androidx.lifecycle.LiveData<java.util.List<com.samsung.android.app.routines.ui.main.discover.DiscoverItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(androidx.lifecycle.LiveData<java.util.List<com.samsung.android.app.routines.ui.main.discover.DiscoverItem>> Data, int fieldId) {
        // LiveData changes arrive with field id BR._all. Only that id sets the data bit; any other
        // id returns false and requests no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. A flag set while the views are being
            // updated is then kept for the next rebind instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.samsung.android.app.routines.ui.main.discover.DiscoverViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.util.List<com.samsung.android.app.routines.ui.main.discover.DiscoverItem>> viewModelLiveItems = null;
        java.util.List<com.samsung.android.app.routines.ui.main.discover.DiscoverItem> viewModelLiveItemsGetValue = null;

        // 0x7 covers all three bits, so a data change, a new model and a full invalidate each lead
        // to the same re-read of the live items.
        if ((dirtyFlags & 0x7L) != 0) {



                // A null model leaves viewModelLiveItems null, which then flows through the
                // registration and the list update below.
                if (viewModel != null) {
                    // read viewModel.liveItems
                    viewModelLiveItems = viewModel.getLiveItems();
                }
                // Called even when viewModelLiveItems is null, so a cleared model drops the old
                // observation in slot 0 and a different LiveData replaces it.
                updateLiveDataRegistration(0, viewModelLiveItems);


                // getValue() is null until the LiveData first holds a value; that null is passed
                // on to setRecommendItems as it is.
                if (viewModelLiveItems != null) {
                    // read viewModel.liveItems.getValue()
                    viewModelLiveItemsGetValue = viewModelLiveItems.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Uses the same 0x7 test as above, so the list is pushed whenever the items are
            // re-read; with no model, the list passed is null.
            com.samsung.android.app.routines.ui.main.discover.RecommendListUtil.setRecommendItems(this.recyclerView, viewModelLiveItemsGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
