/*
 * Maps one row of the condition_instance table to a mutable Java object and back, under the same
 * provider authority string as the condition table. create copies all thirteen FIELD columns from
 * the cursor's current row, and makeContentValue writes the twelve other than _ID into
 * ContentValues. The setters let a caller fill an instance before it is inserted. toString always
 * logs identifying and state fields, and adds the label, intent, previous and bundle strings only
 * when Constants.DEBUG is set.
 */
package com.samsung.android.app.routines.core.provider;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.samsung.android.app.routines.util.Constants;

public class RawConditionInstance {

    public static final String TABLE_NAME = "condition_instance";
    public static final String AUTHORITY = "com.samsung.android.app.routines.routineprovider";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY
                                                        + "/" + TABLE_NAME);
    private int mId;
    private String mPackage;
    private String mConditionTag;
    private String mLabelParams;
    private int mRoutineId;
    private String mIntentParams;
    /**
     * The enabled and negative flags stay ints that match the integer columns, and their getters
     * return the raw stored values.
     */
    private int mIsEnabled;
    private int mIsNegative;
    /**
     * Read with getLong and written through the long overload of put, so values above 2147483647
     * keep all their bits instead of being truncated to int.
     */
    private long mTimestamp;
    private String mPrevParam;
    private String mBundleData;
    private String mConditionInstanceExtra;
    private int mValidState;

    public void setId(int id) {
        this.mId = id;
    }

    public void setPackage(String packageName) {
        this.mPackage = packageName;
    }

    public void setConditionTag(String conditionTag) {
        this.mConditionTag = conditionTag;
    }

    public void setLabelParams(String labelParams) {
        this.mLabelParams = labelParams;
    }

    public void setRoutineId(int routineId) {
        this.mRoutineId = routineId;
    }

    public void setIntentParam(String intentParams) {
        this.mIntentParams = intentParams;
    }

    public void setIsEnabled(int isEnabled) {
        this.mIsEnabled = isEnabled;
    }

    public void setTimestamp(long timestamp) {
        this.mTimestamp = timestamp;
    }

    public void setPrevParam(String prevParam) {
        this.mPrevParam = prevParam;
    }

    public void setBundleData(String data) {
        this.mBundleData = data;
    }

    public void setConditioninstanceExtra(String extra) {
        this.mConditionInstanceExtra = extra;
    }

    public void setIsNegative(int isNegative) {
        this.mIsNegative = isNegative;
    }

    public int getValidState() {
        return mValidState;
    }

    public int getId() {
        return this.mId;
    }

    public String getPackage() {
        return this.mPackage;
    }

    public String getConditionTag() {
        return this.mConditionTag;
    }

    public String getLabelParams() {
        return this.mLabelParams;
    }

    public int getRoutineId() {
        return this.mRoutineId;
    }

    public String getIntentParam() {
        return this.mIntentParams;
    }

    public int getIsEnabled() {
        return this.mIsEnabled;
    }

    public long getTimestamp() {
        return this.mTimestamp;
    }

    public String getPrevParam() {
        return this.mPrevParam;
    }

    public String getBundleData() {
        return this.mBundleData;
    }

    public String getConditioninstanceExtra() {
        return this.mConditionInstanceExtra;
    }

    public int getIsNegative() {
        return mIsNegative;
    }

    public void setValidState(int validState) {
        mValidState = validState;
    }

    /**
     * Creates a new instance from the given {@link Cursor} object.
     *
     * @param cursor The cursor
     * @return The new instance
     */
    public static RawConditionInstance create(Cursor cursor) {
        // Expects the cursor to sit on a valid row and to include every column named in FIELD;
        // each lookup is by name, so the column order in the projection does not matter.
        RawConditionInstance record = new RawConditionInstance();
        record.mId = cursor.getInt(cursor.getColumnIndex(FIELD._ID));
        record.mPackage =
                cursor.getString(cursor.getColumnIndex(FIELD.PACKAGE));
        record.mConditionTag =
                cursor.getString(cursor.getColumnIndex(FIELD.CONDITION_TAG));
        record.mLabelParams =
                cursor.getString(cursor.getColumnIndex(FIELD.LABEL_PARAMS));
        record.mRoutineId =
                cursor.getInt(cursor.getColumnIndex(FIELD.ROUTINE_ID));
        record.mIntentParams =
                cursor.getString(cursor.getColumnIndex(FIELD.INTENT_PARAM));
        record.mIsEnabled =
                cursor.getInt(cursor.getColumnIndex(FIELD.IS_ENABLED));
        record.mIsNegative =
                cursor.getInt(cursor.getColumnIndex(FIELD.IS_NEGATIVE));
        record.mTimestamp =
                cursor.getLong(cursor.getColumnIndex(FIELD.TIMESTAMP));
        record.mPrevParam =
                cursor.getString(cursor.getColumnIndex(FIELD.PREV_PARAM));
        record.mBundleData =
                cursor.getString(cursor.getColumnIndex(FIELD.BUNDLE_DATA));
        record.mConditionInstanceExtra =
                cursor.getString(cursor.getColumnIndex(FIELD.CONDITION_INSTANCE_EXTRA));
        record.mValidState =
                cursor.getInt(cursor.getColumnIndex(FIELD.VALID_STATE));
        return record;
    }

    /**
     * _ID is not written, so applying these values never sets or changes the row id; mValidState
     * is written even though only setValidState or create assign it, so a new instance stores 0.
     */
    public ContentValues makeContentValue() {
        ContentValues contentValues = new ContentValues();
        contentValues.put(FIELD.PACKAGE, mPackage);
        contentValues.put(FIELD.CONDITION_TAG, mConditionTag);
        contentValues.put(FIELD.LABEL_PARAMS, mLabelParams);
        contentValues.put(FIELD.ROUTINE_ID, mRoutineId);
        contentValues.put(FIELD.INTENT_PARAM, mIntentParams);
        contentValues.put(FIELD.IS_ENABLED, mIsEnabled);
        contentValues.put(FIELD.IS_NEGATIVE, mIsNegative);
        contentValues.put(FIELD.TIMESTAMP, mTimestamp);
        contentValues.put(FIELD.PREV_PARAM, mPrevParam);
        contentValues.put(FIELD.BUNDLE_DATA, mBundleData);
        contentValues.put(FIELD.VALID_STATE, mValidState);
        contentValues.put(FIELD.CONDITION_INSTANCE_EXTRA, mConditionInstanceExtra);
        return contentValues;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();

        // The hash code is printed in decimal here, unlike the hex prefix in
        // RawCondition.toString.
        builder.append(this.hashCode())
                .append(":mId=")
                .append(mId)
                .append(",ConditionTag=")
                .append(mConditionTag);
        // With DEBUG off, the output reads like
        // "12345:mId=5,ConditionTag=t,RoutineId=2,IsEnabled=1,mIsNegative=0,validState=0,Timestamp=0",
        // and mPackage and the instance extra are never printed.
        if (Constants.DEBUG) {
            builder.append(",labelParams=")
                    .append(mLabelParams);
        }
        builder.append(",");
        builder.append("RoutineId=")
                .append(mRoutineId);
        if (Constants.DEBUG) {
            builder.append(",")
                    .append("IntentParam=")
                    .append(mIntentParams);
        }
        if (Constants.DEBUG) {
            builder.append(", prev=").append(mPrevParam)
                    .append(", bundle=").append(mBundleData);
        }
        builder.append(",")
                .append("IsEnabled=")
                .append(mIsEnabled)
                .append(",")
                .append("mIsNegative=")
                .append(mIsNegative)
                .append(",")
                .append("validState=")
                .append(mValidState)
                .append(",")
                .append("Timestamp=")
                .append(mTimestamp);
        return builder.toString();
    }

    /**
     * Class that represents the columns of the condition instance table.
     */
    public static class FIELD {
        /**
         * Column names of the condition_instance table; create and makeContentValue use only these
         * constants, so a changed value moves the mapping for that field to another column.
         */
        public static final String _ID = "_id";
        public static final String PACKAGE = "package";
        public static final String CONDITION_TAG = "condition_tag";
        public static final String LABEL_PARAMS = "label_params";
        public static final String ROUTINE_ID = "routine_id";
        public static final String INTENT_PARAM = "intent_param";
        public static final String IS_ENABLED = "is_enabled";
        public static final String IS_NEGATIVE = "is_negative";
        public static final String TIMESTAMP = "timestamp";
        public static final String PREV_PARAM = "prev_param";
        public static final String BUNDLE_DATA = "bundle_data";
        public static final String VALID_STATE = "valid_state";
        public static final String CONDITION_INSTANCE_EXTRA = "condition_instance_extra";
    }
}
