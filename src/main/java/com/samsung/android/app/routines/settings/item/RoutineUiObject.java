/*
 * Converts a list of routine actions, conditions and app widget provider infos into display
 * objects for list rows. Each display object carries an icon, a label and an enabled-state label.
 * Inputs are wrapped in their original order, and each original object is kept in mObject so a row
 * can be traced back to its source.
 */
package com.samsung.android.app.routines.settings.item;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.TextUtils;

import com.samsung.android.app.routines.core.manager.RoutineAction;
import com.samsung.android.app.routines.core.manager.RoutineCondition;
import com.samsung.android.app.routines.pluswidget.WidgetWrapper;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;

import java.util.ArrayList;

public class RoutineUiObject {
    private static final String TAG = "RoutineUiObject";
    public Object mObject;
    public Drawable mIcon;
    public String mLabelText;
    public Spannable mEnableLabel;

    /**
     * A null list gives an empty list. Items of any other type are still added, but only mObject
     * is set on them.
     */
    public static ArrayList<RoutineUiObject> covertToObjectList(Context context, ArrayList<?> list) {
        ArrayList<RoutineUiObject> drawerListViewItems = new ArrayList<>();
        if (list != null) {
            for (Object object : list) {
                RoutineUiObject item = new RoutineUiObject();
                item.mObject = object;
                if (item.mObject instanceof RoutineAction) {
                    RoutineAction action = (RoutineAction) item.mObject;
                    // Actions with a null or empty tag are logged and skipped, so the output can
                    // be shorter than the input: three actions, one with an empty tag, give two
                    // items.
                    if (TextUtils.isEmpty(action.getTag())) {
                        RoutineLog.d(TAG, "covertToObjectList : action.getTag is empty = " + action);
                        continue;
                    }
                    item.mIcon = RoutineAction.getIcon(context, action);
                    item.mLabelText = RoutineAction.getLabel(context, action);
                    item.mEnableLabel = RoutineAction.getEnabledLabel(context, action);
                } else if (item.mObject instanceof RoutineCondition) {
                    RoutineCondition condition = (RoutineCondition) item.mObject;
                    item.mIcon = RoutineCondition.getImageDrawable(context, condition);
                    item.mLabelText = RoutineCondition.getLabel(context, condition);
                    item.mEnableLabel = RoutineCondition.getEnabledLabel(context, condition);
                } else if (item.mObject instanceof AppWidgetProviderInfo) {
                    AppWidgetProviderInfo info = (AppWidgetProviderInfo) (item.mObject);
                    // Widgets get a label and an icon but no enabled label, so mEnableLabel stays
                    // null for them.
                    item.mLabelText = WidgetWrapper.getLabel(context, info);
                    item.mIcon = WidgetWrapper.getIconDrawable(context, info);
                }
                drawerListViewItems.add(item);
            }
        }
        return drawerListViewItems;
    }

}
