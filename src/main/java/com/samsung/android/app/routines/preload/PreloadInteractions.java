package com.samsung.android.app.routines.preload;

import com.samsung.android.app.routines.domainmodel.support.preload.userinteraction.HeadUpNotificationFactory;
import com.samsung.android.app.routines.domainmodel.support.preload.userinteraction.HeadUpNotificationProvider;

/**
 * Public entry points for wiring the preload module: installing the factory and registering
 * the factory of user interactions.
 */
public class PreloadInteractions {
    public static void setFactory(PreloadFactory factory) {
        PreloadFactoryHolder.setFactory(factory);
    }

    public static void registerInteraction(HeadUpNotificationFactory factory) {
        HeadUpNotificationProvider.Companion.setFactory(factory);
    }
}
