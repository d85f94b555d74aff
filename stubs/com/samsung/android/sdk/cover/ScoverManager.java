/*
 * Stand-in for the cover SDK's com.samsung.android.sdk.cover.ScoverManager, which tells of the
 * phone's flip cover. A plain Android phone has no cover: none is attached, the screen is never
 * covered, and the state listeners are kept but never called.
 */
package com.samsung.android.sdk.cover;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ScoverManager {
    private static final List<StateListener> sListeners = new ArrayList<>();

    public interface StateListener {
        void onCoverStateChanged(ScoverState state);
    }

    public ScoverManager(Context context) {
    }

    public ScoverState getCoverState() {
        return new ScoverState(false, true);
    }

    public void registerListener(StateListener listener) {
        synchronized (sListeners) {
            if (!sListeners.contains(listener)) {
                sListeners.add(listener);
            }
        }
    }

    public void unregisterListener(StateListener listener) {
        synchronized (sListeners) {
            sListeners.remove(listener);
        }
    }
}
