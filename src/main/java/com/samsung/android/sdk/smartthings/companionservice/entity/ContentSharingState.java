package com.samsung.android.sdk.smartthings.companionservice.entity;

import androidx.annotation.Keep;

/**
 * State of a content-sharing session (ContentSharingRequest events); no caller reads its contents.
 */
@Keep
public final class ContentSharingState
{
}
