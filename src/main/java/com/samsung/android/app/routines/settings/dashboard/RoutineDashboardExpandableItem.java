/*
 * Holds a title, a subtitle and a list of routine actions for one group of the dashboard's
 * expandable list. The expandable adapter reads only the action list, which gives it child counts
 * and child rows.
 */
package com.samsung.android.app.routines.settings.dashboard;

import com.samsung.android.app.routines.core.manager.RoutineAction;

import java.util.ArrayList;

public class RoutineDashboardExpandableItem {
    private String mTitle;
    private String mSubTitle;

    /**
     * Stored by reference, so the adapter indexes directly into the caller's list.
     */
    private ArrayList<RoutineAction> mActionList;

    public RoutineDashboardExpandableItem(String title, String subtitle,
            ArrayList<RoutineAction> actionList) {
        super();
        mTitle = title;
        mSubTitle = subtitle;
        mActionList = actionList;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public void setSubTitle(String subtitle) {
        this.mSubTitle = subtitle;
    }

    public void setActionList(ArrayList<RoutineAction> actionList) {
        this.mActionList = actionList;
    }

    public String getTitle() {
        return this.mTitle;
    }

    public String getSubTitle() {
        return this.mSubTitle;
    }

    public ArrayList<RoutineAction> getActionList() {
        return this.mActionList;
    }

}
