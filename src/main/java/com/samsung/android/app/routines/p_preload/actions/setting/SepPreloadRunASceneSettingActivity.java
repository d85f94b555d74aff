/*
 * Lets the user pick a scene from an external scene app and returns that scene as this activity's
 * result. onCreate first runs the account check in TipCardUtils. If that check fails, it shows a
 * dialog that points the user to the scene app. Otherwise it queries scenes through
 * ObservableRequests. A non-empty list launches the scene picker with startActivityForResult,
 * while an empty list or a query error shows the same dialog with a scene-deleted message on the
 * UI thread. onActivityResult turns the chosen scene id and its looked-up name into the result
 * intent. Both onActivityResult and the dialog's dismiss listener call finish.
 */
package com.samsung.android.app.routines.p_preload.actions.setting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.p_preload.conditions.setting.SepPreloadDialogActivity;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.SmartThingsUtils;
import com.samsung.android.app.routines.util.TipCardUtils;
import com.samsung.android.sdk.smartthings.companionservice.SceneQuery;
import com.samsung.android.sdk.smartthings.companionservice.ObservableRequests;

import java.lang.ref.WeakReference;

public class SepPreloadRunASceneSettingActivity extends SepPreloadDialogActivity {
    private static final String TAG = SepPreloadRunASceneSettingActivity.class.getSimpleName();

    private static final String PACKAGE_NAME_SMART_THINGS = "com.samsung.android.oneconnect";
    private static final String ACTION_SCENE_PICK = "com.samsung.android.oneconnect.action.SCENE_PICK";
    /**
     * Request code that onActivityResult matches to recognise the picker's reply.
     */
    private static final int REQUST_ID = 1;

    /**
     * The query's error runnable reaches the activity only through this reference, and get()
     * returns null once the activity has been collected.
     */
    private WeakReference<Activity> mActivityReference;
    /**
     * Holds the one dialog currently shown. Both button listeners and the dismiss listener set it
     * back to null.
     */
    private AlertDialog mGoToSmartThingsDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        mActivityReference = new WeakReference<>(this);
        // requestWindowFeature only works before window content is added, so this call stays early
        // in onCreate.
        hideMainWindowContent();

        if (intent != null && intent.getExtras() != null) {
            String intentParams = intent.getStringExtra("intent_params");
            if (!TextUtils.isEmpty(intentParams)) {
                // intent_params is split on ';' with the scene id taken first. A value with no
                // ';', such as the one onActivityResult writes, gives the whole string as
                // params[0].
                String[] params = intentParams.split(";");
                String sceneId = params[0];
            }
        }

        // Without a logged-in account, the dialog is shown instead of running the scene query.
        if (!TipCardUtils.checkSamsungAccountLoggedIn(this)) {
            showGoToSmartThingsDialog(this, getString(R.string.run_a_scene_dialog_message_open_smart_things));
        } else {
            subscribeSmartThingsSceneQuery();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUST_ID && resultCode == RESULT_OK) {
            // The picker's data intent is read only when its request code and RESULT_OK both
            // match.
            String sceneId = data.getStringExtra("SCENE_ID");
            String sceneLabel = SmartThingsUtils.getSceneName(this, sceneId);
            Intent resultIntent = new Intent();
            // class_type 3 goes with the scene name as label_params and the bare scene id as
            // intent_params, which onCreate later reads back as the first ';' field.
            resultIntent.putExtra("class_type", 3);
            resultIntent.putExtra("label_params", sceneLabel);
            resultIntent.putExtra("intent_params", sceneId);
            setResult(resultCode, resultIntent);
        }
        // Finishes for every request code and result, so backing out of the picker also closes
        // this activity.
        finish();
    }

    private void hideMainWindowContent() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    private void showGoToSmartThingsDialog(Context mContext, String message) {
        // Whether the package is installed decides both the message and the positive button: open
        // it, or download it.
        final boolean isExistSmartThings = SmartThingsUtils.isPackageExist(this);

        // Dismisses any earlier dialog before building a new one, so the field holds only one.
        if (mGoToSmartThingsDialog != null) {
            mGoToSmartThingsDialog.dismiss();
            mGoToSmartThingsDialog = null;
        }

        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(mContext, R.style.CustomThemeForDialog);
        String buttonTextOkay = "";
        if (isExistSmartThings) {
            alertBuilder.setMessage(message);
            buttonTextOkay = getString(R.string.run_a_scene_dialog_button_open_smart_things);
        } else {
            // When the package is missing, the caller's message is replaced by the download
            // message.
            alertBuilder.setMessage(getString(R.string.run_a_scene_dialog_message_download_smart_things));
            buttonTextOkay = getString(R.string.run_a_scene_dialog_button_download_smart_things);
        }

        DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent;
                if (isExistSmartThings) {
                    // Open SmartThings
                    intent = getPackageManager().getLaunchIntentForPackage(PACKAGE_NAME_SMART_THINGS);
                    if (intent != null) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                } else {
                    // Open the store to download SmartThings
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PACKAGE_NAME_SMART_THINGS));
                    startActivity(intent);
                }
                mGoToSmartThingsDialog = null;
            }
        };

        String buttonTextCancel = getString(R.string.cancel);
        DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mGoToSmartThingsDialog = null;
            }
        };

        alertBuilder.setPositiveButton(buttonTextOkay, positiveListener);
        alertBuilder.setNegativeButton(buttonTextCancel, negativeListener);
        // Every dismissal, including the one after either button, clears the field and finishes
        // the activity.
        alertBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mGoToSmartThingsDialog = null;
                finish();
            }
        });

        mGoToSmartThingsDialog = alertBuilder.create();
        mGoToSmartThingsDialog.show();
    }

    private void subscribeSmartThingsSceneQuery() {
        SceneQuery query = SceneQuery.newBuilder().build();

        Runnable sceneErrorAction = () -> {
            // The weakly held activity is passed in as the dialog's builder context.
            showGoToSmartThingsDialog(mActivityReference.get(), getString(R.string.run_a_scene_dialog_scene_deleted));
        };

        ObservableRequests.request(getApplicationContext(), query)
                .subscribe(result -> {
                    RoutineLog.d(TAG, "subscribeSmartThingsSceneQuery : onSuccess. length= " + result.scenes.length);

                    // At least one scene opens the picker, while zero scenes count as an error
                    // just like a failed query.
                    if (result.scenes.length > 0) {
                        startScenePickerActivity();
                    } else {
                        // Dialog work is posted to the UI thread with runOnUiThread.
                        runOnUiThread(sceneErrorAction);
                    }
                }, e -> {
                    RoutineLog.d(TAG, "subscribeSmartThingsSceneQuery : onError.");
                    runOnUiThread(sceneErrorAction);
                });
    }

    private void startScenePickerActivity() {
        try {
            Intent intent = new Intent(ACTION_SCENE_PICK);
            intent.setPackage(PACKAGE_NAME_SMART_THINGS);
            // If no activity handles ACTION_SCENE_PICK in that package, the exception is only
            // logged.
            startActivityForResult(intent, REQUST_ID);
        } catch (ActivityNotFoundException e) {
            RoutineLog.e(TAG, "Error: " + e.getMessage());
        }
    }
}
