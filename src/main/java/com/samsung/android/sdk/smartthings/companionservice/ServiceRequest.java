package com.samsung.android.sdk.smartthings.companionservice;

/**
 * Ancestor of service requests.
 *
 * @param <R> type of a response.
 */
public abstract class ServiceRequest<R extends Response> extends CompanionRequest<R>
{
    /**
     * Package-private, so only this package can define service request types.
     */
    ServiceRequest()
    {}
}
