/*
 * Lets the user pick one of three preset decline texts or type a custom one, and returns the
 * choice to the caller as a label plus an "index;text" parameter string. On creation it inflates
 * the layout, restores an earlier choice from the "intent_params" extra, wires the radio, text and
 * button listeners, and then asks for ANSWER_PHONE_CALLS if that permission is not held. The radio
 * and text listeners keep the Done button in step with the choice: a preset always enables it, and
 * the custom choice enables it only when the field has text. The static getLabel turns a stored
 * parameter string back into a display label without needing an activity.
 */
package com.samsung.android.app.routines.p_preload.actions.quick_decline_message;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.samsung.android.app.locationsetting.common.utils.DPUtils;
import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.p_preload.conditions.setting.SepPreloadDialogActivity;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.Utils;
import com.samsung.android.app.routines.platform.SemApiWrapper;

public class SepPreloadConfigurationQuickDeclineMessage extends SepPreloadDialogActivity {
    private static final String TAG = SepPreloadConfigurationQuickDeclineMessage.class.getSimpleName();
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private static final int ROUTINES_PERMISSION_REQUEST_ANSWER_PHONE_CALLS = 100001;
    /**
     * Leading field of the "index;text" parameter; "0" marks typed text, and "1" to "3" mark
     * presets.
     */
    public static final String MSG_INDEX_USER_EDIT = "0";
    public static final String MSG_INDEX_1 = "1";
    public static final String MSG_INDEX_2 = "2";
    public static final String MSG_INDEX_3 = "3";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.action_setting_quick_decline_message);
        initView();
        // Asked after the views are built; the outcome is only logged and does not block the
        // dialog.
        requestPermission();
    }

    private void initView() {
        EditText mMessageEditView = (EditText) findViewById(R.id.decline_msg_edit);

        // Parameter from an earlier save, such as "2;<text>"; null when the action is configured
        // for the first time.
        String prevParam = getIntent().getStringExtra("intent_params");

        RadioGroup presetMessageGroup = ((RadioGroup) findViewById(R.id.decline_msg_radio_group));

        // Registered before restoring, so that the radio checked inside initWithPrevParam also
        // runs this listener and sets the Done state.
        presetMessageGroup.setOnCheckedChangeListener(mRadioChangedListener);
        if (prevParam != null) {
            initWithPrevParam(prevParam);
        }

        // Touching the field selects the custom radio; returning false lets the EditText still
        // take focus and place the cursor.
        mMessageEditView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ((RadioGroup) findViewById(R.id.decline_msg_radio_group)).check(
                            R.id.custom_decline_msg);
                }
                return false;
            }
        });

        mMessageEditView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // On every edit, Done follows whether the field is empty.
                final View doneButton = findViewById(R.id.btn_done);
                if (s.length() > 0) {
                    doneButton.setEnabled(true);
                } else {
                    doneButton.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        final TextView cancel = findViewById(R.id.btn_cancel);
        SemApiWrapper.setTextViewButtonShape(cancel, true);
        DPUtils.limitFontLarge(cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView done = findViewById(R.id.btn_done);
        SemApiWrapper.setTextViewButtonShape(done, true);
        DPUtils.limitFontLarge(done);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is -1 when nothing is checked; then no case matches, the label stays null
                // and the dialog closes without result data.
                int checkedId = presetMessageGroup.getCheckedRadioButtonId();
                String label = null;
                String params = null;
                String userEdit = null;

                switch (checkedId) {
                    case R.id.custom_decline_msg:
                        // Custom choice: params becomes "0;" plus the typed text, for example
                        // "0;On my way", and the label is the raw text.
                        userEdit = mMessageEditView.getText() != null
                                ? mMessageEditView.getText().toString()
                                : null;
                        if (userEdit != null) {
                            params = MSG_INDEX_USER_EDIT + ";" + userEdit;
                        }
                        label = userEdit;
                        break;
                    case R.id.decline_msg_1:
                        // Preset text is read from resources in the current language and stored
                        // after the index; getLabel later resolves presets from resources again
                        // instead of using this stored text.
                        label = getString(R.string.quick_decline_message_please_text_me);
                        params = MSG_INDEX_1 + ";" + label;
                        break;
                    case R.id.decline_msg_2:
                        label = getString(R.string.quick_decline_message_can_you_call_back);
                        params = MSG_INDEX_2 + ";" + label;
                        break;
                    case R.id.decline_msg_3:
                        label = getString(R.string.quick_decline_message_i_will_call_you);
                        params = MSG_INDEX_3 + ";" + label;
                        break;
                }

                // A result is set only when the selection produced a label, so the caller
                // otherwise sees a cancelled result.
                if (label != null) {
                    setResultParam(label, params);
                }

                Utils.hideKeyboard(getApplicationContext(), v);

                finish();
            }
        });

    }

    /**
     * The result carries "class_type" 3, the display label and the parameter string under the same
     * "intent_params" key that initWithPrevParam reads back.
     */
    private void setResultParam(String label, String params) {
        Intent data = new Intent();

        data.putExtra("class_type", 3);
        data.putExtra("label_params", label);
        data.putExtra("intent_params", params);

        setResult(Activity.RESULT_OK, data);
    }

    /**
     * A preset needs no typing, so it hides the keyboard and always enables Done; the custom radio
     * enables Done only when the field is non-empty.
     */
    private RadioGroup.OnCheckedChangeListener mRadioChangedListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            final View doneButton = findViewById(R.id.btn_done);

            if (checkedId == R.id.custom_decline_msg) {
                EditText mMessageEditView = findViewById(R.id.decline_msg_edit);

                if (!TextUtils.isEmpty(mMessageEditView.getText())) {
                    doneButton.setEnabled(true);
                } else {
                    doneButton.setEnabled(false);
                }
            } else {
                Utils.hideKeyboard(getApplicationContext(), doneButton);
                doneButton.setEnabled(true);
            }
        }
    };

    private void initWithPrevParam(String prevParam) {
        EditText mMessageEditView = (EditText) findViewById(R.id.decline_msg_edit);

        // The limit of 2 keeps any ';' inside custom text in the second field, for example "0;a;b"
        // gives ["0", "a;b"].
        String[] paramArrays = prevParam.split(";", 2);
        // Without a separator nothing is restored and the dialog opens in its layout's default
        // state.
        if (paramArrays.length < 2) {
            RoutineLog.d(TAG, "initWithPrevParam: invalid param length " + paramArrays.length);
            return;
        }

        // The index string is mapped to 0-2 and then to a radio; any other index, "0" included,
        // falls to the default branch as custom text.
        int id = -1;
        switch (paramArrays[0]) {
            case MSG_INDEX_1:
                id = 0;
                break;
            case MSG_INDEX_2:
                id = 1;
                break;
            case MSG_INDEX_3:
                id = 2;
                break;
        }

        switch (id) {
            case 0:
                ((RadioButton) findViewById(R.id.decline_msg_1)).setChecked(true);
                break;
            case 1:
                ((RadioButton) findViewById(R.id.decline_msg_2)).setChecked(true);
                break;
            case 2:
                ((RadioButton) findViewById(R.id.decline_msg_3)).setChecked(true);
                break;
            default:
                // The text is set before the radio is checked, so the listener sees non-empty text
                // and enables Done.
                mMessageEditView.setText(paramArrays[1], TextView.BufferType.EDITABLE);
                ((RadioButton) findViewById(R.id.custom_decline_msg)).setChecked(true);
        }
    }

    /**
     * Presets resolve to the current resource strings, and anything else returns the text after
     * the first ';' or null when there is none, for example "3;x" gives the third preset string,
     * "0;Busy" gives "Busy" and "abc" gives null.
     */
    public static String getLabel(Context context, String params) {
        String[] paramArrays = params.split(";", 2);

        int id = -1;
        switch (paramArrays[0]) {
            case MSG_INDEX_1:
                id = 0;
                break;
            case MSG_INDEX_2:
                id = 1;
                break;
            case MSG_INDEX_3:
                id = 2;
                break;
        }

        String label;

        switch (id) {
            case 0:
                label = context.getString(R.string.quick_decline_message_please_text_me);
                break;
            case 1:
                label = context.getString(R.string.quick_decline_message_can_you_call_back);
                break;
            case 2:
                label = context.getString(R.string.quick_decline_message_i_will_call_you);
                break;
            default:
                label = paramArrays.length > 1 ? paramArrays[1] : null;
        }

        return label;
    }

    /**
     * The decline action returns without ending the call or sending a text when this permission is
     * missing, so it is requested here up front.
     */
    private void requestPermission() {
        // ANSWER_PHONE_CALLS
        boolean permGranted = ContextCompat.checkSelfPermission(this,
                Manifest.permission.ANSWER_PHONE_CALLS) == PackageManager.PERMISSION_GRANTED;
        if (!permGranted) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ANSWER_PHONE_CALLS},
                    ROUTINES_PERMISSION_REQUEST_ANSWER_PHONE_CALLS);
        } else {
            RoutineLog.d(TAG, "requestPermission: already have a permission.");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        // Only the first result is read because exactly one permission is requested; a denial is
        // logged and the dialog stays usable.
        boolean permGranted = grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED;

        if (requestCode == ROUTINES_PERMISSION_REQUEST_ANSWER_PHONE_CALLS
                && !permGranted) {
            RoutineLog.d(TAG, "onRequestPermissionResult: "
                    + "User denied to allow ANSWER_PHONE_CALLS permission.");
        }
    }
}
