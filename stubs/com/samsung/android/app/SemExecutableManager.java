/*
 * Stand-in for the phone firmware's com.samsung.android.app.SemExecutableManager (the "execute"
 * service): the apps' shortcuts, for any app to list and start. Here the plain Android way, through
 * LauncherApps (which answers the app that is the launcher, or holds the shortcut-host permission).
 * The code reaches it by reflection (ShortcutManagerHelper, RefSemExecutableManager).
 */
package com.samsung.android.app;

import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.UserHandle;

import java.util.Collections;
import java.util.List;

public class SemExecutableManager {
    private final LauncherApps mLauncherApps;

    /** Which shortcuts getShortcuts lists: the flags are LauncherApps.ShortcutQuery's. */
    public static class ShortcutQuery {
        final LauncherApps.ShortcutQuery query = new LauncherApps.ShortcutQuery();

        public void setQueryFlags(int queryFlags) {
            query.setQueryFlags(queryFlags);
        }

        public void setPackage(String packageName) {
            query.setPackage(packageName);
        }

        public void setShortcutIds(List<String> shortcutIds) {
            query.setShortcutIds(shortcutIds);
        }
    }

    public SemExecutableManager(Context context) {
        mLauncherApps = context.getSystemService(LauncherApps.class);
    }

    /** The apps' shortcuts; none where LauncherApps won't answer (not the launcher, or a query it can't serve). */
    public List<ShortcutInfo> getShortcuts(ShortcutQuery query, UserHandle user) {
        try {
            List<ShortcutInfo> shortcuts = mLauncherApps.getShortcuts(query.query, user);
            return shortcuts != null ? shortcuts : Collections.emptyList();
        } catch (SecurityException | UnsupportedOperationException e) {
            return Collections.emptyList();
        }
    }

    public void startShortcut(ShortcutInfo shortcut, Rect sourceBounds, Bundle startActivityOptions) {
        mLauncherApps.startShortcut(shortcut, sourceBounds, startActivityOptions);
    }

    public Drawable getShortcutIconDrawable(ShortcutInfo shortcut, int density) {
        return mLauncherApps.getShortcutIconDrawable(shortcut, density);
    }
}
