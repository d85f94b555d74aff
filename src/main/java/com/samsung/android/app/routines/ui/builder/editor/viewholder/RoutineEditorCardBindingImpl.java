/*
 * Binds one editor item to a card: its icon, its label text, an app-name line taken from its
 * routine item, and a text computed from the whole item. setItem stores the item and ORs in bit 0,
 * and invalidateAll sets bit 1; both queue a rebind. executeBindings later takes and clears the
 * flags under the object lock, then pushes the values into the views.
 */
package com.samsung.android.app.routines.ui.builder.editor.viewholder;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.samsung.android.app.routines.ui.BR;
import com.samsung.android.app.routines.ui.ViewIds;
import com.samsung.android.app.routines.ui.builder.editor.binding.RoutineEditorBindingsKt;
import com.samsung.android.app.routines.ui.builder.editor.data.EditorRoutineItem;

public class RoutineEditorCardBindingImpl extends EditorItemCardBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the card layout and the remove icon are found by id, in slots 5 and 6. Slots 1 to 4
        // are located by their layout tags, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.routine_editor_card_layout, 5);
        sViewsWithIds.put(ViewIds.routine_editor_card_remove_icon_image_view, 6);
    }
    // views
    private final LinearLayout mboundView0;

    public RoutineEditorCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RoutineEditorCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // These four views were found by their tags, and the tags are reset to null once mapping
        // is done.
        this.itemTitle.setTag(null);
        this.itemIcon.setTag(null);
        this.itemSubtitle.setTag(null);
        this.itemDescription.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(com.samsung.android.app.routines.ui.builder.editor.data.EditorUiItem item) {
        this.item = item;
        synchronized(this) {
            // The OR keeps any invalidate-all bit that is already pending. A setItem before the
            // first pass therefore turns 0x2 into 0x3 and still gives one full bind.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.uiItem);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, so a pending item bit is dropped. That is harmless,
                // because 0x2 on its own already passes the 0x3 mask in executeBindings.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidate all
    flag mapping end*/
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock. A setItem that arrives during the
            // pass then sets a fresh bit and queues another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemLabelTextItemCharSequence = null;
        android.graphics.drawable.Drawable itemIconAndroidxDatabindingViewDataBindingSafeUnboxItemIconItemDrawable = null;
        EditorRoutineItem androidxDatabindingViewDataBindingSafeUnboxItemRoutineItem = null;
        com.samsung.android.app.routines.ui.builder.editor.data.EditorUiItem item = this.item;


        // Either bit leads to the same work. For example, 0x1 after setItem and 0x2 after
        // invalidateAll both give a nonzero result against 0x3.
        if ((dirtyFlags & 0x3L) != 0) {



                // If the item is null, the three locals stay null. The icon and the description
                // view are then given null, and bindAppName receives null.
                if (item != null) {
                    // read item.icon
                    itemIconAndroidxDatabindingViewDataBindingSafeUnboxItemIconItemDrawable = item.getIcon();
                    // read item.labelText
                    androidxDatabindingViewDataBindingSafeUnboxItemLabelTextItemCharSequence = item.getLabelText();
                    // read item.routineItem
                    androidxDatabindingViewDataBindingSafeUnboxItemRoutineItem = item.getRoutineItem();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // bindDescription receives the whole item, null included, rather than a value read
            // from it.
            RoutineEditorBindingsKt.bindDescription(this.itemTitle, item);
            ImageViewBindingAdapter.setImageDrawable(this.itemIcon, itemIconAndroidxDatabindingViewDataBindingSafeUnboxItemIconItemDrawable);
            RoutineEditorBindingsKt.bindAppName(this.itemSubtitle, androidxDatabindingViewDataBindingSafeUnboxItemRoutineItem);
            TextViewBindingAdapter.setText(this.itemDescription, androidxDatabindingViewDataBindingSafeUnboxItemLabelTextItemCharSequence);
        }
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
