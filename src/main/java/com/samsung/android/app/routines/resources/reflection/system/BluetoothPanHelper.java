/*
 * Provides the PAN connection-state broadcast action from the platform Bluetooth PAN class.
 * initConstants fills it by name and gives a literal string as the fallback.
 */
package com.samsung.android.app.routines.resources.reflection.system;

import com.samsung.android.app.routines.resources.reflection.ServiceProxy;

public class BluetoothPanHelper extends ServiceProxy{
  private static BluetoothPanHelper instance = null;

  public static BluetoothPanHelper getInstance() {
    if (instance == null) {
      instance = new BluetoothPanHelper();
    }
    return instance;
  }

  /**
   * Null until initConstants assigns it.
   */
  public String connectionStateAction;

  @Override
  protected String getClassName() {
    return "android.bluetooth.BluetoothPan";
  }

  @Override
  protected void initConstants() {
    // The literal fallback spells out the full action name.
    connectionStateAction = getStringConstant("ACTION_CONNECTION_STATE_CHANGED",
            "android.bluetooth.pan.profile.action.CONNECTION_STATE_CHANGED");
  }
}
