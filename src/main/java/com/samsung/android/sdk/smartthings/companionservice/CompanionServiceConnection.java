/*
 * Wraps one binding to the companion service. connect() stores the context and callbacks and
 * binds, and the framework then reports connection, loss or death through the ServiceConnection
 * methods. On connection the binder is handed to the connected callback as a CompanionService
 * proxy. Failures become RuntimeExceptions passed to the error callback. The connected flag tracks
 * live state for isConnected(), and the disconnecting flag silences both callbacks while it is
 * set. connect() takes effect at most once per instance, even after disconnect(), so reconnecting
 * needs a new instance.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import companion.remote.service.ipc.aidl.CompanionService;

import java.util.function.Consumer;

final class CompanionServiceConnection
    implements ServiceConnection
{
    /**
     * Set only when onServiceConnected arrives; cleared on disconnect(), loss or binding death.
     */
    private boolean connected;
    private boolean disconnecting;
    private Context context;
    private Consumer<CompanionService> onConnectedCallback;
    private Consumer<? super Throwable> onErrorCallback;
    private boolean bound;
    private final String logTag;
    CompanionServiceConnection(String reason)
    {
        logTag="CompanionServiceConnection::"+reason;
    }

    private void tryBind()
    {
        LibApiLogger.log(logTag, "tryToBind #=0");
        final Intent intent = BindIntentFactory.createBindIntent(context);
        final int flags = BindIntentFactory.getBindFlags();
        // A false return means the bind was refused outright, so the failure is reported to the
        // error callback here.
        if (!context.bindService(intent, this, flags))
        {
            final RuntimeException exception = new RuntimeException("couldn't bind.");
            if (DebugConfig.debuggable)
            {
                LibApiLogger.logWithThrowable(logTag, "tryToBind flag="+disconnecting, exception);
            }
            if (!disconnecting)
            { onErrorCallback.accept(exception); }
        }
    }

    void connect(final Context context, final Consumer<CompanionService> onConnected, final Consumer<? super Throwable> onError)
    {
        // bound is never cleared, so this guard also rejects a connect() issued after
        // disconnect().
        if (bound)
        {
            LibApiLogger.log(logTag, "connect() was already issued.");
            return;
        }
        bound = true;
        this.context = context;
        this.onConnectedCallback = onConnected;
        this.onErrorCallback = onError;
        tryBind();
    }

    void disconnect()
    {
        if (!bound)
        {
            LibApiLogger.log(logTag, "connect() was not issued.");
            return;
        }

        // context is nulled after unbinding so a repeated disconnect() does not unbind a second
        // time.
        if (context != null)
        {
            context.unbindService(this);
            context = null;
        }
        connected = false;
        disconnecting = false;
    }

    boolean isConnected()
    { return connected; }

    @Override
    public void onBindingDied(ComponentName name)
    {
        connected = false;
        final RuntimeException exception=new RuntimeException("service is died.");
        if (DebugConfig.debuggable)
        {
            LibApiLogger.logWithThrowable(logTag, "onBindingDied flag="+disconnecting, exception);
        }
        if (!disconnecting)
        { onErrorCallback.accept(exception); }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service)
    {
        if (DebugConfig.debuggable)
        {
            LibApiLogger.log(logTag, "onServiceConnected flag="+disconnecting);
        }
        // connected is set only after the callback returns, so the callback's own work runs while
        // isConnected() still reads false.
        if (!disconnecting)
        { onConnectedCallback.accept(CompanionService.Stub.asInterface(service)); }
        connected = true;
    }

    @Override
    public void onServiceDisconnected(ComponentName name)
    {
        // Loss and binding death both clear connected and report the same "service is died." error
        // unless disconnecting is set.
        connected = false;

        final RuntimeException exception=new RuntimeException("service is died.");
        if (DebugConfig.debuggable)
        {
            LibApiLogger.log(logTag, "onServiceDisconnected flag="+disconnecting);
        }
        if (!disconnecting)
        {
            onErrorCallback.accept(exception);
        }
    }
}
