/*
 * Entry activity for choosing a quick command action. onCreate either finishes, launches the
 * SepPreloadWelnetixQuickCommandSetting picker for a result when commands exist, or shows a dialog
 * that leads to Welnetix. onActivityResult repackages the picker's choice as this activity's
 * result with class_type 3 and finishes. Dismissing the dialog also finishes, so every path ends
 * this activity.
 */
package com.samsung.android.app.routines.preloadproviders.welnetix.actions.quickcommand;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.preload.ui.BaseBottomDialogActivity;
import com.samsung.android.app.routines.preloadproviders.welnetix.actions.common.QuickCommandData;
import com.samsung.android.app.routines.preloadproviders.welnetix.actions.common.QuickCommandUtils;
import com.samsung.android.app.routines.sdk.R;
import com.samsung.android.app.routines.analytics.AnalyticsLogger;
import com.samsung.android.app.routines.collections.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Entry point for the quick command action. Depending on isSupported, it finishes at once, opens the
 * picker, or shows a Welnetix setup message.
 */
public class SepPreloadQuickCommandActionProvisioningDialogActivity extends BaseBottomDialogActivity {

    private static final String TAG = "SepPreloadQuickCommandActionProvisioningDialogActivity";

    /**
     * Request code that onActivityResult checks to recognise the picker's reply.
     */
    private static final int REQ_CODE_QUICK_COMMAND = 1;

    private HashMap<String, String> savedSettings;
    private Context appContext;
    /**
     * The dialog currently shown, or null; the button and dismiss listeners clear it.
     */
    private AlertDialog dialog;

    /**
     * Counts merged labels, not raw rows, because queryCommandData folds together rows that share
     * a label.
     */
    private int countQuickCommands() {
        ArrayList<QuickCommandData> allCommands = QuickCommandUtils.queryCommandData(this);
        if (ListUtils.isNullOrEmpty(allCommands)) {
            return 0;
        }
        return allCommands.size();
    }

    /**
     * Drops any dialog still held before building the new one, so the field tracks only the dialog
     * on screen.
     */
    private void showProvisionDialog(Context context, String param) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setMessage(param);
        // Opens the Welnetix quick command page and logs an analytics event. The dialog then
        // dismisses, which ends this activity.
        dialogBuilder.setPositiveButton(getString(R.string.open_welnetix),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        gotoWelnetixQuickCommand();
                        AnalyticsLogger.insertEventLogWithValue("1302", "12068", null, null);
                    }
                });
        dialogBuilder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SepPreloadQuickCommandActionProvisioningDialogActivity.this.dialog = null;
                AnalyticsLogger.insertEventLogWithValue("1302", "12067", null, null);
            }
        });
        // Every way the dialog closes, by a button or by cancelling, passes through here, so the
        // activity finishes with no result set.
        dialogBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                SepPreloadQuickCommandActionProvisioningDialogActivity.this.dialog = null;
                finish();
            }
        });

        dialog = dialogBuilder.create();
        dialog.show();
    }

    private void gotoWelnetixQuickCommand() {
        try {
            Intent i = new Intent();
            i.setAction(Intent.ACTION_VIEW);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Same deep link that the picker's Welnetix button uses; a missing handler is only
            // logged.
            i.setData(Uri.parse("bixbyvoice://com.samsung.android.welnetix.agent/GoToFeature?featureName=QuickCommands"));
            startActivity(i);
        } catch (ActivityNotFoundException ae) {
            RoutineLog.i(TAG, "gotoQuickCommand: can not go");
        }
    }

    private void startQuickCommandSetting() {
        RoutineLog.i(TAG, "startQuickCommandSettingActivity");
        try {
            // CLEAR_TOP clears any activities above an existing picker instance in the task. The
            // previous intent_params lets the picker mark the current selection.
            Intent intent = new Intent(appContext, SepPreloadWelnetixQuickCommandSetting.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            String prevSetting = getIntent().getStringExtra("intent_params");
            RoutineLog.i(TAG, "initPrevSetting=" + prevSetting);
            intent.putExtra("intent_params", prevSetting);
            startActivityForResult(intent, REQ_CODE_QUICK_COMMAND);
        } catch (android.content.ActivityNotFoundException e) {
            RoutineLog.e(TAG, "Error: " + e.getMessage());
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Plays the fade-in and slide-down pair on every close, including the early finish in
        // onCreate.
        overridePendingTransition(R.anim.fade_in, R.anim.anim_preload_dialog_slide_down);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK reply to this request is forwarded. A cancel or any other reply
        // finishes with no result set, which the caller sees as RESULT_CANCELED.
        if (requestCode == REQ_CODE_QUICK_COMMAND && resultCode == RESULT_OK) {
            // The picker puts the same label in both extras.
            final String selectedQuickCommand = data.getStringExtra("label_params");
            final String actionQuickCommand = data.getStringExtra("intent_params");
            Intent result = new Intent();
            result.putExtra("class_type", 3);
            result.putExtra("label_params", selectedQuickCommand);
            result.putExtra("intent_params", actionQuickCommand);
            setResult(RESULT_OK, result);

        } else {
            RoutineLog.e(TAG, "onActivityResult error: requestCode = " + requestCode);
        }

        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = getApplicationContext();
        savedSettings = new HashMap<>();

        // A value of -1 ends at once, 1 chooses by command count, and any other value shows the
        // general Welnetix message.
        int support = new QuickCommandHandler().isSupported(this, "welnetix_quick_command");

        if (support == -1) {
            this.finish();
            return;
        }

        if (support == 1) {
            int cntCommands = countQuickCommands();
            // With no commands, the dialog uses the quick-command-specific message instead of
            // opening an empty picker.
            if (cntCommands > 0) {
                startQuickCommandSetting();
            } else {
                showProvisionDialog(this,
                        this.getString(R.string.welnetix_quick_command_provision_message_body_quick_command));
            }
            return;
        }
        showProvisionDialog(this, this.getString(R.string.welnetix_quick_command_provision_message_body));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("saved", savedSettings);
    }
}
