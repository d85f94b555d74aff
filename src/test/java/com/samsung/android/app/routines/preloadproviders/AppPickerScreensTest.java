package com.samsung.android.app.routines.preloadproviders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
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
import android.widget.RadioButton;

import androidx.apppickerview.widget.AppPickerView;
import androidx.recyclerview.widget.RecyclerView;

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

    /** Waits for the apps to load off the main thread and the list to show them. */
    private static RecyclerView loadedList(View root) throws InterruptedException {
        RecyclerView list = null;
        for (int i = 0; i < 50 && (list == null || list.getChildCount() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            list = findList(root);
            if (list != null) {
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 1920);
            }
        }
        return list;
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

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
        RecyclerView list = loadedList(dialog.getWindow().getDecorView());

        assertTrue(radio(list, "Player").isChecked());
        assertFalse(radio(list, "Radio").isChecked());
        assertTrue(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());

        radio(list, "Radio").performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent result = ConfigScreens.result(screen);
        assertEquals("com.example.radio", result.getStringExtra("intent_params"));
        assertEquals("Radio", result.getStringExtra("label_params"));
    }
}
