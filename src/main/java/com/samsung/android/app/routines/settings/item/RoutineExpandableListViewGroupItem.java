/*
 * Wraps one routine condition or action as a group header of an expandable list. It builds the
 * heading text from a description string in the package that owns the condition or action.
 */
package com.samsung.android.app.routines.settings.item;

import android.content.Context;

import com.samsung.android.app.routines.core.manager.RoutineAction;
import com.samsung.android.app.routines.core.manager.RoutineCondition;
import com.samsung.android.app.routines.util.Utils;

public class RoutineExpandableListViewGroupItem {
    private RoutineCondition condition = null;
    private RoutineAction action = null;
    private Context context = null;

    public RoutineExpandableListViewGroupItem(RoutineAction action) {
        this.action = action;
        this.context = this.context;
    }

    public RoutineExpandableListViewGroupItem(RoutineCondition condition) {
        this.condition = condition;
        this.context = this.context;
    }

    public String getCategory(Context context) {
        // The result is "Title : " followed by that description, or an empty string when neither
        // field is set; the lookup uses the context passed in here.
        String title = "";
        if (condition != null) {
            title = "Title : " + Utils.getStringFromAnotherPackage(context, condition.getPackage(), condition.getDescriptionRsrcId());
        } else if (action != null) {
            title = "Title : " + Utils.getStringFromAnotherPackage(context, action.getPackage(), action.getDescriptionRsrcId());
        }
        return title;
    }
}
