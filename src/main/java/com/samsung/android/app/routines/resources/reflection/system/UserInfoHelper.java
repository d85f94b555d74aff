/*
 * Reads the user id out of a platform UserInfo object. It fetches the object's id field by
 * reflection and converts the value with the inherited toInt.
 */
package com.samsung.android.app.routines.resources.reflection.system;

import com.samsung.android.app.routines.resources.reflection.ServiceProxy;

public class UserInfoHelper extends ServiceProxy{
  private static UserInfoHelper instance = null;

  /**
   * Created on the first call, then reused.
   */
  public static UserInfoHelper getInstance() {
    if (instance == null) {
      instance = new UserInfoHelper();
    }
    return instance;
  }

  /**
   * Get id attribute, the value of userId.
   *
   * @param userInfo UserInfo.
   * @return id, int
   */
  public int getUserId(Object userInfo) {
    Object result = getFieldValue(userInfo, "id");
    return toInt(result);
  }

  @Override
  protected String getClassName() {
    return "android.content.pm.UserInfo";
  }
}
