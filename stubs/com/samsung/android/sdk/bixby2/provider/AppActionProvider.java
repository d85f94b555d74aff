// Stand-in for the phone maker's voice-action SDK (com.samsung.android.sdk.bixby2), which no
// registry serves: the content provider through which the voice assistant runs an app's actions.
package com.samsung.android.sdk.bixby2.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.samsung.android.sdk.bixby2.ActionRegistry;
import com.samsung.android.sdk.bixby2.action.ActionHandler;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * call("executeAction", actionId, params) hands the call to the handler registered for the action
 * id in ActionRegistry and answers with its result under "result". Null when the method is another,
 * no handler is registered for the id, or the handler gives no answer in time.
 */
public class AppActionProvider extends ContentProvider {
    public static final String METHOD_EXECUTE_ACTION = "executeAction";
    public static final String KEY_RESULT = "result";

    private static final long ANSWER_TIMEOUT_SECONDS = 10;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!METHOD_EXECUTE_ACTION.equals(method)) {
            return null;
        }
        ActionRegistry registry;
        try {
            registry = ActionRegistry.getInstance();
        } catch (IllegalStateException e) {
            return null;
        }
        ActionHandler handler = registry.getActionHandler(arg);
        if (handler == null) {
            return null;
        }
        Bundle result = new Bundle();
        CountDownLatch answered = new CountDownLatch(1);
        handler.executeAction(registry.getContext(), arg, extras == null ? new Bundle() : extras, answer -> {
            if (answered.getCount() > 0) {
                result.putString(KEY_RESULT, answer);
                answered.countDown();
            }
        });
        try {
            return answered.await(ANSWER_TIMEOUT_SECONDS, TimeUnit.SECONDS) ? result : null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
