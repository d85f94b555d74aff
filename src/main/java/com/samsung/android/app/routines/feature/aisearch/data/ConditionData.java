/*
 * Holds one condition's id and display text as strings and makes them Parcelable; SearchDataMapper
 * fills it from a routine condition, and CREATOR rebuilds it from a parcel written by
 * writeToParcel.
 */
package com.samsung.android.app.routines.feature.aisearch.data;

import android.os.Parcel;
import android.os.Parcelable;

public class ConditionData implements Parcelable {

    private String conditionId;
    private String conditionName;

    public ConditionData(String conditionId, String conditionName) {
        this.conditionId = conditionId;
        this.conditionName = conditionName;
    }

    public String describe() {
        return "ConditionId: " + conditionId + "\tCondition: " + conditionName;
    }

    public String getConditionId() {
        return conditionId;
    }

    public String getConditionName() {
        return conditionName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The id is written before the name, and the Parcel constructor reads them in that same
        // order; a new field has to be added at the same position in both methods or every later
        // value is read into the wrong field.
        parcel.writeString(conditionId);
        parcel.writeString(conditionName);
    }

    protected ConditionData(Parcel in) {
        conditionId = in.readString();
        conditionName = in.readString();
    }

    public static final Creator<ConditionData> CREATOR = new Creator<ConditionData>() {
        @Override
        public ConditionData createFromParcel(Parcel parcel) {
            return new ConditionData(parcel);
        }

        @Override
        public ConditionData[] newArray(int i) {
            return new ConditionData[i];
        }
    };
}
