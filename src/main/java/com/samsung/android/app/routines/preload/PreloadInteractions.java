package com.samsung.android.app.routines.preload;

import com.samsung.android.app.routines.domainmodel.support.preload.userinteraction.UserInteractionRegistry;
import com.samsung.android.app.routines.domainmodel.support.preload.userinteraction.UserInteractionType;

/**
 * Public entry points for wiring the preload module: installing the factory and registering
 * interaction types.
 */
public class PreloadInteractions {
    public static void setFactory(PreloadFactory factory) {
        PreloadFactoryHolder.setFactory(factory);
    }

    public static void registerInteraction(UserInteractionType type) {
        UserInteractionRegistry.register(type);
    }
}
