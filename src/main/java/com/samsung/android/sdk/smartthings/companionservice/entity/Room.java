package com.samsung.android.sdk.smartthings.companionservice.entity;

import androidx.annotation.Keep;

@Keep
public final class Room
{
    public String id;
    public String name;
    public String locationId;
}
