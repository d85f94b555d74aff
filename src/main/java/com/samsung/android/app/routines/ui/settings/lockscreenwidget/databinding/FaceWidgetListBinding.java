/*
 * Holds typed references to the views of a list screen: a collapsing app bar and toolbar, a
 * select-all row, a switch bar, a description container, the list, and a delete bottom bar.
 * FaceWidgetListBindingImpl maps the layout and passes every view to the constructor by position,
 * and the constructor keeps twelve of them as public final fields.
 */
package com.samsung.android.app.routines.ui.settings.lockscreenwidget.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SeslSwitchBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.samsung.android.app.routines.domainmodel.commonui.RoundedCornerRelativeLayout;

public abstract class FaceWidgetListBinding extends ViewDataBinding {

    public final AppBarLayout appBar;

    public final CollapsingToolbarLayout collapsingAppBar;

    public final LinearLayout deleteBottomBar;

    public final TextView deleteText;

    /**
     * The root view, slot 0 of the mapped array; the subclass clears its tag.
     */
    public final CoordinatorLayout coordinatorLayout;

    public final RoundedCornerRelativeLayout descChunkContainer;

    /**
     * Slot 11, face_widget_recyclerview.
     */
    public final RecyclerView faceWidgetRecyclerView;

    public final LinearLayout facewidgetOnLayout;

    public final CheckBox selectAllCheckbox;

    public final RelativeLayout selectAllWrapper;

    /**
     * Slot 12, facewidget_switch_layout, so the field name and the view id differ.
     */
    public final SeslSwitchBar switchBar;

    public final Toolbar toolbar;

    /**
     * Parameters are positional and several share a type: the first LinearLayout is
     * activity_container, and deleteBottomBar, deleteIcon and facewidgetOnLayout are LinearLayouts
     * too, so swapping two of them still compiles but stores the wrong view.
     */
    protected FaceWidgetListBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout linearLayout, AppBarLayout appBar, CoordinatorLayout coordinatorLayout, CollapsingToolbarLayout collapsingAppBar, LinearLayout deleteBottomBar, LinearLayout deleteIcon, TextView deleteText, RoundedCornerRelativeLayout descChunkContainer, RecyclerView faceWidgetRecyclerView, TextView firstDescription, LinearLayout facewidgetOnLayout, SeslSwitchBar switchBar, CheckBox selectAllCheckbox, RelativeLayout selectAllWrapper, RelativeLayout showRoutine, Toolbar toolbar, NestedScrollView nestedScrollView) {
        super(bindingComponent, view, localFieldCount);
        this.appBar = appBar;
        this.coordinatorLayout = coordinatorLayout;
        this.collapsingAppBar = collapsingAppBar;
        this.deleteBottomBar = deleteBottomBar;
        this.deleteText = deleteText;
        this.descChunkContainer = descChunkContainer;
        this.faceWidgetRecyclerView = faceWidgetRecyclerView;
        this.facewidgetOnLayout = facewidgetOnLayout;
        this.switchBar = switchBar;
        this.selectAllCheckbox = selectAllCheckbox;
        this.selectAllWrapper = selectAllWrapper;
        this.toolbar = toolbar;
    }
}
