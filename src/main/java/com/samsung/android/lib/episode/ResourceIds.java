/*
 * Holds one constant integer resource identifier, action_key_map.
 */
package com.samsung.android.lib.episode;

public final class ResourceIds {
    public static final int action_key_map = 2131755008;
}
