/*
 * Holds typed references to the manual routine selection screen: its coordinator root, collapsing
 * app bar, toolbar, description container, routine list and done button. ManualRoutineBindingImpl
 * maps the layout and passes the views in by position, and six of them are kept as public final
 * fields.
 */
package com.samsung.android.app.routines.ui.settings.lockscreenwidget.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.samsung.android.app.routines.domainmodel.commonui.RoundedCornerRelativeLayout;

public abstract class ManualRoutineBinding extends ViewDataBinding {

    public final CollapsingToolbarLayout collapsingAppBar;

    public final CoordinatorLayout coordinatorLayout;

    /**
     * Slot 9, done_button, typed as a TextView.
     */
    public final TextView doneButton;

    public final RoundedCornerRelativeLayout manualDescChunkContainer;

    /**
     * Slot 8, manual_routine_recyclerview.
     */
    public final RecyclerView manualRoutineRecyclerView;

    public final Toolbar toolbar;

    /**
     * Positional: contentEndPane (slot 10) comes before contentStartPane (slot 4), and both are
     * LinearLayouts, so their order can be swapped without a compile error.
     */
    protected ManualRoutineBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout linearLayout, AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout, CollapsingToolbarLayout collapsingAppBar, LinearLayout contentEndPane, LinearLayout contentStartPane, TextView doneButton, RoundedCornerRelativeLayout manualDescChunkContainer, RecyclerView manualRoutineRecyclerView, RelativeLayout relativeLayout, Toolbar toolbar) {
        super(bindingComponent, view, localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.collapsingAppBar = collapsingAppBar;
        this.doneButton = doneButton;
        this.manualDescChunkContainer = manualDescChunkContainer;
        this.manualRoutineRecyclerView = manualRoutineRecyclerView;
        this.toolbar = toolbar;
    }
}
