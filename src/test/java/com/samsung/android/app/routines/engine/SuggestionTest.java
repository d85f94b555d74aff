package com.samsung.android.app.routines.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;

import com.samsung.android.app.routines.OtherApps;
import com.samsung.android.app.routines.datamodel.dao.routine.RawCondition;
import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.datamodel.data.RoutineAction;
import com.samsung.android.app.routines.domainmodel.recommend.RecommendRoutineManager;
import com.samsung.android.app.routines.domainmodel.recommend.data.PresetData;
import com.samsung.android.app.routines.domainmodel.receiver.RuneStoneReceiver;
import com.samsung.android.app.routines.domainmodel.recommend.preset.PresetRepository;
import com.samsung.android.app.routines.domainmodel.runestone.provider2.PreferredSettingsProvider.Settings2;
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
 * and actions this phone has, another app's request brings one to the main screen's badge, and
 * what the context service learns of the user's settings goes into the presets.
 */
@RunWith(RobolectricTestRunner.class)
public class SuggestionTest {
    private static final String AT_HOME = "recommend_before_bed;preset_at_home";

    private Fixture fixture;

    @Before
    public void setUp() throws Exception {
        fixture = new Fixture(RuntimeEnvironment.getApplication());
        fixture.discover();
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

    @Test
    public void theSettingsTheContextServiceLearntGoIntoTheSuggestion() throws Exception {
        OtherApps.install(fixture.app);
        // Wi-Fi is usually on, and off at home.
        learnt(Settings2.SETTINGS, 1, null);
        learnt(Uri.withAppendedPath(Settings2.SETTINGS_TPO_CONTEXT, "HOME"), 0, "HOME");

        // The context service tells the app that its preferred settings changed.
        fixture.app.sendBroadcast(new Intent().setClass(fixture.app, RuneStoneReceiver.class).setData(Settings2.SETTINGS));
        fixture.host.runJob(8192);

        Host.waitUntil(() -> wifiAt(AT_HOME) != null);
        // Turned off there.
        assertEquals(1, wifiAt(AT_HOME).getInstance().getPosition());
    }

    @Test
    public void aSettingTheServiceIsSureOfGoesInEvenWhereItIsAsUsual() throws Exception {
        OtherApps.install(fixture.app);
        // Wi-Fi is surely off, at home too.
        learntSurely(0);
        learnt(Uri.withAppendedPath(Settings2.SETTINGS_TPO_CONTEXT, "HOME"), 0, "HOME");

        fixture.app.sendBroadcast(new Intent().setClass(fixture.app, RuneStoneReceiver.class).setData(Settings2.SETTINGS));
        fixture.host.runJob(8192);

        Host.waitUntil(() -> wifiAt(AT_HOME) != null);
        assertEquals(1, wifiAt(AT_HOME).getInstance().getPosition());
    }

    @Test
    public void offeringThePresetsLeavesTheWholeListAsItWas() {
        // This phone has no car context, so the driving preset is not offered.
        fixture.app.getContentResolver().delete(RawCondition.CONTENT_URI, "tag=?",
                new String[]{"runestone_time_occasion/context_car_place"});
        int all = items(PresetRepository.getRawPresetData(fixture.app));
        int offered = items(PresetRepository.getFilteredPresetData(fixture.app));

        assertTrue(offered + " of " + all, offered < all);
        assertEquals(all, items(PresetRepository.getRawPresetData(fixture.app)));
    }

    private static int items(List<PresetData.Group> groups) {
        return groups.stream().mapToInt(group -> group.getItems().size()).sum();
    }

    private void learnt(Uri uri, int value, String place) {
        ContentValues setting = new ContentValues();
        setting.put("setting_id", "wifi_on");
        setting.put("value", value);
        setting.put("confidence", 0.9f);
        setting.put("tpo_context", place);
        fixture.app.getContentResolver().insert(uri, setting);
    }

    /** The usual value of the setting, which the service is sure of. */
    private void learntSurely(int value) {
        ContentValues setting = new ContentValues();
        setting.put("setting_id", "wifi_on");
        setting.put("value", value);
        setting.put("confidence", 0.9f);
        setting.put("is_confident", 1);
        fixture.app.getContentResolver().insert(Settings2.SETTINGS, setting);
    }

    private RoutineAction wifiAt(String preset) {
        return new RecommendRoutineManager(fixture.app).getNotUsedRecommendRoutines(false).stream()
                .filter(routine -> preset.equals(routine.getTag())).findFirst().get()
                .getActions().stream().filter(action -> "wifi_on".equals(action.getTag())).findFirst().orElse(null);
    }
}
