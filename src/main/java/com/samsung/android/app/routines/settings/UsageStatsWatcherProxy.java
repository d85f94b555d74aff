/*
 * Handles calls made on the usage stats watcher stub type named in the constructor. It turns
 * noteResumeComponent, notePauseComponent and noteStopComponent into the matching
 * UsageStatsWatcherCallback calls.
 */
package com.samsung.android.app.routines.settings;

import android.content.ComponentName;
import android.content.Intent;

import com.samsung.android.app.routines.resources.reflection.ProxyHandler;

import java.lang.reflect.Method;

public class UsageStatsWatcherProxy extends ProxyHandler {

  private UsageStatsWatcherCallback callback;

  public UsageStatsWatcherProxy(UsageStatsWatcherCallback callback) {
    super("com.samsung.android.app.usage.IUsageStatsWatcher$Stub", false);
    this.callback = callback;
  }

  @Override
  public Object handleInvocation(Object proxy, Method method, Object[] args) {
    String methodName = method.getName();
    Intent intent = null;
    // Each optional argument is used only when it is present and of the expected type; otherwise
    // the intent stays null and the ids stay -1. For example, a call carrying only a component
    // gives userId -1 and instanceId -1.
    if (args.length > 1 && args[1] instanceof Intent) {
        intent = (Intent) args[1];
    }
    int userId = -1;
    if (args.length > 2 && args[2] instanceof Integer) {
      userId = (Integer) args[2];
    }
    int instanceId = -1;
    if (args.length > 3 && args[3] instanceof Integer) {
      instanceId = (Integer) args[3];
    }
    Object result = null;
    switch (methodName) {
      case "noteResumeComponent":
        callback.onResumeComponent((ComponentName) args[0], intent, userId, instanceId);
        break;
      case "notePauseComponent":
        callback.onPauseComponent((ComponentName) args[0], intent, userId, instanceId);
        break;
      case "noteStopComponent":
        callback.onStopComponent((ComponentName) args[0], intent, userId, instanceId);
        break;
      default:
        // Any other method goes to the base handler and its result is returned, while the three
        // note calls return null.
        result = super.handleInvocation(proxy, method, args);
        break;
    }

    return result;
  }
}
