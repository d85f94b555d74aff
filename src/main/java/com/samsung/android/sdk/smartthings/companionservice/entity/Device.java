/*
 * Plain data holder for one device record: identity, names, location and room links, network
 * addresses, state flags, icon paths, and nested decoration, icon-group and audio-group details.
 * @Keep preserves the class and its members through code shrinking, so anything that maps fields
 * by name still finds them. The three nested classes are inner, not static, so each of their
 * instances holds a reference to the Device that created it.
 */
package com.samsung.android.sdk.smartthings.companionservice.entity;

import androidx.annotation.Keep;

@Keep
public final class Device
{
    public String id;
    public String oicDeviceType;
    public String cloudDeviceState;
    public String displayName;
    public String nickName;
    public String deviceName;
    public String status;
    public String locationId;
    public String roomId;
    public String vendorId;
    public String uuidUpnp;
    public String macBle;
    public String macWifi;
    public String macBt;
    public String macP2p;
    public boolean isMyDevice;
    public boolean isConnected;
    public String batteryStatus;
    public boolean isInvisible;
    public boolean isAlert;
    public boolean isRunningIconAnimated;
    /**
     * The nested objects are created along with the Device, so their fields can be reached without
     * a null check. By contrast, mainAction starts out null.
     */
    public Decoration decoration = new Decoration();
    public DeviceAction mainAction;
    /**
     * Array fields start as empty arrays instead of null, so they can be iterated right away.
     */
    public DeviceAction[] subAction = new DeviceAction[0];
    public IconGroup iconGroup =  new IconGroup();
    public NetworkAudioGroupInfo networkAudioGroupInfo = new NetworkAudioGroupInfo();
    public String[] supportedResourceTypes = new String[0];
    public boolean isSupportedContentsPanel;
    public String iconActivated;
    public String iconInActivated;
    public String iconDisconnected;
    public String iconAnimated;
    public String iconSubInformationBadge;

    @Keep
    public final class Decoration
    {
        public String iconActivated;
        public String iconInActivated;
        public String iconDisconnected;
        public String iconAnimated;
        public String iconSubInformationBadge;
        public boolean isColored;
    }

    @Keep
    public final class IconGroup
    {
        public String iconActivated;
        public String iconInActivated;
        public String iconDisconnected;
        public String iconAnimated;
        public String isSupportedIconGroup;
    }

    @Keep
    public final class NetworkAudioGroupInfo
    {
        public String masterId;
        public String status;
        public String role;
        public String channel;
    }
}
