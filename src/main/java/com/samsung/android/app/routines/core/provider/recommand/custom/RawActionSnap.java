/*
 * Row model for the action_snap table: an action's package, tag, intent parameter and timestamp,
 * tied to a condition_snap row through condition_snap_id. Objects come from the Builder for new
 * rows or from create(Cursor) for stored ones. makeContentValue writes every column except _id,
 * and toString formats a row for logs.
 */
package com.samsung.android.app.routines.core.provider.recommand.custom;

import android.content.ContentValues;
import android.database.Cursor;

import com.samsung.android.app.routines.util.Constants;

import java.sql.Timestamp;

public class RawActionSnap {

    public static final String TABLE_NAME = "action_snap";

    /**
     * Column names shared by create and makeContentValue, so renaming one changes both reading and
     * writing.
     */
    public static class FIELD{

        public static final String _ID = "_id";
        public static final String PACKAGE = "package";
        public static final String TAG = "tag";
        public static final String INTENT_PARAM = "intent_param";
        public static final String TIMESTAMP = "timestamp";

        //foregin key
        public static final String CONDITION_SNAP_ID = "condition_snap_id";
    }

    /**
     * Set only by create; an object from the Builder or the no-argument constructor keeps 0.
     */
    private int mId;
    private String mPackage;
    private String mTag;
    private String mIntentParam;
    /**
     * Boxed, so a built object can leave it null; makeContentValue then writes null and toString
     * prints null.
     */
    private Long mTimeStamp;

    /**
     * Defaults to 0 when the Builder's setConditionSnapId is not called.
     */
    private int mConditionSnapId;

    /**
     * Setters return void, so calls cannot be chained. Each build call makes a new RawActionSnap
     * from the current values.
     */
    public static class Builder {
        private String packageName;
        private String tag;
        private String intentParam;
        private Long timestamp;

        private int conditionSnapId;

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }
        public void setTag(String tag) {
            this.tag = tag;
        }
        public void setIntentParam(String intentParam) {
            this.intentParam = intentParam;
        }
        public void setTimestamp(Long timestamp) {
            this.timestamp = timestamp;
        }
        public void setConditionSnapId(int conditionSnapId) {
            this.conditionSnapId = conditionSnapId;
        }

        public RawActionSnap build() {
            return new RawActionSnap(this);
        }
    }

    public RawActionSnap()
    {

    }

    /**
     * Copies every Builder field; mId is not among them.
     */
    public RawActionSnap(Builder builder) {

        this.mPackage = builder.packageName;
        this.mIntentParam = builder.intentParam;
        this.mTag = builder.tag;
        this.mTimeStamp = builder.timestamp;

        this.mConditionSnapId = builder.conditionSnapId;
    }

    /**
     * Reads the cursor's current row, so the caller must move to a row first; the cursor is
     * neither advanced nor closed. mTimeStamp is never null afterwards because getLong returns a
     * primitive.
     */
    public static RawActionSnap create(Cursor cursor) {
        RawActionSnap t = new RawActionSnap();
        t.mId = cursor.getInt(cursor.getColumnIndex(RawActionSnap.FIELD._ID));
        t.mPackage = cursor.getString(cursor.getColumnIndex(RawActionSnap.FIELD.PACKAGE));
        t.mTag = cursor.getString(cursor.getColumnIndex(RawActionSnap.FIELD.TAG));
        t.mIntentParam = cursor.getString(cursor.getColumnIndex(RawActionSnap.FIELD.INTENT_PARAM));
        t.mTimeStamp = cursor.getLong(cursor.getColumnIndex(RawActionSnap.FIELD.TIMESTAMP));

        t.mConditionSnapId = cursor.getInt(cursor.getColumnIndex(RawActionSnap.FIELD.CONDITION_SNAP_ID));

        return t;
    }

    /**
     * Leaves out _id, and a null mTimeStamp is put as a null value.
     */
    public ContentValues makeContentValue() {

        ContentValues values = new ContentValues();

        values.put(RawActionSnap.FIELD.PACKAGE, mPackage);
        values.put(RawActionSnap.FIELD.TAG, mTag);
        values.put(RawActionSnap.FIELD.INTENT_PARAM, mIntentParam);
        values.put(RawActionSnap.FIELD.TIMESTAMP, mTimeStamp);

        values.put(RawActionSnap.FIELD.CONDITION_SNAP_ID, mConditionSnapId);

        return values;
    }


    public int getId() {
        return this.mId;
    }

    public String getPackage() {
        return this.mPackage;
    }

    public void setPackage(String packageName) {
        this.mPackage = packageName;
    }

    public String getTag() {
        return this.mTag;
    }

    public void setTag(String tag) {
        this.mTag = tag;
    }

    public String getIntentParam() {
        return this.mIntentParam;
    }

    public void setIntentParam(String prm) {
        this.mIntentParam = prm;
    }

    public Long getTimeStamp( ) {
        return this.mTimeStamp;
    }

    public void setTimeStamp(Long current) {
        this.mTimeStamp = current;
    }

    public void setConditionSnapId(int id) {
        mConditionSnapId = id;
    }
    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("id=");
        sb.append(this.mId);
        sb.append(",pkg=");
        sb.append(this.mPackage);
        sb.append(",tag=");
        sb.append(this.mTag);
        // The intent parameter is printed only when Constants.DEBUG is set.
        if (Constants.DEBUG) {
            sb.append(",param=");
            sb.append(this.mIntentParam);
        }
        sb.append(",conditionSnapId=").append(mConditionSnapId);
        sb.append(",t=");
        // The millisecond timestamp is shown as java.sql.Timestamp's date-time text.
        sb.append(mTimeStamp == null ? null : new Timestamp(mTimeStamp));
        return sb.toString();
    }

}
