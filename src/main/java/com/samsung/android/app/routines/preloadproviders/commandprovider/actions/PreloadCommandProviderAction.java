/*
 * Carries out routine actions and reads their current values by calling a command provider. Every
 * public method except applyState loads the command for the given tag, and getExtras then sends
 * either a toggle or a custom action depending on the loaded template type. Provider replies come
 * back as Bundles, which the private helpers turn into a result Bundle keyed "return",
 * "response_message" and "response_text". A command whose status is neither 0 nor 1 goes straight
 * to buildErrorBundle, both before an action is sent and in the reply to it. No state is kept
 * between calls, so every call asks the provider again.
 */
package com.samsung.android.app.routines.preloadproviders.commandprovider.actions;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.resources.state.DebugFlags;
import com.samsung.android.app.routines.core.R;
import com.samsung.android.app.routines.action.AbstractAction;
import com.samsung.android.app.routines.command.CommandUriKt;
import com.samsung.android.sdk.command.Command;
import com.samsung.android.sdk.command.action.BooleanAction;
import com.samsung.android.sdk.command.action.CustomAction;
import com.samsung.android.sdk.command.template.CommandTemplate;
import com.samsung.android.sdk.command.template.CustomTemplate;
import com.samsung.android.sdk.command.template.ToggleTemplate;

/**
 * Bridges routine actions to a command provider through ContentResolver.call on the URI from
 * CommandUriKt.addCommandSuffix, using "method_LOAD" to read a command and "method_ACTION" to run
 * it. Status 0 and 1 mean usable throughout.
 */
public class PreloadCommandProviderAction extends AbstractAction {

    /**
     * Prefers the provider's own status text. Only when that is null or empty does it fall back to
     * a fixed key chosen from the status code, so status 5 with no text gives "status_unknown" and
     * status 3 gives "status_error".
     */
    private String getStatusMessage(Command command) {
        String statusTxt = command.getStatusText();
        if (TextUtils.isEmpty(statusTxt)) {
            int code = command.getStatus();
            if (code == 2) {
                statusTxt = "status_not_found";
            } else if (code == 3) {
                statusTxt = "status_error";
            } else if (code == 4) {
                statusTxt = "status_disabled";
            } else {
                statusTxt = "status_unknown";
            }
        }
        return statusTxt;
    }

    /**
     * Only "already_set" (1) and "invalid_action" (-2) are mapped; any other message, or a null
     * msg, gives -1.
     */
    private int toResultCode(String msg) {
        int code = -1;
        if (msg == null) {
            return code;
        }
        switch (msg) {
            case "already_set":
                code = 1;
                break;
            case "invalid_action":
                code = -2;
                break;
        }
        return code;
    }

    /**
     * Decides the "return" value for an error bundle. Status 0 or 1, or "already_set" in either
     * the status text or the response text, gives 1, and everything else gives -2. Since
     * buildErrorBundle is only reached with a status other than 0 and 1, a status-3 command whose
     * response text is "already_set" still yields 1.
     */
    private int getReturnCode(Command command) {
        int ret;
        int statusCode = command.getStatus();
        // status 0 and 1 are treated as success
        if (statusCode == 1
                || statusCode == 0
                || "already_set".equals(command.getStatusText())
                || "already_set".equals(command.getResponseText())) {
            ret = 1;
        } else {
            ret = -2;
        }
        return ret;
    }

    /**
     * Packs a failed command into the result Bundle. The return code is stored as a decimal
     * string, like every "return" value this class produces.
     */
    private Bundle buildErrorBundle(Command command) {
        Bundle bundle = new Bundle();
        String message = command.getStatusText();
        RoutineLog.debug("SepPreloadCommandProviderAction", "onStatusError: " + command.getStatus()
                + message + " " + command.getCommandId());
        bundle.putString("return", String.valueOf(getReturnCode(command)));
        bundle.putString("response_message", getStatusMessage(command));
        bundle.putString("response_text", command.getResponseText());
        return bundle;
    }

    /**
     * Sends the value as a CustomAction under the "action" extra via method_ACTION and maps the
     * reply. If the reply carries a command with a status other than 0 or 1, that error wins over
     * response_code. Otherwise response_code 1 or 3 becomes return "1", and any other code passes
     * response_message through toResultCode; for example, code 2 with "invalid_action" gives
     * return "-2". A null reply or any exception leaves the Bundle empty, with no "return" key.
     */
    private Bundle performCustomAction(Context context, String commandUri, String value) {
        Bundle bundle = new Bundle();
        try {
            Bundle extras = new Bundle();
            extras.putBundle("action", new CustomAction(value).toBundle());
            Bundle result = context.getContentResolver().call(CommandUriKt.addCommandSuffix(commandUri),
                    "method_ACTION", commandUri, extras);
            if (result != null) {
                if (result.containsKey("command")) {
                    Bundle commandBundle = result.getParcelable("command");
                    if (commandBundle != null) {
                        Command command = new Command(commandBundle);
                        if (command.getStatus() != 1 && command.getStatus() != 0) {
                            return buildErrorBundle(command);
                        }
                    }
                }
                // getInt gives 0 when response_code is absent, and 0 falls into the failure
                // branch.
                int ret = result.getInt("response_code");
                String msg = result.getString("response_message");
                RoutineLog.debug("SepPreloadCommandProviderAction", "performCustomAction: ret="
                        + ret + msg);
                if (ret == 1 || ret == 3) {
                    bundle.putString("return", String.valueOf(1));
                } else {
                    bundle.putString("return", String.valueOf(toResultCode(msg)));
                    bundle.putString("response_message", msg);
                }
            } else {
                RoutineLog.debug("SepPreloadCommandProviderAction", "performCustomAction: result null "
                        + commandUri);
            }
        } catch (Exception e) {
            RoutineLog.debug("SepPreloadCommandProviderAction", "performCustomAction: exception for " + commandUri);
        }
        return bundle;
    }

    /**
     * Follows the same flow as performCustomAction, but sends a BooleanAction. Only the exact
     * state "1" turns it on, so null, "0" or "true" all send false.
     */
    private Bundle performToggleAction(Context context, String commandUri, String state) {
        Bundle bundle = new Bundle();
        try {
            Bundle extras = new Bundle();
            extras.putBundle("action", new BooleanAction("1".equals(state)).toBundle());
            Bundle result = context.getContentResolver().call(CommandUriKt.addCommandSuffix(commandUri),
                    "method_ACTION", commandUri, extras);

            if (result != null) {
                if (result.containsKey("command")) {
                    Bundle commandBundle = result.getParcelable("command");
                    if (commandBundle != null) {
                        Command command = new Command(commandBundle);
                        if (command.getStatus() != 1 && command.getStatus() != 0) {
                            return buildErrorBundle(command);
                        }
                    }
                }
                int ret = result.getInt("response_code");
                String msg = result.getString("response_message");
                RoutineLog.debug("SepPreloadCommandProviderAction", "performToggleAction: ret="
                        + ret + msg);
                if (ret == 1 || ret == 3) {
                    bundle.putString("return", String.valueOf(1));
                } else {
                    bundle.putString("return", String.valueOf(toResultCode(msg)));
                    bundle.putString("response_message", msg);
                }
            } else {
                RoutineLog.debug("SepPreloadCommandProviderAction", "performToggleAction: result null "
                        + commandUri);
            }
        } catch (Exception e) {
            RoutineLog.debug("SepPreloadCommandProviderAction", "performToggleAction: exception for " + commandUri);
        }
        return bundle;
    }

    /**
     * Loads the command for the tag and reports its current value as a string: a toggle gives "1"
     * or "0", and a custom template gives its stored value. Any other template type, a null reply
     * or any exception thrown while reading gives null.
     */
    @Override
    public String getCurrentParam(Context context, String tag) {
        if (DebugFlags.DEBUG) {
            RoutineLog.debug("SepPreloadCommandProviderAction", "getCurrentParam: " + tag);
        }
        try {
            Bundle bundle = context.getContentResolver().call(CommandUriKt.addCommandSuffix(tag),
                    "method_LOAD", tag, null);
            if (bundle != null) {
                Bundle commandBundle = bundle.getParcelable("command");

                Command command = new Command(commandBundle);
                CommandTemplate param = command.getTemplate();
                // 2: boolean param, 6: string param
                switch (param.getTemplateType()) {
                    case 2:
                        return ((ToggleTemplate) param).isOn() ? "1" : "0";
                    case 6:
                        return ((CustomTemplate) param).getValue();
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            RoutineLog.debug("SepPreloadCommandProviderAction",
                    "getCurrentParam: exception for " + tag);
        }
        return null;
    }

    /**
     * Returns the command's title from a fresh load. Unlike the other readers, it answers ""
     * rather than null when the reply, the command or the call fails.
     */
    @Override
    public String getTitle(Context context, String tag) {
        try {
            Bundle bundle = context.getContentResolver().call(CommandUriKt.addCommandSuffix(tag),
                    "method_LOAD", tag, null);
            if (bundle != null) {
                Bundle commandBundle = bundle.getParcelable("command");
                if (commandBundle == null) {
                    RoutineLog.debug("SepPreloadCommandProviderAction", "getTitle: return error");
                } else {
                    Command command = new Command(commandBundle);
                    String title = command.getTitle();

                    if (DebugFlags.DEBUG) {
                        RoutineLog.debug("SepPreloadCommandProviderAction", "getTitle: " + title + " " + tag);
                    }
                    return title;
                }
            } else {
                RoutineLog.debug("SepPreloadCommandProviderAction", "getTitle: call error");
            }
        } catch (Exception e) {
            RoutineLog.debug("SepPreloadCommandProviderAction", "getTitle: error");
        }
        return "";
    }

    /**
     * Builds a label only for toggle templates, taken from the state argument rather than the
     * provider's current value: "1" gives the on string and anything else the off string.
     * isNegative is only logged, and other template types or failures give null.
     */
    @Override
    public String getLabelParams(Context context, String tag, String state, boolean isNegative) {
        RoutineLog.debug("SepPreloadCommandProviderAction", "getLabelParam: " + tag + isNegative);
        try {
            Bundle bundle = context.getContentResolver().call(CommandUriKt.addCommandSuffix(tag),
                    "method_LOAD", tag, null);
            if (bundle != null) {
                Bundle commandBundle = bundle.getParcelable("command");
                Command command = new Command(commandBundle);
                CommandTemplate param = command.getTemplate();
                switch (param.getTemplateType()) {
                    case 2:
                        return "1".equals(state)
                                ? context.getString(R.string.on)
                                : context.getString(R.string.off);
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            RoutineLog.debug("SepPreloadCommandProviderAction", "getLabelParam: exception for " + tag);
        }
        return null;
    }

    /**
     * Only logs the request and returns -1, logging the parameter itself only when
     * DebugFlags.DEBUG is set. In this class, actions are sent from getExtras.
     */
    @Override
    public int applyState(Context context, String tag, String param, boolean isNegative) {
        if (DebugFlags.DEBUG) {
            RoutineLog.debug("SepPreloadCommandProviderAction", "onAct: " + tag + " " + param + " " + isNegative);
        } else {
            RoutineLog.debug("SepPreloadCommandProviderAction", "onAct: " + tag + " " + isNegative);
        }
        return -1;
    }

    /**
     * Loads the command first, so that a command whose status is not 0 or 1 is reported without
     * sending anything. It then dispatches by template type to the toggle or custom sender, which
     * makes a second provider call. It returns null, not an empty Bundle, when the reply or
     * command is missing, the type is unsupported, or an exception is thrown. The senders return
     * an empty Bundle on their own failures, so callers see two kinds of failure result.
     */
    @Override
    public Bundle getExtras(Context context, String tag, String value, boolean isRecovery) {
        // The value is left out of the log unless DebugFlags.DEBUG is set.
        if (DebugFlags.DEBUG) {
            RoutineLog.debug("SepPreloadCommandProviderAction",
                    "onCommandAct: " + tag + " " + value);
        } else {
            RoutineLog.debug("SepPreloadCommandProviderAction", "onCommandAct: " + tag);
        }
        try {
            Bundle bundle = context.getContentResolver().call(CommandUriKt.addCommandSuffix(tag),
                    "method_LOAD", tag, null);
            if (bundle != null) {
                Bundle commandBundle = bundle.getParcelable("command");
                if (commandBundle != null) {
                    Command command = new Command(commandBundle);
                    if (command.getStatus() != 1 && command.getStatus() != 0) {
                        return buildErrorBundle(command);
                    }
                    CommandTemplate param = command.getTemplate();
                    switch (param.getTemplateType()) {
                        case 2:
                            return performToggleAction(context, tag, value);
                        case 6:
                            return performCustomAction(context, tag, value);
                        default:
                            RoutineLog.debug("SepPreloadCommandProviderAction", "onAct: not supported command"
                                    + param.getTemplateType() + tag);
                            break;
                    }
                } else {
                    RoutineLog.debug("SepPreloadCommandProviderAction", "onAct: command null" + tag);
                }
            } else {
                RoutineLog.debug("SepPreloadCommandProviderAction", "onAct: bundle null" + tag);
            }
        } catch (Exception e) {
            RoutineLog.debug("SepPreloadCommandProviderAction", "onAct: exception for " + tag);
        }
        return null;
    }
}
