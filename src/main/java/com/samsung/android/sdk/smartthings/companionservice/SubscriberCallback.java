package com.samsung.android.sdk.smartthings.companionservice;

import d.a.h_2;

/**
 * getKey returns the JSON parameters sent to the service when registering.
 */
interface SubscriberCallback<U extends SubscriptionResponse>
        extends h_2<U>
{
    void onError(final Throwable e);
    void unsubscribe();
    String getKey();
    void onResult(final String msg);
    int getCode();
}
