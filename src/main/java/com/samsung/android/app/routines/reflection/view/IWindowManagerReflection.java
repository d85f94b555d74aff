/*
 * Holds one window-manager interface object and reads its initial and base display sizes through
 * reflective calls on that object.
 */
package com.samsung.android.app.routines.reflection.view;

import android.graphics.Point;

import com.samsung.android.app.routines.reflection.AbstractBaseReflection;

public class IWindowManagerReflection extends AbstractBaseReflection {
    /**
     * The target of both size queries; it is set once, in the constructor.
     */
    private Object mInstance;

    public IWindowManagerReflection(Object instance) {
        mInstance = instance;
    }

    /**
     * The size is written into outSize by the target method, and the invoker's return value is
     * ignored.
     */
    public void getInitialDisplaySize(int displayId, Point outSize) {
        Class[] argumentsClass = new Class[]{int.class, Point.class};
        invokeNormalMethod(mInstance, "getInitialDisplaySize", argumentsClass, new Object[]{displayId, outSize});
    }

    /**
     * Same shape as getInitialDisplaySize; only the invoked method name differs.
     */
    public void getBaseDisplaySize(int displayId, Point outSize) {
        Class[] argumentsClass = new Class[]{int.class, Point.class};
        invokeNormalMethod(mInstance, "getBaseDisplaySize", argumentsClass, new Object[]{displayId, outSize});
    }

    @Override
    protected String getBaseClassName() {
        return CLASS_NAME;
    }

    private final static String CLASS_NAME = "android.view.IWindowManager";
}
