package com.samsung.android.sdk.smartthings.companionservice.entity;

import androidx.annotation.Keep;

/**
 * An action a device offers, such as its main on/off toggle: the resource uri and attribute it
 * writes, the control type, and the key values for the active and inactive states.
 */
@Keep
public final class DeviceAction
{
    public boolean actionAvailable;
    public boolean actionActiveState;
    public String actionUri;
    public String actionAttribute;
    public String actionControlType;
    public String actionKeyType;
    public String actionKeyBaseType;
    public String[] actionKeyList = new String[0];
    public String[] actionActiveKeyList = new String[0];
    public String[] actionInActiveKeyList = new String[0];
}
