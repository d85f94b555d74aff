/*
 * Describes one settings menu entry that is created through DynamicMenuDataBuilder and passed
 * between processes as a Parcel. The builder collects the fields, and build rejects an empty key
 * before the private constructor copies them over. Only text and flags are written to the parcel,
 * so resolveStrings must run on the sending side if the resource ids are to replace the title and
 * summary. The receiving side rebuilds the object through CREATOR and the Parcel constructor,
 * which does not check the key again.
 */
package com.samsung.android.settings.external;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * Only key, title, summary and five flags travel through the parcel; the resource ids stay behind.
 */
public class DynamicMenuData implements Parcelable {
    private String key;
    private String title;
    private int titleResId;
    private String summary;
    private int summaryResId;
    private boolean highlighted;
    private boolean visible;
    private boolean searchable;
    private boolean pinned;
    private boolean checked;

    /**
     * Reached only from build, so an instance created this way always has a non-empty key.
     */
    private DynamicMenuData(DynamicMenuDataBuilder dynamicMenuDataBuilder) {
        key = dynamicMenuDataBuilder.key;
        title = dynamicMenuDataBuilder.title;
        titleResId = dynamicMenuDataBuilder.titleResId;
        summary = dynamicMenuDataBuilder.summary;
        summaryResId = dynamicMenuDataBuilder.summaryResId;
        highlighted = dynamicMenuDataBuilder.highlighted;
        visible = dynamicMenuDataBuilder.visible;
        searchable = dynamicMenuDataBuilder.searchable;
        pinned = dynamicMenuDataBuilder.pinned;
        checked = dynamicMenuDataBuilder.checked;
    }

    /**
     * Read data from a Parcel
     */
    private void readFromParcel(Parcel inParcel) {
        // The read order must match writeToParcel exactly: key, title, summary, then highlighted,
        // visible, searchable, pinned and checked.
        key = inParcel.readString();
        title = inParcel.readString();
        summary = inParcel.readString();
        // A flag reads as true only when the stored int is exactly 1, matching the 1 or 0 that
        // writeToParcel writes.
        highlighted = inParcel.readInt() == 1;
        visible = inParcel.readInt() == 1;
        searchable = inParcel.readInt() == 1;
        pinned = inParcel.readInt() == 1;
        checked = inParcel.readInt() == 1;
    }

    /**
     * The fields that are not read, titleResId and summaryResId, keep their default of 0.
     */
    public DynamicMenuData(Parcel inParcel) {
        readFromParcel(inParcel);
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public boolean isSearchable() {
        return searchable;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isChecked() {
        return checked;
    }

    public String getKey() {
        return key;
    }

    /**
     * Looks up each resource id in the context's resources and overwrites the title or summary
     * only when a non-empty string comes back. Any exception, such as a missing resource, is
     * swallowed and the current text is kept. The two lookups are independent, so a failed title
     * lookup does not stop the summary lookup.
     */
    public void resolveStrings(Context context) {
        String resolvedTitle = null;
        try {
            resolvedTitle = context.getResources().getString(titleResId);
        } catch (Exception e) {
        }
        if (!TextUtils.isEmpty(resolvedTitle)) {
            title = resolvedTitle;
        }
        String resolvedSummary = null;
        try {
            resolvedSummary = context.getResources().getString(summaryResId);
        } catch (Exception e) {
        }
        if (!TextUtils.isEmpty(resolvedSummary)) {
            summary = resolvedSummary;
        }
    }

    @Override
    public int describeContents() {
        // Returning 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(title);
        dest.writeString(summary);
        dest.writeInt(highlighted ? 1 : 0);
        dest.writeInt(visible ? 1 : 0);
        dest.writeInt(searchable ? 1 : 0);
        dest.writeInt(pinned ? 1 : 0);
        dest.writeInt(checked ? 1 : 0);
    }

    /**
     * Parcelable requires this public static field named CREATOR. createFromParcel delegates to
     * the Parcel constructor.
     */
    public static final Creator<DynamicMenuData> CREATOR = new Creator<DynamicMenuData>() {
        @Override
        public DynamicMenuData createFromParcel(Parcel source) {
            return new DynamicMenuData(source);
        }

        @Override
        public DynamicMenuData[] newArray(int size) {
            return new DynamicMenuData[size];
        }
    };

    /**
     * Unchecked, so callers of build do not need to declare it.
     */
    public static class DynamicMenuDataException extends RuntimeException {
        public DynamicMenuDataException(String message) {
            super(message);
        }
    }

    public static class DynamicMenuDataBuilder {
        private String key;
        private String title;
        private int titleResId;
        private String summary;
        private int summaryResId;
        private boolean highlighted;
        /**
         * Visible and searchable default to true. Every other flag defaults to false until its
         * setter is called.
         */
        private boolean visible = true;
        private boolean searchable = true;
        private boolean pinned;
        private boolean checked;

        public DynamicMenuDataBuilder() {
        }

        public DynamicMenuDataBuilder setVisible(boolean visible) {
            this.visible = visible;

            return this;
        }

        public DynamicMenuDataBuilder setChecked(boolean checked) {
            this.checked = checked;

            return this;
        }

        /**
         * Each setter stores its value and returns the same builder for chaining. Calling a setter
         * twice keeps the last value.
         */
        public DynamicMenuDataBuilder setKey(String key) {
            this.key = key;

            return this;
        }

        public DynamicMenuDataBuilder setTitle(String title) {
            this.title = title;

            return this;
        }

        public DynamicMenuDataBuilder setHighlighted(boolean highlighted) {
            this.highlighted = highlighted;

            return this;
        }

        public DynamicMenuDataBuilder setPinned(boolean pinned) {
            this.pinned = pinned;

            return this;
        }

        public DynamicMenuDataBuilder setSummary(String summary) {
            this.summary = summary;

            return this;
        }

        public DynamicMenuDataBuilder setSearchable(boolean searchable) {
            this.searchable = searchable;

            return this;
        }

        /**
         * TextUtils.isEmpty is true for both null and "", so a builder with no setKey call, or
         * with setKey(""), throws DynamicMenuDataException here.
         */
        public DynamicMenuData build() {
            if (TextUtils.isEmpty(key)) {
                throw new DynamicMenuDataException("Key cannot be empty");
            }

            return new DynamicMenuData(this);
        }
    }
}
