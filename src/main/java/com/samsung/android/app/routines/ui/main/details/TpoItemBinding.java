/*
 * Fills one recovery action row from a RecoveryActionItem: the icon drawable, the label text, and
 * the visibility of a container view that is hidden on the last row. setItem and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings copies and clears those bits, reads
 * the three item values once, and writes them to the icon, container and title views. No
 * observable fields are registered, so later changes to the item reach the views only through
 * another setItem or invalidateAll.
 */
package com.samsung.android.app.routines.ui.main.details;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.samsung.android.app.routines.ui.BR;
import com.samsung.android.app.routines.ui.ViewIds;
import com.samsung.android.app.routines.ui.main.details.items.DetailViewItem.RecoveryActionItem;

public class TpoItemBinding extends RecoveryActionItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Ids for the image container and the text container, which carry no binding expression; they
     * fill slots 4 and 5 of the six-slot array.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(ViewIds.routine_main_vaild_tpo_img_container, 4);
        viewsWithIds.put(ViewIds.routine_add_item_text_container, 5);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public TpoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps six views: the root in slot 0, three tagged views in slots 1 to 3, and the two
        // id-only views in slots 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private TpoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // RecoveryActionItemBinding receives the views, and this class then uses its inherited
        // icon, container, title and item fields; the 0 means no observable slots.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (View) bindings[3]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[5]
            , (FrameLayout) bindings[4]
            );
        this.icon.setTag(null);
        this.container.setTag(null);
        this.title.setTag(null);
        // rootLayout is held here only so that its tag can be cleared; no value is bound to it.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 mask, so the first pass writes all three views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(@Nullable RecoveryActionItem item) {
        // Writes the inherited item field; bit 0x1 makes the next pass re-read the icon, the label
        // and the last-position flag.
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets an update made during this pass schedule a
        // fresh one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecoveryActionItem item = this.item;

        Drawable itemIcon = null;
        String itemLabel = null;
        boolean isLastPosition = false;
        int containerVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, the icon and label stay null and isLastPosition stays false,
                // so the row shows no icon or text and the container stays visible.
                if (item != null) {
                    // read item.icon
                    itemIcon = item.getIcon();
                    // read item.label
                    itemLabel = item.getLabel();
                    // read item.isLastPosition
                    isLastPosition = item.isLastPosition();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(isLastPosition) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read item.isLastPosition ? View.GONE : View.VISIBLE
                containerVisibility = ((isLastPosition) ? (View.GONE) : (View.VISIBLE));
        }
        // For example, an item with isLastPosition true yields GONE and hides the container; every
        // other row gets VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            // The adapter sets the drawable directly, so a null icon clears the image.
            ImageViewBindingAdapter.setImageDrawable(this.icon, itemIcon);
            this.container.setVisibility(containerVisibility);
            // The adapter skips the write when the text is unchanged, which avoids needless
            // relayouts.
            TextViewBindingAdapter.setText(this.title, itemLabel);
        }
    }
    // dirty flags: 0x1L item, 0x2L invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
