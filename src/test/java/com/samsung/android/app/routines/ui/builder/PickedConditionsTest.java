package com.samsung.android.app.routines.ui.builder;

import static com.samsung.android.app.routines.ui.builder.BuilderFixture.addAction;
import static com.samsung.android.app.routines.ui.builder.BuilderFixture.deleteRoutines;
import static com.samsung.android.app.routines.ui.builder.BuilderFixture.deliver;
import static com.samsung.android.app.routines.ui.builder.BuilderFixture.discoverAll;
import static com.samsung.android.app.routines.ui.builder.BuilderFixture.idle;
import static com.samsung.android.app.routines.ui.builder.BuilderFixture.offerUnlockAction;
import static com.samsung.android.app.routines.ui.builder.BuilderFixture.openEditor;
import static com.samsung.android.app.routines.ui.builder.BuilderFixture.pickAction;
import static com.samsung.android.app.routines.ui.builder.BuilderFixture.pickCondition;
import static com.samsung.android.app.routines.ui.builder.BuilderFixture.saveAs;
import static com.samsung.android.app.routines.ui.builder.BuilderFixture.start;
import static com.samsung.android.app.routines.ui.builder.BuilderFixture.started;
import static com.samsung.android.app.routines.ui.builder.BuilderFixture.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.provider.CallLog;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.appwidget.RoutineAppWidgetProvider;
import com.samsung.android.app.routines.dao.provider.DaoProvider;
import com.samsung.android.app.routines.domainmodel.support.preload.configui.twooptions.TwoOptionsDialogActivity;
import com.samsung.android.app.routines.preload.ConditionTestSupport;
import com.samsung.android.app.routines.preloadproviders.system.conditions.call.PhoneApp;
import com.samsung.android.app.routines.state.provider.RoutineStateManagerProvider;
import com.samsung.android.app.routines.ui.StringResourceIds;
import com.samsung.android.app.routines.ui.ViewIds;
import com.samsung.android.app.routines.ui.builder.add.action.AddActionActivity;
import com.samsung.android.app.routines.ui.builder.add.condition.AddConditionActivity;
import com.samsung.android.app.routines.ui.builder.editor.RoutineEditorActivity;
import com.samsung.android.app.routines.ui.common.converter.RoutineItemConverter;
import com.samsung.android.app.routines.ui.main.details.DetailActivity;
import com.samsung.android.app.routines.ui.main.details.DetailIntentFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The built-in conditions that the preload factory serves (Wi-Fi on, missed call, night
 * theme, home-screen widget button), offered by the editor's condition picker as the metadata
 * loader stores them, saved through the editor's save, and then their event made as the phone
 * makes it.
 */
@RunWith(RobolectricTestRunner.class)
public class PickedConditionsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AppWidgetManager widgets = AppWidgetManager.getInstance(context);
    private ConditionTestSupport engine;
    /** The editor's request that opened the picker. */
    private Intent add;

    @Before
    public void setUp() {
        discoverAll(context);
        engine = new ConditionTestSupport(context);
    }

    @After
    public void tearDown() {
        deleteRoutines(context);
        PhoneApp.reset();
    }

    /** From the editor's add: the condition's row tapped on the picker (its setup, if any, started). */
    private AddConditionActivity pick(RoutineEditorActivity editor, int category, int label) {
        BuilderFixture.click(editor, "Add conditions");
        return pickOnOpenedPicker(editor, category, label);
    }

    /** The same, on the picker that the editor opened last. */
    private AddConditionActivity pickOnOpenedPicker(RoutineEditorActivity editor, int category, int label) {
        add = started(editor);
        return pickCondition(add, category, label);
    }

    /** A condition that needs no setup, picked and handed to the editor. */
    private void addCondition(RoutineEditorActivity editor, int category, int label) {
        AddConditionActivity picker = pick(editor, category, label);
        deliver(editor, add, picker);
    }

    /** The routine with the flashlight action saved under the name; its id. */
    private int save(RoutineEditorActivity editor, String name) {
        addAction(editor, context.getString(StringResourceIds.action_group_title_function),
                context.getString(R.string.builtin_turn_on_flash_label));
        saveAs(editor, name);
        return DaoProvider.getRoutineDao().getRoutineByName(context, name).getId();
    }

    @Test
    public void wifiOnIsPickedUnderDeviceStatusAndItsRoutineFollowsWifi() throws Exception {
        Settings.Global.putInt(context.getContentResolver(), Settings.Global.WIFI_ON, 0);
        RoutineEditorActivity editor = openEditor(context);
        AddConditionActivity picker = pick(editor, R.string.condition_group_title_device_state,
                R.string.wifi_on_condition_label);
        // Its setup is the two options, on and off; on stays chosen.
        Intent setup = started(picker);
        TwoOptionsDialogActivity options = start(TwoOptionsDialogActivity.class, setup);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        deliver(picker, setup, options);
        deliver(editor, add, picker);
        int routine = save(editor, "Wi-Fi on");

        Settings.Global.putInt(context.getContentResolver(), Settings.Global.WIFI_ON, 1);
        engine.waitUntilRunning(routine, true);
        Settings.Global.putInt(context.getContentResolver(), Settings.Global.WIFI_ON, 0);
        engine.waitUntilRunning(routine, false);
    }

    /**
     * Missed call and the device states with no setting (desktop mode is not offered on this
     * phone), each saved through the editor: the details row reads its name and enabled label,
     * not "Not assigned".
     */
    @Test
    public void conditionsWithNoSettingReadTheirEnabledLabelsInTheDetails() {
        int device = R.string.condition_group_title_device_state;
        int[][] conditions = {{R.string.notification_action_call, R.string.missed_call_condition_label, R.string.missed_call_condition_enabled_label},
                {device, R.string.headset_connect_condition_label, R.string.headset_connect_condition_enabled_label},
                {device, R.string.night_mode_action_label, R.string.night_mode_action_label},
                {device, R.string.night_theme_condition_label, R.string.night_theme_condition_label}};
        for (int[] condition : conditions) {
            RoutineEditorActivity editor = openEditor(context);
            addCondition(editor, condition[0], condition[1]);
            int routine = save(editor, "Routine " + condition[1]);
            View details = start(DetailActivity.class, new DetailIntentFactory().createEditIntent(context,
                    DaoProvider.getRoutineDao().getRoutineByRowId(context, routine))).getWindow().getDecorView();
            assertNotNull(withText(details, context.getString(condition[1])));
            assertNotNull(withText(details, context.getString(condition[2])));
            assertNull(withText(details, context.getString(StringResourceIds.not_assigned)));
        }
    }

    private void callState(String state) {
        context.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state));
        idle();
    }

    @Test
    public void missedCallIsPickedWithTheCallsAndItsRoutineStartsOnAMissedCall() throws Exception {
        Robolectric.setupContentProvider(PhoneApp.CallLogProvider.class, CallLog.AUTHORITY);
        RoutineEditorActivity editor = openEditor(context);
        addCondition(editor, R.string.notification_action_call, R.string.missed_call_condition_label);
        int routine = save(editor, "Missed call");

        // The phone rings, stops and logs the call as missed.
        callState(TelephonyManager.EXTRA_STATE_RINGING);
        PhoneApp.call("01012345678", CallLog.Calls.MISSED_TYPE, true);
        callState(TelephonyManager.EXTRA_STATE_IDLE);
        engine.waitUntilRunning(routine, true);
        // The next call ends it.
        callState(TelephonyManager.EXTRA_STATE_OFFHOOK);
        engine.waitUntilRunning(routine, false);
    }

    @Test
    public void nightThemeIsPickedAndItsRoutineFollowsTheNightTheme() throws Exception {
        Settings.System.putInt(context.getContentResolver(), "display_night_theme_scheduled", 0);
        RoutineEditorActivity editor = openEditor(context);
        addCondition(editor, R.string.condition_group_title_device_state, R.string.night_theme_condition_label);
        int routine = save(editor, "Night theme");

        Settings.System.putInt(context.getContentResolver(), "display_night_theme_scheduled", 1);
        engine.waitUntilRunning(routine, true);
        Settings.System.putInt(context.getContentResolver(), "display_night_theme_scheduled", 0);
        engine.waitUntilRunning(routine, false);
    }

    @Test
    public void theWidgetButtonIsPickedBesideManualRunTakesTheUnlockActionAndPinsItsWidget() throws Exception {
        shadowOf(AppWidgetManager.getInstance(context)).setRequestPinAppWidgetSupported(true);
        offerUnlockAction(context);
        RoutineEditorActivity editor = openEditor(context);
        addCondition(editor, R.string.condition_group_title_manual_execution, R.string.home_screen_button_widget_condition_label);

        // Beside the button the unlock action is offered: the picker asks first, then hands it back.
        BuilderFixture.click(editor, "Add actions");
        AddActionActivity actions = pickAction(started(editor), context.getString(StringResourceIds.action_group_title_lock_screen),
                context.getString(StringResourceIds.trust_action_label));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Activity.RESULT_OK, shadowOf(actions).getResultCode());
        assertEquals("trust_lock", RoutineItemConverter.decodeRoutineAction(context, shadowOf(actions).getResultIntent()).getTag());

        // Saved, the button asks the launcher to pin a widget for the routine; the answer comes
        // back to the widget provider.
        int routine = save(editor, "Button");
        engine.waitUntil(() -> pinCallback(routine) != null);
    }

    private PendingIntent pinCallback(int routine) {
        return PendingIntent.getBroadcast(context, routine,
                new Intent("com.samsung.android.app.routines.widget_callback").setClass(context, RoutineAppWidgetProvider.class),
                PendingIntent.FLAG_NO_CREATE);
    }

    /** A routine on the widget button with the flashlight, saved through the editor; its id. */
    private int saveButtonRoutine(String name) {
        RoutineEditorActivity editor = openEditor(context);
        addCondition(editor, R.string.condition_group_title_manual_execution, R.string.home_screen_button_widget_condition_label);
        return save(editor, name);
    }

    /**
     * The home screen's part of the routine's pin request: it places the widget and answers the
     * request's callback with the widget's id. The system hands the answer to the provider that
     * it names alone (this host would hand it, one intent for all, to every receiver of its
     * action). Returns the id once the widget shows the name.
     */
    private int pinWidget(int routine, String name) throws Exception {
        engine.waitUntil(() -> pinCallback(routine) != null);
        int widgetId = shadowOf(widgets).createWidget(RoutineAppWidgetProvider.class, R.layout.preload_homescreen_widget_empty_layout_portrait);
        new RoutineAppWidgetProvider().onReceive(context, new Intent(shadowOf(pinCallback(routine)).getSavedIntent())
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId));
        engine.waitUntil(() -> {
            TextView title = shadowOf(widgets).getViewFor(widgetId).findViewById(R.id.routine_widget_icon_title_textview);
            return title != null && name.contentEquals(title.getText());
        });
        return widgetId;
    }

    /** A tap on the widget's button: its click goes to the app as the home screen sends it. */
    private void tapWidget(int widgetId) {
        shadowOf(widgets).getViewFor(widgetId).findViewById(R.id.widget_container).performClick();
    }

    private boolean isRunning(int routine) {
        return RoutineStateManagerProvider.getRoutineStateManager().isRoutineRunning(context, routine);
    }

    /** A camera with a flash, its torch off. */
    private CameraManager cameraWithFlash() throws Exception {
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        CameraManager cameras = context.getSystemService(CameraManager.class);
        shadowOf(cameras).addCamera("0", back);
        cameras.setTorchMode("0", false);
        return cameras;
    }

    /**
     * Saved through the editor, the button's routine shows on the widget pinned
     * for it; a tap runs it (the flashlight on), a second stops it. Its details row reads no
     * "Not assigned".
     */
    @Test
    public void theWidgetButtonsPinnedWidgetShowsItsRoutineAndATapRunsAndStopsIt() throws Exception {
        shadowOf(widgets).setRequestPinAppWidgetSupported(true);
        int routine = saveButtonRoutine("Button");
        CameraManager cameras = cameraWithFlash();
        int widgetId = pinWidget(routine, "Button");

        tapWidget(widgetId);
        engine.waitUntil(() -> shadowOf(cameras).getTorchMode("0"));
        tapWidget(widgetId);
        engine.waitUntil(() -> !shadowOf(cameras).getTorchMode("0"));
        assertFalse(isRunning(routine));

        // Its details name the button, which has no setting, with no "Not assigned" under it.
        View details = start(DetailActivity.class, new DetailIntentFactory().createEditIntent(context,
                DaoProvider.getRoutineDao().getRoutineByRowId(context, routine))).getWindow().getDecorView();
        assertNotNull(withText(details, context.getString(R.string.home_screen_button_widget_condition_label)));
        assertNull(withText(details, context.getString(StringResourceIds.not_assigned)));
    }

    /** Two routines on the button, each widget runs its own. */
    @Test
    public void twoButtonRoutinesEachRunFromTheirOwnWidget() throws Exception {
        shadowOf(widgets).setRequestPinAppWidgetSupported(true);
        int morning = saveButtonRoutine("Morning");
        int morningWidget = pinWidget(morning, "Morning");
        int evening = saveButtonRoutine("Evening");
        int eveningWidget = pinWidget(evening, "Evening");
        cameraWithFlash();

        tapWidget(eveningWidget);
        engine.waitUntilRunning(evening, true);
        assertFalse(isRunning(morning));
        tapWidget(morningWidget);
        engine.waitUntilRunning(morning, true);
    }

    /** Start manually beside the widget button is refused, and says why. */
    @Test
    public void startManuallyBesideTheWidgetButtonIsRefused() {
        RoutineEditorActivity editor = openEditor(context);
        addCondition(editor, R.string.condition_group_title_manual_execution, R.string.home_screen_button_widget_condition_label);
        editor.findViewById(ViewIds.routine_editor_small_add_button_icon_image_view).performClick();
        idle();
        AddConditionActivity picker = pickOnOpenedPicker(editor, R.string.condition_group_title_manual_execution,
                R.string.manual_execute_action_label);
        assertFalse(picker.isFinishing());
        assertEquals(context.getString(R.string.banned_condition_by_condition_description,
                context.getString(R.string.home_screen_button_widget_condition_label)), ShadowToast.getTextOfLatestToast());
    }
}
