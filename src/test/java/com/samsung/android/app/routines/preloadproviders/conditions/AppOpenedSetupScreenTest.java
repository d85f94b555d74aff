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

    /** Waits for the apps to load off the main thread and the list to show them. */
    private static RecyclerView loadedList(View root) throws InterruptedException {
        RecyclerView list = null;
        for (int i = 0; i < 50 && (list == null || list.getChildCount() < 3); i++) {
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
        if (view instanceof AppPickerView) {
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

    private static CheckBox box(RecyclerView list, String label) {
        for (int i = 0; i < list.getChildCount(); i++) {
            AppPickerView.ViewHolder holder = (AppPickerView.ViewHolder) list.getChildViewHolder(list.getChildAt(i));
            if (holder.getAppLabel().getText().toString().equals(label)) {
                return holder.getCheckBox();
            }
        }
        throw new AssertionError("no row for " + label);
    }

    @Test
    public void listsTheAppsWithTheSavedOneTickedAndReturnsTheTickedOnes() throws Exception {
        ConditionScreens.installLauncherApp("com.example.chat", "Chat");
        ConditionScreens.installLauncherApp("com.example.notes", "Notes");
        Pref.putSharedPrefsData(RuntimeEnvironment.getApplication(), Manifest.permission.PACKAGE_USAGE_STATS, "DONE");

        Activity screen = ConditionScreens.open("launch_app", "com.example.chat/.Main");
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        RecyclerView list = loadedList(dialog.getWindow().getDecorView());
        assertTrue(box(list, "Chat").isChecked());
        assertFalse(box(list, "Notes").isChecked());

        box(list, "Notes").performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent result = ConditionScreens.result(screen);
        String params = result.getStringExtra("intent_params");
        assertTrue(params, params.contains("com.example.chat") && params.contains("com.example.notes"));
        assertEquals(2, params.split(";").length);
    }
}
