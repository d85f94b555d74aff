/*
 * Keeps one WindowManagerBinderFactory, created lazily the first time getInstance is called, and
 * returns it on every later call.
 */
package com.samsung.android.app.routines.display;

public class WindowManagerHolder {
    private static WindowManagerBinderFactory instance = null;

    public static WindowManagerBinderFactory getInstance() {
        if (instance == null) {
            instance = new WindowManagerBinderFactory();
        }
        return instance;
    }
}
