/*
 * Declares the view references for one routine row in the group widget selection list: an icon, a
 * name and a divider. It also provides static inflate methods that build the row from its layout
 * resource.
 */
package com.samsung.android.app.routines.ui.groupwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.routines.ui.LayoutResources;

public abstract class ViewholderGroupWidgetSelectRoutineItemBinding extends ViewDataBinding {
    public final View itemDivider;
    public final ImageView routineIcon;
    public final TextView routineName;

    /**
     * Fields are assigned from itemDivider2, routineIcon2 and routineName2; the subclass supplies
     * all four views by position in this order.
     */
    protected ViewholderGroupWidgetSelectRoutineItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View itemDivider2, ImageView routineIcon2, RelativeLayout routineItemLayout, TextView routineName2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemDivider = itemDivider2;
        this.routineIcon = routineIcon2;
        this.routineName = routineName2;
    }

    public static ViewholderGroupWidgetSelectRoutineItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component; with attachToRoot false, LayoutInflater
        // uses root only for layout parameters and does not add the row to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewholderGroupWidgetSelectRoutineItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast requires that this layout resource produce this binding type.
        return (ViewholderGroupWidgetSelectRoutineItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutResources.viewholder_group_widget_select_routine_item, root, attachToRoot, component);
    }
}
