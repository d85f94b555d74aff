/*
 * Describes a device from two or three strings or from a Bundle. The Bundle constructor reads each
 * known key in turn and passes the packageList value through StringCodecUtils.decompress and then
 * split, but it stores none of the values it reads.
 */
package com.samsung.android.lib.episode;

import android.os.Bundle;

public class DeviceInfo {
    public DeviceInfo(String deviceType, String version) {
    }

    public DeviceInfo(String type, String ver, String dtdVer) {
        this(type, ver);
    }

    public DeviceInfo(Bundle b) {
        // A null Bundle returns at once, so no key is read.
        if (b == null) {
            return;
        }

        b.getString("deviceType");
        b.getString("version");
        b.getString("dtd_version");
        b.getInt("requestFrom");
        b.getBoolean("fastTrack");
        b.getInt("OSVersion");
        b.getString("oneUIVersion");
        StringCodecUtils.split(StringCodecUtils.decompress(b.getString("packageList")));
        b.getInt("manufacturer");
    }
}
