/*
 * Reads the font colour of a nested wallpaper colour item by reflection, through one lazily
 * created shared instance.
 */
package com.samsung.android.app.routines.reflection.app;

import com.samsung.android.app.routines.reflection.AbstractBaseReflection;

public class RefSemWallpaperColorsItem extends AbstractBaseReflection {

    private static RefSemWallpaperColorsItem sInstance;

    public static RefSemWallpaperColorsItem getInstance() {
        if (sInstance == null) {
            sInstance = new RefSemWallpaperColorsItem();
        }
        return sInstance;
    }


    public int getFontColor(Object refSemWallpaperColorsItem){
        // checkInt turns the raw invocation result into an int; what it yields for a null result
        // is decided in the base class.
        return checkInt(invokeNormalMethod(refSemWallpaperColorsItem,"getFontColor"));
    }


    @Override
    protected String getBaseClassName() {
        return "android.app.SemWallpaperColors$Item";
    }
}
