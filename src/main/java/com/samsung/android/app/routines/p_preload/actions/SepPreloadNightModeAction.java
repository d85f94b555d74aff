/*
 * Reads and sets the system night mode through UiModeManager, using the integer mode constants as
 * strings so that a value returned by getCurrentParam can later be passed back to onAct. onAct
 * maps the param to a mode. When the param is null, it first writes a default param into every
 * stored instance of this action that has none. It then picks YES or NO from isNegative.
 */
package com.samsung.android.app.routines.p_preload.actions;

import android.app.UiModeManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;

import com.samsung.android.app.routines.core.manager.RoutineManager;
import com.samsung.android.app.routines.core.provider.RawActionInstance;
import com.samsung.android.app.routines.p_preload.SepPreloadAction;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;

import java.util.List;

public class SepPreloadNightModeAction extends SepPreloadAction {
    private static final String TAG = SepPreloadNightModeAction.class.getSimpleName();


    /**
     * These string forms are what stored params are compared against. For example,
     * UiModeManager.MODE_NIGHT_AUTO is 0, so getNightMode returning 0 becomes "0", which matches
     * MODE_NIGHT_AUTO.
     */
    private static final String MODE_NIGHT_YES = String.valueOf(UiModeManager.MODE_NIGHT_YES);

    private static final String MODE_NIGHT_NO = String.valueOf(UiModeManager.MODE_NIGHT_NO);
    private static final String MODE_NIGHT_AUTO = String.valueOf(UiModeManager.MODE_NIGHT_AUTO);

    @Override
    public String getCurrentParam(Context context, String actionType) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);

        // 1 - Mode Light
        // 2 - Mode Night
        return String.valueOf(uiModeManager.getNightMode());
    }

    @Override
    public int onAct(Context context, String actionType, String param, boolean isNegative) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);

        if (param == null) {
            // Fill in a default param for stored instances that have none
            com.samsung.android.app.routines.baseutils.log.RoutineLog.d(TAG, "onAct:  param is null. updateInstanceWithDefaultValue.");
            String packageName = context.getPackageName();
            updateInstanceWithDefaultValue(context, packageName, "night_mode");

            // The same rule is applied to the stored instances in updateInstanceWithDefaultValue,
            // so a positive instance means night on and a negative one means night off.
            param = isNegative ? MODE_NIGHT_NO : MODE_NIGHT_YES;
        }
        // Any param that is neither YES nor AUTO, including "1" and unparseable text, falls
        // through to MODE_NIGHT_NO.
        if (MODE_NIGHT_YES.equals(param)) {
            uiModeManager.setNightMode(UiModeManager.MODE_NIGHT_YES);

        } else if (MODE_NIGHT_AUTO.equals(param)) {
            uiModeManager.setNightMode(UiModeManager.MODE_NIGHT_AUTO);
        } else {
            uiModeManager.setNightMode(UiModeManager.MODE_NIGHT_NO);
        }

        // Returns 1 on every path; the mode value itself is not checked.
        return 1;
    }

    /**
     * Loads the raw action instances for this package and action type. For each one whose intent
     * param is null, it sets NO if getIsNegative() is 1, otherwise YES. It then writes the
     * instance back by its _id. Instances that already have a param are left untouched.
     */
    private void updateInstanceWithDefaultValue(Context context, String packageName, String actionType) {
        // Records the forced update in the routine service history before any rows are changed.
        RoutineManager.getInstance(context).insertRoutineServiceStatusToHistory("Forced update  param.");
        List<? extends RawActionInstance> rawActionInstances = RoutineManager.getInstance(context).getRawActionInstances(context.getContentResolver(), actionType, packageName);

        for (RawActionInstance instance : rawActionInstances) {
            if (instance.getIntentParam() == null) {
                instance.setIntentParam(instance.getIsNegative() == 1 ? MODE_NIGHT_NO : MODE_NIGHT_YES);
                ContentResolver contentResolver = context.getContentResolver();
                ContentValues values = instance.makeContentValue();
                contentResolver.update(RawActionInstance.CONTENT_URI, values, "_id=?", new String[]{Integer.toString(instance.getId())});
            }
        }
    }
}
