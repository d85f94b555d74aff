/*
 * Binds a profile item to its detail row: the button's visibility and the title text, which shows
 * the routine name. Views come from six fixed slots of the bindings array. A bit mask, with 0x1
 * for the item and 0x2 for invalidateAll, records what changed. executeBindings takes and clears
 * the mask under the lock and rewrites both views when either bit is set.
 */
package com.samsung.android.app.routines.ui.main.details;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.samsung.android.app.routines.ui.BR;
import com.samsung.android.app.routines.ui.ViewIds;
import com.samsung.android.app.routines.ui.main.details.items.DetailViewItem.ProfileItem;

public class ProfileItemBindingImpl extends ProfileItemBinding {

    // Included layouts
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // View IDs
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views found by id take slots 3 to 5: the container, the card and the icon.
        sViewsWithIds.put(ViewIds.routine_profile_group, 3); // container
        sViewsWithIds.put(ViewIds.routine_icon_container, 4); // card view
        sViewsWithIds.put(ViewIds.routine_detail_icon, 5); // icon
    }

    private final ConstraintLayout rootLayout;

    // To mark databinding targets need to be updated
    private long dirtyFlags = -1L;

    public ProfileItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // A size of 6 covers slots 0 to 5, which the private constructor reads.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void setItem(ProfileItem profileItem) {
        // Set ViewModel to UI
        this.item = profileItem;
        synchronized (this) {
            // Bit 0x1 marks a new profile item. Note that this differs from the 0x2 that the
            // action and condition rows use.
            dirtyFlags |= 0x1L;
        }
        // Notifies item observers, then schedules executeBindings.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The mask starts at -1, so a new binding reports pending work until it is first
            // bound.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask with 0x2, which executeBindings accepts through the 0x3 check, so
            // both views are rewritten.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            localDirtyFlags = dirtyFlags;
            // Reset under the lock, so a setItem that arrives mid-binding keeps its bit for the
            // next pass.
            dirtyFlags = 0;
        }

        ProfileItem profileItem = this.item;

        // Bind button visibility and routine name to UI
        int isEnableVisibility = 0;
        String routineName = null;

        // 0x3 covers both bits. After setItem alone, 0x1 & 0x3 = 0x1, so the views are rebound.
        if ((localDirtyFlags & 0x3L) != 0) {
            if (profileItem != null) {
                // The item's int value is passed straight to setVisibility. With a null item it
                // stays 0, which is View.VISIBLE, and the title is cleared.
                isEnableVisibility = profileItem.isEnableVisibility();
                routineName = profileItem.getRoutineName();
            }
            if ((localDirtyFlags & 0x3L) != 0) {
                // Bind visibility
                this.button.setVisibility(isEnableVisibility);

                // Bind routine name
                TextViewBindingAdapter.setText(title, routineName);
            }
        }
    }

    /**
     * Private Constructor
     */
    private ProfileItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot mapping: 2 is the button, 5 the icon, 1 the title, 4 the card and 3 the container.
        super(bindingComponent, root, 0, (Button) bindings[2], (ImageView) bindings[5], (TextView) bindings[1],
                (CardView) bindings[4], (LinearLayout) bindings[3]);

        // Slot 0 is the root ConstraintLayout.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root, button and title tags are reset to null after mapping.
        this.rootLayout.setTag(null);
        this.button.setTag(null);
        this.title.setTag(null);

        setRootTag(root);

        // Sets the invalidate bit and asks for the first rebind, so the views are written before
        // any item is set.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object localFieldObj, int localFieldNotUsed) {
        // Return false since there are no observable fields
        return false;
    }
}
