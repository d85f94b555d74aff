/*
 * Binding base for the viewholder_fake_condition_item layout, a list row with an icon, a title, an
 * enable switch, a fire button and period controls. It keeps seven of those views as public final
 * fields. The inflate overloads create it from a LayoutInflater, and the shorter overload supplies
 * the default DataBindingComponent. Subclasses pass every view to the constructor in a fixed
 * parameter order, including the ones it drops.
 */
package com.samsung.android.app.routines.ui.debugmode.fakeconditiontrigger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.routines.ui.LayoutResources;

public abstract class FakeConditionItemBinding extends ViewDataBinding {

    public final ConstraintLayout controlLayout;
    public final Switch enableSwitch;
    public final Button fireButton;
    public final ImageView iconImage;
    public final ProgressBar periodProgressBar;
    public final Switch periodSwitch;
    public final TextView textView;

    /**
     * The divider, the period text and the title layout are accepted but not kept. The textView
     * field takes the item title, not the period text.
     */
    protected FakeConditionItemBinding(Object bindingComponent, View view, int localFieldCount, ConstraintLayout controlLayout, View divider, Switch enableSwitch, Button fireButton, ImageView iconImage, ProgressBar periodProgressBar, Switch periodSwitch, TextView periodText, TextView textView, LinearLayout titleLayout) {
        super(bindingComponent, view, localFieldCount);
        this.controlLayout = controlLayout;
        this.enableSwitch = enableSwitch;
        this.fireButton = fireButton;
        this.iconImage = iconImage;
        this.periodProgressBar = periodProgressBar;
        this.periodSwitch = periodSwitch;
        this.textView = textView;
    }

    /**
     * Inflates viewholder_fake_condition_item with the default component. attachToRoot is
     * passed on to inflateInternal.
     */
    public static FakeConditionItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload that takes an explicit binding component in place of the default. It
     * passes the layout id and that component to inflateInternal and casts the result.
     */
    @Deprecated
    public static FakeConditionItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object component) {
        return (FakeConditionItemBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutResources.viewholder_fake_condition_item, viewGroup, attachToRoot, component);
    }
}
