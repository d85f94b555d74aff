/*
 * Holds one action's id and display text as strings and makes them Parcelable, so they can be
 * passed through a Parcel; SearchDataMapper builds it from a routine action, and CREATOR rebuilds
 * it from a parcel written by writeToParcel.
 */
package com.samsung.android.app.routines.feature.aisearch.data;

import android.os.Parcel;
import android.os.Parcelable;

public class ActionData implements Parcelable {

    private String actionId;
    private String actionName;

    public ActionData(String actionId, String actionName) {
        this.actionId = actionId;
        this.actionName = actionName;
    }

    public String describe() {
        return "ActionId: " + actionId + "\tAction: " + actionName;
    }

    public String getActionId() {
        return actionId;
    }

    public String getActionName() {
        return actionName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The id is written before the name, and the Parcel constructor reads them back by
        // position in that same order, so a field added here must be read at the same spot there.
        parcel.writeString(actionId);
        parcel.writeString(actionName);
    }

    protected ActionData(Parcel in) {
        actionId = in.readString();
        actionName = in.readString();
    }

    public static final Creator<ActionData> CREATOR = new Creator<ActionData>() {
        @Override
        public ActionData createFromParcel(Parcel parcel) {
            return new ActionData(parcel);
        }

        @Override
        public ActionData[] newArray(int i) {
            return new ActionData[i];
        }
    };
}
