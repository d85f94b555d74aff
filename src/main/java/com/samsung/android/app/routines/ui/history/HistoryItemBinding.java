/*
 * Declares the view holder for one history row: five views exposed as public final fields, each
 * set once by the constructor that a concrete binding calls after mapping its layout.
 */
package com.samsung.android.app.routines.ui.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class HistoryItemBinding extends ViewDataBinding {
    public final View divider;
    public final TextView errorText;
    public final ImageView routineIcon;
    public final TextView routineName;
    public final TextView runnedTime;

    /**
     * Takes errorText before divider, unlike the field order, so a subclass must pass its mapped
     * views in this parameter order.
     */
    protected HistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView errorText, View divider2, ImageView routineIcon2, TextView routineName2, TextView runnedTime2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorText = errorText;
        this.divider = divider2;
        this.routineIcon = routineIcon2;
        this.routineName = routineName2;
        this.runnedTime = runnedTime2;
    }
}
