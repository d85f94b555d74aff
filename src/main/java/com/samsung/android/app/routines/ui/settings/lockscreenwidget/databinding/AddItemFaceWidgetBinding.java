/*
 * Gives typed access to the add-item row layout and inflates it through the data binding library,
 * with AddItemFaceWidgetBindingImpl supplying the mapped views to the constructor.
 */
package com.samsung.android.app.routines.ui.settings.lockscreenwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.routines.ui.LayoutResources;

public abstract class AddItemFaceWidgetBinding extends ViewDataBinding {

    /**
     * Set from slot 3 of the array mapped in AddItemFaceWidgetBindingImpl, the view with id
     * add_text.
     */
    public final TextView addText;

    protected AddItemFaceWidgetBinding(Object bindingComponent, View view, int localFieldCount, ImageView imageView, TextView addText, RelativeLayout relativeLayout) {
        super(bindingComponent, view, localFieldCount);
        this.addText = addText;
    }

    /**
     * Inflates with the default binding component. attachToRoot is passed through.
     */
    public static AddItemFaceWidgetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AddItemFaceWidgetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object component) {
        // inflateInternal inflates the add-item row layout and returns the binding the library
        // maps to it; the cast throws ClassCastException if that binding is not of this type.
        return (AddItemFaceWidgetBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutResources.viewholder_add_item_face_widget, viewGroup, attachToRoot, component);
    }
}
