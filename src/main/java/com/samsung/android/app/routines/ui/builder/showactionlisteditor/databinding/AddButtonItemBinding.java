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

/**
 * Holds direct references to the add-button row's views. Both the full-size and the small
 * add-button layouts are exposed as separate fields.
 */
public abstract class AddButtonItemBinding extends ViewDataBinding {
    public final TextView addButtonDescription;
    public final ImageView addButtonIconImageView;
    public final ConstraintLayout addButtonLayout;
    public final ImageView smallAddButtonIconImageView;
    public final ConstraintLayout smallAddButtonLayout;

    /**
     * The int is the count of observed fields. AddButtonItemBindingImpl passes 0 because this row
     * binds no data.
     */
    protected AddButtonItemBinding(Object obj, View view, int i, TextView textView, ImageView imageView, ConstraintLayout constraintLayout, ImageView imageView2, ConstraintLayout constraintLayout2) {
        super(obj, view, i);
        this.addButtonDescription = textView;
        this.addButtonIconImageView = imageView;
        this.addButtonLayout = constraintLayout;
        this.smallAddButtonIconImageView = imageView2;
        this.smallAddButtonLayout = constraintLayout2;
    }

    @Deprecated
    public static AddButtonItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (AddButtonItemBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutResources.viewholder_show_action_list_editor_item_add_button, viewGroup, z, obj);
    }

    /**
     * Uses the process-wide default binding component. The deprecated overload takes the component
     * explicitly as an Object.
     */
    public static AddButtonItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }
}
