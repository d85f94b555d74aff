/*
 * Adds an isRemoved flag and a package-only disposed flag to Response.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;

@Keep
abstract class SubscriptionResponse extends Response {
    public boolean isRemoved;

    boolean disposed;
}
