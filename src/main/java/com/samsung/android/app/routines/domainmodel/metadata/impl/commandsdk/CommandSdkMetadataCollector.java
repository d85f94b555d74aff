/*
 * Gathers routine conditions and actions from command providers that answer the command SDK
 * provider intent, optionally limited to one app package. For each matching provider it calls the
 * provider's create method to get a list of command bundles. It then loads each command's stateful
 * form through its own command URI and keeps only commands that pass isRoutinableCommand. Commands
 * whose category contains "trigger" become conditions and the rest become actions, both built by
 * CommandSdkItemBuilder. Nothing is queried unless the app holds the access-commands permission.
 */
package com.samsung.android.app.routines.domainmodel.metadata.impl.commandsdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.command.CommandUriKt;
import com.samsung.android.app.routines.datamodel.dao.routine.RawAction;
import com.samsung.android.app.routines.datamodel.dao.routine.RawCondition;
import com.samsung.android.app.routines.domainmodel.metadata.impl.collection.MetadataCollection;
import com.samsung.android.app.routines.domainmodel.metadata.impl.collection.MetadataCollector;

import java.util.ArrayList;
import java.util.List;

import com.samsung.android.sdk.command.Command;

public class CommandSdkMetadataCollector implements MetadataCollector {
    private static final String TAG = "CommandSdkMetadataCollector";

    @Override
    public MetadataCollection createCollection(Context context, String targetAppPackageName) {
        // Conditions and actions are gathered in two separate passes, so every provider is queried
        // and every command loaded once for each pass.
        MetadataCollection collection = new MetadataCollection();
        collection.addConditions(collectConditions(context, targetAppPackageName));
        collection.addActions(collectActions(context, targetAppPackageName));
        return collection;
    }

    private ArrayList<RawAction> collectActions(Context context, String packageName) {
        // Without the permission this returns an empty list rather than querying providers.
        if (!hasCommandPermission(context)) {
            RoutineLog.w(TAG, "collectItems: ACCESS_COMMANDS not granted");
            return new ArrayList<>();
        }

        Intent intent = createCommandIntent(packageName);
        List<ResolveInfo> providers = context.getPackageManager().queryIntentContentProviders(intent, 0);

        if (providers == null) {
            RoutineLog.d(TAG, "collectItems: no command providers");
            return null;
        }

        ArrayList<RawAction> rawItems = new ArrayList<>();

        RoutineLog.d(TAG, "collectItems: apps=" + packageName + " size=" + providers.size());

        for (ResolveInfo providerInfo : providers) {
            List<Bundle> commandList = queryCommandList(context, providerInfo.providerInfo.authority);
            // A provider that throws or returns no bundle yields null here and is skipped, so one
            // failing provider does not stop the others.
            if (commandList == null) {
                RoutineLog.d(TAG, "collectItems: invalid command data " + providerInfo.providerInfo.authority);
                continue;
            }

            RoutineLog.d(TAG, "collectItems: load for " + providerInfo.providerInfo.packageName + " " + commandList.size());

            for (Bundle bundle : commandList) {
                Command command = loadStatefulCommand(context, bundle);
                // Null covers load failures and commands rejected by isRoutinableCommand.
                if (command == null) {
                    continue;
                }

                if (!isTriggerCommand(command)) { // action
                    rawItems.add(new CommandSdkItemBuilder().toRawAction(context, command));
                }
            }
        }

        RoutineLog.i(TAG, "collectAction rawItems=" + rawItems.size());

        return rawItems;
    }

    private ArrayList<RawCondition> collectConditions(Context context, String packageName) {
        if (!hasCommandPermission(context)) {
            RoutineLog.w(TAG, "collectItems: ACCESS_COMMANDS not granted");
            return new ArrayList<>();
        }

        // Built the same way as in collectActions, so both passes see the same providers.
        Intent intent = createCommandIntent(packageName);
        List<ResolveInfo> providers = context.getPackageManager().queryIntentContentProviders(intent, 0);

        if (providers == null) {
            RoutineLog.d(TAG, "collectItems: no command providers");
            return null;
        }

        ArrayList<RawCondition> rawItems = new ArrayList<>();

        RoutineLog.d(TAG, "collectItems: apps=" + packageName + " size=" + providers.size());

        for (ResolveInfo providerInfo : providers) {
            List<Bundle> commandList = queryCommandList(context, providerInfo.providerInfo.authority);
            if (commandList == null) {
                RoutineLog.d(TAG, "collectItems: invalid command data " + providerInfo.providerInfo.authority);
                continue;
            }

            RoutineLog.d(TAG, "collectItems: load for " + providerInfo.providerInfo.packageName + " " + commandList.size());

            for (Bundle bundle : commandList) {
                Command command = loadStatefulCommand(context, bundle);
                if (command == null) {
                    continue;
                }

                if (isTriggerCommand(command)) { // condition
                    rawItems.add(new CommandSdkItemBuilder().toRawCondition(context, command));
                }
            }
        }

        RoutineLog.i(TAG, "collectCondition rawItems=" + rawItems.size());

        return rawItems;
    }

    ////////////////////////////////////////////////////////////
    // Creating and loading commands

    private Intent createCommandIntent(String packageName) {
        // When the target is the routines app itself, the intent carries no package, so providers
        // from every installed app match; any other name restricts the query to that package.
        Intent intent = new Intent("com.samsung.android.sdk.command.COMMAND_PROVIDER");
        if (!TextUtils.equals(packageName, "com.samsung.android.app.routines")) {
            intent.setPackage(packageName);
        }
        return intent;
    }

    private List<Bundle> queryCommandList(Context context, String authority) {
        try {
            // Asks the provider, by its authority, to run "method_CREATE" and expects the command
            // bundles under "command_list"; any exception is logged and turned into null.
            Bundle result = context.getContentResolver().call(authority, "method_CREATE", null, null);
            if (result != null) {
                return result.getParcelableArrayList("command_list");
            } else {
                RoutineLog.d(TAG, "collectConditions: no created command " + authority);
            }
        } catch (Exception e) {
            RoutineLog.d(TAG, "collectConditions: exception for calling " + authority);
        }
        return null;
    }

    private Command loadStatefulCommand(Context context, Bundle commandData) {
        // The listed bundle is used only for its command ID; the command that is kept comes from
        // the load call below.
        Command unstatefulCommand = new Command(commandData);

        Bundle result;
        try {
            // The call goes to the URI made from the command ID with the command suffix added,
            // passing the ID again as the argument; the provider answers with the current state of
            // that command under "command".
            result = context.getContentResolver().call(
                    CommandUriKt.addCommandSuffix(unstatefulCommand.getCommandId()),
                    "method_LOAD", unstatefulCommand.getCommandId(), null);
        } catch (Exception e) {
            RoutineLog.d(TAG, "getStatefulCommand: exception for command " + unstatefulCommand.getCommandId());
            return null;
        }

        if (result == null) {
            return null;
        }

        Bundle statefulCommandData = result.getParcelable("command");
        if (statefulCommandData == null) {
            return null;
        }

        Command command = new Command(statefulCommandData);

        if (!isRoutinableCommand(command)) {
            return null;
        }

        return command;
    }

    ////////////////////////////////////////////////////////////
    // Filtering by command precondition

    private boolean hasCommandPermission(Context context) {
        // Checked on every collection pass, so granting or revoking the permission takes effect on
        // the next collection.
        return context.checkSelfPermission("com.samsung.android.permission.sdk.command.ACCESS_COMMANDS") == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Accepts a command only if its ID is a valid command URI, its name contains "routines", its
     * availability is not 2, and it has at least one parameter with template type 2, or template
     * type 6 plus a non-empty description; every other case returns false.
     */
    private boolean isRoutinableCommand(Command command) {
        if (!CommandUriKt.isCommandUri(command.getCommandId())) {
            RoutineLog.d(TAG, "isRoutinableCommand: invalid commandId " + command.getCommandId());
            return false;
        }

        if (TextUtils.isEmpty(command.getName()) || !command.getName().contains("routines")) {
            return false;
        }

        if (command.getAvailability() == 2) {
            RoutineLog.i(TAG, "isRoutinableCommand: not supported on device " + command.getCommandId());
            return false;
        }

        // A command with no parameters, or with a template type other than 2 or 6, falls through
        // to false.
        if (command.getParameters() != null && command.getParameterCount() > 0) {
            int target = command.getTemplate().getTemplateType();

            if (target == 2) {
                return true;
            }

            if (target == 6) {
                if (TextUtils.isEmpty(command.getDescription())) {
                    return false;
                }

                return true;
            }
        }

        return false;
    }

    /**
     * Decides which list a loaded command joins: e.g. category "trigger" makes a condition, while
     * a null category or one without "trigger" makes an action.
     */
    private boolean isTriggerCommand(Command command) {
        return command.getCategory() != null && command.getCategory().contains("trigger");
    }
}
