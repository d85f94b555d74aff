/*
 * Reads the manual rule field from a platform ZenModeConfig object through reflection and returns
 * it untyped. ZenRuleHelper.getZenMode reads the zen mode from such a rule.
 */
package com.samsung.android.app.routines.settings;

import com.samsung.android.app.routines.resources.reflection.ServiceProxy;

public class ZenModeConfigHelper extends ServiceProxy {

  private static ZenModeConfigHelper instance;

  public static ZenModeConfigHelper getInstance() {
    if (instance == null) {
      instance = new ZenModeConfigHelper();
    }
    return instance;
  }

  @Override
  protected String getClassName() {
    return "android.service.notification.ZenModeConfig";
  }

  /**
   * Get manualRule attribute in ZenModeConfig object.
   * @param zenModeConfig ZenModeConfig instance.
   * @return manualRule in ZenModeConfig.
   */
  public Object getManualRule(Object zenModeConfig) {
    Object result;
    // The config passed in can come from NotificationManagerHelper.queryZenModeConfig.
    result = getFieldValue(zenModeConfig, "manualRule");
    return result;
  }
}
