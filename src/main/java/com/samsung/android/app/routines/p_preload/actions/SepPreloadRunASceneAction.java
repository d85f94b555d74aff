/*
 * Runs a scene by broadcasting its ID to a fixed package, and also validates and labels the scene
 * parameter. The parameter is a semicolon-separated string whose first field is the scene ID. A
 * scene is accepted only if its name can be looked up and an account is signed in. The reverse
 * call of onAct does nothing.
 */
package com.samsung.android.app.routines.p_preload.actions;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.p_preload.SepPreloadAction;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.SmartThingsUtils;
import com.samsung.android.app.routines.util.TipCardUtils;

public class SepPreloadRunASceneAction extends SepPreloadAction {
    private static final String TAG = SepPreloadRunASceneAction.class.getSimpleName();

    /**
     * The overload without isChild does nothing and returns 1; the isChild overload below does the
     * work.
     */
    @Override
    public int onAct(Context context, String id, String param, boolean isOnAct) {
        return 1;
    }

    /**
     * Returns -1 for an empty or unusable parameter, -2 when the scene name is empty or no account
     * is signed in, and 1 after the broadcast. isChild is not read.
     */
    @Override
    public int onAct(Context context, String id, String param, boolean isChild, boolean isOnAct) {
        if (isOnAct) {
            // Cancelling a scene is not supported.
            return 1;
        }

        if (TextUtils.isEmpty(param)) {
            RoutineLog.d(TAG, "onAct: null param");
            return -1;
        }

        // A parameter made only of separators, such as ";;", splits to an empty array and is
        // rejected here. "abc;x" gives the ID "abc".
        String[] params = param.split(";");
        if (params.length < 1) {
            RoutineLog.d(TAG, "onAct: invalid param");
            return -1;
        }
        String selectedSceneId = params[0];

        if (TextUtils.isEmpty(SmartThingsUtils.getSceneName(context, selectedSceneId))
                || !TipCardUtils.checkSamsungAccountLoggedIn(context)) {
            return -2;
        }

        Intent intent = new Intent();
        intent.setAction("com.samsung.android.oneconnect.action.ACTION_SCENE");
        intent.setPackage("com.samsung.android.oneconnect");
        intent.putExtra("SCENE_ID", selectedSceneId);
        context.sendBroadcast(intent);

        return 1;
    }

    @Override
    public String getCurrentParam(Context context, String id) {
        return null;
    }

    /**
     * Runs the same checks as onAct without sending anything; stateAction is not read.
     */
    @Override
    public int isValid(Context context, String id, String param, boolean stateAction) {
        if (TextUtils.isEmpty(param)) {
            return -1;
        }

        String selectedSceneId = param.split(";")[0];

        if (TextUtils.isEmpty(SmartThingsUtils.getSceneName(context, selectedSceneId))
                || !TipCardUtils.checkSamsungAccountLoggedIn(context)) {
            return -2;
        }

        return 1;
    }

    /**
     * Returns the scene name, or the none-selected string when the lookup comes back empty;
     * returns null for an empty parameter.
     */
    @Override
    public String getLabelParam(Context context, String id, String param, boolean isSimpleSummary) {
        if (TextUtils.isEmpty(param)) {
            return null;
        }

        String selectedSceneId = param.split(";")[0];

        String name = SmartThingsUtils.getSceneName(context, selectedSceneId);

        if (TextUtils.isEmpty(name)) {
            name = context.getString(R.string.none_selected);
        }
        return name;
    }
}
