package com.samsung.android.sdk.smartthings.companionservice;

/**
 * Ancestor of subscription requests.
 *
 * @param <U> type of a sensing event response.
 */
public abstract class SubscriptionRequest<U extends SubscriptionResponse>
        extends CompanionRequest<U>
{
    /**
     * Package-private, so only this package can define subscription types.
     */
    SubscriptionRequest()
    {}

    /**
     * Final so no subclass can turn a subscription into a synchronous request.
     */
    @Override
    final boolean isAsync()
    { return true; }

    /**
     * determines response should be published or not.
     * @param response response data to be judged.
     * @return should publish or not
     */
    abstract boolean shouldEmit(final U response);

    /**
     * determines response should be stop a subscription or not.
     * @param response response data to be judged.
     * @return should dispose it or not
     */
    boolean shouldDispose(final U response)
    { return false; }
}
