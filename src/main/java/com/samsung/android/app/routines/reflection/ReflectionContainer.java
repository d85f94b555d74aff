/*
 * Gives a single access point for reflection helpers by delegating the ServiceManager lookup to
 * ReflectionOsContainer.
 */
package com.samsung.android.app.routines.reflection;

import com.samsung.android.app.routines.reflection.os.ReflectionOsContainer;
import com.samsung.android.app.routines.reflection.os.ServiceManagerReflection;

public class ReflectionContainer {
    public static ServiceManagerReflection getServiceManager() {
        return ReflectionOsContainer.getServiceManagerReflection();
    }

}
