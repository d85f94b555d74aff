package com.samsung.android.app.routines.engine;

import android.content.Context;

import com.samsung.android.app.routines.command.CommandUriKt;
import com.samsung.android.app.routines.command.trigger.CommandProviderTrigger;
import com.samsung.android.app.routines.feature.actions.preload.Preload;
import com.samsung.android.app.routines.preload.PreloadFactory;
import com.samsung.android.app.routines.preload.PreloadInteractions;
import com.samsung.android.app.routines.preload.PreloadQuery;
import com.samsung.android.app.routines.preload.PreloadStore;
import com.samsung.android.app.routines.preload.dialkeysound.DialKeySoundAction;
import com.samsung.android.app.routines.preloadproviders.commandprovider.actions.PreloadCommandProviderAction;

/**
 * The app's registry of built-in actions (SepPreloadFactory) and the Application that installs it
 * are not in the build yet. This stands in for both, with the same lookups on a small scale: the
 * dialing keypad tones action under its tag, and the command-provider action and trigger for every
 * command URI.
 */
final class BuiltIns implements PreloadFactory {
    static final String DIALING_KEYPAD_TONES = "dialing_keypad_tones";

    static void install() {
        PreloadInteractions.setFactory(new BuiltIns());
    }

    @Override
    public PreloadStore getStore(String tag) {
        if (DIALING_KEYPAD_TONES.equals(tag)) {
            return new DialKeySoundAction();
        }
        return CommandUriKt.isCommandUri(tag) ? new PreloadCommandProviderAction() : null;
    }

    @Override
    public PreloadQuery getQuery(String tag) {
        return CommandUriKt.isCommandUri(tag) ? new CommandProviderTrigger() : null;
    }

    @Override
    public Preload getPreload(String tag) {
        return (Preload) getStore(tag);
    }

    @Override
    public void init(Context context) {
    }
}
