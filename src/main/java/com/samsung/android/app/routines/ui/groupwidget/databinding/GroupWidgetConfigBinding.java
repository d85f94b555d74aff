/*
 * Declares the view references for the group widget configuration screen. It covers an app bar
 * with a collapsing toolbar, a select-all row, a scrollable area with a description chunk and a
 * routine list, and a delete bottom bar. The subclass fills them by passing views positionally
 * into the constructor, which keeps ten of them as public fields.
 */
package com.samsung.android.app.routines.ui.groupwidget.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.samsung.android.app.routines.domainmodel.commonui.RoundedCornerRelativeLayout;

public abstract class GroupWidgetConfigBinding extends ViewDataBinding {
    public final LinearLayout activityContainer;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final CoordinatorLayout coordinatorLayout;
    public final LinearLayout deleteBottomBar;
    public final TextView deleteText;
    public final RoundedCornerRelativeLayout descChunkContainer;
    public final RecyclerView recyclerView;
    public final CheckBox selectAllCheckBox;
    public final RelativeLayout selectAllWrapper;
    public final Toolbar toolbar;

    /**
     * Parameters are matched only by position, so any reordering here must be repeated in the
     * subclass's super call. Swapping two views of the same type, such as the TextViews
     * deleteText2 and description, would still compile but bind the wrong view.
     */
    protected GroupWidgetConfigBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout activityContainer2, AppBarLayout appBar, CoordinatorLayout coordinatorLayout2, CollapsingToolbarLayout collapsingToolbar2, LinearLayout deleteBottomBar2, LinearLayout deleteIcon, TextView deleteText2, TextView description, NestedScrollView nestedScrollView, LinearLayout onLayout, RecyclerView recyclerView2, RelativeLayout routine, CheckBox selectAllCheckbox, RelativeLayout selectAllWrapper2, Toolbar toolbar2, RoundedCornerRelativeLayout descChunkContainer2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityContainer = activityContainer2;
        this.coordinatorLayout = coordinatorLayout2;
        this.collapsingToolbar = collapsingToolbar2;
        this.deleteBottomBar = deleteBottomBar2;
        this.deleteText = deleteText2;
        this.recyclerView = recyclerView2;
        this.selectAllCheckBox = selectAllCheckbox;
        this.selectAllWrapper = selectAllWrapper2;
        this.toolbar = toolbar2;
        // descChunkContainer comes last in the parameter list, although its slot in the subclass's
        // array is 10.
        this.descChunkContainer = descChunkContainer2;
    }
}
