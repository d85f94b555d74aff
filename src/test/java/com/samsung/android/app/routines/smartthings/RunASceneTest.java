package com.samsung.android.app.routines.smartthings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.ViewGroup;
import android.widget.ListView;

import com.samsung.android.app.routines.domainmodel.support.preference.Pref;
import com.samsung.android.app.routines.preloadproviders.smartthings.actions.scene.RunASceneAction;
import com.samsung.android.app.routines.preloadproviders.smartthings.actions.scene.SepPreloadRunASceneSettingActivity;
import com.samsung.android.oneconnect.companionservice.SmartHomeAppHost;
import com.samsung.android.oneconnect.companionservice.SmartHomeData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Run a scene: the setup screen picks one of the smart-home app's scenes; performing runs it there. */
@RunWith(RobolectricTestRunner.class)
public class RunASceneTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        SmartHomeAppHost.install(app);
    }

    @Test
    public void setupScreenReturnsThePickedSceneAndPerformingRunsIt() throws Exception {
        SepPreloadRunASceneSettingActivity setup =
                Robolectric.buildActivity(SepPreloadRunASceneSettingActivity.class).setup().get();
        ShadowActivity screen = shadowOf(setup);
        ShadowActivity.IntentForResult pick = SmartHomeWait.nextStarted(setup);

        // The smart-home app's scene picker, as the system resolves the pick intent.
        ResolveInfo picker = app.getPackageManager().resolveActivity(pick.intent, 0);
        assertNotNull(picker);
        Activity pickerScreen = Robolectric.buildActivity(
                Class.forName(picker.activityInfo.name).asSubclass(Activity.class), new Intent(pick.intent)).setup().get();
        ListView scenes = (ListView) ((ViewGroup) pickerScreen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Movie night", scenes.getItemAtPosition(0));
        scenes.performItemClick(scenes.getChildAt(0), 0, 0);
        screen.receiveResult(pick.intent, shadowOf(pickerScreen).getResultCode(), shadowOf(pickerScreen).getResultIntent());

        Intent result = screen.getResultIntent();
        assertEquals(Activity.RESULT_OK, screen.getResultCode());
        assertEquals(3, result.getIntExtra("class_type", 0));
        assertEquals("Movie night", result.getStringExtra("label_params"));
        assertEquals("scene-movie", result.getStringExtra("intent_params"));

        // Performing it, signed in: the scene runs in the smart-home app.
        shadowOf(AccountManager.get(app)).addAccount(new Account("user@example.com", "com.osp.app.signin"));
        SmartHomeData.get().device("light-1").on = true;
        assertEquals(0, new RunASceneAction().actWithRecovery(app, "run_a_scene", result.getStringExtra("intent_params"), false, false));
        SmartHomeWait.until(() -> "1".equals(Pref.getSharedPrefsData(app, "run_a_scene_state")));
        assertTrue(SmartHomeData.get().device("tv-1").on);
        assertFalse(SmartHomeData.get().device("light-1").on);
    }
}
