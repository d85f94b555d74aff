package com.samsung.android.app.routines.resources.reflection.app;

import android.content.ContentResolver;

import com.samsung.android.app.routines.resources.reflection.ServiceProxy;

public class SettingsSystemHelper extends ServiceProxy {
  private static SettingsSystemHelper instance = null;

  public static SettingsSystemHelper getInstance() {
    if (instance == null) {
      instance = new SettingsSystemHelper();
    }
    return instance;
  }

  @Override
  protected String getClassName() {
    return "android.provider.Settings$System";
  }

  /**
   * Set settings property in Float.
   *
   * @param resolver get from ContentResolver
   * @param setting settings name
   * @param value settings value
   * @param userId get from UserInfo
   * @return true if succeed
   */
  public boolean putFloat(ContentResolver resolver, String setting, float value, int userId) {
    // putFloatForUser is static, so no receiver is passed. float.class and int.class must stay
    // primitive to match its signature.
    Object result = invokeStaticMethod("putFloatForUser", new Class[]{ContentResolver.class, String.class,
            float.class, int.class}, resolver, setting, value, userId);
    // A null result counts as failure, so only an explicit true gives true.
    return result != null && (Boolean) result;
  }
}
