package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * {@link Request} for getting a key-value.
 */
public class KvQuery extends Query<KvQuery.Result> {

    /**
     * The prefix of global key
     */
    public static final String KEY_GLOBAL_PREFIX = "global_";

    /**
     * A constant value indicating that {@link Result#resultCode} is OK
     */
    public static final int RESULT_OK = 200;
    /**
     * A constant value indicating that {@link Result#resultCode} is invalid
     */
    public static final int RESULT_INVALID_KEY = 400;

    private KvQuery() {
        // Empty constructor
    }

    /**
     * Creates {@link KvQuery.Builder}
     *
     * @return a builder object
     */
    public static KvQuery.Builder builder() {
        return new Builder(KvQuery::new);
    }

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    Type getResponseType() {
        return Result.TYPE;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    int what() {
        return 30009;
    }

    /**
     * Builder for {@link KvQuery}
     */
    public static final class Builder extends CommonBuilder<KvQuery> {

        private String mKey;

        private Builder(@NonNull Callable<KvQuery> newInstance) {
            super(newInstance);
        }

        /**
         * Generates a new {@link KvQuery} and returns it.
         * <p>
         * The key is mandatory. The action is always "get".
         *
         * @throws NullPointerException if a mandatory field is not set
         * @see #setKey(String)
         */
        @Override
        public KvQuery build() throws NullPointerException {
            KvQuery kvQuery = super.build();
            kvQuery.putParam("action", "get");
            kvQuery.putParam("key", mKey);
            return kvQuery;
        }

        @Override
        protected void checkMandatoryFields() throws NullPointerException {
            super.checkMandatoryFields();
            Objects.requireNonNull(mKey, "id is null.");
        }

        /**
         * Sets a key.
         * <p>
         * A key starting with {@link #KEY_GLOBAL_PREFIX} is a global key.
         *
         * @param key the key
         * @return a builder object
         * @throws NullPointerException if {@code key} is null value
         */
        @NonNull
        public Builder setKey(@SuppressWarnings("NullableProblems") @NonNull String key)
                throws NullPointerException {
            Objects.requireNonNull(key, "id is null.");
            mKey = key;
            return this;
        }
    }

    /**
     * A key-value query result
     */
    @Keep
    public static final class Result extends Response {

        /**
         * Its value is {@code new TypeToken<Result>() {}.getType()}
         */
        public static final Type TYPE = new TypeToken<Result>() {}.getType();

        /**
         * A string indicating the value of the key
         */
        public String value;

        /**
         * The result code
         */
        public int resultCode;

    }

}
