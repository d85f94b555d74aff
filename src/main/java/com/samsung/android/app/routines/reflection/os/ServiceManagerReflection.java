/*
 * Looks up system service binders by name through static ServiceManager methods called by
 * reflection, so no target object is needed.
 */
package com.samsung.android.app.routines.reflection.os;

import android.os.IBinder;

import com.samsung.android.app.routines.reflection.AbstractBaseReflection;

public class ServiceManagerReflection extends AbstractBaseReflection{
    private static ServiceManagerReflection sInstance;

    public IBinder getService(String serviceName){
        // A static invocation with no receiver; a null result passes through as a null IBinder.
        Object result = invokeStaticMethod("getService",new Class[]{String.class},new Object[]{serviceName});

        return result == null ? null : (IBinder)result;
    }
    public IBinder checkService(String serviceName){
        // Uses the same signature and null handling as getService; only the invoked method name
        // differs.
        Object result = invokeStaticMethod("checkService",new Class[]{String.class},new Object[]{serviceName});

        return result == null ? null : (IBinder)result;
    }

    public Object getTileService(){
        // A no-argument static call whose raw result is returned without a cast.
        return invokeStaticMethod("getTileService");
    }

    @Override
    protected String getBaseClassName() {
        return "android.os.ServiceManager";
    }
}
