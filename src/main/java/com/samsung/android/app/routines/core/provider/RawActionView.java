/*
 * Holds one read-only row of the action_view table, which joins action definition columns such as
 * component, resource ids and default params with per-instance columns such as routine id, intent
 * param and valid state. create is the only path from a cursor: it reads package, component and
 * tag into the constructor, then fills the rest through setters or by writing fields directly.
 * There is no method that turns the object back into ContentValues, so changes made with the
 * setters stay in memory. FIELD holds the view's column names, and some of them differ from the
 * instance table's.
 */
package com.samsung.android.app.routines.core.provider;

import android.database.Cursor;

public class RawActionView {
    /**
     * Nothing in the shown code builds a content URI from this name, unlike the instance table.
     */
    public static final String TABLE_NAME = "action_view";

    private int mActionId;
    private String mPackage;
    private String mComponent;
    private String mComponentType;
    /**
     * This field and the other resource ids, mIsSupportNegative, mLabelParams,
     * mConfigActivityClass, the extras, the default params and mValidState have no setter. Only
     * create, from inside the class, can write them, so outside code can only read them.
     */
    private int mEnabledLabelResourceId;
    private int mNegativeEnabledLabelResourceId;
    private int mIconResourceId;
    private int mIsSupportNegative;
    private String mConfigActivityClass;
    private String mLabelParams;
    private String mIntentParams;
    private String mUri;
    private String mCorrectParam;
    private String mActionExtra;
    private int mActionInstanceId;
    private String mActionInstanceExtra;
    private int mRoutineId;
    private String mActionTag;
    private String mDefaultIntentParam;
    private String mDefaultLabelParam;
    private int mIsNegative;
    private String mPrevParam;
    /**
     * Boxed Long, unlike the other numeric fields. It stays null from the constructor until
     * setTimeStamp runs, while create always sets it from a primitive getLong.
     */
    private Long mTimeStamp;
    private String mAttribute;
    private int mLabelResourceId;
    private int mValidState;

    /**
     * The cursor must be on a row and must hold every FIELD column, because each one is looked up
     * by name and getColumnIndex returns -1 for an absent name. Twenty-five of FIELD's twenty-six
     * columns are read. ATTRIBUTES, URI and CORRECT_PARAM are read like the others, through
     * setters.
     */
    public static RawActionView create(Cursor cursor) {
        // These three are read before the object exists because the constructor takes them. The
        // package has no setter, so this is the only way to give it a value.
        String packageName = cursor.getString(cursor.getColumnIndex(FIELD.PACKAGE));
        String component = cursor.getString(cursor.getColumnIndex(FIELD.COMPONENT));
        String actionTag = cursor.getString(cursor.getColumnIndex(FIELD.ACTION_TAG));
        RawActionView item = new RawActionView(packageName, component, actionTag);
        item.setActionId(cursor.getInt(cursor.getColumnIndex(FIELD.ACTION_ID)));
        item.setActionInstanceId(cursor.getInt(cursor.getColumnIndex(FIELD.ACTION_INSTANCE_ID)));
        item.setRoutineId(cursor.getInt(cursor.getColumnIndex(FIELD.ROUTINE_ID)));
        item.setComponentType(cursor.getString(cursor.getColumnIndex(FIELD.COMPONENT_TYPE)));
        // Written directly, not through a setter, because no setter exists for it. This works only
        // because create is a member of the same class.
        item.mEnabledLabelResourceId = cursor.getInt(cursor.getColumnIndex(FIELD.ENABLED_LABEL_RESOURCE_ID));
        item.mNegativeEnabledLabelResourceId = cursor.getInt(cursor.getColumnIndex(FIELD.NEGATIVE_ENABLED_LABEL_RESOURCE_ID));
        item.mIconResourceId = cursor.getInt(cursor.getColumnIndex(FIELD.ICON_RESOURCE_ID));
        item.mIsSupportNegative = cursor.getInt(cursor.getColumnIndex(FIELD.SUPPORT_NEGATIVE));
        item.mLabelParams = cursor.getString(cursor.getColumnIndex(FIELD.LABEL_PARAMS));
        item.setIntentParam(cursor.getString(cursor.getColumnIndex(FIELD.INTENT_PARAM)));
        item.mConfigActivityClass = cursor.getString(cursor.getColumnIndex(FIELD.CONFIG_ACTIVITY_CLASS));
        item.mActionExtra = cursor.getString(cursor.getColumnIndex(FIELD.ACTION_EXTRA));
        item.mActionInstanceExtra = cursor.getString(cursor.getColumnIndex(FIELD.ACTION_INSTANCE_EXTRA));
        item.mDefaultIntentParam = cursor.getString(cursor.getColumnIndex(FIELD.DEFAULT_INTENT_PARAM));
        item.mDefaultLabelParam = cursor.getString(cursor.getColumnIndex(FIELD.DEFAULT_LABEL_PARAM));
        item.setIsNegative(cursor.getInt(cursor.getColumnIndex(FIELD.IS_NEGATIVE)));
        item.setAttribute(cursor.getString(cursor.getColumnIndex(FIELD.ATTRIBUTES)));
        item.setUri(cursor.getString(cursor.getColumnIndex(FIELD.URI)));
        item.setCorrectParam(cursor.getString(cursor.getColumnIndex(FIELD.CORRECT_PARAM)));
        item.setPrevParam(cursor.getString(cursor.getColumnIndex(FIELD.PREV_PARAM)));
        // The primitive from getLong is autoboxed when passed to setTimeStamp, so a row read this
        // way never leaves mTimeStamp null. A SQL NULL comes back from the cursor's getLong rather
        // than as null.
        item.setTimeStamp(cursor.getLong(cursor.getColumnIndex(FIELD.TIMESTAMP)));
        item.mLabelResourceId = cursor.getInt(cursor.getColumnIndex(FIELD.LABEL_RESOURCE_ID));
        item.mValidState = cursor.getInt(cursor.getColumnIndex(FIELD.VALID_STATE));
        return item;
    }

    /**
     * Sets only the three identity values. Every int field starts at 0, every String at null and
     * mTimeStamp at null, until create or a setter fills them.
     */
    public RawActionView(String packageName, String component, String actionTag) {
        mPackage = packageName;
        mComponent = component;
        mActionTag = actionTag;
    }

    public int getActionId() {
        return mActionId;
    }

    public void setActionId(int actionId) {
        mActionId = actionId;
    }

    public String getPackage() {
        return mPackage;
    }

    public String getComponent() {
        return mComponent;
    }

    public void setComponent(String component) {
        mComponent = component;
    }

    public String getComponentType() {
        return mComponentType;
    }

    public void setComponentType(String componentType) {
        mComponentType = componentType;
    }

    public String getUri() {
        return mUri;
    }

    public void setUri(String uri) {
        mUri = uri;
    }

    public String getCorrectParam() {
        return mCorrectParam;
    }

    public void setCorrectParam(String correctParam) {
        mCorrectParam = correctParam;
    }

    public int getEnabledLabelResourceId() {
        return mEnabledLabelResourceId;
    }

    public int getIconReousrceId() {
        return mIconResourceId;
    }

    public String getConfigActivityClass() {
        return mConfigActivityClass;
    }

    public int getActionInstanceId() {
        return mActionInstanceId;
    }

    public void setActionInstanceId(int actionInstanceId) {
        mActionInstanceId = actionInstanceId;
    }

    public String getLabelParam() {
        return mLabelParams;
    }

    public String getIntentParam() {
        return mIntentParams;
    }

    public void setIntentParam(String intentParams) {
        mIntentParams = intentParams;
    }

    public int getRoutineId() {
        return mRoutineId;
    }

    public void setRoutineId(int routineId) {
        this.mRoutineId = routineId;
    }

    public String getActionTag() {
        return mActionTag;
    }

    public void setActionTag(String actionTag) {
        this.mActionTag = actionTag;
    }

    public String getActionExtra() {
        return mActionExtra;
    }

    public String getActionInstanceExtra() {
        return mActionInstanceExtra;
    }

    public String getDefaultIntentParam() {
        return mDefaultIntentParam;
    }

    public String getDefaultLabelParam() {
        return mDefaultLabelParam;
    }

    public int getNegativeEnabledLabelResourceId() {
        return mNegativeEnabledLabelResourceId;
    }

    public int getIsSupportNegative() {
        return mIsSupportNegative;
    }

    public int getIsNegative() {
        return mIsNegative;
    }

    public void setIsNegative(int isNegative) {
        this.mIsNegative = isNegative;
    }

    public String getPrevParam() {
        return mPrevParam;
    }

    public void setPrevParam(String prevParam) {
        this.mPrevParam = prevParam;
    }

    /**
     * Unboxes mTimeStamp to a primitive long, so calling it on an object built with the
     * constructor alone, or after setTimeStamp(null), throws NullPointerException. Objects from
     * create are not affected.
     */
    public long getTimestamp() {
        return mTimeStamp;
    }

    /**
     * Takes the boxed type, so null is accepted here and only fails later in getTimestamp.
     */
    public void setTimeStamp(Long timestamp) {
        this.mTimeStamp = timestamp;
    }

    public void setAttribute(String attribute) { mAttribute = attribute; }

    public String getAttribute() { return mAttribute; }

    public int getLabelRsrcid() { return mLabelResourceId; }

    public int getValidState() { return mValidState; }

    /**
     * Column names as the view exposes them. They must match the view's definition, because create
     * looks each one up by name.
     */
    public static class FIELD {
        public static final String ACTION_ID = "action_id";
        public static final String ACTION_INSTANCE_ID = "action_instance_id";
        public static final String ROUTINE_ID = "routine_id";
        public static final String PACKAGE = "package";
        public static final String COMPONENT = "component";
        public static final String COMPONENT_TYPE = "component_type";
        public static final String CONFIG_ACTIVITY_CLASS = "config_activity_class";
        public static final String ENABLED_LABEL_RESOURCE_ID = "enabled_label_resource_id";
        public static final String NEGATIVE_ENABLED_LABEL_RESOURCE_ID = "negative_enabled_label_resource_id";
        public static final String ICON_RESOURCE_ID = "icon_resource_id";
        public static final String LABEL_RESOURCE_ID = "label_resource_id";
        public static final String LABEL_PARAMS = "label_params";
        public static final String INTENT_PARAM = "intent_param";
        public static final String CORRECT_PARAM = "correct_param";
        /**
         * The view names this column "tag", while the instance table calls it "action_tag". Code
         * querying the view must use this constant, not the instance table's.
         */
        public static final String ACTION_TAG = "tag";
        public static final String ACTION_EXTRA = "action_extra";
        public static final String ACTION_INSTANCE_EXTRA = "action_instance_extra";
        public static final String DEFAULT_INTENT_PARAM = "default_intent_param";
        public static final String DEFAULT_LABEL_PARAM = "default_label_param";
        public static final String SUPPORT_NEGATIVE = "support_negative";
        public static final String IS_NEGATIVE = "is_negative";
        public static final String PREV_PARAM = "prev_param";
        public static final String TIMESTAMP = "timestamp";
        public static final String ATTRIBUTES = "attributes";
        public static final String URI = "uri";
        public static final String VALID_STATE = "valid_state";
    }
}
