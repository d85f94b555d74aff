/*
 * Declares the abstract binding for the add-button list row, which exposes five views as public
 * final fields so callers can reach them without looking them up. The views are a large layout
 * with its icon and description text, and a small layout with its own icon. The static inflate
 * methods inflate the row's layout resource and return it typed as this binding. The
 * three-argument form passes the default binding component to the four-argument one.
 */
package com.samsung.android.app.routines.ui.builder.showactionlisteditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.routines.ui.LayoutResources;

public abstract class AddButtonItemBinding extends ViewDataBinding {
    public final TextView addButtonDescription;
    public final ImageView addButtonIconImageView;
    public final ConstraintLayout addButtonLayout;
    public final ImageView smallAddButtonIconImageView;
    public final ConstraintLayout smallAddButtonLayout;

    /**
     * Stores each view reference once. Subclasses pass the views already cast from their mapped
     * view array, and the final fields keep them fixed for the binding's life.
     */
    protected AddButtonItemBinding(Object bindingComponent, View view, int localFieldCount, TextView addButtonDescription, ImageView addButtonIconImageView, ConstraintLayout addButtonLayout, ImageView smallAddButtonIconImageView, ConstraintLayout smallAddButtonLayout) {
        super(bindingComponent, view, localFieldCount);
        this.addButtonDescription = addButtonDescription;
        this.addButtonIconImageView = addButtonIconImageView;
        this.addButtonLayout = addButtonLayout;
        this.smallAddButtonIconImageView = smallAddButtonIconImageView;
        this.smallAddButtonLayout = smallAddButtonLayout;
    }

    @Deprecated
    public static AddButtonItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object component) {
        return (AddButtonItemBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutResources.viewholder_show_action_list_editor_item_add_button, viewGroup, attachToRoot, component);
    }

    public static AddButtonItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
