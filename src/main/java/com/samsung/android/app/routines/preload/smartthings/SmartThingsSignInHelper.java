package com.samsung.android.app.routines.preload.smartthings;

import android.content.Context;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.account.SamsungAccount;
import com.samsung.android.sdk.smartthings.companionservice.SignInStateQuery;
import com.samsung.android.sdk.smartthings.companionservice.SignInStateSubscription;
import com.samsung.android.sdk.smartthings.companionservice.f0;

import d.a.u.a;

import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

/**
 * Reports the sign-in state through the callback. A one-shot query runs first, and the
 * subscription starts only when that query says not signed in.
 */
public class SmartThingsSignInHelper {
    private static final String LOG_TAG = "SmartThingsSignInHelper";

    private Consumer<Boolean> callback;
    private a disposables = new a();

    public SmartThingsSignInHelper(Consumer<Boolean> callback) {
        this.callback = callback;
    }

    /**
     * Without a Samsung Account sign-in, the callback gets false at once and no query is built.
     */
    public void querySignInState(Context context) {
        RoutineLog.i(LOG_TAG, "executeSignInQuery");
        if (!SamsungAccount.isSignedIn(context)) {
            RoutineLog.i(LOG_TAG, "executeSignInQuery: Samsung Account is not signed in");
            callback.accept(false);
            return;
        }
        SignInStateQuery query = SignInStateQuery.g().a();
        disposables.d(f0.b(context, query)
            .x(5, TimeUnit.SECONDS)
            .w(d.a.z.a.c())
            .r(d.a.t.b.a.a())
            .u(result -> {
                RoutineLog.i(LOG_TAG, "executeSignInQuery : onSuccess. isSignedIn=" + result.isSignedIn);
                // A signed-in answer ends here. A not-signed-in answer hands off to the
                // subscription instead of reporting false.
                if (result.isSignedIn) {
                    disposables.c();
                    callback.accept(true);
                    return;
                }
                subscribeSignInState(context);
            }, error -> {
                RoutineLog.i(LOG_TAG, "executeSignInQuery : onError", error);
                disposables.c();
                callback.accept(false);
            })
        );
    }

    private void subscribeSignInState(Context context) {
        RoutineLog.i(LOG_TAG, "executeSignInSubscription");
        SignInStateSubscription subscription = SignInStateSubscription.j().a();
        // Every exit calls disposables.c() before the callback, so the callback ends each path.
        disposables.d(f0.a(context, subscription)
            .p(d.a.z.a.c())
            .f(d.a.t.b.a.a())
            .d(subResponse -> subResponse.isSignedIn)
            .r(10, TimeUnit.SECONDS)
            .l(subResponse -> {
                disposables.c();
                RoutineLog.i(LOG_TAG, "executeSignInSubscription : onNext. isSignedIn=" + subResponse.isSignedIn);
                if (subResponse.isSignedIn) {
                    callback.accept(true);
                } else {
                    callback.accept(false);
                }
            }, error -> {
                RoutineLog.e(LOG_TAG, "executeSignInSubscription : onError", error);
                disposables.c();
                callback.accept(false);
            })
        );
    }
}
