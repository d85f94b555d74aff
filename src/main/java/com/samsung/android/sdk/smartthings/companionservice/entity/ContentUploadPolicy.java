package com.samsung.android.sdk.smartthings.companionservice.entity;

import androidx.annotation.Keep;

/**
 * Content size limits of an upload (ContentUploadableQuery); no caller reads its contents.
 */
@Keep
public final class ContentUploadPolicy
{
}
