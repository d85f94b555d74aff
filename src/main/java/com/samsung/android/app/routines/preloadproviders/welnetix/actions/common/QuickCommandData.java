/*
 * Holds one quick command label, the list of commands run under it and a capsule id, and carries
 * them between components as a Parcelable. A row read from the provider holds one command, so the
 * public constructor builds a single-item list; QuickCommandUtils extends that list when it merges
 * rows that share a label.
 */
package com.samsung.android.app.routines.preloadproviders.welnetix.actions.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The Data object of Welnetix QuickCommand
 */
public class QuickCommandData implements Parcelable {
    private final String quickCommand;
    private ArrayList<String> commands;
    private final String capsuleId;

    public QuickCommandData(String quickCommand, String command, String capsuleId) {
        this.quickCommand = quickCommand;
        this.commands = new ArrayList<>();
        this.commands.add(command);

        this.capsuleId = capsuleId;
    }

    public ArrayList<String> getCommands() {
        return this.commands;
    }

    public String getQuickCommand() {
        return this.quickCommand;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(quickCommand);
        dest.writeStringList(commands);
        dest.writeString(capsuleId);
    }

    /**
     * Reads the fields in the exact order writeToParcel wrote them (label, command list, capsule
     * id), or the values come back shifted. The list is created first because readStringList fills
     * a list it is given rather than returning one.
     */
    protected QuickCommandData(Parcel source) {
        commands = new ArrayList<>();
        quickCommand = source.readString();
        source.readStringList(commands);
        capsuleId = source.readString();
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
}
