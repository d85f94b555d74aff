/*
 * Maps one row of the action_instance table to a mutable Java object and back. create reads every
 * column of the cursor's current row into a new instance through its setters. makeContentValue
 * turns the fields into ContentValues for writing, and it leaves out the id. CONTENT_URI names the
 * table under the provider authority. The FIELD nested class holds the column names that both
 * directions share, so a column renamed there changes reads and writes together.
 */
package com.samsung.android.app.routines.core.provider;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.samsung.android.app.routines.util.Constants;

public class RawActionInstance {

    /**
     * Used both as the last path segment of CONTENT_URI and as the name that ties this class to
     * its stored table.
     */
    public static final String TABLE_NAME = "action_instance";
    public static final String AUTHORITY = "com.samsung.android.app.routines.routineprovider";
    /**
     * Built once when the class loads by joining the content scheme, AUTHORITY and TABLE_NAME with
     * a slash, so it has exactly one path segment after the authority.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE_NAME);

    /**
     * Mirrors the _id column. create fills it, but makeContentValue never writes it back.
     */
    private int mId;
    private String mPackage;
    private String mActionTag;
    private String mLabelParams;
    private int mRoutineId;
    private String mIntentParam;
    private int mIsNegative;
    private long mTimestamp;
    private String mPrevParam;
    private String mActionInstanceExtra;
    private int mValidState;

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public int getValidState() { return  mValidState;}

    public void setValidState(int validState) {mValidState = validState;}

    public String getPackage() {
        return mPackage;
    }

    public void setPackage(String mPackage) {
        this.mPackage = mPackage;
    }

    public String getActionTag() {
        return mActionTag;
    }

    public void setActionTag(String mActionTag) {
        this.mActionTag = mActionTag;
    }

    public String getLabelParams() {
        return mLabelParams;
    }

    public void setLabelParams(String mLabelParams) {
        this.mLabelParams = mLabelParams;
    }

    public int getRoutineId() {
        return mRoutineId;
    }

    public void setRoutineId(int mRoutineId) {
        this.mRoutineId = mRoutineId;
    }

    public String getIntentParam() {
        return mIntentParam;
    }

    public void setIntentParam(String mIntentParam) {
        this.mIntentParam = mIntentParam;
    }

    public int getIsNegative() {
        return mIsNegative;
    }

    public void setIsNegative(int mIsNegative) {
        this.mIsNegative = mIsNegative;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    public void setTimestamp(long timestamp) {
        this.mTimestamp = timestamp;
    }

    public String getPrevParam() {
        return mPrevParam;
    }

    public void setPrevParam(String prevParam) {
        this.mPrevParam = prevParam;
    }

    public String getActionInstanceExtra() {
        return mActionInstanceExtra;
    }

    public void setActionInstanceExtra(String actionInstanceExtra) {
        this.mActionInstanceExtra = actionInstanceExtra;
    }

    /**
     * The cursor must already be on a row, because every getter reads that current row. Each
     * column is found by name through FIELD, so column order in the projection does not matter,
     * but every FIELD column must be in it. getColumnIndex gives -1 for a missing name. All eleven
     * FIELD columns are read, _id included.
     */
    public static RawActionInstance create(Cursor cursor) {
        RawActionInstance item = new RawActionInstance();
        item.setId(cursor.getInt(cursor.getColumnIndex(FIELD._ID)));
        item.setPackage(cursor.getString(cursor.getColumnIndex(FIELD.PACKAGE)));
        item.setActionTag(cursor.getString(cursor.getColumnIndex(FIELD.ACTION_TAG)));
        item.setLabelParams(cursor.getString(cursor.getColumnIndex(FIELD.LABEL_PARAMS)));
        item.setRoutineId(cursor.getInt(cursor.getColumnIndex(FIELD.ROUTINE_ID)));
        item.setIntentParam(cursor.getString(cursor.getColumnIndex(FIELD.INTENT_PARAM)));
        item.setIsNegative(cursor.getInt(cursor.getColumnIndex(FIELD.IS_NEGATIVE)));
        item.setTimestamp(cursor.getLong(cursor.getColumnIndex(FIELD.TIMESTAMP)));
        item.setPrevParam(cursor.getString(cursor.getColumnIndex(FIELD.PREV_PARAM)));
        item.setActionInstanceExtra(cursor.getString(cursor.getColumnIndex(FIELD.ACTION_INSTANCE_EXTRA)));
        item.setValidState(cursor.getInt(cursor.getColumnIndex(FIELD.VALID_STATE)));
        return item;
    }

    /**
     * Writes ten of the eleven columns, all except _id, so the result describes the row's contents
     * without its key. Null String fields are put as null values, not skipped. The id is never
     * taken from this object when these values are used.
     */
    public ContentValues makeContentValue() {
        ContentValues values = new ContentValues();
        values.put(FIELD.PACKAGE, mPackage);
        values.put(FIELD.ACTION_TAG, mActionTag);
        values.put(FIELD.LABEL_PARAMS, mLabelParams);
        values.put(FIELD.ROUTINE_ID, mRoutineId);
        values.put(FIELD.INTENT_PARAM, mIntentParam);
        values.put(FIELD.IS_NEGATIVE, mIsNegative);
        values.put(FIELD.TIMESTAMP, mTimestamp);
        values.put(FIELD.PREV_PARAM, mPrevParam);
        values.put(FIELD.ACTION_INSTANCE_EXTRA, mActionInstanceExtra);
        values.put(FIELD.VALID_STATE, mValidState);
        return values;
    }

    /**
     * Starts with the object's hash code, then id, actionTag, routineId, isNeg, validState and
     * timeStamp. labelParams, IntentParam and PrevParam are added only when Constants.DEBUG is
     * true. Package and actionInstanceExtra never appear, whatever the flag.
     */
    @Override
    public String toString() {
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append(hashCode());
        strBuilder.append("-id=");
        strBuilder.append(mId);
        strBuilder.append(",actionTag=");
        strBuilder.append(mActionTag);
        if (Constants.DEBUG) {strBuilder.append(",labelParams="); strBuilder.append(mLabelParams);}
        strBuilder.append(",routineId=");
        strBuilder.append(mRoutineId);
        if (Constants.DEBUG) {strBuilder.append(",IntentParam="); strBuilder.append(mIntentParam);}
        strBuilder.append(",isNeg=");
        strBuilder.append(mIsNegative);
        if (Constants.DEBUG) {strBuilder.append(", PrevParam="); strBuilder.append(mPrevParam);}
        strBuilder.append(".validState=");
        strBuilder.append(mValidState);
        strBuilder.append(", timeStamp=");
        strBuilder.append(mTimestamp);
        return strBuilder.toString();
    }

    /**
     * Column names for this table. create and makeContentValue both go through these constants, so
     * each column name is spelled once.
     */
    public static class FIELD {
        public static final String _ID = "_id";
        public static final String PACKAGE = "package";
        public static final String ACTION_TAG = "action_tag";
        public static final String LABEL_PARAMS = "label_params";
        public static final String ROUTINE_ID = "routine_id";
        public static final String INTENT_PARAM = "intent_param";
        public static final String IS_NEGATIVE = "is_negative";
        public static final String TIMESTAMP = "timestamp";
        public static final String PREV_PARAM = "prev_param";
        public static final String ACTION_INSTANCE_EXTRA = "action_instance_extra";
        public static final String VALID_STATE = "valid_state";
    }
}
