package com.samsung.android.sdk.smartthings.companionservice.entity;

/**
 * Resource type data
 */
public final class ResourceType {
    /**
     * Fundamental type of contents.
     */
    public static final String RENDERER = "x.com.samsung.contents.renderer";
    /**
     * Contents of image type.
     */
    public static final String IMAGE = "x.com.samsung.contents.renderer.image";
    /**
     * Contents of audio type.
     */
    public static final String AUDIO = "x.com.samsung.contents.renderer.audio";
    /**
     * Contents of video type.
     */
    public static final String VIDEO = "x.com.samsung.contents.renderer.video";
    /**
     * Contents of memo type.
     */
    public static final String MEMO = "x.com.samsung.contents.renderer.memo";
    /**
     * Contents of calendar type.
     */
    public static final String CALENDAR = "x.com.samsung.contents.renderer.calendar";
    /**
     * Contents of live-cast type.
     */
    public static final String LIVECAST = "x.com.samsung.contents.renderer.live_cast";
    /**
     * Contents of unknown type.
     */
    public static final String UNKNOWN = "x.com.samsung.contents.renderer.unknown";

    private ResourceType() {
    }
}
