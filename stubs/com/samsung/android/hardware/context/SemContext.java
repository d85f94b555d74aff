/*
 * Stand-in for the phone firmware's com.samsung.android.hardware.context.SemContext: which kind of
 * context (sensor-derived state) an event of SemContextManager reports.
 */
package com.samsung.android.hardware.context;

public class SemContext {
    public static final int TYPE_AUTO_ROTATION = 6;

    private final int mType;

    SemContext(int type) {
        mType = type;
    }

    public int getType() {
        return mType;
    }
}
