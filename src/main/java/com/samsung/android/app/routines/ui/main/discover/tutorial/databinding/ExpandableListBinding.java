/*
 * Composite binding for an expandable list item whose root LinearLayout includes four child
 * layouts, each with its own binding. mapBindings resolves the includes into slots 1 to 4, and the
 * private constructor passes those child bindings to the base class, which registers them as
 * contained bindings. invalidateAll, executeBindings, hasPendingBindings and setLifecycleOwner act
 * on this binding and then on all four children. A whole-binding change reported by a child sets
 * one bit in dirtyFlags.
 */
package com.samsung.android.app.routines.ui.main.discover.tutorial.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.samsung.android.app.routines.ui.BR;
import com.samsung.android.app.routines.ui.LayoutResources;

/**
 * creates binding of layout for expandable list item.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class ExpandableListBinding extends ExpandableListBaseBinding {

    // Five slots: the root at 0 and one per included layout.
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);
    static {
        // The root (slot 0) includes the four child layouts, in the slots the constructor reads.
        includedLayouts.setIncludes(0,
                new String[] {"quick_tutorial_expandable_list_child_item", "quick_tutorial_expandable_list_child_radio",
                        "quick_tutorial_expandable_list_child_condition", "quick_tutorial_expandable_list_child_app_title"},
                new int[] {1, 2, 3, 4},
                new int[] {LayoutResources.quick_tutorial_expandable_list_child_item,
                        LayoutResources.quick_tutorial_expandable_list_child_radio,
                        LayoutResources.quick_tutorial_expandable_list_child_condition,
                        LayoutResources.quick_tutorial_expandable_list_child_app_title});
    }

    // Null because no view is looked up by id; every slot is the root or an include.
    private static final SparseIntArray viewIdMap = null;

    /* One dirty bit per included binding, plus one for invalidateAll(). */
    private long dirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;

    public ExpandableListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 5,
                        includedLayouts, viewIdMap));
    }

    // Only a whole-binding change (BR._all) marks this item dirty, with bit 0x2; any other field
    // id returns false, so no rebind is requested for it.
    private boolean onChildItemChanged(TextLabelBinding binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    // Same rule, using bit 0x8 for the radio child.
    private boolean onChildRadioChanged(RadioItemBinding binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    // Same rule, using bit 0x1 for the condition child.
    private boolean onChildConditionChanged(ActionItemBinding binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // Same rule, using bit 0x4 for the app-title child.
    private boolean onChildAppTitleChanged(RadioImageBinding binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * checks any more bindings update operation is pending or not.
     *
     * @return true/false
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The binding's own flags are read under the lock, but the children are queried after
            // it is released, so this lock is never held while a child takes its own.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Returns at the first child with pending work. For example, with dirtyFlags at 0 and only
        // childRadio pending, the condition and app-title checks return false and the radio check
        // returns true.
        if (childCondition.hasPendingBindings()) {
            return true;
        }
        if (childAppTitle.hasPendingBindings()) {
            return true;
        }
        if (childRadio.hasPendingBindings()) {
            return true;
        }
        if (childItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Marks all bindings, including the included ones, dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any per-child bits are replaced by 0x10, which still
            // reads as pending.
            this.dirtyFlags = 0x10L;
        }
        childCondition.invalidateAll();
        childAppTitle.invalidateAll();
        childRadio.invalidateAll();
        childItem.invalidateAll();
        // The children are invalidated first, so the single rebind requested here finds them dirty
        // as well.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects which child reported a change: 0 is the condition, 1 the item, 2
        // the app title and 3 the radio. Any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChildConditionChanged((ActionItemBinding) object, fieldId);
            case 1:
                return onChildItemChanged((TextLabelBinding) object, fieldId);
            case 2:
                return onChildAppTitleChanged((RadioImageBinding) object, fieldId);
            case 3:
                return onChildRadioChanged((RadioItemBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Each child gets the same owner, so the children observe on the same lifecycle as the
        // parent.
        this.childCondition.setLifecycleOwner(owner);
        this.childAppTitle.setLifecycleOwner(owner);
        this.childRadio.setLifecycleOwner(owner);
        this.childItem.setLifecycleOwner(owner);
    }

    /**
     * Resets the dirty flags and executes the included bindings.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Because the flags are cleared before the children run, a change reported during
            // their execution sets a bit again and stays pending.
            this.dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(childCondition);
        ViewDataBinding.executeBindingsOn(childAppTitle);
        ViewDataBinding.executeBindingsOn(childRadio);
        ViewDataBinding.executeBindingsOn(childItem);
    }

    private ExpandableListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // localFieldCount is 4, one observed field per child binding, matching the ids handled in
        // onFieldChange.
        super(bindingComponent, root, 4, (TextLabelBinding) bindings[4], (RadioItemBinding) bindings[3],
                (ActionItemBinding) bindings[1], (RadioImageBinding) bindings[2]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);

        // The root's inflation tag has been cleared, so setRootTag now stores this binding on it,
        // and invalidateAll schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    static {
        includedLayouts.setIncludes(0,
                new String[] {"quick_tutorial_expandable_list_child_item", "quick_tutorial_expandable_list_child_radio", "quick_tutorial_expandable_list_child_condition", "quick_tutorial_expandable_list_child_app_title"},
                new int[] {1, 2, 3, 4},
                new int[] {LayoutResources.quick_tutorial_expandable_list_child_item, LayoutResources.quick_tutorial_expandable_list_child_radio
                        , LayoutResources.quick_tutorial_expandable_list_child_condition, LayoutResources.quick_tutorial_expandable_list_child_app_title});
    }
}
