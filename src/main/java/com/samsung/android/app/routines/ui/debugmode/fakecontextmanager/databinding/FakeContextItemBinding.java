/*
 * Declares the binding for one fake-context row and creates it by inflating the row layout. The
 * three-argument factory passes the default binding component to the four-argument one. Inflation
 * returns the concrete subclass, whose constructor fills the public view fields.
 */
package com.samsung.android.app.routines.ui.debugmode.fakecontextmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.routines.ui.LayoutResources;

public abstract class FakeContextItemBinding extends ViewDataBinding {
    public final Switch enableSwitch;
    public final ImageView iconView;
    public final TextView nameText;

    protected FakeContextItemBinding(Object bindingComponent, View view, int localFieldCount, View divider, Switch enableSwitch, Button button, ImageView iconView, TextView nameText, LinearLayout linearLayout) {
        super(bindingComponent, view, localFieldCount);
        this.enableSwitch = enableSwitch;
        this.iconView = iconView;
        this.nameText = nameText;
    }

    /**
     * Uses the default data binding component, so callers don't have to supply one.
     */
    public static FakeContextItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FakeContextItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object component) {
        // The cast works only while the row layout is bound to this class; a layout bound to
        // another binding type would throw ClassCastException here.
        return (FakeContextItemBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutResources.viewholder_fake_context_item, viewGroup, attachToRoot, component);
    }
}
