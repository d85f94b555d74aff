package com.samsung.android.app.routines.resources.reflection.system;

import android.os.IBinder;

import com.samsung.android.app.routines.resources.reflection.ServiceProxy;

public class ServiceManagerHelper extends ServiceProxy{
  @Override
  protected String getClassName() {
    return "android.os.ServiceManager";
  }

  /**
   * Return a system service.
   *
   * @param service the service name
   * @return Return the service's IBinder if it is in system, otherwise return null.
   */
  public IBinder checkService(String service) {
    // checkService and getService are both static, so no receiver object is passed.
    Object result = invokeStaticMethod("checkService", new Class[]{String.class}, service);
    // A null result is passed back as null, so callers must check it before using the binder.
    return result == null ? null : (IBinder) result;
  }

  /**
   * Return a system service.
   *
   * @param service the service name
   * @return Return the service's IBinder if it is in system, otherwise return null.
   */
  public IBinder getService(String service) {
    Object result = invokeStaticMethod("getService", new Class[]{String.class}, service);
    return result == null ? null : (IBinder) result;
  }
}
