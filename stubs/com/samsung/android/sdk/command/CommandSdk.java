// Stand-in for the phone maker's command SDK (com.samsung.android.sdk.command), which no registry
// serves: the process-wide entry point where an app sets the handler of its command provider.
package com.samsung.android.sdk.command;

import com.samsung.android.sdk.command.provider.CommandActionHandler;

/** Holds the app's command handler, which the SDK's CommandProvider answers other apps with. */
public class CommandSdk {
    private static final CommandSdk INSTANCE = new CommandSdk();

    private volatile CommandActionHandler commandActionHandler;

    public static CommandSdk getInstance() {
        return INSTANCE;
    }

    public void setCommandActionHandler(CommandActionHandler handler) {
        commandActionHandler = handler;
    }

    public CommandActionHandler getCommandActionHandler() {
        return commandActionHandler;
    }
}
