/*
 * Stand-in for the phone firmware's com.samsung.android.media.SemSoundAssistantManager, "separate
 * app sound": the sound of chosen apps goes to another audio device. Plain Android has no per-app
 * routing, so the stand-in keeps the settings (on or off, the apps, each app's device) for this
 * process, and every instance sees the same ones.
 */
package com.samsung.android.media;

import android.content.Context;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class SemSoundAssistantManager {
    private static boolean sMultiSoundOn;
    private static final Set<String> sSupportedPackages = new LinkedHashSet<>();
    private static final Map<Integer, Integer> sTargetDevices = new HashMap<>();

    public SemSoundAssistantManager(Context context) {
    }

    public boolean isMultiSoundOn() {
        synchronized (SemSoundAssistantManager.class) {
            return sMultiSoundOn;
        }
    }

    public void setMultiSoundOn(boolean on) {
        synchronized (SemSoundAssistantManager.class) {
            sMultiSoundOn = on;
        }
    }

    /** Routes the sound of the app with this uid to the device (an AudioDeviceInfo type). */
    public void setMultiSoundTargetDevice(int uid, int device) {
        synchronized (SemSoundAssistantManager.class) {
            sTargetDevices.put(uid, device);
        }
    }

    public void addToMultiSoundSupportedList(String packageName) {
        synchronized (SemSoundAssistantManager.class) {
            sSupportedPackages.add(packageName);
        }
    }
}
