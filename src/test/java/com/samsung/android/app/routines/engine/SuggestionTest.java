package com.samsung.android.app.routines.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.domainmodel.recommend.RecommendRoutineManager;
import com.samsung.android.app.routines.domainmodel.recommend.preset.PresetRepository;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Suggestions: the preset list (assets/preset/presets.json) offers the presets whose condition
 * and actions this phone has, and another app's request brings one to the main screen's badge.
 */
@RunWith(RobolectricTestRunner.class)
public class SuggestionTest {
    private static final String AT_HOME = "recommend_before_bed;preset_at_home";

    private Fixture fixture;

    @Before
    public void setUp() throws Exception {
        fixture = new Fixture(RuntimeEnvironment.getApplication());
        fixture.discover();
        // The place condition, whose meta-data is a later part's; the other presets' conditions
        // are not offered.
        fixture.builtInCondition("plugin_gps_location", "location");
        // The preset list is kept for the process, which here spans the tests: loaded again with
        // the conditions this test offers.
        new RecommendRoutineManager(fixture.app).getNotUsedRecommendRoutines(true);
    }

    @After
    public void tearDown() throws InterruptedException {
        Host.settle();
    }

    @Test
    public void anAppAsksForASuggestionAndTheMainScreenShowsIt() {
        fixture.app.sendBroadcast(new Intent("com.samsung.android.app.routines.intent.ACTION_REQUEST_RECOMMEND_FORCED_REGISTRATION")
                .setPackage(fixture.app.getPackageName())
                .putExtra("recommend_tag", AT_HOME));
        ShadowLooper.idleMainLooper();

        assertEquals(AT_HOME, Pref.getSharedPrefsData(fixture.app, "SHOW_BADGE"));
    }

    @Test
    public void onlyPresetsWhoseConditionThePhoneHasAreOffered() {
        List<String> offered = PresetRepository.getFilteredRecommendRoutines(fixture.app).stream()
                .map(Routine::getTag).collect(Collectors.toList());

        assertTrue(offered.toString(), offered.contains(AT_HOME));
        // The wake-up and car contexts are in the built-in meta-data: their presets are offered.
        assertTrue(offered.contains("recommend_morning;preset_good_morning"));
        assertTrue(offered.contains("recommend_move;preset_driving"));
    }
}
