/*
 * Singleton that reaches the hidden android.view.DisplayInfo class by reflection through
 * ServiceProxy, which is told the class name by getClassName. It creates empty instances and reads
 * the supported display modes from one that has been filled.
 */
package com.samsung.android.app.routines.display;

import android.view.Display;

import com.samsung.android.app.routines.resources.reflection.ServiceProxy;

public class DisplayInfoReflector extends ServiceProxy {
    private static DisplayInfoReflector instance = null;

    public static DisplayInfoReflector getInstance() {
        if (instance == null) {
            instance = new DisplayInfoReflector();
        }
        return instance;
    }

    @Override
    protected String getClassName() {
        return "android.view.DisplayInfo";
    }

    /**
     * A new, empty DisplayInfo for DisplayReflector.fillDisplayInfo; null where it cannot be made.
     */
    public Object createDisplayInfo() {
        return newInstance();
    }

    public Display.Mode[] getSupportedModes(Object displayInfo) {
        // Reads the field reflectively and casts the result to Display.Mode[]; displayInfo should
        // already have been filled from a Display.
        return (Display.Mode[]) getFieldValue(displayInfo, "supportedModes");
    }
}
