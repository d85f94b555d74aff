/*
 * Exposes the BATTERY_PLUGGED_ANY constant of BatteryManager, read by name in loadStaticFields
 * with 7 given as the second argument.
 */
package com.samsung.android.app.routines.reflection.os;

import com.samsung.android.app.routines.reflection.AbstractBaseReflection;

public class BatteryManagerReflection extends AbstractBaseReflection {
    public int BATTERY_PLUGGED_ANY;

    /**
     * Unlike the singletons in this package, the constructor is public; ReflectionOsContainer
     * keeps the shared instance.
     */
    public BatteryManagerReflection() { }

    protected void loadStaticFields() {
        this.BATTERY_PLUGGED_ANY = this.getIntStaticValue("BATTERY_PLUGGED_ANY", 7);
    }

    protected String getBaseClassName() {
        return "android.os.BatteryManager";
    }

}
