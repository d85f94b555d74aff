/*
 * Runs one Request against the companion service and delivers its result through an RxJava Single.
 * subscribe stores the emitter and opens the service connection, whose success callback hands the
 * service to handleRequest, which picks the sync or async path. On the sync path the reply of
 * execute is the result itself; on the async path that reply only reports failure, and the result
 * comes later through a binder callback, possibly split into parts. A non-null remoteException in
 * any parsed reply becomes an error on the emitter. dispose sets a volatile flag, checked before
 * results are parsed, and disconnects.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.oneconnect.companionservice.IService;
import com.samsung.android.oneconnect.companionservice.IServiceCallback;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

final class Executor<R extends Response> implements SingleOnSubscribe<R> {

    /**
     * Keeps the remote message and the original throwable as its cause; callers throw it inside
     * their try blocks, so it ends up in issueOnError.
     */
    private static void throwIfExceptionIsNotNull(@Nullable Throwable t) throws RuntimeException {
        if (t != null) {
            throw new RuntimeException(t.getMessage(), t);
        }
    }

    static <R extends Response> Executor<R> createExecutor(@NonNull Context context,
                                                           @NonNull Request<R> request) {
        return new Executor<>(context, request);
    }

    /**
     * Static entry point so code outside the class can dispose an executor without reaching the
     * private dispose.
     */
    static <R extends Response> void onDispose(@NonNull Executor<R> executor) {
        executor.dispose();
    }

    private final String mTag;
    private final Context mContext;
    private final CompanionServiceConnection mConnection;
    private final Request<R> mRequest;

    @Nullable
    private SingleEmitter<R> mEmitter;
    /**
     * Volatile because it is written by dispose and read in the result paths, which may run on
     * other threads.
     */
    private volatile boolean mDisposed;

    private Executor(@NonNull Context context, @NonNull Request<R> request) {
        String requestSimpleName = request.getClass().getSimpleName();
        mTag = "Executor::" + requestSimpleName;
        if (DebugHelper.DEBUG) Logger.i(mTag, "Constructor");

        mContext = context;
        mConnection = new CompanionServiceConnection(requestSimpleName);
        mRequest = request;
    }

    private void dispose() {
        if (DebugHelper.DEBUG) Logger.i(mTag, "dispose");
        mDisposed = true;
        mConnection.disconnect();
    }

    private void issueOnSuccess(R response) {
        // The emitter is null before subscribe, and a disposed emitter must not receive a value.
        if (mEmitter != null && !mEmitter.isDisposed()) {
            mEmitter.onSuccess(response);
        }
    }

    private void issueOnError(Throwable t) {
        if (mEmitter != null && !mEmitter.isDisposed()) {
            // tryOnError does nothing if the Single has already ended, instead of routing the
            // error to the global handler.
            mEmitter.tryOnError(t);
        }
    }

    private String getRequestMsg() {
        return GsonHelper.toJson(mRequest.getParams(), Request.TYPE);
    }

    private void handleRequest(@NonNull IService service) {
        if (mRequest.isAsync()) {
            handleAsyncRequest(service);
        } else {
            handleSyncRequest(service);
        }
    }

    private void handleSyncRequest(@NonNull IService service) {
        try {
            String requestMsg = getRequestMsg();
            // A null callback makes the service return the full result as the reply.
            String resultMsg = service.execute(mRequest.what(), requestMsg, null);

            if (DebugHelper.DEBUG) {
                Logger.i(mTag, "req msg=" + requestMsg);
                Logger.i(mTag, "res msg=" + resultMsg);
            }

            // A disposal during the blocking execute call drops the reply instead of parsing it.
            if (mDisposed) {
                if (DebugHelper.DEBUG) Logger.i(mTag, "handleSyncRequest, but disposed");
                return; // no op
            }

            R response = GsonHelper.fromJson(resultMsg, mRequest.getResponseType());
            Throwable remoteException = response.remoteException;
            Executor.throwIfExceptionIsNotNull(remoteException);
            issueOnSuccess(response);
        } catch (Throwable t) {
            if (DebugHelper.DEBUG) Logger.i(mTag, "handleSyncRequest", t);
            issueOnError(t);
        }
    }

    private void handleAsyncRequest(@NonNull IService service) {
        IServiceCallback callback = new IServiceCallback.Stub() {
            private static final String PARTED = "PARTED";

            private boolean mIsParted;
            private int mMsgLength;
            private StringBuffer mMsgBuffer;

            @Override
            public void onResultReceived(String msg) {
                try {
                    if (DebugHelper.DEBUG) Logger.i(mTag, "cb msg=" + msg);

                    if (mDisposed) {
                        if (DebugHelper.DEBUG) Logger.i(mTag, "onResultReceived, but disposed");
                        return; // NOP
                    }

                    // A header announces a split reply: its text after the prefix and one
                    // separator character is the total length, e.g. a total of 120 makes the next
                    // chunks accumulate until 120 characters are buffered.
                    if (msg.startsWith(PARTED)) {
                        // the total length follows the prefix and one separator character
                        mMsgLength = Integer.parseInt(msg.substring(PARTED.length() + 1));
                        mMsgBuffer = new StringBuffer(mMsgLength);
                        mIsParted = true;
                        return;
                    }

                    // Without a preceding header, each message is a complete reply.
                    if (!mIsParted) {
                        handleMsg(msg);
                        return;
                    }

                    mMsgBuffer.append(msg);
                    // The result is delivered only when the buffered length equals the announced
                    // total exactly.
                    if (mMsgBuffer.length() == mMsgLength) {
                        handleMsg(mMsgBuffer.toString());
                    }
                } catch (Throwable t) {
                    if (DebugHelper.DEBUG) Logger.i(mTag, "onResultReceived", t);
                    issueOnError(t);
                }
            }

            private void handleMsg(String msg) {
                R response = GsonHelper.fromJson(msg, mRequest.getResponseType());
                Throwable remoteException = response.remoteException;
                Executor.throwIfExceptionIsNotNull(remoteException);
                issueOnSuccess(response);
            }
        };

        try {
            String requestMsg = getRequestMsg();
            // This reply is only parsed as a base Response to surface a remote exception; the real
            // result arrives through the callback.
            String resultMsg = service.execute(mRequest.what(), requestMsg, callback);

            if (DebugHelper.DEBUG) {
                Logger.i(mTag, "req msg=" + requestMsg);
                Logger.i(mTag, "res msg=" + resultMsg);
            }

            Response response = GsonHelper.fromJson(resultMsg, Response.TYPE);
            Throwable remoteException = response.remoteException;
            Executor.throwIfExceptionIsNotNull(remoteException);
        } catch (Throwable t) {
            if (DebugHelper.DEBUG) Logger.i(mTag, "handleAsyncRequest", t);
            issueOnError(t);
        }
    }

    @Override
    public void subscribe(@NonNull SingleEmitter<R> e) throws RuntimeException {
        if (DebugHelper.DEBUG) Logger.i(mTag, "subscribe " + e);
        mEmitter = e;
        // The connection calls handleRequest with the bound service, or issueOnError if connecting
        // fails.
        mConnection.connect(mContext, this::handleRequest, this::issueOnError);
    }

}
