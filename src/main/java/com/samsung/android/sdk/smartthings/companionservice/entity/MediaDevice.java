/*
 * Plain data holder for a media device's playback, track, volume and content-panel state, plus the
 * providers that can serve it.
 */
package com.samsung.android.sdk.smartthings.companionservice.entity;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@Keep
public class MediaDevice
{
    public String id;
    @Expose
    @SerializedName("videoMetaData")
    public VideoMeta videoMeta;
    /**
     * Same mapping as above, here from the JSON key audioTrackData.
     */
    @Expose
    @SerializedName("audioTrackData")
    public AudioTrack audioTrack;
    public String audioVolumeCommand;
    public int audioVolumeValue;
    public String[] mediaPlaybackModes = new String[0];
    public String[] mediaPlaybackSupportedModes = new String[0];
    public String[] mediaTrackControlModes = new String[0];
    public String[] mediaTrackControlSupportedModes = new String[0];
    public String mediaPlaybackRepeatMode;
    public String mediaPlaybackShuffleMode;
    public int mediaPlaybackPosition;
    public String[] mediaPlaybackRepeatSupportedModes = new String[0];
    public String contentPanelContentType;
    public String[] contentPanelSupportedContentTypes = new String[0];
    public String[] contentPanelAvailableUris = new String[0];
    /**
     * Starts as an empty list, so providers can be added without creating the list first.
     */
    public ArrayList<Provider> providers = new ArrayList<>();

    @Keep
    public static final class Provider
    {
        public String providerId;
        public String packageName;
    }
}
