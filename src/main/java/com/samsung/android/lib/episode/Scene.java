package com.samsung.android.lib.episode;

import android.os.Bundle;

/**
 * One backed-up item: its key path (e.g. "/Routine/Item/RoutineItemList") and its value, carried
 * as a Bundle between the provider and the backup app.
 */
public class Scene {
    private static final String KEY = "key";

    private final Bundle bundle;

    public Scene(Bundle bundle) {
        this.bundle = bundle;
    }

    public String getKey() {
        return bundle.getString(KEY);
    }

    public String getValue() {
        return bundle.getString(EternalContract.EXTRA_ELEMENT_VALUE);
    }

    public String getValue(String key) {
        return bundle.getString(key);
    }

    public Bundle getBundle() {
        return bundle;
    }

    public static class Builder {
        private final Bundle bundle = new Bundle();

        public Builder(String key) {
            bundle.putString(KEY, key);
        }

        public Builder setValue(String value) {
            bundle.putString(EternalContract.EXTRA_ELEMENT_VALUE, value);
            return this;
        }

        /**
         * A key with no value is not backed up: null.
         */
        public Scene build() {
            return bundle.getString(EternalContract.EXTRA_ELEMENT_VALUE) == null ? null : new Scene(bundle);
        }
    }
}
