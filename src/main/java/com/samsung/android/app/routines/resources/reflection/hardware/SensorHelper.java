/*
 * Supplies sensor type numbers from the platform sensor class, looked up by name with a fallback
 * number. The lid folding one is kept in a public field once initConstants has run.
 */
package com.samsung.android.app.routines.resources.reflection.hardware;

import com.samsung.android.app.routines.resources.reflection.ServiceProxy;

public class SensorHelper extends ServiceProxy {
  private static SensorHelper instance = null;

  public static SensorHelper getInstance() {
    if (instance == null) {
      instance = new SensorHelper();
    }
    return instance;
  }

  @Override
  protected String getClassName() {
    return "android.hardware.Sensor";
  }

  /**
   * Set in initConstants from the named lookup, and 0 before that.
   */
  public int lidFoldingType;

  @Override
  protected void initConstants() {
    getIntConstant("SEM_TYPE_CAMERA_LIGHT", 65604);
    lidFoldingType = getIntConstant("SEM_TYPE_LID_FOLDING_STATE_LPM", 65697);
  }
}
