package com.samsung.android.app.routines.preloadproviders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.RadioButton;

import androidx.apppickerview.widget.AppPickerView;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.app.routines.domainmodel.support.preference.Pref;
import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.preloadproviders.settings.actions.lockscreenshortcut.LockScreenShortcutAppPickerActivity;
import com.samsung.android.app.routines.preloadproviders.settings.actions.lockscreenshortcut.LockScreenShortcutSettingActivity;
import com.samsung.android.app.routines.preloadproviders.settings.actions.separateappsound.SepPreloadSeparateAppSoundSettingActivity;
import com.samsung.android.app.routines.preloadproviders.apps.actions.closeapp.SepPreloadCloseAppSettingActivity;
import com.samsung.android.app.routines.preloadproviders.apps.actions.openapp.SepPreloadLaunchAppSettingActivity;
import com.samsung.android.app.routines.preloadproviders.common.notification.PreloadNotificationListenerService;
import com.samsung.android.app.routines.preloadproviders.system.actions.notificationtts.NotificationTtsConfigurationActivity;
import com.samsung.android.app.routines.preloadproviders.system.actions.playmedia.MediaAppPickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The app pickers, opened as the builder opens them, list the apps with the saved one checked and
 * hand back the one the user picks.
 */
@RunWith(RobolectricTestRunner.class)
public class AppPickerScreensTest {

    /** The radio button of the app with this label. */
    private static RadioButton radio(RecyclerView list, String label) {
        for (int i = 0; i < list.getChildCount(); i++) {
            AppPickerView.ViewHolder holder = (AppPickerView.ViewHolder) list.getChildViewHolder(list.getChildAt(i));
            if (holder.getAppLabel().getText().toString().equals(label)) {
                return holder.getRadioButton();
            }
        }
        throw new AssertionError("no row for " + label);
    }

    private static void installMediaPlayer(String pkg, String label) {
        ComponentName receiver = new ComponentName(pkg, pkg + ".MediaButtonReceiver");
        PackageInfo app = new PackageInfo();
        app.packageName = pkg;
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = pkg;
        app.applicationInfo.nonLocalizedLabel = label;
        ActivityInfo info = new ActivityInfo();
        info.packageName = pkg;
        info.name = receiver.getClassName();
        info.applicationInfo = app.applicationInfo;
        shadowOf(PreloadActions.context().getPackageManager()).installPackage(app);
        shadowOf(PreloadActions.context().getPackageManager()).addOrUpdateReceiver(info);
        shadowOf(PreloadActions.context().getPackageManager()).setApplicationIcon(pkg, new ColorDrawable(Color.GRAY));
        shadowOf(PreloadActions.context().getPackageManager())
                .addIntentFilterForReceiver(receiver, new IntentFilter(Intent.ACTION_MEDIA_BUTTON));
    }

    @Test
    public void mediaPlayerPickerShowsTheSavedPlayerAndReturnsThePickedOne() throws InterruptedException {
        installMediaPlayer("com.example.player", "Player");
        installMediaPlayer("com.example.radio", "Radio");
        Activity screen = ConfigScreens.open(ConfigScreens.action("play_media",
                MediaAppPickerActivity.class, "com.example.player", 0));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        RecyclerView list = AppLists.loadedList(dialog.getWindow().getDecorView(), RecyclerView.class, 1);

        assertTrue(radio(list, "Player").isChecked());
        assertFalse(radio(list, "Radio").isChecked());
        assertTrue(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());

        radio(list, "Radio").performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent result = ConfigScreens.result(screen);
        assertEquals("com.example.radio", result.getStringExtra("intent_params"));
        assertEquals("Radio", result.getStringExtra("label_params"));
    }

    @Test
    public void closeAppPickerChecksTheSavedAppsAndReturnsTheCheckedOnes() throws InterruptedException {
        AppLists.installLauncherApp("com.example.notes", "Notes");
        AppLists.installLauncherApp("com.example.maps", "Maps");
        // Usage access was granted through the permission screen.
        Pref.putSharedPrefsData(PreloadActions.context(), Manifest.permission.PACKAGE_USAGE_STATS, "DONE");
        Activity screen = ConfigScreens.open(ConfigScreens.action("preload_close_app",
                SepPreloadCloseAppSettingActivity.class, "com.example.notes/.Main", 0));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        RecyclerView list = AppLists.loadedList(dialog.getWindow().getDecorView(), RecyclerView.class, 1);

        assertTrue(AppLists.checkBox(list, "Notes").isChecked());
        assertFalse(AppLists.checkBox(list, "Maps").isChecked());

        AppLists.checkBox(list, "Maps").performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent result = ConfigScreens.result(screen);
        String params = result.getStringExtra("intent_params");
        assertTrue(params, params.contains("com.example.notes/.Main"));
        assertTrue(params, params.contains("com.example.maps/.Main"));
        assertEquals(2, params.split(";").length);
    }

    @Test
    public void separateAppSoundSheetShowsTheSavedAppsAndDevice() throws InterruptedException {
        AppLists.installLauncherApp("com.example.music", "Music");
        AppLists.installLauncherApp("com.example.radio", "Radio");
        Activity sheet = ConfigScreens.open(ConfigScreens.action("separate_app_sound",
                SepPreloadSeparateAppSoundSettingActivity.class, "com.example.music;bluetooth;1", 0));
        RecyclerView list = AppLists.loadedList(sheet.getWindow().getDecorView(), RecyclerView.class, 1);
        assertTrue(((RadioButton) sheet.findViewById(R.id.separate_bluetooth_button)).isChecked());
        assertTrue(AppLists.checkBox(list, "Music").isChecked());
        assertFalse(AppLists.checkBox(list, "Radio").isChecked());

        // The user sends the radio's sound to the phone's speaker instead.
        list.getChildAt(indexOf(list, "Radio")).performClick();
        ((View) sheet.findViewById(R.id.separate_mobile_button).getParent()).performClick();
        sheet.findViewById(R.id.btn_done).performClick();
        String params = ConfigScreens.result(sheet).getStringExtra("intent_params");
        assertTrue(params, params.equals("com.example.music:com.example.radio;mobile;1")
                || params.equals("com.example.radio:com.example.music;mobile;1"));
    }

    private static int indexOf(RecyclerView list, String label) {
        for (int i = 0; i < list.getChildCount(); i++) {
            AppPickerView.ViewHolder holder = (AppPickerView.ViewHolder) list.getChildViewHolder(list.getChildAt(i));
            if (holder.getAppLabel().getText().toString().equals(label)) {
                return i;
            }
        }
        throw new AssertionError("no row for " + label);
    }

    @Test
    public void lockScreenShortcutsShowTheSavedAppsAndTakeThePickedOne() {
        AppLists.installLauncherApp("com.example.camera", "Camera");
        AppLists.installLauncherApp("com.example.notes", "Notes");
        Activity screen = ConfigScreens.open(ConfigScreens.action("lockscreen_shortcut",
                LockScreenShortcutSettingActivity.class, "1;com.example.camera/.Main;0;;1", 0));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        View left = dialog.findViewById(R.id.left_shortcut_app_layout);
        View right = dialog.findViewById(R.id.right_shortcut_app_layout);
        assertTrue(((Switch) left.findViewById(R.id.shortcut_switch)).isChecked());
        assertEquals("Camera", ((TextView) left.findViewById(R.id.shortcut_content)).getText().toString());
        assertFalse(((Switch) right.findViewById(R.id.shortcut_switch)).isChecked());

        // The right side opens the app picker without the left side's app; the user picks Notes.
        right.performClick();
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(LockScreenShortcutAppPickerActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals("com.example.camera/.Main", picker.getStringExtra("excluding_component_name"));
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putExtra("selected_component_name", "com.example.notes/.Main")
                .putExtra("selected_component_label", "Notes"));
        ((Switch) right.findViewById(R.id.shortcut_switch)).setChecked(true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("1;com.example.camera/.Main;1;com.example.notes/.Main;1",
                ConfigScreens.result(screen).getStringExtra("intent_params"));
    }

    @Test
    public void launchAppListShowsTheSavedAppAndReturnsThePickedOne() throws InterruptedException {
        AppLists.installLauncherApp("com.example.notes", "Notes");
        AppLists.installLauncherApp("com.example.maps", "Maps");
        Activity screen = ConfigScreens.open(ConfigScreens.action("launch_app",
                SepPreloadLaunchAppSettingActivity.class, "0;com.example.notes/.Main", 0));
        RecyclerView list = AppLists.loadedList(screen.getWindow().getDecorView(), RecyclerView.class, 1);
        assertTrue(launchRow(list, "Open Notes").isChecked());
        assertFalse(launchRow(list, "Open Maps").isChecked());

        // One app at a time: ticking Maps unticks Notes.
        ((View) launchRow(list, "Open Maps").getParent()).performClick();
        AppLists.loadedList(list, RecyclerView.class, 1);
        assertFalse(launchRow(list, "Open Notes").isChecked());
        ((ViewGroup) screen.findViewById(R.id.bottom_btn_container)).getChildAt(2).performClick();
        assertEquals("0;com.example.maps/.Main", ConfigScreens.result(screen).getStringExtra("intent_params"));
    }

    /** The check box of the launch-app row with this title. */
    private static CheckBox launchRow(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.item_title_text_view);
            if (text != null && title.contentEquals(text.getText())) {
                return list.getChildAt(i).findViewById(R.id.check_box);
            }
        }
        throw new AssertionError("no row for " + title);
    }

    @Test
    public void notificationReadingNeedsAccessAndReturnsTheCheckedApps() throws InterruptedException {
        AppLists.installLauncherApp("com.example.mail", "Mail");
        AppLists.installLauncherApp("com.example.chat", "Chat");
        // Without access to notifications the screen closes (asking for it) and saves nothing.
        Activity refused = ConfigScreens.open(ConfigScreens.action("notification_tts",
                NotificationTtsConfigurationActivity.class, "1;com.example.mail/.Main", 0));
        assertTrue(refused.isFinishing());
        assertFalse(shadowOf(refused).getResultCode() == Activity.RESULT_OK);

        shadowOf(PreloadActions.context().getSystemService(NotificationManager.class)).setNotificationListenerAccessGranted(
                new ComponentName(PreloadActions.context(), PreloadNotificationListenerService.class), true);
        Activity screen = ConfigScreens.open(ConfigScreens.action("notification_tts",
                NotificationTtsConfigurationActivity.class, "1;com.example.mail/.Main", 0));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        RecyclerView list = AppLists.loadedList(dialog.getWindow().getDecorView(), RecyclerView.class, 1);
        assertTrue(((Switch) dialog.findViewById(R.id.silent_notification_switch)).isChecked());
        assertTrue(AppLists.checkBox(list, "Mail").isChecked());
        assertFalse(AppLists.checkBox(list, "Chat").isChecked());

        AppLists.checkBox(list, "Chat").performClick();
        ((Switch) dialog.findViewById(R.id.silent_notification_switch)).setChecked(false);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String params = ConfigScreens.result(screen).getStringExtra("intent_params");
        assertTrue(params, params.startsWith("0;"));
        assertTrue(params, params.contains("com.example.mail/.Main") && params.contains("com.example.chat/.Main"));
    }
}
