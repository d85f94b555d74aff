/*
 * Declares the view references for the group widget routine selection screen. It covers a
 * collapsing app bar with a toolbar, a select-all row, a chunk container holding the routine list,
 * and a done button. The subclass hands views to the constructor by position, and nine of them
 * become public fields.
 */
package com.samsung.android.app.routines.ui.groupwidget.databinding;

import android.view.View;
import android.widget.CheckBox;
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

public abstract class GroupWidgetSelectBinding extends ViewDataBinding {
    public final LinearLayout activityContainer;
    public final RoundedCornerRelativeLayout chunkContainer;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final CoordinatorLayout coordinatorLayout;
    public final TextView doneButton;
    public final RecyclerView recyclerView;
    public final CheckBox selectAllCheckBox;
    public final RelativeLayout selectAllWrapper;
    public final Toolbar toolbar;

    /**
     * Arguments are matched only by position, so the order here and in the subclass's super call
     * must change together; a swap between two views of the same type would still compile.
     */
    protected GroupWidgetSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout activityContainer2, AppBarLayout appBar, RoundedCornerRelativeLayout chunkContainer2, CollapsingToolbarLayout collapsingToolbar2, CoordinatorLayout coordinatorLayout2, TextView doneButton2, RecyclerView recyclerView2, CheckBox selectAllCheckbox, RelativeLayout selectAllWrapper2, Toolbar toolbar2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityContainer = activityContainer2;
        this.chunkContainer = chunkContainer2;
        this.collapsingToolbar = collapsingToolbar2;
        this.coordinatorLayout = coordinatorLayout2;
        // doneButton is typed as a TextView, so callers work with it through TextView methods.
        this.doneButton = doneButton2;
        this.recyclerView = recyclerView2;
        this.selectAllCheckBox = selectAllCheckbox;
        this.selectAllWrapper = selectAllWrapper2;
        this.toolbar = toolbar2;
    }
}
