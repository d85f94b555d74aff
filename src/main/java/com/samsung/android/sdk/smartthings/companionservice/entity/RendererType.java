/*
 * Enumerates renderer kinds, each bound at declaration to a fixed resource-type string that
 * getResourceType returns unchanged.
 */
package com.samsung.android.sdk.smartthings.companionservice.entity;

public enum RendererType
{
    /**
     * Every later constant's string is RENDERER's string followed by a dot and one more segment.
     */
    RENDERER("x.com.samsung.contents.renderer"),
    IMAGE   ("x.com.samsung.contents.renderer.image"),
    AUDIO   ("x.com.samsung.contents.renderer.audio"),
    VIDEO   ("x.com.samsung.contents.renderer.video"),
    MEMO    ("x.com.samsung.contents.renderer.memo"),
    CALENDAR("x.com.samsung.contents.renderer.calendar"),
    LIVECAST("x.com.samsung.contents.renderer.live_cast"),
    UNKNOWN ("x.com.samsung.contents.renderer.unknown");

    private final String mResourceType;

    RendererType(String resourceType)
    {
        mResourceType = resourceType;
    }

    public String getResourceType()
    {
        return mResourceType;
    }
}
