/*
 * Stand-in for the phone firmware's com.samsung.android.hardware.context.SemContextEvent: one change
 * of a context that SemContextManager watches.
 */
package com.samsung.android.hardware.context;

public class SemContextEvent {
    public final SemContext semContext;
    private final SemContextAutoRotation mAutoRotation;

    SemContextEvent(SemContext semContext, SemContextAutoRotation autoRotation) {
        this.semContext = semContext;
        mAutoRotation = autoRotation;
    }

    /** The rotation, for an event of type SemContext.TYPE_AUTO_ROTATION; otherwise null. */
    public SemContextAutoRotation getAutoRotationContext() {
        return mAutoRotation;
    }
}
