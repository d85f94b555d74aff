/*
 * Hands out one shared ServiceManagerHelper, created on the first getInstance call and reused on
 * later ones.
 */
package com.samsung.android.app.routines.resources.reflection.system;

public class ServiceManagerAccess {
  private static ServiceManagerHelper instance = null;

  public static ServiceManagerHelper getInstance() {
    if (instance == null) {
      instance = new ServiceManagerHelper();
    }
    return instance;
  }
}
