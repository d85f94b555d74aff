/*
 * Stand-in for the phone firmware's com.samsung.android.hardware.context.SemContextAutoRotation: the
 * rotation the device is held in, 0 to 3 in quarter turns (as Surface.ROTATION_*).
 */
package com.samsung.android.hardware.context;

public class SemContextAutoRotation {
    private final int mAngle;

    SemContextAutoRotation(int angle) {
        mAngle = angle;
    }

    public int getAngle() {
        return mAngle;
    }
}
