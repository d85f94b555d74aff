/*
 * Declares the abstract binding for the show-action-list editor screen. It exposes the bottom bar,
 * content card, action list RecyclerView, left button card and title text. It also holds the view
 * model that subclasses read when binding. The model is assigned through the abstract
 * setViewModel, which subclasses implement to record the change and schedule a rebind.
 */
package com.samsung.android.app.routines.ui.builder.showactionlisteditor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.samsung.android.app.routines.ui.builder.showactionlisteditor.ShowActionListViewModel;

public abstract class ShowActionListEditorBinding extends ViewDataBinding {
    public final ConstraintLayout bottomLayout;
    public final MaterialCardView contentCardView;
    public final RecyclerView actionListView;
    public final MaterialCardView leftButtonView;
    public final TextView titleText;
    /**
     * Read by the subclass's executeBindings, which treats a null model as having no actions and a
     * false flag.
     */
    protected ShowActionListViewModel viewModel;

    public abstract void setViewModel(ShowActionListViewModel viewModel);

    protected ShowActionListEditorBinding(Object bindingComponent, View view, int localFieldCount,
            LinearLayout activityContainer, ConstraintLayout bottomLayout,
            LinearLayout contentEndPane, LinearLayout contentStartPane,
            TextView leftButton, MaterialCardView leftButtonView,
            RecyclerView actionListView, TextView titleText,
            MaterialCardView contentCardView
    ) {
        super(bindingComponent, view, localFieldCount);
        this.bottomLayout = bottomLayout;
        this.leftButtonView = leftButtonView;
        this.actionListView = actionListView;
        this.titleText = titleText;
        this.contentCardView = contentCardView;
    }
}
