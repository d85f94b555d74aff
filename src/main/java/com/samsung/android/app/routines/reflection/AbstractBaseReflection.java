package com.samsung.android.app.routines.reflection;

import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reflective access to one platform or firmware class, named by getBaseClassName. Where this
 * build has no such class, member or field, the calls log it and give null (or the given default),
 * so callers go on as plain Android would.
 */
public abstract class AbstractBaseReflection {
    private static final String TAG = AbstractBaseReflection.class.getSimpleName();
    protected Class mBaseClass;

    public AbstractBaseReflection() {
        loadReflection();
    }

    protected abstract String getBaseClassName();

    /** Subclasses read the class's constants here (getIntStaticValue), once the class is loaded. */
    protected void loadStaticFields() {
    }

    private void loadReflection() {
        if (mBaseClass == null) {
            try {
                mBaseClass = Class.forName(getBaseClassName());
            } catch (ClassNotFoundException e) {
                Log.d(TAG, "There's no " + getBaseClassName());
            }
        }
        loadStaticFields();
    }

    /** A new object of the class, made with its public no-argument constructor; null if there is none. */
    public Object createInstance() {
        if (mBaseClass == null) {
            return null;
        }
        try {
            return mBaseClass.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            Log.d(TAG, "Cannot create " + getBaseClassName() + ": " + e);
            return null;
        }
    }

    protected Object invokeNormalMethod(Object obj, String methodName) {
        return invokeNormalMethod(obj, methodName, new Class[0], new Object[0]);
    }

    protected Object invokeNormalMethod(Object obj, String methodName, Class[] paramTypes, Object[] args) {
        if (obj == null) {
            Log.d(TAG, "Cannot invoke " + methodName + " on null");
            return null;
        }
        return invoke(mBaseClass != null ? mBaseClass : obj.getClass(), obj, methodName, paramTypes, args);
    }

    protected Object invokeStaticMethod(String methodName) {
        return invokeStaticMethod(methodName, new Class[0], new Object[0]);
    }

    protected Object invokeStaticMethod(String methodName, Class[] paramTypes, Object[] args) {
        if (mBaseClass == null) {
            Log.d(TAG, "Cannot invoke " + methodName + ": there's no " + getBaseClassName());
            return null;
        }
        return invoke(mBaseClass, null, methodName, paramTypes, args);
    }

    protected int getIntStaticValue(String fieldName, int defaultValue) {
        if (mBaseClass == null) {
            return defaultValue;
        }
        try {
            Field field = mBaseClass.getField(fieldName);
            return field.getInt(null);
        } catch (NoSuchFieldException | IllegalAccessException | IllegalArgumentException e) {
            Log.d(TAG, "No field " + fieldName + " in " + getBaseClassName());
            return defaultValue;
        }
    }

    /** The int that a reflective call gave, 0 when it gave none. */
    protected int checkInt(Object result) {
        return result instanceof Integer ? (Integer) result : 0;
    }

    private Object invoke(Class type, Object obj, String methodName, Class[] paramTypes, Object[] args) {
        try {
            Method method = type.getMethod(methodName, paramTypes);
            return method.invoke(obj, args);
        } catch (NoSuchMethodException e) {
            Log.d(TAG, "No method " + methodName + " in " + type.getName());
        } catch (IllegalAccessException e) {
            Log.d(TAG, "IllegalAccessException encountered invoking " + methodName + " " + e);
        } catch (InvocationTargetException e) {
            Log.d(TAG, "InvocationTargetException encountered invoking " + methodName + " " + e.getCause());
        }
        return null;
    }
}
