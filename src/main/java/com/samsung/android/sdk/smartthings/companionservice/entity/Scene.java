/*
 * Plain data holder for a scene: id, name, two location ids and two icon paths.
 */
package com.samsung.android.sdk.smartthings.companionservice.entity;

import androidx.annotation.Keep;

@Keep
public final class Scene
{
    public String id;
    public String name;
    public String locationId;
    public String baseLocationId;
    public String icon;
    public String iconAnimated;
}
