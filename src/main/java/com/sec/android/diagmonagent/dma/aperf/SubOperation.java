/*
 * Carries one sub-operation's measurement fields across a Parcel. The Parcel constructor and
 * writeToParcel must read and write the same seven fields in the same order, three strings and
 * four longs interleaved, because the parcel stores no field names. CREATOR is how Android
 * rebuilds single instances and arrays on the reading side.
 */
package com.sec.android.diagmonagent.dma.aperf;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder of sub-operation measurement data.
 */
public class SubOperation implements Parcelable {
    private String category = null;

    private String operation = null;

    private long startTime = 0L;

    private String detail = null;

    private long elapsedTime = 0L;

    private long count = 0L;
    
    private long total = 0L;

    /**
     * Protected, so code outside the class and package gets instances through CREATOR; a string
     * written as null reads back as null.
     */
    protected SubOperation(Parcel src) {
        category = src.readString();
        operation = src.readString();
        startTime = src.readLong();
        detail = src.readString();
        elapsedTime = src.readLong();
        count = src.readLong();
        total = src.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(category);
        dest.writeString(operation);
        dest.writeLong(startTime);
        dest.writeString(detail);
        dest.writeLong(elapsedTime);
        dest.writeLong(count);
        dest.writeLong(total);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public static final Parcelable.Creator<SubOperation> CREATOR = new Parcelable.Creator<SubOperation>() {
        @Override
        public SubOperation createFromParcel(Parcel source) {
            return new SubOperation(source);
        }

        @Override
        public SubOperation[] newArray(int size) {
            return new SubOperation[size];
        }
    };
}
