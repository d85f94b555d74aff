/*
 * Stand-in for the phone firmware's com.samsung.android.hardware.context.SemContextManager (the
 * "scontext" service), which turns sensor data into contexts. Only the auto-rotation context is
 * used: here it comes the plain Android way, from an OrientationEventListener (the accelerometer),
 * as a quarter-turn rotation each time it changes.
 */
package com.samsung.android.hardware.context;

import android.content.Context;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;

import java.util.HashMap;
import java.util.Map;

public class SemContextManager {
    private final Context mContext;
    private final Map<SemContextListener, OrientationEventListener> mRotationListeners = new HashMap<>();

    public SemContextManager(Context context) {
        mContext = context;
    }

    /** Returns false for a context other than auto rotation, or when the device has no sensor for it. */
    public boolean registerListener(SemContextListener listener, int type) {
        if (type != SemContext.TYPE_AUTO_ROTATION || listener == null || mRotationListeners.containsKey(listener)) {
            return false;
        }
        OrientationEventListener orientation = new OrientationEventListener(mContext, SensorManager.SENSOR_DELAY_NORMAL) {
            private int mLastRotation = -1;

            @Override
            public void onOrientationChanged(int degrees) {
                if (degrees == ORIENTATION_UNKNOWN) {
                    return;
                }
                // Degrees turn clockwise; a quarter-turn rotation counts the other way round.
                int rotation = ((360 - degrees + 45) / 90) % 4;
                if (rotation != mLastRotation) {
                    mLastRotation = rotation;
                    listener.onSemContextChanged(new SemContextEvent(new SemContext(SemContext.TYPE_AUTO_ROTATION),
                            new SemContextAutoRotation(rotation)));
                }
            }
        };
        if (!orientation.canDetectOrientation()) {
            return false;
        }
        orientation.enable();
        mRotationListeners.put(listener, orientation);
        return true;
    }

    public void unregisterListener(SemContextListener listener, int type) {
        OrientationEventListener orientation = mRotationListeners.remove(listener);
        if (orientation != null) {
            orientation.disable();
        }
    }
}
