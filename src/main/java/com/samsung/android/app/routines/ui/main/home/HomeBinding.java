package com.samsung.android.app.routines.ui.main.home;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.routines.ui.main.filter.MyRoutineViewModel;

/**
 * The views of the my-routines tab (fragment_my_routine_layout): the tip pager with its dots, the
 * favourite and all-routine lists with their titles, and the empty state.
 */
public abstract class HomeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView allRoutineTitleTextview;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView allRoutineRecyclerView;
    @NonNull
    public final android.widget.TextView favoriteTitleTextview;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView favoriteRecyclerView;
    @NonNull
    public final android.widget.TextView learnMoreText;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView noItemImage;
    @NonNull
    public final android.view.View routineListLayout;
    @NonNull
    public final android.widget.LinearLayout routineNoItemLayout;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    @Nullable
    protected MyRoutineViewModel mViewModel;

    protected HomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView allRoutineTitleTextview,
            androidx.recyclerview.widget.RecyclerView allRoutineRecyclerView,
            android.widget.TextView favoriteTitleTextview,
            androidx.recyclerview.widget.RecyclerView favoriteRecyclerView,
            android.widget.TextView learnMoreText,
            com.airbnb.lottie.LottieAnimationView noItemImage,
            android.view.View routineListLayout,
            android.widget.LinearLayout routineNoItemLayout,
            com.google.android.material.tabs.TabLayout tabLayout,
            androidx.viewpager2.widget.ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allRoutineTitleTextview = allRoutineTitleTextview;
        this.allRoutineRecyclerView = allRoutineRecyclerView;
        this.favoriteTitleTextview = favoriteTitleTextview;
        this.favoriteRecyclerView = favoriteRecyclerView;
        this.learnMoreText = learnMoreText;
        this.noItemImage = noItemImage;
        this.routineListLayout = routineListLayout;
        this.routineNoItemLayout = routineNoItemLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void bindViewModel(@Nullable MyRoutineViewModel viewModel);

    @Nullable
    public MyRoutineViewModel getViewModel() {
        return mViewModel;
    }
}
