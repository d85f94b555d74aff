/*
 * Models one row of the recommend table that the routines content provider exposes at CONTENT_URI:
 * an action and a condition, each with a tag, an intent parameter and an int negative flag, plus a
 * source, an accuracy score and optional csc, version and extra strings. Rows come in through
 * create(Cursor), which reads every column by name, and go out through makeContentValue(), which
 * never includes the id and skips empty optional strings. New items are filled through a Builder
 * whose values the Builder constructor copies, or through the setters after construction, and
 * toString only reveals field values in debug builds.
 */
package com.samsung.android.app.routines.core.provider.recommand.data;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.samsung.android.app.routines.util.Constants;

public class RawRecommendItem {
    public static final String AUTHORITY = "com.samsung.android.app.routines.routineprovider";
    public static final String TABLE_NAME = "recommend";
    public static final Uri CONTENT_URI = Uri.parse(ContentResolver.SCHEME_CONTENT
            + "://" + AUTHORITY + "/" + TABLE_NAME);

    /**
     * Column names shared by this class and RecommendItem, which both use them as keys when
     * reading cursors and building ContentValues, so changing a value changes the column both
     * classes read and write.
     */
    public static class FIELD {
        public static final String _ID = "_id";
        public static final String ACTION_TAG = "action_tag";
        public static final String ACTION_INTENT_PARAM = "action_intent_param";
        public static final String ACTION_IS_NEGATIVE = "action_is_negative";
        public static final String CONDITION_TAG = "condition_tag";
        public static final String CONDITION_INTENT_PARAM = "condition_intent_param";
        public static final String CONDITION_IS_NEGATIVE = "condition_is_negative";
        public static final String RECOMMEND_SOURCE = "recommend_source";
        public static final String ACCURACY = "accuracy";
        public static final String RECOMMEND_CSC = "csc";
        public static final String VERSION = "version";
        public static final String EXTRA_STRING = "extra_string";
    }

    /**
     * The action and condition negative flags below are ints rather than booleans, matching how
     * they are read with getInt and written as Integer values.
     */
    private String mActionTag;
    private String mActionIntentParam;
    private int mActionIsNegative;
    private String mConditionTag;
    private String mConditionIntentParam;
    private int mConditionIsNegative;
    private String mRecommendSource;
    private double mAccuracy;
    private String mCSC;
    private String mVersion;
    private String mExtraString;
    /**
     * Stays -1 until create() reads the row id or setId() is called; the Builder constructor
     * leaves it at -1.
     */
    private int mId = -1;

    /**
     * Leaves strings null and numbers at 0; create() relies on this constructor and then fills
     * each field from the cursor.
     */
    public RawRecommendItem() {
    }

    /**
     * Copies every Builder field except the id, which has no Builder counterpart and so keeps its
     * -1 default.
     */
    public RawRecommendItem(Builder builder) {
        mActionTag = builder.actionTag;
        mActionIntentParam = builder.actionIntentParam;
        mActionIsNegative = builder.actionIsNegative;
        mConditionTag = builder.conditionTag;
        mConditionIntentParam = builder.conditionIntentParam;
        mConditionIsNegative = builder.conditionIsNegative;
        mRecommendSource = builder.recommendSource;
        mAccuracy = builder.accuracy;
        mCSC = builder.csc;
        mVersion = builder.version;
        mExtraString = builder.extraString;
    }

    /**
     * Reads only the row the cursor is currently positioned on and neither moves nor closes it.
     * Each column index is looked up by name, so the projection order does not matter, but all
     * twelve columns in FIELD are expected to be in the projection.
     */
    public static RawRecommendItem create(Cursor cursor) {
        RawRecommendItem item = new RawRecommendItem();
        item.mId = cursor.getInt(cursor.getColumnIndex(FIELD._ID));
        item.mActionTag = cursor.getString(cursor.getColumnIndex(FIELD.ACTION_TAG));
        item.mActionIntentParam =
                cursor.getString(cursor.getColumnIndex(FIELD.ACTION_INTENT_PARAM));
        item.mActionIsNegative = cursor.getInt(cursor.getColumnIndex(FIELD.ACTION_IS_NEGATIVE));
        item.mConditionTag = cursor.getString(cursor.getColumnIndex(FIELD.CONDITION_TAG));
        item.mConditionIntentParam =
                cursor.getString(cursor.getColumnIndex(FIELD.CONDITION_INTENT_PARAM));
        item.mConditionIsNegative =
                cursor.getInt(cursor.getColumnIndex(FIELD.CONDITION_IS_NEGATIVE));
        item.mRecommendSource = cursor.getString(cursor.getColumnIndex(FIELD.RECOMMEND_SOURCE));
        // Accuracy is read as a double, and the flags above as ints, so they must match the column
        // types written by makeContentValue().
        item.mAccuracy = cursor.getDouble(cursor.getColumnIndex(FIELD.ACCURACY));
        item.mCSC = cursor.getString(cursor.getColumnIndex(FIELD.RECOMMEND_CSC));
        item.mVersion = cursor.getString(cursor.getColumnIndex(FIELD.VERSION));
        item.mExtraString = cursor.getString(cursor.getColumnIndex(FIELD.EXTRA_STRING));

        return item;
    }


    // setter

    public void setId(int id) {
        mId = id;
    }

    public void setActionTag(String actionTag) {
        mActionTag = actionTag;
    }

    public void setActionIntentParam(String actionIntentParam) {
        mActionIntentParam = actionIntentParam;
    }

    public void setActionIsNegative(int actionIsNegative) {
        mActionIsNegative = actionIsNegative;
    }

    public void setConditionTag(String conditionTag) {
        mConditionTag = conditionTag;
    }

    public void setConditionIntentParam(String conditionIntentParam) {
        mConditionIntentParam = conditionIntentParam;
    }

    public void setConditionIsNegative(int conditionIsNegative) {
        mConditionIsNegative = conditionIsNegative;
    }

    public void setRecommendSource(String recommendSource) {
        mRecommendSource = recommendSource;
    }

    public void setAccuracy(double accuracy) {
        mAccuracy = accuracy;
    }

    public void setRecommendCSC(String csc) {
        mCSC = csc;
    }

    public void setVersion(String version) {
        mVersion = version;
    }

    public void setExtraString(String extraString) {
        mExtraString = extraString;
    }


    /**
     * Builds the values for an insert or update without the id. The first eight columns are always
     * put, so a null string is written as an explicit null. Csc, version and extra string are put
     * only when TextUtils.isEmpty is false, so null and "" both leave the key out. For example,
     * mCSC = "" yields no csc key, while mCSC = "abc" yields csc=abc.
     */
    public ContentValues makeContentValue() {
        ContentValues contentValues = new ContentValues();
        contentValues.put(FIELD.ACTION_TAG, mActionTag);
        contentValues.put(FIELD.ACTION_INTENT_PARAM, mActionIntentParam);
        contentValues.put(FIELD.ACTION_IS_NEGATIVE, mActionIsNegative);
        contentValues.put(FIELD.CONDITION_TAG, mConditionTag);
        contentValues.put(FIELD.CONDITION_INTENT_PARAM, mConditionIntentParam);
        contentValues.put(FIELD.CONDITION_IS_NEGATIVE, mConditionIsNegative);
        contentValues.put(FIELD.RECOMMEND_SOURCE, mRecommendSource);
        contentValues.put(FIELD.ACCURACY, mAccuracy);
        if (!TextUtils.isEmpty(mCSC)) {
            contentValues.put(FIELD.RECOMMEND_CSC, mCSC);
        }
        if (!TextUtils.isEmpty(mVersion)) {
            contentValues.put(FIELD.VERSION, mVersion);
        }
        if (!TextUtils.isEmpty(mExtraString)) {
            contentValues.put(FIELD.EXTRA_STRING, mExtraString);
        }
        return contentValues;
    }


    public int getId() {
        return mId;
    }

    public String getActionTag() {
        return mActionTag;
    }

    public String getActionIntentParam() {
        return mActionIntentParam;
    }

    public int getActionIsNegative() {
        return mActionIsNegative;
    }

    public String getConditionTag() {
        return mConditionTag;
    }

    public String getConditionIntentParam() {
        return mConditionIntentParam;
    }

    public int getConditionIsNegative() {
        return mConditionIsNegative;
    }

    public String getRecommendSource() {
        return mRecommendSource;
    }

    public double getAccuracy() {
        return mAccuracy;
    }

    public String getCSC() {
        return mCSC;
    }

    public String getVersion() {
        return mVersion;
    }

    public String getExtraString() {
        return mExtraString;
    }

    /**
     * Holds the same fields as the outer class except the id. Its setters return void, so each
     * value is set in a separate statement before the builder is passed to
     * RawRecommendItem(Builder).
     */
    public static class Builder {
        private String actionTag;
        private String actionIntentParam;
        private int actionIsNegative;
        private String conditionTag;
        private String conditionIntentParam;
        private int conditionIsNegative;
        private String recommendSource;
        private double accuracy;
        private String csc;
        private String version;
        private String extraString;

        public void setActionTag(String actionTag) {
            this.actionTag = actionTag;
        }

        public void setActionIntentParam(String actionIntentParam) {
            this.actionIntentParam = actionIntentParam;
        }

        public void setActionIsNegative(int actionIsNegative) {
            this.actionIsNegative = actionIsNegative;
        }

        public void setConditionTag(String conditionTag) {
            this.conditionTag = conditionTag;
        }

        public void setConditionIntentParam(String conditionIntentParam) {
            this.conditionIntentParam = conditionIntentParam;
        }

        public void setConditionIsNegative(int conditionIsNegative) {
            this.conditionIsNegative = conditionIsNegative;
        }

        public void setRecommendSource(String recommendSource) {
            this.recommendSource = recommendSource;
        }

        public void setAccuracy(double accuracy) {
            this.accuracy = accuracy;
        }

        /**
         * Named setCSC here while the outer class uses setRecommendCSC, and both store into the
         * csc column value.
         */
        public void setCSC(String csc) {
            this.csc = csc;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setExtraString(String extraString) {
            this.extraString = extraString;
        }

    }


    /**
     * Only when Constants.DEBUG is true does it build a string, prefixed by hashCode() and
     * followed by every field including the id. Otherwise it returns an empty string, so log
     * output never shows field values.
     */
    @Override
    public String toString() {
        if (Constants.DEBUG) {
            return hashCode()
                    + "-mId=" + mId
                    + ",actionTag=" + mActionTag
                    + ",actionIntentParam=" + mActionIntentParam
                    + ", actionIsNegative=" + mActionIsNegative
                    + ",conditionTag=" + mConditionTag
                    + ",conditionIntentParam=" + mConditionIntentParam
                    + ", conditionIsNegative=" + mConditionIsNegative
                    + ",recommendSource=" + mRecommendSource
                    + ",accuracy=" + mAccuracy
                    + ", csc=" + mCSC
                    + ", version=" + mVersion
                    + ", extraString=" + mExtraString;

        } else {
            return "";
        }
    }
}
