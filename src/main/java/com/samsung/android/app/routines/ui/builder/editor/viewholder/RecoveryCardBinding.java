/*
 * Holds typed references to a recovery card's container, title and description views, and inflates
 * that card layout into a binding through the data binding library. Callers use inflate, which
 * passes the default binding component on to inflateInternal. The concrete subclass created for
 * the layout fills the three view fields in its constructor.
 */
package com.samsung.android.app.routines.ui.builder.editor.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.routines.ui.LayoutResources;

public abstract class RecoveryCardBinding extends ViewDataBinding {

    /**
     * These are final and set once by the constructor, so they refer to the same views for the
     * whole life of the binding.
     */
    public final ConstraintLayout cardLayout;
    public final TextView descriptionView;
    public final TextView titleView;

    protected RecoveryCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ConstraintLayout cardLayout, TextView descriptionView,
                                   TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardLayout = cardLayout;
        this.descriptionView = descriptionView;
        this.titleView = titleView;
    }

    public static RecoveryCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecoveryCardBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (RecoveryCardBinding)ViewDataBinding.inflateInternal(inflater, LayoutResources.viewholder_routine_editor_recovery_card, root, attachToRoot, bindingComponent);
    }

}
