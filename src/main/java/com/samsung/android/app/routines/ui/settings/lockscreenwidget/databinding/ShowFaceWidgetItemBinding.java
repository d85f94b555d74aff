package com.samsung.android.app.routines.ui.settings.lockscreenwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.routines.ui.LayoutResources;

/**
 * Typed access to one row of viewholder_show_face_widget_item: the routine icon, name, reorder
 * handle and divider.
 */
public abstract class ShowFaceWidgetItemBinding extends ViewDataBinding {

    public final View faceWidgetDivider;

    public final ImageView reorder;

    public final ImageView routineIcon;

    public final TextView routineName;

    public final ConstraintLayout showRoutineLayout;

    /**
     * Arguments are positional. view2 is the divider, the first ImageView is the reorder handle
     * and the second is the routine icon. Swapping the two ImageViews still compiles but binds the
     * wrong views.
     */
    protected ShowFaceWidgetItemBinding(Object obj, View view, int i6, View view2, ImageView imageView, ImageView imageView2, TextView textView, ConstraintLayout constraintLayout) {
        super(obj, view, i6);
        this.faceWidgetDivider = view2;
        this.reorder = imageView;
        this.routineIcon = imageView2;
        this.routineName = textView;
        this.showRoutineLayout = constraintLayout;
    }

    /**
     * Inflates with the default binding component. z5 is the attach-to-parent flag.
     */
    public static ShowFaceWidgetItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z5) {
        return inflate(layoutInflater, viewGroup, z5, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as above, but with an explicit component object in place of the default one.
     */
    @Deprecated
    public static ShowFaceWidgetItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z5, Object obj) {
        return (ShowFaceWidgetItemBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutResources.viewholder_show_face_widget_item, viewGroup, z5, obj);
    }
}
