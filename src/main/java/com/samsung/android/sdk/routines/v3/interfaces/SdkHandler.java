package com.samsung.android.sdk.routines.v3.interfaces;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * The SDK's side of the host's calls: the app's routines provider hands each call here, and the
 * app tells the host here that a condition's state changed.
 */
public interface SdkHandler {

    /**
     * Runs one provider call on the registered handlers.
     *
     * @param method a {@code CallMethod} value
     * @param extras the call's extras, keyed by {@code ExtraKey}
     * @return the answer keyed by {@code ExtraKey}, or null when no handler answers the call
     */
    @Nullable
    Bundle handleCall(Context context, String method, @Nullable Bundle extras);

    /**
     * Tells the host that the condition with this tag may have changed; the host then asks the
     * condition handler whether it is satisfied.
     */
    void notifyConditionStateChangeByBuiltin(Context context, String tag);
}
