package com.samsung.android.app.routines.platform;

import android.os.UserHandle;

public class CurrentUserHandle {
    /**
     * @return UserHandle.SEM_CURRENT
     */
    public static UserHandle getCurrentUserHandle() {
        // Returns the shared constant, so every call yields the same handle.
        return UserHandle.SEM_CURRENT;
    }
}
