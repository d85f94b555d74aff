package com.samsung.android.app.routines.resources.reflection;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reaches the hidden members of the class that getClassName names by reflection. Every failure is
 * logged and gives null (or the given default), so callers never see a reflection exception.
 */
public abstract class ServiceProxy {
    private static final String TAG = "ServiceProxy";
    private Class<?> baseClass;

    protected ServiceProxy() {
        initConstants();
    }

    protected abstract String getClassName();

    /**
     * Subclasses read the class's constants here; it runs when the helper is created.
     */
    protected void initConstants() {
    }

    /**
     * An Integer result as an int; anything else, null included, gives -1.
     */
    protected int toInt(Object value) {
        return value instanceof Integer ? (Integer) value : -1;
    }

    private Class<?> getBaseClass() {
        if (baseClass == null) {
            baseClass = loadClass(getClassName());
        }
        return baseClass;
    }

    protected Class<?> loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException | LinkageError e) {
            RoutineLog.error(TAG, "loadClass: " + className + " - " + e);
            return null;
        }
    }

    private Method findMethod(Object target, String name, Class<?>[] types) throws NoSuchMethodException {
        Class<?> clazz = getBaseClass() != null ? getBaseClass() : target.getClass();
        try {
            return clazz.getMethod(name, types);
        } catch (NoSuchMethodException e) {
            Method method = clazz.getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method;
        }
    }

    private Object invoke(Object target, String name, Class<?>[] types, Object[] args) {
        try {
            return findMethod(target, name, types).invoke(target, args);
        } catch (ReflectiveOperationException | RuntimeException e) {
            RoutineLog.error(TAG, getClassName() + "." + name + " - " + e);
            return null;
        }
    }

    /**
     * A new object of the class, made with its no-argument constructor; null where that fails.
     */
    protected Object newInstance() {
        try {
            return getBaseClass() == null ? null : getBaseClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | RuntimeException e) {
            RoutineLog.error(TAG, "newInstance: " + getClassName() + " - " + e);
            return null;
        }
    }

    protected Object invokeMethod(Object target, String name) {
        return invoke(target, name, new Class<?>[0], new Object[0]);
    }

    protected Object invokeMethod(Object target, String name, Class<?>[] types, Object... args) {
        return invoke(target, name, types, args);
    }

    protected Object invokeMethodWithArgs(Object target, String name, Class<?>[] types, Object... args) {
        return invoke(target, name, types, args);
    }

    protected Object invokeStaticMethod(String name, Class<?>[] types, Object... args) {
        if (getBaseClass() == null) {
            return null;
        }
        return invoke(null, name, types, args);
    }

    protected Object getFieldValue(Object target, String name) {
        Class<?> clazz = getBaseClass() != null ? getBaseClass() : target.getClass();
        try {
            Field field = clazz.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException | RuntimeException e) {
            RoutineLog.error(TAG, getClassName() + "." + name + " - " + e);
            return null;
        }
    }

    protected int getIntConstant(String name, int defaultValue) {
        Object value = getBaseClass() == null ? null : getFieldValue(null, name);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    protected String getStringConstant(String name, String defaultValue) {
        Object value = getBaseClass() == null ? null : getFieldValue(null, name);
        return value instanceof String ? (String) value : defaultValue;
    }
}
