/*
 * Reads the zenMode field from a platform ZenRule object, such as the manual rule from
 * ZenModeConfigHelper. The value is converted to int with the inherited toInt.
 */
package com.samsung.android.app.routines.settings;

import com.samsung.android.app.routines.resources.reflection.ServiceProxy;

public class ZenRuleHelper extends ServiceProxy {

  private static ZenRuleHelper instance;

  /**
   * Created on the first call, then reused.
   */
  public static ZenRuleHelper getInstance() {
    if (instance == null) {
      instance = new ZenRuleHelper();
    }
    return instance;
  }

  @Override
  protected String getClassName() {
    return "android.service.notification.ZenModeConfig$ZenRule";
  }

  /**
   * Get zenMode attribute in ZenRule object.
   * @param manualRule ZenRule instance.
   * @return int
   */
  public int getZenMode(Object manualRule) {
    Object result;
    result = getFieldValue(manualRule, "zenMode");
    return toInt(result);
  }
}
