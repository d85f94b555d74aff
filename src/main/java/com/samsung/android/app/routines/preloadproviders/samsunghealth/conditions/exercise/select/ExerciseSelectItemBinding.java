/*
 * Holds the four views of one exercise selection row, namely checkbox, icon, title and root
 * layout. Its inflate methods create the row layout through the data binding library and return it
 * as this type.
 */
package com.samsung.android.app.routines.preloadproviders.samsunghealth.conditions.exercise.select;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ExerciseSelectItemBinding extends ViewDataBinding {
    public final AppCompatCheckBox checkBox;
    public final ImageView iconImage;
    public final TextView titleText;
    public final ConstraintLayout rootLayout;

    /**
     * No view model is declared, so _localFieldCount is the only observer-related input and the
     * subclass passes 0.
     */
    protected ExerciseSelectItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatCheckBox checkBox, ImageView iconImage, TextView titleText,
            ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
    }

    public static ExerciseSelectItemBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ExerciseSelectItemBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates the row layout into root, attaching it only when attachToRoot
        // is true. The cast requires that layout's binding to be an ExerciseSelectItemBinding.
        return (ExerciseSelectItemBinding) ViewDataBinding.inflateInternal(inflater, com.samsung.android.app.routines.resources3.Layout.viewholder_samsung_health_exercise_select, root, attachToRoot,
                bindingComponent);
    }
}
