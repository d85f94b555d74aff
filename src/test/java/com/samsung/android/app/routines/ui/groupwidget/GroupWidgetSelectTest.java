package com.samsung.android.app.routines.ui.groupwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.domainmodel.groupwidget.GroupWidgetItem;
import com.samsung.android.app.routines.ui.ViewIds;
import com.samsung.android.app.routines.ui.groupwidget.select.GroupWidgetSelectActivity;
import com.samsung.android.app.routines.ui.others.OtherScreensHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The group widget's routine picker, as its config screen opens it: the routines already on the
 * widget are not offered again, and select-all fills only the room left of four.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupWidgetSelectTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void selectAllFillsTheRoomLeftOfFour() {
        OtherScreensHost host = new OtherScreensHost(app);
        List<Integer> ids = new ArrayList<>();
        for (String name : new String[] {"Focus", "Night", "Gym", "Drive", "Read"}) {
            Routine routine = host.saveManualRoutine(name);
            ids.add(routine.getId());
        }
        GroupWidgetItem item = GroupWidgetItem.createDefaultGroupWidgetItem(app, 7);
        item.setRoutineIdList(new ArrayList<>(Arrays.asList(ids.get(0))));
        Intent intent = new Intent(app, GroupWidgetSelectActivity.class)
                .putExtra("widget_id", 7)
                .putExtra("group_widget_item", item);
        GroupWidgetSelectActivity select = Robolectric.buildActivity(GroupWidgetSelectActivity.class, intent).setup().get();

        select.findViewById(ViewIds.group_widget_select_select_all_wrapper).performClick();
        select.findViewById(ViewIds.group_widget_select_done_button).performClick();
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        GroupWidgetItem chosen = shadowOf(select).getResultIntent().getParcelableExtra("group_widget_item");
        assertEquals(ids.subList(0, 4), chosen.getRoutineIdList());
    }
}
