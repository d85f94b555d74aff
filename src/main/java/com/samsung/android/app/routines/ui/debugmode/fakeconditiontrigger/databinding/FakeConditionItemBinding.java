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
     * The divider, the first TextView (period text) and the LinearLayout (title layout) are
     * accepted but not kept. The textView field takes textView3, the item title, not textView2.
     */
    protected FakeConditionItemBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, View view2, Switch switchR, Button button, ImageView imageView, ProgressBar progressBar, Switch switchR2, TextView textView2, TextView textView3, LinearLayout linearLayout) {
        super(obj, view, i);
        this.controlLayout = constraintLayout;
        this.enableSwitch = switchR;
        this.fireButton = button;
        this.iconImage = imageView;
        this.periodProgressBar = progressBar;
        this.periodSwitch = switchR2;
        this.textView = textView3;
    }

    /**
     * Inflates viewholder_fake_condition_item with the default component. Here z is the
     * attach-to-parent flag passed on to inflateInternal.
     */
    public static FakeConditionItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FakeConditionItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (FakeConditionItemBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutResources.viewholder_fake_condition_item, viewGroup, z, obj);
    }
}
