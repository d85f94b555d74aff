/*
 * What the aggregator needs from a subscriber: its code, its registration JSON, and event and
 * error delivery.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import io.reactivex.FlowableOnSubscribe;

interface SubscriberCallback<U extends SubscriptionResponse>
        extends FlowableOnSubscribe<U>
{
    void onError(final Throwable e);
    void unsubscribe();
    String getKey();
    void onResult(final String msg);
    int getCode();
}
