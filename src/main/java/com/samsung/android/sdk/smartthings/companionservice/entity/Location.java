/*
 * Plain data holder for a location: id, nickname, permission, coordinates with a radius, image URI
 * and group type.
 */
package com.samsung.android.sdk.smartthings.companionservice.entity;

import androidx.annotation.Keep;

@Keep
public final class Location
{
    public String id;
    public String nickName;
    public String permission;
    public float longitude;
    public float latitude;
    public float radius;
    public String imageUri;
    public String groupType;
}
