/*
 * Declares the typed holder for the exercise picker screen. It keeps seven views as public fields
 * and holds the ExerciseViewModel that a subclass's setViewModel stores. Observer slots and rebind
 * scheduling come from the ViewDataBinding base class.
 */
package com.samsung.android.app.routines.preloadproviders.samsunghealth.conditions.exercise.picker;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.app.routines.preloadproviders.samsunghealth.conditions.exercise.ExerciseViewModel;

public abstract class ExercisePickerBinding extends ViewDataBinding {
    protected ExerciseViewModel viewModel;
    public final CheckBox checkBox;
    public final Button cancelButton;
    public final TextView descriptionText;
    public final Button actionButton;
    public final TextView anyWorkoutText;
    public final RecyclerView recyclerView;
    public final SearchView searchView;

    /**
     * Receives eleven views in the order the concrete bindings pass them from their mapped array,
     * and stores seven of them. _localFieldCount sizes the base class's table of observer slots,
     * one per LiveData the subclass watches.
     */
    protected ExercisePickerBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox, ConstraintLayout anyWorkoutLayout, TextView anyWorkoutTextView,
            LinearLayout bottomButtonContainer, Button cancelButton, TextView descriptionText, View divider, Button actionButton, TextView anyWorkoutText,
            RecyclerView recyclerView, SearchView searchView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.cancelButton = cancelButton;
        this.descriptionText = descriptionText;
        this.actionButton = actionButton;
        this.anyWorkoutText = anyWorkoutText;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
    }

    /**
     * Implementations store the model, mark it dirty and request a rebind. Views change later, in
     * executeBindings, not inside this call.
     */
    public abstract void setViewModel(ExerciseViewModel viewModel);
}
