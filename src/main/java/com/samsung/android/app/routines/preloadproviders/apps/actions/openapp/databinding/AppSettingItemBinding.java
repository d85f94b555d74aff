/*
 * Declares the binding for one app row in the selection list, exposing its check box, icon, title
 * and root layout as final fields set by a subclass constructor. The static methods inflate the
 * row layout through ViewDataBinding.inflateInternal and cast the result. inflate supplies the
 * default binding component.
 */
package com.samsung.android.app.routines.preloadproviders.apps.actions.openapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.routines.resources3.Layout;

public abstract class AppSettingItemBinding extends ViewDataBinding {

    public final AppCompatCheckBox checkBox;

    public final ImageView iconImageView;
    public final TextView itemTitleTextView;
    public final ConstraintLayout rootLayout;

    protected AppSettingItemBinding(Object bindingComponent, View root, int localFieldCount, AppCompatCheckBox checkBox, ImageView iconImageView, TextView itemTitleTextView, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.iconImageView = iconImageView;
        this.itemTitleTextView = itemTitleTextView;
        this.rootLayout = rootLayout;
    }

    /**
     * attachToParent is forwarded unchanged; the component comes from
     * DataBindingUtil.getDefaultComponent.
     */
    public static AppSettingItemBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflateWithComponent(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AppSettingItemBinding inflateWithComponent(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // The cast relies on inflateInternal producing a binding of this type for the row layout;
        // any other type throws ClassCastException.
        return (AppSettingItemBinding) ViewDataBinding.inflateInternal(inflater, Layout.viewholder_preload_launch_app_setting_item, viewGroup, attachToParent, bindingComponent);
    }

}
