/*
 * asInterface passes the binder to the inherited invokeAsInterface and wraps the result in a new
 * UrspManagerProxy. getStubClassName names the stub class the base adapter works with.
 */
package com.samsung.android.app.routines.resources.reflection.system;

import android.os.IBinder;

import com.samsung.android.app.routines.resources.reflection.BinderAdapter;

public class UrspManagerStubHelper extends BinderAdapter {
  private static UrspManagerStubHelper instance = null;

  public UrspManagerProxy asInterface(IBinder b) {
    return new UrspManagerProxy(super.invokeAsInterface(b));
  }

  public static UrspManagerStubHelper getInstance() {
    if (instance == null) {
      instance = new UrspManagerStubHelper();
    }
    return instance;
  }

  @Override
  protected String getStubClassName() {
    return "android.net.IUrspManager$Stub";
  }
}
