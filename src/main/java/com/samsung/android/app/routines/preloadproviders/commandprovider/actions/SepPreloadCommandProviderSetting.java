/*
 * Hosts the configuration step for a routine action backed by a command provider. onCreate reads
 * the intent extras and may look up a stored response message in shared preferences. With no error
 * text, it loads the command over a content-provider call and picks a picker by template type: the
 * two-option dialog (request 1) or the provider's own config activity (request 2).
 * onActivityResult turns either answer into a result carrying class_type 3, label_params and
 * intent_params. commandTag is set before any picker starts and is reused when the custom result
 * arrives.
 */
package com.samsung.android.app.routines.preloadproviders.commandprovider.actions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.samsung.android.sdk.command.Command;
import com.samsung.android.sdk.command.action.CommandAction;
import com.samsung.android.sdk.command.action.CustomAction;

import com.samsung.android.app.routines.resources3.StringIds;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.command.CommandUriKt;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;
import com.samsung.android.app.routines.domainmodel.support.preload.configui.twooptions.TwoOptionsDialogActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class SepPreloadCommandProviderSetting extends AppCompatActivity {
    private static final String TAG = "SepPreloadCommandProviderSetting";
    /**
     * Set from the "tag" extra in onCreate before startCommandAction runs.
     * handleCustomConfigResult reads it again to reload the title, and it stays null on the
     * error-dialog path.
     */
    private String commandTag;
    /**
     * The invalid-action dialog now on screen, if any. It is cleared on click or dismiss so a
     * later show never stacks a second dialog.
     */
    private AlertDialog dialog;

    /**
     * Wraps params in a CustomAction bundle under "action" and calls the provider's method_LOAD
     * with the tag as the argument. It then reads the "command" parcelable and returns its title.
     * Returns null when the call yields no bundle or the bundle has no command; unlike
     * startCommandAction, this call passes the action bundle as extras.
     */
    private String getTitle(String tag, String params) {
        CustomAction builder = new CustomAction(params);
        Bundle bundle = new Bundle();
        bundle.putBundle("action", builder.toBundle());

        Bundle loadBundle =
                getContentResolver()
                        .call(
                                CommandUriKt.addCommandSuffix(tag),
                                "method_LOAD",
                                tag,
                                bundle);

        String title = null;
        if (loadBundle != null) {
            Bundle bc = loadBundle.getParcelable("command");
            if (bc != null) {
                Command command = new Command(bc);
                title = command.getTitle();
            }
        }
        return title;
    }

    /**
     * An intentParams of "0" becomes is_negative 1; any other value, null included, becomes 0.
     * Request code 1 routes the answer to handleToggleConfigResult.
     */
    private void startToggleConfig(Command command, String intentParams) {
        RoutineLog.debug(
                TAG,
                "startToggleConfig: " + intentParams + " " + command.getCommandId());

        Intent intent = new Intent();
        intent.setClass(this, TwoOptionsDialogActivity.class);
        intent.putExtra("label_rsrc_id", command.getLabelResourceId());
        intent.putExtra("is_negative", "0".equals(intentParams) ? 1 : 0);

        startActivityForResult(intent, 1);
    }

    /**
     * getConfigActivity is expected as a flattened "package/class" component name. The current
     * params travel wrapped in a CustomAction, and request code 2 routes the answer to
     * handleCustomConfigResult.
     */
    private void startCustomConfig(Command command, String intentParams, String responseMessage) {
        RoutineLog.debug(
                TAG,
                "startCustomConfig: " + command.getConfigActivity() + " " + command.getCommandId());

        Intent intent = new Intent();
        intent.setComponent(ComponentName.unflattenFromString(command.getConfigActivity()));
        intent.putExtra(
                "action", new CustomAction(intentParams).toBundle());
        intent.putExtra("response_message", responseMessage);
        startActivityForResult(intent, 2);
    }

    /**
     * Every failure path, including any exception from the provider call or the Command parsing,
     * finishes without setResult, so the caller receives RESULT_CANCELED.
     */
    private void startCommandAction(String tag, String intentParams, String responseMessage) {
        try {
            Bundle bundle =
                    getContentResolver().call(CommandUriKt.addCommandSuffix(tag), "method_LOAD", tag, null);
            if (bundle != null) {
                Bundle bc = bundle.getParcelable("command");
                if (bc != null) {
                    Command command = new Command(bc);
                    // Type 2 gets the on/off picker and type 6 gets the provider's config screen.
                    // Any other template closes the screen with no result.
                    switch (command.getTemplate().getTemplateType()) {
                        case 2:
                            startToggleConfig(command, intentParams);
                            break;
                        case 6:
                            startCustomConfig(command, intentParams, responseMessage);
                            break;
                        default:
                            finish();
                            break;
                    }
                } else {
                    RoutineLog.debug(TAG,
                            "getTitle: return error");
                    finish();
                }
            } else {
                RoutineLog.debug(TAG,
                        "getTitle: call error");
                finish();
            }
        } catch (Exception e) {
            RoutineLog.debug(TAG,
                    "getTitle: exception for " + tag);
            finish();
        }
    }

    private String getRawResponseText(int actionInstanceId) {
        return readPrefJsonValue(
                this, "act_response_raw_text", String.valueOf(actionInstanceId));
    }

    private String getResponseMessage(int actionInstanceId) {
        return readPrefJsonValue(
                this, "act_response_message", String.valueOf(actionInstanceId));
    }

    /**
     * The preference holds a JSON object keyed by action instance id. For example, {"12":"msg"}
     * with id 12 gives "msg". An empty preference, text that is not JSON, or a missing key
     * (getString throws) all give "", and so does id -1 from a missing extra unless a "-1" key
     * exists.
     */
    private static String readPrefJsonValue(Context context, String type, String expectedKey) {
        String postValue = Pref.getSharedPrefsData(context, type);
        String targetValue = "";

        if (!TextUtils.isEmpty(postValue)) {
            try {
                JSONObject o = new JSONObject(postValue);
                targetValue = o.getString(expectedKey);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return targetValue;
    }

    /**
     * Any dismissal, including the OK button, runs the dismiss listener, which finishes the
     * activity without setting a result.
     */
    private void showInvalidActionDialog(Context context, String errorMessage) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(StringIds.action_invalid_title);
        builder.setMessage(errorMessage);
        builder.setPositiveButton(
                getString(StringIds.ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialog = null;
                    }
                });

        builder.setOnDismissListener(
                new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        dialog = null;
                        finish();
                    }
                });
        dialog = builder.create();
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                handleToggleConfigResult(resultCode, data);
                break;
            case 2:
                handleCustomConfigResult(resultCode, data);
                break;
            default:
                break;
        }
    }

    /**
     * is_negative 0 maps to the "on" label with intent_params "1". Any other value, including -1
     * when the extra is absent, maps to "off" with "0". This reverses the mapping in
     * startToggleConfig, so params "0" go out as 1 and come back as "0". The activity finishes on
     * every path.
     */
    private void handleToggleConfigResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            int is_negative = data.getIntExtra("is_negative", -1);
            Intent intent = new Intent();
            intent.putExtra("class_type", 3);
            intent.putExtra(
                    "label_params",
                    getString(is_negative == 0 ? StringIds.on : StringIds.off));
            intent.putExtra("intent_params", is_negative == 0 ? "1" : "0");
            setResult(Activity.RESULT_OK, intent);
            RoutineLog.debug(TAG,
                    "onResultToggleConfig: " + resultCode + " neg=" + is_negative);
        } else {
            RoutineLog.debug(TAG,
                    "onResultToggleConfig: fail " + data);
        }
        finish();
    }

    private void handleCustomConfigResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            try {
                // A result without an "action" bundle, or one that fails to parse, lands in the
                // catch, and the activity finishes with no result set.
                CommandAction action =
                        CommandAction.fromBundle(data.getBundleExtra("action"));
                if (action.getActionType() != 5) {
                    RoutineLog.debug(TAG,
                            "onResultCustomConfig: invalid return type " + action.getActionType());
                    finish();
                }

                // The cast requires a CustomAction; a failed cast or missing bundle lands
                // in the catch and no result is set.
                String intentParams = ((CustomAction) action).getParams();
                // The label is fetched with a fresh provider LOAD using the returned params. If
                // the provider returns no command, a null label_params goes into the result.
                String labelParams = getTitle(commandTag, intentParams);

                Intent intent = new Intent();
                intent.putExtra("class_type", 3);
                intent.putExtra("label_params", labelParams);
                intent.putExtra("intent_params", intentParams);

                setResult(Activity.RESULT_OK, intent);
            } catch (Exception e) {
                RoutineLog.warn(TAG,
                        "onResultCustomConfig: invalid config param ");
            }
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 1 = Window.FEATURE_NO_TITLE
        supportRequestWindowFeature(1);

        // valid_state defaults to 0, and only negative values trigger the stored-message lookup.
        // The instance id defaults to -1.
        int validState = getIntent().getIntExtra("valid_state", 0);
        int actionInstanceId =
                getIntent().getIntExtra("action_instance_id", -1);
        String responseMessage = null;
        if (validState < 0) {
            responseMessage = getResponseMessage(actionInstanceId);
        }
        RoutineLog.debug(
                TAG,
                "onCreate: " + actionInstanceId + validState + responseMessage);

        // Read on every path but used only when a response message exists and goes to the
        // resolver.
        String rawResponseText = getRawResponseText(actionInstanceId);
        // With no stored message, configuration starts at once and no response message is passed
        // on.
        if (TextUtils.isEmpty(responseMessage)) {
            commandTag = getIntent().getStringExtra("tag");
            String intentParams = getIntent().getStringExtra("intent_params");
            startCommandAction(commandTag, intentParams, null);
        } else {
            // If the resolver yields error text, the dialog is shown instead of any picker. If it
            // yields nothing, configuration proceeds and the stored message is forwarded to a
            // custom config activity.
            String errorMessage =
                    new CommandMessageResolver().resolveMessage(this, responseMessage, rawResponseText);
            if (!TextUtils.isEmpty(errorMessage)) {
                showInvalidActionDialog(this, errorMessage);
            } else {
                commandTag = getIntent().getStringExtra("tag");
                String intentParams = getIntent().getStringExtra("intent_params");
                startCommandAction(commandTag, intentParams, responseMessage);
            }
        }
    }
}
