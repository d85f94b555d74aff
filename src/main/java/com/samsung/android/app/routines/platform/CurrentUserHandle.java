/*
 * Returns the firmware's current-user handle when reflection finds it, otherwise the platform's
 * UserHandle.CURRENT.
 */
package com.samsung.android.app.routines.platform;

import android.os.UserHandle;

public class CurrentUserHandle {
    /**
     * @return UserHandle.SEM_CURRENT, which plain Android has as UserHandle.CURRENT
     */
    public static UserHandle getCurrentUserHandle() {
        Object current = FirmwareReflection.field(UserHandle.class, null, "SEM_CURRENT");
        // Any null lookup result selects the fallback.
        return current != null ? (UserHandle) current : UserHandle.CURRENT;
    }
}
