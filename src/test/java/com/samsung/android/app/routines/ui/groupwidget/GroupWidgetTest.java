package com.samsung.android.app.routines.ui.groupwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.domainmodel.groupwidget.GroupWidgetItem;
import com.samsung.android.app.routines.domainmodel.groupwidget.GroupWidgetRemoteViewService;
import com.samsung.android.app.routines.domainmodel.groupwidget.GroupWidgetRepository;
import com.samsung.android.app.routines.domainmodel.groupwidget.GroupWidgetService;
import com.samsung.android.app.routines.ui.ViewIds;
import com.samsung.android.app.routines.ui.groupwidget.config.GroupWidgetConfigActivity;
import com.samsung.android.app.routines.ui.groupwidget.select.GroupWidgetSelectActivity;
import com.samsung.android.app.routines.ui.others.OtherScreensHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The group widget: the routines its config screen saved for it appear in its grid (the
 * launcher asks the remote-views service for the rows), and a tap on a row runs and stops that
 * routine through the widget service; a widget left empty opens its routine list on a tap.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupWidgetTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppWidgetManager widgets = AppWidgetManager.getInstance(app);
    private final WifiManager wifi = app.getSystemService(WifiManager.class);
    private OtherScreensHost host;

    @Before
    public void setUp() {
        host = new OtherScreensHost(app);
        wifi.setWifiEnabled(false);
    }

    /** What the config screen does once the routines are chosen. */
    private void saveRoutines(int widgetId, Integer... routineIds) {
        GroupWidgetItem item = GroupWidgetItem.createDefaultGroupWidgetItem(app, widgetId);
        item.setRoutineIdList(new ArrayList<>(Arrays.asList(routineIds)));
        GroupWidgetRepository.saveGroupWidgetItem(app, item);
        GroupWidgetService.Companion.sendPinSuccessCallback(app, widgetId, item.getRoutineIdList());
        host.runStartedServices();
    }

    /** The launcher's side of the grid: the rows the widget's remote-views service hands out. */
    private RemoteViewsService.RemoteViewsFactory rows(int widgetId) {
        Intent adapter = new Intent(app, GroupWidgetRemoteViewService.class).putExtra("widget_id", widgetId);
        GroupWidgetRemoteViewService service = Robolectric.buildService(GroupWidgetRemoteViewService.class, adapter).create().get();
        RemoteViewsService.RemoteViewsFactory factory = service.onGetViewFactory(adapter);
        factory.onCreate();
        return factory;
    }

    private View row(RemoteViewsService.RemoteViewsFactory factory, int position) {
        return factory.getViewAt(position).apply(app, new FrameLayout(app));
    }

    /**
     * The launcher's grid: it lays out the rows that the remote-views service hands out as the
     * grid's items; a tap on a row is the grid's item click.
     */
    private void tapRow(int widgetId, int position) {
        AdapterView<?> grid = shadowOf(widgets).getViewFor(widgetId).findViewById(R.id.group_widget_routine_gridview);
        RemoteViewsService.RemoteViewsFactory factory = rows(widgetId);
        ((android.widget.GridView) grid).setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return factory.getCount();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                RemoteViews row = factory.getViewAt(position);
                row.addFlags(RemoteViews.FLAG_WIDGET_IS_COLLECTION_CHILD);
                return row.apply(app, parent);
            }
        });
        grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1000, 500);
        grid.performItemClick(grid.getChildAt(position), position, position);
        host.runStartedServices();
    }

    @Test
    public void savedRoutinesShowInTheGridAndATapRunsAndStopsOne() throws Exception {
        Routine focus = host.saveManualRoutine("Focus");
        Routine night = host.saveManualRoutine("Night");
        int widgetId = shadowOf(widgets).createWidget(GroupWidgetProvider.class,
                R.layout.preload_homescreen_group_widget_empty_layout_portrait);
        host.runStartedServices();

        saveRoutines(widgetId, focus.getId(), night.getId());
        assertNotNull(shadowOf(widgets).getViewFor(widgetId).findViewById(R.id.group_widget_routine_gridview));
        RemoteViewsService.RemoteViewsFactory factory = rows(widgetId);
        assertEquals(2, factory.getCount());
        assertEquals("Focus", ((TextView) row(factory, 0).findViewById(R.id.routine_widget_icon_title_textview)).getText().toString());
        assertEquals("Night", ((TextView) row(factory, 1).findViewById(R.id.routine_widget_icon_title_textview)).getText().toString());

        tapRow(widgetId, 0);
        OtherScreensHost.waitUntil(wifi::isWifiEnabled);
        assertTrue(wifi.isWifiEnabled());
        tapRow(widgetId, 0);
        OtherScreensHost.waitUntil(() -> !wifi.isWifiEnabled());
        assertFalse(wifi.isWifiEnabled());
    }

    @Test
    public void aWidgetWhoseRoutinesAreGoneShowsTheEmptyLayoutWhoseTapPicksNewOnes() {
        Routine focus = host.saveManualRoutine("Focus");
        int widgetId = shadowOf(widgets).createWidget(GroupWidgetProvider.class,
                R.layout.preload_homescreen_group_widget_empty_layout_portrait);
        saveRoutines(widgetId, focus.getId());
        assertNotNull(shadowOf(widgets).getViewFor(widgetId).findViewById(R.id.group_widget_routine_gridview));

        com.samsung.android.app.routines.dao.provider.DaoProvider.getRoutineDao().deleteRoutine(app, focus);
        saveRoutines(widgetId, focus.getId());
        TextView empty = shadowOf(widgets).getViewFor(widgetId).findViewById(R.id.group_widget_empty_title);
        assertEquals(app.getString(R.string.group_widget_no_selected_routine), empty.getText().toString());
        assertEquals(0, rows(widgetId).getCount());

        // A tap on the empty widget opens its routine list, which goes on to the picker.
        Routine night = host.saveManualRoutine("Night");
        shadowOf(widgets).getViewFor(widgetId).findViewById(R.id.group_widget_empty_container).performClick();
        host.runStartedServices();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(GroupWidgetConfigActivity.class.getName(), opened.getComponent().getClassName());
        GroupWidgetConfigActivity config = Robolectric.buildActivity(GroupWidgetConfigActivity.class, opened).setup().get();
        ShadowActivity.IntentForResult pick = shadowOf(config).getNextStartedActivityForResult();
        GroupWidgetSelectActivity select = Robolectric.buildActivity(GroupWidgetSelectActivity.class, pick.intent).setup().get();
        select.findViewById(ViewIds.group_widget_select_select_all_wrapper).performClick();
        select.findViewById(ViewIds.group_widget_select_done_button).performClick();
        shadowOf(config).receiveResult(pick.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertTrue(config.isFinishing());
        host.runStartedServices();
        assertEquals(1, rows(widgetId).getCount());
        assertEquals(List.of(night.getId()), GroupWidgetRepository.getRoutineIdList(app, widgetId));
    }
}
