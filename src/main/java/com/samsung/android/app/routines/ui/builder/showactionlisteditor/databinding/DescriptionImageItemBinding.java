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
 * Binding for the description-image row. Only the image view is exposed as a field.
 */
public abstract class DescriptionImageItemBinding extends ViewDataBinding {
    public final ImageView imageView;

    protected DescriptionImageItemBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, ImageView imageView2, TextView textView) {
        super(obj, view, i);
        this.imageView = imageView2;
    }

    /**
     * This overload takes the component as an Object. The three-argument form supplies the default
     * component.
     */
    @Deprecated
    public static DescriptionImageItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (DescriptionImageItemBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutResources.viewholder_show_action_list_editor_item_description_image, viewGroup, z, obj);
    }

    /**
     * Inflates the description-image item layout with the default binding component.
     */
    public static DescriptionImageItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }
}
