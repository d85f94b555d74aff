/*
 * Stand-in for the phone firmware's com.samsung.android.hardware.context.SemContextListener.
 */
package com.samsung.android.hardware.context;

public interface SemContextListener {
    void onSemContextChanged(SemContextEvent event);
}
