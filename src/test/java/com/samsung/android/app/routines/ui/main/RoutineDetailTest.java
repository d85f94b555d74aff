package com.samsung.android.app.routines.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.app.routines.dao.provider.DaoProvider;
import com.samsung.android.app.routines.datamodel.dao.routine.RawConditionInstance;
import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.debugmode.DebugFeature;
import com.samsung.android.app.routines.debugmode.provider.DebugModeProvider;
import com.samsung.android.app.routines.factory.SepPreloadFactory;
import com.samsung.android.app.routines.preload.PreloadInteractions;
import com.samsung.android.app.routines.ui.R;
import com.samsung.android.app.routines.ui.ViewIds;
import com.samsung.android.app.routines.ui.builder.profile.MyRoutineProfileActivity;
import com.samsung.android.app.routines.ui.builder.editor.RoutineEditorActivity;
import com.samsung.android.app.routines.ui.main.details.DetailActivity;
import com.samsung.android.app.routines.ui.main.details.DetailIntentFactory;
import com.samsung.android.app.routines.ui.main.details.moresetting.DetailMoreSettingsActivity;
import com.samsung.android.app.routines.ui.main.details.runningtime.RunningTimeConfigurationActivity;
import com.samsung.android.app.routines.ui.others.OtherScreensHost;

import com.samsung.android.sdk.routines.v3.data.ParameterValues;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The details screen shows a stored routine and acts on it.
 */
@RunWith(RobolectricTestRunner.class)
public class RoutineDetailTest {
    private Application app;
    private OtherScreensHost host;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        host = new OtherScreensHost(app);
        // As Routine.onCreate sets it.
        PreloadInteractions.setFactory(new SepPreloadFactory());
    }

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private DetailActivity open(Intent intent) {
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static List<String> shown(DetailActivity activity) {
        List<String> shown = new ArrayList<>();
        texts(activity.getWindow().getDecorView(), shown);
        return shown;
    }

    private static Menu actionBar(DetailActivity activity) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
    }

    /** Taps the item in the action bar or its overflow as a user does: it acts only while it shows and is enabled. */
    private static void tapActionBar(DetailActivity activity, int id) {
        MenuItem item = actionBar(activity).findItem(id);
        assertTrue(activity.getResources().getResourceEntryName(id) + " is not in the action bar", item != null && item.isVisible());
        assertTrue(actionBar(activity).performIdentifierAction(id, 0));
        ShadowLooper.idleMainLooper();
    }

    private boolean isFavourite(Routine routine) {
        return DaoProvider.getRoutineDao().getRoutineByRowId(app, routine.getId()).isFavoriteRoutine();
    }

    /** In portrait the bottom bar holds Favourite and Edit, and the action bar shows no greyed item. */
    @Test
    public void detailsShowTheRoutineFavouriteAndDuplicateIt() throws Exception {
        Routine routine = host.saveManualRoutine("Morning");
        DetailActivity activity = open(new DetailIntentFactory().createEditIntent(app, routine));
        assertTrue(shown(activity).toString(), shown(activity).contains("Morning"));
        for (int i = 0; i < actionBar(activity).size(); i++) {
            MenuItem item = actionBar(activity).getItem(i);
            assertTrue(item.getTitle() + " shows greyed in the action bar", !item.isVisible() || item.isEnabled());
        }
        MainTabsTest.findText(activity.getWindow().getDecorView(), "Favourite").performClick();
        OtherScreensHost.waitUntil(() -> isFavourite(routine));
        assertTrue(isFavourite(routine));
        // The favourite, opened again, is taken off the favourites.
        activity = open(new DetailIntentFactory().createEditIntent(app, routine));
        MainTabsTest.findText(activity.getWindow().getDecorView(), "Favourite").performClick();
        OtherScreensHost.waitUntil(() -> !isFavourite(routine));
        assertTrue(!isFavourite(routine));
        MainTabsTest.findText(activity.getWindow().getDecorView(), "Edit").performClick();
        assertEquals(RoutineEditorActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The bottom bar's Duplicate opens the editor on a new copy.
        MainTabsTest.findText(activity.getWindow().getDecorView(), "Duplicate").performClick();
        Routine duplicate = shadowOf(activity).getNextStartedActivity().getParcelableExtra("routine");
        assertEquals("Morning", duplicate.getName());
        assertEquals(-1, duplicate.getId());

        // Duplicate is a debug feature: the editor opens on a new copy.
        DebugModeProvider.getController().setDebugModeEnabled(true);
        DebugModeProvider.getController().setFeatureEnabled(DebugFeature.ENABLE_DUPLICATE_FEATURE, true);
        activity = open(new DetailIntentFactory().createEditIntent(app, routine));
        tapMore(activity, R.id.action_duplicate);
        Routine copy = shadowOf(activity).getNextStartedActivity().getParcelableExtra("routine");
        assertEquals("Morning", copy.getName());
        assertEquals(-1, copy.getId());
    }

    private static View row(DetailActivity activity, int position, int mark) {
        RecyclerView list = activity.findViewById(R.id.routine_detail_list);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(mark);
    }

    private String messageOfDialogAfterTap(View mark) {
        mark.performClick();
        ShadowLooper.idleMainLooper();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        return message;
    }

    /**
     * A stored routine whose action's app answered "not supported" (state -3, as the engine stores
     * the answer) and whose condition is no longer supported: each row shows the mark, whose tap
     * tells why; OK clears the action's state, and its mark goes, while the condition keeps its own.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xhdpi") // a phone's screen, which shows every row
    public void theRowsOfItemsThatCanNoLongerRunShowTheMarkThatTellsWhy() throws Exception {
        Routine routine = host.saveRoutine("Unsupported", "wifi_on_sdk3", "adaptive_brightness");
        int actionId = routine.getActions().get(0).getInstance().getId();
        DaoProvider.getActionDao().updateActionState(app, actionId, -3);
        ContentValues unsupported = new ContentValues();
        unsupported.put("condition_instance_extra", "unsupport_condition");
        app.getContentResolver().update(RawConditionInstance.CONTENT_URI, unsupported, "_id=?",
                new String[] {String.valueOf(routine.getConditions().get(0).getInstance().getId())});
        DetailActivity activity = open(new DetailIntentFactory().createEditIntent(app, routine));
        OtherScreensHost.waitUntil(() -> false);

        // Rows: the profile, the conditions' title, the condition, the actions' title, the action.
        View conditionMark = row(activity, 2, R.id.routine_main_exclamation_mark_container);
        View actionMark = row(activity, 4, R.id.routine_main_valid_tpo_img_container);
        assertEquals(View.VISIBLE, conditionMark.getVisibility());
        assertEquals(View.VISIBLE, actionMark.getVisibility());
        assertEquals(activity.getString(R.string.action_invalid_message_unsupport_action), messageOfDialogAfterTap(actionMark));
        OtherScreensHost.waitUntil(() -> false);
        assertEquals(1, DaoProvider.getRoutineDao().getRoutineByRowId(app, routine.getId()).getActions().get(0).getInstance().getIndex());
        assertEquals(View.GONE, row(activity, 4, R.id.routine_main_valid_tpo_img_container).getVisibility());
        assertEquals(activity.getString(R.string.condition_invalid_message_general_not_support), messageOfDialogAfterTap(conditionMark));
        OtherScreensHost.waitUntil(() -> false);
        assertEquals(View.VISIBLE, row(activity, 2, R.id.routine_main_exclamation_mark_container).getVisibility());
    }

    private static int position(ListView items, int id) {
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (((MenuItem) items.getAdapter().getItem(i)).getItemId() == id) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Taps the item in the More menu as a user does, once the screen shows it: it acts only while
     * it shows and is enabled.
     */
    private void tapMore(DetailActivity activity, int id) throws InterruptedException {
        activity.findViewById(R.id.routine_detail_more_button).performClick();
        ListView items = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
        OtherScreensHost.waitUntil(() -> position(items, id) >= 0);
        int i = position(items, id);
        assertTrue(activity.getResources().getResourceEntryName(id) + " is not in the More menu", i >= 0);
        items.performItemClick(items.getChildAt(i), i, id);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theMoreMenuOfARoutineNotAFavouriteTurnsItOffAndOnOpensItsSettingsAndDeletesIt() throws Exception {
        // A routine on a condition is turned off (after the stop dialog) and on again.
        Routine onWifi = host.saveRoutine("On Wi-Fi", "wifi_on_sdk3", "adaptive_brightness");
        DetailActivity activity = open(new DetailIntentFactory().createEditIntent(app, onWifi));
        tapMore(activity, R.id.disable_routine);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        OtherScreensHost.waitUntil(() -> !DaoProvider.getRoutineDao().getRoutineByRowId(app, onWifi.getId()).isEnabled());
        assertTrue(!DaoProvider.getRoutineDao().getRoutineByRowId(app, onWifi.getId()).isEnabled());
        tapMore(activity, R.id.enable_routine);
        OtherScreensHost.waitUntil(() -> DaoProvider.getRoutineDao().getRoutineByRowId(app, onWifi.getId()).isEnabled());
        assertTrue(DaoProvider.getRoutineDao().getRoutineByRowId(app, onWifi.getId()).isEnabled());

        // A routine run by hand opens its more settings and its running time, and is deleted.
        Routine routine = host.saveManualRoutine("Focus");
        activity = open(new DetailIntentFactory().createEditIntent(app, routine));
        tapMore(activity, R.id.more_settings);
        assertEquals(DetailMoreSettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tapMore(activity, R.id.set_running_time);
        assertEquals(RunningTimeConfigurationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tapMore(activity, R.id.action_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        OtherScreensHost.waitUntil(activity::isFinishing);
        assertEquals(null, DaoProvider.getRoutineDao().getRoutineByRowId(app, routine.getId()));
        assertTrue(activity.isFinishing());
    }

    /**
     * The details' icon opens the profile step. A picture picked there and left
     * with Back is dropped and the stored one stays; one left with Done replaces it.
     */
    @Test
    public void aPictureFromTheProfileReplacesTheStoredOneOnlyOnDone() throws Exception {
        Routine routine = host.saveManualRoutine("Morning");
        File red = pickPicture(routine, Color.RED, true);
        File green = pickPicture(routine, Color.GREEN, false);
        assertFalse(green.exists());
        assertEquals(red.getPath(), DaoProvider.getRoutineDao().getRoutineByRowId(app, routine.getId()).getIconImagePath());
        assertEquals(Color.RED, shownPicture(routine));

        File blue = pickPicture(routine, Color.BLUE, true);
        assertFalse(red.exists());
        assertEquals(blue.getPath(), DaoProvider.getRoutineDao().getRoutineByRowId(app, routine.getId()).getIconImagePath());
        assertEquals(Color.BLUE, shownPicture(routine));
    }

    /**
     * Opens the details, taps the icon, picks a picture of one colour from the gallery on the profile
     * step and leaves it with Done or Back; the details hear its result. Returns the picked file.
     */
    private File pickPicture(Routine routine, int colour, boolean done) throws Exception {
        DetailActivity details = open(new DetailIntentFactory().createEditIntent(app, routine));
        details.findViewById(R.id.routine_detail_icon).performClick();
        Intent request = shadowOf(details).getNextStartedActivity();
        ActivityController<MyRoutineProfileActivity> controller =
                Robolectric.buildActivity(MyRoutineProfileActivity.class, request).setup();
        MyRoutineProfileActivity profile = controller.get();
        profile.findViewById(ViewIds.btn_gallery).performClick();
        Intent gallery = shadowOf(profile).getNextStartedActivity();
        Uri output = gallery.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
            Bitmap picture = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
            picture.eraseColor(colour);
            picture.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        shadowOf(profile).receiveResult(gallery, Activity.RESULT_OK, new Intent());
        if (done) {
            profile.findViewById(ViewIds.done_button).performClick();
        } else {
            profile.onBackPressed();
        }
        controller.pause().stop().destroy();
        shadowOf(details).receiveResult(request, shadowOf(profile).getResultCode(), shadowOf(profile).getResultIntent());
        File picked = new File(new File(app.getFilesDir(), "RoutineIconImages"), output.getLastPathSegment());
        OtherScreensHost.waitUntil(() -> !done || picked.getPath().equals(
                DaoProvider.getRoutineDao().getRoutineByRowId(app, routine.getId()).getIconImagePath()));
        return picked;
    }

    /** The colour of the picture that fresh details show in place of the icon. */
    private int shownPicture(Routine routine) {
        DetailActivity details = open(new DetailIntentFactory().createEditIntent(app, routine));
        ImageView icon = details.findViewById(R.id.routine_detail_icon);
        int pixel = ((BitmapDrawable) icon.getDrawable()).getBitmap().getPixel(100, 100);
        // JPEG keeps a plain colour to within a few steps.
        for (int colour : new int[] {Color.RED, Color.GREEN, Color.BLUE}) {
            if (Math.abs(Color.red(pixel) - Color.red(colour)) + Math.abs(Color.green(pixel) - Color.green(colour))
                    + Math.abs(Color.blue(pixel) - Color.blue(colour)) < 30) {
                return colour;
            }
        }
        return pixel;
    }

    /**
     * Another app proposes a routine as json: the details show it and, on a phone turned sideways
     * (no bottom bar), the action bar saves it; a bad json is refused. A stored routine is made a
     * favourite (its star lights), turned off, opens its more settings and is deleted from the
     * action bar and its menu.
     */
    @Test
    @Config(qualifiers = "land")
    public void aProposedRoutineIsShownAndSavedAndABadOneRefused() throws Exception {
        Routine mine = host.saveRoutine("Mine", "wifi_on_sdk3", OtherScreensHost.WIFI_ON);
        String pkg = app.getPackageName();
        ParameterValues on = ParameterValues.newInstance();
        on.putBoolean("toggle_value", true);
        String json = new JSONObject().put("name", "Proposed")
                .put("conditions", new JSONArray().put(new JSONObject().put("package", pkg).put("tag", "manual_execute")))
                .put("actions", new JSONArray().put(new JSONObject().put("package", pkg)
                        .put("tag", OtherScreensHost.WIFI_ON).put("intent_param", on.toJsonString()))).toString();
        Intent make = new Intent("com.samsung.android.app.routines.ACTION_MAKE_ROUTINE").setClass(app, DetailActivity.class);
        DetailActivity activity = open(new Intent(make).putExtra("routine_json", json));
        assertTrue(shown(activity).toString(), shown(activity).contains("Proposed"));
        tapActionBar(activity, R.id.save_routine);
        OtherScreensHost.waitUntil(() -> DaoProvider.getRoutineDao().getRoutines(app, false, true).size() == 2);
        assertEquals(2, DaoProvider.getRoutineDao().getRoutines(app, false, true).size());

        activity = open(new DetailIntentFactory().createEditIntent(app, mine));
        tapActionBar(activity, R.id.action_favorite);
        OtherScreensHost.waitUntil(() -> isFavourite(mine));
        assertEquals(activity.getColor(R.color.favorite_icon_color),
                actionBar(activity).findItem(R.id.action_favorite).getIconTintList().getDefaultColor());
        tapActionBar(activity, R.id.disable_routine);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        OtherScreensHost.waitUntil(() -> !DaoProvider.getRoutineDao().getRoutineByRowId(app, mine.getId()).isEnabled());
        assertTrue(!DaoProvider.getRoutineDao().getRoutineByRowId(app, mine.getId()).isEnabled());
        tapActionBar(activity, R.id.more_settings);
        assertEquals(DetailMoreSettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tapActionBar(activity, R.id.action_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        OtherScreensHost.waitUntil(() -> DaoProvider.getRoutineDao().getRoutineByRowId(app, mine.getId()) == null);
        assertEquals(null, DaoProvider.getRoutineDao().getRoutineByRowId(app, mine.getId()));

        activity = open(new Intent(make).putExtra("routine_json", "{\"name\":"));
        assertEquals(RoutineSettingsMainTabActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
