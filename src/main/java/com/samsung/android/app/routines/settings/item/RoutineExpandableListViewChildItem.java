/*
 * Wraps a single routine condition or a single action as a child row of an expandable list. It
 * loads the row's label and icon from resources in the package that owns that condition or action.
 * Each constructor sets one field and leaves the other null, and both lookups check the condition
 * first.
 */
package com.samsung.android.app.routines.settings.item;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.samsung.android.app.routines.core.manager.RoutineAction;
import com.samsung.android.app.routines.core.manager.RoutineCondition;
import com.samsung.android.app.routines.util.Utils;

public class RoutineExpandableListViewChildItem {
    private RoutineCondition condition = null;
    private RoutineAction action = null;

    public RoutineExpandableListViewChildItem(RoutineAction action) {
        this.action = action;
    }

    public RoutineExpandableListViewChildItem(RoutineCondition condition) {
        this.condition = condition;
    }

    public String getLabel(Context context) {
        // Stays empty when neither a condition nor an action is set, for example after the
        // constructor was given a null action.
        String label = "";
        if (condition != null) {
            label = Utils.getStringFromAnotherPackage(context, condition.getPackage(), condition.getLabelRsrcId());
        } else if (action != null) {
            label = Utils.getStringFromAnotherPackage(context, action.getPackage(), action.getLabelRsrcId());
        }
        return label;
    }

    public Drawable getIcon(Context context) {
        // Returns null when neither field is set; conditions and actions each use their own icon
        // resource getter.
        Drawable icon = null;
        if (condition != null) {
            icon = Utils.getDrawableFromAnotherPackage(context, condition.getPackage(), condition.getIconRsrcId());
        } else if (action != null) {
            icon = Utils.getDrawableFromAnotherPackage(context, action.getPackage(), action.getIconResourceId());
        }
        return icon;
    }

    public RoutineAction getRoutineAction() {
        if (action != null)
            return action;
        else
            return null;
    }

    public RoutineCondition getRoutineCondition() {
        if (condition != null)
            return condition;
        else
            return null;
    }
}
