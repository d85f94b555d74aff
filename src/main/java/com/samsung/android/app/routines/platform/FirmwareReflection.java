package com.samsung.android.app.routines.platform;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reaches the members that the phone's firmware adds to the platform's classes. Each lookup gives
 * null where this build of the platform has no such member, and the wrappers then do what plain
 * Android does.
 */
final class FirmwareReflection {

    private FirmwareReflection() {
    }

    /** The public method of that name and parameters, or null. */
    static Method method(Class<?> type, String name, Class<?>... parameterTypes) {
        try {
            return type.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    /** The class of that name, or null. */
    static Class<?> type(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** Calls the method; an exception that it throws reaches the caller as it was thrown. */
    static Object invoke(Method method, Object target, Object... args) {
        try {
            return method.invoke(target, args);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        }
    }

    /** The value of the public field (static when target is null), or null when there is none. */
    static Object field(Class<?> type, Object target, String name) {
        try {
            Field field = type.getField(name);
            return field.get(target);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return null;
        }
    }
}
