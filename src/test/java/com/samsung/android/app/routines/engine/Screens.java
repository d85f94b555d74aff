package com.samsung.android.app.routines.engine;

import android.content.Context;
import android.content.Intent;

import com.samsung.android.app.routines.domainmodel.core.service.StopRunningItemIntentFactory;
import com.samsung.android.app.routines.navigation.NavigationGuide;
import com.samsung.android.app.routines.navigation.NavigationGuideHolder;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * The app's navigation guide (RoutinesUiProvider, installed by the Application) is not in the
 * build yet: most screens it names are later parts'. This stands in for it: the stop shortcut is
 * the engine's own factory; every other intent opens a screen named after the factory method, with
 * the routine id, where the method takes one, under ROUTINE_ID as the detail screen's intents
 * carry it (the running notification's stop button copies the status intent's extras).
 */
final class Screens {
    static final String SCREEN = "com.samsung.android.app.routines.ui.main.RoutineLaunchActivity";

    private Screens() {
    }

    static void install() {
        NavigationGuideHolder.setNavGuideFromGuide((NavigationGuide) Proxy.newProxyInstance(
                Screens.class.getClassLoader(), new Class<?>[]{NavigationGuide.class}, (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(Screens.class, args);
                    }
                    if (method.getName().equals("getShortcutIntents")) {
                        return new StopRunningItemIntentFactory();
                    }
                    return Proxy.newProxyInstance(Screens.class.getClassLoader(),
                            new Class<?>[]{method.getReturnType()}, (factory, create, values) -> screen(create, values));
                }));
    }

    private static Object screen(Method create, Object[] args) {
        if (create.getReturnType() != Intent.class) {
            return null;
        }
        Intent intent = new Intent("screen." + create.getName());
        for (Object arg : args == null ? new Object[0] : args) {
            if (arg instanceof Context) {
                intent.setClassName((Context) arg, SCREEN);
            } else if (arg instanceof Integer) {
                intent.putExtra("ROUTINE_ID", (int) arg);
            }
        }
        return intent;
    }
}
