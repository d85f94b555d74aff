/*
 * Abstract binding for the tip card list layout. It exposes that layout's list view and inflates
 * the layout through the data binding library, using the default binding component when none is
 * given.
 */
package com.samsung.android.app.routines.ui.main.recommend.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.routines.ui.LayoutResources;
import com.samsung.android.app.routines.ui.main.tipcard.ScrollingDisableListView;

public abstract class TipCardListBinding extends ViewDataBinding {

    public final ScrollingDisableListView listView;

    protected TipCardListBinding(Object bindingComponent, View root, int localFieldCount
            , ScrollingDisableListView listView) {
        super(bindingComponent, root, localFieldCount);
        this.listView = listView;
    }

    public static TipCardListBinding inflate(android.view.LayoutInflater inflater,
                                             android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TipCardListBinding inflate(android.view.LayoutInflater inflater,
                                             android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The returned binding is cast to this class, so the binding the library creates for this
        // layout must extend it; otherwise the cast throws ClassCastException.
        return (TipCardListBinding) ViewDataBinding.inflateInternal(inflater, LayoutResources.routine_tip_card_list, root, attachToRoot, bindingComponent);
    }
}
