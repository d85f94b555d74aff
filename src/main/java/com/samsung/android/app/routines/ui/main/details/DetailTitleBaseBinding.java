/*
 * Declares the title text view and the TitleItem slot for the detail title row, and inflates that
 * row's layout through data binding. Both inflate overloads end in inflateInternal with
 * viewholder_detail_item_title, and the three-argument one supplies the default binding component.
 * The concrete subclass supplies titleText and implements setItem.
 */
package com.samsung.android.app.routines.ui.main.details;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.routines.ui.LayoutResources;
import com.samsung.android.app.routines.ui.main.details.items.DetailViewItem;

public abstract class DetailTitleBaseBinding extends ViewDataBinding {
    /**
     * Read by the subclass on each rebind; it stays null until setItem is called.
     */
    protected DetailViewItem.TitleItem mItem;
    @NonNull
    public final TextView titleText;

    protected DetailTitleBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
    }

    @NonNull
    public static DetailTitleBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // Delegates to the four-argument overload with the process-wide default binding component.
        return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DetailTitleBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object bindingComponent) {
        // viewGroup and attachToRoot go to the inflater; with attachToRoot false, the parent only
        // supplies layout params.
        return (DetailTitleBaseBinding)ViewDataBinding.inflateInternal(inflater, LayoutResources.viewholder_detail_item_title, viewGroup, attachToRoot, bindingComponent);
    }

    public abstract void setItem(@Nullable DetailViewItem.TitleItem item);
}
