package com.samsung.android.sdk.smartthings.companionservice;

import android.content.Context;
import android.util.Log;

import d.a.f_2;
import d.a.o;
import d.a.t.b.a;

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
    f_2<R> subscribe(final Context context, final SubscriptionRequest<R> request)
    {
        // The caller package is written into the request itself, so reusing one request from
        // another context overwrites it.
        request.putParam("caller-package", context.getPackageName());
        // A new subscriber is made per subscription, and disposing it enqueues an unregister on
        // the aggregator's thread.
        return f_2.t(()->Subscriber.create(SubscriptionAggregator.getInstance(context), request), Subscriber::buffer, Subscriber::disposeOf)
               .p(a.a());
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
        o<R> request(final Context context, final QueryBase<R> query)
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
    o<R> requestService(final Context context, final ServiceRequest<R> request)
    { return executeRequest(context, request); }

    /**
     * Each call builds a fresh executor with its own service binding; disposal unbinds it.
     */
    private static <R extends Response> o<R> executeRequest(final Context context, final CompanionRequest<R> request)
    {
        request.putParam("caller-package", context.getPackageName());
        return o.z(()-> RequestExecutor.create(context, request), o::f, RequestExecutor::disposeExecutor, false)
               .w(a.a());
    }

}
