/*
 * Abstract base for callbacks of the hidden tent-mode listener interface, handled through
 * ProxyHandler's reflective proxy. Subclasses implement onTentModeChanged, which invoke routes to
 * with unboxed arguments; all other calls go to ProxyHandler.
 */
package com.samsung.android.app.routines.display;

import com.samsung.android.app.routines.resources.reflection.ProxyHandler;

import java.lang.reflect.Method;

public abstract class TentModeListener extends ProxyHandler {
    private Object proxyTarget;

    public TentModeListener() {
        super("android.view.ITentModeListener$Stub", false);
    }

    public abstract void onTentModeChanged(int displayId, boolean isTented);

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        if ("onTentModeChanged".equals(method.getName())) {
            this.proxyTarget = proxy;
            // The boxed Integer and Boolean are unboxed here, so a null argument would throw
            // NullPointerException.
            onTentModeChanged((Integer) args[0], (Boolean) args[1]);
            return null;
        }
        return super.invoke(proxy, method, args);
    }
}
