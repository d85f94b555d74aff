/*
 * Process-wide hub that carries every subscription over one bound service connection. All
 * registering and unregistering is posted to a private HandlerThread, so the maps and the counter
 * change only on that thread. Subscribers whose code is not above SUBSCRIPTION2 share a set and a
 * ListenerRepeater per code; the service is told when the first one joins and again when the set
 * empties. Codes above SUBSCRIPTION2 get one repeater per subscriber. The connection opens on the
 * first registration and closes once the count reaches zero with no registration queued.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.RemoteException;
import androidx.annotation.NonNull;
import android.util.SparseArray;

import com.samsung.android.oneconnect.companionservice.IService;
import com.samsung.android.oneconnect.companionservice.IServiceListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

final class SubscriberAggregate {
    private static final String TAG = "SubscriberAggregate";

    /**
     * Handler message codes; msg.obj carries the subscriber.
     */
    private static final int MSG_REGISTER   = 0;
    private static final int MSG_UNREGISTER = 1;
    private static final int LIST_INIT_CAPACITY = 10;

    /**
     * The singleton keeps mContext, which is the application context whenever one is available.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile SubscriberAggregate sInstance;

    /**
     * Shared subscriber sets keyed by what code, for codes not above SUBSCRIPTION2.
     */
    private final SparseArray<Set<Subscriber<? extends SubscriptionResponse>>> mSubscriberListArray;
    /**
     * One repeater per code, wrapping the same set stored in mSubscriberListArray, so subscribers
     * added later reach it without registering again.
     */
    private final SparseArray<ListenerRepeater> mListenerArray;
    /**
     * Per-subscriber repeaters for codes above SUBSCRIPTION2.
     */
    private final Map<Subscriber<? extends SubscriptionResponse>, ListenerRepeater> mSubscriber2Map;
    private final Context mContext;
    private final Handler mHandler;
    private final HandlerThread mHandlerThread;

    private volatile CompanionServiceConnection mConnection;
    private volatile IService mService;
    /**
     * Counts registered subscribers of both kinds; when it drops to zero, unregister0 may
     * disconnect.
     */
    private volatile int mSubscriberCount;

    /**
     * Double-checked locking on the volatile field; only the first caller's context is used, and
     * later contexts are ignored.
     */
    static SubscriberAggregate getInstance(@NonNull final Context context) {
        if(sInstance == null) {
            synchronized (SubscriberAggregate.class) {
                if(sInstance == null)
                    sInstance = new SubscriberAggregate(context);
            }
        }

        return sInstance;
    }

    private SubscriberAggregate(@NonNull final Context ctx) {
        // Falls back to the given context when getApplicationContext returns null.
        mContext = Optional.ofNullable(ctx.getApplicationContext()).orElse(ctx);
        mSubscriberListArray = new SparseArray<>(LIST_INIT_CAPACITY);
        mListenerArray = new SparseArray<>(LIST_INIT_CAPACITY);
        mSubscriber2Map = new HashMap<>(LIST_INIT_CAPACITY);
        mHandlerThread = new HandlerThread(TAG);
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper(), message -> handleMessage(message));
    }

    /**
     * Returns false for unknown codes so the Handler falls back to its own handleMessage.
     */
    private boolean handleMessage(@NonNull final Message msg) {
        switch (msg.what) {
            case MSG_REGISTER:
                register0((Subscriber<? extends SubscriptionResponse>) msg.obj);
                break;
            case MSG_UNREGISTER:
                unregister0((Subscriber<? extends SubscriptionResponse>) msg.obj);
                break;
            default:
                return false;
        }
        return true;
    }

    <T extends SubscriptionResponse>
    void register(@NonNull final Subscriber<T> subscriber) {
        // Only posts the message; the work happens later in register0 on the handler thread, so
        // the caller returns before the service sees the listener.
        mHandler.obtainMessage(MSG_REGISTER, subscriber).sendToTarget();
    }

    <T extends SubscriptionResponse>
    void unregister(@NonNull final Subscriber<T> subscriber) {
        mHandler.obtainMessage(MSG_UNREGISTER, subscriber).sendToTarget();
    }

    private <T extends SubscriptionResponse>
    boolean isSubscribe2(Subscriber<T> subscriber) {
        // Strictly greater: SUBSCRIPTION2 (90000) itself is treated as shared, while
        // CONTENT_SHARING_REQUEST (90001) gets its own listener.
        return What.SUBSCRIPTION2 < subscriber.what();
    }

    private <T extends SubscriptionResponse>
    void register0(@NonNull final Subscriber<T> subscriber) {
        // The first registration opens the connection, and mConnection stays non-null until
        // disconnect().
        if (mConnection == null) {
            connect();
        }
        // Re-posting keeps the subscriber out of the sets and the count until the connection
        // reports that it is connected.
        if (!mConnection.isConnected()) {
            // 아직 접속되지 않았으면 잠시 후 다시 시도함
            register(subscriber);
            return;
        }

        final int what = subscriber.what();
        final boolean subscribe2 = isSubscribe2(subscriber);
        Set<Subscriber<? extends SubscriptionResponse>> subscriberList = mSubscriberListArray.get(what);

        if(subscribe2) {
            // The repeater's set holds only this subscriber, so its events reach that subscriber
            // alone.
            mSubscriber2Map.put(subscriber, new ListenerRepeater(Collections.singleton(subscriber)));
        } else {
            if (subscriberList == null) { // first time
                subscriberList = new CopyOnWriteArraySet<>();
                mSubscriberListArray.put(what, subscriberList);
                mListenerArray.put(what, new ListenerRepeater(subscriberList));
            }
            // A duplicate is rejected by Set.add and returns before the count changes.
            if (!subscriberList.add(subscriber)) { // Already registered: ignore
                return;
            }
        }
        ++mSubscriberCount;

        // For shared codes the service is told once per code, when the set grows from 0 to 1.
        // Later subscribers only join the set that the repeater already iterates.
        if(subscribe2 || subscriberList.size() == 1) {    // The first listener has been added.
            final String json = subscriber.getRequestJson();
            try {

                Logger.i(TAG, "registerListener for " + what);
                IServiceListener listener = subscribe2 ?
                        mSubscriber2Map.get(subscriber)
                        : mListenerArray.get(what);
                mService.registerListener(what, json, listener);
            } catch (RemoteException e) {
                // On failure the subscriber receives the error and is removed again, which
                // restores the count and may disconnect.
                Logger.i(TAG, "register0", e);
                subscriber.onError(e);
                unregister0(subscriber);
            }
        }
    }

    private <T extends SubscriptionResponse>
    void unregister0(@NonNull final Subscriber<T> subscriber) {
        // Defers only while a connection exists but is not yet connected; with no connection at
        // all it goes ahead at once.
        if (mConnection != null && !mConnection.isConnected()) {
            // 등록 요청이 접속 대기 중일 수 있으므로 그 뒤에 처리함
            unregister(subscriber);
            return;
        }
        final int what = subscriber.what();
        final boolean subscribe2 = isSubscribe2(subscriber);
        Set<Subscriber<? extends SubscriptionResponse>> subscriberList = mSubscriberListArray.get(what);

        // Unknown or already removed subscribers return before the count is touched.
        if (!subscribe2) {
            if (subscriberList == null) return;
            if (!subscriberList.remove(subscriber)) return;
        } else if (!mSubscriber2Map.containsKey(subscriber)) {
            return;
        }
        --mSubscriberCount;

        // For shared codes the service listener is dropped only when the last subscriber leaves.
        // The empty set and its repeater stay in the arrays and are reused on the next first
        // registration.
        if(subscribe2 || subscriberList.size() == 0) {
            Optional.ofNullable(mService).ifPresent(s -> {
                try {
                    Logger.i(TAG, "unregisterListener for " + what);
                    s.unregisterListener(what,
                            subscribe2 ?
                            mSubscriber2Map.remove(subscriber)
                            : mListenerArray.get(what));
                } catch (RemoteException e) {
                    Logger.i(TAG, "register0", e);
                }
            });
        }
        // Keeps the connection while a registration is still queued, such as one re-posted while
        // waiting for the connection.
        if (mSubscriberCount == 0 && !mHandler.hasMessages(MSG_REGISTER)) {
            disconnect();
        }
    }

    private void connect() {
        if (DebugHelper.DEBUG)
            Logger.i(TAG, "connect");

        // Creates a new connection object each time; its callbacks set mService on success and
        // clear it on error.
        mConnection = new CompanionServiceConnection(TAG);
        mConnection.connect(mContext,
                service -> this.onConnected(service),
                error   -> this.onConnectionError(error));
    }

    private void disconnect() {
        if (DebugHelper.DEBUG)
            Logger.i(TAG, "disconnect");

        Optional.ofNullable(mConnection).ifPresent(CompanionServiceConnection::disconnect);
        // Clearing the field makes the next register0 call connect() again.
        mConnection = null;
    }

    private void onConnected(final IService service) {
        if (DebugHelper.DEBUG)
            Logger.i(TAG, "onConnected");

        mService = service;
    }

    private void onConnectionError(final Throwable error) {
        if (DebugHelper.DEBUG)
            Logger.i(TAG, "onConnectionError", error);

        // With mService null, unregister0 skips the remote unregisterListener call.
        mService = null;
    }

    /**
     * Binder listener that passes each event's raw JSON to every subscriber in its set. For a
     * CopyOnWriteArraySet the loop iterates a snapshot, so adds and removes on the handler thread
     * during delivery do not disturb it.
     */
    private static final class ListenerRepeater extends IServiceListener.Stub {
        private final Set<Subscriber<? extends SubscriptionResponse>> mSubscriberList;

        ListenerRepeater(Set<Subscriber<? extends SubscriptionResponse>> subscriberList) {
            mSubscriberList = subscriberList;
        }

        @Override
        public void onEventReceived(int what, String responseJson) {
            for(Subscriber<? extends SubscriptionResponse> s: mSubscriberList) {
                s.onEvent(responseJson);
            }
        }
    }
}
