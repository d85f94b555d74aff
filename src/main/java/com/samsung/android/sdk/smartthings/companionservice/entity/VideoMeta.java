package com.samsung.android.sdk.smartthings.companionservice.entity;

import androidx.annotation.Keep;

/**
 * Video metadata of a media device (MediaDevice.videoMeta); no caller reads its contents.
 */
@Keep
public final class VideoMeta
{
}
