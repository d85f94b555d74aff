/*
 * Data-binding base for a layout with a divider, a label and a list. The constructor receives all
 * three views, but only the RecyclerView is kept, as a public field that callers use directly.
 */
package com.samsung.android.app.routines.preloadproviders.settings.conditions.wifi;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractWifiListBinding extends ViewDataBinding {
    public final RecyclerView listView;

    protected AbstractWifiListBinding(Object bindingComponent, View root, int localFieldCount,
        View itemDivider, TextView labelText, RecyclerView listView) {
        super(bindingComponent, root, localFieldCount);
        this.listView = listView;
    }

}
