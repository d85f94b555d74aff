/*
 * Abstract base for the routine card binding. It keeps public references to the card's views,
 * which the subclass passes in a fixed order, and the three variables item, checked and enabled,
 * whose setters the subclass implements to mark them dirty and schedule a rebind.
 */
package com.samsung.android.app.routines.ui.main.routinelist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.routines.ui.main.model.RoutineItem2;

public abstract class RoutineCardBinding extends ViewDataBinding {

    public final ImageView cardBackground;
    public final ConstraintLayout itemLayout;
    public final ImageView dragStroke;
    public final LinearLayout cardContent;
    public final ImageView secondaryIcon;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final ImageView playStopButton;
    public final ImageView menuIcon;
    public final View routineProgressDot;
    public final View routineMainCardMasterDim;

    /**
     * Read by the subclass's executeBindings; it may be null, and the item-driven values then fall
     * back to defaults there.
     */
    protected RoutineItem2 item;

    /**
     * Chooses whether the item layout or the secondary icon and play/stop button may be shown.
     */
    protected boolean checked;

    /**
     * When false, the card content stays visible whatever the item reports.
     */
    protected boolean enabled;

    protected RoutineCardBinding(Object bindingComponent, View root, int localFieldCount,
                                 ImageView cardBackground, ConstraintLayout itemLayout, ImageView dragStroke,
                                 LinearLayout cardContent, ImageView secondaryIcon, ConstraintLayout rootLayout,
                                 LinearLayout dragTextLayout, TextView titleText, ImageView playStopButton,
                                 ImageView menuIcon, View routineProgressDot, View routineMainCardMasterDim) {
        super(bindingComponent, root, localFieldCount);
        this.cardBackground = cardBackground;
        this.itemLayout = itemLayout;
        this.dragStroke = dragStroke;
        this.cardContent = cardContent;
        this.secondaryIcon = secondaryIcon;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.playStopButton = playStopButton;
        this.menuIcon = menuIcon;
        this.routineProgressDot = routineProgressDot;
        this.routineMainCardMasterDim = routineMainCardMasterDim;
    }

    /**
     * Implementations store the item and request a rebind; the views change only when
     * executeBindings runs.
     */
    public abstract void setItem(RoutineItem2 item);

    public abstract void setChecked(boolean checked);

    public abstract void setEnabled(boolean enabled);
}
