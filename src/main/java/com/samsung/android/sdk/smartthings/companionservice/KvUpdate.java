package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * {@link Request} for updating a key-value.
 *
 * <h3>Example usage:</h3>
 * <pre>
 * {@code
 * // set a key-value
 * KvUpdate sampleUpdateSetKeyValue = KvUpdate.builder()
 *         .setKeyValue("my_sample_key", "my_sample_value")
 *         .build();
 *
 * // remove a key-value
 * KvUpdate sampleUpdateRemoveKeyValue = KvUpdate.builder()
 *         .setKeyValue("my_sample_key", null)
 *         .build();
 * }
 * </pre>
 */
public class KvUpdate extends Update<KvUpdate.Result> {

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

    private KvUpdate() {
        // Empty constructor
    }

    /**
     * Creates {@link KvUpdate.Builder}
     *
     * @return a builder object
     */
    public static KvUpdate.Builder builder() {
        return new KvUpdate.Builder(KvUpdate::new);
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
        return 30010;
    }

    /**
     * Builder for {@link KvUpdate}
     */
    public static final class Builder extends CommonBuilder<KvUpdate> {

        private String mAction;
        private String mKey;
        private String mValue;

        private Builder(@NonNull Callable<KvUpdate> newInstance) {
            super(newInstance);
        }

        /**
         * Generates a new {@link KvUpdate} and returns it.
         * <p>
         * The action and the key are mandatory. The action is determined by
         * {@link #setKeyValue(String, String)}.
         *
         * @throws NullPointerException if a mandatory field is not set
         * @see #setKeyValue(String, String)
         */
        @Override
        public KvUpdate build() throws NullPointerException {
            KvUpdate kvUpdate = super.build();
            kvUpdate.putParam("action", mAction);
            kvUpdate.putParam("key", mKey);
            putIfNonNull(kvUpdate, "value", mValue);
            return kvUpdate;
        }

        @Override
        protected void checkMandatoryFields() throws NullPointerException {
            super.checkMandatoryFields();
            Objects.requireNonNull(mAction, "id is null.");
            Objects.requireNonNull(mKey, "id is null.");
        }

        /**
         * Sets a key and its value.
         * <p>
         * For more information about setting a key, see {@link KvQuery.Builder#setKey(String)}.
         * <p>
         * If the {@code value} value is null, the key will be removed.
         * Otherwise, the key will be added and its value is {@code value}.
         *
         * @param key   the key
         * @param value the value
         * @return a builder object
         * @throws NullPointerException if {@code key} is null value
         * @see KvQuery.Builder#setKey(String)
         */
        @SuppressWarnings({"ConstantConditions", "JavaDoc"})
        @NonNull
        public Builder setKeyValue(@SuppressWarnings("NullableProblems") @NonNull String key,
                                   @SuppressWarnings("NullableProblems") @Nullable String value)
                throws NullPointerException {
            Objects.requireNonNull(key, "id is null.");
            // a null value means the key is deleted
            mAction = (value == null) ? "delete" : "add";
            mKey = key;
            mValue = value;
            return this;
        }

    }

    /**
     * A key-value update result
     */
    @Keep
    public static final class Result extends Response {

        /**
         * Its value is {@code new TypeToken<Result>() {}.getType()}
         */
        public static final Type TYPE = new TypeToken<Result>() {}.getType();

        /**
         * The result code
         */
        public int resultCode;

    }

}
