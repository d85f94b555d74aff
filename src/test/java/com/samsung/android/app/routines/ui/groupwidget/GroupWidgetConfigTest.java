package com.samsung.android.app.routines.ui.groupwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.dao.provider.DaoProvider;
import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.domainmodel.groupwidget.GroupWidgetRemoteViewService;
import com.samsung.android.app.routines.domainmodel.groupwidget.GroupWidgetRepository;
import com.samsung.android.app.routines.icon.RoutineIconMap;
import com.samsung.android.app.routines.ui.UiStringResources;
import com.samsung.android.app.routines.ui.ViewIds;
import com.samsung.android.app.routines.ui.groupwidget.config.GroupWidgetConfigActivity;
import com.samsung.android.app.routines.ui.groupwidget.select.GroupWidgetSelectActivity;
import com.samsung.android.app.routines.ui.groupwidget.setting.GroupWidgetSettingActivity;
import com.samsung.android.app.routines.ui.others.OtherScreensHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The group widget's screens as the launcher starts them: its configure intent for a new widget
 * goes on to the routine list and the picker, and the widget shows what was picked; the widget's
 * settings on a placed widget edit the list (add one, delete one) and the look.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupWidgetConfigTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppWidgetManager widgets = AppWidgetManager.getInstance(app);
    private OtherScreensHost host;
    private int widgetId;

    @Before
    public void setUp() {
        host = new OtherScreensHost(app);
        widgetId = shadowOf(widgets).createWidget(GroupWidgetProvider.class,
                R.layout.preload_homescreen_group_widget_empty_layout_portrait);
        host.runStartedServices();
    }

    /** What the launcher does with a widget's configure screen (after placing it, or from its settings). */
    private GroupWidgetSettingActivity configure() {
        Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .setClass(app, GroupWidgetSettingActivity.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        return Robolectric.buildActivity(GroupWidgetSettingActivity.class, configure).setup().get();
    }

    /** Starts the screen that the activity asked for, for a result, and hands it the activity's launch. */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(cls.getName(), started.intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, started.intent).setup().get();
    }

    /** Hands the finished screen's result back to the one that started it. */
    private static void back(Activity from, Activity finished) {
        assertTrue(finished.isFinishing());
        shadowOf(from).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
    }

    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row's icon, drawn as the screen draws it, shows a colour (neither white nor clear) at the point. */
    private static void assertIconShows(View row, float x, float y) {
        View icon = row.findViewById(ViewIds.group_widget_select_routine_icon);
        Bitmap drawn = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), Bitmap.Config.ARGB_8888);
        icon.draw(new Canvas(drawn));
        int pixel = drawn.getPixel((int) (icon.getWidth() * x), (int) (icon.getHeight() * y));
        assertTrue(Integer.toHexString(pixel), Color.alpha(pixel) == 255 && pixel != Color.WHITE);
    }

    private List<String> widgetRows() {
        Intent adapter = new Intent(app, GroupWidgetRemoteViewService.class).putExtra("widget_id", widgetId);
        RemoteViewsService.RemoteViewsFactory factory = Robolectric.buildService(GroupWidgetRemoteViewService.class, adapter)
                .create().get().onGetViewFactory(adapter);
        factory.onCreate();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < factory.getCount(); i++) {
            View row = factory.getViewAt(i).apply(app, new FrameLayout(app));
            names.add(((TextView) row.findViewById(R.id.routine_widget_icon_title_textview)).getText().toString());
        }
        return names;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aNewWidgetsConfigureGoesToThePickerWhoseSelectAllFillsTheWidget() {
        for (String name : new String[] {"Focus", "Night", "Gym", "Drive"}) {
            Routine routine = host.saveManualRoutine(name);
            if (name.equals("Gym")) {
                // Gym has an icon chosen on the profile step (the sun).
                routine.setIcon(1);
                DaoProvider.getRoutineDao().updateRoutine(app, routine);
            }
        }
        // Read has the icon that the profile step gives a routine saved without a choice.
        Routine read = host.saveManualRoutine("Read");
        read.setIcon(RoutineIconMap.getDefaultId());
        DaoProvider.getRoutineDao().updateRoutine(app, read);
        GroupWidgetSettingActivity setting = configure();
        GroupWidgetConfigActivity config = next(setting, GroupWidgetConfigActivity.class);
        GroupWidgetSelectActivity select = next(config, GroupWidgetSelectActivity.class);
        assertEquals("Select routine", select.getTitle().toString());
        // The select-all box, All, ticks as many as the widget has room for, then clears them.
        CheckBox all = select.findViewById(ViewIds.group_widget_select_select_all_checkbox);
        assertEquals(app.getString(R.string.routine_select_all), all.getText().toString());
        OtherScreensHost.tap(all);
        assertEquals("4/4", select.getTitle().toString());
        assertTrue(all.isChecked());
        OtherScreensHost.tap(all);
        assertEquals("Select routine", select.getTitle().toString());
        assertFalse(select.findViewById(ViewIds.group_widget_select_done_button).isEnabled());
        // Unticked rows show their icons: the plain ring of a routine with no icon (left edge),
        // the routine's colour around a chosen icon (left edge) and under the default icon (middle).
        RecyclerView routines = select.findViewById(ViewIds.group_widget_select_recyclerview);
        assertIconShows(row(routines, 0), 0.1f, 0.5f);
        assertIconShows(row(routines, 2), 0.1f, 0.5f);
        assertIconShows(row(routines, 4), 0.5f, 0.5f);
        OtherScreensHost.tap(all);
        assertEquals("4/4", select.getTitle().toString());
        // With four ticked, a fifth is refused: none can still be added.
        row(select.findViewById(ViewIds.group_widget_select_recyclerview), 4).performClick();
        assertEquals(app.getString(R.string.set_facewidget_cant_add_more_than_toast, 0, 4), ShadowToast.getTextOfLatestToast());
        select.findViewById(ViewIds.group_widget_select_done_button).performClick();
        back(config, select);
        back(setting, config);

        assertTrue(setting.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());
        assertEquals(widgetId, shadowOf(setting).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        host.runStartedServices();
        assertEquals(List.of("Focus", "Night", "Gym", "Drive"), widgetRows());
    }

    @Test
    public void theWidgetsSettingsAddOneRoutineDeleteAnotherAndSetTheLook() {
        int focus = host.saveManualRoutine("Focus").getId();
        int night = host.saveManualRoutine("Night").getId();
        GroupWidgetRepository.setRoutineIdList(app, widgetId, List.of(focus));

        GroupWidgetSettingActivity setting = configure();
        assertEquals(app.getResources().getQuantityString(UiStringResources.routine_main_expand_sub_title_text, 1, 1),
                ((TextView) setting.findViewById(ViewIds.group_widget_routine_name)).getText().toString());
        setting.findViewById(ViewIds.preview_group_widget_routine_info).performClick();
        GroupWidgetConfigActivity config = next(setting, GroupWidgetConfigActivity.class);
        RecyclerView list = config.findViewById(ViewIds.group_widget_config_recyclerview);
        row(list, 1).performClick();
        GroupWidgetSelectActivity select = next(config, GroupWidgetSelectActivity.class);
        row(select.findViewById(ViewIds.group_widget_select_recyclerview), 0).performClick();
        select.findViewById(ViewIds.group_widget_select_done_button).performClick();
        back(config, select);
        assertEquals("Night", ((TextView) row(list, 1).findViewById(ViewIds.group_widget_config_item_name)).getText().toString());

        row(list, 0).performLongClick();
        config.findViewById(ViewIds.group_widget_config_delete_icon).performClick();
        config.onBackPressed();
        back(setting, config);

        setting.findViewById(ViewIds.radio_black).performClick();
        setting.findViewById(ViewIds.txt_save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());
        assertEquals(List.of(night), GroupWidgetRepository.getRoutineIdList(app, widgetId));
        assertFalse(GroupWidgetRepository.isWhiteBackground(app, widgetId));
        host.runStartedServices();
        assertEquals(List.of("Night"), widgetRows());
    }

    @Test
    public void aRoutinePickedBeforeTheListTurnsReachesTheWidgetThroughUp() {
        int focus = host.saveManualRoutine("Focus").getId();
        int night = host.saveManualRoutine("Night").getId();
        GroupWidgetRepository.setRoutineIdList(app, widgetId, List.of(focus));

        GroupWidgetSettingActivity setting = configure();
        setting.findViewById(ViewIds.preview_group_widget_routine_info).performClick();
        ActivityController<GroupWidgetConfigActivity> turning = Robolectric.buildActivity(GroupWidgetConfigActivity.class,
                shadowOf(setting).getNextStartedActivityForResult().intent).setup();
        GroupWidgetConfigActivity config = turning.get();
        row(config.findViewById(ViewIds.group_widget_config_recyclerview), 1).performClick();
        GroupWidgetSelectActivity select = next(config, GroupWidgetSelectActivity.class);
        row(select.findViewById(ViewIds.group_widget_select_recyclerview), 0).performClick();
        select.findViewById(ViewIds.group_widget_select_done_button).performClick();
        back(config, select);

        config = turning.recreate().get();
        config.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        back(setting, config);
        setting.findViewById(ViewIds.txt_save).performClick();
        assertEquals(List.of(focus, night), GroupWidgetRepository.getRoutineIdList(app, widgetId));
    }
}
