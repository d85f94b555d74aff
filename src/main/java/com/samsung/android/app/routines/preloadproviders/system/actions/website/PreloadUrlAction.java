package com.samsung.android.app.routines.preloadproviders.system.actions.website;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.samsung.android.app.routines.action.AbstractAction;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;

public class PreloadUrlAction extends AbstractAction {
    private static final String TAG = "SepPreloadUrlAction";

    @Override
    public String getLabelParams(Context context, String tag, String param, boolean isNegative) {
        // The label is built from param; tag is not used.
        return SepPreloadActionURLSettingActivity.buildUrlLabel(context, param);
    }

    @Override
    public int applyState(Context context, String tag, String param, boolean isNegative) {
        // The URL to open comes from param. Null or empty returns -1 and nothing is launched.
        if (param == null || param.isEmpty()) {
            RoutineLog.info(TAG, "onAct: null param");
            return -1;
        }

        Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(param));
        // NEW_TASK is required because context may not be an Activity.
        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(myIntent);

        return 1;
    }

    @Override
    public String getCurrentParam(Context context, String tag) {
        return "1";
    }
}
