/*
 * Declares the abstract binding for a row that shows a description image. Its constructor receives
 * a layout, an image view and a text view, but it keeps only the image view as a public field. The
 * inflate methods inflate the description-image layout resource and return it as this binding. The
 * three-argument form supplies the default binding component.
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

public abstract class DescriptionImageItemBinding extends ViewDataBinding {
    public final ImageView imageView;

    protected DescriptionImageItemBinding(Object bindingComponent, View view, int localFieldCount, ConstraintLayout constraintLayout, ImageView imageView, TextView textView) {
        super(bindingComponent, view, localFieldCount);
        this.imageView = imageView;
    }

    @Deprecated
    public static DescriptionImageItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object component) {
        return (DescriptionImageItemBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutResources.viewholder_show_action_list_editor_item_description_image, viewGroup, attachToRoot, component);
    }

    /**
     * Callers without a custom binding component use this form, which forwards to the deprecated
     * overload.
     */
    public static DescriptionImageItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
