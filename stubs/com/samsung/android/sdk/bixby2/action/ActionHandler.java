// Stand-in for the phone maker's voice-action SDK (com.samsung.android.sdk.bixby2), which no
// registry serves: what an app extends to carry out the voice assistant's actions.
package com.samsung.android.sdk.bixby2.action;

import android.content.Context;
import android.os.Bundle;

public abstract class ActionHandler {
    /**
     * @param actionId the action id it was registered under
     * @param params what the assistant sent, e.g. "params" (a HashMap of value lists) and
     *               "actionType"
     * @param callback takes the one answer, a JSON string, at once or later
     */
    public abstract void executeAction(Context context, String actionId, Bundle params, ResponseCallback callback);
}
