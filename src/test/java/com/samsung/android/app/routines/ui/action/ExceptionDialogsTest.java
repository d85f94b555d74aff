package com.samsung.android.app.routines.ui.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.samsung.android.app.routines.datamodel.data.ActionInstance;
import com.samsung.android.app.routines.datamodel.data.ConditionInstance;
import com.samsung.android.app.routines.datamodel.data.RoutineAction;
import com.samsung.android.app.routines.datamodel.data.RoutineCondition;
import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.datamodel.data.RoutineItemExtra;
import com.samsung.android.app.routines.state.api.RoutineState;
import com.samsung.android.app.routines.state.provider.RoutineStateManagerProvider;
import com.samsung.android.app.routines.ui.StringResourceIds;
import com.samsung.android.app.routines.ui.builder.editor.RoutineEditorActivity;
import com.samsung.android.app.routines.ui.main.details.DetailActivity;
import com.samsung.android.app.routines.ui.main.details.DetailIntentFactory;
import com.samsung.android.app.routines.ui.others.OtherScreensHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The exception of a failed routine, action or condition, as the details screen
 * derives it, opens the dialog of ui/dialog that tells the user about it.
 */
@RunWith(RobolectricTestRunner.class)
public class ExceptionDialogsTest {
    private final AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    private static RoutineAction action(String tag, int resultCode, String extra) {
        RoutineAction action = new RoutineAction();
        action.setTag(tag);
        action.setPackageName("com.samsung.android.app.routines");
        action.setInstance(new ActionInstance(0, 0L, 0, null, null, 0, 0L, resultCode, new RoutineItemExtra(extra), null));
        return action;
    }

    private static RoutineCondition condition(String tag, int stateCode) {
        RoutineCondition condition = new RoutineCondition();
        condition.setTag(tag);
        condition.setPackageName("com.samsung.android.app.routines");
        ConditionInstance instance = new ConditionInstance();
        instance.setValidState(stateCode);
        condition.setInstance(instance);
        return condition;
    }

    /** Shows the exception's dialog as the details screen does and returns its message. */
    private String messageOf(RoutineException exception, List<String> dismissed) {
        new ExceptionDialogManager().showExceptionDialog(host, host, exception, () -> {
            dismissed.add(exception.getClass().getSimpleName());
            return kotlin.Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        return message;
    }

    private String text(int id) {
        return host.getString(id);
    }

    /**
     * A routine that the loop check stopped: its details screen opens the endless-loop dialog, whose
     * positive button opens the editor.
     */
    @Test
    public void theDetailsOfARoutineStoppedByTheLoopCheckOpenItsDialog() {
        Application app = RuntimeEnvironment.getApplication();
        Routine routine = new OtherScreensHost(app).saveManualRoutine("Loop");
        RoutineStateManagerProvider.getRoutineStateManager().setRoutineState(app, routine.getId(), RoutineState.ERROR_STOPPED);
        DetailActivity details = Robolectric.buildActivity(DetailActivity.class,
                new DetailIntentFactory().createEditIntent(app, routine)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(text(StringResourceIds.detail_endless_loop_error_dialog_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RoutineEditorActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachExceptionOpensItsDialog() {
        List<String> dismissed = new ArrayList<>();
        ItemClickListener none = (position, item) -> { };

        assertEquals(text(StringResourceIds.action_invalid_message_do_not_disturb),
                messageOf(RoutineException.Factory.fromAction(action("zen_mode_on", -1, null)), dismissed));
        assertEquals(text(StringResourceIds.spotify_action_invalid_message),
                messageOf(RoutineException.Factory.fromAction(action("spotify_playlist", -1, null)), dismissed));
        assertEquals(text(StringResourceIds.welnetix_quick_command_invalid_popup_body),
                messageOf(RoutineException.Factory.fromAction(action("welnetix_quick_command", -1, null)), dismissed));
        assertEquals(com.samsung.android.app.routines.smartthings.SmartThingsUtils.getSmartThingsTitle(host),
                messageOf(RoutineException.Factory.fromAction(action("run_a_scene", -1, null)), dismissed));
        assertEquals(text(StringResourceIds.action_invalid_message_video_enhancer),
                messageOf(RoutineException.Factory.fromAction(action("video_enhancer", -1, null)), dismissed));
        assertEquals(text(StringResourceIds.action_invalid_message_open_an_app_or_do_an_app),
                messageOf(RoutineException.Factory.fromAction(action("launch_app", -1, null)), dismissed));
        // Other actions report why they failed through their result code.
        assertEquals(text(StringResourceIds.action_invalid_message_during_call),
                messageOf(RoutineException.Factory.fromAction(action("brightness", -1000, null)), dismissed));
        // An action the device no longer supports, and the unlock action on a device without a secure lock.
        assertEquals(text(StringResourceIds.action_invalid_message_unsupport_action),
                messageOf(RoutineException.Factory.fromAction(action("brightness", 1, "unsupport_action")), dismissed));
        assertEquals(text(StringResourceIds.action_invalid_message_unlock),
                messageOf(RoutineException.Factory.fromAction(action("trust_lock", 1, "unsupport_action")), dismissed));

        assertEquals(text(StringResourceIds.condition_invalid_message_cannot_get_wifi_strength_info),
                messageOf(RoutineException.Factory.fromCondition(condition("wifi_rssi", -2), none), dismissed));
        assertEquals(text(StringResourceIds.routine_tip_turn_on_wifi_scanning_description),
                messageOf(RoutineException.Factory.fromCondition(condition("specify_wifi", 536870913), none), dismissed));
        // The account the sign-in asks for follows the device's brand.
        assertEquals(text(com.samsung.android.app.routines.aod.FeatureUtils.isGalaxyBrandReplaced()
                        ? StringResourceIds.routine_dialog_galaxy_account_message
                        : StringResourceIds.routine_dialog_samsung_account_message),
                messageOf(RoutineException.Factory.fromCondition(condition("runestone_time_occasion/context_home_place", -101), none), dismissed));
        assertEquals(text(StringResourceIds.routine_dialog_to_use_conditions_based_on_your_normal_activities_message),
                messageOf(RoutineException.Factory.fromCondition(condition("runestone_time_occasion/context_wake_up", -102), none), dismissed));
        assertEquals(text(StringResourceIds.routine_dialog_customization_service_location_message),
                messageOf(RoutineException.Factory.fromCondition(condition("runestone_time_occasion/context_home_place", -103), none), dismissed));
        assertEquals(text(StringResourceIds.routine_dialog_condition_change_message_runstone_false_description),
                messageOf(RoutineException.Factory.fromCondition(condition("runestone_time_occasion/context_wake_up", -104), none), dismissed));
        assertEquals(host.getString(StringResourceIds.routine_dialog_turn_off_message, text(StringResourceIds.adaptive_power_saving)),
                messageOf(RoutineException.Factory.fromCondition(condition("plugged_battery", -106), none), dismissed));

        RoutineCondition unsupported = condition("plugged_battery", 1);
        unsupported.setInstance(new ConditionInstance(0, 0L, 0, null, null, 0, 0L, 1, new RoutineItemExtra("unsupport_condition"), 0));
        assertEquals(text(StringResourceIds.condition_invalid_message_general_not_support),
                messageOf(RoutineException.Factory.fromCondition(unsupported, none), dismissed));

        assertEquals(text(StringResourceIds.detail_endless_loop_error_dialog_message),
                messageOf(new RoutineException.EndlessLoop(none), dismissed));
        assertEquals(host.getString(StringResourceIds.routine_detail_activity_same_condition_in_use_dialog_one, "Morning"),
                messageOf(new RoutineException.SameConditionRoutineExists("Morning", 1, none), dismissed));
        // Every dialog told its caller when it was dismissed.
        assertEquals(19, dismissed.size());
    }
}
