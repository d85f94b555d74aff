/*
 * Holds the display data for one routine action in the recovery list: icon, label, id and a
 * mutable checked flag. createItems builds one entry per action, in the same order as the input.
 * It takes the icon and text from LabelProvider and the initial checked state from the action
 * instance's extra flag.
 */
package com.samsung.android.app.routines.ui.builder.recovery;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.samsung.android.app.routines.actiondisplay.LabelProvider;
import com.samsung.android.app.routines.datamodel.data.RoutineAction;

import java.util.ArrayList;
import java.util.List;

public class RecoveryActionItem {
    private final Drawable icon;
    private final String label;
    private final int id;
    /**
     * The only mutable field; the adapter updates it through setChecked after the underlying
     * action's flag is toggled.
     */
    private boolean checked;

    RecoveryActionItem(Drawable icon, String label, int id, boolean checked) {
        this.icon = icon;
        this.label = label;
        this.id = id;
        this.checked = checked;
    }

    /**
     * An empty action list gives an empty result.
     */
    public static List<RecoveryActionItem> createItems(Context context, List<RoutineAction> actions) {
        ArrayList<RecoveryActionItem> items = new ArrayList<>();
        for (RoutineAction action: actions) {
            items.add(new RecoveryActionItem(LabelProvider.getActionIcon(context, action),
                    LabelProvider.getActionText(context, action),
                    action.getId(),
                    action.getInstance().isExtraFlag()));
        }

        return items;
    }

    public int getId() {
        return id;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getLabel() {
        return label;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
