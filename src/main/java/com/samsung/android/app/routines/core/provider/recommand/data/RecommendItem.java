/*
 * Carries the same recommendation fields as RawRecommendItem in a Parcelable form that can be
 * written to and rebuilt from a Parcel. writeToParcel and the Parcel constructor must handle the
 * fields in exactly the same order, and CREATOR is what rebuilds instances from a parcel.
 * makeContentValues maps the fields onto the column names in RawRecommendItem.FIELD. Unlike the
 * raw class, it includes the id when one is set and always writes the optional strings.
 */
package com.samsung.android.app.routines.core.provider.recommand.data;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

public class RecommendItem implements Parcelable {

    /**
     * -1 means no id. There is no setter, so only the Parcel constructor can change it.
     */
    private int mId = -1;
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

    @Override
    public int describeContents() {
        return 0;
    }

    public RecommendItem() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: int, two strings, int, two strings, int,
     * string, double, then three strings. Adding or reordering a field on one side only shifts
     * every later value into the wrong field.
     */
    protected RecommendItem(Parcel in) {
        mId = in.readInt();
        mActionTag = in.readString();
        mActionIntentParam = in.readString();
        mActionIsNegative = in.readInt();
        mConditionTag = in.readString();
        mConditionIntentParam = in.readString();
        mConditionIsNegative = in.readInt();
        mRecommendSource = in.readString();
        mAccuracy = in.readDouble();
        mCSC = in.readString();
        mVersion = in.readString();
        mExtraString = in.readString();
    }

    /**
     * Parcel.writeString accepts null, so null strings survive the round trip through the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mId);
        dest.writeString(mActionTag);
        dest.writeString(mActionIntentParam);
        dest.writeInt(mActionIsNegative);
        dest.writeString(mConditionTag);
        dest.writeString(mConditionIntentParam);
        dest.writeInt(mConditionIsNegative);
        dest.writeString(mRecommendSource);
        dest.writeDouble(mAccuracy);
        dest.writeString(mCSC);
        dest.writeString(mVersion);
        dest.writeString(mExtraString);
    }

    /**
     * Android finds this static field by the name CREATOR when unparceling, and createFromParcel
     * delegates to the protected Parcel constructor.
     */
    public static final Creator<RecommendItem> CREATOR = new Creator<RecommendItem>() {
        @Override
        public RecommendItem createFromParcel(Parcel in) {
            return new RecommendItem(in);
        }

        @Override
        public RecommendItem[] newArray(int size) {
            return new RecommendItem[size];
        }
    };

    /**
     * Puts _id only when mId is not -1. For example, an item unparceled with id 7 yields _id=7,
     * while a freshly constructed item has no _id key. Csc, version and extra string are always
     * put, so a null value is written as an explicit null rather than being left out.
     */
    public ContentValues makeContentValues() {
        ContentValues values = new ContentValues();
        if (mId != -1) {
            values.put(RawRecommendItem.FIELD._ID, mId);
        }
        values.put(RawRecommendItem.FIELD.ACTION_TAG, mActionTag);
        values.put(RawRecommendItem.FIELD.ACTION_INTENT_PARAM, mActionIntentParam);
        values.put(RawRecommendItem.FIELD.ACTION_IS_NEGATIVE, mActionIsNegative);
        values.put(RawRecommendItem.FIELD.CONDITION_TAG, mConditionTag);
        values.put(RawRecommendItem.FIELD.CONDITION_INTENT_PARAM, mConditionIntentParam);
        values.put(RawRecommendItem.FIELD.CONDITION_IS_NEGATIVE, mConditionIsNegative);
        values.put(RawRecommendItem.FIELD.RECOMMEND_SOURCE, mRecommendSource);
        values.put(RawRecommendItem.FIELD.ACCURACY, mAccuracy);
        values.put(RawRecommendItem.FIELD.RECOMMEND_CSC, mCSC);
        values.put(RawRecommendItem.FIELD.VERSION, mVersion);
        values.put(RawRecommendItem.FIELD.EXTRA_STRING, mExtraString);

        return values;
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

    /**
     * Stores into the field that makeContentValues writes under the csc column.
     */
    public void setCSC(String CSC) {
        mCSC = CSC;
    }

    public void setVersion(String version) {
        mVersion = version;
    }

    public void setExtraString(String extraString) {
        mExtraString = extraString;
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
}
