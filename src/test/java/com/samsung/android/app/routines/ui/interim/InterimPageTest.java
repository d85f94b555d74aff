package com.samsung.android.app.routines.ui.interim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.widget.TextView;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.domainmodel.appwidget.AppWidgetBridge;
import com.samsung.android.app.routines.domainmodel.appwidget.AppWidgetStore;
import com.samsung.android.app.routines.navigation.NavigationGuideHolder;
import com.samsung.android.app.routines.ui.ViewIds;
import com.samsung.android.app.routines.ui.appwidget.RoutineAppWidgetConfigActivity;
import com.samsung.android.app.routines.ui.appwidget.RoutineAppWidgetIntentFactory;
import com.samsung.android.app.routines.ui.builder.editor.RoutineEditorActivity;
import com.samsung.android.app.routines.ui.main.RoutineSettingsMainTabActivity;
import com.samsung.android.app.routines.ui.others.OtherScreensHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The page between a "make a routine" request and the routine editor: opened by the widget's
 * routine picker when there is no manual routine yet, and by a settings search for an action;
 * continue opens the editor (and, once pressed, later requests skip the page), and the saved
 * routine goes back to the widget or to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class InterimPageTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private OtherScreensHost host;

    @Before
    public void setUp() {
        host = new OtherScreensHost(app);
    }

    private static Routine routineIn(Intent editor) {
        return editor.getParcelableExtra("routine");
    }

    @Test
    public void widgetPickerWithNoManualRoutineGoesThroughThePageToTheEditorAndGetsTheNewRoutine() throws Exception {
        host.registerManualCondition();
        AppWidgetBridge.refreshWidgets(app);
        int widgetId = shadowOf(AppWidgetManager.getInstance(app)).createWidget(
                com.samsung.android.app.routines.appwidget.RoutineAppWidgetProvider.class,
                R.layout.preload_homescreen_widget_empty_layout_portrait);
        Intent pick = new RoutineAppWidgetIntentFactory().createFirstIntent(app, widgetId, 0);
        RoutineAppWidgetConfigActivity picker = Robolectric.buildActivity(RoutineAppWidgetConfigActivity.class, pick).setup().get();
        ShadowActivity.IntentForResult toPage = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(InterimPageActivity.class.getName(), app.getPackageManager().resolveActivity(toPage.intent, 0).activityInfo.name);

        InterimPageActivity page = Robolectric.buildActivity(InterimPageActivity.class, new Intent(toPage.intent)).setup().get();
        page.findViewById(ViewIds.next_button_view).performClick();
        ShadowActivity.IntentForResult toEditor = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(RoutineEditorActivity.class.getName(), toEditor.intent.getComponent().getClassName());
        assertEquals("manual_execute", routineIn(toEditor.intent).getConditions().get(0).getTag());

        Routine saved = host.saveManualRoutine("Focus");
        Intent editorResult = new Intent().putExtra("routine_id", saved.getId());
        shadowOf(page).receiveResult(toEditor.intent, Activity.RESULT_OK, editorResult);
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());

        shadowOf(picker).receiveResult(toPage.intent, Activity.RESULT_OK, shadowOf(page).getResultIntent());
        assertTrue(picker.isFinishing());
        host.runStartedServices();
        assertEquals(Integer.valueOf(saved.getId()), AppWidgetStore.getRoutineId(app, widgetId));
    }

    @Test
    public void aSearchShowsTheActionOnThePageOnceAndThenGoesStraightToTheEditorAndTheMainScreen() {
        Routine saved = host.saveManualRoutine("Focus");
        Intent fromSearch = NavigationGuideHolder.getNavGuide().getDeviceIntents()
                .createUrlIntent(app, app.getPackageName(), OtherScreensHost.WIFI_ON, "Wi-Fi");
        InterimPageActivity page = Robolectric.buildActivity(InterimPageActivity.class, fromSearch).setup().get();
        String body = ((TextView) page.findViewById(ViewIds.interim_description_textview)).getText().toString();
        assertTrue(body, body.contains("Wi-Fi"));
        page.findViewById(ViewIds.next_button_view).performClick();
        assertEquals(OtherScreensHost.WIFI_ON, routineIn(shadowOf(page).getNextStartedActivityForResult().intent).getActions().get(0).getTag());

        // Continue was pressed once: the next request opens the editor without showing the page.
        page = Robolectric.buildActivity(InterimPageActivity.class, fromSearch).setup().get();
        assertNull(page.findViewById(ViewIds.next_button_view));
        ShadowActivity.IntentForResult toEditor = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(RoutineEditorActivity.class.getName(), toEditor.intent.getComponent().getClassName());

        shadowOf(page).receiveResult(toEditor.intent, Activity.RESULT_OK, new Intent().putExtra("routine_id", saved.getId()));
        Intent main = shadowOf(page).getNextStartedActivity();
        assertEquals(RoutineSettingsMainTabActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(2, main.getIntExtra("extra_focus_tab", 0));
        assertTrue(page.isFinishing());
    }

    @Test
    public void onceContinuedASearchForAMissingActionClosesThePage() {
        Intent fromSearch = NavigationGuideHolder.getNavGuide().getDeviceIntents()
                .createUrlIntent(app, app.getPackageName(), OtherScreensHost.WIFI_ON, "Wi-Fi");
        Robolectric.buildActivity(InterimPageActivity.class, fromSearch).setup().get()
                .findViewById(ViewIds.next_button_view).performClick();

        Intent missing = NavigationGuideHolder.getNavGuide().getDeviceIntents()
                .createUrlIntent(app, app.getPackageName(), "no_such_action", "Gone");
        InterimPageActivity page = Robolectric.buildActivity(InterimPageActivity.class, missing).setup().get();
        assertNull(shadowOf(page).getNextStartedActivityForResult());
        assertTrue(page.isFinishing());
    }
}
