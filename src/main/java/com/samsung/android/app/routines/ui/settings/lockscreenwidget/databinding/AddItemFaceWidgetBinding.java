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

/**
 * Typed access to the views of the viewholder_add_item_face_widget layout. Instances come from
 * inflate, and the subclass constructor fills them in.
 */
public abstract class AddItemFaceWidgetBinding extends ViewDataBinding {

    public final TextView addText;

    protected AddItemFaceWidgetBinding(Object obj, View view, int i6, ImageView imageView, TextView textView, RelativeLayout relativeLayout) {
        super(obj, view, i6);
        this.addText = textView;
    }

    /**
     * Inflates with the default binding component. z5 is passed through as the attach-to-parent
     * flag.
     */
    public static AddItemFaceWidgetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z5) {
        return inflate(layoutInflater, viewGroup, z5, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as above, but with an explicit component object in place of the default one.
     */
    @Deprecated
    public static AddItemFaceWidgetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z5, Object obj) {
        return (AddItemFaceWidgetBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutResources.viewholder_add_item_face_widget, viewGroup, z5, obj);
    }
}
