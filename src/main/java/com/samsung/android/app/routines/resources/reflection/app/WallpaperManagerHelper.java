/*
 * Wraps the platform wallpaper manager class by name, so that a wallpaper manager object passed in
 * can be asked through reflection whether a video wallpaper is active.
 */
package com.samsung.android.app.routines.resources.reflection.app;

import com.samsung.android.app.routines.resources.reflection.ServiceProxy;

public class WallpaperManagerHelper extends ServiceProxy {
  private static WallpaperManagerHelper instance = null;

  /**
   * The one shared helper is created on the first call and returned on each later call.
   */
  public static WallpaperManagerHelper getInstance() {
    if (instance == null) {
      instance = new WallpaperManagerHelper();
    }
    return instance;
  }

  @Override
  protected String getClassName() {
    return "android.app.WallpaperManager";
  }

  @Override
  protected void initConstants() {
    getIntConstant("FLAG_LOCK", 2);
  }

  /**
   * Check if video wallpaper is active.
   * @param wallpaperManager WallpaperManager.
   * @return true if video wallpaper is active.
   */
  public boolean isVideoWallpaperActive(Object wallpaperManager) {
    Object result;
    result = invokeMethod(wallpaperManager, "isVideoWallpaper");
    // A null result from the reflective call is reported as false rather than unboxed.
    return result != null && (boolean) result;
  }
}
