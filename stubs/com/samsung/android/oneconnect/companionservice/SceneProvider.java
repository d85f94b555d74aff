/*
 * Stand-in for the smart-home app's scene provider (authority
 * com.samsung.android.oneconnect.db.sceneprovider): content://.../scene/<id> gives that scene's
 * SCENE_ID and SCENE_NAME from SmartHomeData, or no row.
 */
package com.samsung.android.oneconnect.companionservice;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.List;

public class SceneProvider extends ContentProvider {
    public static final String AUTHORITY = "com.samsung.android.oneconnect.db.sceneprovider";

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[] {"SCENE_ID", "SCENE_NAME"});
        List<String> segments = uri.getPathSegments();
        if (segments.size() == 2 && "scene".equals(segments.get(0))) {
            SmartHomeData.Scene scene = SmartHomeData.get().scene(segments.get(1));
            if (scene != null) {
                cursor.addRow(new Object[] {scene.id, scene.name});
            }
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
