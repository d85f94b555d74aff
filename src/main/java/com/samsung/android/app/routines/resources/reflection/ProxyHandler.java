package com.samsung.android.app.routines.resources.reflection;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Implements a hidden AIDL callback interface, named by its stub class, with a dynamic proxy, so
 * the interface never has to be compiled against. Subclasses handle the calls they need in
 * handleInvocation (or invoke); the rest come here.
 */
public abstract class ProxyHandler implements InvocationHandler {
    private static final String TAG = "ProxyHandler";
    private final String stubClassName;
    private final boolean logUnhandled;
    private Object proxy;

    protected ProxyHandler(String stubClassName, boolean logUnhandled) {
        this.stubClassName = stubClassName;
        this.logUnhandled = logUnhandled;
    }

    /**
     * The proxy object that stands for the interface; null where the interface is missing.
     */
    public synchronized Object getProxy() {
        if (proxy == null) {
            String interfaceName = stubClassName.endsWith("$Stub")
                    ? stubClassName.substring(0, stubClassName.length() - "$Stub".length()) : stubClassName;
            try {
                Class<?> callbackInterface = Class.forName(interfaceName);
                proxy = Proxy.newProxyInstance(callbackInterface.getClassLoader(), new Class<?>[]{callbackInterface}, this);
            } catch (ClassNotFoundException | LinkageError e) {
                RoutineLog.error(TAG, "getProxy: " + interfaceName + " - " + e);
            }
        }
        return proxy;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        return handleInvocation(proxy, method, args);
    }

    /**
     * The Object methods answer for the proxy itself; any other call does nothing and gives the
     * return type's default.
     */
    public Object handleInvocation(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "equals":
                return proxy == args[0];
            case "hashCode":
                return System.identityHashCode(proxy);
            case "toString":
                return getClass().getName() + "@" + stubClassName;
            default:
                break;
        }
        if (logUnhandled) {
            RoutineLog.d(TAG, "unhandled call: " + method.getName());
        }
        Class<?> type = method.getReturnType();
        if (type == boolean.class) {
            return false;
        } else if (type == int.class || type == long.class || type == short.class || type == byte.class
                || type == float.class || type == double.class || type == char.class) {
            return defaultNumber(type);
        }
        return null;
    }

    private static Object defaultNumber(Class<?> type) {
        if (type == long.class) return 0L;
        if (type == float.class) return 0f;
        if (type == double.class) return 0d;
        if (type == short.class) return (short) 0;
        if (type == byte.class) return (byte) 0;
        if (type == char.class) return (char) 0;
        return 0;
    }
}
