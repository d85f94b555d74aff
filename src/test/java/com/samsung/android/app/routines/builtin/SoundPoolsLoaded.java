package com.samsung.android.app.routines.builtin;

import android.content.Context;
import android.media.SoundPool;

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

    @RealObject
    private SoundPool pool;

    @Implementation
    @Override
    protected int load(Context context, int resId, int priority) {
        synchronized (pools) {
            pools.add(pool);
        }
        return super.load(context, resId, priority);
    }

    public static SoundPool last() {
        synchronized (pools) {
            return pools.isEmpty() ? null : pools.get(pools.size() - 1);
        }
    }
}
