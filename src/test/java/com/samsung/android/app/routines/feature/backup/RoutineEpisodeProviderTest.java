package com.samsung.android.app.routines.feature.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.samsung.android.app.routines.dao.provider.DaoProvider;
import com.samsung.android.app.routines.datamodel.dao.routine.RawConditionInstance;
import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.datamodel.data.RoutineItemExtra;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;
import com.samsung.android.app.routines.factory.SepPreloadFactory;
import com.samsung.android.app.routines.feature.SavedRoutines;
import com.samsung.android.app.routines.preload.PreloadInteractions;
import com.samsung.android.app.routines.summary.ServiceStatus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.util.function.BooleanSupplier;

/** The backup apps back up and restore the routines through the episode provider's calls. */
@RunWith(RobolectricTestRunner.class)
public class RoutineEpisodeProviderTest {
    private static final Uri EPISODE = Uri.parse("content://com.samsung.android.app.routines.episode");

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // As the application sets it up at start.
        PreloadInteractions.setFactory(new SepPreloadFactory());
        // The restore runs on a thread of its own: here it runs through on the calling thread, so
        // that none of it is left running into later tests.
        RxJavaPlugins.setNewThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private Bundle call(String method, Bundle extras) {
        return context.getContentResolver().call(EPISODE, method, null, extras);
    }

    private static Bundle scene(String key, String value) {
        Bundle scene = new Bundle();
        scene.putString("key", key);
        scene.putString("value", value);
        return scene;
    }

    private Bundle restore(ArrayList<Bundle> scenes) {
        Bundle extras = new Bundle();
        extras.putParcelableArrayList("sceneList", scenes);
        extras.putString("deviceType", "phone");
        return call("set_value", extras);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    private boolean exists(String name) {
        return DaoProvider.getRoutineDao().getRoutineByName(context, name) != null;
    }

    @Test
    public void backedUpRoutinesAreRestoredInPlaceOfTheRoutinesThere() throws Exception {
        SavedRoutines.save(context, "Morning jog", false);
        Bundle backup = call("get_value_all", null);
        ArrayList<Bundle> scenes = backup.getParcelableArrayList("sceneList");
        Bundle items = null;
        for (Bundle scene : scenes) {
            if ("/Routine/Item/RoutineItemList".equals(scene.getString("key"))) {
                items = scene;
            }
        }
        assertNotNull(items);
        assertTrue(items.getString("value").contains("Morning jog"));

        DaoProvider.getRoutineDao().deleteRoutine(context, DaoProvider.getRoutineDao().getRoutineByName(context, "Morning jog"));
        SavedRoutines.save(context, "Evening walk", true);

        ArrayList<Bundle> results = restore(scenes).getParcelableArrayList("sceneResult");
        assertEquals(scenes.size(), results.size());
        for (Bundle result : results) {
            assertEquals(result.getString("key"), "RESULT_OK", result.getString("result"));
        }
        await(() -> exists("Morning jog") && !exists("Evening walk"));
        assertEquals(1, DaoProvider.getRoutineDao().getRoutineByName(context, "Morning jog").getConditions().size());
    }

    @Test
    public void aConditionKeepsItsExtraSettingsThroughBackupAndRestore() throws Exception {
        Routine saved = SavedRoutines.save(context, "Low battery", false);
        RoutineItemExtra extra = new RoutineItemExtra(null);
        extra.setRecoveryEnabled(false);
        ContentValues values = new ContentValues();
        values.put("condition_instance_extra", extra.getExtraOrEmpty());
        context.getContentResolver().update(RawConditionInstance.CONTENT_URI, values, "routine_id=?",
                new String[]{String.valueOf(saved.getId())});
        ArrayList<Bundle> scenes = call("get_value_all", null).getParcelableArrayList("sceneList");
        DaoProvider.getRoutineDao().deleteRoutine(context, saved);

        restore(scenes);
        await(() -> exists("Low battery"));
        Routine restored = DaoProvider.getRoutineDao().getRoutineByName(context, "Low battery");
        assertEquals(extra.getExtraOrEmpty(), restored.getConditions().get(0).getInstance().getExtra());
    }

    @Test
    public void aRoutineListNotInThreePartsFailsAsInvalidData() {
        ArrayList<Bundle> scenes = new ArrayList<>();
        scenes.add(scene("/Routine/Item/RoutineItemList", "[]&&[]"));
        Bundle result = restore(scenes).<Bundle>getParcelableArrayList("sceneResult").get(0);
        assertEquals("RESULT_FAIL", result.getString("result"));
        assertEquals("INVALID_DATA", result.getString("errorType"));
    }

    @Test
    public void aRoutineWhoseNameHoldsTheDelimiterIsRestored() throws Exception {
        SavedRoutines.save(context, "Rock && roll", false);
        ArrayList<Bundle> all = call("get_value_all", null).getParcelableArrayList("sceneList");
        ArrayList<Bundle> scenes = new ArrayList<>();
        for (Bundle scene : all) {
            if ("/Routine/Item/RoutineItemList".equals(scene.getString("key"))) {
                scenes.add(scene);
            }
        }
        DaoProvider.getRoutineDao().deleteRoutine(context, DaoProvider.getRoutineDao().getRoutineByName(context, "Rock && roll"));

        Bundle result = restore(scenes).<Bundle>getParcelableArrayList("sceneResult").get(0);
        assertEquals("RESULT_OK", result.getString("result"));
        await(() -> exists("Rock && roll"));
    }

    @Test
    public void withBackupAppsThatAnnounceTheRestoreTheSwitchWaitsForTheirBroadcast() {
        installed("com.samsung.android.scloud", "4.1.0");
        installed("com.sec.android.easyMover", "3.7.01.12");
        ArrayList<Bundle> scenes = new ArrayList<>();
        scenes.add(scene("/Routine/Setting/RoutineServiceEnable", "true"));
        restore(scenes);
        assertFalse(ServiceStatus.isRoutineEnabled(context));
        assertEquals("true", Pref.getSharedPrefsData(context, "episode_routine_enabled"));

        context.sendBroadcast(new Intent("com.samsung.android.intent.action.SMART_SWITCH_RESTORE_COMPLETED"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ServiceStatus.isRoutineEnabled(context));
        assertNull(Pref.getSharedPrefsData(context, "episode_routine_enabled"));
    }

    private void installed(String packageName, String versionName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = versionName;
        shadowOf(context.getPackageManager()).installPackage(info);
    }
}
