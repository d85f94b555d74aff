// Stand-in for the phone maker's command SDK (com.samsung.android.sdk.command), which no registry
// serves: the content provider through which other apps list, load and run an app's commands.
package com.samsung.android.sdk.command.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.samsung.android.sdk.command.Command;
import com.samsung.android.sdk.command.CommandSdk;
import com.samsung.android.sdk.command.action.CommandAction;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Declared by the app under "&lt;package&gt;.command" with the intent action
 * "com.samsung.android.sdk.command.COMMAND_PROVIDER". Answers ContentResolver.call with the
 * handler set in CommandSdk:
 * <ul>
 * <li>"method_CREATE": "command_list", the stateless commands as Bundles;</li>
 * <li>"method_LOAD" (arg: command id): "command", the stateful command, when there is one;</li>
 * <li>"method_ACTION" (arg: command id, extras: "action"): "response_code", "response_message"
 * and "command" from the handler's answer.</li>
 * </ul>
 * Null when no handler is set, for other methods, and when an action gets no answer in time.
 */
public class CommandProvider extends ContentProvider {
    private static final long ACTION_TIMEOUT_SECONDS = 10;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        CommandActionHandler handler = CommandSdk.getInstance().getCommandActionHandler();
        if (handler == null) {
            return null;
        }
        switch (method) {
            case "method_CREATE": {
                ArrayList<Bundle> commands = new ArrayList<>();
                for (Command command : handler.loadStatelessCommands()) {
                    commands.add(command.toBundle());
                }
                Bundle result = new Bundle();
                result.putParcelableArrayList("command_list", commands);
                return result;
            }
            case "method_LOAD": {
                Bundle result = new Bundle();
                Command command = handler.loadStatefulCommand(arg);
                if (command != null) {
                    result.putBundle("command", command.toBundle());
                }
                return result;
            }
            case "method_ACTION":
                return performAction(handler, arg, extras);
            default:
                return null;
        }
    }

    private Bundle performAction(CommandActionHandler handler, String commandId, Bundle extras) {
        CommandAction action = CommandAction.fromBundle(extras == null ? null : extras.getBundle("action"));
        Bundle result = new Bundle();
        CountDownLatch answered = new CountDownLatch(1);
        handler.performCommandAction(commandId, action, (responseCode, responseMessage, command) -> {
            result.putInt("response_code", responseCode);
            result.putString("response_message", responseMessage);
            if (command != null) {
                result.putBundle("command", command.toBundle());
            }
            answered.countDown();
        });
        try {
            return answered.await(ACTION_TIMEOUT_SECONDS, TimeUnit.SECONDS) ? result : null;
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
