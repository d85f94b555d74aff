/*
 * Row model for the condition_snap table: a condition's package, tag, intent parameter and
 * timestamp. New rows are built with the Builder and written through makeContentValue, which
 * leaves out _id. Stored rows are read back with create(Cursor), the only path that sets the id.
 * RawActionSnap rows point to these through condition_snap_id.
 */
package com.samsung.android.app.routines.core.provider.recommand.custom;

import android.content.ContentValues;
import android.database.Cursor;

import com.samsung.android.app.routines.util.Constants;

import java.sql.Timestamp;

public class RawConditionSnap {

    public static final String TABLE_NAME = "condition_snap";

    public static class FIELD {

        public static final String _ID = "_id";
        public static final String PACKAGE = "package";
        public static final String TAG = "tag";
        public static final String INTENT_PARAM = "intent_param";
        public static final String TIMESTAMP = "timestamp";
    }

    /**
     * So getId returning -1 means the object did not come from create.
     */
    private int mId = -1; //if this id isn't set, this id becomes -1;
    private String mPackage;
    private String mTag;
    private String mIntentParam;
    private Long mTimeStamp;

    /**
     * Has no id setter, and its setters return void, so each is called on its own line before
     * build.
     */
    public static class Builder {
        private String packageName;
        private String tag;
        private String intentParam;
        private Long timestamp;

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

        public RawConditionSnap build() {
            return new RawConditionSnap(this);
        }
    }

    public RawConditionSnap()
    {

    }

    /**
     * mId keeps its initial -1 here.
     */
    public RawConditionSnap(Builder builder) {

        this.mPackage = builder.packageName;
        this.mIntentParam = builder.intentParam;
        this.mTag = builder.tag;
        this.mTimeStamp = builder.timestamp;
    }

    /**
     * Reads the cursor's current row without moving or closing it, so the caller positions it
     * first. Unlike a built object, the result always has a non-null mTimeStamp, since getLong
     * returns a primitive.
     */
    public static RawConditionSnap create(Cursor cursor) {
        RawConditionSnap t = new RawConditionSnap();
        t.mId = cursor.getInt(cursor.getColumnIndex(RawConditionSnap.FIELD._ID));
        t.mPackage = cursor.getString(cursor.getColumnIndex(RawConditionSnap.FIELD.PACKAGE));
        t.mTag = cursor.getString(cursor.getColumnIndex(RawConditionSnap.FIELD.TAG));
        t.mIntentParam = cursor.getString(cursor.getColumnIndex(RawConditionSnap.FIELD.INTENT_PARAM));
        t.mTimeStamp = cursor.getLong(cursor.getColumnIndex(RawConditionSnap.FIELD.TIMESTAMP));

        return t;
    }

    /**
     * The column set matches RawActionSnap's except that there is no condition_snap_id; a null
     * mTimeStamp is stored as null.
     */
    public ContentValues makeContentValue() {

        ContentValues values = new ContentValues();

        values.put(RawConditionSnap.FIELD.PACKAGE, mPackage);
        values.put(RawConditionSnap.FIELD.TAG, mTag);
        values.put(RawConditionSnap.FIELD.INTENT_PARAM, mIntentParam);
        values.put(RawConditionSnap.FIELD.TIMESTAMP, mTimeStamp);

        return values;
    }


    /**
     * Returns -1 for a built object, and the stored _id for one made by create.
     */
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

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("id=");
        sb.append(this.mId);
        sb.append(",pkg=");
        sb.append(this.mPackage);
        sb.append(",tag=");
        sb.append(this.mTag);
        // The intent parameter appears, under the short label p=, only when Constants.DEBUG is
        // set.
        if (Constants.DEBUG) {
            sb.append(",p=");
            sb.append(this.mIntentParam);
        }
        sb.append(",t=");
        // A null timestamp prints as null; otherwise its milliseconds are formatted by
        // java.sql.Timestamp.
        sb.append(mTimeStamp == null ? null : new Timestamp(mTimeStamp));
        return sb.toString();
    }

}
