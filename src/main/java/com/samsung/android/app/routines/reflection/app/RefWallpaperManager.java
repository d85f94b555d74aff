/*
 * Calls two WallpaperManager methods by reflection on a manager supplied by the caller, and
 * exposes FLAG_LOCK, which loadStaticFields reads.
 */
package com.samsung.android.app.routines.reflection.app;

import com.samsung.android.app.routines.reflection.AbstractBaseReflection;

public class RefWallpaperManager extends AbstractBaseReflection {

    public int FLAG_LOCK;
    private static RefWallpaperManager sInstance;

    public static RefWallpaperManager getInstance() {
        if (sInstance == null) {
            sInstance = new RefWallpaperManager();
        }
        return sInstance;
    }

    @Override
    protected void loadStaticFields() {
        // Read by name through the shared helper, with 2 given as the second argument.
        FLAG_LOCK = getIntStaticValue("FLAG_LOCK", 2);
    }

    public Object semGetWallpaperColors(Object wallpaperManager, int which) {
        // which selects the wallpaper, for example FLAG_LOCK; the raw colours object returned is
        // what RefSemWallpaperColors.get reads from.
        return invokeNormalMethod(wallpaperManager, "semGetWallpaperColors", new Class[]{int.class}, new Object[]{which});
    }

    public boolean isVideoWallpaper(Object wallpaperManager) {
        Object result = invokeNormalMethod(wallpaperManager, "isVideoWallpaper");
        // A null result is treated as not a video wallpaper.
        return result == null ? false : (boolean) result;
    }

    @Override
    protected String getBaseClassName() {
        return "android.app.WallpaperManager";
    }
}
