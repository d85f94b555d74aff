/*
 * Binds an action item to its detail row. It looks up the inflated views by slot index and tracks
 * pending changes in a bit mask. setItem and invalidateAll set bits in the mask and request a
 * rebind. The data-binding framework then calls executeBindings, which takes the mask and clears
 * it under the lock, and rewrites the icon, subtitle, title and icon-container visibility only
 * when the item bit or the invalidate bit is set.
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
import com.samsung.android.app.routines.ui.main.details.items.DetailViewItem.ActionItem;

public class ActionItemBindingImpl extends ActionItemBinding {

    // Included layouts
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // View IDs
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views located by id get fixed slots in the bindings array. Slots 5 to 7 hold the
        // container, the text container and the bubble text.
        sViewsWithIds.put(ViewIds.routine_main_valid_tpo_img_container, 5); // container
        sViewsWithIds.put(ViewIds.routine_add_item_text_container, 6);
        sViewsWithIds.put(ViewIds.bubble_text, 7); // bubbleText
    }

    private final RelativeLayout rootLayout;

    // To mark databinding targets need to be updated
    private long dirtyFlags = -1L;

    public ActionItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // A size of 8 covers slots 0 to 7, which the private constructor reads.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void setItem(ActionItem item) {
        this.item = item;
        synchronized (this) {
            // Bit 0x2 marks the item as changed. OR-ing keeps any bit that is already pending.
            dirtyFlags |= 0x2L;
        }
        // Tells property observers that the item changed, then schedules executeBindings.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only stores the value. Nothing is marked dirty or rebound, so no view reflects it.
        this.enabled = enabled;
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The mask starts at -1, with all bits set, so a new binding reports pending work
            // until its first executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the mask with 0x4 instead of OR-ing it in. 0x4 is one of the two bits
            // executeBindings checks, so every view is rewritten on the next pass.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            // Take the pending dirty flags and reset them
            localDirtyFlags = dirtyFlags;
            // Because the reset happens under the lock, a setItem that arrives during binding sets
            // its bit again, and that bit is kept for the following pass.
            dirtyFlags = 0;
        }

        // ViewModel to be bound to layout
        ActionItem item = this.item;

        int tmpIsLast = 0;
        Drawable icon = null;
        String itemLabel = null;

        // 0x6 combines the item bit 0x2 and the invalidate bit 0x4. After only setItem, 0x2 & 0x6
        // = 0x2, so the row is rebound. After only setEnabled, the mask stays 0 and nothing runs.
        if ((localDirtyFlags & 0x6L) != 0) {
            // Bind ViewModel attributes
            if (item != null) {
                // Bind detailIcon
                icon = item.getIcon();

                // Bind label
                itemLabel = item.getLabel();

                // Bind isLast
                tmpIsLast = item.isLastPosition() ? 1 : 0;
            }

            // Update flags for the last position
            if ((localDirtyFlags & 0x6L) != 0) {
                if (tmpIsLast != 0) {
                    localDirtyFlags |= 0x10L;
                } else {
                    localDirtyFlags |= 0x8L;
                }
            }

            // Hide the icon container for the last item
            tmpIsLast = (tmpIsLast != 0) ? View.GONE : View.VISIBLE;
        }
        // With a null item all three values keep their defaults. The icon and subtitle are
        // cleared, and tmpIsLast 0 becomes VISIBLE, so the icon container is shown.
        if ((localDirtyFlags & 0x6L) != 0) {

            // Bind detailIcon
            ImageViewBindingAdapter.setImageDrawable(this.icon, icon);

            // Bind iconContainer visibility
            this.iconContainer.setVisibility(tmpIsLast);

            // Bind label
            TextViewBindingAdapter.setText(subtitle, itemLabel);


            // Bind title
            DetailTextBinder.bindItemText(title, item);
        }
    }

    /**
     * Private Constructor
     */
    private ActionItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot mapping: 7 is the bubble text, 1 the icon, 4 the icon container, 2 the subtitle, 6
        // the text container, 5 the container and 3 the title.
        super(bindingComponent, root, 0,
                (TextView) bindings[7],
                (ImageView) bindings[1],
                (View) bindings[4],
                (TextView) bindings[2],
                (LinearLayout) bindings[6],
                (FrameLayout) bindings[5],
                (TextView) bindings[3]);

        // Clear view tags
        this.icon.setTag(null);
        // Resets the tags of the bound views to null once they have been taken from the bindings
        // array.
        this.iconContainer.setTag(null);
        this.subtitle.setTag(null);
        // Slot 0 is the root RelativeLayout; its tag is cleared like the others.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);

        // Set tag to root layout
        setRootTag(root);

        // Sets the invalidate bit and requests a first rebind, so the views are filled even before
        // any item is set.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object localFieldObj, int localFieldNotUsed) {
        // Return false since there are no observable fields
        return false;
    }
}
