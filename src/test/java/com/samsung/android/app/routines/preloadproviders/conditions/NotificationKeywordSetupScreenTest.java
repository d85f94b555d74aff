package com.samsung.android.app.routines.preloadproviders.conditions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.preloadproviders.apps.conditions.openapp.AppPickerActivity;
import com.samsung.android.app.routines.domainmodel.permission.specialaccess.RequestSpecialPermissionActivity;
import com.samsung.android.app.routines.preloadproviders.common.notification.PreloadNotificationListenerService;

import com.samsung.android.app.routines.preloadproviders.AppLists;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The notification-with-keyword condition's setup screen, opened as the program opens it: it
 * needs notification access, shows the saved app and words, and returns "words%apps".
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationKeywordSetupScreenTest {
    private static final String SAVED = "meeting;lunch%com.example.chat/com.example.chat.Main";

    @Test
    public void asksForNotificationAccessThenShowsTheSavedWordsAndReturnsTheOnesSet() {
        // Without notification access the screen asks for it and closes with no answer.
        Activity screen = ConditionScreens.open("notification_with_keyword", SAVED);
        assertTrue(screen.isFinishing());
        assertNull(shadowOf(screen).getResultIntent());
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RequestSpecialPermissionActivity.class.getName(), request.getComponent().getClassName());

        Context context = RuntimeEnvironment.getApplication();
        shadowOf(context.getSystemService(NotificationManager.class)).setNotificationListenerAccessGranted(
                new ComponentName(context, PreloadNotificationListenerService.class), true);
        AppLists.installLauncherApp("com.example.chat", "Chat");
        screen = ConditionScreens.open("notification_with_keyword", SAVED);
        assertEquals("Chat", ((TextView) screen.findViewById(R.id.app_selected_text)).getText().toString());
        assertTrue(((RadioButton) screen.findViewById(R.id.specific_keywords)).isChecked());
        RecyclerView words = screen.findViewById(R.id.keyword_added_recyclerview);
        assertEquals(2, words.getAdapter().getItemCount());

        // The app row opens the app picker (the app-opened condition's screen) for the keyword condition.
        ConditionScreens.offer("launch_app");
        screen.findViewById(R.id.notification_sub_header).performClick();
        assertEquals(AppPickerActivity.class.getName(),
                shadowOf(screen).peekNextStartedActivityForResult().intent.getComponent().getClassName());
        ConditionScreens.answer(screen, new Intent().putExtra("label_params", "Notes")
                .putExtra("intent_params", "com.example.notes/com.example.notes.Main"));
        assertEquals("Notes", ((TextView) screen.findViewById(R.id.app_selected_text)).getText().toString());

        // A word already on the list (in any case) is refused; a new one goes first.
        EditText word = screen.findViewById(R.id.keyword_edit_text);
        word.setText("Lunch");
        screen.findViewById(R.id.add_delete_keyword_icon).performClick();
        assertEquals(2, words.getAdapter().getItemCount());
        word.setText(" late ");
        screen.findViewById(R.id.add_delete_keyword_icon).performClick();
        assertEquals("", word.getText().toString());
        screen.findViewById(R.id.btn_done).performClick();
        Intent result = ConditionScreens.result(screen);
        assertEquals("late;meeting;lunch%com.example.notes/com.example.notes.Main", result.getStringExtra("intent_params"));
        assertEquals(screen.getResources().getQuantityString(R.plurals.plurals_selected_noti_keyword, 1, "late", "meeting", 1),
                result.getStringExtra("label_params"));

        // Any notification of the app drops the words and is labelled with the app.
        screen = ConditionScreens.open("notification_with_keyword", SAVED);
        screen.findViewById(R.id.any_notification).performClick();
        assertFalse(((RadioButton) screen.findViewById(R.id.specific_keywords)).isChecked());
        screen.findViewById(R.id.actionbar_top_menu_positive).performClick();
        result = ConditionScreens.result(screen);
        assertEquals("%com.example.chat/com.example.chat.Main", result.getStringExtra("intent_params"));
        assertEquals("Chat", result.getStringExtra("label_params"));
    }
}
