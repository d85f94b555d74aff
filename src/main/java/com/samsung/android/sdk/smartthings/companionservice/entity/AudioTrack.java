package com.samsung.android.sdk.smartthings.companionservice.entity;

import androidx.annotation.Keep;

/**
 * Audio track data of a media device (MediaDevice.audioTrack); no caller reads its contents.
 */
@Keep
public final class AudioTrack
{
}
