package com.samsung.android.app.routines.action.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.Context;

import com.samsung.android.app.routines.condition.load.contract.RoutineDao;
import com.samsung.android.app.routines.dao.provider.DaoProvider;
import com.samsung.android.app.routines.datamodel.dao.routine.RawAction;
import com.samsung.android.app.routines.datamodel.dao.routine.RawCondition;
import com.samsung.android.app.routines.datamodel.data.ActionInstance;
import com.samsung.android.app.routines.datamodel.data.ConditionInstance;
import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.datamodel.data.RoutineAction;
import com.samsung.android.app.routines.datamodel.data.RoutineCondition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A routine with conditions and actions goes through the DAOs into the routine
 * provider (registered from the manifest), is read back whole, updated, reordered and deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class RoutineStoreTest {
    static final String PKG = "com.samsung.android.app.routines";

    /** What the metadata loader stores for an item that the app offers. */
    static void offer(Context context, boolean isCondition, String tag) {
        ContentResolver resolver = context.getContentResolver();
        if (isCondition) {
            RawCondition condition = new RawCondition();
            condition.setTag(tag);
            condition.setPackageName(PKG);
            resolver.insert(RawCondition.CONTENT_URI, condition.makeContentValue());
        } else {
            RawAction action = new RawAction();
            action.setTag(tag);
            action.setPackageName(PKG);
            resolver.insert(RawAction.CONTENT_URI, action.makeContentValue());
        }
    }

    /** A routine as the editor builds it from the offered items. */
    static Routine newRoutine(Context context, String name, String conditionTag, String... actionTags) {
        Routine routine = new Routine();
        routine.setName(name);
        RoutineCondition condition = DaoProvider.getConditionDao().getConditionByTag(context, PKG, conditionTag);
        ConditionInstance conditionInstance = new ConditionInstance();
        conditionInstance.updateParams("7:00", "420");
        condition.setInstance(conditionInstance);
        routine.addCondition(condition);
        for (String tag : actionTags) {
            RoutineAction action = DaoProvider.getActionDao().getActionByTag(context, PKG, tag);
            ActionInstance actionInstance = new ActionInstance();
            actionInstance.updateParams("On", "1");
            action.setInstance(actionInstance);
            routine.addAction(action);
        }
        return routine;
    }

    @Test
    public void routineIsStoredReadBackUpdatedReorderedAndDeleted() {
        Context context = RuntimeEnvironment.getApplication();
        offer(context, true, "time");
        offer(context, false, "wifi_on");
        offer(context, false, "sound");
        RoutineDao routineDao = DaoProvider.getRoutineDao();

        int id = routineDao.insertRoutine(context, newRoutine(context, "Morning", "time", "wifi_on"));
        int otherId = routineDao.insertRoutine(context, newRoutine(context, "Night", "time", "sound"));

        Routine routine = routineDao.getRoutineByRowId(context, id);
        assertEquals("Morning", routine.getName());
        assertNotEquals(0L, routine.getUuid());
        assertEquals("time", routine.getConditions().get(0).getTag());
        assertEquals("420", routine.getConditions().get(0).getInstance().getParam());
        assertEquals(id, routine.getConditions().get(0).getInstance().getRoutineId());
        assertEquals("wifi_on", routine.getActions().get(0).getTag());
        assertEquals("On", routine.getActions().get(0).getInstance().getLabel());

        // The detail screen writes the row, the engine then writes the instances.
        routine.setName("Early morning");
        routine.getActions().get(0).getInstance().setParam("0");
        routine.addAction(newRoutine(context, "-", "time", "sound").getActions().get(0));
        routineDao.updateRoutine(context, routine);
        routineDao.saveRoutine(context, routine);
        routine = routineDao.getRoutineByRowId(context, id);
        assertEquals("Early morning", routine.getName());
        assertEquals(2, routine.getActions().size());
        assertEquals("0", routine.getActions().get(0).getInstance().getParam());
        assertEquals("sound", routine.getActions().get(1).getTag());

        // The list screen stores each routine's new place.
        routineDao.updateRoutineState(context, otherId, 0, -1);
        routineDao.updateRoutineState(context, id, 1, 0);
        assertEquals(0, routineDao.getRoutineByRowId(context, otherId).getExtraValue(false));
        assertEquals(1, routineDao.getRoutineByRowId(context, id).getExtraValue(false));
        assertEquals(0, routineDao.getRoutineByRowId(context, id).getExtraValue(true));

        routineDao.deleteRoutine(context, routine);
        assertNull(routineDao.getRoutineByRowId(context, id));
        assertTrue(DaoProvider.getConditionDao().getRawConditionInstancesByRoutine(context, id).isEmpty());
        assertTrue(DaoProvider.getActionDao().getRawActionInstancesWithSelection(context, "routine_id=" + id, null).isEmpty());
        assertEquals("Night", routineDao.getRoutineByRowId(context, otherId).getName());
    }
}
