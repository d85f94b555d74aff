/*
 * Drives the platform executable manager by reflection: it lists shortcuts for a query and user,
 * starts a shortcut, fetches a shortcut icon at a given density, and registers or unregisters a
 * PendingIntent for shortcut changes. Every method takes the manager object from the caller. The
 * query argument is of the nested ShortcutQuery type that RefShortcutQuery wraps, so it is filled
 * through that class before being passed here. Results arrive as Object and are cast here, with
 * null passed through.
 */
package com.samsung.android.app.routines.reflection.app;

import android.app.PendingIntent;
import android.content.pm.ShortcutInfo;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.UserHandle;
import android.util.Log;

import com.samsung.android.app.routines.reflection.AbstractBaseReflection;

import java.util.List;

public class RefSemExecutableManager extends AbstractBaseReflection {
    public static final String PKG_NAME = "com.samsung.android.shortcut.PACKAGE_NAME";
    public static RefSemExecutableManager sInstance;

    public static final RefSemExecutableManager getInstance() {
        if (sInstance == null) {
            sInstance = new RefSemExecutableManager();
        }
        return sInstance;
    }

    /**
     * The query class is loaded by name only to build the exact parameter signature used to look
     * up getShortcuts; if it cannot be loaded, the method logs and returns null without invoking
     * anything.
     */
    public List<ShortcutInfo> getShortcuts(Object refSemExecutableManager, Object refShortcutQuery, UserHandle userHandle) {
        Class<?> refShortcutQueryClass = null;

        try {
            String CLASS_NAME = "com.samsung.android.app.SemExecutableManager$ShortcutQuery";
            refShortcutQueryClass = Class.forName(CLASS_NAME);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            Log.d("getShortcuts", "RefShortcutQuery fail");
            return null;
        }

        // The argument order must match the Class array: query first, then user handle.
        Object result = invokeNormalMethod(refSemExecutableManager, "getShortcuts", new Class[]{refShortcutQueryClass, UserHandle.class}, new Object[]{refShortcutQuery, userHandle});
        // The cast is unchecked, so list elements are not verified here and a wrong element type
        // would only fail when an element is read.
        return result == null ? null : (List<ShortcutInfo>) result;
    }

    public void startShortcut(Object refSemExecutableManager, ShortcutInfo shortcutInfo, Rect sourceBounds, Bundle startActivityOptions) {
        invokeNormalMethod(refSemExecutableManager, "startShortcut", new Class[]{ShortcutInfo.class, Rect.class, Bundle.class}, new Object[]{shortcutInfo, sourceBounds, startActivityOptions});
    }

    public Drawable getShortcutIconDrawable(Object refSemExecutableManager, ShortcutInfo shortcut, int density) {
        // density is boxed to Integer but declared as int.class, so the lookup targets the
        // primitive-int parameter.
        Object result = invokeNormalMethod(refSemExecutableManager, "getShortcutIconDrawable", new Class[]{ShortcutInfo.class, int.class}, new Object[]{shortcut, density});
        return result == null ? null : (Drawable) result;
    }

    public void registerShortcutChangedCallback(Object semExecutableManager, PendingIntent pendingIntent, UserHandle userHandle) {
        invokeNormalMethod(semExecutableManager, "registerShortcutChangedCallback", new Class[]{PendingIntent.class, UserHandle.class}, new Object[]{pendingIntent, userHandle});
    }

    public void unRegisterShortcutChangedCallback(Object semExecutableManager, PendingIntent pendingIntent, UserHandle userHandle) {
        // Reflection lookup is case sensitive, so the name must keep this exact spelling with a
        // capital R.
        invokeNormalMethod(semExecutableManager, "unRegisterShortcutChangedCallback", new Class[]{PendingIntent.class, UserHandle.class}, new Object[]{pendingIntent, userHandle});
    }

    @Override
    protected String getBaseClassName() {
        return "com.samsung.android.app.SemExecutableManager";
    }
}
