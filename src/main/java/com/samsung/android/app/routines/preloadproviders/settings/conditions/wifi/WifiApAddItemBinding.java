/*
 * Binding base type for the "add access point" row layout, offering static inflate helpers that
 * return the generated binding for that layout. There are no bound variables.
 */
package com.samsung.android.app.routines.preloadproviders.settings.conditions.wifi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.routines.resources3.Layout;

public abstract class WifiApAddItemBinding extends ViewDataBinding {

    /**
     * Passes the component, root and field count on to ViewDataBinding.
     */
    protected WifiApAddItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Same as the four-argument form, using the component from androidx.databinding.DataBindingUtil.getDefaultComponent().
     */
    public static WifiApAddItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WifiApAddItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // ViewDataBinding.inflateInternal inflates viewholder_wifi_ap_add_item and creates its
        // binding; the cast holds because that layout's binding is this type.
        return (WifiApAddItemBinding) ViewDataBinding.inflateInternal(inflater, Layout.viewholder_wifi_ap_add_item, root, attachToRoot, component);
    }

}
