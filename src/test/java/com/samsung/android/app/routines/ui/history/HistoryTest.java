package com.samsung.android.app.routines.ui.history;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.app.routines.core.history.api.RunningHistoryManager;
import com.samsung.android.app.routines.core.history.factory.HistoryFactory;
import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.datamodel.data.RoutineRecord;
import com.samsung.android.app.routines.domainmodel.core.execution.factory.ExecutionFactory;
import com.samsung.android.app.routines.ui.StringResourceIds;
import com.samsung.android.app.routines.ui.ViewIds;
import com.samsung.android.app.routines.ui.main.details.DetailActivity;
import com.samsung.android.app.routines.ui.others.OtherScreensHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The history screen as the main screen's menu opens it: the last seven days' runs under their
 * days, a run's routine opened from its row, and a run selected by a long press deleted.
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
            // The closing notice's row is its text.
            TextView text = name != null ? name : header != null ? header : (TextView) row;
            texts.add(text.getText().toString());
        }
        return texts;
    }

    @Test
    public void theLastSevenDaysShowByDayARowOpensItsRoutineAndASelectedRunIsDeleted() throws Exception {
        OtherScreensHost host = new OtherScreensHost(app);
        wifi.setWifiEnabled(false);
        Routine focus = host.saveManualRoutine("Focus");
        Routine night = host.saveManualRoutine("Night");
        ExecutionFactory.provideExecutionStore(app).runManualRoutine(focus.getId(), true).blockingGet();
        OtherScreensHost.waitUntil(wifi::isWifiEnabled);
        // Night ran three and eight days ago, recorded as the engine records a run.
        RunningHistoryManager records = HistoryFactory.getRunningHistoryManager();
        long threeDaysAgo = System.currentTimeMillis() - 3 * 24 * 3600_000L;
        for (long time : new long[] {threeDaysAgo, threeDaysAgo - 5 * 24 * 3600_000L}) {
            RoutineRecord run = records.getRunningRoutine(app, night.getId(), RoutineRecord.RunState.ONE_OFF_RUNNING);
            run.setLastRunTime(time);
            records.updateRunningRoutine(app, run);
        }

        RoutineHistoryActivity history = Robolectric.buildActivity(RoutineHistoryActivity.class,
                new RoutineHistoryNaviIntentFactory().createMainIntent(app)).setup().get();
        RecyclerView list = history.findViewById(ViewIds.history_recycler_view);
        List<String> shown = rows(list);
        String threeDaysHeader = new SimpleDateFormat("MMM dd", Locale.getDefault()).format(new Date(threeDaysAgo));
        assertEquals(List.of(app.getString(StringResourceIds.routine_history_today), "Focus", threeDaysHeader, "Night",
                app.getString(StringResourceIds.routine_history_only_show_last_7days)), shown);

        list.getChildAt(1).performClick();
        Intent detail = shadowOf(history).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(focus.getId(), detail.getIntExtra("ROUTINE_ID", -1));

        list.getChildAt(3).performLongClick();
        history.findViewById(ViewIds.routine_history_delete_icon).performClick();
        OtherScreensHost.waitUntil(() -> rows(list).size() == 3);
        assertEquals(List.of(app.getString(StringResourceIds.routine_history_today), "Focus",
                app.getString(StringResourceIds.routine_history_only_show_last_7days)), rows(list));
    }
}
