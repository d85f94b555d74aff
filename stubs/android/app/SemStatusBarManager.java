/*
 * Stand-in for the phone firmware's android.app.SemStatusBarManager (the "sem_statusbar" service;
 * not in android-all): here the plain Android StatusBarManager opens the notification panel.
 */
package android.app;

import android.content.Context;

public class SemStatusBarManager {
    private final Context mContext;

    public SemStatusBarManager(Context context) {
        mContext = context;
    }

    public void expandNotificationsPanel() {
        mContext.getSystemService(StatusBarManager.class).expandNotificationsPanel();
    }
}
