/*
 * Wraps a window manager interface object and calls hidden IWindowManager methods on it by
 * reflection, with getClassName naming the interface for ServiceProxy. The methods cover reading
 * initial density and size, forcing size and density, and tent-mode listener registration. For the
 * listener calls, the listener's proxy object is passed instead of the listener, so callbacks
 * reach TentModeListener.invoke.
 */
package com.samsung.android.app.routines.display;

import android.graphics.Point;

import com.samsung.android.app.routines.resources.reflection.ServiceProxy;

public class WindowManagerProxy extends ServiceProxy {
    private Object service;

    public WindowManagerProxy(Object binder) {
        this.service = binder;
    }

    @Override
    protected String getClassName() {
        return "android.view.IWindowManager";
    }

    public int queryInitialDensity(int displayId) {
        Class<?>[] classes = new Class<?>[]{Integer.TYPE};
        Object result = invokeMethod(this.service, "getInitialDisplayDensity", classes, displayId);
        // A null result from invokeMethod becomes -1, so callers get a sentinel instead of a
        // NullPointerException while unboxing.
        return result != null ? (int) ((Integer) result) : -1;
    }

    public void queryInitialSize(int displayId, Point point) {
        Class<?>[] classes = new Class<?>[]{Integer.TYPE, Point.class};
        // The size is written into the caller's Point, which must be non-null and is read after
        // the call returns.
        invokeMethod(this.service, "getInitialDisplaySize", classes, displayId, point);
    }

    public void registerTentModeListener(TentModeListener tentModeListener) {
        // The listener type is hidden, so it is loaded by name for the method lookup, and the
        // argument is the proxy that implements it.
        Class<?>[] classes = new Class<?>[]{loadClass("android.view.ITentModeListener")};
        invokeMethod(this.service, "registerTentModeListener", classes, tentModeListener.getProxy());
    }

    public void forceDisplaySizeDensity(int width, int height, int density, int targetDisplay, boolean isOnTentMode, int animatedDelay) {
        // Integer.TYPE and Boolean.TYPE stand for primitive int and boolean so the lookup matches
        // the six-parameter signature, and the arguments must keep this order.
        Class<?>[] classes = new Class<?>[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Boolean.TYPE, Integer.TYPE};
        invokeMethod(this.service, "setForcedDisplaySizeDensity", classes, width, height, density, targetDisplay, isOnTentMode, animatedDelay);
    }

    public void unregisterTentModeListener(TentModeListener tentModeListener) {
        Class<?>[] classes = new Class<?>[]{loadClass("android.view.ITentModeListener")};
        invokeMethod(this.service, "unregisterTentModeListener", classes, tentModeListener.getProxy());
    }
}
