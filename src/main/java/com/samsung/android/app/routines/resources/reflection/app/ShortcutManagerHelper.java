package com.samsung.android.app.routines.resources.reflection.app;

import android.content.pm.ShortcutInfo;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.UserHandle;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.resources.reflection.ServiceProxy;

import java.util.List;

/**
 * Reflective calls on SemExecutableManager. The manager object is supplied by each caller, not
 * held here.
 */
public class ShortcutManagerHelper extends ServiceProxy {
  public static ShortcutManagerHelper instance = null;

  public static final ShortcutManagerHelper getInstance() {
    if (instance == null) {
      instance = new ShortcutManagerHelper();
    }
    return instance;
  }

  @Override
  protected String getClassName() {
    return "com.samsung.android.app.SemExecutableManager";
  }

  /**
   * This method is responsible to get shortcut icon.
   *
   * @param manager    ShortcutManager
   * @param shortcutInfo   ShortcutInfo
   * @param density    icon density
   */
  public Drawable getShortcutIcon(Object manager, ShortcutInfo shortcutInfo, int density) {
    // The lookup types must match the target signature exactly, with ShortcutInfo then primitive
    // int, so keep int.class rather than Integer.class.
    Object result = invokeMethodWithArgs(manager, "getShortcutIconDrawable", new Class[] {ShortcutInfo.class,
            int.class}, shortcutInfo, density);
    if (result != null) {
      return (Drawable) result;
    }
    return null;
  }

  /**
   * Query shortcuts from shortcutmanager.
   *
   * @param manager    ShortcutManager
   * @param query  ShortcutQuery
   * @param user   UserHandle
   * @return List list of shortcutInfo
   */
  public List<ShortcutInfo> queryShortcuts(Object manager, Object query, UserHandle user) {
    List<ShortcutInfo> ret = null;
    try {
      // The query class is loaded by name so its Class object can form the lookup signature. If it
      // cannot be loaded, the error is logged and null is returned.
      Class shortcutQueryClass = Class.forName("com.samsung.android.app."
              + "SemExecutableManager$ShortcutQuery");
      Object result;
      result = invokeMethodWithArgs(manager, "getShortcuts", new Class[] {shortcutQueryClass, UserHandle.class},
              query, user);
      // ret stays null both when the class is missing and when the call yields null.
      if (result != null) {
        ret = (List<ShortcutInfo>) result;
      }
    } catch (ClassNotFoundException e) {
      RoutineLog.error(getClassName(),"getShortcuts: RefShortcutQuery fail." + e.toString());
    }
    return ret;
  }

  /**
   * Launch a shortCut.
   *
   * @param manager    ShortcutManager
   * @param shortcutInfo   ShortcutInfo to launch
   * @param bounds the bounds
   * @param startActivityOpts bundle for activity opts
   */
  public void launchShortcut(Object manager, ShortcutInfo shortcutInfo, Rect bounds,
                             Bundle startActivityOpts) {
    // Bounds and options pass through unchanged, and any return value of startShortcut is dropped.
    invokeMethodWithArgs(manager, "startShortcut", new Class[] {ShortcutInfo.class, Rect.class, Bundle.class},
            shortcutInfo, bounds, startActivityOpts);
  }
}
