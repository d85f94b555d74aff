/*
 * Turns one row of the condition_view table into a plain Java object that callers read through
 * getters. The nested FIELD class names the columns, and create copies each one from the cursor's
 * current row into the matching field. Three setters can overwrite the negative-related values
 * after reading, so an object can differ from its row. This class never queries the database
 * itself: the caller supplies the cursor and keeps ownership of it.
 */
package com.samsung.android.app.routines.core.provider;

import android.database.Cursor;

public class RawConditionView {


    /**
     * Source name for rows whose columns FIELD lists; create expects a cursor that carries those
     * columns.
     */
    public static final String TABLE_NAME = "condition_view";

    // Raw Table Format
    private int mRoutineId;

    private int mConditionInstanceId;

    private Object actionInstanceId;

    private int mConditionId;

    private String mPackage;

    private String mComponentName;

    private String mComponentType;

    /**
     * Resource ids are kept as the plain ints the columns hold; nothing here resolves them against
     * app resources.
     */
    private int mEnabledLabelRsrcId;

    private int mNegativeEnabledLabelRsrcId;

    private int mIconResourceId;

    /**
     * Kept as the raw integer column value with no == 1 test, so callers decide themselves which
     * values count as true.
     */
    private int mIsSupportNegative;

    private String mConfigActivity;

    private String mLabelParam;

    private String mIntentParam;

    private String mConditionTag;

    private String mConditionExtra;

    private String mConditionInstanceExtra;

    private String mDefaultIntentParam;

    private String mDefaultLabelParam;

    /**
     * Like mIsSupportNegative, a raw int rather than a boolean, and setIsNegative can replace it
     * after create.
     */
    private int mIsNegative;

    private String mUri;

    private String mCorrectParam;

    /**
     * Read with getLong, so timestamps beyond the int range keep their full width.
     */
    private long mTimestamp;

    private String mAttributes;

    private int mLabelResourceId;

    private int mValidState;

    /**
     * Column names as they appear in the cursor. create looks each one up by name with
     * getColumnIndex, so the cursor's column order does not matter, but the names must match
     * exactly.
     */
    public static class FIELD {
        // Table
        public static final String ROUTINE_ID = "routine_id";

        public static final String CONDITION_INSTANCE_ID = "condition_instance_id";

        public static final String CONDITION_ID = "condition_id";

        public static final String PACKAGE = "package";

        /**
         * The component name comes from the column called "class", not from one named after the
         * field.
         */
        public static final String COMPONENT_NAME = "class";

        public static final String COMPONENT_TYPE = "component_type";

        public static final String ENABLED_LABEL_RESOURCE_ID = "enabled_label_resource_id";

        public static final String NEGATIVE_ENABLED_LABEL_RESOURCE_ID = "negative_enabled_label_resource_id";

        public static final String ICON_RESOURCE_ID = "icon_resource_id";

        public static final String SUPPORT_NEGATIVE = "support_negative";

        public static final String CONFIG_ACTIVITY_CLASS = "config_activity_class";

        public static final String LABEL_PARAMS = "label_params";

        public static final String INTENT_PARAMS = "intent_param";

        public static final String CONDITION_TAG = "tag";

        public static final String CONDITION_EXTRA = "condition_extra";

        public static final String CONDITION_INSTANCE_EXTRA = "condition_instance_extra";

        public static final String DEFAULT_INTENT_PARAM = "default_intent_param";

        public static final String DEFAULT_LABEL_PARAM = "default_label_param";

        public static final String IS_NEGATIVE = "is_negative";

        public static final String URI = "uri";

        public static final String CORRECT_PARAM = "collect_param";

        public static final String TIMESTAMP = "timestamp";

        public static final String ATTRIBUTES = "attributes";

        public static final String LABEL_RESOURCE_ID = "label_resource_id";

        public static final String VALID_STATE = "valid_state";

        public static final String PREV_PARAM = "prev_param";

        public static final String BUNDLE_DATA = "bundle_data";
    }

    /**
     * Fills a new object from the cursor's current row without moving or closing the cursor. The
     * caller must first position it on a row, for example with moveToNext, and afterwards go on
     * iterating or close it.
     */
    public static RawConditionView create(Cursor cursor) {
        RawConditionView result = new RawConditionView();
        result.mRoutineId = cursor.getInt(cursor.getColumnIndex(FIELD.ROUTINE_ID));
        result.mConditionId = cursor.getInt(cursor.getColumnIndex(FIELD.CONDITION_ID));
        result.mConditionInstanceId = cursor.getInt(cursor.getColumnIndex(FIELD.CONDITION_INSTANCE_ID));
        result.mPackage = cursor.getString(cursor.getColumnIndex(FIELD.PACKAGE));
        result.mComponentName = cursor.getString(cursor.getColumnIndex(FIELD.COMPONENT_NAME));
        result.mComponentType = cursor.getString(cursor.getColumnIndex(FIELD.COMPONENT_TYPE));
        result.mEnabledLabelRsrcId = cursor.getInt(cursor.getColumnIndex(FIELD.ENABLED_LABEL_RESOURCE_ID));
        result.mNegativeEnabledLabelRsrcId =
                cursor.getInt(cursor.getColumnIndex(FIELD.NEGATIVE_ENABLED_LABEL_RESOURCE_ID));
        result.mIconResourceId = cursor.getInt(cursor.getColumnIndex(FIELD.ICON_RESOURCE_ID));
        result.mIsSupportNegative = cursor.getInt(cursor.getColumnIndex(FIELD.SUPPORT_NEGATIVE));
        result.mConfigActivity = cursor.getString(cursor.getColumnIndex(FIELD.CONFIG_ACTIVITY_CLASS));
        result.mLabelParam = cursor.getString(cursor.getColumnIndex(FIELD.LABEL_PARAMS));
        result.mIntentParam = cursor.getString(cursor.getColumnIndex(FIELD.INTENT_PARAMS));
        result.mConditionTag = cursor.getString(cursor.getColumnIndex(FIELD.CONDITION_TAG));
        result.mConditionExtra = cursor.getString(cursor.getColumnIndex(FIELD.CONDITION_EXTRA));
        result.mConditionInstanceExtra =
                cursor.getString(cursor.getColumnIndex(FIELD.CONDITION_INSTANCE_EXTRA));
        result.mDefaultIntentParam = cursor.getString(cursor.getColumnIndex(FIELD.DEFAULT_INTENT_PARAM));
        result.mDefaultLabelParam = cursor.getString(cursor.getColumnIndex(FIELD.DEFAULT_LABEL_PARAM));
        // Stored exactly as read, so a row's 0 or 1 reaches getIsNegative unchanged.
        result.mIsNegative = cursor.getInt(cursor.getColumnIndex(FIELD.IS_NEGATIVE));
        result.mUri = cursor.getString(cursor.getColumnIndex(FIELD.URI));
        result.mCorrectParam = cursor.getString(cursor.getColumnIndex(FIELD.CORRECT_PARAM));
        result.mTimestamp = cursor.getLong(cursor.getColumnIndex(FIELD.TIMESTAMP));
        result.mAttributes = cursor.getString(cursor.getColumnIndex(FIELD.ATTRIBUTES));
        result.mLabelResourceId = cursor.getInt(cursor.getColumnIndex(FIELD.LABEL_RESOURCE_ID));
        result.mValidState = cursor.getInt(cursor.getColumnIndex(FIELD.VALID_STATE));

        return result;
    }

    public int getRoutineId() {
        return mRoutineId;
    }

    public int getConditionId() {
        return mConditionId;
    }

    public String getPackage() {
        return mPackage;
    }

    public String getComponentName() {
        return mComponentName;
    }

    public String getComponentType() {
        return mComponentType;
    }

    public String getUri() {
        return mUri;
    }

    public String getCorrectParam() {
        return mCorrectParam;
    }

    public int getEnabledLabelRsrcId() {
        return mEnabledLabelRsrcId;
    }

    public String getConfigActivity() {
        return mConfigActivity;
    }

    public String getLabelParam() {
        return mLabelParam;
    }

    public String getIntentParam() {
        return mIntentParam;
    }

    public int getConditionInstanceId() {
        return mConditionInstanceId;
    }

    public String getConditionTag() {
        return mConditionTag;
    }

    public String getConditionExtra() {
        return mConditionExtra;
    }

    public String getConditionInstanceExtra() {
        return mConditionInstanceExtra;
    }

    public String getDefaultIntentParam() {
        return mDefaultIntentParam;
    }

    public String getDefaultLabelParam() {
        return mDefaultLabelParam;
    }

    public int getNegativeEnabledLabelRsrcId() {
        return mNegativeEnabledLabelRsrcId;
    }

    /**
     * Changes only the in-memory value read by create; nothing in this class writes it back to the
     * table.
     */
    public void setNegativeEnabledLabelRsrcId(int negativeEnabledLabelRsrcId) {
        this.mNegativeEnabledLabelRsrcId = negativeEnabledLabelRsrcId;
    }

    /**
     * Returns the raw int flag, not a boolean.
     */
    public int getIsSupportNegative() {
        return mIsSupportNegative;
    }

    public void setIsSupportNegative(int isSupportNegative) {
        this.mIsSupportNegative = isSupportNegative;
    }

    public int getIconResourceId() {
        return mIconResourceId;
    }

    public int getIsNegative() {
        return mIsNegative;
    }

    public void setIsNegative(int isNegative) {
        this.mIsNegative = isNegative;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    public String getAttributes() {
        return mAttributes;
    }

    /**
     * Returns the label_resource_id column, which is separate from the enabled and negative
     * enabled label columns also read by create.
     */
    public int getLabelRsrcid() {
        return mLabelResourceId;
    }

    public int getValidState() {
        return mValidState;
    }
}
