package com.samsung.android.app.routines.preloadproviders;

import static com.samsung.android.app.routines.preloadproviders.PreloadActions.action;
import static com.samsung.android.app.routines.preloadproviders.PreloadActions.label;
import static com.samsung.android.app.routines.preloadproviders.PreloadActions.performOk;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;

import com.samsung.android.app.routines.domainmodel.core.provider.model.ExecutionResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The open-app action opens the chosen app with its label in words, and refuses an app that is
 * gone.
 */
@RunWith(RobolectricTestRunner.class)
public class AppActionsTest {
    private static final ComponentName NOTES = new ComponentName("com.example.notes", "com.example.notes.Main");
    private Application app;

    @Before
    public void setUp() {
        PreloadActions.installRegistry();
        app = RuntimeEnvironment.getApplication();
    }

    private void installLauncherApp(ComponentName component, String label) {
        ActivityInfo info = new ActivityInfo();
        info.packageName = component.getPackageName();
        info.name = component.getClassName();
        info.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).addOrUpdateActivity(info);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    @Test
    public void openApp() {
        installLauncherApp(NOTES, "Notes");
        String param = "0;" + NOTES.flattenToShortString();
        assertEquals("Open Notes", label(action("launch_app", param, false)));

        performOk(action("launch_app", param, false));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(NOTES, started.getComponent());

        // An app that is gone is refused as an invalid parameter.
        assertEquals(ExecutionResult.ResultCode.RESULT_FAIL_INVALID_PARAM,
                PreloadActions.perform(action("launch_app", "0;com.example.gone/.Main", false)));
    }
}
