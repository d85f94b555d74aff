package com.samsung.android.lib.episode;

/**
 * Holds a default episode string, set once at class load from StringCodecUtils.getVersion().
 */
public class EpisodeConfig {
    public static String defaultEpisode;

    static {
        defaultEpisode = StringCodecUtils.getVersion();
    }
}
