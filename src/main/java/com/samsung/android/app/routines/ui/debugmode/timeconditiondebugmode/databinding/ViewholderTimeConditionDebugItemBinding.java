/*
 * Declares the view references for one row of the time-condition debug list, a title and a
 * description text. It also offers static inflate methods that build the row from its layout
 * resource through the data binding library.
 */
package com.samsung.android.app.routines.ui.debugmode.timeconditiondebugmode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.routines.ui.LayoutResources;

public abstract class ViewholderTimeConditionDebugItemBinding extends ViewDataBinding {
    public final TextView description;
    public final TextView title;

    protected ViewholderTimeConditionDebugItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView description, View divider, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.title = title;
    }

    public static ViewholderTimeConditionDebugItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; with attachToRoot false, LayoutInflater uses root
        // only for layout parameters and does not add the row to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewholderTimeConditionDebugItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The result is cast to this type, so the layout resource must produce this binding class.
        return (ViewholderTimeConditionDebugItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutResources.viewholder_time_condition_debug_item, root, attachToRoot, component);
    }
}
