/*
 * Declares the data binding for the running-time screen. It exposes six of the layout's views as
 * final fields and holds the view model that a subclass binds to the specific-time button's text.
 */
package com.samsung.android.app.routines.ui.main.details.runningtime;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.picker.widget.SeslTimePicker;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class RunningTimeBinding extends ViewDataBinding {
    public final CoordinatorLayout coordinatorLayout;
    public final LinearLayout contentLayout;
    public final RadioButton specificTimeButton;
    public final RadioGroup radioGroup;
    public final SeslTimePicker timePicker;
    public final Toolbar toolbar;

    /**
     * Set only through setViewModel. It may be null before that first call, and each rebind reads
     * it again.
     */
    protected RunningTimeViewModel viewModel;

    /**
     * Receives every view the layout maps, including the app bar, the collapsing toolbar and the
     * ask-every-time and until-stop-manually buttons, but keeps only six as fields.
     * localFieldCount tells the base class how many observable slots to track.
     */
    protected RunningTimeBinding(Object bindingComponent, View view, int localFieldCount, AppBarLayout appBarLayout, RadioButton askEveryTimeButton, CoordinatorLayout coordinatorLayout, CollapsingToolbarLayout collapsingToolbarLayout, LinearLayout contentLayout, RadioButton specificTimeButton, RadioGroup radioGroup, SeslTimePicker timePicker, Toolbar toolbar, RadioButton untilStopManuallyButton) {
        super(bindingComponent, view, localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.contentLayout = contentLayout;
        this.specificTimeButton = specificTimeButton;
        this.radioGroup = radioGroup;
        this.timePicker = timePicker;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(RunningTimeViewModel runningTimeViewModel);
}
