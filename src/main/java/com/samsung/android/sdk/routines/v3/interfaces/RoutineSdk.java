package com.samsung.android.sdk.routines.v3.interfaces;

/**
 * The SDK's entry for an app: it registers the app's handlers, and hands out the
 * {@link SdkHandler} through which the host's calls reach them.
 */
public interface RoutineSdk {

    void setHandler(ConditionHandler conditionHandler, ActionHandler actionHandler);

    SdkHandler getSdkHandler();
}
