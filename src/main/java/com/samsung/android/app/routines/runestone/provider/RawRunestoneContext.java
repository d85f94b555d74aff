/*
 * Holds one row of the runestone table: a unique category, a time, an expiry time, an expired flag
 * stored as 0 or 1, and a confidence. Rows come in through create, which reads a positioned
 * cursor. They go out through makeContentValue, whose result init and other writers pass to
 * SQLiteDatabase.insert or update. The _id column is read but never written, so the database
 * assigns it on insert.
 */
package com.samsung.android.app.routines.runestone.provider;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.samsung.android.app.routines.util.Constants;

public class RawRunestoneContext {
    private final static boolean DEBUG = Constants.DEBUG;

    /**
     * Stays -1 until create fills it from the cursor; makeContentValue and clone leave it out.
     */
    private int mId = -1;
    private String mCategory;
    private long mTime;
    private long mExpireTime;
    /**
     * Kept as an int to match the INTEGER column, 1 meaning expired and 0 not; a new object starts
     * out expired.
     */
    private int mIsExpired = 1;

    private float mConfidence = 0f;

    /**
     * Column names read by create and written by makeContentValue; the database helper's own
     * constants hold the same strings, so both must change together.
     */
    public static class FIELD {
        public static final String _ID = "_id";
        public static final String CATEGORY = "category";
        public static final String TIME = "time";
        public static final String EXPIRE_TIME = "expire_time";
        public static final String IS_EXPIRED = "is_expired";
        public static final String CONFIDENCE = "confidence";
    }

    public static final String TABLE_NAME = "runestone";
    public static final Uri CONTENT_URI = RunestoneContextProvider.RUNESTONE_CONTEXT_URI;

    // Inserts one default row per known category.
    public static void init(SQLiteDatabase db){
        // One object is reused and only its category changes between inserts, so all seven rows
        // get time 0, expire time 0, expired 1 and confidence 0.
        RawRunestoneContext context = new RawRunestoneContext();
        context.setCategory("WAKEUP");
        db.insert(RawRunestoneContext.TABLE_NAME, "", context.makeContentValue());

        context.setCategory("WORK");
        db.insert(RawRunestoneContext.TABLE_NAME, "", context.makeContentValue());

        context.setCategory("HOME");
        db.insert(RawRunestoneContext.TABLE_NAME, "", context.makeContentValue());

        context.setCategory("BEFORE_BEDTIME");
        db.insert(RawRunestoneContext.TABLE_NAME, "", context.makeContentValue());

        context.setCategory("PROBABLY_ASLEEP");
        db.insert(RawRunestoneContext.TABLE_NAME, "", context.makeContentValue());

        context.setCategory("CAR");
        db.insert(RawRunestoneContext.TABLE_NAME, "", context.makeContentValue());

        context.setCategory("FOREIGN_COUNTRY");
        db.insert(RawRunestoneContext.TABLE_NAME, "", context.makeContentValue());

    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Copies every field but mId, so the copy reports -1 as its id; the expired flag
        // round-trips through the boolean setter.
        RawRunestoneContext item = new RawRunestoneContext();
        item.setCategory(mCategory);
        item.setTime(mTime);
        item.setExpireTime(mExpireTime);
        item.setExpired(mIsExpired == 1);
        item.setConfidence(mConfidence);
        return item;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares every stored field except mId, so a clone equals its source, and two rows with
        // different ids but the same values are equal.
        if (obj == null) {
            return false;
        }
        RawRunestoneContext item = (RawRunestoneContext)obj;
        if (!mCategory.equals(item.mCategory)){
            return false;
        }

        if (mTime != item.mTime){
            return false;
        }

        if (mExpireTime != item.mExpireTime){
            return false;
        }

        if (mIsExpired != item.mIsExpired){
            return false;
        }

        if (mConfidence != item.mConfidence){
            return false;
        }
        return true;
    }

    public static RawRunestoneContext create(Cursor cursor) {
        // The cursor must already sit on a row holding all six columns; it is neither moved nor
        // closed here.
        RawRunestoneContext item = new RawRunestoneContext();
        item.mId = cursor.getInt(cursor.getColumnIndex(FIELD._ID));
        item.mCategory = cursor.getString(cursor.getColumnIndex(FIELD.CATEGORY));
        item.mTime = cursor.getLong(cursor.getColumnIndex(FIELD.TIME));
        item.mExpireTime = cursor.getLong(cursor.getColumnIndex(FIELD.EXPIRE_TIME));
        item.mIsExpired = cursor.getInt(cursor.getColumnIndex(FIELD.IS_EXPIRED));
        item.mConfidence = cursor.getFloat(cursor.getColumnIndex(FIELD.CONFIDENCE));
        return item;
    }

    public ContentValues makeContentValue() {
        ContentValues cv = new ContentValues();
        // _id is left out, so an insert lets AUTOINCREMENT choose it and an update never rewrites
        // the key.
        cv.put(FIELD.CATEGORY, mCategory);
        cv.put(FIELD.TIME, mTime);
        cv.put(FIELD.EXPIRE_TIME, mExpireTime);
        cv.put(FIELD.IS_EXPIRED, mIsExpired);
        cv.put(FIELD.CONFIDENCE, mConfidence);
        return cv;
    }

    public void setCategory(String category){
        mCategory = category;
    }

    public void setTime(long time){
        mTime = time;
    }

    public void setExpireTime(long expiredTime){
        mExpireTime = expiredTime;
    }

    public void setConfidence(float confidence) {
        mConfidence = confidence;
    }

    public void setExpired(boolean expired){
        mIsExpired = expired ? 1 : 0;
    }


    public String getCategory(){
        return mCategory;
    }

    public long getTime(){
        return mTime;
    }

    public long getExpireTime(){
        return mExpireTime;
    }

    public float getConfidence() {
        return mConfidence;
    }

    /**
     * True from 0.5 upward: 0.5 gives true, 0.49 gives false.
     */
    public boolean isConfidence() {
        return mConfidence >= 0.5f;
    }

    public boolean isExpired(){
        return mIsExpired == 1;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The hash code, id and confidence always appear; category, times and the expired flag are
        // added only when DEBUG is on.
        sb.append(this.hashCode()).append("-");
        sb.append("mId=").append(mId);
        if (DEBUG){
            sb.append(",ca=").append(mCategory);
            sb.append(",time=").append(mTime);
            sb.append(",expiredTime=").append(mExpireTime);
            sb.append(",expired=").append(mIsExpired);
        }
        sb.append(",confidence=").append(mConfidence);
        return sb.toString();
    }
}
