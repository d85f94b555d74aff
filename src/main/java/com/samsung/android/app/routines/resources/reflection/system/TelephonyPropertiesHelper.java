/*
 * Supplies the system property key for SIM state. initConstants takes it by name from the internal
 * telephony properties class, with "gsm.sim.state" as the fallback key.
 */
package com.samsung.android.app.routines.resources.reflection.system;

import com.samsung.android.app.routines.resources.reflection.ServiceProxy;

public class TelephonyPropertiesHelper extends ServiceProxy{
  private static TelephonyPropertiesHelper instance = null;

  public static TelephonyPropertiesHelper getInstance() {
    if (instance == null) {
      instance = new TelephonyPropertiesHelper();
    }
    return instance;
  }

  @Override
  protected String getClassName() {
    return "com.android.internal.telephony.TelephonyProperties";
  }

  /**
   * Null until initConstants assigns it.
   */
  public String simStateProperty;

  @Override
  protected void initConstants() {
    simStateProperty = getStringConstant("PROPERTY_SIM_STATE", "gsm.sim.state");
  }

}
