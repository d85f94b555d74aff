package com.samsung.android.app.routines.preloadproviders.common.time.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the one-line switch row included in the time-condition screens (the "turn off during
 * public holidays" row): its title and its switch, in the root that the whole row clicks on.
 */
public abstract class SwitchWith1LineBinding extends ViewDataBinding {
    public final SwitchCompat enableSwitch;
    public final LinearLayout switchLayout;
    public final TextView title;

    protected SwitchWith1LineBinding(Object _bindingComponent, View _root, int _localFieldCount
            , SwitchCompat enableSwitch, LinearLayout switchLayout, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.enableSwitch = enableSwitch;
        this.switchLayout = switchLayout;
        this.title = title;
    }
}
