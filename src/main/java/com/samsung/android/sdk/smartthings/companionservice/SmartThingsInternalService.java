/*
 * Public entry point that turns queries, updates and subscriptions into RxJava streams. Queries
 * and updates share acquire0, which returns a Single backed by an Executor created for each
 * subscriber and released through Executor.onDispose. Subscriptions return a Flowable backed by a
 * SubscriberImpl registered with the process-wide SubscriberAggregate. Both kinds subscribe on the
 * Android main thread.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import android.content.Context;
import androidx.annotation.NonNull;
import android.util.Log;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class SmartThingsInternalService {
    static {
        // Runs once, when the class is first loaded; logging goes to Log.i only in debug builds.
        if (DebugHelper.DEBUG) {
            Logger.setLogPrinter(Log::i);
        }
    }

    private SmartThingsInternalService(){}

    @NonNull
    public static <R extends Response> Single<R> acquire(
            @NonNull final Context context,
            @NonNull final Query<R> query) {
        return acquire0(context, query);
    }

    @NonNull
    public static <R extends Response> Single<R> acquire(
            @NonNull final Context context,
            @NonNull final Update<R> update) {
        return acquire0(context, update);
    }

    /**
     * Single::create uses the Executor itself as the subscribe source. The final false makes the
     * Executor dispose after the terminal event has reached downstream, not before.
     */
    private static <R extends Response> Single<R> acquire0(
            @NonNull final Context context,
            @NonNull final Request<R> request) {
        //noinspection unchecked
        return Single.using(
                () -> Executor.createExecutor(context, request),
                Single::create,
                Executor::onDispose,
                false)
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Each subscribe creates a new SubscriberImpl for the shared aggregate. Cancelling the
     * Flowable runs SubscriberImpl.onDispose, which queues unregistration.
     */
    @NonNull
    public static <R extends SubscriptionResponse> Flowable<R> acquire(
            @NonNull final Context context,
            @NonNull final Subscription<R> subscription) {

        //noinspection unchecked
        return Flowable.using(
                () -> SubscriberImpl.createSubscriber(SubscriberAggregate.getInstance(context), subscription),
                SubscriberImpl::createFlowable,
                SubscriberImpl::onDispose)
                .subscribeOn(AndroidSchedulers.mainThread());
    }
}
