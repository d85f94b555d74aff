/*
 * Singleton that calls the hidden Display.getDisplayInfo method by reflection, copying a display's
 * state into a DisplayInfo object made elsewhere.
 */
package com.samsung.android.app.routines.display;

import android.view.Display;

import com.samsung.android.app.routines.resources.reflection.ServiceProxy;

public class DisplayReflector extends ServiceProxy {
    private static DisplayReflector instance = null;

    public static DisplayReflector getInstance() {
        if (instance == null) {
            instance = new DisplayReflector();
        }
        return instance;
    }

    @Override
    protected String getClassName() {
        return "android.view.Display";
    }

    public void fillDisplayInfo(Display display, Object displayInfo) {
        // The parameter type is loaded from the argument's own runtime class name so that the
        // lookup matches getDisplayInfo(DisplayInfo); displayInfo must not be null.
        Class<?>[] classes = new Class<?>[]{loadClass(displayInfo.getClass().getName())};
        // The object is filled in place, and the call's return value is discarded.
        invokeMethod(display, "getDisplayInfo", classes, displayInfo);
    }
}
