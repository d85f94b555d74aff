/*
 * Declares the container of the recovery title row and inflates the
 * viewholder_detail_item_recovery_title layout through data binding. The container is the only
 * field it exposes. The subclass supplies the views and implements setItem, which takes a
 * DividerItem.
 */
package com.samsung.android.app.routines.ui.main.details;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.routines.ui.LayoutResources;
import com.samsung.android.app.routines.ui.main.details.items.DetailViewItem;

public abstract class RecoveryTitleBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;

    /**
     * localFieldCount goes to the data-binding base; container is the only argument kept in a
     * field.
     */
    protected RecoveryTitleBaseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container, TextView subtitleText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }

    @NonNull
    public static RecoveryTitleBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // Uses the default binding component and delegates to the four-argument overload.
        return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecoveryTitleBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the layout and casts the resulting binding; with attachToRoot false, the parent
        // only supplies layout params.
        return (RecoveryTitleBaseBinding)ViewDataBinding.inflateInternal(inflater, LayoutResources.viewholder_detail_item_recovery_title, viewGroup, attachToRoot, bindingComponent);
    }

    public abstract void setItem(@Nullable DetailViewItem.DividerItem item);
}
