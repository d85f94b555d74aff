package com.samsung.android.app.routines.ui.settings.lockscreenwidget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.app.routines.domainmodel.core.service.NotificationUpdateService;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;
import com.samsung.android.app.routines.facewidget.FaceWidgetUtils;
import com.samsung.android.app.routines.resources2.ResourceIds;
import com.samsung.android.app.routines.task.PackageUtils;
import com.samsung.android.app.routines.ui.ViewIds;
import com.samsung.android.app.routines.ui.others.OtherScreensHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The lock-screen widget's screen as the settings row opens it: its add row opens the routine
 * picker, a long press selects a routine that can then be dragged and deleted, and the lock
 * screen's request for the widget's views is answered with the routines in their order.
 */
@RunWith(RobolectricTestRunner.class)
public class LockscreenWidgetTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView name = holder(list, i).itemView.findViewById(ViewIds.routine_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    @Test
    public void chosenRoutinesAreReorderedAndDeletedAndTheLockScreenGetsThemInOrder() throws Exception {
        OtherScreensHost host = new OtherScreensHost(app);
        int focus = host.saveManualRoutine("Focus").getId();
        int night = host.saveManualRoutine("Night").getId();
        int gym = host.saveManualRoutine("Gym").getId();
        FaceWidgetUtils.setFaceWidgetEnabled(app, true);

        RoutineUseLockscreenWidgetActivity widget = Robolectric.buildActivity(RoutineUseLockscreenWidgetActivity.class,
                new Intent(app, RoutineUseLockscreenWidgetActivity.class)).setup().get();
        RecyclerView list = widget.findViewById(ViewIds.face_widget_recyclerview);
        holder(list, 0).itemView.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(widget).getNextStartedActivityForResult();
        RoutineSelectManualRoutineActivity picker = Robolectric.buildActivity(RoutineSelectManualRoutineActivity.class, pick.intent).setup().get();
        RecyclerView choices = picker.findViewById(ViewIds.manual_routine_recyclerview);
        for (int i = 0; i < 3; i++) {
            holder(choices, i).itemView.findViewById(ViewIds.routine_item_layout).performClick();
        }
        picker.findViewById(ViewIds.done_button).performClick();
        shadowOf(widget).receiveResult(pick.intent, Activity.RESULT_OK, null);
        assertEquals(List.of("Focus", "Night", "Gym"), names(list));

        // A long press selects Gym; it is dragged to the top through the list's touch helper.
        holder(list, 2).itemView.performLongClick();
        Field field = ItemTouchHelper.class.getDeclaredField("mCallback");
        field.setAccessible(true);
        ItemTouchHelper.Callback drag = (ItemTouchHelper.Callback) field.get(list.getItemDecorationAt(0));
        RecyclerView.ViewHolder dragged = holder(list, 2);
        drag.onMove(list, dragged, holder(list, 0));
        drag.clearView(list, dragged);
        assertEquals(gym + ";" + focus + ";" + night + ";", Pref.getSharedPrefsData(app, "facewidget_routine"));
        widget.findViewById(ViewIds.delete_icon).performClick();
        assertEquals(List.of("Focus", "Night"), names(list));

        // The lock screen asks for the widget's views once metadata loading has finished; the
        // requests so far reach the one instance of the update service, whose pass runs 100 ms on.
        Pref.putSharedPrefsData(app, "pref_metaloader_finished", PackageUtils.getCurrentVersion(app));
        app.sendBroadcast(new Intent("com.samsung.android.intent.action.REQUEST_SERVICEBOX_REMOTEVIEWS").setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        ServiceController<NotificationUpdateService> service = Robolectric.buildService(NotificationUpdateService.class).create();
        for (Intent start; (start = shadowOf(app).getNextStartedService()) != null; ) {
            service.withIntent(start).startCommand(0, 1);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        String response = "com.samsung.android.intent.action.RESPONSE_SERVICEBOX_REMOTEVIEWS";
        OtherScreensHost.waitUntil(() -> shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> response.equals(i.getAction())));
        Intent answer = shadowOf(app).getBroadcastIntents().stream().filter(i -> response.equals(i.getAction())).findFirst().get();
        assertEquals("com.android.systemui", answer.getPackage());
        for (String view : new String[] {"origin", "aod"}) {
            FrameLayout shown = new FrameLayout(app);
            shown.addView(((RemoteViews) answer.getParcelableExtra(view)).apply(app, shown));
            assertEquals("Focus", ((TextView) shown.findViewById(ResourceIds.routine_name_1)).getText().toString());
            assertEquals("Night", ((TextView) shown.findViewById(ResourceIds.routine_name_2)).getText().toString());
        }
    }
}
