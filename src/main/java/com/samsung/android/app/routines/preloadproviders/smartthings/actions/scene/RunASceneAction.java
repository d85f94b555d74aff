/*
 * Runs a SmartThings scene as a routine action and reports how it went through the shared
 * preference "run_a_scene_state". The text before the first ";" in the param is the scene id.
 * Labels and checks look up that id's scene name and treat a missing name as unassigned or
 * invalid. actWithRecovery checks the id and the sign-in, then verifyAndExecuteScene checks
 * sign-in again and, if signed in, executeScene sends the scene command asynchronously. The
 * outcome is stored in the preference (1 on success, -2 on failure or error, 0 when not signed
 * in), and a later isValid call returns that stored value.
 */
package com.samsung.android.app.routines.preloadproviders.smartthings.actions.scene;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.resources3.StringIds;
import com.samsung.android.app.routines.action.AbstractAction;
import com.samsung.android.app.routines.preload.smartthings.SmartThingsSignInHelper;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;
import com.samsung.android.app.routines.account.SamsungAccount;
import com.samsung.android.app.routines.smartthings.SmartThingsUtils;
import com.samsung.android.sdk.smartthings.companionservice.SceneCommand;
import com.samsung.android.sdk.smartthings.companionservice.ObservableRequests;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class RunASceneAction extends AbstractAction {
    private static final String TAG = "SepPreloadRunASceneAction";

    @Override
    public int applyState(Context context, String tag, String param, boolean isNegative) {
        // Always returns 0 and runs nothing; the scene is run only through actWithRecovery.
        return 0;
    }

    @Override
    public String getCurrentParam(Context context, String tag) {
        return null;
    }

    @Override
    public String getLabelParams(Context context, String tag, String param, boolean isNegative) {
        // Empty param gives no label. A scene id that is not found gives the "not assigned" text.
        if (TextUtils.isEmpty(param)) {
            return null;
        }
        // Only the text before the first ";" is used as the id, so "abc;xyz" looks up "abc".
        String sceneName = SmartThingsUtils.getSceneName(context, param.split(";")[0]);
        return TextUtils.isEmpty(sceneName) ? context.getString(StringIds.not_assigned) : sceneName;
    }

    @Override
    public int isValid(Context context, String tag, String param, boolean isNegative) {
        // Unavailable SmartThings gives -2 before the preference is read.
        if (!SmartThingsUtils.isSmartThingsAvailable(context)) {
            return -2;
        }
        String verificationState = Pref.getSharedPrefsData(context, "run_a_scene_state");
        // A missing preference or a stored "0" skips every scene and sign-in check and returns 0.
        // This covers a state where no run has been recorded yet, or the last run found the user
        // not signed in.
        if (verificationState != null && !String.valueOf(0).equals(verificationState)) {
            if (TextUtils.isEmpty(param)) {
                return -1;
            }
            if (TextUtils.isEmpty(SmartThingsUtils.getSceneName(context, param.split(";")[0]))) {
                return -1;
            }
            if (!SamsungAccount.isSignedIn(context)) {
                return -2;
            }
            // The stored outcome is returned as the result: "1" after a successful run gives 1,
            // and "-2" after a failed or timed-out run gives -2.
            String currentState = Pref.getSharedPrefsData(context, "run_a_scene_state");
            return currentState != null ? Integer.parseInt(currentState) : 0;
        }
        return 0;
    }

    @Override
    public int actWithRecovery(final Context context, String tag, String param, boolean isNegative, boolean isRecovery) {
        String sceneId;
        // Recovery runs do nothing and report 1.
        if (isRecovery) {
            return 1;
        }
        if (TextUtils.isEmpty(param)) {
            RoutineLog.info(TAG, "onAct: null param");
            return -1;
        }
        String[] element = param.split(";");
        // split drops trailing empty strings, so a param made only of separators, such as ";;",
        // yields an empty array and is rejected here.
        if (element.length < 1) {
            RoutineLog.info(TAG, "onAct: invalid param");
            return -1;
        }
        sceneId = element[0];
        if (TextUtils.isEmpty(SmartThingsUtils.getSceneName(context, sceneId))) {
            return -1;
        }
        if (!SamsungAccount.isSignedIn(context)) {
            return -2;
        }
        // Returns 0 at once. The scene runs later, and its result only updates the preference that
        // isValid reads.
        verifyAndExecuteScene(context, sceneId);
        return 0;
    }

    @Override
    public int isSupported(Context context, String tag) {
        // Maps availability to 1 (supported) or -1.
        return SmartThingsUtils.isSmartThingsAvailable(context) ? 1 : -1;
    }

    private void executeScene(final Context context, String sceneId) {
        RoutineLog.info(TAG, "executeScene: SceneCommand with " + sceneId);
        // The request runs on an io thread and its callbacks on the main thread. If no result
        // arrives within 5 seconds, the timeout reaches onError and the state becomes -2.
        SceneCommand.SceneCommandBuilder commandBuilder = SceneCommand.newBuilder();
        commandBuilder.setSceneId(sceneId);
        // A result and an error both overwrite the stored state. The disposable passed to onSubscribe() is
        // not kept by this class.
        ObservableRequests.requestService(context, commandBuilder.build())
                .timeout(5, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<SceneCommand.Result>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onSuccess(SceneCommand.Result result) {
                        RoutineLog.info(RunASceneAction.TAG, "executeScene: success=" + result.isExecutionSuccessful);
                        // A completed request that reports the scene as not executed is stored the
                        // same way as an error (-2).
                        if (result.isExecutionSuccessful) {
                            Pref.putSharedPrefsData(context, "run_a_scene_state", String.valueOf(1));
                        } else {
                            Pref.putSharedPrefsData(context, "run_a_scene_state", String.valueOf(-2));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        RoutineLog.info(RunASceneAction.TAG, "executeScene: error=" + e.getMessage());
                        Pref.putSharedPrefsData(context, "run_a_scene_state", String.valueOf(-2));
                    }
                });
    }

    private void verifyAndExecuteScene(Context context, String sceneId) {
        // Sign-in is checked again before running. Storing 0 makes isValid return 0 with no
        // scene checks.
        new SmartThingsSignInHelper(isSignedIn -> {
            // The helper reports the sign-in state through this callback, so the command is sent
            // only after a positive answer.
            if (isSignedIn) {
                executeScene(context, sceneId);
            } else {
                Pref.putSharedPrefsData(context, "run_a_scene_state", String.valueOf(0));
            }
        }).querySignInState(context);
    }
}
