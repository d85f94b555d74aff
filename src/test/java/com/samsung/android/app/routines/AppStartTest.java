package com.samsung.android.app.routines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import com.samsung.android.app.routines.navigation.NavigationGuide;
import com.samsung.android.app.routines.navigation.NavigationGuideHolder;
import com.samsung.android.app.routines.ui.main.DynamicSettingsMenuLaunchActivity;
import com.samsung.android.app.routines.ui.main.RoutineLaunchActivity;
import com.samsung.android.app.routines.ui.main.RoutineSettingsMainTabActivity;
import com.samsung.android.app.routines.ui.provider.RoutinesUiProvider;
import com.samsung.android.sdk.routines.v3.data.ParameterValues;
import com.samsung.android.sdk.routines.v3.internal.CallMethod;
import com.samsung.android.sdk.routines.v3.internal.CallType;
import com.samsung.android.sdk.routines.v3.internal.ExtraKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

/** The app as the host starts it: the Application from the manifest, its guide, the launcher. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theApplicationFromTheManifestInstallsTheScreensGuide() {
        assertTrue(context instanceof Routine);
        assertTrue(NavigationGuideHolder.getNavGuide() instanceof RoutinesUiProvider);
    }

    /** The built-in v3 handlers that the Application registers answer the engine's provider calls. */
    @Test
    public void theApplicationRegistersTheBuiltInHandlersWithTheSdk() throws Exception {
        Bundle request = new Bundle();
        request.putString(ExtraKey.CALL_TYPE.getKey(), CallType.CALL_TYPE_CONDITION.getValue());
        request.putString(ExtraKey.TAG.getKey(), "wifi_on_sdk3");
        ParameterValues on = ParameterValues.newInstance();
        on.putBoolean("toggle_value", true);
        request.putString(ExtraKey.PARAMETER_VALUES.getKey(), on.toJsonString());
        Uri uri = Uri.parse("content://" + context.getPackageName() + ".provider.routines.v3");
        try (ContentProviderClient client = context.getContentResolver().acquireUnstableContentProviderClient(uri)) {
            Bundle label = client.call(CallMethod.GET_LABEL_PARAM.getValue(), null, request);
            assertEquals("On", label.getString(ExtraKey.CONFIG_LABEL_PARAMS.getKey()));
        }
    }

    /** Every intent that a screen asks the guide for names a component the manifest declares. */
    @Test
    public void eachIntentOfTheGuideOpensADeclaredComponent() throws Exception {
        NavigationGuide guide = NavigationGuideHolder.getNavGuide();
        PackageManager pm = context.getPackageManager();
        int checked = 0;
        for (Method getter : NavigationGuide.class.getMethods()) {
            Object factory = getter.invoke(guide);
            for (Method create : factory.getClass().getMethods()) {
                if (create.getReturnType() != Intent.class || create.getParameterCount() != 1
                        || create.getParameterTypes()[0] != Context.class) {
                    continue;
                }
                Intent intent = (Intent) create.invoke(factory, context);
                if (intent == null || intent.getComponent() == null) {
                    continue;
                }
                String name = getter.getName() + "." + create.getName() + " -> " + intent.getComponent();
                boolean declared = !pm.queryIntentActivities(intent, 0).isEmpty()
                        || !pm.queryIntentServices(intent, 0).isEmpty()
                        || !pm.queryBroadcastReceivers(intent, 0).isEmpty();
                assertTrue(name, declared);
                checked++;
            }
        }
        assertTrue(checked > 0);
    }

    /**
     * The launch intent (the app's entry for app search, its apps-screen icon being off until the
     * user adds it) and the Settings app's menu entry open the main tabs and finish.
     */
    @Test
    public void theLauncherAndTheSettingsMenuEntryOpenTheMainTabs() {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals("com.samsung.android.app.routines.ui.main.RoutineFinderActivity", launch.getComponent().getClassName());
        Intent settingsEntry = new Intent().setClassName(context, DynamicSettingsMenuLaunchActivity.class.getName());
        Activity[] launchers = {
                Robolectric.buildActivity(RoutineLaunchActivity.class, launch).setup().get(),
                Robolectric.buildActivity(DynamicSettingsMenuLaunchActivity.class, settingsEntry).setup().get()};
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        for (Activity launcher : launchers) {
            Intent main = shadowOf(launcher).getNextStartedActivity();
            assertEquals(RoutineSettingsMainTabActivity.class.getName(), main.getComponent().getClassName());
            assertTrue(launcher.isFinishing());
            Activity tabs = Robolectric.buildActivity(RoutineSettingsMainTabActivity.class, main).setup().get();
            assertTrue(!tabs.isFinishing());
        }
    }
}
