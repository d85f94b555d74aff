/*
 * Opens a stored web address as a routine action by starting a VIEW activity for it. The label
 * text is built by the URL setting screen.
 */
package com.samsung.android.app.routines.p_preload.actions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.samsung.android.app.routines.p_preload.SepPreloadAction;
import com.samsung.android.app.routines.preloadproviders.system.actions.website.SepPreloadActionURLSettingActivity;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;

public class SepPreloadUrlAction extends SepPreloadAction {
    private final String TAG = SepPreloadUrlAction.class.getSimpleName();

    @Override
    public int onAct(Context context, String configuration, String requestParam, boolean previousReuestState) {
        // A null or empty parameter returns -1 without starting anything.
        if (requestParam == null || requestParam.isEmpty()) {
            RoutineLog.d(TAG, "onAct: null param");
            return -1;
        }
        // Uri.parse takes the text as given, so the app that opens it depends on the URI; an http
        // address, for example, normally goes to a browser.
        Intent openUrlWith = new Intent(Intent.ACTION_VIEW, Uri.parse(requestParam));
        // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a context that is not
        // an activity.
        openUrlWith.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(openUrlWith);
        return 1;
    }

    @Override
    public String getLabelParam(Context context, String configuration, String requestParam, boolean previousReuestState) {
        return SepPreloadActionURLSettingActivity.buildUrlLabel(context, requestParam);
    }

    @Override
    public String getCurrentParam(Context context, String configuration) {
        // Always reports "1", because the current state is not read from the system.
        return "1";
    }
}
