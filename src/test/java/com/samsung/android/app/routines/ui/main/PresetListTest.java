package com.samsung.android.app.routines.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.samsung.android.app.routines.dao.provider.DaoProvider;
import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.domainmodel.core.execution.factory.ExecutionFactory;
import com.samsung.android.app.routines.domainmodel.recommend.data.PresetData;
import com.samsung.android.app.routines.domainmodel.recommend.preset.PresetRepository;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;
import com.samsung.android.app.routines.ui.main.details.DetailActivity;
import com.samsung.android.app.routines.ui.main.discover.presetlist.PresetListActivity;
import com.samsung.android.app.routines.ui.others.OtherScreensHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * A preset group of the app's presets lists its routines.
 */
@RunWith(RobolectricTestRunner.class)
public class PresetListTest {

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xhdpi") // a phone's screen, which shows the whole routine
    public void aPresetGroupListsItsRoutinesAndOneOpensAndSaves() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A normal start (the meta-data loader stores the rows of the conditions and actions that
        // the presets use).
        OtherScreensHost.startAsThePhoneDoes(app);
        OtherScreensHost.waitUntil(() -> Pref.getSharedPrefsData(app, "pref_metaloader_finished") != null);
        List<PresetData.Group> groups = PresetRepository.getFilteredPresetData(app);
        PresetData.Group relax = groups.get(0);
        assertEquals("Relax", relax.getName(app));

        Intent intent = new Intent(app, PresetListActivity.class).putExtra("PresetDataGroup", relax);
        PresetListActivity activity = Robolectric.buildActivity(PresetListActivity.class, intent).setup().get();
        for (int i = 0; i < 100; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        List<String> shown = new ArrayList<>();
        texts(activity.getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.contains("Reading time"));
        assertTrue(shown.toString(), shown.contains("Wind down"));

        // A routine opens in the details with its action's setting (Wi-Fi on), which they save;
        // run by hand, it turns Wi-Fi on.
        MainTabsTest.findText(activity.getWindow().getDecorView(), "Reading time").performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        DetailActivity details = Robolectric.buildActivity(DetailActivity.class, open).setup().get();
        OtherScreensHost.waitUntil(() -> false);
        shown.clear();
        texts(details.getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.contains("On"));
        // The action's row names it above its setting (the recovery list below names it too).
        assertTrue(shown.toString(), shown.indexOf("Wi-Fi") < shown.indexOf("On"));
        // The bottom bar's Save, which the phone's screen shows in portrait.
        MainTabsTest.findText(details.getWindow().getDecorView(), "Save").performClick();
        OtherScreensHost.waitUntil(() -> saved(app) != null && saved(app).getActions().size() == 1);
        assertEquals(1, saved(app).getActions().size());

        WifiManager wifi = app.getSystemService(WifiManager.class);
        wifi.setWifiEnabled(false);
        ExecutionFactory.provideExecutionStore(app).runManualRoutine(saved(app).getId(), true).blockingGet();
        OtherScreensHost.waitUntil(wifi::isWifiEnabled);
        assertTrue(wifi.isWifiEnabled());
    }

    private static Routine saved(Application app) {
        for (Routine routine : DaoProvider.getRoutineDao().getRoutines(app, false, true)) {
            if ("preset_reading_time".equals(routine.getTag())) {
                return routine;
            }
        }
        return null;
    }
}
