package com.samsung.android.app.routines.resources.reflection.app;

import android.content.Intent;

import com.samsung.android.app.routines.resources.reflection.ServiceProxy;

/**
 * Reflective access to android.app.PendingIntent, whose class name comes from getClassName.
 */
public class PendingIntentHelper extends ServiceProxy {

  private static PendingIntentHelper instance = null;

  private PendingIntentHelper() { }

  public static PendingIntentHelper getInstance() {
    if (instance == null) {
      instance = new PendingIntentHelper();
    }
    return instance;
  }

  @Override
  protected String getClassName() {
    return "android.app.PendingIntent";
  }

  /**
   * Extract the intent from PendingIntent instance.
   *
   * @param pi the instance of PendingIntent
   * @return the intent from PendingIntent instance
   */
  public Intent extractIntent(Object pi) {
    // A null result is passed back as null, so callers must handle a missing intent.
    Object result = invokeMethod(pi, "getIntent");
    if (result != null) {
      return (Intent) result;
    }
    return null;
  }

  /**
   * Whether the input PendingIntent is a startActivityIntent.
   *
   * @param pi The instance of PendingIntent
   * @return true if the pi is a startActivityIntent
   */
  public boolean checkActivity(Object pi) {
    Object result;
    boolean ret = false;
    // A null result leaves ret false, so a failed lookup reads the same as "not an activity".
    result = invokeMethod(pi, "isActivity");
    if (result != null) {
      ret = (Boolean) result;
    }
    return ret;
  }
}
