package com.samsung.android.app.routines.preloadproviders.smartthings.actions.controldevices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.routines.resources3.Layout;

/**
 * Binding for one device row: an icon, a name, a location, a remove icon, on/off radio rows and a
 * TV-control row with a sub label.
 */
public abstract class DeviceItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView deviceDetailLocation;
    @NonNull
    public final ImageView deviceIcon;
    @NonNull
    public final TextView deviceName;
    @NonNull
    public final View dividerControlTv;
    @NonNull
    public final LinearLayout layoutActionOff;
    @NonNull
    public final LinearLayout layoutActionOn;
    @NonNull
    public final LinearLayout layoutControlTv;
    @NonNull
    public final RadioButton radioButtonActionOff;
    @NonNull
    public final RadioButton radioButtonActionOn;
    @NonNull
    public final RadioButton radioButtonControlTv;
    @NonNull
    public final ImageView removeImageIcon;
    @NonNull
    public final TextView textViewControlTvSub;

    /**
     * textViewControlTvMain is accepted but not stored, so only the sub label of the TV-control
     * row is exposed.
     */
    protected DeviceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView deviceDetailLocation, ImageView deviceIcon, TextView deviceName,
            View dividerControlTv, LinearLayout layoutActionOff, LinearLayout layoutActionOn,
            LinearLayout layoutControlTv, RadioButton radioButtonActionOff,
            RadioButton radioButtonActionOn, RadioButton radioButtonControlTv,
            ImageView removeImageIcon, TextView textViewControlTvMain, TextView textViewControlTvSub) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deviceDetailLocation = deviceDetailLocation;
        this.deviceIcon = deviceIcon;
        this.deviceName = deviceName;
        this.dividerControlTv = dividerControlTv;
        this.layoutActionOff = layoutActionOff;
        this.layoutActionOn = layoutActionOn;
        this.layoutControlTv = layoutControlTv;
        this.radioButtonActionOff = radioButtonActionOff;
        this.radioButtonActionOn = radioButtonActionOn;
        this.radioButtonControlTv = radioButtonControlTv;
        this.removeImageIcon = removeImageIcon;
        this.textViewControlTvSub = textViewControlTvSub;
    }

    /**
     * Inflates the layout using the given binding component.
     *
     * @param inflater The LayoutInflater used to inflate the View.
     * @param root The ViewGroup to which the View is attached.
     * @param attachToRoot Whether the View should be attached to the ViewGroup
     *                     (<code>true</code>) or not (<code>false</code>).
     * @param component The binding component used to initialize the binding.
     * @return The DeviceItemBinding used to control the layout
     */
    @Deprecated
    @NonNull
    public static DeviceItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast depends on this layout being generated with DeviceItemBinding as its binding
        // type. It is still reached through inflate even though it is marked deprecated.
        return (DeviceItemBinding) ViewDataBinding.inflateInternal(inflater, Layout.viewholder_smartthings_control_devices_device, root, attachToRoot, component);
    }

    /**
     * Inflates the layout using the default binding component.
     *
     * @param inflater The LayoutInflater used to inflate the View.
     * @param root The ViewGroup to which the View is attached.
     * @param attachToRoot Whether the View should be attached to the ViewGroup
     *                     (<code>true</code>) or not (<code>false</code>).
     * @return The DeviceItemBinding used to control the layout
     */
    @NonNull
    public static DeviceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Passes the process-wide default component, which is null unless one has been set.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
