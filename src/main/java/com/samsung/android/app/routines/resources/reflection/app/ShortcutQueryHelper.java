package com.samsung.android.app.routines.resources.reflection.app;

import com.samsung.android.app.routines.resources.reflection.ServiceProxy;

import java.util.List;

/**
 * Sets fields on a SemExecutableManager$ShortcutQuery object in place. That is the same class
 * ShortcutManagerHelper.queryShortcuts names in its lookup.
 */
public class ShortcutQueryHelper extends ServiceProxy {
  private static ShortcutQueryHelper instance = null;

  public static ShortcutQueryHelper getInstance() {
    if (instance == null) {
      instance = new ShortcutQueryHelper();
    }
    return instance;
  }

  @Override
  protected String getClassName() {
    return "com.samsung.android.app.SemExecutableManager$ShortcutQuery";
  }

  /**
   * A new, empty shortcut query; null where the class is missing.
   */
  public Object createQuery() {
    return newInstance();
  }

  /**
   * set the package name in shortcutQuery.
   *
   * @param shortcutQuery    the shortcutQuery which you want to config
   * @param packageName the package name
   */
  public void applyPackage(Object shortcutQuery, String packageName) {
    // Nothing is returned, so the passed query object itself carries each setting.
    invokeMethodWithArgs(shortcutQuery, "setPackage", new Class[] {String.class}, packageName);
  }

  /**
   * set the query flags of shortcutQuery.
   *
   * @param shortcutQuery    the shortcutQuery which you want to config
   * @param queryFlags the query flag
   */
  public void applyQueryFlags(Object shortcutQuery, int queryFlags) {
    invokeMethodWithArgs(shortcutQuery, "setQueryFlags", new Class[] {int.class}, queryFlags);
  }

  /**
   * set the shortcutIds in shortcutQuery.
   *
   * @param shortcutQuery    the shortcutQuery which you want to config
   * @param shortcutIds the shortcutIds
   */
  public void applyShortcutIds(Object shortcutQuery, List<String> shortcutIds) {
    // The lookup type is the List interface, so any List implementation can be passed.
    invokeMethodWithArgs(shortcutQuery, "setShortcutIds", new Class[] {List.class}, shortcutIds);
  }
}
