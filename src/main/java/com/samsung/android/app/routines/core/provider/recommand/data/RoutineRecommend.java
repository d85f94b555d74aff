/*
 * Groups RecommendItem actions under one id (-1 when unset) as a Parcelable. addRecommendAction
 * appends to the list, and two private helpers write and read a nullable string as a presence int
 * followed by the string.
 */
package com.samsung.android.app.routines.core.provider.recommand.data;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RoutineRecommend implements Parcelable {
    private int mId = -1;
    private ArrayList<RecommendItem> mActions = new ArrayList<>();


    public RoutineRecommend() {

    }

    public RoutineRecommend(Cursor cursor) {
    }

    public RoutineRecommend(Parcel in) {
    }

    /**
     * Writes 1 and then the string, or only 0 for null, so a reader knows whether a string
     * follows.
     */
    private void writeStringToParcel(Parcel dest, String string) {
        if (string != null) {
            dest.writeInt(1);
            dest.writeString(string);
        } else {
            dest.writeInt(0);
        }
    }

    /**
     * Reads a string only when the flag is exactly 1; any other flag value returns null without
     * consuming a string.
     */
    private String readStringFromParcel(Parcel source) {
        int rc = source.readInt();
        return rc == 1 ? source.readString() : null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public static final Parcelable.Creator<RoutineRecommend> CREATOR = new Parcelable.Creator<RoutineRecommend>() {
        @Override
        public RoutineRecommend createFromParcel(Parcel in) {
            return new RoutineRecommend(in);
        }

        @Override
        public RoutineRecommend[] newArray(int size) {
            return new RoutineRecommend[size];
        }
    };

    /**
     * Appends in call order, with no null or duplicate check.
     */
    public void addRecommendAction(RecommendItem recommendItem) {
        mActions.add(recommendItem);
    }
}
