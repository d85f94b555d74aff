/*
 * Turns the camera torch on or off for a routine, and refuses to turn it on when the battery level
 * is low. applyState picks the target state and checks the battery through isBatteryLow. setTorch
 * then finds the flash camera through getTorchController and calls CameraManager.setTorchMode.
 */
package com.samsung.android.app.routines.preload.flash;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.BatteryManager;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.platform.CameraFlashHelper;
import com.samsung.android.app.routines.action.AbstractAction;

public class FlashAction extends AbstractAction {
    private static final String LOG_TAG = "SepPreloadFlashAction";

    @Override
    public String getCurrentParam(Context context, String tag) {
        //  Cannot get Flash State
        return null;
    }

    /**
     * Nothing happens when no flash camera id is found. A CameraAccessException is only logged, so
     * applyState still returns 1.
     */
    private void setTorch(Context context, boolean on) {
        RoutineLog.i(LOG_TAG, "changeState: " + on);
        String mFlashCameraId = getTorchController().findFlashCameraId(context);
        if (mFlashCameraId != null) {
            try {
                CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
                cameraManager.setTorchMode(mFlashCameraId, on);
            } catch (CameraAccessException e) {
                RoutineLog.i(LOG_TAG, "Can not access to camera");
            }
        }
    }

    private boolean isBatteryLow(Context context) {
        // A null receiver registers nothing and only returns the current sticky battery broadcast,
        // or null if there is none.
        final Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (batteryIntent != null) {
            int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            // A missing level extra gives -1, which also counts as low.
            return level <= 5;
        }

        return false;
    }

    @Override
    public int applyState(Context context, String tag, String param, boolean isNegative) {
        // Param "0" turns the torch off whatever isNegative is. Any other param turns it on unless
        // isNegative is set, and only that turn-on path can be stopped with -1100 by a low
        // battery.
        if ("0".equals(param)) {
            setTorch(context,false);
        } else {
            if (!isNegative && isBatteryLow(context)) {
                return -1100;
            }
            setTorch(context,!isNegative);
        }

        return 1;
    }

    CameraFlashHelper getTorchController() {
        return new CameraFlashHelper();
    }
}
