/*
 * Binds a routine card's views to three variables: the routine item, a checked flag and an enabled
 * flag. Each setter stores its value, sets its own dirty bit and asks for a rebind.
 * executeBindings later takes and clears the bits under the lock, derives only the values whose
 * inputs changed and writes them to the views. Item changes drive alpha, background color, title,
 * icon, menu icon and play/stop image; checked picks which views may show; enabled gates hiding
 * the card content.
 */
package com.samsung.android.app.routines.ui.main.routinelist;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.samsung.android.app.routines.ui.BR;
import com.samsung.android.app.routines.ui.ColorResources;
import com.samsung.android.app.routines.ui.DrawableResources;
import com.samsung.android.app.routines.ui.StringResourceIds;
import com.samsung.android.app.routines.ui.ViewIds;
import com.samsung.android.app.routines.ui.main.model.RoutineItem2;

public class RoutineCardBindingImpl extends RoutineCardBinding {

    private static final ViewDataBinding.IncludedLayouts includesLayout = null;
    private static final SparseIntArray viewIdsMap;
    /**
     * Bit 1 is item, 2 is checked, 4 is enabled and 8 is a full rebind; -1 sets every bit until
     * the constructor's invalidateAll replaces it with 8.
     */
    private long dirtyFlags = -1L;

    /**
     * The card's root view from slot 0; this class only clears its tag.
     */
    private final CardView cardView;

    static {
        viewIdsMap = new SparseIntArray();
        // Slots 9 to 12 are the views found by id. Slots 0 to 8 must match the casts in the
        // private constructor.
        viewIdsMap.put(ViewIds.routine_main_item_layout, 9);
        viewIdsMap.put(ViewIds.routine_main_card_drag_stroke, 10);
        viewIdsMap.put(ViewIds.routine_progress_dot, 11);
        viewIdsMap.put(ViewIds.routine_main_card_master_dim, 12);
    }

    public RoutineCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includesLayout, viewIdsMap));
    }

    @Override
    public void setItem(RoutineItem2 routineItem) {
        this.item = routineItem;
        synchronized (this) {
            // Bit 1 is in all three masks (0x9, 0xb and 0xd), so a new item recomputes every group
            // of views.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        synchronized (this) {
            // Bit 2 is only in 0xb, so a checked change recomputes just the item layout, secondary
            // icon and play/stop visibility.
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            // Bit 4 is only in 0xd, so an enabled change updates only the card content visibility.
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 8 is in every mask, so any bits it overwrites are still
            // covered.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits 1, 2 and 4 mark item, checked and enabled as changed; 8 marks a full rebind.
        long dirtyFlags;
        synchronized (this) {
            // Because the flags are copied and zeroed under the lock, a setter that runs after
            // this point sets a fresh bit and requests its own rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RoutineItem2 item = this.item;
        boolean checked = this.checked;
        float alpha = 0.0F;
        boolean enabled = this.enabled;
        Drawable playStopDrawable = null;
        String routineName;
        int rootLayoutColor;
        int menuIconVisibility;
        String playStopDescription;

        // Runs for a new item or a full rebind. A null item counts as having no voice and not
        // being selected, which gives alpha 0.4, the disabled color, a hidden menu icon, the play
        // drawable and the start description.
        if ((dirtyFlags & 0x9L) != 0) {
            boolean itemHasVoice;
            boolean itemIsSelected;
            if (item != null) {
                itemHasVoice = item.hasVoice();
                itemIsSelected = item.isSelected();
                routineName = item.getRoutineName();
            } else {
                routineName = null;
                itemHasVoice = false;
                itemIsSelected = false;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                // Bits from 0x10 upward are local markers for the branch taken; the getter test
                // below reads 0x200, 0x800, 0x800000 and 0x2000000.
                if (itemHasVoice) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (itemIsSelected) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200000L;
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100000L;
                    dirtyFlags |= 0x4000L;
                }
            }
            rootLayoutColor = ViewDataBinding.getColorFromResource(rootLayout, itemHasVoice ?
                    ColorResources.routine_main_card_color : ColorResources.routine_main_card_disable_color);
            // Example: for an item without voice, the background, title and menu icon are drawn at
            // 40 percent opacity; with voice they are fully opaque.
            alpha = itemHasVoice ? 1.0f : 0.4f;
            // 0 and 8 are View.VISIBLE and View.GONE, so the menu icon shows only for a selected
            // item.
            menuIconVisibility = itemIsSelected ? 0 : 8;
            // A selected item gets the stop icon and stop description; any other item gets play
            // and start.
            playStopDrawable = itemIsSelected ? androidx.appcompat.content.res.AppCompatResources.getDrawable(playStopButton.getContext(), DrawableResources.ic_routines_ic_myroutines_stop) : androidx.appcompat.content.res.AppCompatResources.getDrawable(playStopButton.getContext(), DrawableResources.ic_routines_ic_myroutines_play);
            playStopDescription = itemIsSelected ? playStopButton.getResources().getString(StringResourceIds.routine_main_card_stop_button) : playStopButton.getResources().getString(StringResourceIds.routine_main_card_start_button);
        } else {
            playStopDescription = null;
            routineName = null;
            rootLayoutColor = 0;
            menuIconVisibility = 0;
        }

        boolean notChecked;
        // Runs when item, checked or a full rebind is dirty. It marks 0x200 when checked and 0x800
        // and 0x800000 when not, so below only the item getters that matter for that state are
        // called.
        if ((dirtyFlags & 0xbL) != 0) {

            if ((dirtyFlags & 0xbL) != 0) {
                if (checked) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }

            notChecked = !checked;
            if ((dirtyFlags & 0xbL) != 0) {
                if (notChecked) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x400000L;
                }
            }
        } else {
            notChecked = false;
        }

        // Sets 0x2000000 when enabled, which later lets the item's card-content-hidden flag be
        // read.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (enabled) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
        }

        boolean secondaryIconVisible;
        boolean cardContentHidden;
        boolean playStopVisible;
        boolean itemLayoutVisible;
        // 0x2800a00 is the union of the four marker bits; each getter is called only when its
        // marker is set and the item is non-null, and otherwise the value stays false.
        if ((dirtyFlags & 0x2800a00L) != 0) {
            if ((dirtyFlags & 0x800L) != 0 && item != null) {
                secondaryIconVisible = item.isSecondaryIconVisible();
            } else {
                secondaryIconVisible = false;
            }
            if ((dirtyFlags & 0x2000000L) != 0 && item != null) {
                cardContentHidden = item.isCardContentHidden();
            } else {
                cardContentHidden = false;
            }
            if ((dirtyFlags & 0x800000L) != 0 && item != null) {
                playStopVisible = item.isPlayStopButtonVisible();
            } else {
                playStopVisible = false;
            }
            if ((dirtyFlags & 0x200L) != 0 && item != null) {
                itemLayoutVisible = item.isItemLayoutVisible();
            } else {
                itemLayoutVisible = false;
            }
        } else {
            secondaryIconVisible = false;
            playStopVisible = false;
            itemLayoutVisible = false;
            cardContentHidden = false;
        }

        int itemLayoutVisibility;
        int secondaryIconVisibility;
        int playStopVisibility;
        if ((dirtyFlags & 0xbL) != 0) {
            // Forces the results to follow checked. Example: checked true and an item that reports
            // its layout visible give item layout 0, while the secondary icon and play/stop get 8
            // whatever the item reports for them.
            if (!checked) {
                itemLayoutVisible = false;
            }
            if (!notChecked) {
                secondaryIconVisible = false;
            }
            if (!notChecked) {
                playStopVisible = false;
            }
            if ((dirtyFlags & 0xbL) != 0) {
                dirtyFlags |= itemLayoutVisible ? 0x8000000L : 0x4000000L;
            }
            if ((dirtyFlags & 0xbL) != 0) {
                dirtyFlags |= secondaryIconVisible ? 0x20000L : 0x10000L;
            }
            if ((dirtyFlags & 0xbL) != 0) {
                dirtyFlags |= playStopVisible ? 0x20000000L : 0x10000000L;
            }
            itemLayoutVisibility = itemLayoutVisible ? 0 : 8;
            secondaryIconVisibility = secondaryIconVisible ? 0 : 8;
            playStopVisibility = playStopVisible ? 0 : 8;
        } else {
            itemLayoutVisibility = 0;
            secondaryIconVisibility = 0;
            playStopVisibility = 0;
        }

        int cardContentVisibility;
        if ((dirtyFlags & 0xdL) != 0) {
            // The card content is hidden (8) only when enabled is true and the item reports it
            // hidden; when disabled it stays visible (0).
            if (!enabled) {
                cardContentHidden = false;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                dirtyFlags |= cardContentHidden ? 0x2000L : 0x1000L;
            }
            cardContentVisibility = cardContentHidden ? 8 : 0;
        } else {
            cardContentVisibility = 0;
        }

        // Item-derived values are applied only under the same 0x9 mask that computed them, so the
        // placeholder defaults above never reach the views; setAlpha and setContentDescription are
        // also guarded by the build API level the library reports.
        if ((dirtyFlags & 9) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                cardBackground.setAlpha(alpha);
                titleText.setAlpha(alpha);
                menuIcon.setAlpha(alpha);
            }
            // bindIcon receives the item even when it is null.
            RoutineCardViews.bindIcon(cardBackground, item);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(rootLayoutColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, routineName);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(playStopButton, playStopDrawable);
            this.menuIcon.setVisibility(menuIconVisibility);
            if (getBuildSdkInt() >= 4) {
                this.playStopButton.setContentDescription(playStopDescription);
            }
        }

        // Each visibility group is written under its own mask, so a checked-only change leaves the
        // item-derived views untouched and an enabled-only change touches only the card content.
        if ((dirtyFlags & 0xbL) != 0) {
            this.itemLayout.setVisibility(itemLayoutVisibility);
            this.secondaryIcon.setVisibility(secondaryIconVisibility);
            this.playStopButton.setVisibility(playStopVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.cardContent.setVisibility(cardContentVisibility);
        }
    }

    private RoutineCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2]
                , (ConstraintLayout) bindings[8], (ImageView) bindings[10], (LinearLayout) bindings[7]
                , (ImageView) bindings[6], (ConstraintLayout) bindings[1], (LinearLayout) bindings[9]
                , (TextView) bindings[5], (ImageView) bindings[4], (ImageView) bindings[3]
                , (View) bindings[11], (View) bindings[12]);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        // Tags are cleared only on the views cast from slots 0 to 8; the views in slots 9 to 12
        // keep theirs.
        this.cardView.setTag(null);
        this.cardBackground.setTag(null);
        this.itemLayout.setTag(null);
        this.cardContent.setTag(null);
        this.secondaryIcon.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.playStopButton.setTag(null);
        this.menuIcon.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings writes every view group.
        invalidateAll();
    }
}
