/*
 * Row model for the provider's action table, holding an action's tag, owning package and
 * component, display resource ids and parameter defaults. Instances come from three sources: the
 * Builder, whose id stays -1; create(Cursor), which reads one row; or the no-arg constructor
 * filled through setters. makeContentValue turns an instance back into ContentValues, with FIELD
 * naming the columns used on both the read and write sides. CONTENT_URI addresses the table under
 * AUTHORITY.
 */
package com.samsung.android.app.routines.core.provider;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

public class RawAction {

    public static final String AUTHORITY = "com.samsung.android.app.routines.routineprovider";
    public static final String TABLE_NAME = "action";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE_NAME);

    /**
     * Collects values through void setters, which cannot be chained; each setter call is a
     * separate statement before build().
     */
    public static class Builder {
        private String tag;
        private String packageName;
        private String componentName;
        private String componentType;
        private String configActivity;
        private String category;
        private int labelResourceId;
        private int descriptionId;
        private int enabledLabelRsrcId;
        private int negativeEnabledLabelRsrcId;
        private int isSupportNegative;
        private int iconResourceId;
        private String actionExtra;
        private String defaultIntentParam;
        private String defaultLabelParam;
        private String uri;
        private String correctParam;
        private String attribute;

        public void setComponentName(String componentName) {
            this.componentName = componentName;
        }

        public void setComponentType(String componentType) {
            this.componentType = componentType;
        }

        public void setLabelResourceId(int resourceId) {
            this.labelResourceId = resourceId;
        }

        public void setTagName(String tag) {
            this.tag = tag;
        }

        public void setPackageName(String name) {
            this.packageName = name;
        }

        public void setEnabledLabelRsrcId(int enabledLabelRsrcId) {
            this.enabledLabelRsrcId = enabledLabelRsrcId;
        }

        public void setConfigActivity(String activity) {
            this.configActivity = activity;
        }

        public void setIconResourceId(int iconResourceId) {
            this.iconResourceId = iconResourceId;
        }

        public void setDescriptionId(int descriptionId) {
            this.descriptionId = descriptionId;
        }

        public void setActionExtra(String actionExtra) {
            this.actionExtra = actionExtra;
        }

        /**
         * Copies the collected fields into a new RawAction; a later setter call on this Builder
         * does not change an object already built.
         */
        public RawAction build() {
            return new RawAction(this);
        }

        public void setCategoryName(String category) {
            this.category = category;
        }

        public void setDefaultIntentParam(String defaultIntentParam) {
            this.defaultIntentParam = defaultIntentParam;
        }

        public void setDefaultLabelParam(String defaultLabelParam) {
            this.defaultLabelParam = defaultLabelParam;
        }

        public void setNegativeEnabledLabelRsrcId(int negativeEnabledLabelRsrcId) {
            this.negativeEnabledLabelRsrcId = negativeEnabledLabelRsrcId;
        }

        public void setIsSupportNegative(int isSupportNegative) {
            this.isSupportNegative = isSupportNegative;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }

        public void setCorrectParam(String correctParam) {
            this.correctParam = correctParam;
        }

        public void setAttribute(String attribute) {
            this.attribute = attribute;
        }
    }

    /**
     * Column names shared by create and makeContentValue; renaming one here changes both the read
     * and the write of that column.
     */
    public static class FIELD {
        public static final String _ID = "_id";
        public static final String TAG = "tag";
        public static final String PACKAGE = "package";
        public static final String COMPONENT = "component";
        public static final String COMPONENT_TYPE = "component_type";
        public static final String CATEGORY = "category";
        public static final String LABEL_RESOURCE_ID = "label_resource_id";
        public static final String DESCRIPTION_RESOURCE_ID = "description_resource_id";
        public static final String ENABLED_LABEL_RESOURCE_ID = "enabled_label_resource_id";
        public static final String NEGATIVE_ENABLED_LABEL_RESOURCE_ID = "negative_enabled_label_resource_id";
        public static final String SUPPORT_NEGATIVE = "support_negative";
        public static final String ICON_RESOURCE_ID = "icon_resource_id";
        public static final String CONFIG_ACTIVITY_CLASS = "config_activity_class";
        public static final String ACTION_EXTRA = "action_extra";
        public static final String DEFAULT_INTENT_PARAM = "default_intent_param";
        public static final String DEFAULT_LABEL_PARAM = "default_label_param";
        public static final String URI = "uri";
        public static final String CORRECT_PARAM = "correct_param";
        public static final String ATTRIBUTES = "attributes";
    }

    /**
     * -1 means the object was not read from the table; create and setId replace it with the row
     * id.
     */
    private int mId = -1;
    private String mTag;
    private String mPackage;
    private String mComponent;
    private String mComponentType;
    private String mCategory;
    private int mLabelResourceId;
    private int mDescriptionResourceId;
    private int mEnabledResourceId;
    private int mNegativeEnabledResourceId;
    /**
     * Stored as an int flag rather than a boolean, matching the integer SUPPORT_NEGATIVE column.
     */
    private int mIsSupportNegative;
    private int mIconResourceId;
    private String mActionExtra;
    private String mConfigActivity;
    private String mDefaultIntentParam;
    private String mDefaultLabelParam;
    private String mUri;
    private String mCorrectParam;
    private String mAttribute;

    /**
     * Only reachable through Builder.build(); every builder field is copied one to one and mId
     * keeps its default of -1.
     */
    private RawAction(Builder builder) {
        mTag = builder.tag;
        mPackage = builder.packageName;
        mComponent = builder.componentName;
        mComponentType = builder.componentType;
        mEnabledResourceId = builder.enabledLabelRsrcId;
        mNegativeEnabledResourceId = builder.negativeEnabledLabelRsrcId;
        mIsSupportNegative = builder.isSupportNegative;
        mIconResourceId = builder.iconResourceId;
        mLabelResourceId = builder.labelResourceId;
        mDescriptionResourceId = builder.descriptionId;
        mConfigActivity = builder.configActivity;
        mCategory = builder.category;
        mActionExtra = builder.actionExtra;
        mDefaultIntentParam = builder.defaultIntentParam;
        mDefaultLabelParam = builder.defaultLabelParam;
        mUri = builder.uri;
        mCorrectParam = builder.correctParam;
        mAttribute = builder.attribute;
    }

    /**
     * Used by create and by callers that fill the object through the setters below.
     */
    public RawAction() {

    }

    /**
     * Reads the row the cursor currently points at and does not move the cursor; columns are found
     * by name, so projection order does not matter.
     */
    public static RawAction create(Cursor cursor) {
        RawAction action = new RawAction();
        action.mId = cursor.getInt(cursor.getColumnIndex(FIELD._ID));
        action.mTag = cursor.getString(cursor.getColumnIndex(FIELD.TAG));
        action.mPackage = cursor.getString(cursor.getColumnIndex(FIELD.PACKAGE));
        action.mComponent = cursor.getString(cursor.getColumnIndex(FIELD.COMPONENT));
        action.mComponentType = cursor.getString(cursor.getColumnIndex(FIELD.COMPONENT_TYPE));
        action.mCategory = cursor.getString(cursor.getColumnIndex(FIELD.CATEGORY));
        action.mLabelResourceId = cursor.getInt(cursor.getColumnIndex(FIELD.LABEL_RESOURCE_ID));
        action.mDescriptionResourceId = cursor.getInt(cursor.getColumnIndex(FIELD.DESCRIPTION_RESOURCE_ID));
        action.mEnabledResourceId = cursor.getInt(cursor.getColumnIndex(FIELD.ENABLED_LABEL_RESOURCE_ID));
        action.mNegativeEnabledResourceId = cursor.getInt(cursor.getColumnIndex(FIELD.NEGATIVE_ENABLED_LABEL_RESOURCE_ID));
        action.mIsSupportNegative = cursor.getInt(cursor.getColumnIndex(FIELD.SUPPORT_NEGATIVE));
        action.mIconResourceId = cursor.getInt(cursor.getColumnIndex(FIELD.ICON_RESOURCE_ID));
        action.mConfigActivity = cursor.getString(cursor.getColumnIndex(FIELD.CONFIG_ACTIVITY_CLASS));
        action.mActionExtra = cursor.getString(cursor.getColumnIndex(FIELD.ACTION_EXTRA));
        action.mDefaultIntentParam = cursor.getString(cursor.getColumnIndex(FIELD.DEFAULT_INTENT_PARAM));
        action.mDefaultLabelParam = cursor.getString(cursor.getColumnIndex(FIELD.DEFAULT_LABEL_PARAM));
        action.mUri = cursor.getString(cursor.getColumnIndex(FIELD.URI));
        action.mCorrectParam = cursor.getString(cursor.getColumnIndex(FIELD.CORRECT_PARAM));
        action.mAttribute = cursor.getString(cursor.getColumnIndex(FIELD.ATTRIBUTES));

        return action;
    }

    /**
     * These setters let an object made with the no-arg constructor be filled field by field; none
     * of them touches mId.
     */
    public void setTag(String mTag) {
        this.mTag = mTag;
    }

    public void setPackage(String mPackage) {
        this.mPackage = mPackage;
    }

    public void setLabelResource(int resId) {
        this.mLabelResourceId = resId;
    }
    public void setComponent(String component) {this.mComponent = component;}

    public void setComponentType(String componentType) {
        this.mComponentType = componentType;
    }

    public void setCategory(String mCategory) {
        this.mCategory = mCategory;
    }

    public void setDescriptionResource(int resId) {
        this.mDescriptionResourceId = resId;
    }

    public void setIconResource(int resId) {
        this.mIconResourceId = resId;
    }

    public void setConfigActivityClass(String configActivity) {
        this.mConfigActivity = configActivity;
    }

    public void setEnabledResource(int resId) {
        this.mEnabledResourceId = resId;
    }

    public void setActionExtra(String actionExtra) {
        this.mActionExtra = actionExtra;
    }

    public int getNegativeEnabledResourceId() {
        return mNegativeEnabledResourceId;
    }
    /**
     * Paired with getIsSupportNegative; both are plain field access.
     */
    public void setNegativeEnabledResourceId(int negativeEnabledResourceId) {
        this.mNegativeEnabledResourceId = negativeEnabledResourceId;
    }

    public int getIsSupportNegative() {
        return mIsSupportNegative;
    }
    public void setIsSupportNegative(int isSupportNegative) {
        this.mIsSupportNegative = isSupportNegative;
    }

    /**
     * Builds insert/update values from the current fields; _id is not written, so the row's id is
     * never part of these values.
     */
    public ContentValues makeContentValue() {
        ContentValues cv = new ContentValues();
        cv.put(FIELD.TAG, mTag);
        cv.put(FIELD.PACKAGE, mPackage);
        cv.put(FIELD.COMPONENT, mComponent);
        cv.put(FIELD.COMPONENT_TYPE, mComponentType);
        cv.put(FIELD.CATEGORY, mCategory);
        cv.put(FIELD.LABEL_RESOURCE_ID, mLabelResourceId);
        cv.put(FIELD.DESCRIPTION_RESOURCE_ID, mDescriptionResourceId);
        cv.put(FIELD.ENABLED_LABEL_RESOURCE_ID, mEnabledResourceId);
        cv.put(FIELD.NEGATIVE_ENABLED_LABEL_RESOURCE_ID, mNegativeEnabledResourceId);
        cv.put(FIELD.SUPPORT_NEGATIVE, mIsSupportNegative);
        cv.put(FIELD.ICON_RESOURCE_ID, mIconResourceId);
        cv.put(FIELD.CONFIG_ACTIVITY_CLASS, mConfigActivity);
        cv.put(FIELD.ENABLED_LABEL_RESOURCE_ID, mEnabledResourceId);
        cv.put(FIELD.ACTION_EXTRA, mActionExtra);
        cv.put(FIELD.DEFAULT_INTENT_PARAM, mDefaultIntentParam);
        cv.put(FIELD.DEFAULT_LABEL_PARAM, mDefaultLabelParam);
        cv.put(FIELD.URI, mUri);
        cv.put(FIELD.CORRECT_PARAM, mCorrectParam);
        cv.put(FIELD.ATTRIBUTES, mAttribute);
        return cv;
    }

    /**
     * Lets a caller attach a known row id to an object built without one.
     */
    public void setId(int mId) {
        this.mId = mId;
    }

    /**
     * Returns -1 unless the object came from create or had setId called.
     */
    public int getId() {
        return mId;
    }

    public String getTag() {
        return mTag;
    }

    public String getPackage() {
        return mPackage;
    }

    public String getComponent() {
        return mComponent;
    }

    public String getComponentType() {
        return mComponentType;
    }

    public String getCategory() {
        return mCategory;
    }

    public int getIconResourceId() {
        return mIconResourceId;
    }

    public int getLabelResource() {
        return mLabelResourceId;
    }

    public int getDescriptionResource() {
        return mDescriptionResourceId;
    }

    public int getEnabledLabelResource() {
        return mEnabledResourceId;
    }

    public String getConfigActivity() {
        return mConfigActivity;
    }

    public String getActionExtra() {
        return mActionExtra;
    }

    /**
     * The two default params are carried through unchanged between the cursor, the builder and the
     * ContentValues.
     */
    public String getDefaultIntentParam() {
        return mDefaultIntentParam;
    }

    public String getDefaultLabelParam() {
        return mDefaultLabelParam;
    }

    public String getUri() {
        return  mUri;
    }

    public String getCorrectParam() {
        return mCorrectParam;
    }

    public String getAttribute() {
        return mAttribute;
    }

    /**
     * The hashCode prefix tells apart instances with equal content in logs; resource ids are
     * printed in hex.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(hashCode()).append("-mId=").append(mId).append(",tag=").append(mTag).append(",package=")
                .append(mPackage).append(",comp=").append(mComponent).append(",category=").append(mCategory).append(",,config=")
                .append(mConfigActivity).append(",defaultIntentParam=").append(mDefaultIntentParam).append(",")
                .append("defaultlabelParam=").append(mDefaultLabelParam).append(",").append(Integer.toHexString(mLabelResourceId))
                .append(",").append(Integer.toHexString(mDescriptionResourceId)).append(",")
                .append(Integer.toHexString(mEnabledResourceId)).append(",").append(Integer.toHexString(mNegativeEnabledResourceId))
                .append(",").append(mIsSupportNegative).append(",").append(Integer.toHexString(mIconResourceId));
        return sb.toString();
    }
}
