package com.samsung.android.app.routines.preloadproviders;

import static com.samsung.android.app.routines.preloadproviders.PreloadActions.action;
import static com.samsung.android.app.routines.preloadproviders.PreloadActions.context;
import static com.samsung.android.app.routines.preloadproviders.PreloadActions.current;
import static com.samsung.android.app.routines.preloadproviders.PreloadActions.performOk;
import static com.samsung.android.app.routines.preloadproviders.PreloadActions.recover;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.provider.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The lock screen shortcut action puts the chosen apps on the lock screen (an app that is gone
 * leaves its side off) and puts the previous shortcuts back.
 */
@RunWith(RobolectricTestRunner.class)
public class LockAndShortcutActionsTest {
    private static final ComponentName CAMERA = new ComponentName("com.example.camera", "com.example.camera.Main");
    private ContentResolver resolver;

    @Before
    public void setUp() {
        PreloadActions.installRegistry();
        resolver = context().getContentResolver();
        ActivityInfo info = new ActivityInfo();
        info.packageName = CAMERA.getPackageName();
        info.name = CAMERA.getClassName();
        info.nonLocalizedLabel = "Camera";
        shadowOf(context().getPackageManager()).addOrUpdateActivity(info);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context().getPackageManager()).addIntentFilterForActivity(CAMERA, filter);
    }

    @Test
    public void lockScreenShortcuts() {
        Settings.System.putString(resolver, "lock_application_shortcut", "0;;0;");
        Settings.System.putString(resolver, "lockscreen_show_shortcut", "0");
        String reserved = current("lockscreen_shortcut");
        assertEquals("0;;0;;0", reserved);

        String camera = CAMERA.flattenToShortString();
        String param = "1;" + camera + ";1;com.example.gone/.Main;1";
        performOk(action("lockscreen_shortcut", param, false));
        // The right side's app is not installed, so that side is left off.
        assertEquals("1;" + camera + ";0;com.example.gone/.Main",
                Settings.System.getString(resolver, "lock_application_shortcut"));
        assertEquals("1", Settings.System.getString(resolver, "lockscreen_show_shortcut"));

        recover("lockscreen_shortcut", reserved);
        assertEquals("0;;0;", Settings.System.getString(resolver, "lock_application_shortcut"));
        assertEquals("0", Settings.System.getString(resolver, "lockscreen_show_shortcut"));
    }
}
