/*
 * Stand-in for the phone firmware's com.samsung.android.emergencymode.SemEmergencyManager: whether
 * the phone is in emergency (ultra power saving) mode, which the firmware keeps in the system
 * setting "emergency_mode". Plain Android has no such mode, so there the setting is absent and the
 * answer is no.
 */
package com.samsung.android.emergencymode;

import android.content.Context;
import android.provider.Settings;

public class SemEmergencyManager {

    public static boolean isEmergencyMode(Context context) {
        return Settings.System.getInt(context.getContentResolver(), "emergency_mode", 0) == 1;
    }
}
