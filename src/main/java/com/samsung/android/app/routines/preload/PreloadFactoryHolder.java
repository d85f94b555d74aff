/*
 * Holds one process-wide PreloadFactory in a static field; getFactory throws IllegalStateException
 * until the package-private setFactory has installed one.
 */
package com.samsung.android.app.routines.preload;

public class PreloadFactoryHolder {
    private static PreloadFactory mFactory;

    public static PreloadFactory getFactory() {
        if (mFactory == null) {
            throw new IllegalStateException("factory is not initialized");
        }
        return mFactory;
    }

    static void setFactory(PreloadFactory factory) {
        mFactory = factory;
    }
}
