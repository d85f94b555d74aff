/*
 * Fills a shortcut query object supplied by the caller with flags, shortcut ids and a package, by
 * reflection, before it is handed to RefSemExecutableManager.getShortcuts. The flag constants are
 * local copies of bit values that are combined with bitwise OR.
 */
package com.samsung.android.app.routines.reflection.app;

import com.samsung.android.app.routines.reflection.AbstractBaseReflection;

import java.util.List;

public class RefShortcutQuery extends AbstractBaseReflection {
    /**
     * The same name that getBaseClassName returns and that RefSemExecutableManager.getShortcuts
     * loads to build its lookup signature.
     */
    public static final String ORIGINAL_CLASS_NAME = "com.samsung.android.app.SemExecutableManager$ShortcutQuery";
    private static RefShortcutQuery sInstance = null;
    public static final int FLAG_MATCH_DYNAMIC = (1<<0);
    public static final int FLAG_MATCH_PINNED = (1 << 1);
    public static final int FLAG_MATCH_MANIFEST = (1 << 3);
    /**
     * Bits 0, 1 and 3 give 1 | 8 | 2 = 11; bit 2 is not included.
     */
    public static final int FLAG_MATCH_ALL_KINDS = ((FLAG_MATCH_DYNAMIC | FLAG_MATCH_MANIFEST) | FLAG_MATCH_PINNED);
    /**
     * 1 << 6 = 64, which lies outside the match bits, so it can be OR-ed on top, for example 11 |
     * 64 = 75.
     */
    public static final int FLAG_DISABLED = (1 << 6);

    public static RefShortcutQuery getInstance() {
        if (sInstance == null) {
            sInstance = new RefShortcutQuery();
        }
        return sInstance;
    }

    public void setQueryFlags(Object shortcutQueryObj, int queryFlags) {
        // The flags are boxed to Integer but looked up against int.class, for example
        // FLAG_MATCH_ALL_KINDS = 11.
        invokeNormalMethod(shortcutQueryObj, "setQueryFlags", new Class[]{int.class}, new Object[]{queryFlags});
    }

    public void setShortcutIds(Object shortcutQueryObj, List<String> shortcutIds) {
        // Declared as List.class, so any List implementation matches the lookup.
        invokeNormalMethod(shortcutQueryObj, "setShortcutIds", new Class[]{List.class}, new Object[]{shortcutIds});
    }

    public void setPackage(Object shortcutQueryObj, String mPackage) {
        invokeNormalMethod(shortcutQueryObj, "setPackage", new Class[]{String.class}, new Object[]{mPackage});
    }

    @Override
    protected String getBaseClassName() {
        return "com.samsung.android.app.SemExecutableManager$ShortcutQuery";
    }
}
