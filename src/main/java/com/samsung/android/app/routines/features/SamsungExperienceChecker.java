/*
 * Checks whether the device declares the Samsung experience feature and reads its platform number
 * through SemApiWrapper. It reports that number either as a threshold test or as a major.minor
 * float.
 */
package com.samsung.android.app.routines.features;

import android.content.Context;

import com.samsung.android.app.routines.platform.SemApiWrapper;

public class SamsungExperienceChecker {
    public static boolean isExperienceAtLeast(Context context, int samsungExperience) {
        // Without the feature this is false whatever the threshold, and with it the raw platform
        // int is compared directly, for example 110500 >= 110000.
        return hasSamsungExperience(context) ? SemApiWrapper.getSemPlatformInt() >= samsungExperience : false;
    }

    // Decodes the platform int into major.minor, e.g. 110500 -> 11.5
    public static float getExperienceVersion(Context context) {
        // Integer division drops the last two digits, so 110599 also gives 11.5, and 5 * 0.1f is
        // float math that may not be exact; a device without the feature gets -1.0.
        return hasSamsungExperience(context) ? SemApiWrapper.getSemPlatformInt() / 10000 + SemApiWrapper.getSemPlatformInt() % 10000 / 100 * 0.1f : -1.0f;
    }

    private static boolean hasSamsungExperience(Context context) {
        return context.getPackageManager().hasSystemFeature("com.samsung.feature.samsung_experience_mobile");
    }
}
