/*
 * Abstract binding that holds one TextView; the constructor stores the view a concrete subclass
 * passes in and forwards the other arguments to ViewDataBinding.
 */
package com.samsung.android.app.routines.ui.history;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class HistoryLastBinding extends ViewDataBinding {
    public final TextView text;

    protected HistoryLastBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView text2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text2;
    }
}
