// Stand-in for the phone maker's command SDK (com.samsung.android.sdk.command), which no registry
// serves: how a command handler answers an action.
package com.samsung.android.sdk.command.provider;

import com.samsung.android.sdk.command.Command;

public interface ActionResultCallback {
    /**
     * @param responseCode 1 done, 2 failed
     * @param responseMessage why it failed, e.g. "already_set" or "invalid_action"; may be null
     * @param command the command as it stands after the action; may be null
     */
    void onActionFinished(int responseCode, String responseMessage, Command command);
}
