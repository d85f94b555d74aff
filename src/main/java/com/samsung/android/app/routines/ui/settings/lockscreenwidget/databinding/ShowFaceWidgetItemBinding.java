/*
 * Gives typed access to one row of a routine list, with its divider, reorder handle, icon, name
 * and row container, and inflates that row layout through the data binding library.
 * ShowFaceWidgetItemBindingImpl maps the row's views and passes them to the constructor.
 */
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

public abstract class ShowFaceWidgetItemBinding extends ViewDataBinding {

    public final View faceWidgetDivider;

    /**
     * Slot 4, the reorder view.
     */
    public final ImageView reorder;

    public final ImageView routineIcon;

    public final TextView routineName;

    /**
     * Slot 1, show_routine_layout, a ConstraintLayout; the row's root is a separate LinearLayout
     * held by the subclass.
     */
    public final ConstraintLayout showRoutineLayout;

    /**
     * Arguments are positional: the divider, the first ImageView is the reorder handle
     * and the second is the routine icon. Swapping the two ImageViews still compiles but binds the
     * wrong views.
     */
    protected ShowFaceWidgetItemBinding(Object bindingComponent, View view, int localFieldCount, View faceWidgetDivider, ImageView reorder, ImageView routineIcon, TextView routineName, ConstraintLayout showRoutineLayout) {
        super(bindingComponent, view, localFieldCount);
        this.faceWidgetDivider = faceWidgetDivider;
        this.reorder = reorder;
        this.routineIcon = routineIcon;
        this.routineName = routineName;
        this.showRoutineLayout = showRoutineLayout;
    }

    /**
     * Inflates with the default binding component.
     */
    public static ShowFaceWidgetItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShowFaceWidgetItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object component) {
        // Inflates the show-face-widget row layout; with attachToRoot true the row is also added
        // to viewGroup, and the cast throws if the layout maps to another binding class.
        return (ShowFaceWidgetItemBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutResources.viewholder_show_face_widget_item, viewGroup, attachToRoot, component);
    }
}
