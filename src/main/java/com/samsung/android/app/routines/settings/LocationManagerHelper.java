package com.samsung.android.app.routines.settings;

import android.os.UserHandle;

import com.samsung.android.app.routines.resources.reflection.ServiceProxy;

public class LocationManagerHelper extends ServiceProxy {

  private static LocationManagerHelper instance = null;

  public static LocationManagerHelper getInstance() {
    if (instance == null) {
      instance = new LocationManagerHelper();
    }
    return instance;
  }

  @Override
  protected String getClassName() {
    return "android.location.LocationManager";
  }

  /**
   * Sets the current location enabled state for a specific user.
   *
   * @param locationManager Instance of LocationManager.
   * @param enabled {@code true} to turn on location
   * @param user the user handle
   */
  public void setLocationEnabled(Object locationManager, boolean enabled, UserHandle user) {
    // The lookup types are primitive boolean then UserHandle, so the order and primitive type must
    // stay as written. Any return value is dropped.
    invokeMethodWithArgs(locationManager, "setLocationEnabledForUser", new Class[] {boolean.class, UserHandle.class}
            , enabled, user);
  }
}
