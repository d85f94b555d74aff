package com.samsung.android.sdk.smartthings.companionservice.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * An enum class indicating type of contents.
 */
public enum ContentType {
    /**
     * Fundamental type of contents.
     */
    RENDERER(ResourceType.RENDERER),

    /**
     * Contents of image type.
     */
    IMAGE(ResourceType.IMAGE),

    /**
     * Contents of audio type.
     */
    AUDIO(ResourceType.AUDIO),

    /**
     * Contents of video type.
     */
    VIDEO(ResourceType.VIDEO),

    /**
     * Contents of memo type.
     */
    MEMO(ResourceType.MEMO),

    /**
     * Contents of calendar type.
     */
    CALENDAR(ResourceType.CALENDAR),

    /**
     * Contents of live-cast type.
     */
    LIVECAST(ResourceType.LIVECAST),

    /**
     * Contents of unknown type.
     */
    UNKNOWN(ResourceType.UNKNOWN);

    /**
     * ContentType constructor which sets a resource type corresponding to the content type.
     *
     * @param resourceType to be corresponded with the content type
     */
    ContentType(@NonNull String resourceType) {
        mResourceType = resourceType;
    }

    /**
     * Returns a resource type of the content type
     *
     * @return a resource type of the content type
     */
    @NonNull
    public String toResourceType() {
        return mResourceType;
    }

    /**
     * Converts the resource type to the content type
     *
     * @param resourceType to be converted to the content type
     * @return a content type corresponding with the given resource type. {@link #UNKNOWN} is
     * returned if there is no matching content type.
     */
    @NonNull
    public ContentType fromResourceType(@Nullable String resourceType) {
        if (resourceType == null) {
            return UNKNOWN;
        }
        switch (resourceType) {
            case ResourceType.RENDERER:
                return RENDERER;
            case ResourceType.IMAGE:
                return IMAGE;
            case ResourceType.AUDIO:
                return AUDIO;
            case ResourceType.VIDEO:
                return VIDEO;
            case ResourceType.MEMO:
                return MEMO;
            case ResourceType.CALENDAR:
                return CALENDAR;
            case ResourceType.LIVECAST:
                return LIVECAST;
            default:
                return UNKNOWN;
        }
    }

    private final String mResourceType;
}
