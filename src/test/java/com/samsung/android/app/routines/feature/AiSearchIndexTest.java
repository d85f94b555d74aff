package com.samsung.android.app.routines.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.samsung.android.app.routines.OtherApps;
import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.domainmodel.core.execution.factory.ExecutionFactory;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;
import com.samsung.android.app.routines.feature.aisearch.AiSearchHelper;
import com.samsung.android.app.routines.feature.aisearch.data.RoutineData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AiSearchIndexTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        OtherApps.install(context);
        TestWork.install(context);
    }

    private List<String> namesFound(String query) {
        List<String> names = new ArrayList<>();
        for (RoutineData data : AiSearchHelper.getSearchManager(context).searchRoutines(query)) {
            names.add(data.getRoutineName());
        }
        return names;
    }

    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void initializeRegistersTheSchemaAndIndexesSavedRoutinesWhichChangesReindexAndTheClearReceiverRebuilds() throws Exception {
        AiSearchHelper.initialize(context);
        await(() -> "1".equals(Pref.getSharedPrefsData(context, "SEARCH_SCHEMA_INIT_STATE")));
        assertEquals("9", Pref.getSharedPrefsData(context, "SEARCH_SCHEMA_VERSION_DATA"));

        Routine routine = SavedRoutines.save(context, "Morning jog", false);
        await(() -> namesFound("morning").contains("Morning jog"));

        routine.setName("Evening walk");
        ExecutionFactory.provideRunStore(context).saveRoutine(routine).blockingAwait();
        await(() -> namesFound("evening").contains("Evening walk"));
        assertTrue(namesFound("morning").isEmpty());

        // An entry of a routine that is gone: a locale change clears the index and indexes the
        // routines there are.
        ContentValues stale = new ContentValues();
        stale.put("_id", "999");
        stale.put("routine_title", "Evening gone");
        stale.put("routine_action", "x");
        stale.put("routine_cond", "y");
        context.getContentResolver().bulkInsert(Uri.parse("content://" + OtherApps.SEARCH_INDEX_AUTHORITY
                + "/v2/com.samsung.android.app.routines.schema_routine"), new ContentValues[]{stale});
        assertEquals(2, namesFound("evening").size());
        context.sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
        await(() -> namesFound("evening").size() == 1 && namesFound("evening").contains("Evening walk"));
    }
}
