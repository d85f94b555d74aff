/*
 * Asks a platform UserManager object for its users by calling getUsers through reflection. The
 * users come back as untyped objects whose ids UserInfoHelper.getUserId can read.
 */
package com.samsung.android.app.routines.resources.reflection.system;

import com.samsung.android.app.routines.resources.reflection.ServiceProxy;

import java.util.List;

public class UserManagerHelper extends ServiceProxy{
  private static UserManagerHelper instance = null;

  public static UserManagerHelper getInstance() {
    if (instance == null) {
      instance = new UserManagerHelper();
    }
    return instance;
  }

  @Override
  protected String getClassName() {
    return "android.os.UserManager";
  }

  /**
   * Return the UserInfo of useable users.
   *
   * @param userManager UserManager.
   * @return list of users, or null.
   */
  public List<Object> listUsers(Object userManager) {
    Object result;
    result = invokeMethod(userManager, "getUsers");
    // The cast is unchecked, so element types are not verified until the elements are used. A null
    // result is passed on as null.
    return result != null ? (List<Object>) result : null;
  }

}
