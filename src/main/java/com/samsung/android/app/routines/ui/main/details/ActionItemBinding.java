/*
 * Abstract data-binding class for the action row of the routine detail list. It exposes the row's
 * views as public final fields and keeps the bound item and enabled state in protected fields.
 * Subclasses decide how setting those values updates the views. The static inflate methods inflate
 * the action row layout through ViewDataBinding and cast the result to this type.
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
import com.samsung.android.app.routines.ui.main.details.items.DetailViewItem.ActionItem;

public abstract class ActionItemBinding extends ViewDataBinding {

    public final TextView bubbleText;
    public final ImageView icon;
    public final View iconContainer;
    public final TextView subtitle;
    public final FrameLayout container;
    public final TextView title;

    protected ActionItemBinding(Object bindingComponent, View root, int localFieldCount, TextView bubbleText,
                              ImageView icon, View iconContainer, TextView subtitle,
                              LinearLayout linearLayout, FrameLayout container, TextView title) {
        // Only six of the passed views are kept as fields; linearLayout is not assigned.
        super(bindingComponent, root, localFieldCount);
        this.bubbleText = bubbleText;
        this.icon = icon;
        this.iconContainer = iconContainer;
        this.subtitle = subtitle;
        this.container = container;
        this.title = title;
    }


    public static ActionItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default binding component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActionItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActionItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutResources.viewholder_detail_item_action, root, attachToRoot, component);
    }

    /**
     * The implementation stores the item, marks it dirty and asks for a rebind. getItem returns
     * the field that was written.
     */
    public abstract void setItem(ActionItem item);

    public ActionItem getItem() {
        return item;
    }

    /**
     * The implementation only records the value. isEnabled reads it back.
     */
    public abstract void setEnabled(boolean enabled);

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Protected so the subclass writes them directly. They stay null and false until their setters
     * run.
     */
    protected ActionItem item;
    protected boolean enabled;
}
