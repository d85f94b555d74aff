/*
 * Reports through a Boolean callback whether the user is, or becomes, signed in to the SmartThings
 * companion service. querySignInState first checks the Samsung account, then asks once for the
 * sign-in state. If the reply is signed out, subscribeSignInState keeps listening for a signed-in
 * update. Both requests run on the io scheduler and deliver results on the main thread, and one
 * shared CompositeDisposable holds them so that a single dispose cancels whatever is still
 * running.
 */
package com.samsung.android.app.routines.preload.smartthings;

import android.content.Context;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.account.SamsungAccount;
import com.samsung.android.sdk.smartthings.companionservice.SignInStateQuery;
import com.samsung.android.sdk.smartthings.companionservice.SignInStateSubscription;
import com.samsung.android.sdk.smartthings.companionservice.ObservableRequests;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

public class SmartThingsSignInHelper {
    private static final String LOG_TAG = "SmartThingsSignInHelper";

    /**
     * Receives true or false from the finished path. This is on the main thread, except in the
     * early signed-out-account case, where it runs on the caller's thread.
     */
    private Consumer<Boolean> callback;
    private CompositeDisposable disposables = new CompositeDisposable();

    public SmartThingsSignInHelper(Consumer<Boolean> callback) {
        this.callback = callback;
    }

    public void querySignInState(Context context) {
        RoutineLog.i(LOG_TAG, "executeSignInQuery");
        if (!SamsungAccount.isSignedIn(context)) {
            RoutineLog.i(LOG_TAG, "executeSignInQuery: Samsung Account is not signed in");
            callback.accept(false);
            return;
        }
        SignInStateQuery query = SignInStateQuery.newBuilder().build();
        // The one-shot query fails with a timeout if no reply comes within 5 seconds, and the
        // error handler turns that into false.
        disposables.add(ObservableRequests.request(context, query)
            .timeout(5, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(result -> {
                RoutineLog.i(LOG_TAG, "executeSignInQuery : onSuccess. isSignedIn=" + result.isSignedIn);
                if (result.isSignedIn) {
                    disposables.dispose();
                    callback.accept(true);
                    return;
                }
                // A signed-out reply does not end the flow. The CompositeDisposable is left
                // undisposed here so that the subscription can be added to it.
                subscribeSignInState(context);
            }, error -> {
                RoutineLog.i(LOG_TAG, "executeSignInQuery : onError", error);
                disposables.dispose();
                callback.accept(false);
            })
        );
    }

    private void subscribeSignInState(Context context) {
        RoutineLog.i(LOG_TAG, "executeSignInSubscription");
        // Only updates with isSignedIn true pass the filter, and the timeout placed after it fails
        // the stream when no such update arrives within 10 seconds. That failure becomes false.
        SignInStateSubscription subscription = SignInStateSubscription.newBuilder().build();
        // Every exit calls disposables.dispose() before the callback, so the callback ends each path.
        disposables.add(ObservableRequests.subscribe(context, subscription)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter(subResponse -> subResponse.isSignedIn)
            .timeout(10, TimeUnit.SECONDS)
            .subscribe(subResponse -> {
                disposables.dispose();
                RoutineLog.i(LOG_TAG, "executeSignInSubscription : onNext. isSignedIn=" + subResponse.isSignedIn);
                if (subResponse.isSignedIn) {
                    callback.accept(true);
                } else {
                    callback.accept(false);
                }
            }, error -> {
                RoutineLog.e(LOG_TAG, "executeSignInSubscription : onError", error);
                disposables.dispose();
                callback.accept(false);
            })
        );
    }
}
