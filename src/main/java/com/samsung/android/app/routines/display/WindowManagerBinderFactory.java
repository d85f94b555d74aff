/*
 * Turns a raw IBinder into a WindowManagerProxy by passing the IWindowManager stub class name to
 * BinderAdapter's invokeAsInterface helper.
 */
package com.samsung.android.app.routines.display;

import android.os.IBinder;

import com.samsung.android.app.routines.resources.reflection.BinderAdapter;

public class WindowManagerBinderFactory extends BinderAdapter {

    @Override
    protected String getStubClassName() {
        return "android.view.IWindowManager$Stub";
    }

    public WindowManagerProxy asWindowManager(IBinder binder) {
        return new WindowManagerProxy(super.invokeAsInterface(binder));
    }
}
