/*
 * Binds a condition item to its detail row. It takes views from fixed slots of the bindings array
 * and records pending changes in a bit mask. setItem and invalidateAll set bits in the mask and
 * request a rebind. executeBindings later takes and clears the mask under the lock, and when the
 * item bit or the invalidate bit is set it writes the icon, label, title and icon-container
 * visibility.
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
import com.samsung.android.app.routines.ui.main.details.items.DetailViewItem.ConditionItem;

public class ConditionItemBindingImpl extends ConditionItemBinding {

    // Included layouts
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // View IDs
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views found by id take slots 5 to 7. Here slot 5 is the exclamation-mark container
        // rather than the image container used by the action row.
        sViewsWithIds.put(ViewIds.routine_main_exclamation_mark_container, 5); // container
        sViewsWithIds.put(ViewIds.routine_add_item_text_container, 6);
        sViewsWithIds.put(ViewIds.bubble_text, 7); // bubbleText
    }

    private final RelativeLayout rootLayout;

    // To mark databinding targets need to be updated
    private long dirtyFlags = -1L;

    public ConditionItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // A size of 8 matches the highest slot, 7, that the private constructor reads.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void setItem(ConditionItem item) {
        this.item = item;
        synchronized (this) {
            // Bit 0x2 flags a new item. The OR keeps bits that are already pending.
            dirtyFlags |= 0x2L;
        }
        // Notifies observers of the item property, then schedules executeBindings.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Stores the flag only. No dirty bit is set, so the views are not rebound for it.
        this.enabled = enabled;
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Because the mask starts at -1, a new binding counts as pending until its first
            // executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4 outright, discarding other pending bits. executeBindings treats 0x4 like
            // the item bit, so the next pass rewrites every view.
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
            // Taking the mask and zeroing it under the lock means a setItem during binding sets
            // its bit again for a later pass instead of losing it.
            dirtyFlags = 0;
        }

        // ViewModel to be bound to layout
        ConditionItem item = this.item;

        int tmpIsLast = 0;
        Drawable icon = null;
        String itemLabel = null;

        // Runs when bit 0x2 or 0x4 is set. For example, the mask 0x4 left by the constructor gives
        // 0x4 & 0x6 = 0x4, so the views are filled.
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
        // A null item leaves the icon and label null and tmpIsLast at 0, which turns into VISIBLE,
        // so the icon container stays shown.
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
    private ConditionItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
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
        // Bound views get their tags reset to null after they are mapped.
        this.iconContainer.setTag(null);
        this.subtitle.setTag(null);
        // The root RelativeLayout sits in slot 0.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);

        // Set tag to root layout
        setRootTag(root);

        // Sets the invalidate bit and asks for the first rebind, so the row is populated before
        // setItem is called.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object localFieldObj, int localFieldNotUsed) {
        // Return false since there are no observable fields
        return false;
    }
}
