package com.samsung.android.app.routines.ui.main.discover.tutorial.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a layout to diplay a expandable list item view with a common parent views.
 */
public abstract class ExpandableListBaseBinding extends ViewDataBinding {

    /**
     * Binding of the included quick_tutorial_expandable_list_child_app_title layout.
     */
    @NonNull
    public final TextLabelBinding childItem;

    /**
     * Binding of the included quick_tutorial_expandable_list_child_condition layout.
     */
    @NonNull
    public final RadioItemBinding childRadio;

    /**
     * Binding of the included quick_tutorial_expandable_list_child_item layout.
     */
    @NonNull
    public final ActionItemBinding childCondition;

    /**
     * Binding of the included quick_tutorial_expandable_list_child_radio layout.
     */
    @NonNull
    public final RadioImageBinding childAppTitle;

    /**
     * creates binding of layout for expandable list item.
     *
     * @param component       the data binding component.
     * @param root            root view of this binding layout.
     * @param localFieldCount number of observed local fields.
     * @param childItem       binding of the child_app_title layout.
     * @param childRadio      binding of the child_condition layout.
     * @param childCondition  binding of the child_item layout.
     * @param childAppTitle   binding of the child_radio layout.
     */
    protected ExpandableListBaseBinding(@Nullable Object component, @NonNull View root,
            int localFieldCount, TextLabelBinding childItem, RadioItemBinding childRadio,
            ActionItemBinding childCondition, RadioImageBinding childAppTitle
    ) {
        // The parent must exist before the included bindings are attached to it.
        super(component, root, localFieldCount);
        this.childItem = childItem;
        // Registers each included binding as contained, so it belongs to this parent.
        // ExpandableListBinding relies on that when it invalidates, executes and checks its
        // children.
        setContainedBinding(childItem);
        this.childRadio = childRadio;
        setContainedBinding(childRadio);
        this.childCondition = childCondition;
        setContainedBinding(childCondition);
        this.childAppTitle = childAppTitle;
        setContainedBinding(childAppTitle);
    }
}
