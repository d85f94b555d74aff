/*
 * Stand-in for the phone firmware's android.media.audiofx.SemDolbyAudioEffect (not in
 * android-all): the Dolby Atmos effect, made the plain Android way as an AudioEffect of its own
 * type. Where the audio framework has no such effect the constructor throws, as AudioEffect does;
 * where it has one, the profile and its switch are the effect's parameters.
 */
package android.media.audiofx;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class SemDolbyAudioEffect extends AudioEffect {
    private static final UUID EFFECT_TYPE_DOLBY =
            UUID.nameUUIDFromBytes("SemDolbyAudioEffect".getBytes(StandardCharsets.UTF_8));
    private static final int PARAM_PROFILE = 0;
    private static final int PARAM_PROFILE_ENABLED = 1;

    public SemDolbyAudioEffect(int priority, int audioSession) {
        super(EFFECT_TYPE_DOLBY, EFFECT_TYPE_NULL, priority, audioSession);
    }

    public int getProfile() {
        int[] value = new int[1];
        getParameter(PARAM_PROFILE, value);
        return value[0];
    }

    public boolean isProfileEnabled() {
        int[] value = new int[1];
        getParameter(PARAM_PROFILE_ENABLED, value);
        return value[0] == 1;
    }

    public void setProfileEnabled(boolean enabled) {
        setParameter(PARAM_PROFILE_ENABLED, enabled ? 1 : 0);
    }
}
