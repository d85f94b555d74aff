/*
 * Abstract binding for a history subheader that exposes a CheckBox and a name TextView; the
 * constructor stores the views a concrete subclass extracts and hands the other arguments to
 * ViewDataBinding.
 */
package com.samsung.android.app.routines.ui.history;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class HistorySubheaderBinding extends ViewDataBinding {
    public final CheckBox checkBox;
    public final TextView subheaderName;

    protected HistorySubheaderBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox2, TextView subheaderName2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox2;
        this.subheaderName = subheaderName2;
    }
}
