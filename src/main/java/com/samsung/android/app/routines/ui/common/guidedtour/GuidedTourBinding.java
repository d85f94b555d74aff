/*
 * Binding base for the dialog_guided_tour layout that exposes its close button, description text
 * and image views as final fields. bind attaches to an already inflated view using the default
 * DataBindingComponent. bindWithComponent does the work and casts whatever ViewDataBinding.bind
 * returns for that layout id.
 */
package com.samsung.android.app.routines.ui.common.guidedtour;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.routines.ui.LayoutResources;

public abstract class GuidedTourBinding extends ViewDataBinding {

    public final ImageView closeButtonImageView;
    public final TextView descriptionTextView;
    public final ImageView imageView;

    protected GuidedTourBinding(Object bindingComponent, View view, int localFieldCount, ImageView closeButtonImageView, TextView descriptionTextView, ImageView imageView) {
        super(bindingComponent, view, localFieldCount);
        this.closeButtonImageView = closeButtonImageView;
        this.descriptionTextView = descriptionTextView;
        this.imageView = imageView;
    }

    public static GuidedTourBinding bind(View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GuidedTourBinding bindWithComponent(View view, Object component) {
        return (GuidedTourBinding) ViewDataBinding.bind(component, view, LayoutResources.dialog_guided_tour);
    }
}
