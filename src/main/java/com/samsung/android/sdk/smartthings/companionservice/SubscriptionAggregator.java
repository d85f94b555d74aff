/*
 * Shares one service connection among all subscribers through a lazily created singleton.
 * Register, unregister and error work is posted as messages 0, 1 and -1 onto one HandlerThread, so
 * the listener maps and the count change only on that thread. Subscribers with codes up to 90000
 * share one remote ResultStub per code. It is registered when the first subscriber of that code
 * joins and unregistered when the set empties. The connection opens on the first register and
 * closes when the count reaches zero with no register queued. A connection error fails and forgets
 * every subscriber.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.RemoteException;
import android.util.SparseArray;

import companion.remote.service.ipc.aidl.CompanionService;
import companion.remote.service.ipc.aidl.SubscriptionListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

final class SubscriptionAggregator
{
    @SuppressLint("StaticFieldLeak")
    private static volatile SubscriptionAggregator instance;
    private final Context appContext;
    /**
     * Counts registered subscribers of both kinds; reaching zero is what triggers disconnect().
     */
    private volatile int listenerCount;
    private volatile CompanionServiceConnection connection;
    /**
     * Set by onConnected and cleared on connection error from the connection callbacks, and read
     * on the handler thread.
     */
    private volatile CompanionService service;
    private final HandlerThread thread;
    private final Handler handler;
    /**
     * Shared-code subscribers grouped by request code; each set is the same object its ResultStub
     * iterates, so membership here is exactly who receives that code's events.
     */
    private final SparseArray<Set<SubscriberCallback<? extends Response>>> listenersByType;
    private final SparseArray<ResultStub> stubsByType;
    /**
     * Per-subscriber stubs for long-lived codes; membership in this map is also the record that
     * such a subscriber is registered.
     */
    private final Map<SubscriberCallback<? extends Response>, ResultStub> stubsByListener;

    private SubscriptionAggregator(final Context context)
    {
        // The application context is kept so the long-lived singleton does not hold the caller's
        // context; the given context is the fallback when that is null.
        this.appContext = Optional.ofNullable(context.getApplicationContext())
                                  .orElse(context);
        listenersByType = new SparseArray<>(10);
        stubsByType = new SparseArray<>(10);
        stubsByListener = new HashMap<>(10);
        thread = new HandlerThread("SubscriberAggregate");
        thread.start();
        //noinspection Convert2MethodRef
        handler = new Handler(thread.getLooper(), message->SubscriptionAggregator.this.handleMessage(message));
    }

    private void connect()
    {
        if (DebugConfig.debuggable)
        {
            LibApiLogger.log("SubscriberAggregate", "connect");
        }
        // A new connection object each time, since a CompanionServiceConnection accepts connect()
        // only once.
        connection = new CompanionServiceConnection("SubscriberAggregate");
        //noinspection Convert2MethodRef
        connection.connect(appContext,
                service -> SubscriptionAggregator.this.onConnected(service),
                t->SubscriptionAggregator.this.onConnectionError(t));
    }

    private void disconnect()
    {
        if (DebugConfig.debuggable)
        {
            LibApiLogger.log("SubscriberAggregate", "disconnect");
        }
        Optional.ofNullable(connection)
            .ifPresent(CompanionServiceConnection::disconnect);
        connection = null;
    }

    static SubscriptionAggregator getInstance(final Context context)
    {
        // Double-checked locking on the volatile field creates the singleton once; context
        // arguments of later calls are ignored.
        if (instance == null)
        {
            synchronized (SubscriptionAggregator.class)
            {
                if (instance == null)
                { instance = new SubscriptionAggregator(context); }
            }
        }
        return instance;
    }

    private boolean handleMessage(final Message message)
    {
        final int what = message.what;
        switch(what)
        {
            case 0:
                registerListener((SubscriberCallback<?>) message.obj);
                break;
            case 1:
                unregisterListener((SubscriberCallback<?>) message.obj);
                break;
            case -1:
                notifyAllError((Throwable) message.obj);
                break;
            default:
                // Returning false lets the Handler fall back to its own handleMessage for unknown
                // codes.
                return false;
        }
        return true;

    }

    // codes above 90000 get a dedicated remote listener per subscriber
    private <T extends SubscriptionResponse> boolean isLongLived(final SubscriberCallback<T> listener)
    {
        return 90000 < listener.getCode();
    }

    private void onConnected(final CompanionService stub)
    {
        if (DebugConfig.debuggable)
        {
            LibApiLogger.log("SubscriberAggregate", "onConnected");
        }
        service = stub;
    }

    private void onConnectionError(final Throwable e)
    {
        if (DebugConfig.debuggable)
        {
            LibApiLogger.logWithThrowable("SubscriberAggregate", "onConnectionError", e);
        }
        // The error fan-out is posted rather than run here so map changes stay on the handler
        // thread; service is cleared at once.
        handler.obtainMessage(-1, e)
               .sendToTarget();
        service = null;
    }

    private void notifyAllError(final Throwable e)
    {
        final int size = listenersByType.size();
        {
            // Keys are copied first because removing SparseArray entries while walking by index
            // would shift the remaining indexes.
            final List<Integer> codes = new ArrayList<>(size);
            for (int i=0; i<size; ++i)
            { codes.add(listenersByType.keyAt(i)); }
            for (final int code : codes)
            {
                final Set<SubscriberCallback<? extends Response>> listeners = listenersByType.get(code);
                if (listeners != null)
                {
                    for (final SubscriberCallback<?> listener : listeners) {
                        listener.onError(e);
                    }
                    // The count drops by each group's size; for example, sets of 2 and 3 plus 1
                    // per-subscriber stub take a count of 6 down to 0.
                    listenerCount -= listeners.size();
                    listenersByType.remove(code);
                }
            }
        }
        {
            final Set<SubscriberCallback<? extends Response>> keySet = stubsByListener.keySet();
            for (final SubscriberCallback<?> listener : keySet)
            {
                listener.onError(e);
            }
            listenerCount -= keySet.size();
            // Forgotten with their count, so a later unregister of one does not count it again.
            stubsByListener.clear();
        }
        // A queued register keeps the connection open instead of tearing it down and reconnecting.
        if (listenerCount == 0 && !handler.hasMessages(0))
        {
            disconnect();
        }
    }

    private <T extends SubscriptionResponse> void registerListener(final SubscriberCallback<T> listener)
    {
        // The first register opens the connection lazily.
        if (connection == null)
        {
            connect();
        }
        // Until the service is bound, the register is re-posted behind other queued messages and
        // retried later.
        if (!connection.isConnected())
        { // if not connected
            enqueueRegister(listener);
            return;
        }

        final int code = listener.getCode();
        final boolean isLongLived = isLongLived(listener);
        Set<SubscriberCallback<? extends Response>> listenerSet = listenersByType.get(code);
        SubscriptionListener stub;
        if (isLongLived)
        {
            // The stub's set holds only this subscriber, so its events go to no one else.
            stubsByListener.put(listener, new ResultStub(Collections.singleton(listener)));
        }
        else
        {
            if (listenerSet == null)
            {
                // A copy-on-write set lets the stub iterate on a binder thread while the handler
                // thread adds or removes members.
                listenerSet = new CopyOnWriteArraySet<>();
                listenersByType.put(code, listenerSet);
                // The stub shares listenerSet by reference, so later additions and removals change
                // its recipients without a new remote registration.
                stubsByType.put(code, new ResultStub(listenerSet));
            }
            // Registering a subscriber already in the set is ignored and not counted.
            if (!listenerSet.add(listener))
            { return; }
        }

        listenerCount++;

        // For shared codes only the first member triggers a remote registration, using that
        // member's key. For example, with three subscribers for code 100 only the first calls
        // service.registerListener; the others join the set and receive the same events whatever
        // their own parameters.
        if (isLongLived || listenerSet.size() == 1)
        {
            final String jsonParams = listener.getKey();
            try
            {
                LibApiLogger.log("SubscriberAggregate", "registerListener for " + code);
                if (isLongLived)
                {
                    stub=stubsByListener.get(listener);
                }
                else
                {
                    stub=stubsByType.get(code);
                }
                service.registerListener(code, jsonParams, stub);
            }
            catch (RemoteException e)
            {
                // The subscriber gets the error and is then removed through the normal unregister
                // path, which undoes its count.
                LibApiLogger.logWithThrowable("SubscriberAggregate", "register0", e);
                listener.onError(e);
                unregisterListener(listener);
            }
        }
    }

    private <T extends SubscriptionResponse> void unregisterListener(final SubscriberCallback<T> listener)
    {
        if (connection != null && !connection.isConnected())
        { // its register may still be waiting for the connection, so this runs after it
            enqueueUnregister(listener);
            return;
        }
        final int code = listener.getCode();
        final boolean isLongLived = isLongLived(listener);
        final Set<SubscriberCallback<? extends Response>> listenerSet = listenersByType.get(code);
        if (!isLongLived)
        {
            // A shared-code subscriber absent from its set returns before the count is touched.
            if (listenerSet == null)
            { return; }
            if (!listenersByType.get(code).remove(listener))
            { return; }
        }
        else if (!stubsByListener.containsKey(listener))
        { return; }

        listenerCount--;

        // The emptied set and its stub stay in the maps, so the next subscriber for this code
        // finds size 1 and re-registers the same stub.
        if (isLongLived || listenerSet.size() == 0)
        {
            Optional.ofNullable(service)
                .ifPresent(stub->{
                    try
                    {
                        LibApiLogger.log("SubscriberAggregate", "unregisterListener for " + code);
                        stub.unregisterListener(code,isLongLived
                                ? stubsByListener.remove(listener)
                                : stubsByType.get(code));
                    }
                    catch (RemoteException e)
                    {
                        LibApiLogger.logWithThrowable("SubscriberAggregate", "register0", e);
                    }
                });
        }

        if (listenerCount == 0 && !handler.hasMessages(0))
        {
            disconnect();
        }
    }

    <T extends SubscriptionResponse> void enqueueRegister(final SubscriberCallback<T> listener)
    {
        // Callable from any thread; the work runs later on the handler thread, in order with other
        // queued messages.
        handler.obtainMessage(0, listener)
               .sendToTarget();
    }

    <T extends SubscriptionResponse> void enqueueUnregister(final SubscriberCallback<T> listener)
    {
        handler.obtainMessage(1, listener)
               .sendToTarget();
    }

    /**
     * Receives events from the service on binder threads and passes each one to every member of
     * its set; the code argument plays no part in routing.
     */
    private static final class ResultStub extends SubscriptionListener.Stub
    {
        private final Set<SubscriberCallback<? extends Response>> listeners;
        ResultStub(final Set<SubscriberCallback<? extends Response>> listeners)
        { this.listeners = listeners; }

        @Override
        public void onEvent(int code, String value)
        {
            for (SubscriberCallback<? extends Response> listener : listeners)
            { listener.onResult(value); }
        }
    }
}
