package com.samsung.android.app.routines.preloadproviders.apps.actions.openapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.app.routines.preloadproviders.apps.actions.openapp.LaunchAppSettingViewModel;

/**
 * Holds the list screen's views and the view model they are bound to. Subclasses observe the
 * model's LiveData and write the values into these views.
 */
public abstract class AppListBinding extends ViewDataBinding {

    protected LaunchAppSettingViewModel viewModel;

    public final Button cancelButton;
    public final Button confirmButton;
    public final TextView emptyTextView;
    public final RecyclerView appList;
    public final SearchView searchView;

    protected AppListBinding(Object obj, View view, int i, LinearLayout linearLayout, Button button, View view2, Button button2, TextView textView, RecyclerView recyclerView, SearchView searchView) {
        super(obj, view, i);

        this.cancelButton = button;
        this.confirmButton = button2;
        this.emptyTextView = textView;
        this.appList = recyclerView;
        this.searchView = searchView;
    }

    /**
     * Stores the model and schedules a rebind. The shown implementations accept null and then bind
     * fallback values: visible views, a disabled confirm button and no items.
     */
    public abstract void setViewModel(LaunchAppSettingViewModel launchAppSettingViewModel);

}
