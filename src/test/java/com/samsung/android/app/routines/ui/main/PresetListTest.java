package com.samsung.android.app.routines.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.samsung.android.app.routines.dao.provider.DaoProvider;
import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.domainmodel.recommend.data.PresetData;
import com.samsung.android.app.routines.domainmodel.recommend.preset.PresetRepository;
import com.samsung.android.app.routines.ui.R;
import com.samsung.android.app.routines.ui.main.details.DetailActivity;
import com.samsung.android.app.routines.ui.main.discover.presetlist.PresetListActivity;
import com.samsung.android.app.routines.ui.others.OtherScreensHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 5 of issue 6: a preset group of the app's presets lists its routines.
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
    public void aPresetGroupListsItsRoutinesAndOneOpensAndSaves() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The built-in condition and action rows that the presets use, as the metadata loader stores them.
        new OtherScreensHost(app).saveManualRoutine("Mine");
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

        // A routine opens in the details, which save it with its action.
        MainTabsTest.findText(activity.getWindow().getDecorView(), "Wind down").performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        DetailActivity details = Robolectric.buildActivity(DetailActivity.class, open).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(details).clickMenuItem(R.id.save_routine));
        OtherScreensHost.waitUntil(() -> saved(app) != null);
        assertEquals(1, saved(app).getActions().size());
    }

    private static Routine saved(Application app) {
        for (Routine routine : DaoProvider.getRoutineDao().getRoutines(app, false, true)) {
            if ("preset_wind_down".equals(routine.getTag())) {
                return routine;
            }
        }
        return null;
    }
}
