/*
 * Implements a routine action that force-stops apps. onAct splits its parameter into component
 * strings, unflattens each one and asks SemApiWrapper to force-stop that component's package.
 * getCurrentParam reports no current value.
 */
package com.samsung.android.app.routines.p_preload.actions.appclose;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.app.routines.p_preload.SepPreloadAction;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.platform.SemApiWrapper;

public class SepPreloadAppCloseAction extends SepPreloadAction {
    private static final String TAG = SepPreloadAppCloseAction.class.getSimpleName();

    @Override
    public String getCurrentParam(Context context, String param) {
        return null;
    }

    @Override
    public int onAct(Context context, String actionType, String param, boolean isLocked) {
        RoutineLog.d(TAG, "onAct: " + param);

        // An empty or null parameter is rejected with -1 before any system service is touched.
        if (TextUtils.isEmpty(param)) {
            return -1;
        } else {
            // param is a ';'-separated list of flattened component names
            String[] splitStrArray = param.split(";");
            ActivityManager activityManager = (ActivityManager) context.getSystemService(
                    Context.ACTIVITY_SERVICE);

            // Each entry is handled on its own. An entry that does not unflatten is skipped, and
            // an exception from one force-stop is logged so later entries still run; for
            // "a.b/.Main;c.d/.Act" the packages a.b and c.d are stopped.
            for (String str : splitStrArray) {
                try {
                    ComponentName componentName = ComponentName.unflattenFromString(str);
                    if (componentName != null) {
                        SemApiWrapper.forceStopPackage(activityManager, componentName.getPackageName());
                    }
                } catch (Exception e) {
                    RoutineLog.d(TAG, "onAct: fail to finish " + str);
                    continue;
                }
            }

        }
        // 1 is returned once the list has been walked, whether or not every entry succeeded.
        return 1;
    }
}
