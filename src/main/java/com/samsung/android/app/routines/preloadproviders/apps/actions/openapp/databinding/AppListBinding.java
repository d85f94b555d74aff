/*
 * Declares the abstract data-binding holder for the app selection screen. A subclass locates the
 * views and passes them to the constructor. The constructor keeps the cancel button, confirm
 * button, empty-state text, list and search field as public final fields. The view model sits in a
 * protected field that subclasses fill through setViewModel.
 */
package com.samsung.android.app.routines.preloadproviders.apps.actions.openapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.app.routines.preloadproviders.apps.actions.openapp.LaunchAppSettingViewModel;

public abstract class AppListBinding extends ViewDataBinding {

    /**
     * Written by setViewModel in the subclasses and read on each binding pass; it may be null.
     */
    protected LaunchAppSettingViewModel viewModel;

    public final Button cancelButton;
    public final Button confirmButton;
    public final TextView emptyTextView;
    public final RecyclerView appList;
    public final SearchView searchView;

    protected AppListBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout bottomButtonContainer, Button cancelButton, View divider, Button confirmButton, TextView emptyTextView, RecyclerView appList, SearchView searchView) {
        super(bindingComponent, root, localFieldCount);

        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.emptyTextView = emptyTextView;
        this.appList = appList;
        this.searchView = searchView;
    }

    /**
     * The implementations shown store the model, set the view-model dirty bit and request a
     * rebind, so every source is read again.
     */
    public abstract void setViewModel(LaunchAppSettingViewModel launchAppSettingViewModel);

}
