package com.samsung.android.app.routines.preloadproviders.conditions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import android.app.AlertDialog;
import androidx.apppickerview.widget.AppPickerView;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.app.routines.domainmodel.support.preference.Pref;

import com.samsung.android.app.routines.preloadproviders.AppLists;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The app-opened condition's setup screen, opened as the program opens it (usage access already
 * asked for): it lists the launcher apps with the saved one ticked and returns the apps ticked.
 */
@RunWith(RobolectricTestRunner.class)
public class AppOpenedSetupScreenTest {

    @Test
    public void listsTheAppsWithTheSavedOneTickedAndReturnsTheTickedOnes() throws Exception {
        AppLists.installLauncherApp("com.example.chat", "Chat");
        AppLists.installLauncherApp("com.example.notes", "Notes");
        Pref.putSharedPrefsData(RuntimeEnvironment.getApplication(), Manifest.permission.PACKAGE_USAGE_STATS, "DONE");

        Activity screen = ConditionScreens.open("launch_app", "com.example.chat/.Main");
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        RecyclerView list = AppLists.loadedList(dialog.getWindow().getDecorView(), AppPickerView.class, 3);
        assertTrue(AppLists.checkBox(list, "Chat").isChecked());
        assertFalse(AppLists.checkBox(list, "Notes").isChecked());

        AppLists.checkBox(list, "Notes").performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent result = ConditionScreens.result(screen);
        String params = result.getStringExtra("intent_params");
        assertTrue(params, params.contains("com.example.chat") && params.contains("com.example.notes"));
        assertEquals(2, params.split(";").length);
    }
}
