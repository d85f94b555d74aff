/*
 * Reads one key-value row of the preference table from a cursor and renders it for logs, where
 * toString hides the value unless DEBUG is set.
 */
package com.samsung.android.app.routines.core.provider;

import android.database.Cursor;

import com.samsung.android.app.routines.util.Constants;

public class RawPrefence {

    public static final String TABLE_NAME = "preference";

    // Debug
    private static final boolean DEBUG = Constants.DEBUG;

    // Table Format

    private int mId;

    private String mKey;

    private String mValue;

    public static class FIELD {
        public static final String _ID = "_id";

        public static final String KEY = "key";

        public static final String VALUE = "value";
    }

    public static RawPrefence create(Cursor cursor) {
        RawPrefence result = new RawPrefence();
        result.mId = cursor.getInt(cursor.getColumnIndex(FIELD._ID));
        result.mKey = cursor.getString(cursor.getColumnIndex(FIELD.KEY));
        result.mValue = cursor.getString(cursor.getColumnIndex(FIELD.VALUE));
        return result;
    }

    @Override
    public String toString() {
        // With id 3, key "k" and value "abc", DEBUG gives "(3)k:abc"; otherwise only the length is
        // shown, as "(3)k:3", and a null value shows "null".
        if (DEBUG) {
            return "(" + mId + ")" + mKey + ":" + mValue;
        } else {
            return "(" + mId + ")" + mKey + ":" + ((mValue == null) ? "null" : mValue.length());
        }
    }
}
