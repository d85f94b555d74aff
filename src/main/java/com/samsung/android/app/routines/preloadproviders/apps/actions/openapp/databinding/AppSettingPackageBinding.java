/*
 * Declares the binding for a package header row, exposing its title text view. inflate loads the
 * package header layout with the default binding component and casts the result to this type.
 */
package com.samsung.android.app.routines.preloadproviders.apps.actions.openapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.routines.resources3.Layout;

public abstract class AppSettingPackageBinding extends ViewDataBinding {

    public final TextView titleTextView;

    protected AppSettingPackageBinding(Object bindingComponent, View root, int localFieldCount, TextView titleTextView) {
        super(bindingComponent, root, localFieldCount);

        this.titleTextView = titleTextView;
    }

    /**
     * Delegates to inflateWithComponent with DataBindingUtil's default component.
     */
    public static AppSettingPackageBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflateWithComponent(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AppSettingPackageBinding inflateWithComponent(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // Throws ClassCastException if inflateInternal returns a binding of another type.
        return (AppSettingPackageBinding) ViewDataBinding.inflateInternal(inflater, Layout.viewholder_preload_launch_app_setting_package, viewGroup, attachToParent, bindingComponent);
    }

}
