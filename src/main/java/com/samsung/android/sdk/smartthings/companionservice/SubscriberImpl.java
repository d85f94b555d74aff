/*
 * Connects one Subscription to a buffered Flowable. Subscribing stores the emitter and queues
 * registration with SubscriberAggregate. Incoming JSON is parsed with the subscription's response
 * type, filtered by accept(), and emitted. dispose() queues unregistration. The subscription's
 * parameters become the request JSON that the aggregate sends when it registers the listener.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.NonNull;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import org.reactivestreams.Publisher;

final class SubscriberImpl<U extends SubscriptionResponse> implements Subscriber<U> {
    private final String mTag;
    private final SubscriberAggregate mSubscriberAggregate;
    private final Subscription<U> mSubscription;
    private FlowableEmitter<U> mEmitor;

    @NonNull
    static <U extends SubscriptionResponse> Subscriber<U> createSubscriber(
            @NonNull final SubscriberAggregate aggregator,
            @NonNull final Subscription<U> subscription) {
        return new SubscriberImpl<>(aggregator, subscription);
    }

    @NonNull
    static <U extends SubscriptionResponse> Publisher<U> createFlowable(@NonNull FlowableOnSubscribe<U> subscriber) {
        // BUFFER keeps every event until downstream requests it, so a slow consumer uses more
        // memory instead of losing events.
        return Flowable.create(subscriber, BackpressureStrategy.BUFFER);
    }

    static void onDispose(@NonNull final Subscriber subscriber) {
        subscriber.dispose();
    }

    private SubscriberImpl(
            @NonNull SubscriberAggregate aggregator,
            @NonNull Subscription<U> subscription) {
        // Produces a log tag such as Subscriber::SceneSubscription.
        mTag = "Subscriber::" + subscription.getClass().getSimpleName();
        if (DebugHelper.DEBUG) {
            Logger.i(mTag, "Constructor");
        }
        mSubscriberAggregate = aggregator;
        mSubscription = subscription;
    }

    @Override
    public void dispose(){
        mSubscriberAggregate.unregister(this);
    }

    @Override
    public void subscribe(@NonNull FlowableEmitter<U> emitor) {
        // The emitter is stored before registering because the aggregate may call onEvent or
        // onError on it once registration runs.
        mEmitor = emitor;
        mSubscriberAggregate.register(this);
    }

    @Override
    public int what() {
        return mSubscription.what();
    }

    @Override
    public void onEvent(@NonNull final String responseJson) {
        // Events that arrive after downstream has cancelled are dropped before parsing.
        if (mEmitor.isCancelled()) {
            return;
        }
        final U response = GsonHelper.fromJson(responseJson, mSubscription.getResponseType());

        // A reply that carries remoteException ends the stream with an error wrapping it.
        if (response.remoteException != null) {
            mEmitor.onError(new RuntimeException(response.remoteException));
        } else {
            // dispose() is evaluated before accept(), and an accepted event is emitted before
            // completion, so the final matching event still reaches downstream.
            final boolean dispose = mSubscription.dispose(response);
            if (mSubscription.accept(response))
                mEmitor.onNext(response);

            if (dispose) {
                Logger.i(mTag, "dispose by condition");
                // Queues unregistration with the aggregate, then completes the stream.
                dispose();
                mEmitor.onComplete();
            }
        }
    }

    @Override
    public void onError(final Throwable throwable) {
        mEmitor.onError(throwable);
    }

    @Override
    public String getRequestJson() {
        // Serializes the parameter map using the TYPE constant reached through Subscription.
        return GsonHelper.toJson(mSubscription.getParams(), Subscription.TYPE);
    }
}
