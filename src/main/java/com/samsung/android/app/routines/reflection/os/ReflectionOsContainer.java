/*
 * Holds one lazily created shared instance each of the battery, power and service manager
 * wrappers, none of which has its own getInstance.
 */
package com.samsung.android.app.routines.reflection.os;

public class ReflectionOsContainer {
    private static BatteryManagerReflection sBatteryManagerReflection;
    private static ServiceManagerReflection sServiceManagerReflection;
    private static PowerManagerReflection sPowerManagerReflection;

    /**
     * The first call creates the instance, and later calls return that same object.
     */
    public static BatteryManagerReflection getBatteryManager() {
        if (sBatteryManagerReflection == null) {
            sBatteryManagerReflection = new BatteryManagerReflection();
        }

        return sBatteryManagerReflection;
    }

    public static PowerManagerReflection getPowerManager() {
        if (sPowerManagerReflection == null) {
            sPowerManagerReflection = new PowerManagerReflection();
        }

        return sPowerManagerReflection;
    }

    public static ServiceManagerReflection getServiceManagerReflection() {
        if (sServiceManagerReflection == null) {
            sServiceManagerReflection = new ServiceManagerReflection();
        }

        return sServiceManagerReflection;
    }
}
