package com.samsung.android.sdk.smartthings.companionservice;

import android.content.Context;
import android.util.Log;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class ObservableRequests
{
    static
    {
        // Only non-user builds route library log lines to Logcat at info level.
        if (DebugConfig.debuggable)
        {
            LibApiLogger.setSink(Log::i);
        }
    }

    /**
     * subscribes data from SmartThings service.
     * @param context application context.
     * @param request request configuration for a subscription.
     * @param <R> type of subscription responses
     * @return stream of subscription responses.
     */
    public static <R extends SubscriptionResponse>
    Flowable<R> subscribe(final Context context, final SubscriptionRequest<R> request)
    {
        // The caller package is written into the request itself, so reusing one request from
        // another context overwrites it.
        request.putParam("caller-package", context.getPackageName());
        // A new subscriber is made per subscription, and disposing it enqueues an unregister on
        // the aggregator's thread.
        return Flowable.using(()->Subscriber.create(SubscriptionAggregator.getInstance(context), request), Subscriber::buffer, Subscriber::disposeOf)
               .subscribeOn(AndroidSchedulers.mainThread());
    }


    /**
     * requests data from the companion service. request is one-shot execution. if a request needs real-time data,
     * it should be {@link #subscribe(Context, SubscriptionRequest) subscription based}.
     * @param context application context.
     * @param query request configuration for a query.
     * @param <R> type of queried data
     * @return one-shot response.
     */
    public static <R extends Response>
        Single<R> request(final Context context, final QueryBase<R> query)
    { return executeRequest(context, query); }

    /**
     * requests operation to the companion service. request is one-shot execution.
     * The lib automatically handles service connections. therefore, callers need not to connect/disconnect
     * the service directly.
     * @param context application context.
     * @param request request configuration.
     * @param <R> type of a response.
     * @return one-shot response.
     */
    public static <R extends Response>
    Single<R> requestService(final Context context, final ServiceRequest<R> request)
    { return executeRequest(context, request); }

    /**
     * Each call builds a fresh executor with its own service binding; disposal unbinds it.
     */
    private static <R extends Response> Single<R> executeRequest(final Context context, final CompanionRequest<R> request)
    {
        request.putParam("caller-package", context.getPackageName());
        return Single.using(()-> RequestExecutor.create(context, request), Single::create, RequestExecutor::disposeExecutor, false)
               .subscribeOn(AndroidSchedulers.mainThread());
    }

}
