/*
 * Settings screen that lets the user pick a SmartThings scene for the action and hands the choice
 * back to the caller. When offline, onCreate shows a no-network dialog. Otherwise it shows a
 * progress view and queries the scene list with a 5 second timeout. If scenes exist, the
 * SmartThings scene picker opens. An empty list, a failed query or an error instead shows a dialog
 * that offers to open or install SmartThings. The picked scene id and its name are returned in the
 * result intent. Pending subscriptions are kept in a CompositeDisposable and disposed in
 * onDestroy, and closing any dialog finishes the activity.
 */
package com.samsung.android.app.routines.preloadproviders.smartthings.actions.scene;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.resources3.Layout;
import com.samsung.android.app.routines.resources3.ResourceIds;
import com.samsung.android.app.routines.resources3.StringIds;
import com.samsung.android.app.routines.platform.SettingsWrapper;
import com.samsung.android.app.routines.aod.DeviceUtils;
import com.samsung.android.app.routines.aod.RegionUtils;
import com.samsung.android.app.routines.smartthings.SmartThingsUtils;
import com.samsung.android.sdk.smartthings.companionservice.SceneQuery;
import com.samsung.android.sdk.smartthings.companionservice.ObservableRequests;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class SepPreloadRunASceneSettingActivity extends AppCompatActivity {
    private CompositeDisposable disposables;
    private AlertDialog dialog;

    /**
     * A disposed CompositeDisposable disposes anything added to it immediately, so a fresh one
     * replaces it before adding.
     */
    private void addDisposable(Disposable disposable) {
        if (this.disposables.isDisposed()) {
            this.disposables = new CompositeDisposable();
        }
        this.disposables.add(disposable);
    }

    /**
     * Skips disposal (and the log line) when already disposed.
     */
    private void disposeSubscriptions() {
        if (!this.disposables.isDisposed()) {
            RoutineLog.info("SepPreloadRunASceneSettingActivity", "dispose.");
            this.disposables.dispose();
        }
    }

    private void hideProgress() {
        // The progress view exists only after setContentView, so a null lookup is tolerated.
        View view = findViewById(ResourceIds.center_progress);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    private void openScenePicker() {
        try {
            Intent intent = new Intent("com.samsung.android.oneconnect.action.SCENE_PICK");
            intent.setPackage("com.samsung.android.oneconnect");
            // Request code 1 is the one matched in onActivityResult. If no activity handles the
            // action, the error is only logged and the activity is not finished here.
            startActivityForResult(intent, 1);
        } catch (ActivityNotFoundException e) {
            RoutineLog.error("SepPreloadRunASceneSettingActivity", "Error: " + e.getMessage());
        }
    }

    private void querySmartThingsScenes() {
        addDisposable(ObservableRequests.request(getApplicationContext(), SceneQuery.newBuilder().build())
                .timeout(5, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onSceneQueryAcquired(result), throwable -> {
                    RoutineLog.info("SepPreloadRunASceneSettingActivity", "subscribeSmartThingsSceneQuery : onError :" + throwable.getMessage());
                    hideProgress();
                    showSceneDialog(true, false);
                }));
    }

    /**
     * isInstalled only picks the message text. The button action uses the real install check in
     * installed, so the two can differ: after a query error, the message says to set up
     * SmartThings, but the button launches it if it is present.
     */
    private void showSceneDialog(boolean isCmFlow, boolean isInstalled) {
        final boolean installed = SmartThingsUtils.isSmartThingsInstalled(this);
        // Only one dialog is kept; a previous one is dismissed before building the next.
        AlertDialog alertDialog = this.dialog;
        if (alertDialog != null) {
            alertDialog.dismiss();
            this.dialog = null;
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The dim behind the dialog is 0.65 in night mode and 0.35 otherwise.
        getWindow().setDimAmount(SettingsWrapper.isNightMode(this) ? 0.65f : 0.35f);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        if (isCmFlow) {
            // The app title shown in the message and on the button depends on the region.
            int actionGroupTitleId = RegionUtils.isChina() ? StringIds.action_group_title_samsung_connect : StringIds.action_group_title_smart_things;
            builder.setMessage(getString(isInstalled ? StringIds.run_a_scene_dialog_message_add_a_scene : StringIds.run_a_scene_dialog_message_setup_and_add_a_scene, getString(actionGroupTitleId)));
            builder.setPositiveButton(getString(StringIds.open_appname, getString(actionGroupTitleId)), (dialogInterface, which) -> {
                if (installed) {
                    SmartThingsUtils.launchSmartThings(this);
                } else {
                    SmartThingsUtils.openSmartThingsMarket(this);
                }
                this.dialog = null;
            });
            builder.setNegativeButton(getString(StringIds.cancel), (dialogInterface, which) -> this.dialog = null);
        } else {
            builder.setMessage(getString(StringIds.settings_no_network_popup_description));
            builder.setNegativeButton(getString(StringIds.ok), (dialogInterface, which) -> this.dialog = null);
        }
        // However the dialog closes, including through its buttons, the activity finishes.
        builder.setOnDismissListener(dialogInterface -> {
            this.dialog = null;
            finish();
        });
        this.dialog = builder.create();
        this.dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code sets no result and just finishes.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String sceneId = data.getStringExtra("SCENE_ID");
            String sceneName = SmartThingsUtils.getSceneName(this, sceneId);
            Intent intent = new Intent();
            intent.putExtra("class_type", 3);
            intent.putExtra("label_params", sceneName);
            intent.putExtra("intent_params", sceneId);
            setResult(resultCode, intent);
        }
        finish();
        // Zero for both animations closes the screen with no transition.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any subscription, so addDisposable and disposeSubscriptions never see a
        // null field.
        this.disposables = new CompositeDisposable();
        if (!DeviceUtils.isNetworkConnected(this)) {
            RoutineLog.debug("SepPreloadRunASceneSettingActivity", "onCreate: No network connected");
            showSceneDialog(false, false);
            return;
        }
        // The progress layout is shown only on the online path, while the query runs.
        setContentView(Layout.layout_center_progress);
        querySmartThingsScenes();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposeSubscriptions();
    }

    private void onSceneQueryAcquired(SceneQuery.Result result) {
        RoutineLog.info("SepPreloadRunASceneSettingActivity", "onSceneQueryAcquired: isSuccessful=" + result.isSuccessful);
        hideProgress();
        // An empty but successful result leads to the "add a scene" message, with isInstalled
        // true.
        if (result.isSuccessful) {
            RoutineLog.info("SepPreloadRunASceneSettingActivity", "onSceneQueryAcquired : scenes " + result.scenes.length);
            if (result.scenes.length > 0) {
                openScenePicker();
            } else {
                showSceneDialog(true, true);
            }
        } else {
            showSceneDialog(true, false);
        }
    }
}
