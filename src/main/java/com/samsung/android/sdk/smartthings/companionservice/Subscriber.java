/*
 * Bridges one subscription request to a Flowable. subscribe() keeps the FlowableEmitter and queues
 * registration with the shared SubscriptionAggregator, which later feeds raw JSON events into
 * onResult. Each event is parsed into the request's response type. A reported remote exception
 * fails the stream; otherwise the event is filtered by shouldEmit and may end the subscription
 * through shouldDispose. disposeOf, called when the using-scope ends, queues unregistration.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import org.reactivestreams.Publisher;

final class Subscriber<U extends SubscriptionResponse>
        implements SubscriberCallback<U>
{

    private final SubscriptionRequest<U> request;
    private FlowableEmitter<U> emitter;
    private final SubscriptionAggregator aggregator;
    private final String logTag;

    private Subscriber(final SubscriptionAggregator aggregator, final SubscriptionRequest<U> request)
    {
        logTag = "Subscriber::"+request.getClass().getSimpleName();
        if (DebugConfig.debuggable)
        {
            LibApiLogger.log(logTag, "Constructor");
        }
        this.aggregator = aggregator;
        this.request = request;
    }

    /**
     * BUFFER keeps every event without bound when the downstream is slower than the aggregator
     * delivers.
     */
    static <U extends SubscriptionResponse> Publisher<U> buffer(final FlowableOnSubscribe<U> sub)
    { return Flowable.create(sub, BackpressureStrategy.BUFFER); }

    static <U extends SubscriptionResponse> SubscriberCallback<U> create(final SubscriptionAggregator aggregator, final SubscriptionRequest<U> request)
    {
        return new Subscriber<>(aggregator, request);
    }

    static void disposeOf(final SubscriberCallback listener)
    { listener.unsubscribe(); }

    @Override
    public void onError(final Throwable e)
    {
        if (emitter != null && !emitter.isCancelled())
        { emitter.onError(e); }
    }

    @Override
    public void subscribe(FlowableEmitter<U> emitter)
    {
        this.emitter = emitter;
        aggregator.enqueueRegister(this);
    }

    @Override
    public void unsubscribe()
    { aggregator.enqueueUnregister(this); }

    /**
     * The key is the request parameters as JSON, including libRevision, and the aggregator sends
     * it as the registration parameters.
     */
    @Override
    public String getKey()
    { return GsonHelper.toJson(request.copyParams(), CompanionRequest.mapType); }

    @Override
    public void onResult(final String msg)
    {
        // Results only arrive after registration, which subscribe() enqueues after storing the emitter.
        if (emitter.isCancelled())
        { return; }

        final U result = (U) GsonHelper.fromJson(msg, request.getResponseType());
        if (result.remoteException != null)
        {
            // tryOnError does not throw when the stream has already terminated.
            emitter.tryOnError(new RuntimeException(result.remoteException));
            return;
        }
        // An event that ends the subscription still goes through shouldEmit and is emitted before
        // unregistration is queued; the Flowable is not completed here.
        boolean shouldDispose = request.shouldDispose(result);
        if (request.shouldEmit(result))
        { emitter.onNext(result); }
        if (shouldDispose)
        {
            LibApiLogger.log(logTag, "dispose by condition");
            unsubscribe();
        }
    }

    @Override
    public int getCode()
    { return request.getCode(); }
}
