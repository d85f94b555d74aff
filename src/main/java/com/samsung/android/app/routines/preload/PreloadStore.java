package com.samsung.android.app.routines.preload;

import android.content.Context;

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
}
