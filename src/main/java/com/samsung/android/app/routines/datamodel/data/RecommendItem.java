/*
 * Holds one recommendation that pairs an action with a condition, and moves it two ways:
 * toContentValues turns it into a database row keyed by column names, while writeToParcel and the
 * Parcel constructor, reached through CREATOR, carry it between processes. The write and read
 * sequences must keep the same field order, because Parcel values are read back by position.
 * equals and hashCode both cover all twelve fields, so an item rebuilt from its own parcel
 * compares equal to the source.
 */
package com.samsung.android.app.routines.datamodel.data;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class RecommendItem implements Parcelable {
    /**
     * Android uses this to rebuild items from a Parcel; newArray only allocates an array of nulls
     * for typed-array unmarshalling.
     */
    public static final Creator<RecommendItem> CREATOR = new Creator<RecommendItem>() {
        @Override
        public RecommendItem createFromParcel(Parcel in) {
            return new RecommendItem(in);
        }

        @Override
        public RecommendItem[] newArray(int size) {
            return new RecommendItem[size];
        }
    };

    /**
     * -1 means the item has no row id; no setter is shown, so only the Parcel constructor changes
     * it, and toContentValues then leaves out the _id column.
     */
    private int id = -1;
    private String actionTag;
    private String actionIntentParam;
    /**
     * Stored and compared as a plain int; nothing here limits it to 0 or 1.
     */
    private int actionIsNegative;
    private String conditionTag;
    private String conditionIntentParam;
    private int conditionIsNegative;
    private String recommendSource;
    private double accuracy;
    private String csc;
    private String version;
    private String extraString;

    public RecommendItem() {
    }

    /**
     * Every field except id is put unconditionally, so a null tag becomes an explicit null column
     * value rather than an absent key.
     */
    public ContentValues toContentValues() {
        ContentValues cv = new ContentValues();
        // A default-built item keeps id -1, so the map has eleven entries and no _id; an item
        // parcelled with id 7 yields twelve entries including _id=7.
        if (id != -1) {
            cv.put("_id", id);
        }
        cv.put("action_tag", actionTag);
        cv.put("action_intent_param", actionIntentParam);
        cv.put("action_is_negative", actionIsNegative);
        cv.put("condition_tag", conditionTag);
        cv.put("condition_intent_param", conditionIntentParam);
        cv.put("condition_is_negative", conditionIsNegative);
        cv.put("recommend_source", recommendSource);
        cv.put("accuracy", accuracy);
        cv.put("csc", csc);
        cv.put("version", version);
        cv.put("extra_string", extraString);
        return cv;
    }

    public void setAccuracy(double accuracy) {
        this.accuracy = accuracy;
    }

    public void setActionIsNegative(int actionIsNegative) {
        this.actionIsNegative = actionIsNegative;
    }

    public void setActionTag(String actionTag) {
        this.actionTag = actionTag;
    }

    public void setConditionTag(String conditionTag) {
        this.conditionTag = conditionTag;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact-class test means a subclass instance never equals a RecommendItem, even with
        // identical field values.
        if (o == null || RecommendItem.class != o.getClass()) {
            return false;
        }
        RecommendItem that = (RecommendItem) o;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which agrees
        // with the boxed Double hashing in hashCode, so equal items keep equal hashes.
        return id == that.id &&
                actionIsNegative == that.actionIsNegative &&
                conditionIsNegative == that.conditionIsNegative &&
                Double.compare(that.accuracy, accuracy) == 0 &&
                Objects.equals(actionTag, that.actionTag) &&
                Objects.equals(actionIntentParam, that.actionIntentParam) &&
                Objects.equals(conditionTag, that.conditionTag) &&
                Objects.equals(conditionIntentParam, that.conditionIntentParam) &&
                Objects.equals(recommendSource, that.recommendSource) &&
                Objects.equals(csc, that.csc) &&
                Objects.equals(version, that.version) &&
                Objects.equals(extraString, that.extraString);
    }

    public void setRecommendSource(String recommendSource) {
        this.recommendSource = recommendSource;
    }

    @Override
    public int hashCode() {
        // Hashes the same twelve fields that equals compares; a field added to one list must be
        // added to the other.
        return Objects.hash(id, actionTag, actionIntentParam, actionIsNegative, conditionTag, conditionIntentParam, conditionIsNegative, recommendSource, accuracy, csc, version, extraString);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // flags is ignored; this write order is the contract the Parcel constructor reads back.
        out.writeInt(id);
        out.writeString(actionTag);
        out.writeString(actionIntentParam);
        out.writeInt(actionIsNegative);
        out.writeString(conditionTag);
        out.writeString(conditionIntentParam);
        out.writeInt(conditionIsNegative);
        out.writeString(recommendSource);
        out.writeDouble(accuracy);
        out.writeString(csc);
        out.writeString(version);
        out.writeString(extraString);
    }

    /**
     * Reads in exactly the write order; a field inserted at a different position in either method
     * shifts and misreads every field after it.
     */
    protected RecommendItem(Parcel in) {
        id = in.readInt();
        actionTag = in.readString();
        actionIntentParam = in.readString();
        actionIsNegative = in.readInt();
        conditionTag = in.readString();
        conditionIntentParam = in.readString();
        conditionIsNegative = in.readInt();
        recommendSource = in.readString();
        accuracy = in.readDouble();
        csc = in.readString();
        version = in.readString();
        extraString = in.readString();
    }
}
