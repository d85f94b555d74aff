/*
 * Asks the package manager for the default home activity by calling its getHomeActivities method
 * through java.lang.reflect directly, not through the base-class invoker. The method is looked up
 * on the runtime class of the Context's PackageManager, invoked with an empty list, and its
 * ComponentName result is returned. Each reflective failure is logged at debug level and ends in a
 * null result.
 */
package com.samsung.android.app.routines.reflection.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.samsung.android.app.routines.reflection.AbstractBaseReflection;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class RefPackageManager extends AbstractBaseReflection {

    private static final String TAG = RefPackageManager.class.getSimpleName();

    public RefPackageManager() {
    }

    /**
     * Returns null when the context yields no package manager, the method is missing, access is
     * denied, or the target throws.
     */
    public ComponentName getHomeActivities(Context context) {
        PackageManager pm = context.getPackageManager();
        if (pm != null) {
            try {
                // A fresh list passed as the single List argument the target expects; only the
                // return value is used afterwards.
                List<ResolveInfo> homeActivities = new ArrayList<>();
                // getMethod finds only public methods, inherited ones included, so the lookup
                // works on the runtime subclass.
                Method method = pm.getClass().getMethod(MethodNames.GET_HOME_ACTIVITIES, List.class);
                return (ComponentName)method.invoke(pm, homeActivities);
            } catch (NoSuchMethodException e) {
                RoutineLog.d(TAG, "NoSuchMethodException.");
            } catch (InvocationTargetException e) {
                RoutineLog.d(TAG, "InvocationTargetException.");
            } catch (IllegalAccessException e) {
                RoutineLog.d(TAG, "IllegalAccessException.");
            }
        }

        return null;
    }

    @Override
    protected String getBaseClassName() {
        return CLASS_NAME;
    }

    private static final String CLASS_NAME = "android.content.pm.PackageManager";

    private static class MethodNames {
        public static final String GET_HOME_ACTIVITIES = "getHomeActivities";
    }
}
