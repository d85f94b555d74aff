/*
 * Acts as a routine trigger backed by a command provider reached through the content resolver,
 * where the tag is the provider's command URI. Enabling or disabling a condition loads the command
 * with method_LOAD and reads its template type. It then sends a TriggerAction through
 * method_ACTION that carries the new trigger state, the condition instance id and a target action
 * built from the param. getTitle uses the same load call to read the command's title. Each
 * provider call is wrapped so that failures and null replies are only logged and never thrown to
 * the caller.
 */
package com.samsung.android.app.routines.command.trigger;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.command.CommandUriKt;
import com.samsung.android.app.routines.action.BaseTrigger;
import com.samsung.android.app.routines.resources.state.DebugFlags;
import com.samsung.android.sdk.command.Command;
import com.samsung.android.sdk.command.action.BooleanAction;
import com.samsung.android.sdk.command.action.CustomAction;
import com.samsung.android.sdk.command.action.TriggerAction;

public class CommandProviderTrigger extends BaseTrigger {

    /**
     * Handles template type 2. The target is a BooleanAction that is true only when the param is
     * exactly "1", so "0", "true" or null all give false. key_trigger_state separately carries
     * whether the condition is being enabled or disabled.
     */
    private void sendToggleAction(Context context, int condid, String componentCommandUri, String featureCommandUri, boolean enable) {
        try {
            Bundle action = new Bundle();
            action.putBoolean("key_trigger_state", enable);
            final BooleanAction builder = new BooleanAction("1".equals(featureCommandUri));
            action.putBundle("key_target_command_action", builder.toBundle());

            TriggerAction actionRequestBuilder = new TriggerAction(action);
            // The condition instance id becomes the action id as text, for example 42 becomes
            // "42", or "-1" when the data bundle held no id.
            actionRequestBuilder.setActionId(String.valueOf(condid));

            Bundle request = new Bundle();
            request.putBundle("action", actionRequestBuilder.toBundle());

            // The call goes to the URI with the command suffix added, and the bare URI is passed
            // as the argument. The response code is only logged and never returned.
            Bundle result = context.getContentResolver().call(CommandUriKt.addCommandSuffix(componentCommandUri), "method_ACTION",
                    componentCommandUri, request);
            if (null != result) {
                int ret = result.getInt("response_code");
                RoutineLog.debug("SepPreloadCommandProviderTrigger", "enableToggleTrigger: ret=" + ret);
            } else {
                RoutineLog.debug("SepPreloadCommandProviderTrigger", "enableToggleTrigger: result null " + componentCommandUri);
            }
        } catch (Exception e) {
            RoutineLog.debug("SepPreloadCommandProviderTrigger", "enableToggleTrigger: exception for " + componentCommandUri);
        }
    }

    /**
     * Handles template type 6. It builds the same request as sendToggleAction, but hands the param
     * itself to CustomAction instead of reducing it to a boolean.
     */
    private void sendCustomAction(Context context, int condid, String componentCommandUri, String featureCommandUri, boolean enable) {
        try {
            Bundle action = new Bundle();
            action.putBoolean("key_trigger_state", enable);
            CustomAction customActionBuilder = new CustomAction(featureCommandUri);
            action.putBundle("key_target_command_action", customActionBuilder.toBundle());

            TriggerAction actionRequestBuilder = new TriggerAction(action);
            actionRequestBuilder.setActionId(String.valueOf(condid));

            Bundle request = new Bundle();
            request.putBundle("action", actionRequestBuilder.toBundle());

            Bundle result = context.getContentResolver().call(CommandUriKt.addCommandSuffix(componentCommandUri), "method_ACTION",
                    componentCommandUri, request);
            if (null != result) {
                int ret = result.getInt("response_code");
                RoutineLog.debug("SepPreloadCommandProviderTrigger", "enableCustomTrigger: ret=" + ret);
            } else {
                RoutineLog.debug("SepPreloadCommandProviderTrigger", "enableCustomTrigger: result null " + componentCommandUri);
            }
        } catch (Exception e) {
            RoutineLog.debug("SepPreloadCommandProviderTrigger", "enableCustomTrigger: exception for " + componentCommandUri);
        }
    }

    private void dispatchCommandState(Context context, int condid, String key, String feature, boolean state) {
        try {
            // Loads the command with no extras only to learn its template type. A null reply, a
            // missing command bundle or an exception stops here with just a log line, so no action
            // request is sent.
            Bundle load = context.getContentResolver().call(CommandUriKt.addCommandSuffix(key), "method_LOAD", key, null);
            if (null != load) {
                Bundle commandBundle = load.getParcelable("command");
                if (null != commandBundle) {
                    Command command = new Command(commandBundle);
                    int widgetType = command.getTemplate().getTemplateType();
                    // Only template types 2 and 6 lead to a request; any other type is logged and
                    // ignored.
                    switch (widgetType) {
                        case 2: { // toggle command
                            sendToggleAction(context, condid, key, feature, state);
                            break;
                        }
                        case 6: { // custom action command
                            sendCustomAction(context, condid, key, feature, state);
                            break;
                        }
                        default: {
                            RoutineLog.debug("SepPreloadCommandProviderTrigger", "enableCommandTrigger: not supported command" + key);
                            break;
                        }
                    }
                } else {
                    RoutineLog.debug("SepPreloadCommandProviderTrigger", "enableCommandTrigger: command null" + key);
                }
            } else {
                RoutineLog.debug("SepPreloadCommandProviderTrigger", "enableCommandTrigger: bundle null" + key);
            }
        } catch (Exception e) {
            RoutineLog.debug("SepPreloadCommandProviderTrigger", "enableCommandTrigger: exception for " + key);
        }
    }

    /**
     * Returns the command's title. When the load throws, returns null or has no command bundle, it
     * returns an empty string rather than the null that BaseTrigger gives.
     */
    @Override
    public String getTitle(Context context, String tag) {
        try {
            Bundle load = context.getContentResolver().call(CommandUriKt.addCommandSuffix(tag), "method_LOAD", tag, null);
            if (null != load) {
                Bundle bundleCommand = load.getParcelable("command");
                if (null != bundleCommand) {
                    Command command = new Command(bundleCommand);
                    String title = command.getTitle();
                    RoutineLog.debug("SepPreloadCommandProviderTrigger", "getTitle: " + title + " " + tag);
                    return title;
                } else {
                    RoutineLog.debug("SepPreloadCommandProviderTrigger", "getTitle: return error");
                }
            } else {
                RoutineLog.debug("SepPreloadCommandProviderTrigger", "getTitle: call error");
            }
        } catch (Exception e) {
            RoutineLog.debug("SepPreloadCommandProviderTrigger", "getTitle: error");
        }
        return "";
    }

    @Override
    public boolean isSatisfied(Context context, String tag, String param, boolean isNegative) {
        // Command triggers are not polled for their state. Debug builds throw so that any such
        // call shows up, and other builds answer true.
        if (DebugFlags.DEBUG) {
            throw new IllegalStateException("isSatisfied called for command");
        }
        return true;
    }

    @Override
    public void onDisabled(Context context, String tag, String param, Bundle data) {
        // data must not be null, since getInt is called on it directly. A missing id falls back to
        // -1 and is still sent on.
        int condid = data.getInt("condition_instance_id", -1);

        RoutineLog.debug("SepPreloadCommandProviderTrigger", "onDisabled: " + tag + condid);
        // param is passed on as given.
        dispatchCommandState(context, condid, tag, param, false);
    }

    @Override
    public void onEnabled(Context context, String tag, String param, Bundle data) {
        int condid = data.getInt("condition_instance_id", -1);

        RoutineLog.debug("SepPreloadCommandProviderTrigger", "onEnabled: " + tag + condid);
        // Follows the same path as onDisabled, with the trigger state set to true.
        dispatchCommandState(context, condid, tag, param, true);
    }
}
