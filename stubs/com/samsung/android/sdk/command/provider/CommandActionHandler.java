// Stand-in for the phone maker's command SDK (com.samsung.android.sdk.command), which no registry
// serves: what an app implements to publish commands through the SDK's CommandProvider.
package com.samsung.android.sdk.command.provider;

import com.samsung.android.sdk.command.Command;
import com.samsung.android.sdk.command.action.CommandAction;

import java.util.List;

public interface CommandActionHandler {
    /** The command with its current state, or null for an id this app does not publish. */
    Command loadStatefulCommand(String commandId);

    /** Every command this app publishes, without state. */
    List<Command> loadStatelessCommands();

    /** Performs the action and answers through the callback, at once or later. */
    void performCommandAction(String commandId, CommandAction action, ActionResultCallback callback);
}
