package com.samsung.android.app.routines.ui.main.home;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.app.routines.ui.BR;
import com.samsung.android.app.routines.ui.ViewIds;
import com.samsung.android.app.routines.ui.main.filter.MyRoutineViewModel;
import com.samsung.android.app.routines.ui.main.model.RoutineItem2;
import com.samsung.android.app.routines.ui.main.tipcard2.TipCard2;

/**
 * Binds the view model's live data: the empty layout shows and the lists hide while the loaded list
 * is empty; the routine lists and tip cards go to their adapters (home/ViewUpdates); select mode
 * locks the tip pager and its dots.
 */
public class HomeBindingImpl extends HomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The root sits in slot 0 and the two tagged views in slots 1 and 2; the others are found
        // by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.tip_card_view_pager, 3);
        sViewsWithIds.put(ViewIds.tip_card_tab_layout, 4);
        sViewsWithIds.put(ViewIds.favorite_title_textview, 5);
        sViewsWithIds.put(ViewIds.favorite_recycler_view, 6);
        sViewsWithIds.put(ViewIds.all_routine_title_textview, 7);
        sViewsWithIds.put(ViewIds.all_routine_recycler_view, 8);
        sViewsWithIds.put(ViewIds.routine_no_item_image, 9);
        sViewsWithIds.put(ViewIds.routine_learn_more_text, 10);
    }

    public HomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private HomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        this.routineListLayout.setTag(null);
        this.routineNoItemLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    private final android.view.View mboundView0;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            bindViewModel((MyRoutineViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void bindViewModel(@Nullable MyRoutineViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 4 hold the view model's live data, in the order of the dirty bits 0x1 to 0x10.
        if (localFieldId >= 0 && localFieldId <= 4 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyRoutineViewModel viewModel = mViewModel;
        // 0x20 is a replaced view model and 0x40 a full refresh: both read every value again.
        boolean all = (dirtyFlags & 0x60L) != 0;

        if (all || (dirtyFlags & 0x1L) != 0) {
            androidx.lifecycle.LiveData<Boolean> isListEmpty = viewModel != null ? viewModel.getUIIsListEmpty() : null;
            updateLiveDataRegistration(0, isListEmpty);
            boolean empty = isListEmpty != null && safeUnbox(isListEmpty.getValue());
            // Visibility 0 is VISIBLE and 8 is GONE.
            this.routineNoItemLayout.setVisibility(empty ? 0 : 8);
            this.routineListLayout.setVisibility(empty ? 8 : 0);
        }
        if (all || (dirtyFlags & 0x2L) != 0) {
            androidx.lifecycle.LiveData<java.util.List<RoutineItem2>> active = viewModel != null ? viewModel.getActiveCards() : null;
            updateLiveDataRegistration(1, active);
            ViewUpdatesKt.submitRoutines(this.allRoutineRecyclerView, active != null ? active.getValue() : null);
        }
        if (all || (dirtyFlags & 0x4L) != 0) {
            androidx.lifecycle.LiveData<java.util.List<RoutineItem2>> favorites = viewModel != null ? viewModel.getAllCards() : null;
            updateLiveDataRegistration(2, favorites);
            java.util.List<RoutineItem2> favoriteItems = favorites != null ? favorites.getValue() : null;
            ViewUpdatesKt.submitRoutines(this.favoriteRecyclerView, favoriteItems);
            int favoriteVisibility = favoriteItems == null || favoriteItems.isEmpty() ? 8 : 0;
            this.favoriteTitleTextview.setVisibility(favoriteVisibility);
            this.favoriteRecyclerView.setVisibility(favoriteVisibility);
        }
        if (all || (dirtyFlags & 0x8L) != 0) {
            androidx.lifecycle.LiveData<java.util.List<TipCard2>> tips = viewModel != null ? viewModel.getTips() : null;
            updateLiveDataRegistration(3, tips);
            java.util.List<TipCard2> tipItems = tips != null ? tips.getValue() : null;
            ViewUpdatesKt.setPagerItems(this.viewPager, tipItems != null ? tipItems : java.util.Collections.emptyList());
            int tipVisibility = tipItems == null || tipItems.isEmpty() ? 8 : 0;
            this.viewPager.setVisibility(tipVisibility);
            this.tabLayout.setVisibility(tipItems == null || tipItems.size() < 2 ? 8 : 0);
        }
        if (all || (dirtyFlags & 0x10L) != 0) {
            androidx.lifecycle.LiveData<Boolean> selectMode = viewModel != null ? viewModel.getRvLoadingState() : null;
            updateLiveDataRegistration(4, selectMode);
            boolean locked = selectMode != null && safeUnbox(selectMode.getValue());
            ViewUpdatesKt.setPagerInputLocked(this.viewPager, locked);
            ViewUpdatesKt.setTabsEnabled(this.tabLayout, locked);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
