package com.samsung.android.app.routines.ui.appwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.domainmodel.appwidget.AppWidgetBridge;
import com.samsung.android.app.routines.domainmodel.appwidget.AppWidgetStore;
import com.samsung.android.app.routines.ui.ViewIds;
import com.samsung.android.app.routines.ui.others.OtherScreensHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The home-screen widget of one routine: the provider that the widget policy keeps enabled, the
 * routine picker binding a manual routine to it, a tap on the widget running and stopping the
 * routine through the widget service, and the setting screen storing its look.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenWidgetTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppWidgetManager widgets = AppWidgetManager.getInstance(app);
    private final WifiManager wifi = app.getSystemService(WifiManager.class);
    private OtherScreensHost host;

    @Before
    public void setUp() {
        host = new OtherScreensHost(app);
        wifi.setWifiEnabled(false);
    }

    private TextView widgetTitle(int widgetId) {
        return shadowOf(widgets).getViewFor(widgetId).findViewById(R.id.routine_widget_icon_title_textview);
    }

    private void tapWidget(int widgetId) {
        shadowOf(widgets).getViewFor(widgetId).findViewById(R.id.widget_container).performClick();
        host.runStartedServices();
    }

    @Test
    public void pickedRoutineShowsOnTheWidgetAndATapRunsAndStopsIt() throws Exception {
        Routine routine = host.saveManualRoutine("Focus");
        // The main screen lets the policy enable one provider; with no widgets yet, the older one.
        AppWidgetBridge.refreshWidgets(app);
        assertEquals(com.samsung.android.app.routines.appwidget.RoutineAppWidgetProvider.class, AppWidgetBridge.getProviderClass(app));
        int widgetId = shadowOf(widgets).createWidget(com.samsung.android.app.routines.appwidget.RoutineAppWidgetProvider.class,
                R.layout.preload_homescreen_widget_empty_layout_portrait);
        host.runStartedServices();

        // The widget's routine picker, as the widget guide's intent opens it.
        Intent pick = new RoutineAppWidgetIntentFactory().createFirstIntent(app, widgetId, 0);
        ActivityController<RoutineAppWidgetConfigActivity> picker = Robolectric.buildActivity(RoutineAppWidgetConfigActivity.class, pick).setup();
        RecyclerView list = picker.get().findViewById(ViewIds.routine_item_list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(ViewIds.routine_item_layout).performClick();
        assertTrue(picker.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker.get()).getResultCode());
        host.runStartedServices();
        host.runStartedServices();
        assertEquals(Integer.valueOf(routine.getId()), AppWidgetStore.getRoutineId(app, widgetId));
        assertEquals("Focus", widgetTitle(widgetId).getText().toString());

        tapWidget(widgetId);
        OtherScreensHost.waitUntil(wifi::isWifiEnabled);
        assertTrue(wifi.isWifiEnabled());
        tapWidget(widgetId);
        OtherScreensHost.waitUntil(() -> !wifi.isWifiEnabled());
        assertFalse(wifi.isWifiEnabled());
    }

    @Test
    public void policyKeepsTheNewerProviderOnlyWhileItAloneHasWidgets() {
        PackageManager pm = app.getPackageManager();
        ComponentName older = new ComponentName(app, com.samsung.android.app.routines.appwidget.RoutineAppWidgetProvider.class);
        ComponentName newer = new ComponentName(app, RoutineAppWidgetProvider.class);
        shadowOf(widgets).createWidget(RoutineAppWidgetProvider.class, R.layout.preload_homescreen_widget_empty_layout_portrait);
        AppWidgetBridge.refreshWidgets(app);
        assertEquals(RoutineAppWidgetProvider.class, AppWidgetBridge.getProviderClass(app));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(newer));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(older));

        // Widgets on both: the older provider is the default.
        shadowOf(widgets).createWidget(com.samsung.android.app.routines.appwidget.RoutineAppWidgetProvider.class,
                R.layout.preload_homescreen_widget_empty_layout_portrait);
        AppWidgetBridge.refreshWidgets(app);
        assertEquals(com.samsung.android.app.routines.appwidget.RoutineAppWidgetProvider.class, AppWidgetBridge.getProviderClass(app));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(newer));
    }

    @Test
    public void settingScreenStoresBackgroundOpacityAndDarkMode() {
        Routine routine = host.saveManualRoutine("Night");
        AppWidgetBridge.refreshWidgets(app);
        int widgetId = shadowOf(widgets).createWidget(com.samsung.android.app.routines.appwidget.RoutineAppWidgetProvider.class,
                R.layout.preload_homescreen_widget_empty_layout_portrait);
        AppWidgetStore.putRoutine(app, widgetId, routine.getId());

        // The launcher opens the widget's configure screen with the widget's id.
        Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .setClass(app, RoutineAppWidgetSettingActivity.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        RoutineAppWidgetSettingActivity setting = Robolectric.buildActivity(RoutineAppWidgetSettingActivity.class, configure).setup().get();
        RadioButton white = setting.findViewById(ViewIds.radio_white);
        white.performClick();
        SeekBar opacity = setting.findViewById(ViewIds.widget_setting_seek_bar);
        opacity.setProgress(3);
        shadowOf(opacity).getOnSeekBarChangeListener().onProgressChanged(opacity, 3, true);
        // An unsaved widget follows dark mode; the tap turns that off.
        ((Switch) setting.findViewById(ViewIds.switch_match_dark_mode)).performClick();
        setting.findViewById(ViewIds.txt_save).performClick();

        assertTrue(setting.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());
        assertTrue(AppWidgetStore.isWhiteBackground(app, widgetId));
        assertEquals(77, AppWidgetStore.getOpacity(app, widgetId));
        assertFalse(AppWidgetStore.isMatchWithDarkMode(app, widgetId));
        assertEquals("30%", ((TextView) setting.findViewById(ViewIds.slide_percent)).getText().toString());
    }
}
