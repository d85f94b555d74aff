/*
 * Stores values in a single private SharedPreferences file named "common". Each putValue opens an
 * editor, sets one key and calls commit, which writes to disk before returning and so blocks the
 * calling thread.
 */
package com.samsung.android.app.locationsetting.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public class PreferencesManager {

    public static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences("common", Context.MODE_PRIVATE);
    }

    private static SharedPreferences.Editor getEditor(Context context) {
        return getSharedPreferences(context).edit();
    }

    public static void putValue(Context context, String key, int value) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putInt(key, value);
        // The boolean returned by commit is ignored, so a failed write goes unnoticed.
        editor.commit();
    }

    public static void putValue(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static void putValue(Context context, String key, Set<String> values) {
        SharedPreferences.Editor editor = getEditor(context);
        // The platform requires that the passed set is not modified after this call.
        editor.putStringSet(key, values);
        editor.commit();
    }
}
