/*
 * Maps one row of the runestone context table to and from Cursor and ContentValues, and seeds the
 * table with one row per default category. Rows are read through fromCursor and written through
 * toContentValues. The id is read but never written, so inserts let the database assign it. The
 * expired flag is stored as an int to match its column and is exposed as a boolean. equals and
 * hashCode use category, both times, the flag and confidence, and leave out the id.
 */
package com.samsung.android.app.routines.domainmodel.runestone.provider;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.samsung.android.app.routines.resources.state.DebugFlags;

import java.util.Objects;

public class ContextRecord {
    public static final Uri CONTENT_URI = RunestoneContextProvider.CONTENT_URI;
    private static final boolean DEBUG = DebugFlags.DEBUG;
    private String category;
    private float confidence = 0.0f;
    private long expireTime;
    /**
     * Defaults to 1, so a new record counts as expired until setExpired(false) is called.
     */
    private int expired = 1;
    /**
     * -1 marks a record not read from the database; records built here or by clone keep it.
     */
    private int id = -1;
    private long time;

    public static ContextRecord fromCursor(Cursor cursor) {
        ContextRecord contextRecord = new ContextRecord();
        // The cursor must carry all six columns, since each value is found by column name.
        contextRecord.id = cursor.getInt(cursor.getColumnIndex("_id"));
        contextRecord.category = cursor.getString(cursor.getColumnIndex("category"));
        contextRecord.time = cursor.getLong(cursor.getColumnIndex("time"));
        contextRecord.expireTime = cursor.getLong(cursor.getColumnIndex("expire_time"));
        contextRecord.expired = cursor.getInt(cursor.getColumnIndex(RunestoneDatabaseHelper.IS_EXPIRED));
        contextRecord.confidence = cursor.getFloat(cursor.getColumnIndex("confidence"));
        return contextRecord;
    }

    public static void insertDefaultRecords(SQLiteDatabase db) {
        // One instance is reused and only its category changes, so each default row gets time 0,
        // expire time 0, expired 1 and confidence 0.
        ContextRecord contextRecord = new ContextRecord();
        contextRecord.setCategory("WAKEUP");
        db.insert(RunestoneDatabaseHelper.TABLE_CONTEXT, "", contextRecord.toContentValues());
        contextRecord.setCategory("WORK");
        db.insert(RunestoneDatabaseHelper.TABLE_CONTEXT, "", contextRecord.toContentValues());
        contextRecord.setCategory("HOME");
        db.insert(RunestoneDatabaseHelper.TABLE_CONTEXT, "", contextRecord.toContentValues());
        contextRecord.setCategory("BEFORE_BEDTIME");
        db.insert(RunestoneDatabaseHelper.TABLE_CONTEXT, "", contextRecord.toContentValues());
        contextRecord.setCategory("PROBABLY_ASLEEP");
        db.insert(RunestoneDatabaseHelper.TABLE_CONTEXT, "", contextRecord.toContentValues());
        contextRecord.setCategory("CAR");
        db.insert(RunestoneDatabaseHelper.TABLE_CONTEXT, "", contextRecord.toContentValues());
        contextRecord.setCategory("FOREIGN_COUNTRY");
        db.insert(RunestoneDatabaseHelper.TABLE_CONTEXT, "", contextRecord.toContentValues());
    }

    public String getCategory() {
        return this.category;
    }

    public float getConfidence() {
        return this.confidence;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // The copy gets every field except id, which stays -1. Because equals ignores id, the copy
        // equals its source.
        ContextRecord contextRecord = new ContextRecord();
        contextRecord.setCategory(this.category);
        contextRecord.setTime(this.time);
        contextRecord.setExpireTime(this.expireTime);
        // Turns the stored int back into a boolean, so any stored value other than 1 becomes 0 in
        // the copy.
        contextRecord.setExpired(this.expired == 1);
        contextRecord.setConfidence(this.confidence);
        return contextRecord;
    }

    public long getExpireTime() {
        return this.expireTime;
    }

    public long getTime() {
        return this.time;
    }

    public boolean isExpired() {
        // Only the value 1 counts as expired; 0 or any other stored integer reads as not expired.
        return this.expired == 1;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setConfidence(float confidence) {
        this.confidence = confidence;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setExpired(boolean expired) {
        this.expired = expired ? 1 : 0;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(hashCode());
        sb.append("-mId=");
        sb.append(this.id);
        // Category, times and flag appear only in debug builds. Hash, id and confidence always
        // appear, as in "12345-mId=3,confidence=0.5".
        if (DEBUG) {
            sb.append(",ca=");
            sb.append(this.category);
            sb.append(",time=");
            sb.append(this.time);
            sb.append(",expiredTime=");
            sb.append(this.expireTime);
            sb.append(",expired=");
            sb.append(this.expired);
        }
        sb.append(",confidence=");
        sb.append(this.confidence);
        return sb.toString();
    }

    public ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();
        // _id is left out so the database assigns it on insert.
        contentValues.put("category", this.category);
        contentValues.put("time", Long.valueOf(this.time));
        contentValues.put("expire_time", Long.valueOf(this.expireTime));
        contentValues.put(RunestoneDatabaseHelper.IS_EXPIRED, Integer.valueOf(this.expired));
        contentValues.put("confidence", Float.valueOf(this.confidence));
        return contentValues;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof ContextRecord)) {
            return false;
        }
        ContextRecord contextRecord = (ContextRecord) obj;
        // If this record's category is null, this call throws NullPointerException; a null
        // category on the other record only makes the result false.
        if (!this.category.equals(contextRecord.category)) {
            return false;
        }
        if (this.time != contextRecord.time) {
            return false;
        }
        if (this.expireTime != contextRecord.expireTime) {
            return false;
        }
        if (this.expired != contextRecord.expired) {
            return false;
        }
        if (this.confidence != contextRecord.confidence) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares.
        return Objects.hash(this.category, Long.valueOf(this.time), Long.valueOf(this.expireTime), Integer.valueOf(this.expired), Float.valueOf(this.confidence));
    }
}
