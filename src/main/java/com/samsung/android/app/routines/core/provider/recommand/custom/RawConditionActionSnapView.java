/*
 * Row model for condition_action_snap_view, whose rows pair an action snapshot with a condition
 * snapshot under action_ and condition_ prefixed column names. create(Cursor) fills all ten fields
 * from the cursor's current row, and each field has a plain getter and setter. The class has no
 * Builder and no ContentValues method, so it only carries data read from the view.
 */
package com.samsung.android.app.routines.core.provider.recommand.custom;

import android.database.Cursor;

public class RawConditionActionSnapView {

    /**
     * Columns the view must expose. create looks each one up by name, so column order in the view
     * does not matter.
     */
    public static class FIELD{
        //Action
        public final static String ACTION_SNAP_ID = "action_snap_id";
        public final static String ACTION_PACKAGE = "action_package";
        public final static String ACTION_TAG = "action_tag";
        public final static String ACTION_INTENT_PARAM = "action_intent_param";
        public final static String ACTION_TIMESTAMP = "action_timestamp";

        //Condition
        public final static String CONDITION_SNAP_ID = "condition_snap_id";
        public final static String CONDITION_PACKAGE = "condition_package";
        public final static String CONDITION_TAG = "condition_tag";
        public final static String CONDITION_INTENT_PARAM = "condition_intent_param";
        public final static String CONDITION_TIMESTAMP = "condition_timestamp";
    }
    public static final String TABLE_NAME = "condition_action_snap_view";

    /**
     * Action half of the row, filled from the action_ columns.
     */
    private int mActionSnapId;
    private String mActionPackage;
    private String mActionTag;
    private String mActionIntentParam;
    /**
     * Never null after create, since getLong returns a primitive; only setActionTimestamp can make
     * it null.
     */
    private Long mActionTimestamp;

    /**
     * Condition half of the row. condition_snap_id has the same name as the foreign-key column in
     * RawActionSnap.FIELD.
     */
    private int mConditionSnapId;
    private String mConditionPackage;
    private String mConditionTag;
    private String mConditionIntentParam;
    private Long mConditionTimestamp;

    public int getActionSnapId() {
        return mActionSnapId;
    }
    public void setActionSnapId(int actionSnapId) {
        this.mActionSnapId = actionSnapId;
    }

    public String getActionPackage() {
        return mActionPackage;
    }
    public void setActionPackage(String actionPackage) {
        this.mActionPackage = actionPackage;
    }

    public String getActionTag() {
        return mActionTag;
    }
    public void setActionTag(String actionTag) {
        this.mActionTag = actionTag;
    }

    public String getActionIntentParam() {
        return mActionIntentParam;
    }
    public void setActionIntentParam(String actionIntentParam) {
        this.mActionIntentParam = actionIntentParam;
    }

    public Long getActionTimestamp() {
        return mActionTimestamp;
    }
    public void setActionTimestamp(Long actionTimestamp) {
        this.mActionTimestamp = actionTimestamp;
    }

    public int getConditionSnapId() {
        return mConditionSnapId;
    }
    public void setConditionSnapId(int conditionSnapId) {
        this.mConditionSnapId = conditionSnapId;
    }

    public String getConditionPackage() {
        return mConditionPackage;
    }
    /**
     * Sets the condition package; it is the one setter whose name keeps the field's m prefix.
     */
    public void setmConditionPackage(String conditionPackage) {
        this.mConditionPackage = conditionPackage;
    }

    public String getConditionTag() {
        return mConditionTag;
    }
    public void setConditionTag(String conditionTag) {
        this.mConditionTag = conditionTag;
    }

    public String getConditionIntentParam() {
        return mConditionIntentParam;
    }
    /**
     * The parameter shadows the field, so this. is needed for the assignment to reach the field.
     */
    public void setConditionIntentParam(String mConditionIntentParam) {
        this.mConditionIntentParam = mConditionIntentParam;
    }

    public Long getConditionTimestamp() {
        return mConditionTimestamp;
    }
    public void setConditionTimestamp(Long mConditionTimestamp) {
        this.mConditionTimestamp = mConditionTimestamp;
    }

    /**
     * Reads the row the cursor is on. The caller positions the cursor and closes it, since this
     * method does neither. Each lookup expects the column to be in the query's projection.
     */
    public static RawConditionActionSnapView create(Cursor cursor) {
        RawConditionActionSnapView t = new RawConditionActionSnapView();
        t.mActionSnapId = cursor.getInt(cursor.getColumnIndex(FIELD.ACTION_SNAP_ID));
        t.mActionPackage = cursor.getString(cursor.getColumnIndex(FIELD.ACTION_PACKAGE));
        t.mActionTag = cursor.getString(cursor.getColumnIndex(FIELD.ACTION_TAG));
        t.mActionIntentParam = cursor.getString(cursor.getColumnIndex(FIELD.ACTION_INTENT_PARAM));
        t.mActionTimestamp = cursor.getLong(cursor.getColumnIndex(FIELD.ACTION_TIMESTAMP));

        t.mConditionSnapId = cursor.getInt(cursor.getColumnIndex(FIELD.CONDITION_SNAP_ID));
        t.mConditionPackage = cursor.getString(cursor.getColumnIndex(FIELD.CONDITION_PACKAGE));
        t.mConditionTag = cursor.getString(cursor.getColumnIndex(FIELD.CONDITION_TAG));
        t.mConditionIntentParam = cursor.getString(cursor.getColumnIndex(FIELD.CONDITION_INTENT_PARAM));
        // As with the action timestamp, the condition timestamp becomes a non-null Long here.
        t.mConditionTimestamp = cursor.getLong(cursor.getColumnIndex(FIELD.CONDITION_TIMESTAMP));

        return t;
    }
}
