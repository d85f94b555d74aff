package com.samsung.android.app.routines.preloadproviders.system.actions.quickdeclinemessage;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.domainmodel.commonui.CommonUiUtils;
import com.samsung.android.app.routines.preload.ui.BaseBottomDialogActivity;
import com.samsung.android.app.routines.resources3.Layout;
import com.samsung.android.app.routines.resources3.ResourceIds;
import com.samsung.android.app.routines.resources3.StringIds;

/**
 * Bottom dialog where the user picks one of three preset decline messages or types a custom one.
 * The choice is returned through setResult as a label plus a "<radio value>;<message>" param.
 */
public class SepPreloadConfigurationQuickDeclineMessageContents extends BaseBottomDialogActivity {

    private AlertDialog dialog;

    private View dialogView;

    /**
     * Returns null for an empty value. For "1" to "3" the text comes from the current string
     * resources and the stored text is ignored. Any other prefix returns the text after the first
     * ';', or null if there is none. Example: "0;Busy; later" gives "Busy; later".
     */
    public static String getDeclineMessage(Context context, String value) {
        if (TextUtils.isEmpty(value)) {
            RoutineLog.d("SepPreloadConfigurationQuickDeclineMessageContents", "param is empty");
            return null;
        }

        // param format is "<radio value>;<message>", the message may contain ';'
        String[] paramList = value.split(";", 2);
        // With limit 2, a value without ';' such as "abc" yields a single element.
        String radioValue = paramList[0];
        String declineMsg = null;
        switch (radioValue) {
            case "1":
                // if the item is predefined value, refer to string resources
                declineMsg = context.getString(StringIds.quick_decline_message_please_text_me);
                break;
            case "2":
                declineMsg = context.getString(StringIds.quick_decline_message_can_you_call_back);
                break;
            case "3":
                declineMsg = context.getString(StringIds.quick_decline_message_i_will_call_you);
                break;
            default:
                // if the item is custom value, get custom decline message from params
                if (paramList.length > 1) {
                    declineMsg = paramList[1];
                }
                break;
        }

        return declineMsg;
    }

    /**
     * Custom: focuses an empty edit box, and Done is enabled only if text is present. Preset:
     * hides the keyboard, and Done is always enabled.
     */
    private final RadioGroup.OnCheckedChangeListener onRadioCheckedListener = (radioGroup, i) -> {
        EditText editText = dialogView.findViewById(ResourceIds.decline_msg_edit);

        if (i == ResourceIds.custom_decline_msg) {            /* Custom */
            if (TextUtils.isEmpty(editText.getText())) {
                editText.requestFocus();
            }
            setConfirmButtonEnabled(!TextUtils.isEmpty(editText.getText()));
        } else {                                /* Predefined */

            editText.clearFocus();

            Button button = this.dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            if (button != null) {
                CommonUiUtils.hideSoftInput(getApplicationContext(), button);
            }

            setConfirmButtonEnabled(true);
        }
    };

    /**
     * Returns true only if the permission is already granted. Otherwise it starts the request and
     * returns false, and the dialog waits for onRequestPermissionsResult.
     */
    private boolean ensurePhoneCallPermission()  {

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ANSWER_PHONE_CALLS)
                != PackageManager.PERMISSION_GRANTED) {

            shouldShowRequestPermissionRationale(
                    Manifest.permission.ANSWER_PHONE_CALLS);

            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.ANSWER_PHONE_CALLS},
                    REQUEST_CODE_PHONE_CALL_PERMISSION
            );
            return false;
        } else {
            RoutineLog.d("SepPreloadConfigurationQuickDeclineMessageContents", "getPermission: already have a permission.");
            return true;
        }
    }

    /**
     * The order of steps matters. The dialog must be shown before any setConfirmButtonEnabled
     * call, because AlertDialog creates its buttons on show and getButton returns null until then.
     */
    private void showDeclineMessageDialog() {
        View editDialog = LayoutInflater.from(this).inflate(Layout.action_setting_quick_decline_message, null);
        dialogView = editDialog;
        EditText editText_EditDialog = editDialog.findViewById(ResourceIds.decline_msg_edit);

        String prevParams = getIntent().getStringExtra("intent_params");
        // radio button
        RadioGroup radioGroup = (RadioGroup) dialogView.findViewById(ResourceIds.decline_msg_radio_group);

        radioGroup.setOnCheckedChangeListener(onRadioCheckedListener);

        dialog = new AlertDialog.Builder(this)
                .setTitle(StringIds.quick_decline_message_action_config_title)
                .setView(editDialog)
                .setPositiveButton(StringIds.done, (dialog, which) -> {
                    // Presets store "n;" plus the resource text and custom text stores "0;" plus
                    // the text. getDeclineMessage only reads the text back for the custom case.
                    String declineMsg = null;
                    String param = null;
                    int selectedId = radioGroup.getCheckedRadioButtonId();

                    if (selectedId == ResourceIds.decline_msg_1) {
                        declineMsg = getString(StringIds.quick_decline_message_please_text_me);
                        param = "1;" + declineMsg;
                    } else if (selectedId == ResourceIds.decline_msg_2) {
                        declineMsg = getString(StringIds.quick_decline_message_can_you_call_back);
                        param = "2;" + declineMsg;
                    } else if (selectedId == ResourceIds.decline_msg_3) {
                        declineMsg = getString(StringIds.quick_decline_message_i_will_call_you);
                        param = "3;" + declineMsg;
                    } else if (selectedId == ResourceIds.custom_decline_msg) {
                        declineMsg = editText_EditDialog.getText() != null
                                ? editText_EditDialog.getText().toString()
                                : null;
                        param = declineMsg != null
                                ? "0;" + declineMsg
                                : null;
                    }

                    // With no radio checked, no result is set and the activity just closes.
                    if (declineMsg != null) {
                        returnResult(declineMsg, param);
                    }
                    CommonUiUtils.hideSoftInput(this, dialogView);
                    dialog.dismiss();
                })
                .setNegativeButton(StringIds.cancel, (dialog, which) -> dialog.dismiss())
                .setOnDismissListener(dialog -> {
                    // Every dismissal, whether from Done, Cancel or outside touch, ends the
                    // activity.
                    finish();
                })
                .create();

        dialog.show();

        // -1 means no radio button is checked, so Done stays disabled until the user selects one.
        if (radioGroup.getCheckedRadioButtonId() == -1) {
            setConfirmButtonEnabled(false);
        }

        if (prevParams != null) {
            // Runs after show because checking a radio fires onRadioCheckedListener, which touches
            // the dialog's button.
            restorePreviousSelection(prevParams);
        }

        // Touching the text box selects the custom option. Returning false lets the EditText still
        // handle the touch for cursor and keyboard.
        editText_EditDialog.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                RadioGroup radioGroup1 = (RadioGroup) dialogView.findViewById(ResourceIds.decline_msg_radio_group);
                radioGroup1.check(ResourceIds.custom_decline_msg);
            }

            return false;
        });
        editText_EditDialog.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Whitespace-only text keeps Done disabled.
                boolean enabled = !TextUtils.isEmpty(editable.toString().trim());
                setConfirmButtonEnabled(enabled);
            }
        });
    }

    /**
     * Needs at least one ';', otherwise nothing is restored. An unknown prefix is treated as
     * custom.
     */
    private void restorePreviousSelection(String value) {
        EditText editText = dialogView.findViewById(ResourceIds.decline_msg_edit);
        String[] paramList = value.split(";", 2);

        if (paramList.length < 2) {
            RoutineLog.d("SepPreloadConfigurationQuickDeclineMessageContents", "initWithPrevParam: invalid param length " + paramList.length);
            return;
        }

        String radioValue = paramList[0];
        switch (radioValue) {
            case "1":
                ((RadioButton) dialogView.findViewById(ResourceIds.decline_msg_1)).setChecked(true);
                break;
            case "2":
                ((RadioButton) dialogView.findViewById(ResourceIds.decline_msg_2)).setChecked(true);
                break;
            case "3":
                ((RadioButton) dialogView.findViewById(ResourceIds.decline_msg_3)).setChecked(true);
                break;
            default:
                // The text is set before the radio is checked so the listener sees non-empty text
                // and enables Done.
                editText.setText(paramList[1], TextView.BufferType.EDITABLE);
                ((RadioButton)dialogView.findViewById(ResourceIds.custom_decline_msg)).setChecked(true);
                break;
        }
    }

    private void returnResult(String label, String param) {
        Intent resultIntent = new Intent();

        resultIntent.putExtra("class_type", 3);
        resultIntent.putExtra("label_params", label);
        // Same key that showDeclineMessageDialog reads from the starting intent.
        resultIntent.putExtra("intent_params", param);

        setResult(Activity.RESULT_OK, resultIntent);
    }

    /**
     * Valid only after dialog.show(); before that getButton returns null and this throws.
     */
    private void setConfirmButtonEnabled(boolean enabled) {
        Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        button.setEnabled(enabled);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Without the permission the dialog is not shown here; it appears after a grant recreates
        // the activity.
        if(ensurePhoneCallPermission()) {
            showDeclineMessageDialog();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_PHONE_CALL_PERMISSION) {
            // An empty grantResults, as on an interrupted request, counts as denied and closes the
            // activity.
            boolean granted = grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (granted) {
                // onCreate runs again, finds the permission granted and shows the dialog.
                recreate();
            } else {
                RoutineLog.d("SepPreloadConfigurationQuickDeclineMessageContents", "onRequestPermissionResult: User denied to allow ANSWER_PHONE_CALLS permission.");
                finish();
            }
        }
    }

    private static final int REQUEST_CODE_PHONE_CALL_PERMISSION = 1001;
}
