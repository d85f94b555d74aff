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

/**
 * Typed access to the face widget list screen. There is no inflate helper, so instances come from
 * FaceWidgetListBindingImpl over an already inflated root.
 */
public abstract class FaceWidgetListBinding extends ViewDataBinding {

    public final AppBarLayout appBar;

    public final CollapsingToolbarLayout collapsingAppBar;

    public final LinearLayout deleteBottomBar;

    public final TextView deleteText;

    public final CoordinatorLayout coordinatorLayout;

    public final RoundedCornerRelativeLayout descChunkContainer;

    public final RecyclerView faceWidgetRecyclerView;

    public final LinearLayout facewidgetOnLayout;

    public final CheckBox selectAllCheckbox;

    public final RelativeLayout selectAllWrapper;

    public final SeslSwitchBar switchBar;

    public final Toolbar toolbar;

    /**
     * Arguments are positional and must follow the slot casts in FaceWidgetListBindingImpl, not
     * the field order above. For example, the 12th view argument, a SeslSwitchBar, becomes
     * switchBar. The 3rd, the CoordinatorLayout, becomes coordinatorLayout and is also the root.
     * Of the two TextView arguments, deleteText takes the first.
     */
    protected FaceWidgetListBinding(Object obj, View view, int i6, LinearLayout linearLayout, AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout, CollapsingToolbarLayout collapsingToolbarLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, TextView textView, RoundedCornerRelativeLayout roundedCornerRelativeLayout, RecyclerView recyclerView, TextView textView2, LinearLayout linearLayout4, SeslSwitchBar seslSwitchBar, CheckBox checkBox, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, Toolbar toolbar2, NestedScrollView nestedScrollView) {
        super(obj, view, i6);
        this.appBar = appBarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.collapsingAppBar = collapsingToolbarLayout;
        this.deleteBottomBar = linearLayout2;
        this.deleteText = textView;
        this.descChunkContainer = roundedCornerRelativeLayout;
        this.faceWidgetRecyclerView = recyclerView;
        this.facewidgetOnLayout = linearLayout4;
        this.switchBar = seslSwitchBar;
        this.selectAllCheckbox = checkBox;
        this.selectAllWrapper = relativeLayout;
        this.toolbar = toolbar2;
    }
}
