package com.samsung.android.app.routines.settings;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.resources.reflection.ServiceProxy;

/**
 * Apply configuration to the AudioManager.
 *
 */
public class AudioManagerHelper extends ServiceProxy {
  private static AudioManagerHelper instance = null;

  public static AudioManagerHelper getInstance() {
    if (instance == null) {
      instance = new AudioManagerHelper();
    }
    return instance;
  }

  @Override
  protected String getClassName() {
    return "android.media.AudioManager";
  }

  /**
   * Query the fine volume.
   *
   * @param am AudioManager.
   * @param streamType stream type.
   * @param direction second int argument of getFineVolume.
   * @return fine volume, or 0 on failure.
   */
  public int queryFineVolume(Object am, int streamType, int direction) {
    try {
      // getMethod finds only public methods, including inherited ones. Here exceptions are caught
      // and logged directly rather than through invokeMethod.
      Method method = am.getClass().getMethod("getFineVolume", new Class[] { int.class, int
              .class });
      Object result = method.invoke(am, streamType, direction);
      // Any non-Integer result, including null, gives 0. That is the same value returned on
      // failure, so a real 0 looks like an error.
      return (result instanceof Integer) ? (int) result : 0;
    } catch (InvocationTargetException e) {
      RoutineLog.info(getClassName(), "InvocationTargetException.");
    } catch (IllegalAccessException e) {
      RoutineLog.info(getClassName(), "IllegalAccessException.");
    } catch (NoSuchMethodException e) {
      RoutineLog.info(getClassName(), "NosuchMethodException - FineVolume");
    }
    return 0;
  }

  /**
   * Query the semStreamVolume.
   *
   * @param am AudioManager.
   * @param streamType stream type.
   * @param direction second int argument of semGetStreamVolume.
   * @return semStreamVolume, or -1 on failure.
   */
  public int querySemStreamVolume(Object am, int streamType, int direction) {
    try {
      Method method = am.getClass().getMethod("semGetStreamVolume", new Class[] { int.class, int
              .class });
      Object result = method.invoke(am, streamType, direction);
      // Failure is marked with -1 here, unlike queryFineVolume, which uses 0.
      return (result instanceof Integer) ? (int) result : -1;
    } catch (InvocationTargetException e) {
      RoutineLog.info(getClassName(), "InvocationTargetException.");
    } catch (IllegalAccessException e) {
      RoutineLog.info(getClassName(), "IllegalAccessException.");
    } catch (NoSuchMethodException e) {
      RoutineLog.info(getClassName(), "NoSuchMethodException.");
    }
    return -1;
  }

  /**
   * set the semStreamVolume.
   *
   * @param am AudioManager.
   * @param streamType stream type.
   * @param direction second int argument.
   * @param flags third int argument.
   * @param level fourth int argument.
   */
  public void applySemStreamVolume(Object am, int streamType, int direction, int flags, int level)
      throws NoSuchMethodException {
    // NoSuchMethodException is not caught and reaches the caller, as the throws clause declares.
    // The other two exceptions are only logged.
    try {
      Method method = am.getClass()
          .getMethod("semSetStreamVolume", new Class[] {int.class, int.class, int.class,
              int.class});
      method.invoke(am, streamType, direction, flags, level);
    } catch (InvocationTargetException e) {
      RoutineLog.info(getClassName(), "InvocationTargetException.");
    } catch (IllegalAccessException e) {
      RoutineLog.info(getClassName(), "IllegalAccessException.");
    }
  }

  /**
   * Sets the fine volume. As with applySemStreamVolume, a missing method throws to the caller,
   * while invocation errors are only logged.
   */
  public void applyFineVolume(Object am, int streamType, int direction, int flags, int level)
      throws NoSuchMethodException {
    try {
      Method method = am.getClass().getMethod("setFineVolume",
          new Class[] {int.class, int.class, int.class, int.class});
      method.invoke(am, streamType, direction, flags, level);
    } catch (InvocationTargetException e) {
      RoutineLog.info(getClassName(), "InvocationTargetException.");
    } catch (IllegalAccessException e) {
      RoutineLog.info(getClassName(), "IllegalAccessException.");
    }
  }

  /**
   * set the stream volume.
   *
   * @param am AudioManager.
   * @param streamType stream type.
   * @param direction second int argument.
   * @param flags third int argument.
   * @param level fourth int argument.
   */
  public void applyStreamVolume(Object am, int streamType, int direction, int flags, int level) {
    // Goes through invokeMethodWithArgs instead of a direct lookup, so it declares no checked
    // exception.
    invokeMethodWithArgs(am, "setStreamVolume", new Class[] {int.class, int.class, int.class, int.class},
        streamType, direction, flags, level);
  }
}
