package com.samsung.android.sdk.smartthings.companionservice.entity;

import androidx.annotation.Keep;

/**
 * Privacy-policy agreement state that the service reports with the sign-in state; no caller reads
 * its contents.
 */
@Keep
public final class PpState
{
}
