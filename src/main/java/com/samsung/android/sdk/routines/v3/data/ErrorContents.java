package com.samsung.android.sdk.routines.v3.data;

import androidx.annotation.Nullable;

/**
 * Texts of the error dialog that the host shows for an action or condition in an error state.
 */
public final class ErrorContents {

    private final String message;
    @Nullable
    private final String title;

    private ErrorContents(Builder builder) {
        this.message = builder.message;
        this.title = builder.title;
    }

    public String getMessage() {
        return message;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    public static final class Builder {
        private final String message;
        @Nullable
        private String title = null;

        public Builder(String message) {
            this.message = message;
        }

        public Builder setTitle(@Nullable String title) {
            this.title = title;
            return this;
        }

        public ErrorContents build() {
            return new ErrorContents(this);
        }
    }
}
