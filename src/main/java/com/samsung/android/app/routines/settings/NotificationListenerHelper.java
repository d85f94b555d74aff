package com.samsung.android.app.routines.settings;

import android.content.ComponentName;
import android.content.Context;

import com.samsung.android.app.routines.resources.reflection.ServiceProxy;

public class NotificationListenerHelper extends ServiceProxy {

  private static NotificationListenerHelper instance;

  public static NotificationListenerHelper getInstance() {
    if (instance == null) {
      instance = new NotificationListenerHelper();
    }
    return instance;
  }

  @Override
  protected String getClassName() {
    return "android.service.notification.NotificationListenerService";
  }

  /**
   * Register this as a system service.
   *
   * @param notificationListener Instance of NotificationListener.
   * @param context Instance of Context.
   * @param thisComponent The class name of the instance.
   * @param currentUser user id
   */
  public void registerSystemService(Object notificationListener, Context context,
      ComponentName thisComponent, int currentUser) {
    // The lookup types must stay Context, ComponentName and primitive int, in that order.
    // currentUser is a user id, not a UserHandle.
    invokeMethodWithArgs(notificationListener, "registerAsSystemService",
        new Class[]{Context.class, ComponentName.class, int.class},
        context, thisComponent, currentUser);
  }

  /**
   * Unregister this as a system service.
   *
   * @param notificationListener Instance of NotificationListener.
   */
  public void unregisterSystemService(Object notificationListener) {
    // Takes no arguments, so it goes through invokeMethod. It pairs with registerSystemService on
    // the same listener object.
    invokeMethod(notificationListener, "unregisterAsSystemService");
  }
}
