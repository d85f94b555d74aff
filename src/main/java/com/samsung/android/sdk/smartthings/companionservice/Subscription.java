/*
 * Base for requests that produce a stream of events. Subclasses filter each parsed event in
 * accept(), and dispose() ends the stream when it returns true, which the default never does.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.NonNull;

abstract class Subscription<U extends SubscriptionResponse> extends Request<U> {

    abstract boolean accept(@NonNull final U response);

    boolean dispose(@NonNull final U response) {
        return false;
    }

    @Override
    final boolean isAsync() {
        return true;
    }
}
