/*
 * Stand-in for the phone firmware's com.samsung.android.sepunion.SemEventDelegationManager (the
 * "semeventdelegator" service): the caller hands over an event (a broadcast filter, a content URI or
 * a named custom event) with a PendingIntent, and the PendingIntent is sent each time the event
 * happens, even though the caller's own components are not running. Here the events are watched the
 * plain Android way, in this process: a BroadcastReceiver for a filter, a ContentObserver for a URI,
 * and for the custom event "monitor_call_state" a receiver of the phone-state broadcast. As on the
 * phone, the registrations belong to the calling app (here its application context), not to the
 * manager instance: any instance can drop them.
 */
package com.samsung.android.sepunion;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class SemEventDelegationManager {
    private static final String TAG = "SemEventDelegationManager";

    /** The custom event that reports the phone's call state with "call_state" and "phone_number". */
    private static final String EVENT_MONITOR_CALL_STATE = "monitor_call_state";

    private static final List<Registration> sRegistrations = new ArrayList<>();

    private final Context mContext;

    public SemEventDelegationManager(Context context) {
        Context app = context.getApplicationContext();
        mContext = app != null ? app : context;
    }

    public void registerIntentFilter(IntentFilter filter, PendingIntent operation) {
        if (filter == null || operation == null) {
            throw new IllegalArgumentException("filter and operation are required");
        }
        unregister(Registration.FILTER, filterKey(filter), operation);
        Registration registration = new Registration(mContext, Registration.FILTER, filterKey(filter), operation);
        registration.receiver = new Forwarder(operation, false);
        add(registration);
        mContext.registerReceiver(registration.receiver, filter, Context.RECEIVER_EXPORTED);
    }

    public void unregisterIntentFilter(IntentFilter filter, PendingIntent operation) {
        unregister(Registration.FILTER, filter == null ? null : filterKey(filter), operation);
    }

    public void registerContentUri(Uri uri, PendingIntent operation) {
        if (uri == null || operation == null) {
            throw new IllegalArgumentException("uri and operation are required");
        }
        unregister(Registration.URI, uri.toString(), operation);
        Registration registration = new Registration(mContext, Registration.URI, uri.toString(), operation);
        registration.observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange) {
                send(operation, null);
            }
        };
        add(registration);
        mContext.getContentResolver().registerContentObserver(uri, true, registration.observer);
    }

    public void unregisterContentUri(Uri uri, PendingIntent operation) {
        unregister(Registration.URI, uri == null ? null : uri.toString(), operation);
    }

    /**
     * @param filter narrows the event on the phone; the one event known here has nothing to narrow.
     */
    public void registerCustomEvent(String event, PendingIntent operation, Bundle filter) {
        if (!EVENT_MONITOR_CALL_STATE.equals(event)) {
            Log.w(TAG, "registerCustomEvent: unknown event " + event);
            return;
        }
        if (operation == null) {
            throw new IllegalArgumentException("operation is required");
        }
        unregister(Registration.EVENT, event, operation);
        Registration registration = new Registration(mContext, Registration.EVENT, event, operation);
        registration.receiver = new Forwarder(operation, true);
        add(registration);
        mContext.registerReceiver(registration.receiver,
                new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED), Context.RECEIVER_EXPORTED);
    }

    public void unregisterCustomEvent(String event, PendingIntent operation, Bundle filter) {
        unregister(Registration.EVENT, event, operation);
    }

    public void unregisterAll() {
        unregister(0, null, null);
    }

    private static void add(Registration registration) {
        synchronized (sRegistrations) {
            sRegistrations.add(registration);
        }
    }

    /** Drops the registrations that match; a kind of 0 and null key or operation match any. */
    private void unregister(int kind, String key, PendingIntent operation) {
        List<Registration> removed = new ArrayList<>();
        synchronized (sRegistrations) {
            for (Iterator<Registration> it = sRegistrations.iterator(); it.hasNext(); ) {
                Registration r = it.next();
                if (r.context == mContext && (kind == 0 || r.kind == kind) && (key == null || r.key.equals(key))
                        && (operation == null || r.operation.equals(operation))) {
                    it.remove();
                    removed.add(r);
                }
            }
        }
        for (Registration r : removed) {
            if (r.receiver != null) {
                try {
                    mContext.unregisterReceiver(r.receiver);
                } catch (IllegalArgumentException e) {
                    // The host has dropped the receiver already (a test host does between tests);
                    // the service on the phone keeps no receiver of the app's to drop.
                    Log.w(TAG, "receiver already gone: " + r.key);
                }
            }
            if (r.observer != null) {
                mContext.getContentResolver().unregisterContentObserver(r.observer);
            }
        }
    }

    /** Two filters with the same actions, categories and data match the same broadcasts. */
    private static String filterKey(IntentFilter filter) {
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < filter.countActions(); i++) {
            key.append("a:").append(filter.getAction(i)).append(';');
        }
        for (int i = 0; i < filter.countCategories(); i++) {
            key.append("c:").append(filter.getCategory(i)).append(';');
        }
        for (int i = 0; i < filter.countDataSchemes(); i++) {
            key.append("s:").append(filter.getDataScheme(i)).append(';');
        }
        for (int i = 0; i < filter.countDataTypes(); i++) {
            key.append("t:").append(filter.getDataType(i)).append(';');
        }
        return key.toString();
    }

    private void send(PendingIntent operation, Intent fillIn) {
        try {
            operation.send(mContext, 0, fillIn);
        } catch (PendingIntent.CanceledException e) {
            Log.w(TAG, "the caller's PendingIntent was cancelled: " + operation);
        }
    }

    /**
     * Sends the caller's PendingIntent with the event's data and extras filled in; a broadcast's
     * own action goes along as "action_origin".
     */
    private class Forwarder extends BroadcastReceiver {
        private final PendingIntent operation;
        private final boolean callState;

        Forwarder(PendingIntent operation, boolean callState) {
            this.operation = operation;
            this.callState = callState;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Intent fillIn = new Intent();
            if (callState) {
                fillIn.putExtra("call_state", toCallState(intent.getStringExtra(TelephonyManager.EXTRA_STATE)));
                fillIn.putExtra("phone_number", intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER));
            } else {
                if (intent.getExtras() != null) {
                    fillIn.putExtras(intent.getExtras());
                }
                fillIn.putExtra("action_origin", intent.getAction());
                fillIn.setData(intent.getData());
            }
            send(operation, fillIn);
        }
    }

    private static int toCallState(String state) {
        if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
            return TelephonyManager.CALL_STATE_RINGING;
        }
        if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
            return TelephonyManager.CALL_STATE_OFFHOOK;
        }
        return TelephonyManager.CALL_STATE_IDLE;
    }

    private static final class Registration {
        static final int FILTER = 1;
        static final int URI = 2;
        static final int EVENT = 3;

        final Context context;
        final int kind;
        final String key;
        final PendingIntent operation;
        BroadcastReceiver receiver;
        ContentObserver observer;

        Registration(Context context, int kind, String key, PendingIntent operation) {
            this.context = context;
            this.kind = kind;
            this.key = Objects.requireNonNull(key);
            this.operation = operation;
        }
    }
}
