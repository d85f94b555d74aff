// Stand-in for the phone maker's pay app (com.samsung.android.spay), which is not on this device:
// its shared settings provider (content://com.samsung.android.spay.common.share). Not declared in
// the app's manifest; the tests register it in the host under that authority.
package com.samsung.android.spay.common.share;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the pay app's global settings: call("PUT_global", key, {value}) stores the value,
 * call("GET_global", key) answers {value}, null for a key never stored. Other methods answer null.
 */
public class PayShareProvider extends ContentProvider {
    private final Map<String, String> globals = new HashMap<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if ("PUT_global".equals(method) && extras != null) {
            globals.put(arg, extras.getString("value"));
            return new Bundle();
        }
        if ("GET_global".equals(method)) {
            Bundle result = new Bundle();
            result.putString("value", globals.get(arg));
            return result;
        }
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
