package com.samsung.android.app.routines.preloadproviders;

import android.app.NotificationManager;
import android.net.Uri;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * Robolectric's notification manager, keeping the Do not disturb mode where the phone's
 * notification service keeps it: the global zen_mode setting.
 */
@Implements(NotificationManager.class)
public class ZenModes extends ShadowNotificationManager {
    @Implementation
    protected void setZenMode(int mode, Uri conditionId, String reason) {
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), "zen_mode", mode);
    }

    @Implementation
    protected int getZenMode() {
        return Settings.Global.getInt(RuntimeEnvironment.getApplication().getContentResolver(), "zen_mode", 0);
    }
}
