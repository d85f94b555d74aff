/*
 * Turns airplane mode on or off by calling setAirplaneMode through reflection on a given platform
 * connectivity manager object.
 */
package com.samsung.android.app.routines.settings;

import com.samsung.android.app.routines.resources.reflection.ServiceProxy;

public class ConnectivityManagerHelper extends ServiceProxy {

  /**
   * Package-private rather than private, so classes in this package can read or replace the shared
   * instance.
   */
  static ConnectivityManagerHelper instance;

  public static ConnectivityManagerHelper getInstance() {
    if (instance == null) {
      instance = new ConnectivityManagerHelper();
    }
    return instance;
  }

  @Override
  protected String getClassName() {
    return "android.net.ConnectivityManager";
  }

  /**
   * Set the airplane mode.
   *
   * @param mode true or false.
   */
  public void applyAirplaneMode(Object connectivityManager, boolean mode) {
    invokeMethodWithArgs(connectivityManager, "setAirplaneMode", new Class[] {boolean.class}, mode);
  }
}
