/*
 * Shows no screen of its own. On creation it closes system dialogs and asks the keyguard to
 * confirm the device credential. A confirmed credential reports the running state as changed and
 * finishes; a cancelled or failed prompt just finishes. If the device has no secure lock, it shows
 * a toast, disables the enabled routines that hold a trust lock action through the run store, and
 * finishes once those saves end, each time without a transition animation.
 */
package com.samsung.android.app.routines.ui;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.domainmodel.core.CoreRoutineUtils;
import com.samsung.android.app.routines.domainmodel.core.execution.factory.ExecutionFactory;
import com.samsung.android.app.routines.domainmodel.core.execution.RoutineRunStore;
import com.samsung.android.app.routines.dao.provider.DaoProvider;
import com.samsung.android.app.routines.aod.DeviceUtils;


import java.util.ArrayList;
import java.util.List;
import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

public class RoutineSecureDummyActivity extends AppCompatActivity {

    /**
     * Created in onCreate before requestDeviceCredential can add to it, and disposed in onDestroy,
     * which drops any save subscription still pending.
     */
    private CompositeDisposable disposable;

    public static void start(Context context) {
        Intent intent = new Intent(context, RoutineSecureDummyActivity.class);
        // NEW_TASK lets a non-activity context, such as a service or receiver, start this
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void sendCloseSystemDialogs() {
        sendBroadcast(new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS"));
    }

    private void requestDeviceCredential() {
        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        // The intent is built before the secure check; an insecure keyguard never uses it, and a
        // null intent on a secure one ends the activity at once.
        Intent intent = keyguardManager.createConfirmDeviceCredentialIntent(null, null);
        if (keyguardManager.isKeyguardSecure()) {
            if (intent != null) {
                // Request code 4 is the only one onActivityResult treats as an unlock.
                startActivityForResult(intent, 4);
            } else {
                finishWithoutAnimation();
            }
        } else {
            String message = DeviceUtils.isTablet()
                    ? getString(StringResourceIds.trust_action_unlock_error_toast_tablet)
                    : getString(StringResourceIds.trust_action_unlock_error_toast);
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            // Finishing is passed as the callback, so the activity stays open until the saves
            // below terminate.
            setSecureRoutinesDisabled(this::finishWithoutAnimation);
        }
    }

    private void onUnlockSucceeded() {
        ExecutionFactory.provideRunningListener(getApplicationContext()).onRunningChanged(true);
        finishWithoutAnimation();
    }

    // Disables every enabled routine that holds a secure item, then runs the callback
    private void setSecureRoutinesDisabled(Action callback) {
        List disposableList = new ArrayList<>();
        List<Routine> routines = DaoProvider.getRoutineDao().getRoutines(getApplicationContext(), true, true);
        RoutineRunStore runStore = ExecutionFactory.provideRunStore(getApplicationContext());
        for (Routine routine : routines) {
            // Routines already disabled are not saved again; if none match, merging the empty list
            // completes at once and the callback still runs.
            if (CoreRoutineUtils.hasTrustLockAction(routine) && routine.isEnabled()) {
                routine.setEnabled(false);
                // Each save is collected as a Completable so all of them can be merged into one
                // below.
                disposableList.add(runStore.saveRoutine(routine));
            }
        }

        // The running state is refreshed once every update has completed or failed, before the
        // callback runs.
        // Both the success and the error lambda run the callback, so the activity finishes whether
        // the updates succeed or fail.
        Disposable disposable = Completable.merge(disposableList)
                .doOnTerminate(() -> ExecutionFactory.provideRunningListener(getApplicationContext()).onRunningChanged(true))
                .subscribe(
                () -> {
                    RoutineLog.debug("RoutineSecureDummyActivity", "setRoutineEnableExcludeSecureItem.onComplete");
                    callback.run();
                },
                t -> {
                    RoutineLog.debug("RoutineSecureDummyActivity", "setRoutineEnableExcludeSecureItem.onError - " + t.getMessage());
                    callback.run();
                });
        // Held in the field that onDestroy calls dispose() on.
        this.disposable.add(disposable);

    }

    private void finishWithoutAnimation() {
        finish();
        // Called right after finish with zero resources, so the activity closes without an exit
        // animation.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        RoutineLog.debug("RoutineSecureDummyActivity", "onActivityResult : req=" + requestCode + " result=" + resultCode);
        // RESULT_OK with any code other than 4, and every other result, fall through to a plain
        // finish.
        if (resultCode == RESULT_OK) {
            if (requestCode == 4) {
                onUnlockSucceeded();
                return;
            }
        } else {
            RoutineLog.debug("RoutineSecureDummyActivity", "onActivityResult - RESULT_FAIL");
        }

        finishWithoutAnimation();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        disposable = new CompositeDisposable();

        // Dialogs are closed before the credential screen is launched.
        sendCloseSystemDialogs();
        requestDeviceCredential();
    }

    @Override
    protected void onDestroy() {
        disposable.dispose();
        super.onDestroy();
    }
}
