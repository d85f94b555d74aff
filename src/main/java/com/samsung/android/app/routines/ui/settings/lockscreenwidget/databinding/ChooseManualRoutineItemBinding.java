/*
 * Gives typed access to one row of the manual routine chooser list (its divider, icon, row layout
 * and name view) and inflates that row layout through the data binding library.
 * ChooseManualRoutineItemBindingImpl maps the views and passes them to the constructor.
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

public abstract class ChooseManualRoutineItemBinding extends ViewDataBinding {

    /**
     * From slot 4, the item_divider view.
     */
    public final View itemDivider;

    public final ImageView routineIcon;

    /**
     * From slot 1, routine_item_layout; the row's LinearLayout root is a separate view kept in the
     * subclass.
     */
    public final RelativeLayout routineItemLayout;

    public final TextView routineName;

    /**
     * Arguments are positional: the divider, then the icon, the row layout and the name,
     * in the order the subclass casts them.
     */
    protected ChooseManualRoutineItemBinding(Object bindingComponent, View view, int localFieldCount, View itemDivider, ImageView routineIcon, RelativeLayout routineItemLayout, TextView routineName) {
        super(bindingComponent, view, localFieldCount);
        this.itemDivider = itemDivider;
        this.routineIcon = routineIcon;
        this.routineItemLayout = routineItemLayout;
        this.routineName = routineName;
    }

    /**
     * Inflates with the default binding component.
     */
    public static ChooseManualRoutineItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChooseManualRoutineItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object component) {
        // Inflates the choose-manual-routine row layout; with attachToRoot true the row is also
        // added to viewGroup, and the cast throws if the layout maps to a different binding class.
        return (ChooseManualRoutineItemBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutResources.viewholder_choose_facewidget_manual_routine_item, viewGroup, attachToRoot, component);
    }
}
