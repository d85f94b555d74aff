package com.samsung.android.app.routines.settings;

import com.samsung.android.app.routines.resources.reflection.ServiceProxy;

/**
 * Has no getInstance, so callers create their own instances.
 */
public class UsageStatsManagerHelper extends ServiceProxy {

  @Override
  protected String getClassName() {
    return "android.app.usage.UsageStatsManager";
  }

  /**
   * Register UsageStatsWatcher.
   *
   * @param usageStatsManager the instance of UsageStatsManager
   * @param watcher the watcher
   */
  public void registerWatcher(Object usageStatsManager, Object watcher) {
    // The watcher interface is loaded by name so its Class object can form the lookup signature.
    Class<?> watcherClass = loadClass("com.samsung.android.app.usage.IUsageStatsWatcher");
    invokeMethodWithArgs(usageStatsManager, "registerUsageStatsWatcher", new Class[] { watcherClass }, watcher);
  }

  /**
   * Unregister UsageStatsWatcher.
   *
   * @param usageStatsManager the instance of UsageStatsManager
   * @param watcher the watcher
   */
  public void unregisterWatcher(Object usageStatsManager, Object watcher) {
    // Uses the same interface class as registerWatcher, so the watcher passed here matches the
    // registered one by type.
    Class<?> watcherClass = loadClass("com.samsung.android.app.usage.IUsageStatsWatcher");
    invokeMethodWithArgs(usageStatsManager, "unregisterUsageStatsWatcher", new Class[] { watcherClass }, watcher);
  }
}
