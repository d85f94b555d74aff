package com.samsung.android.sdk.routines.v3.template;

import android.os.Bundle;

/**
 * An on/off choice that the host shows as a dialog of two radio buttons.
 */
public final class ToggleTemplate extends UiTemplate {

    private static final String KEY_TITLE = "title";
    private static final String KEY_DESCRIPTION = "description";
    private static final String KEY_ON_LABEL = "on_label";
    private static final String KEY_OFF_LABEL = "off_label";
    /** The host puts the instance's current choice here before it opens the dialog. */
    private static final String KEY_DEFAULT_SELECTION = "default_selection";

    private final String title;
    private final String description;
    private final String onLabel;
    private final String offLabel;
    private final boolean defaultValue;

    private ToggleTemplate(String title, String description, String onLabel, String offLabel,
            boolean defaultValue) {
        this.title = title;
        this.description = description;
        this.onLabel = onLabel;
        this.offLabel = offLabel;
        this.defaultValue = defaultValue;
    }

    /**
     * Reads a template written by {@link #toBundle}; a missing text reads as empty and a missing
     * default as off.
     */
    public static ToggleTemplate fromBundle(Bundle bundle) {
        return new ToggleTemplate(
                bundle.getString(KEY_TITLE, ""),
                bundle.getString(KEY_DESCRIPTION, ""),
                bundle.getString(KEY_ON_LABEL, ""),
                bundle.getString(KEY_OFF_LABEL, ""),
                bundle.getBoolean(KEY_DEFAULT_SELECTION, false));
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE, title);
        bundle.putString(KEY_DESCRIPTION, description);
        bundle.putString(KEY_ON_LABEL, onLabel);
        bundle.putString(KEY_OFF_LABEL, offLabel);
        bundle.putBoolean(KEY_DEFAULT_SELECTION, defaultValue);
        return bundle;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getOnLabel() {
        return onLabel;
    }

    public String getOffLabel() {
        return offLabel;
    }

    public boolean getDefaultValue() {
        return defaultValue;
    }

    public static final class Builder {
        private String title = "";
        private String description = "";
        private String onLabel = "";
        private String offLabel = "";
        private boolean defaultValue = false;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setOnLabel(String onLabel) {
            this.onLabel = onLabel;
            return this;
        }

        public Builder setOffLabel(String offLabel) {
            this.offLabel = offLabel;
            return this;
        }

        public Builder setDefaultValue(boolean defaultValue) {
            this.defaultValue = defaultValue;
            return this;
        }

        public ToggleTemplate build() {
            return new ToggleTemplate(title, description, onLabel, offLabel, defaultValue);
        }
    }
}
