/*
 * Stand-in for the phone firmware's com.samsung.android.view.SemWindowManager, the window manager's
 * fold state. The device here is a plain phone without a hinge: it is never folded nor in table
 * mode, so the fold-state listeners are kept but never called.
 */
package com.samsung.android.view;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class SemWindowManager {
    private static final SemWindowManager sInstance = new SemWindowManager();

    private final List<FoldStateListener> mListeners = new ArrayList<>();

    public interface FoldStateListener {
        void onFoldStateChanged(boolean isFolded);

        void onTableModeChanged(boolean isTableMode);
    }

    private SemWindowManager() {
    }

    public static SemWindowManager getInstance() {
        return sInstance;
    }

    public boolean isFolded() {
        return false;
    }

    public boolean isTableMode() {
        return false;
    }

    public synchronized void registerFoldStateListener(FoldStateListener listener, Handler handler) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public synchronized void unregisterFoldStateListener(FoldStateListener listener) {
        mListeners.remove(listener);
    }
}
