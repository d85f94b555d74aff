package com.samsung.android.app.routines.ui.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.domainmodel.core.execution.factory.ExecutionFactory;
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
 * The history screen as the navigation guide opens it: today's runs of a routine under their day,
 * and the runs selected in delete mode removed.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final WifiManager wifi = app.getSystemService(WifiManager.class);

    private static List<String> rows(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = row.findViewById(ViewIds.routine_name);
            TextView header = row.findViewById(ViewIds.routine_history_subheader_name);
            texts.add(name != null ? name.getText().toString() : header != null ? header.getText().toString() : "");
        }
        return texts;
    }

    @Test
    public void todaysRunShowsUnderTodayAndDeletingItEmptiesTheHistory() throws Exception {
        OtherScreensHost host = new OtherScreensHost(app);
        wifi.setWifiEnabled(false);
        Routine focus = host.saveManualRoutine("Focus");
        ExecutionFactory.provideExecutionStore(app).runManualRoutine(focus.getId(), true).blockingGet();
        OtherScreensHost.waitUntil(wifi::isWifiEnabled);
        ExecutionFactory.provideExecutionStore(app).runManualRoutine(focus.getId(), false).blockingGet();
        OtherScreensHost.waitUntil(() -> !wifi.isWifiEnabled());

        RoutineHistoryActivity history = Robolectric.buildActivity(RoutineHistoryActivity.class,
                new RoutineHistoryNaviIntentFactory().createMainIntent(app)).setup().get();
        RecyclerView list = history.findViewById(ViewIds.history_recycler_view);
        List<String> shown = rows(list);
        assertEquals(app.getString(com.samsung.android.app.routines.ui.StringResourceIds.routine_history_today), shown.get(0));
        assertTrue(shown.toString(), shown.contains("Focus"));

        shadowOf(history).clickMenuItem(ViewIds.routine_history_delete);
        history.findViewById(ViewIds.history_select_all_wrapper).performClick();
        history.findViewById(ViewIds.routine_history_delete_icon).performClick();
        OtherScreensHost.waitUntil(() -> history.findViewById(ViewIds.no_history).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, history.findViewById(ViewIds.no_history).getVisibility());
    }
}
