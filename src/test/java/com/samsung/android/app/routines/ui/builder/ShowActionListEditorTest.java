package com.samsung.android.app.routines.ui.builder;

import static com.samsung.android.app.routines.ui.builder.BuilderFixture.addMessageCondition;
import static com.samsung.android.app.routines.ui.builder.BuilderFixture.click;
import static com.samsung.android.app.routines.ui.builder.BuilderFixture.deleteRoutines;
import static com.samsung.android.app.routines.ui.builder.BuilderFixture.deliver;
import static com.samsung.android.app.routines.ui.builder.BuilderFixture.discover;
import static com.samsung.android.app.routines.ui.builder.BuilderFixture.idle;
import static com.samsung.android.app.routines.ui.builder.BuilderFixture.openEditor;
import static com.samsung.android.app.routines.ui.builder.BuilderFixture.pickAction;
import static com.samsung.android.app.routines.ui.builder.BuilderFixture.saveAs;
import static com.samsung.android.app.routines.ui.builder.BuilderFixture.start;
import static com.samsung.android.app.routines.ui.builder.BuilderFixture.started;
import static com.samsung.android.app.routines.ui.builder.BuilderFixture.waitForTaps;
import static com.samsung.android.app.routines.ui.builder.BuilderFixture.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.dao.provider.DaoProvider;
import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.datamodel.data.RoutineAction;
import com.samsung.android.app.routines.ui.StringResourceIds;
import com.samsung.android.app.routines.ui.ViewIds;
import com.samsung.android.app.routines.ui.builder.add.action.AddActionActivity;
import com.samsung.android.app.routines.ui.builder.editor.RoutineEditorActivity;
import com.samsung.android.app.routines.ui.builder.showactionlisteditor.ShowActionListEditorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The "Choose an action" action, picked in the editor's action picker, opens its
 * setup screen (through ConfigUiLauncher), which lists the actions offered when the routine runs;
 * its Done hands them back and the save stores them after the action.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowActionListEditorTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final String flashlight = context.getString(R.string.builtin_turn_on_flash_label);
    private final String beep = context.getString(R.string.builtin_beep_once_label);

    @Before
    public void setUp() {
        discover(context);
    }

    @After
    public void tearDown() {
        deleteRoutines(context);
    }

    /** The editor as the main screen's add tab opens it, with a message condition. */
    private RoutineEditorActivity openEditorWithCondition() {
        RoutineEditorActivity editor = openEditor(context);
        addMessageCondition(editor, "Anna");
        return editor;
    }

    /** The list's add button (the big card while the list is empty), then the action in its category. */
    private void addToList(ShowActionListEditorActivity list, int category, String label) {
        View big = list.findViewById(ViewIds.add_button_layout);
        (big.isShown() ? big : list.findViewById(ViewIds.small_add_button_icon_image_view)).performClick();
        idle();
        Intent add = started(list);
        deliver(list, add, pickAction(add, context.getString(category), label));
        waitForTaps();
    }

    /** The Done card at the bottom of the list. */
    private View done(ShowActionListEditorActivity list) {
        return (View) withText(list.findViewById(ViewIds.bottom_layout), context.getString(StringResourceIds.done)).getParent();
    }

    /** "Choose an action" added to the editor with the flashlight and a beep in its list. */
    private void addChooseAnAction(RoutineEditorActivity editor) {
        click(editor, "Add actions");
        Intent add = started(editor);
        AddActionActivity picker = pickAction(add, context.getString(StringResourceIds.routine_notification_channel_advanced_options),
                context.getString(R.string.show_action_list_label));
        Intent setup = started(picker);
        assertEquals(ShowActionListEditorActivity.class.getName(), setup.getComponent().getClassName());
        ShowActionListEditorActivity list = start(ShowActionListEditorActivity.class, setup);
        waitForTaps();

        // The list offers a choice: Done takes two actions or more.
        addToList(list, StringResourceIds.action_group_title_function, flashlight);
        assertFalse(done(list).isEnabled());
        assertNotNull(withText(list.findViewById(ViewIds.small_add_button_layout), context.getString(StringResourceIds.add)));
        addToList(list, StringResourceIds.action_group_title_sound_vibration, beep);
        assertTrue(done(list).isEnabled());
        click(list, context.getString(StringResourceIds.done));
        assertTrue(list.isFinishing());
        deliver(picker, setup, list);
        deliver(editor, add, picker);
    }

    @Test
    public void theListIsSetUpAndSavedAfterItsAction() {
        RoutineEditorActivity editor = openEditorWithCondition();
        addChooseAnAction(editor);
        waitForTaps();
        assertNotNull(withText(editor.getWindow().getDecorView(),
                context.getResources().getQuantityString(R.plurals.plurals_show_action_list_param_label, 1, beep, 1)));

        saveAs(editor, "Choice");
        Routine saved = DaoProvider.getRoutineDao().getRoutineByName(context, "Choice");
        List<String> tags = new ArrayList<>();
        for (RoutineAction action : saved.getActions()) {
            tags.add(action.getTag());
        }
        assertEquals(List.of("show_action_list", "turn_on_flash_sdk3", "sound_sdk3"), tags);
    }

    /** Reopened from the editor: the stored list, a second copy refused, and Done off below two. */
    @Test
    public void theReopenedListKeepsItsActionsRefusesACopyAndNeedsTwo() {
        RoutineEditorActivity editor = openEditorWithCondition();
        addChooseAnAction(editor);
        waitForTaps();
        click(editor, context.getResources().getQuantityString(R.plurals.plurals_show_action_list_param_label, 1, beep, 1));
        Intent setup = started(editor);
        ShowActionListEditorActivity list = start(ShowActionListEditorActivity.class, setup);
        waitForTaps();
        View screen = list.getWindow().getDecorView();
        assertNotNull(withText(screen, flashlight));
        assertNotNull(withText(screen, beep));
        assertTrue(done(list).isEnabled());

        addToList(list, StringResourceIds.action_group_title_function, flashlight);
        assertEquals(context.getString(StringResourceIds.show_action_list_action_already_added), ShadowToast.getTextOfLatestToast());

        View row = withText(list.getWindow().getDecorView(), flashlight);
        while (row.findViewById(ViewIds.routine_editor_card_remove_icon_image_view) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(ViewIds.routine_editor_card_remove_icon_image_view).performClick();
        waitForTaps();
        assertNull(withText(list.getWindow().getDecorView(), flashlight));
        assertFalse(done(list).isEnabled());
    }
}
