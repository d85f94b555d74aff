/*
 * Wraps a URSP manager service object, such as one built by UrspManagerStubHelper.asInterface. It
 * reads or sets a URSP mode through reflective getUrspMode and setUrspMode calls.
 */
package com.samsung.android.app.routines.resources.reflection.system;

import com.samsung.android.app.routines.resources.reflection.ServiceProxy;

public class UrspManagerProxy extends ServiceProxy {
  private Object serviceObject;

  public UrspManagerProxy(Object service) {
    serviceObject = service;
  }

  @Override
  protected String getClassName() {
    return "android.net.IUrspManager";
  }

  public boolean queryUrspMode(int mode) {
    Object result = invokeMethodWithArgs(serviceObject, "getUrspMode", new Class[] {int.class}, mode);
    // A null result reads as false, so a failed query looks the same as a disabled mode.
    return result != null && (boolean) result;
  }

  public void updateUrspMode(int mode, boolean enable) {
    invokeMethodWithArgs(serviceObject, "setUrspMode", new Class[] {int.class, boolean.class}, mode, enable);
  }
}
