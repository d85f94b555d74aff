/*
 * Stand-in for the phone firmware's com.samsung.android.knox.SemPersonaManager (the "persona"
 * service): the Knox containers, which plain Android has as managed (work) profiles. A user id is a
 * Knox id when that user is a managed profile.
 */
package com.samsung.android.knox;

import android.app.AppGlobals;
import android.app.Application;
import android.os.Process;
import android.os.UserHandle;
import android.os.UserManager;

public class SemPersonaManager {

    public static boolean isKnoxId(int userId) {
        Application app = AppGlobals.getInitialApplication();
        return app != null && app.getSystemService(UserManager.class).isManagedProfile(userId);
    }

    /** The Knox container this app runs in, or 0 when it runs outside one. */
    public int getFocusedKnoxId() {
        int userId = UserHandle.getUserId(Process.myUid());
        return isKnoxId(userId) ? userId : 0;
    }
}
