/*
 * Plain data holder for a named group of devices in a location, with switch and dimmer values,
 * capability and member device ids, and icon paths.
 */
package com.samsung.android.sdk.smartthings.companionservice.entity;

import androidx.annotation.Keep;

@Keep
public final class DeviceGroup
{
    public String id;
    public String locationId;
    public String name;
    public boolean favorite;
    public int type;
    public int order;
    public boolean switchValue;
    public int dimmerValue;
    public String[] capabilities = new String[0];
    public String[] deviceIds = new String[0];
    public String iconActivated;
    public String iconInActivated;
    public String iconDisconnected;
    public String iconAnimated;
}
