// Stand-in for the phone maker's voice-action SDK (com.samsung.android.sdk.bixby2), which no
// registry serves: where an app registers the handlers of the action ids that the voice assistant
// sends it.
package com.samsung.android.sdk.bixby2;

import android.content.Context;

import com.samsung.android.sdk.bixby2.action.ActionHandler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * initialize(context) comes first, then getInstance().addActionHandler(id, handler) for each action
 * id. The SDK's AppActionProvider hands each call for an id to the handler registered for it, with
 * the application context given here.
 */
public class ActionRegistry {
    private static volatile ActionRegistry instance;

    private final Context context;
    private final Map<String, ActionHandler> handlers = new ConcurrentHashMap<>();

    private ActionRegistry(Context context) {
        this.context = context;
    }

    public static synchronized void initialize(Context context) {
        if (instance == null) {
            instance = new ActionRegistry(context.getApplicationContext());
        }
    }

    /** @throws IllegalStateException before initialize */
    public static ActionRegistry getInstance() {
        if (instance == null) {
            throw new IllegalStateException("ActionRegistry.initialize was not called");
        }
        return instance;
    }

    public void addActionHandler(String actionId, ActionHandler handler) {
        handlers.put(actionId, handler);
    }

    public ActionHandler getActionHandler(String actionId) {
        return handlers.get(actionId);
    }

    public Context getContext() {
        return context;
    }
}
