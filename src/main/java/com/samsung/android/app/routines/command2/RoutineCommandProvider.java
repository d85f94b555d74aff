package com.samsung.android.app.routines.command2;

import android.content.Context;
import android.net.Uri;

import com.samsung.android.app.routines.resources2.StringRes;
import com.samsung.android.app.routines.domainmodel.core.execution.factory.ExecutionFactory;
import com.samsung.android.app.routines.summary.ServiceStatus;
import com.samsung.android.sdk.command.Command;
import com.samsung.android.sdk.command.action.BooleanAction;
import com.samsung.android.sdk.command.action.CommandAction;
import com.samsung.android.sdk.command.provider.ActionResultCallback;
import com.samsung.android.sdk.command.provider.CommandActionHandler;
import com.samsung.android.sdk.command.template.ToggleTemplate;

import java.util.ArrayList;
import java.util.List;

public class RoutineCommandProvider implements CommandActionHandler {
    private static final String KEY_COMMAND_ROUTINES_SETTING = "key_dynamic_routines_setting";
    private final Context context;

    public RoutineCommandProvider(Context context) {
        this.context = context;
    }

    private String buildCommandUri(String subPath) {
        return new Uri.Builder()
                .scheme("command")
                .authority(context.getPackageName() + ".command")
                .appendPath(subPath)
                .build().toString();
    }

    @Override
    public Command loadStatefulCommand(String commandUri) {
        Command actionCommand = null;
        // Matching is by suffix only, so any URI ending in the key is accepted. Every other URI
        // yields null.
        if (commandUri.endsWith(KEY_COMMAND_ROUTINES_SETTING)) {
            // Reads the current state on each call, so the returned command reflects whatever
            // setEnabled last stored.
            boolean isRunning = ServiceStatus.isRoutineEnabled(context);

            Command.StatefulBuilder builder = new Command.StatefulBuilder(commandUri);
            builder.setStatus(1);
            builder.setTemplate(new ToggleTemplate(isRunning));
            actionCommand = builder.build();
        }
        return actionCommand;
    }

    @Override
    public List<Command> loadStatelessCommands() {
        // Exactly one command is exposed, and its URI is the one that loadStatefulCommand and
        // performCommandAction match by suffix.
        List<Command> commands = new ArrayList<>();

        Command.StatelessBuilder builder = new Command.StatelessBuilder(buildCommandUri(KEY_COMMAND_ROUTINES_SETTING));
        builder.setTitle(context.getString(StringRes.app_name_routines));
        builder.setAvailability(0);
        commands.add(builder.build());
        return commands;
    }

    @Override
    public void performCommandAction(String commandUri, CommandAction param, ActionResultCallback result) {
        // The cast below depends on this check: it is only reached when the action type is 1.
        if (commandUri.endsWith(KEY_COMMAND_ROUTINES_SETTING)
                && param.getActionType() == 1) {
            boolean enable = ((BooleanAction) param).getNewState();
            ExecutionFactory.provideRunningListener(context).onRunningChanged(enable);

            // loadStatefulCommand is called after setEnabled, so the reply carries the state read back after the
            // change. Moving this above the update would report the old state.
            result.onActionFinished(1,
                    null,
                    loadStatefulCommand(commandUri));
        } else {
            // Every other URI or parameter kind is answered with no command.
            result.onActionFinished(2, null, null);
        }
    }
}
