package com.samsung.android.app.routines.action.db;

import static com.samsung.android.app.routines.action.db.RoutineStoreTest.newRoutine;
import static com.samsung.android.app.routines.action.db.RoutineStoreTest.offer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.os.Parcel;

import com.samsung.android.app.routines.dao.provider.DaoProvider;
import com.samsung.android.app.routines.datamodel.dao.routine.ConditionTriggerStatus;
import com.samsung.android.app.routines.datamodel.dao.routine.RawAction;
import com.samsung.android.app.routines.datamodel.data.ActionInstance;
import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.datamodel.data.RoutineAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Rules of the DAOs that the routine jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RoutineDaoRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theAddListLeavesHiddenActionsOut() {
        offer(context, false, "wifi_on");
        RawAction hidden = new RawAction();
        hidden.setTag("secure_folder");
        hidden.setPackageName(RoutineStoreTest.PKG);
        hidden.setAttributes("hidden");
        context.getContentResolver().insert(RawAction.CONTENT_URI, hidden.makeContentValue());

        List<RoutineAction> shown = DaoProvider.getActionDao().getActions(context, true);
        assertEquals(1, shown.size());
        assertEquals("wifi_on", shown.get(0).getTag());
        assertEquals(2, DaoProvider.getActionDao().getActions(context, false).size());
    }

    @Test
    public void aConditionIsReadBackWithItsTriggerStatus() {
        offer(context, true, "time");
        offer(context, false, "wifi_on");
        int id = DaoProvider.getRoutineDao().insertRoutine(context, newRoutine(context, "Morning", "time", "wifi_on"));
        int instanceId = DaoProvider.getRoutineDao().getRoutineByRowId(context, id)
                .getConditions().get(0).getInstance().getId();

        DaoProvider.getConditionDao().updateTriggerStatus(context, ConditionTriggerStatus.PERIOD, instanceId);
        assertEquals(ConditionTriggerStatus.PERIOD,
                DaoProvider.getConditionDao().getCondition(context, instanceId).getInstance().getTriggerStatus());
    }

    @Test
    public void aStoredRoutineCrossesAParcelWhole() {
        offer(context, true, "time");
        offer(context, false, "wifi_on");
        int id = DaoProvider.getRoutineDao().insertRoutine(context, newRoutine(context, "Morning", "time", "wifi_on"));
        Routine routine = DaoProvider.getRoutineDao().getRoutineByRowId(context, id);
        routine.getActions().get(0).getInstance().setPrevParam("0");

        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(routine, 0);
        parcel.setDataPosition(0);
        Routine copy = parcel.readParcelable(Routine.class.getClassLoader());
        parcel.recycle();

        assertEquals(routine.getUuid(), copy.getUuid());
        assertEquals(routine.getConditions(), copy.getConditions());
        assertEquals(routine.getActions(), copy.getActions());
    }

    @Test
    public void removingAPackageDropsTheRoutinesItLeavesWithoutActions() {
        offer(context, true, "time");
        offer(context, false, "wifi_on");
        RawAction other = new RawAction();
        other.setTag("play_music");
        other.setPackageName("com.example.music");
        context.getContentResolver().insert(RawAction.CONTENT_URI, other.makeContentValue());

        Routine music = newRoutine(context, "Music", "time");
        RoutineAction play = DaoProvider.getActionDao().getActionByTag(context, "com.example.music", "play_music");
        play.setInstance(new ActionInstance());
        music.addAction(play);
        int musicId = DaoProvider.getRoutineDao().insertRoutine(context, music);
        int wifiId = DaoProvider.getRoutineDao().insertRoutine(context, newRoutine(context, "Wi-Fi", "time", "wifi_on"));

        DaoProvider.getRoutineDao().deleteRoutinesByName(context, "com.example.music");

        assertNull(DaoProvider.getRoutineDao().getRoutineByRowId(context, musicId));
        assertNotNull(DaoProvider.getRoutineDao().getRoutineByRowId(context, wifiId));
        assertFalse(DaoProvider.getActionDao().hasAction(context, "com.example.music", "play_music"));
        assertEquals(0, DaoProvider.getActionDao().getAllRawActionInstances(context).stream()
                .filter(instance -> instance.getPackageName().equals("com.example.music")).count());
    }
}
