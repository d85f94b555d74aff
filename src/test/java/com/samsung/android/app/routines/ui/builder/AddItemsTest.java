package com.samsung.android.app.routines.ui.builder;

import static com.samsung.android.app.routines.ui.builder.BuilderFixture.addMessageCondition;
import static com.samsung.android.app.routines.ui.builder.BuilderFixture.chooseCondition;
import static com.samsung.android.app.routines.ui.builder.BuilderFixture.click;
import static com.samsung.android.app.routines.ui.builder.BuilderFixture.discover;
import static com.samsung.android.app.routines.ui.builder.BuilderFixture.idle;
import static com.samsung.android.app.routines.ui.builder.BuilderFixture.offerUnlockAction;
import static com.samsung.android.app.routines.ui.builder.BuilderFixture.openEditor;
import static com.samsung.android.app.routines.ui.builder.BuilderFixture.pickAction;
import static com.samsung.android.app.routines.ui.builder.BuilderFixture.setUpMessage;
import static com.samsung.android.app.routines.ui.builder.BuilderFixture.start;
import static com.samsung.android.app.routines.ui.builder.BuilderFixture.started;
import static com.samsung.android.app.routines.ui.builder.BuilderFixture.waitForTaps;
import static com.samsung.android.app.routines.ui.builder.BuilderFixture.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.samsung.android.app.routines.datamodel.data.RoutineAction;
import com.samsung.android.app.routines.datamodel.data.RoutineCondition;
import com.samsung.android.app.routines.preloadproviders.v3.system.conditions.message.MessageSettingActivity;
import com.samsung.android.app.routines.ui.StringResourceIds;
import com.samsung.android.app.routines.ui.builder.add.action.AddActionActivity;
import com.samsung.android.app.routines.ui.builder.add.condition.AddConditionActivity;
import com.samsung.android.app.routines.ui.builder.editor.RoutineEditorActivity;
import com.samsung.android.app.routines.ui.common.converter.RoutineItemConverter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The condition and action pickers list what discovery stored, by category, and
 * return the chosen item to the editor; items that can't be added say why.
 */
@RunWith(RobolectricTestRunner.class)
public class AddItemsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** The extras the editor gives a picker for a routine with these items. */
    private Intent pickerIntent(Class<? extends Activity> picker, List<String> conditionTags, List<String> actionTags) {
        return new Intent(context, picker)
                .putStringArrayListExtra("ADDED_CONDITION_TAGS", new ArrayList<>(conditionTags))
                .putStringArrayListExtra("ADDED_ACTION_TAGS", new ArrayList<>(actionTags))
                .putStringArrayListExtra("EXCLUSIVE_PACKAGE_CONDITION_LIST", new ArrayList<>(conditionTags))
                .putStringArrayListExtra("EXCLUSIVE_PACKAGE_ACTION_LIST", new ArrayList<>(actionTags));
    }

    /** From the editor's add: the picker lists what discovery stored and hands the set-up condition back. */
    @Test
    public void conditionPickerListsTheConditionsByCategoryAndReturnsTheChosenOneAfterItsSetup() {
        discover(context);
        RoutineEditorActivity editor = openEditor(context);
        click(editor, "Add conditions");
        AddConditionActivity picker = start(AddConditionActivity.class, started(editor));
        View list = picker.getWindow().getDecorView();
        assertNotNull(withText(list, context.getString(StringResourceIds.action_group_title_plugin)));
        assertNotNull(withText(list, "Wi-Fi"));

        // The condition needs setting up: its setup screen opens, and what it returns goes back.
        Intent setup = chooseCondition(picker, "Message received");
        assertEquals(MessageSettingActivity.class.getName(), setup.getComponent().getClassName());
        setUpMessage(picker, setup, "Anna");

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        RoutineCondition chosen = RoutineItemConverter.decodeRoutineCondition(context, shadowOf(picker).getResultIntent());
        assertEquals("message_received", chosen.getTag());
        assertEquals("From Anna", chosen.getInstance().getLabel());
    }

    @Test
    public void actionPickerSuggestsActionsForTheConditionListsCategoriesAndReturnsTheChosenAction() {
        discover(context);
        AddActionActivity picker = start(AddActionActivity.class,
                pickerIntent(AddActionActivity.class, List.of("message_received"), List.of()));
        View screen = picker.getWindow().getDecorView();
        // suggested_actions.csv suggests these two for the routine's condition.
        assertNotNull(withText(screen, context.getString(StringResourceIds.suggested_actions_title)));
        assertNotNull(withText(screen, "Read notifications aloud"));
        assertNotNull(withText(screen, "Beep once"));

        waitForTaps();
        click(picker, context.getString(StringResourceIds.action_group_title_function));
        waitForTaps();
        assertNotNull(withText(picker.getWindow().getDecorView(), context.getString(StringResourceIds.connect_url)));
        click(picker, context.getString(com.samsung.android.app.routines.R.string.builtin_turn_on_flash_label));

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        RoutineAction chosen = RoutineItemConverter.decodeRoutineAction(context, shadowOf(picker).getResultIntent());
        assertEquals("turn_on_flash_sdk3", chosen.getTag());
        assertEquals(1, shadowOf(picker).getResultIntent().getIntExtra("action_result_type", 0));
    }

    @Test
    public void aBannedActionSaysWhyAndTheUnlockActionAsksFirst() {
        discover(context);
        offerUnlockAction(context);

        // Opening a website is banned beside this routine's items (the editor says so).
        AddActionActivity picker = start(AddActionActivity.class,
                pickerIntent(AddActionActivity.class, List.of(), List.of("sound_sdk3"))
                        .putStringArrayListExtra("EXCLUSIVE_PACKAGE_TAG",
                                new ArrayList<>(List.of(context.getPackageName() + "/connect_url_sdk3"))));
        waitForTaps();
        click(picker, context.getString(StringResourceIds.action_group_title_function));
        waitForTaps();
        click(picker, context.getString(StringResourceIds.connect_url));
        assertEquals(context.getString(StringResourceIds.banned_action_description), ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());

        picker.onBackPressed();
        waitForTaps();
        click(picker, context.getString(StringResourceIds.action_group_title_lock_screen));
        waitForTaps();
        click(picker, context.getString(StringResourceIds.trust_action_label));
        AlertDialog unlockGuide = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(unlockGuide.isShowing());
        assertFalse(picker.isFinishing());
        unlockGuide.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("trust_lock", RoutineItemConverter.decodeRoutineAction(context, shadowOf(picker).getResultIntent()).getTag());
    }

    /**
     * From the editor, beside a condition that can't unlock the phone: the unlock action is dimmed,
     * and a tap tells which conditions it takes instead of adding it.
     */
    @Test
    public void theUnlockActionBesideAnotherConditionIsDimmedAndShowsItsGuide() {
        discover(context);
        offerUnlockAction(context);
        RoutineEditorActivity editor = openEditor(context);
        addMessageCondition(editor, "Anna");
        click(editor, "Add actions");
        AddActionActivity picker = pickAction(started(editor), context.getString(StringResourceIds.action_group_title_lock_screen),
                context.getString(StringResourceIds.trust_action_label));

        AlertDialog guide = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());
        String message = shadowOf(guide).getMessage().toString();
        assertTrue(message, message.contains(context.getString(StringResourceIds.unlock_device_dimmed_guide_message_title)));
        assertTrue(message, message.contains(context.getString(StringResourceIds.manual_execute_action_label)));
        guide.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(picker.isFinishing());
    }
}
