package com.samsung.android.sdk.smartthings.companionservice;

/**
 * Common base of command requests, which ask the service to operate something (run a scene, act on
 * a device).
 */
public abstract class CommandBase<R extends Response> extends ServiceRequest<R> {

    /* package */ CommandBase() {}
}
