package com.samsung.android.app.routines.ui.appwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The blank screen that opens a new widget's configure screen and keeps the outcome under
 * "pending_widget_id" for the screen that added the widget: the id once configured, -1 when
 * cancelled, and nothing launched for a component that is neither the widget's configure screen
 * nor open to other apps.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetConfigLaunchTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final int widgetId = shadowOf(AppWidgetManager.getInstance(app)).createWidget(
            com.samsung.android.app.routines.ui.appwidget.RoutineAppWidgetProvider.class,
            R.layout.preload_homescreen_widget_empty_layout_portrait);

    private RoutineSettingWidgetDummyActivity start(Class<?> configure) {
        Intent intent = new Intent(app, RoutineSettingWidgetDummyActivity.class)
                .putExtra("appWidgetId", widgetId)
                .putExtra("extra_component", new ComponentName(app, configure).flattenToString());
        return Robolectric.buildActivity(RoutineSettingWidgetDummyActivity.class, intent).setup().get();
    }

    @Test
    public void configuredWidgetIdIsKeptAndACancelKeepsMinusOne() {
        RoutineSettingWidgetDummyActivity dummy = start(RoutineAppWidgetSettingActivity.class);
        ShadowActivity.IntentForResult configure = shadowOf(dummy).getNextStartedActivityForResult();
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE, configure.intent.getAction());
        assertEquals(RoutineAppWidgetSettingActivity.class.getName(), configure.intent.getComponent().getClassName());
        assertEquals(widgetId, configure.intent.getIntExtra("appWidgetId", -1));
        shadowOf(dummy).receiveResult(configure.intent, Activity.RESULT_OK, new Intent().putExtra("appWidgetId", widgetId));
        assertTrue(dummy.isFinishing());
        assertEquals(Integer.toString(widgetId), Pref.getSharedPrefsData(app, "pending_widget_id"));

        dummy = start(RoutineAppWidgetSettingActivity.class);
        configure = shadowOf(dummy).getNextStartedActivityForResult();
        shadowOf(dummy).receiveResult(configure.intent, Activity.RESULT_CANCELED, null);
        assertTrue(dummy.isFinishing());
        assertEquals("-1", Pref.getSharedPrefsData(app, "pending_widget_id"));
    }

    @Test
    public void aComponentClosedToOtherAppsIsNotLaunched() {
        RoutineSettingWidgetDummyActivity dummy = start(RoutineAppWidgetConfigActivity.class);
        assertTrue(dummy.isFinishing());
        assertNull(shadowOf(dummy).getNextStartedActivityForResult());
    }
}
