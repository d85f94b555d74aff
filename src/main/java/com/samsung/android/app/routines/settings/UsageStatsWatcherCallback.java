/*
 * Receives the component resume, pause and stop events that UsageStatsWatcherProxy forwards. The
 * intent may be null, and a missing user or instance id arrives as -1.
 */
package com.samsung.android.app.routines.settings;

import android.content.ComponentName;
import android.content.Intent;

public interface UsageStatsWatcherCallback {
  void onResumeComponent(ComponentName componentName, Intent intent, int userId, int instanceId);
  void onPauseComponent(ComponentName componentName, Intent intent, int userId, int instanceId);
  void onStopComponent(ComponentName componentName, Intent intent, int userId, int instanceId);
}
