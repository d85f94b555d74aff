package com.samsung.android.lib.episode;

import android.os.Bundle;

/**
 * The outcome of restoring one scene, as the provider reports it to the backup app.
 */
public class SceneResult {
    private static final String KEY = "key";
    private static final String RESULT = "result";

    public enum ResultType {
        RESULT_OK,
        RESULT_FAIL
    }

    public enum ErrorType {
        NOT_SUPPORTED(EpisodeConstant.ERROR_TYPE_FEATURE),
        INVALID_DATA(EpisodeConstant.ERROR_TYPE_INVALID_DATA);

        private final String value;

        ErrorType(String value) {
            this.value = value;
        }
    }

    private final Bundle bundle;

    private SceneResult(Bundle bundle) {
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public static class Builder {
        private final Bundle bundle = new Bundle();

        public Builder(String key) {
            bundle.putString(KEY, key);
        }

        public Builder setResult(ResultType result) {
            bundle.putString(RESULT, result.name());
            return this;
        }

        public Builder setErrorType(ErrorType errorType) {
            bundle.putString(EternalContract.EXTRA_RESTORE_ERROR_TYPE, errorType.value);
            return this;
        }

        /**
         * A result whose outcome was never set is no result: null.
         */
        public SceneResult build() {
            return bundle.getString(RESULT) == null ? null : new SceneResult(bundle);
        }
    }
}
