package com.samsung.android.app.routines.ui.settings.lockscreenwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;
import com.samsung.android.app.routines.ui.ViewIds;
import com.samsung.android.app.routines.ui.others.OtherScreensHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The lock-screen widget's screens: the routine picker that its add row opens puts the chosen
 * manual routines on the widget, and the widget screen lists them.
 */
@RunWith(RobolectricTestRunner.class)
public class LockscreenWidgetTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static List<String> names(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(ViewIds.routine_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    @Test
    public void pickedRoutinesGoOnTheWidgetAndItsScreenListsThem() {
        OtherScreensHost host = new OtherScreensHost(app);
        Routine focus = host.saveManualRoutine("Focus");
        Routine night = host.saveManualRoutine("Night");

        RoutineUseLockscreenWidgetActivity widget = Robolectric.buildActivity(RoutineUseLockscreenWidgetActivity.class,
                new Intent(app, RoutineUseLockscreenWidgetActivity.class)).setup().get();
        Intent pick = new Intent(app, RoutineSelectManualRoutineActivity.class).putExtra("share_routine_object", "[]");
        RoutineSelectManualRoutineActivity picker = Robolectric.buildActivity(RoutineSelectManualRoutineActivity.class, pick).setup().get();
        RecyclerView list = picker.findViewById(ViewIds.manual_routine_recyclerview);
        assertEquals(List.of("Focus", "Night"), names(list));
        list.getChildAt(1).findViewById(ViewIds.routine_item_layout).performClick();
        picker.findViewById(ViewIds.done_button).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(night.getId() + ";", Pref.getSharedPrefsData(app, "facewidget_routine"));

        widget = Robolectric.buildActivity(RoutineUseLockscreenWidgetActivity.class,
                new Intent(app, RoutineUseLockscreenWidgetActivity.class)).setup().get();
        assertTrue(names(widget.findViewById(ViewIds.face_widget_recyclerview)).contains("Night"));
    }
}
