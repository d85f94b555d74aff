package com.samsung.android.app.routines.builtin;

import android.app.Application;
import android.content.Context;
import android.media.SoundPool;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSoundPool;

import java.util.ArrayList;
import java.util.List;

/** Robolectric's sound pool, remembering each pool that loads a resource, so a test can finish the load. */
@Implements(SoundPool.class)
public class SoundPoolsLoaded extends ShadowSoundPool {
    static final List<SoundPool> pools = new ArrayList<>();
    /** The app whose pools the list holds: this host runs every test in one process. */
    private static Application app;

    @RealObject
    private SoundPool pool;

    @Implementation
    @Override
    protected int load(Context context, int resId, int priority) {
        synchronized (pools) {
            if (app != RuntimeEnvironment.getApplication()) {
                pools.clear();
                app = RuntimeEnvironment.getApplication();
            }
            pools.add(pool);
        }
        return super.load(context, resId, priority);
    }

    /** The last pool that loaded a resource in this test, or null. */
    public static SoundPool last() {
        synchronized (pools) {
            return pools.isEmpty() || app != RuntimeEnvironment.getApplication() ? null : pools.get(pools.size() - 1);
        }
    }
}
