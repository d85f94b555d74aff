/*
 * Abstract data-binding class for the recovery-action row of the routine detail list. It exposes
 * the icon, container and title views as public final fields and keeps the bound recovery item in
 * a protected field for a subclass. The static inflate methods inflate the recovery-action layout
 * and cast the result to this type.
 */
package com.samsung.android.app.routines.ui.main.details;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.routines.ui.LayoutResources;
import com.samsung.android.app.routines.ui.main.details.items.DetailViewItem.RecoveryActionItem;

public abstract class RecoveryActionItemBinding extends ViewDataBinding {

    public final ImageView icon;
    public final View container;
    public final TextView title;

    protected RecoveryActionItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, View view,
                              TextView title, LinearLayout linearLayout,
                              FrameLayout frameLayout) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        // container is the plain View argument. The LinearLayout and FrameLayout arguments are not
        // assigned to fields.
        this.container = view;
        this.title = title;
    }

    public static RecoveryActionItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default binding component for the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecoveryActionItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (RecoveryActionItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutResources.viewholder_detail_item_recovery_action, root, attachToRoot, component);
    }

    /**
     * Subclasses store the item here and decide how it reaches the views.
     */
    public abstract void setItem(RecoveryActionItem item);

    protected RecoveryActionItem item;
}
