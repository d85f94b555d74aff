/*
 * Abstract data-binding class for the profile row of the routine detail list. It exposes the row's
 * button, icon, title and container as public final fields and keeps the bound profile item in a
 * protected field for the subclass. The static inflate methods inflate the profile row layout and
 * cast the result to this type.
 */
package com.samsung.android.app.routines.ui.main.details;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.routines.ui.LayoutResources;
import com.samsung.android.app.routines.ui.main.details.items.DetailViewItem.ProfileItem;

public abstract class ProfileItemBinding extends ViewDataBinding {

    public final Button button;
    public final ImageView icon;
    public final TextView title;
    public final LinearLayout container;

    protected ProfileItemBinding(Object bindingComponent, View root, int localFieldCount, Button button,
                              ImageView icon, TextView title, CardView cardView,
                              LinearLayout linearLayout) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.icon = icon;
        this.title = title;
        // container is filled from the LinearLayout argument. The CardView argument is not
        // assigned to any field.
        this.container = linearLayout;
    }

    public static ProfileItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default binding component for the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProfileItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ProfileItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutResources.viewholder_detail_item_profile, root, attachToRoot, component);
    }

    /**
     * The implementation stores the item and schedules a rebind. Unlike the action and condition
     * bindings, there is no getter and no enabled flag.
     */
    public abstract void setItem(ProfileItem item);

    protected ProfileItem item;
}
