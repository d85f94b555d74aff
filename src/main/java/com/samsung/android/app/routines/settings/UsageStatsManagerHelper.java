package com.samsung.android.app.routines.settings;

import android.app.usage.UsageStatsManager;

import com.samsung.android.app.routines.platform.SemApiWrapper;
import com.samsung.android.app.routines.resources.reflection.ServiceProxy;
import com.samsung.android.app.usage.IUsageStatsWatcher;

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
    SemApiWrapper.registerUsageStatsWatcher((UsageStatsManager) usageStatsManager, (IUsageStatsWatcher) watcher);
  }

  /**
   * Unregister UsageStatsWatcher.
   *
   * @param usageStatsManager the instance of UsageStatsManager
   * @param watcher the watcher
   */
  public void unregisterWatcher(Object usageStatsManager, Object watcher) {
    SemApiWrapper.unregisterUsageStatsWatcher((UsageStatsManager) usageStatsManager, (IUsageStatsWatcher) watcher);
  }
}
