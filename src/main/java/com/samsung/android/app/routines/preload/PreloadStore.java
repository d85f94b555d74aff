package com.samsung.android.app.routines.preload;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Key/value store contract obtained from PreloadFactory.getStore; the meaning of each key is left
 * to the implementation.
 */
public abstract class PreloadStore {
    public abstract boolean contains(Context context, String key);

    public abstract String get(Context context, String key);

    public abstract String getKey(String keyName);

    public abstract List<String> getList(Context context);

    public abstract String getOrDefault(Context context, String keyName);

    public abstract String getValue(Context context, String keyName);

    public abstract String getWithFlag(Context context, String key, boolean expectedValue);

    public abstract void put(Context context, String key, String value);

    public abstract String putWithFlag(Context context, String key, String value, boolean flag);

    /**
     * Whether a routine made before this version needs the user warned that the action's value
     * was carried over. Stores whose values changed meaning override this.
     */
    public boolean needsMigrationWarning(Context context, String param) {
        return false;
    }

    /**
     * A stored instance parameter in the form this version reads. Stores whose parameter format
     * changed override this; the others keep the parameter as it is.
     */
    public String convertIntentParam(String param) {
        return param;
    }

    /**
     * Entries "first;second" that applyConflictItem resolves after metadata is loaded. None
     * unless the store overrides it.
     */
    public List<String> getConflictItems(Context context) {
        return new ArrayList<>();
    }

    public void applyConflictItem(Context context, String first, String second) {
    }
}
