package com.samsung.android.app.routines.settings;

import android.net.Uri;

import com.samsung.android.app.routines.resources.reflection.ServiceProxy;

public class NotificationManagerHelper extends ServiceProxy {

  private static NotificationManagerHelper instance;

  public static NotificationManagerHelper getInstance() {
    if (instance == null) {
      instance = new NotificationManagerHelper();
    }
    return instance;
  }

  @Override
  protected String getClassName() {
    return "android.app.NotificationManager";
  }

  /**
   * Retrieve current zen mode.
   *
   * @param notificationManager Instance of NotificationManager.
   * @return current zen mode
   */
  public int queryZenMode(Object notificationManager) {
    // The result is cast and unboxed to int with no fallback value.
    return (Integer) invokeMethod(notificationManager, "getZenMode");
  }

  /**
   * Retrieve current ZenModeConfig.
   *
   * @param notificationManager Instance of NotificationManager.
   * @return Instance of ZenModeConfig.
   */
  public Object queryZenModeConfig(Object notificationManager) {
    Object result;
    result = invokeMethod(notificationManager, "getZenModeConfig");
    // Passes back the config object as is, or null. ZenModeConfigHelper.getManualRule reads its
    // manual rule.
    if (result != null) {
      return result;
    }
    return null;
  }

  /**
   * Set the zen mode.
   *
   * @param notificationManager Instance of NotificationManager.
   * @param zenMode ZenMode to be set.
   * @param conditionId condition id that trigger to change zen mode.
   * @param origin reason that the zen mode is changed
   */
  public void applyZenMode(Object notificationManager, int zenMode, Uri conditionId,
      String origin) {
    // The lookup types int, Uri, String must keep this order to match setZenMode.
    invokeMethodWithArgs(notificationManager, "setZenMode", new Class[] {int.class, Uri.class, String.class},
        zenMode, conditionId, origin);
  }

}
