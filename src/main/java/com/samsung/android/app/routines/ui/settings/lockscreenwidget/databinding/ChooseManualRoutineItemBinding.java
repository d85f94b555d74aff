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
 * Typed access to one row of viewholder_choose_facewidget_manual_routine_item: the routine icon,
 * name, row layout and divider.
 */
public abstract class ChooseManualRoutineItemBinding extends ViewDataBinding {

    public final View itemDivider;

    public final ImageView routineIcon;

    public final RelativeLayout routineItemLayout;

    public final TextView routineName;

    /**
     * Arguments are positional. view2 is the divider, then the icon, the row layout and the name,
     * in the order the subclass casts them.
     */
    protected ChooseManualRoutineItemBinding(Object obj, View view, int i6, View view2, ImageView imageView, RelativeLayout relativeLayout, TextView textView) {
        super(obj, view, i6);
        this.itemDivider = view2;
        this.routineIcon = imageView;
        this.routineItemLayout = relativeLayout;
        this.routineName = textView;
    }

    /**
     * Inflates with the default binding component. z5 is the attach-to-parent flag.
     */
    public static ChooseManualRoutineItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z5) {
        return inflate(layoutInflater, viewGroup, z5, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as above, but with an explicit component object in place of the default one.
     */
    @Deprecated
    public static ChooseManualRoutineItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z5, Object obj) {
        return (ChooseManualRoutineItemBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutResources.viewholder_choose_facewidget_manual_routine_item, viewGroup, z5, obj);
    }
}
