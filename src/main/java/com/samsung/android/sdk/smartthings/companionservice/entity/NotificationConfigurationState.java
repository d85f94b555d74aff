package com.samsung.android.sdk.smartthings.companionservice.entity;

import androidx.annotation.Keep;

/**
 * Notification configuration state (NotificationConfigurationState query and subscription); no caller reads its contents.
 */
@Keep
public final class NotificationConfigurationState
{
}
