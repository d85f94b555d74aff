/*
 * Bundles a routine's id and name with the display texts of its actions and conditions, plus
 * optional hint, tags and group, and makes the whole set Parcelable. The public constructor takes
 * the core fields, and setHintTagsGroup fills the other three afterward. writeToParcel and the
 * Parcel constructor must agree on field order for a round trip to give back the same values.
 */
package com.samsung.android.app.routines.feature.aisearch.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class RoutineData implements Parcelable {

    private String routineId;
    private String routineName;
    private String group;
    /**
     * Hint, tags and group stay null until setHintTagsGroup is called, and describe then prints
     * them as "null".
     */
    private String hint;
    private String tags;
    private List<String> actions;
    private List<String> conditions;

    public RoutineData(String routineId, String routineName, List<String> actions,
            List<String> conditions) {
        this.routineId = routineId;
        this.routineName = routineName;
        setActions(actions);
        setConditions(conditions);
    }

    private void setActions(List<String> actions) {
        // The caller's list reference is stored as given, so later changes to that list show
        // through getActions and describe.
        this.actions = actions;
    }

    private void setConditions(List<String> conditions) {
        this.conditions = conditions;
    }

    public List<String> getActions() {
        return actions;
    }

    public List<String> getConditions() {
        return conditions;
    }

    public String describe() {
        return "Routine Id: " + routineId +
                ",Name: " + routineName +
                ",Hint: " + hint +
                ",Group: " + group +
                ",Tags: " + tags +
                ",Action(s): " + actions +
                ",Condition(s): " + conditions;
    }

    public String getGroup() {
        return group;
    }

    public String getHint() {
        return hint;
    }

    public String getRoutineId() {
        return routineId;
    }

    public String getRoutineName() {
        return routineName;
    }

    public String getTag() {
        return tags;
    }

    public void setHintTagsGroup(String hint, String tags, String group) {
        this.hint = hint;
        this.tags = tags;
        this.group = group;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order is id, name, hint, group, tags, actions, conditions, which is not the
        // declaration order; the Parcel constructor reads in exactly this order.
        parcel.writeString(routineId);
        parcel.writeString(routineName);
        parcel.writeString(hint);
        parcel.writeString(group);
        parcel.writeString(tags);
        parcel.writeList(actions);
        parcel.writeList(conditions);
    }

    protected RoutineData(Parcel in) {
        routineId = in.readString();
        routineName = in.readString();
        hint = in.readString();
        group = in.readString();
        tags = in.readString();
        // The lists are created empty before readList fills them, so after unparceling both are
        // non-null ArrayLists, whatever list type was written.
        actions = new ArrayList<>();
        in.readList(actions, ArrayList.class.getClassLoader());
        conditions = new ArrayList<>();
        in.readList(conditions, ArrayList.class.getClassLoader());
    }

    public static final Creator<RoutineData> CREATOR = new Creator<RoutineData>() {
        @Override
        public RoutineData createFromParcel(Parcel parcel) {
            return new RoutineData(parcel);
        }

        @Override
        public RoutineData[] newArray(int i) {
            return new RoutineData[i];
        }
    };
}
