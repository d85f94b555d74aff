/*
 * Asks the user to confirm the device credential and then turns routines back on. onCreate reads
 * the routine from the "routine" extra, closes system dialogs and starts the credential screen. A
 * confirmed result enables either the routine service or the routine, and every path ends in
 * finishWithoutDefaultAnimation. On a device without a secure lock, it instead shows a toast,
 * turns the service on and disables every enabled routine that Utils.isSecureItem flags.
 */
package com.samsung.android.app.routines.util;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.core.manager.Routine;
import com.samsung.android.app.routines.core.manager.RoutineAction;
import com.samsung.android.app.routines.core.manager.RoutineManager;

public class RoutineSecureDummyActivity extends Activity {
    private static final String TAG = "RoutineSecureDummyActivity";

    private static final int REQUEST_CODE_VERIFY_SECURE = 4;

    private Routine mRoutine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Intent intent = getIntent();
        if (intent != null) {
            final Bundle extras = intent.getExtras();
            if (extras != null) {
                // mRoutine stays null when there are no extras; onVerifySecure then acts only if
                // the routine service is off.
                mRoutine = extras.getParcelable("routine");
            }
        }

        closeStatusBar();

        startVerifyActivity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        RoutineLog.d(TAG, "onActivityResult : req=" + requestCode + " result=" + resultCode);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_VERIFY_SECURE:
                    onVerifySecure();
                    break;
                default:
                    // Do nothing
                    break;
            }
        } else {
            RoutineLog.d(TAG, "onActivityResult - RESULT_FAIL");
        }

        // The activity finishes whatever the result, including a cancelled credential screen or an
        // unknown request code.
        finishWithoutDefaultAnimation();
    }

    private void startVerifyActivity() {
        final KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        // The intent is built before the secure check. When it is null on a secure device, the
        // activity just finishes and nothing is changed.
        final Intent unlockIntent = keyguardManager.createConfirmDeviceCredentialIntent(null, null);

        if (keyguardManager.isKeyguardSecure()) {
            if (unlockIntent != null) {
                startActivityForResult(unlockIntent, REQUEST_CODE_VERIFY_SECURE);
            } else {
                finishWithoutDefaultAnimation();
            }
        } else {
            Toast.makeText(getApplicationContext(),
                    getString(R.string.trust_action_unlock_error_toast), Toast.LENGTH_SHORT).show();
            // The service is turned on, while enabled routines flagged by Utils.isSecureItem are
            // switched off and saved through RoutineManager.
            setRoutineEnableExcludeSecureItem();
            finishWithoutDefaultAnimation();
        }
    }

    /**
     * When the routine service is off, only the service is turned on and mRoutine is left
     * untouched. Otherwise the routine is enabled and saved, and the extra of its first trust_lock
     * action is cleared by passing null.
     */
    private void onVerifySecure() {
        if (!Utils.isRoutineServiceEnable(getApplicationContext())) {
            Utils.setRoutineEnable(getApplicationContext(), true);
        } else if (mRoutine != null) {
            mRoutine.setEnable(true);
            RoutineManager.getInstance(getApplicationContext()).update(mRoutine);

            for (RoutineAction action : mRoutine.getActions()) {
                if (action.getTag().equals("trust_lock")) {
                    RoutineManager.getInstance(getApplicationContext())
                            .updateActionInstanceExtra(getApplicationContext(), action, null);
                    RoutineLog.d(TAG, "updateUnlockActionIntanceExtra");
                    break;
                }
            }
        }
    }

    private void setRoutineEnableExcludeSecureItem() {
        Utils.setRoutineEnable(getApplicationContext(), true);

        for (Routine routine : RoutineManager.getRoutineList(getApplicationContext(), true, true)) {
            if (Utils.isSecureItem(routine)) {
                if (routine.isEnabled()) {
                    routine.setEnable(false);
                    RoutineManager.getInstance(getApplicationContext()).update(routine);
                }
            }
        }
    }

    private void closeStatusBar() {
        // This closes system dialogs, such as the notification shade, before the credential screen
        // opens.
        Intent intent = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        sendBroadcast(intent);
    }

    private void finishWithoutDefaultAnimation() {
        finish();

        // overridePendingTransition is called right after finish with 0, 0 so the activity closes
        // with no transition.
        overridePendingTransition(0, 0);
    }
}
