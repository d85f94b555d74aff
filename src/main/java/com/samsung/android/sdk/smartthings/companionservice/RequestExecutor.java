/*
 * Runs one companion request as a Single. subscribe() keeps the emitter and opens a private
 * CompanionServiceConnection, and once connected handleRequest picks the async, background or
 * inline sync path. Both paths serialize the request parameters to JSON and call service.request
 * with the request code. They parse the reply with Gson into the request's response type and
 * report success or error through the stored emitter. Async results arrive through a
 * ResultCallback binder and may come in chunks that are joined before parsing. dispose(), run by
 * Single.using when the Single ends, sets the disposed flag that drops late replies, then unbinds.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import android.content.Context;

import companion.remote.service.ipc.aidl.CompanionService;
import companion.remote.service.ipc.aidl.ResultCallback;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

final class RequestExecutor<R extends Response>
        implements SingleOnSubscribe<R>
{

    private final Context context;
    private final CompanionRequest<R> request;
    private final CompanionServiceConnection connection;
    private SingleEmitter<R> emitter;
    /**
     * volatile because dispose() writes it while reply-delivering threads, which may differ from
     * the disposing one, read it.
     */
    private volatile boolean disposed;
    private final String logTag;

    private RequestExecutor(final Context context, final CompanionRequest<R> request)
    {
        final String simpleName = request.getClass().getSimpleName();
        logTag="Executor::"+simpleName;
        if (DebugConfig.debuggable)
        {
            LibApiLogger.log(logTag, "Constructor");
        }
        this.context = context;
        connection = new CompanionServiceConnection(simpleName);
        this.request = request;
    }

    static <R extends Response> RequestExecutor<R> create(final Context context, final CompanionRequest<R> request)
    { return new RequestExecutor<>(context, request); }

    private void dispose()
    {
        if (DebugConfig.debuggable)
        {
            LibApiLogger.log(logTag, "dispose");
        }
        disposed = true;
        connection.disconnect();
    }

    private String serializeRequest()
    { return GsonHelper.toJson(request.copyParams(), CompanionRequest.mapType); }

    private void handleAsyncRequest(final CompanionService service)
    {
        final ResultCallback.Stub callback = new ResultCallback.Stub()
        {
            // Chunked-reply state: parted switches to appending, expectedLength is the announced
            // total character count, and buffer collects the chunks.
            private boolean parted;
            private int expectedLength;
            private StringBuffer buffer;

            private void handleResult(final String msg)
            {
                final Response response=(Response) GsonHelper.fromJson(msg, request.getResponseType());
                throwIfError(response.remoteException);
                notifyResult((R) response);
            }

            @Override
            public void onResultReceived(final String msg)
            {
                try
                {
                    if (DebugConfig.debuggable)
                    {
                        LibApiLogger.log(logTag, "cb msg="+msg);
                    }
                    if (disposed)
                    {
                        if (DebugConfig.debuggable)
                        {
                            LibApiLogger.log(logTag, "onResultReceived, but disposed");
                        }
                        return;
                    }

                    // a parted response announces its total length first, then arrives in chunks
                    if (msg.startsWith("PARTED"))
                    {
                        // The length digits start after "PARTED" plus one separator character. For
                        // example, if the header's digits are 2500, chunks of 1000, 1000 and 500
                        // characters complete the buffer on the third chunk call.
                        expectedLength = Integer.parseInt(msg.substring(7));
                        buffer = new StringBuffer(expectedLength);
                        parted = true;
                    }else
                    {
                        if (!parted)
                        {
                            handleResult(msg);
                        }else
                        {
                            buffer.append(msg);
                            // Completion needs the joined text to match the announced length
                            // exactly; only then is it parsed and emitted.
                            if (buffer.length() == expectedLength)
                            { handleResult(buffer.toString()); }
                        }
                    }
                } catch (Throwable e)
                {
                    // Any bad header, parse failure or reported remote exception becomes an error
                    // on the Single instead of escaping into the binder call.
                    if (DebugConfig.debuggable) {
                        LibApiLogger.logWithThrowable(logTag, "onResultReceived", e);
                    }
                    notifyError(e);
                }
            }
        };
        try
        {
            final String reqMsg = serializeRequest();
            // On this path the direct return is only an acknowledgement parsed as the base
            // Response; the typed result is delivered later through the callback.
            final String msg = service.request(request.getCode(), reqMsg, callback);
            if (DebugConfig.debuggable)
            {
                LibApiLogger.log(logTag, "req msg="+reqMsg);
                LibApiLogger.log(logTag, "res msg="+msg);
            }

            final Response response=(Response) GsonHelper.fromJson(msg, Response.TYPE);
            LibApiLogger.log(logTag, "response : "+response);

            throwIfError(response.remoteException);

            // A refused acknowledgement fails the Single with a generic error; a callback result
            // arriving afterwards finds the emitter already terminated and is ignored.
            if (!response.isSuccessful)
            {
                notifyError(new Exception("couldn't read value"));
            }
        }
        catch (Throwable t)
        {
            if (DebugConfig.debuggable)
            {
                LibApiLogger.logWithThrowable(logTag, "handleAsyncRequest", t);
            }
            notifyError(t);
        }
    }

    private void handleRequest(final CompanionService service)
    {
        // isAsync is checked first, so runsOnBackground matters only for requests returning false
        // from isAsync. That variant moves the blocking call onto the io scheduler instead of the
        // connection callback's thread. Its inner Single is never signalled; results still go to
        // the stored emitter.
        if (request.isAsync())
        { handleAsyncRequest(service); }
        else if (request.runsOnBackground())
        { Single.create(cc->handleSyncRequest(service)).subscribeOn(Schedulers.io()).subscribe(); }
        else
        { handleSyncRequest(service); }
    }

    private void handleSyncRequest(final CompanionService service)
    {
        try
        {
            final String reqMsg = serializeRequest();
            final String msg = service.request(request.getCode(), reqMsg, null);
            if (DebugConfig.debuggable)
            {
                LibApiLogger.log(logTag, "req msg="+reqMsg);
                LibApiLogger.log(logTag, "res msg="+msg);
            }
            // A reply returning after disposal is dropped, so nothing is parsed or emitted for a
            // cancelled Single.
            if (disposed)
            {
                if (DebugConfig.debuggable)
                {
                    LibApiLogger.log(logTag, "handleSyncRequest, but disposed");
                }
                return;
            }
            final Response response=(Response) GsonHelper.fromJson(msg, request.getResponseType());
            throwIfError(response.remoteException);
            notifyResult((R) response);
        }
        catch (Throwable t)
        {
            if (DebugConfig.debuggable)
            {
                LibApiLogger.logWithThrowable(logTag, "handleSyncRequest", t);
            }
            notifyError(t);
        }
    }

    private void notifyError(final Throwable t)
    {
        // The null check covers calls made before subscribe() stores the emitter.
        if (emitter != null && !emitter.isDisposed())
        { emitter.onError(t); }
    }

    private void notifyResult(final R response)
    {
        if (emitter != null && !emitter.isDisposed())
        { emitter.onSuccess(response); }
    }

    static <R extends Response> void disposeExecutor(final RequestExecutor<R> executor)
    { executor.dispose(); }

    /**
     * Wraps the exception the service placed in the response so the surrounding catch turns it
     * into an error on the Single.
     */
    private static void throwIfError(final Throwable handle)
    {
        if (handle != null)
        {
            throw new RuntimeException(handle.getMessage(), handle);
        }
    }

    @Override
    public void subscribe(SingleEmitter<R> emitter)
    {
        if (DebugConfig.debuggable)
        {
            LibApiLogger.log(logTag, "subscribe "+emitter);
        }
        // The emitter is stored before connecting because either connection callback reports
        // through notifyResult or notifyError.
        this.emitter = emitter;
        //noinspection Convert2MethodRef
        connection.connect(context, s->handleRequest(s), t->notifyError(t));
    }
}
