/*
 * Reads one wallpaper colour entry for a screen code by reflection and exposes the
 * LOCKSCREEN_BODY_TOP constant as an instance field that loadStaticFields fills.
 */
package com.samsung.android.app.routines.reflection.app;

import com.samsung.android.app.routines.reflection.AbstractBaseReflection;

public class RefSemWallpaperColors extends AbstractBaseReflection {

    /**
     * An instance field with no initializer, so it holds 0 until loadStaticFields assigns it.
     */
    public int LOCKSCREEN_BODY_TOP;
    private static RefSemWallpaperColors sInstance;

    public static RefSemWallpaperColors getInstance() {
        if (sInstance == null) {
            sInstance = new RefSemWallpaperColors();
        }
        return sInstance;
    }

    public Object get(Object refWallpaperColors, int screen) {
        // Returns the raw item object, which RefSemWallpaperColorsItem can read from; null passes
        // through.
        return invokeNormalMethod(refWallpaperColors, "get", new Class[]{int.class}, new Object[]{screen});
    }

    @Override
    protected void loadStaticFields() {
        // Read by name through the shared helper, with 64 given as the second argument.
        LOCKSCREEN_BODY_TOP = getIntStaticValue("LOCKSCREEN_BODY_TOP", 64);
    }

    @Override
    protected String getBaseClassName() {
        return "android.app.SemWallpaperColors";
    }
}
