/*
 * Invokes PowerManager operations by name on a manager supplied by the caller: a button brightness
 * limit, wake-up, ALPM mode, and forced display unblanking. Each getter has a matching setter, and
 * each getter turns a null result into false. ReflectionOsContainer.getPowerManager holds the
 * shared instance.
 */
package com.samsung.android.app.routines.reflection.os;

import android.os.IBinder;

import com.samsung.android.app.routines.reflection.AbstractBaseReflection;

public class PowerManagerReflection extends AbstractBaseReflection {

    public void setButtonBrightnessLimit(Object powerManagerObj, int limit) {
        invokeNormalMethod(powerManagerObj, "setButtonBrightnessLimit", new Class[]{int.class}, new Object[]{limit});
    }

    public void wakeUp(Object powerManagerObj, long time) {
        // time is boxed to Long and matched against long.class; an int passed here is widened to
        // long first.
        invokeNormalMethod(powerManagerObj, "wakeUp", new Class[]{long.class}, new Object[]{time});
    }

    public boolean isAlpmMode(Object powerManagerObj) {
        Object result = invokeNormalMethod(powerManagerObj, "isAlpmMode");
        return result == null ? false : (boolean) result;
    }

    public void setAlpmMode(Object powerManagerObj, boolean isEnabled, int brightnessCode,
                            int alpmMode, IBinder binder) {
        // The four arguments must stay in the same order as the declared types: flag, brightness
        // code, mode, then binder.
        invokeNormalMethod(powerManagerObj, "setAlpmMode", new Class[]{boolean.class, int.class, int.class, IBinder.class},
                new Object[]{isEnabled, brightnessCode, alpmMode, binder});
    }

    public boolean isForceUnblankDisplay(Object powerManagerObj) {
        Object result = invokeNormalMethod(powerManagerObj, "isForceUnblankDisplay");
        // A null result is read as not forced.
        return result == null ? false : (boolean) result;
    }

    public void setForceUnblankDisplay(Object powerManagerObj, boolean enabled) {
        invokeNormalMethod(powerManagerObj, "setForceUnblankDisplay", new Class[]{boolean.class},
                new Object[]{enabled});
    }

    @Override
    protected String getBaseClassName() {
        return "android.os.PowerManager";
    }
}
