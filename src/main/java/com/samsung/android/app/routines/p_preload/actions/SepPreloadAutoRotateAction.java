/*
 * Applies screen rotation settings stored in a ScreenRotateValue parameter. These cover auto
 * rotation or a fixed user rotation, home screen portrait lock, lock screen rotation and call
 * screen rotation. A param that is complete, supported and correct is applied directly. Otherwise
 * onAct fills default values, rewrites every stored rotation_screen action instance of this
 * package with defaulted params, and then applies the defaulted value. getCurrentParam builds the
 * param string from the current system state.
 */
package com.samsung.android.app.routines.p_preload.actions;

import android.content.Context;
import android.provider.Settings;

import com.samsung.android.app.routines.core.manager.RoutineManager;
import com.samsung.android.app.routines.core.provider.RawActionInstance;
import com.samsung.android.app.routines.p_preload.SepPreloadAction;
import com.samsung.android.app.routines.p_preload.actions.screenrotate.ScreenRotateValue;
import com.samsung.android.app.routines.p_preload.actions.setting.SepPreloadActionRotationSettingActivity;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;

import java.util.ArrayList;

public class SepPreloadAutoRotateAction extends SepPreloadAction {
    private static final String TAG = SepPreloadAutoRotateAction.class.getSimpleName();

    @Override
    public String getCurrentParam(Context context, String tag) {
        ScreenRotateValue value = new ScreenRotateValue();
        value.initWithSystemState(context);
        return value.toParamString();
    }

    @Override
    public int onAct(Context mContext, String tag, String param, boolean isTrigger) {
        // A null or empty param returns -1 without touching any setting; both other branches
        // always return 1.
        if (param != null && !param.isEmpty()) {
            ScreenRotateValue paramObject = new ScreenRotateValue(mContext, param);

            if (paramObject.isFullParam()
                    && paramObject.isSupportParam(mContext)
                    && paramObject.isCorrectAutoRotationParam()) {
                //    Auto Rotation
                if (1 == paramObject.getAccelerometerRotation()) {
                    Settings.System.putInt(mContext.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
                } else {
                    if (paramObject.getUserRotation() >= 0) {
                        Settings.System.putInt(mContext.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
                        Settings.System.putInt(mContext.getContentResolver(), Settings.System.USER_ROTATION, paramObject.getUserRotation());
                    } else {
                        RoutineLog.e(TAG, "Invalid userRotation: USER_ROTATION =  " + paramObject.getUserRotation()
                                + ". Cannot execute this action!");
                    }
                }
                //    Home Screen
                int HomeOnlyPortrait = (paramObject.isHomeScreenRotatable()) ? 0 : 1;
                Settings.Global.putInt(mContext.getContentResolver(),
                        "sehome_portrait_mode_only", HomeOnlyPortrait);
                //    Lock Screen
                if (paramObject.getLockScreenRotation() >= 0) {
                    int lockRotation = (paramObject.isLockScreenRotatable()) ? 1 : 0;
                    Settings.System.putInt(mContext.getContentResolver(), "lock_screen_allow_rotation", lockRotation);
                } else {
                    RoutineLog.e(TAG, "Invalid lockScreenRotation: LOCKSCREEN_ROTATION =  " + paramObject.getLockScreenRotation()
                            + ". Cannot execute this action!");
                }
                //    Call Screen
                int CallRotation = (paramObject.isCallScreenRotatable()) ? 1 : 0;
                Settings.Global.putInt(mContext.getContentResolver(), "call_auto_rotation", CallRotation);

                return 1;
            } else {
                //    Incomplete or unsupported param: fall back to defaults and store them
                paramObject.fillWithDefaultValue(mContext);

                String packageName = mContext.getPackageName();
                String action_type = "rotation_screen";

                // Stored instances are rewritten first so later runs read complete params and take
                // the first branch.
                updateInstanceWithDefaultValue(mContext, packageName, action_type);

                //    Auto Rotation
                if (1 == paramObject.getAccelerometerRotation()) {
                    Settings.System.putInt(mContext.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
                } else {
                    if (paramObject.getUserRotation() >= 0) {
                        Settings.System.putInt(mContext.getContentResolver(),Settings.System.ACCELEROMETER_ROTATION, 0);
                        Settings.System.putInt(mContext.getContentResolver(), Settings.System.USER_ROTATION, paramObject.getUserRotation());
                    } else {
                        RoutineLog.e(TAG, "Invalid userRotation: USER_ROTATION =  " + paramObject.getUserRotation()
                                + ". Cannot execute this action!");
                    }
                }
                //    Home Screen
                int HomeOnlyPortrait = (paramObject.isHomeScreenRotatable()) ? 0 : 1;
                Settings.Global.putInt(mContext.getContentResolver(), "sehome_portrait_mode_only", HomeOnlyPortrait);
                //    Lock Screen
                if (paramObject.getLockScreenRotation() >= 0) {
                    int lockRotation = (paramObject.isLockScreenRotatable()) ? 1 : 0;
                    Settings.System.putInt(mContext.getContentResolver(), "lock_screen_allow_rotation", lockRotation);
                } else {
                    RoutineLog.e(TAG, "Invalid lockScreenRotation: LOCKSCREEN_ROTATION =  " + paramObject.getLockScreenRotation()
                            + ". Cannot execute this action!");
                }
                //    Call Screen
                int CallRotation = (paramObject.isCallScreenRotatable()) ? 1 : 0;
                Settings.Global.putInt(mContext.getContentResolver(), "call_auto_rotation", CallRotation);

                return 1;
            }
        } else {
            RoutineLog.d(TAG, "onAct: null param");
            return -1;
        }
    }

    /**
     * Adds a history entry, loads every raw action instance matching the action type and package,
     * fills defaults into each instance's param, and then writes each instance back by its _id. An
     * empty list writes nothing.
     */
    private void updateInstanceWithDefaultValue(Context mContext, String packageName, String action_type) {
        RoutineManager.getInstance(mContext).insertRoutineServiceStatusToHistory("Forced update  param.");
        ArrayList<RawActionInstance> list = RoutineManager.getInstance(mContext).getRawActionInstances(
                mContext.getContentResolver(),
                action_type,
                packageName);
        int size = list.size();

        // The first loop only changes the in-memory instances; the second loop saves them to the
        // provider one row at a time.
        for (int i = 0; i < size; i++) {
            RawActionInstance instance = list.get(i);
            ScreenRotateValue value = new ScreenRotateValue(mContext, instance.getIntentParam());
            value.fillWithDefaultValue(mContext);
            instance.setIntentParam(value.toParamString());
        }

        for (RawActionInstance instance : list) {
            mContext.getContentResolver().update(
                    RawActionInstance.CONTENT_URI,
                    instance.makeContentValue(),
                    "_id=?",
                    new String[]{Integer.toString(instance.getId())});
        }
    }

    @Override
    public String getLabelParam(Context mContext, String type, String actionParam, boolean isTrigger) {
        return SepPreloadActionRotationSettingActivity.getLabel(mContext, actionParam);
    }
}
