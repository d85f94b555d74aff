package com.samsung.android.app.routines.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.app.routines.OtherApps;
import com.samsung.android.app.routines.datamodel.dao.routine.RawCondition;
import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;
import com.samsung.android.app.routines.factory.SepPreloadFactory;
import com.samsung.android.app.routines.feature.AiSearchIndexTest;
import com.samsung.android.app.routines.feature.aisearch.AiSearchHelper;
import com.samsung.android.app.routines.navigation.NavigationGuideHolder;
import com.samsung.android.app.routines.preload.PreloadInteractions;
import com.samsung.android.app.routines.preloadproviders.provider.PreloadRoutineConditionProvider;
import com.samsung.android.app.routines.ui.R;
import com.samsung.android.app.routines.ui.main.discover.tutorial.QuickTutorialSettingActivity;
import com.samsung.android.app.routines.ui.main.search.RoutineMainSearchActivity;
import com.samsung.android.app.routines.ui.others.OtherScreensHost;
import com.samsung.android.app.routines.ui.provider.RoutinesUiProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * The quick tutorial as the Discover card opens it, and the main screen's
 * search.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickTutorialAndSearchTest {
    private Application app;
    private OtherScreensHost host;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        host = new OtherScreensHost(app);
        // As Routine.onCreate sets them.
        NavigationGuideHolder.setNavGuideFromGuide(new RoutinesUiProvider());
        PreloadInteractions.setFactory(new SepPreloadFactory());
    }

    /** Routines as the editor saves them, off the main thread (see MainTabsTest). */
    private void save(String... names) throws Exception {
        ExecutorService editor = Executors.newSingleThreadExecutor();
        try {
            editor.submit(() -> {
                for (String name : names) {
                    host.saveManualRoutine(name);
                }
                return null;
            }).get();
        } finally {
            editor.shutdown();
        }
    }

    @Test
    public void theTutorialWalksItsStepsAndHandsTheRoutineToTheDetails() throws Exception {
        save("Mine");
        // The place condition as the metadata loader stores it from the app's condition provider.
        RawCondition place = new RawCondition();
        place.setTag("plugin_gps_location");
        place.setPackageName(app.getPackageName());
        place.setLabelResourceId(com.samsung.android.app.routines.R.string.location_condition_label);
        place.setComponentName(PreloadRoutineConditionProvider.class.getName());
        place.setConfigActivity(app.getPackageName() + ".ui.location.LocationActivity");
        place.setSupportState(1);
        app.getContentResolver().insert(RawCondition.CONTENT_URI, place.makeContentValue());

        Intent intent = new Intent(app, QuickTutorialSettingActivity.class).putExtra("CATEGORY_TYPE", "quick_tutorial_home");
        QuickTutorialSettingActivity activity =
                Robolectric.buildActivity(QuickTutorialSettingActivity.class, intent).setup().get();
        OtherScreensHost.waitUntil(() -> false);
        View screen = activity.getWindow().getDecorView();
        List<String> shown = MainTabsTest.texts(screen);
        assertTrue(shown.toString(), shown.contains("Set up a routine for when you get home."));

        ((Button) activity.findViewById(R.id.quick_tutorial_start_button)).performClick();
        OtherScreensHost.waitUntil(() -> false);
        shown = MainTabsTest.texts(screen);
        assertTrue(shown.toString(), shown.contains("When I arrive home"));
        assertTrue(shown.toString(), activity.findViewById(R.id.next).isShown());

        // The place is set on the place picker, which returns it as the condition's parameters.
        MainTabsTest.findText(screen, "Set your home").performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(app.getPackageName() + ".ui.location.LocationActivity", picker.getComponent().getClassName());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putExtra("label_params", "City Hall").putExtra("intent_params", "37.566535;126.977969;100"));
        OtherScreensHost.waitUntil(() -> false);
        assertTrue(MainTabsTest.texts(screen).contains("City Hall"));

        // The action step offers Wi-Fi on; the last step hands the routine to the details to save.
        activity.findViewById(R.id.next).performClick();
        OtherScreensHost.waitUntil(() -> false);
        assertTrue(MainTabsTest.texts(screen).contains("Then turn on"));
        activity.findViewById(R.id.next).performClick();
        OtherScreensHost.waitUntil(() -> false);
        Routine routine = shadowOf(activity).getNextStartedActivity().getParcelableExtra("routine");
        assertEquals("37.566535;126.977969;100", routine.getConditions().get(0).getInstance().getParam());
        assertEquals(1, routine.getActions().size());
        assertEquals(OtherScreensHost.WIFI_ON, routine.getActions().get(0).getTag());
    }

    @Test
    public void searchFindsStoredRoutinesAndSuggestionsByName() throws Exception {
        // A normal start: the AI search service is on the phone, the main tabs open and the system
        // runs the jobs that the app scheduled (the meta-data loader, whose end has the app index
        // the routines and the suggestions).
        OtherApps.install(app);
        OtherScreensHost.startAsThePhoneDoes(app);
        OtherScreensHost.waitUntil(() -> "2".equals(Pref.getSharedPrefsData(app, "SEARCH_INDEX_STATE")));
        assertEquals("2", Pref.getSharedPrefsData(app, "SEARCH_INDEX_STATE"));
        save("Morning run", "Evening");
        // The index may hear of a routine before its conditions and actions are stored; it then
        // takes it a second later (SearchRoutineDataObserver's IndexRoutineDataWorker), once the
        // phone's time passes.
        AiSearchIndexTest.await(() -> !AiSearchHelper.getSearchManager(app).searchRoutines("morn").isEmpty());
        RoutineMainSearchActivity activity = Robolectric.buildActivity(RoutineMainSearchActivity.class,
                new Intent(app, RoutineMainSearchActivity.class)).setup().get();
        OtherScreensHost.waitUntil(() -> false);

        ((SearchView) activity.findViewById(R.id.search_view)).setQuery("morn", false);
        OtherScreensHost.waitUntil(() -> false);
        List<String> shown = MainTabsTest.texts(activity.findViewById(R.id.search_my_routines_top_layout));
        assertTrue(shown.toString(), shown.contains("Morning run"));
        assertTrue(shown.toString(), !shown.contains("Evening"));

        // The suggestions (the presets) are found by name too.
        ((SearchView) activity.findViewById(R.id.search_view)).setQuery("reading", false);
        OtherScreensHost.waitUntil(() -> false);
        shown = MainTabsTest.texts(activity.findViewById(R.id.search_discover_layout));
        assertTrue(shown.toString(), shown.contains("Reading time"));
        assertTrue(shown.toString(), !shown.contains("Wind down"));

        // A query that matches nothing shows the empty state.
        ((SearchView) activity.findViewById(R.id.search_view)).setQuery("xylophone", false);
        OtherScreensHost.waitUntil(() -> false);
        assertTrue(MainTabsTest.texts(activity.getWindow().getDecorView()).contains("No results found"));

        // With the query cleared every routine shows, and a routine saved meanwhile joins them.
        ((SearchView) activity.findViewById(R.id.search_view)).setQuery("", false);
        save("Night owl");
        // The list hears of the new routine half a second later.
        for (int i = 0; i < 50 && !MainTabsTest.texts(activity.findViewById(R.id.search_my_routines_top_layout)).contains("Night owl"); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        shown = MainTabsTest.texts(activity.findViewById(R.id.search_my_routines_top_layout));
        assertTrue(shown.toString(), shown.contains("Night owl") && shown.contains("Evening"));
    }
}
