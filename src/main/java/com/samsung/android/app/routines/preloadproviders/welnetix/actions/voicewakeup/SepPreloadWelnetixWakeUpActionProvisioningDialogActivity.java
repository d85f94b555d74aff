/*
 * Runs the configuration screen for the voice wake-up routine action. onCreate reads support once,
 * and when it is 1 it loads the stored action by tag through the DAO. It resolves that action's
 * three label strings from the owning package and opens the two-option picker with request code 1.
 * The picker's answer becomes a class_type 3 result with is_negative and an on/off label. On the
 * prompt path, the positive button deep-links into the assistant's settings, and every way of
 * closing the prompt ends the activity.
 */
package com.samsung.android.app.routines.preloadproviders.welnetix.actions.voicewakeup;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.samsung.android.app.routines.resources3.StringIds;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.dao.provider.DaoProvider;
import com.samsung.android.app.routines.preload.ui.BaseBottomDialogActivity;
import com.samsung.android.app.routines.task.PackageUtils;
import com.samsung.android.app.routines.datamodel.data.RoutineAction;
import com.samsung.android.app.routines.domainmodel.support.preload.configui.twooptions.TwoOptionsDialogActivity;
import com.samsung.android.app.routines.preloadproviders.welnetix.actions.common.QuickCommandUtils;

/**
 * Bottom dialog host that branches on WelnetixWakeUpAction.isSupported: -1 closes at once, 1 opens
 * the on/off picker, and any other value shows a setup prompt.
 */
public class SepPreloadWelnetixWakeUpActionProvisioningDialogActivity extends BaseBottomDialogActivity {
    private static final String TAG = "SepPreloadWelnetixWakeUpActionProvisioningDialogActivity";
    /**
     * Assigned first in onCreate, because startWelnetixWakeUpSettings builds its picker intent
     * from it.
     */
    private Context appContext;
    /**
     * The prompt now on screen. It is dismissed before a new one is built, and it is cleared by
     * both buttons and on dismiss.
     */
    private AlertDialog dialog;

    /**
     * supportRequestWindowFeature only takes effect before content is added, so this is called
     * early in onCreate.
     */
    private void initActionDefaults() {
        // 1 = Window.FEATURE_NO_TITLE
        supportRequestWindowFeature(1);
    }

    /**
     * Either button closes the prompt, and the dismiss listener then finishes the activity with no
     * result. The positive button first launches the settings deep link.
     */
    private void showProvisionDialog(Context context, String message) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setPositiveButton(
                getString(StringIds.open_welnetix),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        openWelnetixSettings();
                        dialog = null;
                    }
                });
        builder.setNegativeButton(
                getString(StringIds.cancel),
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

    /**
     * NEW_TASK starts the settings screen in its own task. If no app handles the deep-link scheme,
     * the failure is only logged and the prompt still closes.
     */
    private void openWelnetixSettings() {
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(
                    Uri.parse(
                            "bixbyvoice://com.samsung.android.welnetix.agent/GoToFeature?featureName=WelnetixSettings"));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            RoutineLog.info(TAG, "startWelnetixVoickSettings: can not go");
        }
    }

    /**
     * The action row is looked up by its fixed tag in this app's package. The label extras carry
     * strings resolved from the owning package's resource ids. is_negative is forwarded from the
     * caller's intent, defaulting to 0, and CLEAR_TOP reuses an existing picker instance in the
     * task.
     */
    private void startWelnetixWakeUpSettings() {
        RoutineLog.info(TAG, "startWelnetixWakeUpSettingActivity");

        try {
            RoutineAction routineAction =
                    DaoProvider.getActionDao()
                            .getActionByTag(
                                    this.getApplicationContext(),
                                    this.getPackageName(),
                                    "welnetix_voice_wake_up_on");
            if (routineAction == null) {
                RoutineLog.error(TAG, "action is null.");
                return;
            }
            String params = getIntent().getStringExtra("intent_params");

            Intent positiveIntent = new Intent(appContext, TwoOptionsDialogActivity.class);
            positiveIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            positiveIntent.putExtra("label_rsrc_id",
                    PackageUtils.getStringFromAnotherPackage(this,
                            routineAction.getPackageName(), routineAction.getLabelResourceId()));
            positiveIntent.putExtra("enabled_label_rsrc_id",
                    PackageUtils.getStringFromAnotherPackage(this,
                            routineAction.getPackageName(), routineAction.getEnabledLabelResourceId()));
            positiveIntent.putExtra("neg_enabled_label_rsrc_id",
                    PackageUtils.getStringFromAnotherPackage(this,
                            routineAction.getPackageName(), routineAction.getNegativeEnabledLabelResourceId()));
            positiveIntent.putExtra("is_negative",
                    getIntent().getIntExtra("is_negative", 0));
            positiveIntent.putExtra("intent_params", params);
            startActivityForResult(positiveIntent, 1);
        } catch (ActivityNotFoundException ex) {
            RoutineLog.error(TAG, "Error: " + ex.getMessage());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 with RESULT_OK produces a result. Any other combination, including a
        // cancelled picker, finishes with none. Unlike the command-provider flow, the result
        // carries is_negative instead of intent_params.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            int isNegative = data.getIntExtra("is_negative", 0);
            Intent resultIntent = new Intent();
            resultIntent.putExtra("class_type", 3);
            resultIntent.putExtra("is_negative", isNegative);
            resultIntent.putExtra("label_params", getString(isNegative == 0 ? StringIds.on : StringIds.off));
            setResult(Activity.RESULT_OK, resultIntent);
        } else {
            RoutineLog.error(TAG, "onActivityResult error: requestCode = " + requestCode);
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = getApplicationContext();
        initActionDefaults();
        // Support is read once at creation; later changes to the prerequisites are not picked up
        // while this screen is open.
        int wakeUpSupport =
                new WelnetixWakeUpAction()
                        .isSupported(this, "welnetix_voice_wake_up_on");

        // -1 means the device feature is off, so nothing is shown. 1 means all prerequisites hold
        // and the picker opens directly.
        if (wakeUpSupport == -1) {
            finish();
        } else if (wakeUpSupport == 1) {
            startWelnetixWakeUpSettings();
        } else {
            // Support value 0 also covers "not supported" and "not signed in"; in those cases the
            // wake-up message is shown when setup itself is complete.
            if (!QuickCommandUtils.isProvisionCompleted2(this)) {
                showProvisionDialog(
                        this, getString(StringIds.set_up_welnetix_first_provision_message_body));
            } else {
                showProvisionDialog(
                        this, getString(StringIds.welnetix_voice_wake_up_provision_message_body));
            }
        }
    }
}
