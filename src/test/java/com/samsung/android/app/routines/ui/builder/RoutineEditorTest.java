package com.samsung.android.app.routines.ui.builder;

import static com.samsung.android.app.routines.ui.builder.BuilderFixture.addAction;
import static com.samsung.android.app.routines.ui.builder.BuilderFixture.addMessageCondition;
import static com.samsung.android.app.routines.ui.builder.BuilderFixture.awaitSave;
import static com.samsung.android.app.routines.ui.builder.BuilderFixture.chooseCondition;
import static com.samsung.android.app.routines.ui.builder.BuilderFixture.click;
import static com.samsung.android.app.routines.ui.builder.BuilderFixture.deleteRoutines;
import static com.samsung.android.app.routines.ui.builder.BuilderFixture.deliver;
import static com.samsung.android.app.routines.ui.builder.BuilderFixture.discover;
import static com.samsung.android.app.routines.ui.builder.BuilderFixture.finishProfile;
import static com.samsung.android.app.routines.ui.builder.BuilderFixture.idle;
import static com.samsung.android.app.routines.ui.builder.BuilderFixture.offerUnlockAction;
import static com.samsung.android.app.routines.ui.builder.BuilderFixture.openEditor;
import static com.samsung.android.app.routines.ui.builder.BuilderFixture.openProfile;
import static com.samsung.android.app.routines.ui.builder.BuilderFixture.pickAction;
import static com.samsung.android.app.routines.ui.builder.BuilderFixture.saveAs;
import static com.samsung.android.app.routines.ui.builder.BuilderFixture.saveButton;
import static com.samsung.android.app.routines.ui.builder.BuilderFixture.start;
import static com.samsung.android.app.routines.ui.builder.BuilderFixture.started;
import static com.samsung.android.app.routines.ui.builder.BuilderFixture.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.biometrics.BiometricManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.dao.provider.DaoProvider;
import com.samsung.android.app.routines.datamodel.dao.routine.RawCondition;
import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.domainmodel.core.taskdispatcher.template.ToggleTemplateActivity;
import com.samsung.android.app.routines.icon.RoutineIconMap;
import com.samsung.android.app.routines.navigation.NavigationGuideHolder;
import com.samsung.android.app.routines.ui.StringResourceIds;
import com.samsung.android.app.routines.ui.UiStringResources;
import com.samsung.android.app.routines.ui.ViewIds;
import com.samsung.android.app.routines.ui.builder.add.action.AddActionActivity;
import com.samsung.android.app.routines.ui.builder.add.condition.AddConditionActivity;
import com.samsung.android.app.routines.ui.builder.editor.RoutineEditorActivity;
import com.samsung.android.app.routines.ui.builder.profile.MyRoutineProfileActivity;
import com.samsung.android.app.routines.ui.builder.recovery.RoutineRecoveryActionListActivity;
import com.samsung.android.app.routines.ui.common.RoutineCreationSource;
import com.samsung.android.app.routines.ui.common.RoutineOriginFlags;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.List;

/**
 * The editor, opened the way the main screen's add tab opens it, adds a
 * condition and an action through the pickers and their setup screens, removes and re-adds, and
 * saves through the profile step (name, icon, colour, picture) and RoutineSaveHelper.
 */
@RunWith(RobolectricTestRunner.class)
public class RoutineEditorTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        discover(context);
    }

    @After
    public void tearDown() {
        deleteRoutines(context);
    }

    /** The Wi-Fi condition, set to "on" on its toggle screen (which ConfigUiLauncher opens). */
    private void addWifiCondition(RoutineEditorActivity editor) {
        click(editor, "Add conditions");
        Intent add = started(editor);
        AddConditionActivity picker = start(AddConditionActivity.class, add);
        Intent setup = chooseCondition(picker, "Wi-Fi");
        ToggleTemplateActivity toggle = start(ToggleTemplateActivity.class, setup);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        deliver(picker, setup, toggle);
        deliver(editor, add, picker);
    }

    private void addFlashlightAction(RoutineEditorActivity editor) {
        addAction(editor, context.getString(StringResourceIds.action_group_title_function),
                context.getString(R.string.builtin_turn_on_flash_label));
    }

    /** The card that shows the text, and in it the view with the given id. */
    private static View inCard(Activity activity, String text, int id) {
        View view = withText(activity.getWindow().getDecorView(), text);
        while (view.findViewById(id) == null) {
            view = (View) view.getParent();
        }
        return view.findViewById(id);
    }

    @Test
    public void aRoutineIsMadeWithConditionsAndActionsNamedAndSaved() {
        RoutineEditorActivity editor = openEditor(context);
        // No action yet: the routine can't be saved.
        assertFalse(saveButton(editor).isEnabled());

        addMessageCondition(editor, "Anna");
        addFlashlightAction(editor);
        View screen = editor.getWindow().getDecorView();
        assertTrue(withText(screen, "From Anna") != null);
        assertTrue(withText(screen, context.getString(R.string.builtin_turn_on_flash_label)) != null);
        assertTrue(saveButton(editor).isEnabled());
        // Below the condition and the action, each add row says what it does.
        List<View> addRows = shownViews(screen, ViewIds.routine_editor_small_add_button_layout);
        assertEquals(2, addRows.size());
        for (View row : addRows) {
            assertTrue(withText(row, context.getString(StringResourceIds.add)) != null);
        }

        // Removing the only action refuses the save again; adding it back allows it.
        inCard(editor, context.getString(R.string.builtin_turn_on_flash_label),
                ViewIds.routine_editor_card_remove_icon_image_view).performClick();
        idle();
        assertNull(withText(editor.getWindow().getDecorView(), context.getString(R.string.builtin_turn_on_flash_label)));
        assertFalse(saveButton(editor).isEnabled());
        addFlashlightAction(editor);

        saveAs(editor, "Evening");
        assertEquals("Evening saved.", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        Routine saved = DaoProvider.getRoutineDao().getRoutineByName(context, "Evening");
        assertEquals("message_received", saved.getConditions().get(0).getTag());
        assertEquals("From Anna", saved.getConditions().get(0).getInstance().getLabel());
        assertEquals(List.of("turn_on_flash_sdk3"), List.of(saved.getActions().get(0).getTag()));
    }

    /** The profile step takes the third icon, the fourth colour and a picture from the gallery. */
    @Test
    public void theProfileTakesAnIconAColourAndAGalleryPicture() throws Exception {
        RoutineEditorActivity editor = openEditor(context);
        addMessageCondition(editor, "Anna");
        addFlashlightAction(editor);
        MyRoutineProfileActivity profile = openProfile(editor);
        ((EditText) profile.findViewById(ViewIds.edit_routine_name)).setText("Evening");
        RecyclerView icons = profile.findViewById(ViewIds.icon_list_view);
        icons.getChildAt(2).performClick();
        ViewGroup colours = profile.findViewById(ViewIds.background_color_list_view);
        colours.getChildAt(3).findViewById(ViewIds.background_color_image).performClick();
        idle();

        // The gallery writes the cropped picture into the icon file that the profile hands it.
        profile.findViewById(ViewIds.btn_gallery).performClick();
        idle();
        Intent gallery = started(profile);
        try (OutputStream out = context.getContentResolver().openOutputStream(
                (Uri) gallery.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(profile).receiveResult(gallery, Activity.RESULT_OK, new Intent());
        idle();
        finishProfile(editor, profile);
        awaitSave(editor, "Evening saved.");

        Routine saved = DaoProvider.getRoutineDao().getRoutineByName(context, "Evening");
        assertEquals((int) RoutineIconMap.getOrderedIds().get(2), saved.getIcon());
        assertEquals(3, saved.getIconLayoutColor());
        assertTrue(saved.getIconImagePath(), new File(saved.getIconImagePath()).length() > 0);
    }

    @Test
    public void theSaveRefusesASameConditionRoutineAUsedNameAndTheFiftyFirstRoutine() {
        RoutineEditorActivity first = openEditor(context);
        addMessageCondition(first, "Cara");
        addFlashlightAction(first);
        saveAs(first, "Dusk");

        // The same condition again: the save says which routine has it and goes no further.
        RoutineEditorActivity second = openEditor(context);
        addMessageCondition(second, "Cara");
        addFlashlightAction(second);
        saveButton(second).performClick();
        idle();
        assertEquals(context.getString(StringResourceIds.routine_detail_activity_same_conditionset_in_use_one, "Dusk"),
                ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(second).getNextStartedActivity());

        // Fifty routines stored: a name in use is refused on the profile step, and then the save
        // refuses the fifty-first routine.
        for (int i = DaoProvider.getRoutineDao().getRoutineCount(context); i < 50; i++) {
            Routine stored = new Routine();
            stored.setName("Stored " + i);
            DaoProvider.getRoutineDao().insertRoutine(context, stored);
        }
        RoutineEditorActivity third = openEditor(context);
        addMessageCondition(third, "Ben");
        addFlashlightAction(third);
        MyRoutineProfileActivity profile = openProfile(third);
        ((EditText) profile.findViewById(ViewIds.edit_routine_name)).setText("Dusk");
        profile.findViewById(ViewIds.done_button).performClick();
        idle();
        assertEquals(context.getString(StringResourceIds.routine_detail_activity_name_already_in_use),
                ShadowToast.getTextOfLatestToast());
        assertFalse(profile.isFinishing());
        ((EditText) profile.findViewById(ViewIds.edit_routine_name)).setText("Night");
        finishProfile(third, profile);
        String limit = context.getResources().getQuantityString(
                UiStringResources.max_number_of_routines_reached, 50, 50);
        awaitSave(third, limit);
        assertEquals(limit, ShadowToast.getTextOfLatestToast());
        assertFalse(third.isFinishing());
        assertNull(DaoProvider.getRoutineDao().getRoutineByName(context, "Night"));
    }

    /** From details' edit: the stored routine loads, gains an action, is reordered by drag and updated in place. */
    @Test
    public void aStoredRoutineIsEditedReorderedAndUpdated() throws Exception {
        RoutineEditorActivity first = openEditor(context);
        addMessageCondition(first, "Anna");
        addFlashlightAction(first);
        saveAs(first, "Evening");
        Routine stored = DaoProvider.getRoutineDao().getRoutineByName(context, "Evening");

        RoutineEditorActivity editor = start(RoutineEditorActivity.class, NavigationGuideHolder.getNavGuide().getRoutineIntents()
                .createRoutineEditIntent(context, stored, new RoutineOriginFlags(RoutineCreationSource.UPDATE).getFlags()));
        View screen = editor.getWindow().getDecorView();
        assertTrue(withText(screen, "From Anna") != null);
        assertTrue(withText(screen, context.getString(R.string.builtin_turn_on_flash_label)) != null);
        // With actions in the list, the action card's add is its small icon (the last one shown).
        List<View> addIcons = shownViews(editor.getWindow().getDecorView(), ViewIds.routine_editor_small_add_button_icon_image_view);
        addIcons.get(addIcons.size() - 1).performClick();
        idle();
        Intent add = started(editor);
        deliver(editor, add, pickAction(add, context.getString(StringResourceIds.action_group_title_sound_vibration),
                context.getString(R.string.builtin_beep_once_label)));

        // The beep dragged above the flashlight, through the list's touch helper.
        View row = withText(editor.getWindow().getDecorView(), context.getString(R.string.builtin_turn_on_flash_label));
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        RecyclerView list = (RecyclerView) row.getParent();
        ItemTouchHelper.Callback drag = null;
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
                callback.setAccessible(true);
                drag = (ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(i));
            }
        }
        RecyclerView.ViewHolder beep = list.findContainingViewHolder(
                withText(list, context.getString(R.string.builtin_beep_once_label)));
        RecyclerView.ViewHolder flash = list.findContainingViewHolder(
                withText(list, context.getString(R.string.builtin_turn_on_flash_label)));
        assertTrue(drag.onMove(list, beep, flash));
        drag.clearView(list, beep);
        idle();

        ShadowToast.reset();
        finishProfile(editor, openProfile(editor));
        awaitSave(editor, "Evening saved.");
        assertTrue(ShadowToast.getTextOfLatestToast(), editor.isFinishing());
        assertEquals(1, DaoProvider.getRoutineDao().getRoutineCount(context));
        Routine updated = DaoProvider.getRoutineDao().getRoutineByName(context, "Evening");
        assertEquals(stored.getId(), updated.getId());
        assertEquals("sound_sdk3", updated.getActions().get(0).getTag());
        assertEquals("turn_on_flash_sdk3", updated.getActions().get(1).getTag());
    }

    /** A stored routine's editor rebuilt after its process was killed loads the routine again. */
    @Test
    public void theEditorReloadsTheRoutineAfterItsProcessWasKilled() {
        RoutineEditorActivity first = openEditor(context);
        addMessageCondition(first, "Anna");
        addFlashlightAction(first);
        saveAs(first, "Evening");
        Routine stored = DaoProvider.getRoutineDao().getRoutineByName(context, "Evening");
        Intent edit = NavigationGuideHolder.getNavGuide().getRoutineIntents()
                .createRoutineEditIntent(context, stored, new RoutineOriginFlags(RoutineCreationSource.UPDATE).getFlags());
        Bundle state = new Bundle();
        Robolectric.buildActivity(RoutineEditorActivity.class, edit).setup()
                .pause().stop().saveInstanceState(state).destroy();
        idle();

        // A new process: a new screen and view model from the same intent and the saved state.
        RoutineEditorActivity editor = Robolectric.buildActivity(RoutineEditorActivity.class, edit).setup(state).get();
        idle();
        View screen = editor.getWindow().getDecorView();
        assertTrue(withText(screen, "From Anna") != null);
        assertTrue(withText(screen, context.getString(R.string.builtin_turn_on_flash_label)) != null);
    }

    /**
     * The unlock action: the manual routine (started from the home intent) may take it; the save
     * then asks for the lock, and a failed check saves nothing.
     */
    @Test
    public void theUnlockActionSavesOnlyAfterTheLockCheck() {
        offerUnlockAction(context);
        ShadowBiometricManager biometrics = Shadow.extract(context.getSystemService(BiometricManager.class));
        biometrics.setCanAuthenticate(true);
        biometrics.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG
                | BiometricManager.Authenticators.DEVICE_CREDENTIAL);

        // The manual start condition, as its provider offers it.
        RawCondition manual = new RawCondition();
        manual.setTag("manual_execute");
        manual.setPackageName(context.getPackageName());
        manual.setLabelResourceId(StringResourceIds.manual_execute_action_label);
        manual.setSupportState(1);
        context.getContentResolver().insert(RawCondition.CONTENT_URI, manual.makeContentValue());

        RoutineEditorActivity editor = start(RoutineEditorActivity.class,
                NavigationGuideHolder.getNavGuide().getRoutineIntents().createHomeIntent(context));
        click(editor, "Add actions");
        Intent add = started(editor);
        AddActionActivity picker = pickAction(add, context.getString(StringResourceIds.action_group_title_lock_screen),
                context.getString(StringResourceIds.trust_action_label));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        deliver(editor, add, picker);

        MyRoutineProfileActivity profile = openProfile(editor);
        ((EditText) profile.findViewById(ViewIds.edit_routine_name)).setText("Unlocked");
        finishProfile(editor, profile);
        awaitPrompt();
        ShadowBiometricPrompt.failCurrentSessionOnce();
        idle();
        assertFalse(editor.isFinishing());
        assertNull(DaoProvider.getRoutineDao().getRoutineByName(context, "Unlocked"));

        // The prompt dismissed, the save again, and this time the lock is verified.
        ShadowBiometricPrompt.cancelCurrentSession();
        profile = openProfile(editor);
        ((EditText) profile.findViewById(ViewIds.edit_routine_name)).setText("Unlocked");
        finishProfile(editor, profile);
        awaitPrompt();
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        awaitSave(editor, "Unlocked saved.");
        assertTrue(ShadowToast.getTextOfLatestToast(), editor.isFinishing());
        assertEquals("trust_lock", DaoProvider.getRoutineDao().getRoutineByName(context, "Unlocked").getActions().get(0).getTag());
    }

    private static List<View> shownViews(View root, int id) {
        List<View> found = new java.util.ArrayList<>();
        if (root.getId() == id && root.isShown()) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(shownViews(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }

    /** The lock check opens from the io thread's save, on the main thread. */
    private static void awaitPrompt() {
        for (int i = 0; i < 100 && ShadowBiometricPrompt.getCurrentPrompt() == null; i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
        assertTrue("no lock check " + ShadowToast.getTextOfLatestToast() + " " + ShadowDialog.getLatestDialog(), ShadowBiometricPrompt.getCurrentPrompt() != null);
    }

    /** The app's own SDK v2 conditions, as the metadata loader stores them, show their icon on the cards. */
    @Test
    public void theAppsOwnConditionShowsItsIcon() {
        BuilderFixture.discoverAll(context);
        RoutineEditorActivity editor = start(RoutineEditorActivity.class,
                NavigationGuideHolder.getNavGuide().getRoutineIntents().createHomeIntent(context));
        View label = withText(editor.getWindow().getDecorView(), context.getString(StringResourceIds.manual_execute_action_label));
        ImageView icon = (ImageView) ((ViewGroup) label.getParent().getParent()).getChildAt(0);
        assertTrue(icon.getDrawable() != null);
    }

    /** The recovery card opens the list of actions to undo when the routine ends. */
    @Test
    public void theRecoveryListPicksTheActionsUndoneWhenTheRoutineEnds() {
        RoutineEditorActivity editor = openEditor(context);
        addWifiCondition(editor);
        addFlashlightAction(editor);
        assertEquals(context.getResources().getQuantityString(UiStringResources.plurals_few_actions, 1, 1),
                recoveryText(editor));

        editor.findViewById(ViewIds.routine_editor_recovery_card).performClick();
        idle();
        Intent request = started(editor);
        RoutineRecoveryActionListActivity recovery = start(RoutineRecoveryActionListActivity.class, request);
        click(recovery, context.getString(R.string.builtin_turn_on_flash_label));
        recovery.onBackPressed();
        idle();
        deliver(editor, request, recovery);
        assertEquals(context.getString(StringResourceIds.no_action), recoveryText(editor));
    }

    private static String recoveryText(Activity editor) {
        return ((TextView) editor.findViewById(ViewIds.routine_editor_recovery_card_description_text_view)).getText().toString();
    }
}
