/*
 * Binding base type for an access-point row that shows an ApValue. It keeps the row's icon view
 * and the current item; setItem in the implementation stores the item and schedules a rebind. The
 * static inflate helpers return the generated binding for viewholder_wifi_ap_item.
 */
package com.samsung.android.app.routines.preloadproviders.settings.conditions.wifi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.routines.resources3.Layout;

public abstract class WifiApItemBinding extends ViewDataBinding {

    protected WifiApItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon) {
        super(bindingComponent, root, localFieldCount);
        // The icon comes from the implementation's mapped bindings and is public so callers can
        // reach the row's icon view.
        this.icon = icon;
    }

    /**
     * Null until setItem is called; the implementation assigns it before triggering a rebind.
     */
    protected ApValue item;
    public final ImageView icon;

    public static WifiApItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WifiApItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds because this layout's generated binding is this type.
        return (WifiApItemBinding) ViewDataBinding.inflateInternal(inflater, Layout.viewholder_wifi_ap_item, root, attachToRoot, component);
    }

    public ApValue getItem() {
        return item;
    }

    public abstract void setItem(ApValue item);
}
