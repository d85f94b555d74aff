/*
 * Holds one quick command, its capsule id and the command strings grouped under it, and carries
 * them across a Parcel. QuickCommandUtils builds these from provider rows, and the setting
 * screen's adapter displays them.
 */
package com.samsung.android.app.routines.p_preload.actions.welnetix;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class QuickCommandData implements Parcelable {
    private final String quickCommand;
    private final String capsuleId;
    private ArrayList<String> commandData;

    /**
     * Starts the list with the single given command; further commands for the same quick command
     * are appended later through getCommandData.
     */
    public QuickCommandData(String quickCommand, String commandData, String capsuleId) {
        this.quickCommand = quickCommand;
        this.commandData = new ArrayList<>();
        this.commandData.add(commandData);
        this.capsuleId = capsuleId;

    }

    public String getQuickCommand() {
        return this.quickCommand;
    }

    /**
     * Returns the live list rather than a copy, so callers that add to it change this object.
     */
    public ArrayList<String> getCommandData() {
        return this.commandData;
    }

    public String getCapsuleId() {
        return this.capsuleId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the quick command, the command list and the capsule id in that order; the Parcel
        // constructor below must read them back in the same order.
        dest.writeString(this.quickCommand);
        dest.writeStringList(this.commandData);
        dest.writeString(this.capsuleId);
    }

    public static final Parcelable.Creator<QuickCommandData> CREATOR = new Parcelable.Creator<QuickCommandData>() {
        @Override
        public QuickCommandData createFromParcel(Parcel source) {
            return new QuickCommandData(source);
        }

        @Override
        public QuickCommandData[] newArray(int size) {
            return new QuickCommandData[size];
        }
    };

    protected QuickCommandData(Parcel in) {
        this.quickCommand = in.readString();
        this.commandData = new ArrayList<>();
        in.readStringList(this.commandData);
        this.capsuleId = in.readString();
    }
}
