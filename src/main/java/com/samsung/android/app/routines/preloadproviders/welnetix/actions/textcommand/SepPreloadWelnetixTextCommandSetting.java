/*
 * Runs a bottom dialog where the user types a free-text Welnetix command for a routine. onCreate
 * first asks TextCommandHandler whether the action is supported. Unsupported closes the activity,
 * ready builds the editor, and otherwise a dialog asks the user to set up Welnetix and finishes
 * the activity when it closes. The editor fills its sample commands from strings resolved in the
 * locale Welnetix reports through its content provider. It restores any earlier text from the
 * intent_params extra and keeps the done button in step with the trimmed text.
 */
package com.samsung.android.app.routines.preloadproviders.welnetix.actions.textcommand;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.domainmodel.commonui.CommonUiUtils;
import com.samsung.android.app.routines.preload.ui.BaseBottomDialogActivity;
import com.samsung.android.app.routines.resources3.ColorIds;
import com.samsung.android.app.routines.resources3.Layout;
import com.samsung.android.app.routines.resources3.ResourceIds;
import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.resources3.StringIds;

import java.util.Locale;

/**
 * A bottom dialog for typing a free-text Welnetix command. The text is returned to the caller as
 * result extras.
 */
public class SepPreloadWelnetixTextCommandSetting extends BaseBottomDialogActivity {
    /**
     * Holds the setup dialog while it is shown. Each of its buttons and its dismissal clear the
     * field again.
     */
    private AlertDialog dialog = null;

    /**
     * Reads the first column of the first row from the Welnetix locale provider. A null cursor
     * gives null, and an empty value or no row falls back to "en". A tag such as "ko-KR" becomes
     * the Korean language with the Korea region.
     */
    private Locale getWelnetixLocale() {
        Locale welnetixLocale = null;
        String locale = "en";
        final Cursor c = this.getContentResolver()
                .query(Uri.parse("content://com.samsung.android.welnetix.agent.common.settings.public/welnetix_locale"),
                        null, null, null, null);

        if (c == null) {
            return welnetixLocale;
        }

        try {
            locale = c.moveToNext() ? c.getString(0) : null;
            if (TextUtils.isEmpty(locale)) {
                locale = "en";
                RoutineLog.d("SepPreloadWelnetixTextCommandSetting", "welnetix locale=default_en");
            } else {
                RoutineLog.d("SepPreloadWelnetixTextCommandSetting", "welnetix locale=" + locale);
            }
            // Locale.Builder rejects a malformed tag with an IllformedLocaleException, which
            // reaches the catch below.
            welnetixLocale = new Locale.Builder().setLanguageTag(locale).build();
        } catch (Throwable throwable) {
            // On any failure the cursor is closed before rethrowing, and a failure while closing
            // is attached as suppressed. The normal path closes the cursor after the block.
            try {
                c.close();
            } catch (Throwable throwable1) {
                throwable.addSuppressed(throwable1);
            }
            throw throwable;
        }

        c.close();
        return welnetixLocale;
    }

    private void setupViews() {
        setTitle(StringIds.welnetix_text_command_action_name);
        // The theme is set before the layout is inflated so the views take the dialog style.
        setTheme(R.style.PreloadConfigurationDialog);
        setContentView(Layout.action_setting_welnetix_text_command);

        EditText editText = (EditText) findViewById(ResourceIds.text_command_edit);
        // This is the same key returnResult writes, so reopening a saved action shows its earlier
        // text.
        String initialText = getIntent().getStringExtra("intent_params");

        View doneBtn = findViewById(ResourceIds.btn_done);

        TextView sampleText1 = (TextView) findViewById(ResourceIds.sample_text_command1);
        TextView sampleText2 = (TextView) findViewById(ResourceIds.sample_text_command2);
        TextView sampleText3 = (TextView) findViewById(ResourceIds.sample_text_command3);
        TextView sampleText4 = (TextView) findViewById(ResourceIds.sample_text_command4);

        // Sample commands are read through a context in Welnetix's locale, which can differ from the
        // device locale. If no locale is found, the layout's own texts stay.
        Locale welnetixLocale = getWelnetixLocale();
        // createConfigurationContext resolves strings with the copied configuration, leaving this
        // activity's own resources in the device locale.
        if (welnetixLocale != null) {
            Configuration currentConfiguration = getResources().getConfiguration();
            Configuration configuration = new Configuration(currentConfiguration);
            configuration.setLocale(welnetixLocale);
            Context context = createConfigurationContext(configuration);

            sampleText1.setText(context.getText(StringIds.welnetix_text_command_config_preset_command1));
            sampleText2.setText(context.getText(StringIds.welnetix_text_command_config_preset_command2));
            sampleText3.setText(context.getText(StringIds.welnetix_text_command_config_preset_command3));
            sampleText4.setText(context.getText(StringIds.welnetix_text_command_config_preset_command4));
        }

        // The text is set before the watcher is attached, so the initial text does not run the
        // length check.
        if (initialText != null) {
            setInitialText(initialText);
        }

        editText.requestFocus();
        // Asks for the keyboard to show together with the focused field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable == null) {
                    return;
                }

                // Trimming means text made only of spaces counts as empty and leaves done
                // disabled.
                String text = editable.toString().trim();

                // The length is taken after trimming, so spaces at both ends do not count toward
                // the limit of 200.
                onTextLengthChanged(text.length());

                doneBtn.setEnabled(!TextUtils.isEmpty(text));
            }
        });

        bindCloseButton(ResourceIds.btn_cancel);
        bindShapedButton(ResourceIds.btn_done, view -> {
            String text =
                    editText.getText() != null ? editText.getText().toString() : null;

            // The untrimmed text is returned. When the field is empty no result is set, so the
            // caller gets the default cancelled result.
            if (!TextUtils.isEmpty(text)) {
                returnResult(text, text);
            }
            // The keyboard is hidden before finishing so it does not stay over the caller.
            CommonUiUtils.hideSoftInput(getApplicationContext(), view);
            finish();
        });

        // The watcher fires only on later edits, so the done state for restored text is set here.
        doneBtn.setEnabled(!TextUtils.isEmpty(editText.getText()));
    }

    private void setInitialText(String text) {
        EditText editText = (EditText) findViewById(ResourceIds.text_command_edit);
        if (!TextUtils.isEmpty(text)) {
            editText.setText(text, TextView.BufferType.EDITABLE);
        }
    }

    /**
     * The label and the value go under separate extras, though done passes the same text for both.
     */
    private void returnResult(String label, String param) {
        Intent intent = new Intent();
        intent.putExtra("class_type", 3);
        intent.putExtra("label_params", label);
        intent.putExtra("intent_params", param);
        setResult(RESULT_OK, intent);
    }

    private void showProvisionDialog(Context context, String message) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setMessage(message);
        // Opening the settings does not finish the activity here. The dialog then closes, and its
        // dismiss listener finishes the activity.
        dialogBuilder.setPositiveButton(getString(StringIds.open_welnetix), (dialog, whichButton) -> {
            openWelnetixSettings();
            SepPreloadWelnetixTextCommandSetting.this.dialog = null;
        });
        dialogBuilder.setNegativeButton(getString(StringIds.cancel), (dialog, which) -> {
            SepPreloadWelnetixTextCommandSetting.this.dialog = null;
        });
        // Runs however the dialog closes, whether through a button or back, so the activity ends
        // whenever the dialog goes away.
        dialogBuilder.setOnDismissListener(dialog -> {
            SepPreloadWelnetixTextCommandSetting.this.dialog = null;
            finish();
        });
        dialog = dialogBuilder.create();
        dialog.show();
    }

    /**
     * The Welnetix settings open in a new task. If nothing handles the link, it is only logged.
     */
    private void openWelnetixSettings() {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("bixbyvoice://com.samsung.android.welnetix.agent/GoToFeature?featureName=WelnetixSettings"));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            RoutineLog.info("SepPreloadWelnetixTextCommandSetting", "startWelnetixVoickSettings: can not go");
        }
    }

    private void showInputError(String msg, int color) {
        TextInputLayout inputLayout = (TextInputLayout) findViewById(ResourceIds.ask_welnetix_text_input_layout);
        TextInputEditText editText = findViewById(ResourceIds.text_command_edit);

        // An empty message hides the error line. The underline tint is applied in both cases.
        if (msg.isEmpty()) {
            inputLayout.setErrorEnabled(false);
        } else {
            inputLayout.setErrorEnabled(true);
            inputLayout.setError(getString(StringIds.routine_max_length_over_toast, 200));
        }

        editText.setBackgroundTintList(ColorStateList.valueOf(color));
    }

    private void onTextLengthChanged(int length) {
        // Lengths of 0 to 199 clear the error and use the normal underline color. A length of 200
        // or more, for example 205, shows the limit message with the delete-button tint.
        if (length < 200) {
            showInputError("", getColor(ColorIds.routine_edit_text_bottom_color_black));
        } else {
            showInputError(getString(StringIds.routine_max_length_over_toast, 200),
                    getColor(ColorIds.routine_detail_delete_button_tint));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextCommandHandler handler = new TextCommandHandler();

        // -1 closes at once, 1 shows the editor, and 0 asks the user to set up Welnetix.
        int valid = handler.isSupported(this, "welnetix_text_command");

        // Any value other than -1 and 1, including 0, takes the setup branch.
        if (valid == -1) { // Unsupported
            finish();
        } else if (valid == 1) {
            setupViews();
        } else { // Not provisioned
            showProvisionDialog(this, getString(StringIds.set_up_welnetix_first_provision_message_body));
        }
    }
}
