/*
 * Maps one row of the provider's condition table to a Java object and back. create copies every
 * FIELD column from a Cursor into a new instance. makeContentValue writes the same columns, except
 * _ID, into ContentValues for an insert or update, and CONTENT_URI addresses the table. Instances
 * can also be filled through the public setters or through Builder, whose build copies every
 * Builder field into a new object. Neither of those paths sets mId, which only create and setId
 * assign, and no field is validated anywhere.
 */
package com.samsung.android.app.routines.core.provider;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

public class RawCondition {

    public static final String TABLE_NAME = "condition";
    public static final String AUTHORITY = "com.samsung.android.app.routines.routineprovider";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE_NAME);

    private String mComponent;
    private String mComponentType;
    private String mCategory;
    private String mPackage;
    private String mTag;
    private int mIconResourceId;
    private int mDescriptionResourceId;
    private int mLabelResourceId;
    private int mEnabledLabelResourceId;
    private int mNegEnabledLabelResourceId;
    /**
     * Kept as an int rather than a boolean so it maps directly onto the integer SUPPORT_NEGATIVE
     * column; isSupportNegative hands back this raw value without converting it.
     */
    private int mIsSupportNegative;
    private String mConfigActivity;
    private String mConditionExtra;
    private String mDefaultIntentParam;
    private String mDefaultLabelParam;
    private String mUri;
    private String mCorrectParam;
    private String mAttributes;
    /**
     * Row id from the _ID column; only create and setId assign it, and makeContentValue never
     * writes it, so an instance made by Builder or the no-argument constructor holds 0 until setId
     * is called.
     */
    private int mId;

    /**
     * Creates a new instance from the given {@link Cursor} object.
     *
     * @param cursor The cursor
     * @return The new instance
     */
    public static RawCondition create(Cursor cursor) {
        // Reads whichever row the cursor is currently positioned on, so the caller must move it to
        // a valid row first; the new object shares no state with the cursor afterwards.
        RawCondition rawCondition = new RawCondition();
        // Every column is looked up by name, so the cursor's projection must contain each column
        // named here; getColumnIndex returns -1 for a name that is not in the projection.
        rawCondition.mId = cursor.getInt(cursor.getColumnIndex(FIELD._ID));
        rawCondition.mTag = cursor.getString(cursor.getColumnIndex(FIELD.TAG));
        rawCondition.mPackage = cursor.getString(cursor.getColumnIndex(FIELD.PACKAGE));
        rawCondition.mComponent =
                cursor.getString(cursor.getColumnIndex(FIELD.COMPONENT));
        rawCondition.mComponentType = cursor.getString(cursor.getColumnIndex(FIELD.COMPONENT_TYPE));
        rawCondition.mCategory = cursor.getString(cursor.getColumnIndex(FIELD.CATEGORY));
        rawCondition.mLabelResourceId =
                cursor.getInt(cursor.getColumnIndex(FIELD.LABEL_RESOURCE_ID));
        rawCondition.mEnabledLabelResourceId =
                cursor.getInt(cursor.getColumnIndex(FIELD.ENABLED_LABEL_RESOURCE_ID));
        rawCondition.mNegEnabledLabelResourceId =
                cursor.getInt(cursor.getColumnIndex(FIELD.NEGATIVE_ENABLED_LABEL_RESOURCE_ID));
        rawCondition.mIsSupportNegative =
                cursor.getInt(cursor.getColumnIndex(FIELD.SUPPORT_NEGATIVE));
        rawCondition.mIconResourceId =
                cursor.getInt(cursor.getColumnIndex(FIELD.ICON_RESOURCE_ID));
        rawCondition.mDescriptionResourceId =
                cursor.getInt(cursor.getColumnIndex(FIELD.DESCRIPTION_RESOURCE_ID));
        rawCondition.mConfigActivity =
                cursor.getString(cursor.getColumnIndex(FIELD.CONFIG_ACTIVITY_CLASS));
        rawCondition.mConditionExtra =
                cursor.getString(cursor.getColumnIndex(FIELD.CONDITION_EXTRA));
        rawCondition.mDefaultIntentParam =
                cursor.getString(cursor.getColumnIndex(FIELD.DEFAULT_INTENT_PARAM));
        rawCondition.mDefaultLabelParam =
                cursor.getString(cursor.getColumnIndex(FIELD.DEFAULT_LABEL_PARAM));
        rawCondition.mUri =
                cursor.getString(cursor.getColumnIndex(FIELD.URI));
        rawCondition.mCorrectParam =
                cursor.getString(cursor.getColumnIndex(FIELD.CORRECT_PARAM));
        rawCondition.mAttributes =
                cursor.getString(cursor.getColumnIndex(FIELD.ATTRIBUTES));
        return rawCondition;
    }

    /**
     * Returns an instance of {@link ContentValues} which is for DB operation.
     *
     * @return The {@link ContentValues} instance
     */
    public ContentValues makeContentValue() {
        // The values cover every column that create reads except _ID, so applying them in an
        // update never changes the row id; a null String field is put as an explicit null for its
        // column.
        ContentValues contentValues = new ContentValues();
        contentValues.put(FIELD.TAG, mTag);
        contentValues.put(FIELD.PACKAGE, mPackage);
        contentValues.put(FIELD.COMPONENT, mComponent);
        contentValues.put(FIELD.COMPONENT_TYPE, mComponentType);
        contentValues.put(FIELD.CATEGORY, mCategory);
        contentValues.put(FIELD.LABEL_RESOURCE_ID, mLabelResourceId);
        contentValues.put(FIELD.ENABLED_LABEL_RESOURCE_ID, mEnabledLabelResourceId);
        contentValues.put(FIELD.NEGATIVE_ENABLED_LABEL_RESOURCE_ID, mNegEnabledLabelResourceId);
        contentValues.put(FIELD.SUPPORT_NEGATIVE, mIsSupportNegative);
        contentValues.put(FIELD.ICON_RESOURCE_ID, mIconResourceId);
        contentValues.put(FIELD.DESCRIPTION_RESOURCE_ID, mDescriptionResourceId);
        contentValues.put(FIELD.CONFIG_ACTIVITY_CLASS, mConfigActivity);
        contentValues.put(FIELD.CONDITION_EXTRA, mConditionExtra);
        contentValues.put(FIELD.DEFAULT_INTENT_PARAM, mDefaultIntentParam);
        contentValues.put(FIELD.DEFAULT_LABEL_PARAM, mDefaultLabelParam);
        contentValues.put(FIELD.URI, mUri);
        contentValues.put(FIELD.CORRECT_PARAM, mCorrectParam);
        contentValues.put(FIELD.ATTRIBUTES, mAttributes);
        return contentValues;
    }

    public void setTag(String tag) {
        mTag = tag;
    }

    public void setPackage(String packageName) {
        mPackage = packageName;
    }

    public void setCategory(String category) {
        mCategory = category;
    }

    public void setIconResource(int iconRs) {
        mIconResourceId = iconRs;
    }

    public void setLabelResource(int labelRs) {
        mLabelResourceId = labelRs;
    }

    public void setDescriptionResource(int descriptionRs) {
        mDescriptionResourceId = descriptionRs;
    }

    public void setConfigActivityClass(String activityClass) {
        mConfigActivity = activityClass;
    }

    /**
     * The component is stored in the column named "class" (FIELD.COMPONENT), which is also what
     * getComponentName returns.
     */
    public void setComponent(String component) { mComponent = component; }

    public void setComponentType(String componentType) { mComponentType = componentType; }

    public void setEnabledLabelResourceId(int enabledLabelResourceId) {
        mEnabledLabelResourceId = enabledLabelResourceId;
    }

    public void setConditionExtra(String extra) {
        mConditionExtra = extra;
    }

    public void setId(int id) {
        mId = id;
    }

    public int getId() {
        return mId;
    }

    public String getPackage() {
        return mPackage;
    }

    /**
     * Returns the value of the "class" column, the same string set by setComponent or
     * Builder.setComponentName.
     */
    public String getComponentName() {
        return mComponent;
    }

    public String getComponentType() {
        return mComponentType;
    }

    public String getCategory() {
        return mCategory;
    }

    public int getEnabledLabelResource() {
        return mEnabledLabelResourceId;
    }

    public String getConfigActivity() {
        return mConfigActivity;
    }

    public String getTag() {
        return mTag;
    }

    public int getIconResource() {
        return mIconResourceId;
    }

    public int getLabelResourceId() {
        return mLabelResourceId;
    }

    public int getDescriptionResource() {
        return mDescriptionResourceId;
    }

    public String getConditionExtra() {
        return mConditionExtra;
    }

    public String getDefaultIntentParam() {
        return mDefaultIntentParam;
    }

    public String getDefaultLabelParam() {
        return mDefaultLabelParam;
    }

    public int getNegEnabledLabelResourceId() {
        return mNegEnabledLabelResourceId;
    }

    public String getUri() {
        return mUri;
    }

    public String getCorrectParam() {
        return mCorrectParam;
    }

    public void setNegEnabledLabelResourceId(int negLabelResourceId) {
        mNegEnabledLabelResourceId = negLabelResourceId;
    }

    /**
     * Returns the stored int unchanged rather than a boolean, so callers compare it against the
     * integer values held in the SUPPORT_NEGATIVE column.
     */
    public int isSupportNegative() {
        return mIsSupportNegative;
    }

    public void setIsSupportNegative(int isSupportNegative) {
        mIsSupportNegative = isSupportNegative;
    }

    public String getAttributes() {
        return  mAttributes;
    }

    public RawCondition() {
    }

    /**
     * Reached only through Builder.build; it copies all eighteen Builder fields and leaves mId at
     * its default of 0.
     */
    private RawCondition(Builder builder) {
        mComponent = builder.componentName;
        mComponentType = builder.componentType;
        mLabelResourceId = builder.labelResourceId;
        mTag = builder.tag;
        mPackage = builder.packageName;
        mCategory = builder.category;
        mEnabledLabelResourceId = builder.enabledLabelRsrcId;
        mNegEnabledLabelResourceId = builder.negEnabledLabelRsrcId;
        mIsSupportNegative = builder.isSupportNegative;
        mIconResourceId = builder.iconResourceId;
        mDescriptionResourceId = builder.descriptionId;
        mConfigActivity = builder.configActivity;
        mConditionExtra = builder.conditionExtra;
        mDefaultIntentParam = builder.defaultIntentParam;
        mDefaultLabelParam = builder.defaultLabelParam;
        mUri = builder.uri;
        mCorrectParam = builder.correctParam;
        mAttributes = builder.attributes;
    }

    /**
     * Gets the contents of the object.
     *
     * @return The string which contains the values of the variables
     */
    @Override
    public String toString() {
        // Only id, tag, package and component get labels; the rest follow comma-separated in a
        // fixed order, so reading a log line depends on that order. Config activity, condition
        // extra, uri and correct param are not printed.
        StringBuilder b = new StringBuilder();
        b.append(Integer.toHexString(hashCode()));
        b.append(":mid=");
        b.append(mId);
        b.append(",mTag=");
        b.append(mTag);
        b.append(",mPackage=");
        b.append(mPackage);
        b.append(",mComponent=");
        b.append(mComponent);
        b.append(",");
        b.append(mComponentType);
        b.append(",");
        b.append(mCategory);
        b.append(",");
        // Resource ids are printed in hex, so a label id of 2131230720 appears as "7f080000".
        b.append(Integer.toHexString(mLabelResourceId));
        b.append(",");
        b.append(Integer.toHexString(mEnabledLabelResourceId));
        b.append(",");
        b.append(Integer.toHexString(mNegEnabledLabelResourceId));
        b.append(",");
        // Printed in decimal, unlike the hex resource ids around it, so a value of 1 appears as
        // "1".
        b.append(mIsSupportNegative);
        b.append(",");
        b.append(Integer.toHexString(mIconResourceId));
        b.append(",");
        b.append(Integer.toHexString(mDescriptionResourceId));
        b.append(",");
        b.append(mDefaultIntentParam);
        b.append(",");
        b.append(mDefaultLabelParam);
        b.append(",");
        b.append(mAttributes);
        return b.toString();
    }

    /**
     * Builder class for creating a {@link RawCondition} object.
     */
    public static class Builder {
        /**
         * Mirrors the outer fields under different names. The setters return void, so calls cannot
         * be chained and each value is set in its own statement before build.
         */
        private String componentName;
        private String componentType;
        private int labelResourceId;
        private int enabledLabelRsrcId;
        private int negEnabledLabelRsrcId;
        private int isSupportNegative;
        private int iconResourceId;
        private int descriptionId;
        private String tag;
        private String packageName;
        private String configActivity;
        private String category;
        private String conditionExtra;
        private String defaultIntentParam;
        private String defaultLabelParam;
        private String uri;
        private String correctParam;
        private String attributes;

        public void setComponentName(String componentName) {
            this.componentName = componentName;
        }

        public void setComponentType(String componentType) {
            this.componentType = componentType;
        }

        public void setLabelResourceId(int resourceId) {
            this.labelResourceId = resourceId;
        }

        public void setTagName(String tagName) {
            this.tag = tagName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setEnabledLabelRsrcId(int id) {
            this.enabledLabelRsrcId = id;
        }

        public void setConfigActivity(String configActivity) {
            this.configActivity = configActivity;
        }

        public void setIconResourceId(int iconResourceId) {
            this.iconResourceId = iconResourceId;
        }

        public void setDescriptionId(int descriptionId) {
            this.descriptionId = descriptionId;
        }

        public void setConditionExtra(String conditionExtra) {
            this.conditionExtra = conditionExtra;
        }

        public void setDefaultIntentParam(String defaultIntentParam) {
            this.defaultIntentParam = defaultIntentParam;
        }

        public void setDefaultLabelParam(String defaultLabelParam) {
            this.defaultLabelParam = defaultLabelParam;
        }

        public void setNegEnabledLabelRsrcId(int negEnabledLabelRsrcId) {
            this.negEnabledLabelRsrcId = negEnabledLabelRsrcId;
        }

        public void setSupportNegative(int isSupportNegative) {
            this.isSupportNegative = isSupportNegative;
        }

        /**
         * Each call returns a new RawCondition holding the Builder's current values; the Builder
         * remains usable, and setter calls made afterwards do not reach instances already built.
         */
        public RawCondition build() {
            new RawCondition(this);
            return new RawCondition(this);
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }

        public void setCorrectParam(String correctParam) {
            this.correctParam = correctParam;
        }

        /**
         * Holds a single string for the "attributes" column, passed through unchanged to the built
         * object.
         */
        public void setAttribute(String attribute) {
            this.attributes = attribute;
        }
    }

    /**
     * Class that represents schema of the columns.
     */
    public static class FIELD {
        /**
         * create and makeContentValue reach columns only through these constants, so changing a
         * value changes which database column is read and written for that field.
         */
        public static final String _ID = "_id";
        public static final String PACKAGE = "package";
        /**
         * COMPONENT maps to the column "class", the column behind mComponent, setComponent and
         * getComponentName.
         */
        public static final String COMPONENT = "class";
        public static final String CATEGORY = "category";
        public static final String NEGATIVE_ENABLED_LABEL_RESOURCE_ID
                = "negative_enabled_label_resource_id";
        public static final String SUPPORT_NEGATIVE = "support_negative";
        public static final String ENABLED_LABEL_RESOURCE_ID = "enabled_label_resource_id";
        public static final String LABEL_RESOURCE_ID = "label_resource_id";
        public static final String ICON_RESOURCE_ID = "icon_resource_id";
        public static final String DESCRIPTION_RESOURCE_ID = "desc_resource_id";
        public static final String COMPONENT_TYPE = "component_type";
        public static final String CONFIG_ACTIVITY_CLASS = "config_activity_class";
        public static final String TAG = "tag";
        public static final String CONDITION_EXTRA = "condition_extra";
        public static final String DEFAULT_INTENT_PARAM = "default_intent_param";
        public static final String DEFAULT_LABEL_PARAM = "default_label_param";
        public static final String URI = "uri";
        public static final String CORRECT_PARAM = "collect_param";
        public static final String ATTRIBUTES = "attributes";
    }
}
