package com.samsung.android.app.routines.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.samsung.android.app.routines.dao.provider.DaoProvider;
import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.debugmode.DebugFeature;
import com.samsung.android.app.routines.debugmode.provider.DebugModeProvider;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;
import com.samsung.android.app.routines.factory.SepPreloadFactory;
import com.samsung.android.app.routines.navigation.NavigationGuideHolder;
import com.samsung.android.app.routines.platform.SeslApiWrapper;
import com.samsung.android.app.routines.preload.PreloadInteractions;
import com.samsung.android.app.routines.state.provider.RoutineStateManagerProvider;
import com.samsung.android.app.routines.summary.ServiceStatus;
import com.samsung.android.app.routines.ui.R;
import com.samsung.android.app.routines.ui.builder.profile.RoutineIconImageUtility;
import com.samsung.android.app.routines.ui.debugmode.fakeconditiontrigger.FakeConditionTriggerActivity;
import com.samsung.android.app.routines.ui.main.discover.DiscoverFragment;
import com.samsung.android.app.routines.ui.main.discover.presetlist.PresetListActivity;
import com.samsung.android.app.routines.ui.main.discover.tutorial.QuickTutorialSettingActivity;
import com.samsung.android.app.routines.ui.main.filter.MyRoutineFragment;
import com.samsung.android.app.routines.ui.main.routinelist.RoutineCardBinding;
import com.samsung.android.app.routines.ui.main.routinelist.RoutineViewHolder;
import com.samsung.android.app.routines.ui.main.search.RoutineMainSearchActivity;
import com.samsung.android.app.routines.ui.others.OtherScreensHost;
import com.samsung.android.app.routines.ui.provider.RoutinesUiProvider;
import com.samsung.android.app.routines.ui.settings.RoutineSettingsMenuSettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The main tabs as the launcher opens them, the Discover tab and the My routines
 * tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    private Application app;
    private OtherScreensHost host;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        host = new OtherScreensHost(app);
        // As Routine.onCreate sets them.
        NavigationGuideHolder.setNavGuideFromGuide(new RoutinesUiProvider());
        PreloadInteractions.setFactory(new SepPreloadFactory());
    }

    /**
     * A routine as the editor saves it, off the main thread as the editor's save runs (the watch
     * sync that the Application registers waits for Play services, which the main thread may not).
     */
    private Routine save(String name) throws Exception {
        return asTheEditor(() -> host.saveManualRoutine(name));
    }

    private <T> T asTheEditor(Callable<T> step) throws Exception {
        ExecutorService editor = Executors.newSingleThreadExecutor();
        try {
            return editor.submit(step).get();
        } finally {
            editor.shutdown();
        }
    }

    /** The routine stored with its changes, as the editor stores it. */
    private void update(Routine routine) throws Exception {
        asTheEditor(() -> {
            DaoProvider.getRoutineDao().updateRoutine(app, routine);
            return null;
        });
    }

    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void settle() throws InterruptedException {
        OtherScreensHost.waitUntil(() -> false);
    }

    /** The main tabs as the launcher opens them, on the tab asked for. */
    private RoutineSettingsMainTabActivity open(int tab) throws InterruptedException {
        Intent intent = new Intent(app, RoutineSettingsMainTabActivity.class).putExtra("extra_focus_tab", tab);
        RoutineSettingsMainTabActivity activity =
                Robolectric.buildActivity(RoutineSettingsMainTabActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    private static <T extends Fragment> T fragment(RoutineSettingsMainTabActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type + " not shown");
    }

    /** The card of the routine in the My routines tab's list (all or favourites). */
    private static RoutineViewHolder card(RoutineSettingsMainTabActivity activity, int listId, String name) {
        RecyclerView list = fragment(activity, MyRoutineFragment.class).requireView().findViewById(listId);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RoutineViewHolder holder = (RoutineViewHolder) list.findViewHolderForAdapterPosition(i);
            if (holder != null && name.contentEquals(holder.getBinding().titleText.getText())) {
                return holder;
            }
        }
        return null;
    }

    @Test
    public void discoverShowsTheSuggestionPresetGroupsAndTutorialCards() throws Exception {
        save("Mine");
        // What another app's request leaves for the Discover tab to suggest.
        Pref.putSharedPrefsData(app, "SHOW_BADGE", "preset_reading_time");
        RoutineSettingsMainTabActivity activity = open(0);

        View discover = fragment(activity, DiscoverFragment.class).requireView();
        OtherScreensHost.waitUntil(() -> texts(discover).contains("Wind down"));
        List<String> shown = texts(discover);
        assertTrue(shown.toString(), shown.contains("Suggested for you"));
        assertEquals("Turns Wi-Fi on while you read.",
                ((TextView) discover.findViewById(R.id.routine_recommend_suggestion_description)).getText().toString());
        assertTrue(shown.toString(), shown.contains("Relax"));
        assertTrue(shown.toString(), shown.contains("Wind down"));
        RecyclerView sections = (RecyclerView) ((ViewGroup) discover).getChildAt(0);
        sections.scrollToPosition(sections.getAdapter().getItemCount() - 1);
        settle();
        shown = texts(discover);
        assertTrue(shown.toString(), shown.contains("Set up a routine for when you get home."));

        // The tutorial card opens the quick tutorial of its category.
        findText(discover, "Set up a routine for when you get home.").performClick();
        Intent tutorial = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuickTutorialSettingActivity.class.getName(), tutorial.getComponent().getClassName());
        assertEquals("quick_tutorial_home", tutorial.getStringExtra("CATEGORY_TYPE"));
    }

    /** At a phone's size each tab's label stands whole on one line. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp-xhdpi")
    public void theTabLabelsFitAtAPhonesSize() throws Exception {
        TabLayout tabs = open(0).findViewById(R.id.tabs_layout);
        // The labels as the screen draws them.
        tabs.draw(new Canvas(Bitmap.createBitmap(tabs.getWidth(), tabs.getHeight(), Bitmap.Config.ARGB_8888)));
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TextView label = SeslApiWrapper.getTabTextView(tabs.getTabAt(i));
            assertEquals(label.getText().toString(), 1, label.getLayout().getLineCount());
            assertEquals(label.getText().toString(), 0, label.getLayout().getEllipsisCount(0));
        }
    }

    @Test
    public void discoverTipTurnsRoutinesOn() throws Exception {
        ServiceStatus.setRoutineServiceEnabled(app, false);
        RoutineSettingsMainTabActivity activity = open(0);

        View discover = fragment(activity, DiscoverFragment.class).requireView();
        View turnOn = discover.findViewById(R.id.tip_setting_button);
        assertTrue(texts(discover).toString(), turnOn != null && turnOn.isShown());
        turnOn.performClick();
        settle();
        assertTrue(ServiceStatus.isRoutineEnabled(app));
        assertNull(texts(discover).toString(), discover.findViewById(R.id.tip_setting_button));
    }

    @Test
    public void theTipAddsTheAppsScreenIcon() throws Exception {
        PackageManager pm = app.getPackageManager();
        Intent appsScreen = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        assertTrue(pm.queryIntentActivities(appsScreen, 0).isEmpty());
        save("Mine");
        RoutineSettingsMainTabActivity activity = open(2);

        findText(fragment(activity, MyRoutineFragment.class).requireView(), "Add").performClick();
        settle();
        List<ResolveInfo> icons = pm.queryIntentActivities(appsScreen, 0);
        assertEquals(1, icons.size());
        assertEquals(RoutineLaunchActivity.class.getName(), icons.get(0).activityInfo.targetActivity);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(
                new ComponentName(app, "com.samsung.android.app.routines.ui.main.RoutineFinderActivity")));
    }

    @Test
    public void myRoutinesListsAllAndFavourites() throws Exception {
        save("Morning");
        Routine evening = save("Evening");
        DaoProvider.getRoutineDao().updateFavorite(app, evening.getId(), true);
        RoutineSettingsMainTabActivity activity = open(2);

        List<String> shown = texts(fragment(activity, MyRoutineFragment.class).requireView());
        assertTrue(shown.toString(), card(activity, R.id.all_routine_recycler_view, "Morning") != null);
        assertTrue(shown.toString(), card(activity, R.id.all_routine_recycler_view, "Evening") != null);
        assertTrue(shown.toString(), card(activity, R.id.favorite_recycler_view, "Evening") != null);
        assertNull(shown.toString(), card(activity, R.id.favorite_recycler_view, "Morning"));
    }

    @Test
    public void anEmptyListShowsTheEmptyState() throws Exception {
        RoutineSettingsMainTabActivity activity = open(2);

        View mine = fragment(activity, MyRoutineFragment.class).requireView();
        assertTrue(mine.findViewById(R.id.routine_learn_more_text).isShown());
        assertFalse(mine.findViewById(R.id.all_routine_recycler_view).isShown());
    }

    /** Each card of the list of all routines, top first: its name, button, picture and dimming. */
    private static List<String> cards(RoutineSettingsMainTabActivity activity) {
        RecyclerView list = fragment(activity, MyRoutineFragment.class).requireView().findViewById(R.id.all_routine_recycler_view);
        List<String> cards = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RoutineCardBinding card = ((RoutineViewHolder) list.findViewHolderForAdapterPosition(i)).getBinding();
            cards.add(card.titleText.getText() + (card.playStopButton.isShown() ? " " + card.playStopButton.getContentDescription() : "")
                    + (card.cardBackground.getDrawable() instanceof BitmapDrawable ? " picture" : "")
                    + (card.titleText.getAlpha() < 1 ? " dimmed" : ""));
        }
        return cards;
    }

    /**
     * Waits with the clock moving on, as the card's button lock and the list's half-second wait
     * before it reads a stored routine need.
     */
    private static void waitOn(BooleanSupplier state) throws InterruptedException {
        for (int i = 0; i < 250 && !state.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    private void assertCards(RoutineSettingsMainTabActivity activity, String... expected) throws InterruptedException {
        waitOn(() -> cards(activity).equals(Arrays.asList(expected)));
        assertEquals(Arrays.asList(expected), cards(activity));
    }

    /** The card's button, once its lock after the last tap is over, runs or stops the routine. */
    private void tapPlayStop(RoutineSettingsMainTabActivity activity, String name, Routine routine, boolean runs) throws InterruptedException {
        waitOn(() -> card(activity, R.id.all_routine_recycler_view, name).getBinding().playStopButton.isEnabled());
        card(activity, R.id.all_routine_recycler_view, name).getBinding().playStopButton.performClick();
        waitOn(() -> {
            host.runStartedServices();
            return RoutineStateManagerProvider.getRoutineStateManager().isRoutineRunning(app, routine.getId()) == runs;
        });
        assertEquals(runs, RoutineStateManagerProvider.getRoutineStateManager().isRoutineRunning(app, routine.getId()));
    }

    /** The list reuses its cards, and each still shows its own routine after each change. */
    @Test
    public void theCardsButtonRunsAndStopsItsRoutineAndEachCardShowsItsOwnRoutine() throws Exception {
        Routine focus = save("Focus");
        Routine reading = save("Reading");
        Routine nap = save("Nap");
        Routine away = host.saveRoutine("Away", "wifi_on_sdk3", "adaptive_brightness");
        away.setEnabled(false);
        update(away);
        RoutineSettingsMainTabActivity activity = open(2);
        assertCards(activity, "Away dimmed", "Nap Start", "Reading Start", "Focus Start");

        tapPlayStop(activity, "Focus", focus, true);
        assertCards(activity, "Away dimmed", "Nap Start", "Reading Start", "Focus Stop");
        tapPlayStop(activity, "Reading", reading, true);
        assertCards(activity, "Away dimmed", "Nap Start", "Reading Stop", "Focus Stop");
        tapPlayStop(activity, "Focus", focus, false);
        assertCards(activity, "Away dimmed", "Nap Start", "Reading Stop", "Focus Start");

        // Renamed, and given a picture, as the profile step saves them.
        nap.setName("Siesta");
        update(nap);
        assertCards(activity, "Away dimmed", "Siesta Start", "Reading Stop", "Focus Start");
        RoutineIconImageUtility pictures = new RoutineIconImageUtility();
        pictures.saveIconImage(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888), "reading.jpg", false, app);
        Routine stored = DaoProvider.getRoutineDao().getRoutineByRowId(app, reading.getId());
        stored.setIconImagePath(pictures.getIconImagePath("reading.jpg", app));
        update(stored);
        assertCards(activity, "Away dimmed", "Siesta Start", "Reading Stop picture", "Focus Start");
        // The picture stands alone, without the coloured circle the card had before.
        assertNull(card(activity, R.id.all_routine_recycler_view, "Reading").getBinding().cardBackground.getBackground());

        ViewGroup scroll = (ViewGroup) ((ViewGroup) fragment(activity, MyRoutineFragment.class).requireView()).getChildAt(0);
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        scroll.scrollTo(0, 0);
        assertCards(activity, "Away dimmed", "Siesta Start", "Reading Stop picture", "Focus Start");
    }

    @Test
    public void editSelectsARoutineAndDeleteRemovesIt() throws Exception {
        Routine gone = save("Gone");
        Routine kept = save("Kept");
        RoutineSettingsMainTabActivity activity = open(2);

        shadowOf(activity).clickMenuItem(R.id.menu_edit);
        settle();
        card(activity, R.id.all_routine_recycler_view, "Gone").itemView.performClick();
        settle();
        activity.findViewById(R.id.routine_delete_icon).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        OtherScreensHost.waitUntil(() -> DaoProvider.getRoutineDao().getRoutineByRowId(app, gone.getId()) == null);

        assertNull(DaoProvider.getRoutineDao().getRoutineByRowId(app, gone.getId()));
        assertTrue(DaoProvider.getRoutineDao().getRoutineByRowId(app, kept.getId()) != null);
    }

    /** The card titles of the My routines tab's list of all routines, top first. */
    private static List<String> order(RoutineSettingsMainTabActivity activity) {
        RecyclerView list = fragment(activity, MyRoutineFragment.class).requireView().findViewById(R.id.all_routine_recycler_view);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(((RoutineViewHolder) list.findViewHolderForAdapterPosition(i)).getBinding().titleText.getText().toString());
        }
        return titles;
    }

    @Test
    public void dragInEditModeReordersAndTheOrderIsKept() throws Exception {
        save("Bottom");
        Routine middle = save("Middle");
        save("Top");
        RoutineSettingsMainTabActivity activity = open(2);
        assertEquals(Arrays.asList("Top", "Middle", "Bottom"), order(activity));

        // In edit mode a long press on the first card picks it up, and the finger drags it past the
        // next one (a card held beyond the list's end would have the list scroll on each frame).
        shadowOf(activity).clickMenuItem(R.id.menu_edit);
        settle();
        RecyclerView list = fragment(activity, MyRoutineFragment.class).requireView().findViewById(R.id.all_routine_recycler_view);
        View top = card(activity, R.id.all_routine_recycler_view, "Top").itemView;
        View next = card(activity, R.id.all_routine_recycler_view, "Middle").itemView;
        float stepX = (next.getLeft() - top.getLeft()) / 4f;
        float stepY = (next.getTop() - top.getTop()) / 4f;
        float x = top.getLeft() + top.getWidth() / 2f;
        float y = top.getTop() + top.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // The card measures the press on the wall clock, the long press's delay on the looper's.
        Thread.sleep(600);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        for (int step = 1; step <= 6; step++) {
            x += stepX;
            y += stepY;
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(Arrays.asList("Middle", "Top", "Bottom"), order(activity));

        // The order is saved, and the tab shows it when it opens again.
        OtherScreensHost.waitUntil(() -> DaoProvider.getRoutineDao().getRoutineByRowId(app, middle.getId()).getExtraValue(false) == 0);
        assertEquals(Arrays.asList("Middle", "Top", "Bottom"), order(open(2)));
    }

    @Test
    public void menuItemsOpenSearchSettingsAndHistory() throws Exception {
        save("Mine");
        RoutineSettingsMainTabActivity activity = open(2);

        shadowOf(activity).clickMenuItem(R.id.menu_search);
        assertEquals(RoutineMainSearchActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.menu_settings);
        assertEquals(RoutineSettingsMenuSettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.menu_history);
        Intent history = shadowOf(activity).getNextStartedActivity();
        assertEquals(NavigationGuideHolder.getNavGuide().getTaskIntents().createMainIntent(activity).getComponent(),
                history.getComponent());
    }

    /** The item of the main screen's menu with the title, or null. */
    private static MenuItem menuItem(RoutineSettingsMainTabActivity activity, String title) {
        Menu menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            if (title.contentEquals(menu.getItem(i).getTitle())) {
                return menu.getItem(i);
            }
        }
        return null;
    }

    @Test
    public void debugFeaturesShowInTheMenuOnceEnabled() throws Exception {
        assertNull(menuItem(open(2), "Fake Condition Trigger"));

        // As the debug mode screen stores its switches (the about screen opens it behind its
        // password, which this test does not pass).
        DebugModeProvider.getController().setDebugModeEnabled(true);
        DebugModeProvider.getController().setFeatureEnabled(DebugFeature.FAKE_CONDITION_TRIGGER, true);
        RoutineSettingsMainTabActivity activity = open(2);
        activity.onOptionsItemSelected(menuItem(activity, "Fake Condition Trigger"));
        assertEquals(FakeConditionTriggerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    static View findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            // The card, which holds the click listener.
            View view = root;
            while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            return view;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
