package com.samsung.android.app.routines.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.samsung.android.app.routines.OtherApps;
import com.samsung.android.app.routines.debugmode.api.DebugModePreference;
import com.samsung.android.app.routines.debugmode.provider.DebugModeProvider;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;
import com.samsung.android.app.routines.facewidget.FaceWidgetUtils;
import com.samsung.android.app.routines.ui.StringResourceIds;
import com.samsung.android.app.routines.ui.ViewIds;
import com.samsung.android.app.routines.ui.debugmode.settings.DebugModeActivity;
import com.samsung.android.app.routines.ui.others.OtherScreensHost;
import com.samsung.android.app.routines.ui.settings.about.AppPermissionDialogActivity;
import com.samsung.android.app.routines.ui.settings.about.RoutineAppPermissionActivity;
import com.samsung.android.app.routines.ui.settings.about.RoutineCheckUpdateActivity;
import com.samsung.android.app.routines.ui.settings.about.RoutineSettingsOpenSourceLicenseActivity;
import com.samsung.android.app.routines.ui.settings.lockscreenwidget.RoutineUseLockscreenWidgetActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The settings screen as the main screen opens it, its rows, and the about screen that its last
 * row opens: the version, the store's answer to the update check, permissions and licences.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        OtherApps.install(app);
    }

    private static View row(RoutineSettingsMenuSettingsActivity settings, int key) {
        ListView list = settings.findViewById(ViewIds.routine_menu_setting_list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Integer.valueOf(key).equals(list.getChildAt(i).getTag(ViewIds.tag_pos))) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + key);
    }

    @Test
    public void aboutRowOpensAboutScreenWhichShowsTheStoresNewerVersionAndItsLinks() throws Exception {
        OtherApps.store().setLatestVersionCode(Long.MAX_VALUE);
        RoutineSettingsMenuSettingsActivity settings = Robolectric.buildActivity(RoutineSettingsMenuSettingsActivity.class,
                new Intent(app, RoutineSettingsMenuSettingsActivity.class)).setup().get();
        row(settings, 5).performClick();
        Intent aboutIntent = shadowOf(settings).getNextStartedActivity();
        assertEquals(RoutineCheckUpdateActivity.class.getName(), aboutIntent.getComponent().getClassName());

        RoutineCheckUpdateActivity about = Robolectric.buildActivity(RoutineCheckUpdateActivity.class, aboutIntent).setup().get();
        String version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        assertTrue(((TextView) about.findViewById(ViewIds.version_info)).getText().toString().contains(String.valueOf(version)));
        TextView description = about.findViewById(ViewIds.description);
        String newVersion = app.getString(StringResourceIds.settings_new_version_available);
        OtherScreensHost.waitUntil(() -> newVersion.contentEquals(description.getText()));
        assertEquals(newVersion, description.getText().toString());
        assertEquals(View.VISIBLE, about.findViewById(ViewIds.check_update).getVisibility());

        about.findViewById(ViewIds.permissions).performClick();
        Intent permissions = shadowOf(about).getNextStartedActivity();
        assertEquals(RoutineAppPermissionActivity.class.getName(), permissions.getComponent().getClassName());
        TextView location = Robolectric.buildActivity(RoutineAppPermissionActivity.class, permissions).setup().get()
                .findViewById(com.samsung.android.app.routines.ui.R.id.location);
        assertTrue(location.getText().toString().startsWith(app.getString(com.samsung.android.app.routines.ui.R.string.permissions_location)));
        about.findViewById(ViewIds.open_source_license).performClick();
        Intent licences = shadowOf(about).getNextStartedActivity();
        assertEquals(RoutineSettingsOpenSourceLicenseActivity.class.getName(), licences.getComponent().getClassName());
        android.webkit.WebView page = Robolectric.buildActivity(RoutineSettingsOpenSourceLicenseActivity.class, licences).setup().get()
                .findViewById(ViewIds.lisence_webview);
        assertTrue(java.net.URLDecoder.decode(shadowOf(page).getLastLoadData().data, "utf-8").contains("Apache License"));
    }

    @Test
    public void anotherAppsPermissionRequestShowsTheDescriptionsUntilOk() {
        Intent request = new Intent("com.samsung.android.spv.ACTION_VIEW_DETAIL").setPackage(app.getPackageName());
        Intent resolved = new Intent(request).setComponent(new ComponentName(app,
                app.getPackageManager().resolveActivity(request, 0).activityInfo.name));
        AppPermissionDialogActivity screen = Robolectric.buildActivity(AppPermissionDialogActivity.class, resolved).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView location = dialog.findViewById(com.samsung.android.app.routines.ui.R.id.location);
        assertTrue(location.getText().toString().startsWith(app.getString(com.samsung.android.app.routines.ui.R.string.permissions_location)));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void latestVersionHidesTheUpdateButton() throws Exception {
        RoutineCheckUpdateActivity about = Robolectric.buildActivity(RoutineCheckUpdateActivity.class,
                new Intent(app, RoutineCheckUpdateActivity.class)).setup().get();
        TextView description = about.findViewById(ViewIds.description);
        String latest = app.getString(StringResourceIds.settings_the_latest_version_installed);
        OtherScreensHost.waitUntil(() -> latest.contentEquals(description.getText()) && description.getVisibility() == View.VISIBLE);
        assertEquals(latest, description.getText().toString());
        assertEquals(View.INVISIBLE, about.findViewById(ViewIds.check_update).getVisibility());
    }

    @Test
    public void notificationRowOpensTheAppsNotificationSettingsAndTheLockScreenWidgetRowItsScreenAndSwitch() {
        RoutineSettingsMenuSettingsActivity settings = Robolectric.buildActivity(RoutineSettingsMenuSettingsActivity.class,
                new Intent(app, RoutineSettingsMenuSettingsActivity.class)).setup().get();
        row(settings, 0).performClick();
        Intent notifications = shadowOf(settings).getNextStartedActivity();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", notifications.getAction());
        assertEquals(app.getPackageName(), notifications.getStringExtra("android.provider.extra.APP_PACKAGE"));

        row(settings, 2).performClick();
        assertEquals(RoutineUseLockscreenWidgetActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        row(settings, 2).findViewById(ViewIds.setting_item_switch).performClick();
        assertTrue(FaceWidgetUtils.isFaceWidgetEnabled(app));
    }

    @Test
    public void appsScreenIconRowFlipsTheStoredChoiceAndTheLauncherEntries() {
        RoutineSettingsMenuSettingsActivity settings = Robolectric.buildActivity(RoutineSettingsMenuSettingsActivity.class,
                new Intent(app, RoutineSettingsMenuSettingsActivity.class)).setup().get();
        PackageManager pm = app.getPackageManager();
        ComponentName launcher = new ComponentName(app, "com.samsung.android.app.routines.ui.main.RoutineLaunchActivityDummy");
        ComponentName finder = new ComponentName(app, "com.samsung.android.app.routines.ui.main.RoutineFinderActivity");

        row(settings, 1).performClick();
        assertEquals("true", Pref.getSharedPrefsData(app, "add_icon_app_screen"));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(launcher));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(finder));

        row(settings, 1).performClick();
        assertEquals("false", Pref.getSharedPrefsData(app, "add_icon_app_screen"));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(launcher));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(finder));
    }

    @Test
    public void tenTapsOnTheAppNameOpenDebugModeOnlyWhileItIsOnOrAfterThePassword() {
        // As the Application sets the debug mode up, over the app's preferences.
        DebugModeProvider.getController().initialize(app, new DebugModePreference() {
            @Override
            public String getString(android.content.Context context, String key) {
                return Pref.getSharedPrefsData(context, key);
            }

            @Override
            public void putString(android.content.Context context, String key, String value) {
                Pref.putSharedPrefsData(context, key, value);
            }
        });
        RoutineCheckUpdateActivity about = Robolectric.buildActivity(RoutineCheckUpdateActivity.class,
                new Intent(app, RoutineCheckUpdateActivity.class)).setup().get();
        View appName = about.findViewById(ViewIds.app_name);
        for (int i = 0; i < 9; i++) {
            appName.performClick();
        }
        assertNull(ShadowDialog.getLatestDialog());
        appName.performClick();
        android.app.AlertDialog password = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(password.isShowing());
        EditText field = findEditText(password.getWindow().getDecorView());
        field.setText("not the password");
        password.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertNull(shadowOf(about).getNextStartedActivity());

        DebugModeProvider.getController().setDebugModeEnabled(true);
        try {
            for (int i = 0; i < 10; i++) {
                appName.performClick();
            }
            assertEquals(DebugModeActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
        } finally {
            DebugModeProvider.getController().setDebugModeEnabled(false);
        }
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
