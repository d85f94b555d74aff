package com.samsung.android.app.routines.ui.builder;

import static com.samsung.android.app.routines.ui.builder.BuilderFixture.deleteRoutines;
import static com.samsung.android.app.routines.ui.builder.BuilderFixture.deliver;
import static com.samsung.android.app.routines.ui.builder.BuilderFixture.discoverAll;
import static com.samsung.android.app.routines.ui.builder.BuilderFixture.idle;
import static com.samsung.android.app.routines.ui.builder.BuilderFixture.openEditor;
import static com.samsung.android.app.routines.ui.builder.BuilderFixture.pickAction;
import static com.samsung.android.app.routines.ui.builder.BuilderFixture.pickCondition;
import static com.samsung.android.app.routines.ui.builder.BuilderFixture.saveAs;
import static com.samsung.android.app.routines.ui.builder.BuilderFixture.start;
import static com.samsung.android.app.routines.ui.builder.BuilderFixture.started;
import static com.samsung.android.app.routines.ui.builder.BuilderFixture.withText;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.location.LocationManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.builtin.SoundPoolsLoaded;
import com.samsung.android.app.routines.dao.provider.DaoProvider;
import com.samsung.android.app.routines.domainmodel.support.preload.configui.twooptions.TwoOptionsDialogActivity;
import com.samsung.android.app.routines.preload.ConditionTestSupport;
import com.samsung.android.app.routines.preloadproviders.ZenModes;
import com.samsung.android.app.routines.ui.StringResourceIds;
import com.samsung.android.app.routines.ui.ViewIds;
import com.samsung.android.app.routines.ui.builder.add.action.AddActionActivity;
import com.samsung.android.app.routines.ui.builder.editor.RoutineEditorActivity;
import com.samsung.android.app.routines.ui.main.details.DetailActivity;
import com.samsung.android.app.routines.ui.main.details.DetailIntentFactory;
import com.samsung.android.spay.common.share.PayShareProvider;
import com.samsung.android.wifi.SemWifiManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Predicate;

/**
 * The app's own two-option actions, picked in the editor with On or Off on their dialog
 * and saved on the night theme, do what their row says while the routine runs and put the setting
 * back when it ends.
 */
@RunWith(RobolectricTestRunner.class)
public class PickedActionsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = context.getContentResolver();
    private ConditionTestSupport engine;

    @Before
    public void setUp() {
        discoverAll(context);
        engine = new ConditionTestSupport(context);
        Settings.System.putInt(resolver, "display_night_theme_scheduled", 0);
    }

    @After
    public void tearDown() {
        deleteRoutines(context);
    }

    /** The shown views under the view that pass the test, in order. */
    private static List<View> views(View view, Predicate<View> test, List<View> out) {
        if (view.isShown() && test.test(view)) {
            out.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            views(((ViewGroup) view).getChildAt(i), test, out);
        }
        return out;
    }

    /** The screen's action row names the action, then reads On or Off (or nothing, on null). */
    private boolean rowReads(Activity screen, int label, Boolean on) {
        List<String> shown = new ArrayList<>();
        views(screen.getWindow().getDecorView(), TextView.class::isInstance, new ArrayList<>())
                .forEach(view -> shown.add(((TextView) view).getText().toString()));
        int at = shown.indexOf(context.getString(label));
        return at >= 0 && (on == null || context.getString(on ? R.string.on : R.string.off).equals(shown.get(at + 1)));
    }

    /**
     * From the editor's last add row: the action picked under its category and, for a two-option
     * action (on not null), On or Off chosen on its dialog; handed to the editor, whose row reads it.
     */
    private void addAction(RoutineEditorActivity editor, int category, int label, Boolean on) {
        List<View> adds = views(editor.getWindow().getDecorView(), view -> view.getId() == ViewIds.routine_editor_add_button_layout
                || view.getId() == ViewIds.routine_editor_small_add_button_icon_image_view, new ArrayList<>());
        View add = adds.get(adds.size() - 1);
        while (!add.isClickable()) {
            add = (View) add.getParent();
        }
        add.performClick();
        idle();
        Intent request = started(editor);
        AddActionActivity picker = pickAction(request, context.getString(category), context.getString(label));
        if (on != null) {
            Intent setup = started(picker);
            Activity options = start(setupScreen(setup), setup);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            withText(dialog.getWindow().getDecorView(), context.getString(on ? R.string.on : R.string.off)).performClick();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            deliver(picker, setup, options);
        }
        deliver(editor, request, picker);
        assertTrue(rowReads(editor, label, on));
    }

    /** The two-option dialog, or an action's own form of it. */
    private static Class<? extends Activity> setupScreen(Intent setup) {
        try {
            return Class.forName(setup.getComponent().getClassName()).asSubclass(TwoOptionsDialogActivity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A routine on the night theme with the actions that the caller adds, saved through the editor: its id. */
    private int save(String name, Consumer<RoutineEditorActivity> actions) {
        RoutineEditorActivity editor = openEditor(context);
        BuilderFixture.click(editor, "Add conditions");
        Intent add = started(editor);
        deliver(editor, add, pickCondition(add, R.string.condition_group_title_device_state, R.string.night_theme_condition_label));
        actions.accept(editor);
        saveAs(editor, name);
        return DaoProvider.getRoutineDao().getRoutineByName(context, name).getId();
    }

    /** The night theme turns on (off): the routine starts (ends), and then the state holds. */
    private void nightTheme(int routine, boolean on, BooleanSupplier state) throws InterruptedException {
        Settings.System.putInt(resolver, "display_night_theme_scheduled", on ? 1 : 0);
        engine.waitUntilRunning(routine, on);
        engine.waitUntil(state);
    }

    /** Bluetooth On turns it on while the routine runs and off after it; Off the other way. */
    @Test
    public void bluetoothDoesWhatItsRowSays() throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        for (boolean on : new boolean[] {true, false}) {
            if (on) {
                adapter.disable();
            } else {
                adapter.enable();
            }
            int routine = save("Bluetooth " + on, editor -> addAction(editor,
                    StringResourceIds.action_group_title_connection_setting, R.string.bluetooth_action_label, on));
            // The details' action row (the list scrolled to its end) reads the same.
            DetailActivity details = Robolectric.buildActivity(DetailActivity.class, new DetailIntentFactory()
                    .createEditIntent(context, DaoProvider.getRoutineDao().getRoutineByRowId(context, routine))).setup().get();
            engine.waitUntil(() -> {
                RecyclerView list = BuilderFixture.list(details.getWindow().getDecorView());
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                idle();
                return rowReads(details, R.string.bluetooth_action_label, on);
            });

            nightTheme(routine, true, () -> adapter.isEnabled() == on);
            nightTheme(routine, false, () -> adapter.isEnabled() != on);
            deleteRoutines(context);
        }
    }

    /** Airplane mode, mobile data and location, each On and Off, and put back at the end. */
    @Test
    public void airplaneModeMobileDataAndLocationDoWhatTheirRowsSay() throws Exception {
        TelephonyManager telephony = context.getSystemService(TelephonyManager.class);
        LocationManager location = context.getSystemService(LocationManager.class);
        BooleanSupplier airplane = () -> Settings.Global.getInt(resolver, Settings.Global.AIRPLANE_MODE_ON, 0) == 1;
        int connection = StringResourceIds.action_group_title_connection_setting;
        for (boolean on : new boolean[] {true, false}) {
            Settings.Global.putInt(resolver, Settings.Global.AIRPLANE_MODE_ON, on ? 0 : 1);
            int routine = save("Airplane " + on, editor -> addAction(editor, connection, R.string.airplane_action_label, on));
            nightTheme(routine, true, () -> airplane.getAsBoolean() == on);
            nightTheme(routine, false, () -> airplane.getAsBoolean() != on);
            deleteRoutines(context);

            // Mobile data refuses in airplane mode: the two in a routine of their own.
            Settings.Global.putInt(resolver, Settings.Global.AIRPLANE_MODE_ON, 0);
            telephony.setDataEnabled(!on);
            shadowOf(location).setLocationEnabled(!on);
            routine = save("Data " + on, editor -> {
                addAction(editor, connection, R.string.mobile_data_action_label, on);
                addAction(editor, connection, R.string.gps_action_label, on);
            });
            nightTheme(routine, true, () -> telephony.isDataEnabled() == on && location.isLocationEnabled() == on);
            nightTheme(routine, false, () -> telephony.isDataEnabled() != on && location.isLocationEnabled() != on);
            deleteRoutines(context);
        }
    }

    private boolean system(String name) {
        return Settings.System.getInt(resolver, name, 0) == 1;
    }

    /** Dolby Atmos as the sound app (not on this phone) is told it: a level, or 5 for off. */
    private boolean dolby() {
        List<ShadowContentResolver.InsertStatement> inserts = new ArrayList<>(shadowOf(resolver).getInsertStatements());
        inserts.removeIf(insert -> !insert.getUri().toString().contains("soundalive"));
        return !inserts.isEmpty() && inserts.get(inserts.size() - 1).getContentValues().getAsInteger("DOLBY_ATMOS_LEVEL") != 5;
    }

    /** Each action's part of the phone (its third column) is on, or each is off. */
    private static boolean all(Object[][] actions, boolean on) {
        for (Object[] action : actions) {
            if (((BooleanSupplier) action[2]).getAsBoolean() != on) {
                return false;
            }
        }
        return true;
    }

    /**
     * The other actions of the list that this phone offers, with Wi-Fi and the keyboard's
     * sound and vibration (whose own setup is the same dialog), On, in one routine: each turns on
     * what it names while the routine runs and off at the end. The sound and the vibration, which
     * play once, have no On or Off.
     */
    @Test
    @Config(shadows = {ZenModes.class, SoundPoolsLoaded.class})
    public void theOtherActionsDoWhatTheirRowsSay() throws Exception {
        Robolectric.setupContentProvider(PayShareProvider.class, "com.samsung.android.spay.common.share");
        shadowOf(context.getSystemService(TelephonyManager.class)).setSimState(TelephonyManager.SIM_STATE_READY);
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        CameraManager cameras = context.getSystemService(CameraManager.class);
        shadowOf(cameras).addCamera("0", back);
        cameras.setTorchMode("0", false);
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 60));
        for (String name : new String[] {"dtmf_tone", "motion_pick_up", "sip_key_feedback_sound", "sip_key_feedback_vibration"}) {
            Settings.System.putInt(resolver, name, 0);
        }
        ContentResolver.setMasterSyncAutomatically(false);
        SemWifiManager hotspot = new SemWifiManager(context);
        Uri pay = Uri.parse("content://com.samsung.android.spay.common.share/global");

        int connection = StringResourceIds.action_group_title_connection_setting;
        int sound = StringResourceIds.action_group_title_sound_vibration;
        int function = StringResourceIds.action_group_title_function;
        WifiManager wifi = context.getSystemService(WifiManager.class);
        wifi.setWifiEnabled(false);
        Object[][] actions = {
                {connection, R.string.wifi_action_label, (BooleanSupplier) wifi::isWifiEnabled},
                {connection, R.string.hotspot_action_label, (BooleanSupplier) () -> hotspot.getWifiApState() == WifiManager.WIFI_AP_STATE_ENABLED},
                {connection, R.string.download_booster_action_label, (BooleanSupplier) () -> system("smart_bonding")},
                {StringResourceIds.action_group_title_account_backup, R.string.data_sync_action_label,
                        (BooleanSupplier) ContentResolver::getMasterSyncAutomatically},
                {sound, R.string.dial_keypad_sound_action_label, (BooleanSupplier) () -> system("dtmf_tone")},
                {sound, R.string.keyboard_sound_action_label, (BooleanSupplier) () -> system("sip_key_feedback_sound")},
                {sound, R.string.keyboard_vibration_action_label, (BooleanSupplier) () -> system("sip_key_feedback_vibration")},
                {sound, R.string.zen_mode_action_label, (BooleanSupplier) () -> Settings.Global.getInt(resolver, "zen_mode", 0) != 0},
                {sound, R.string.dolby_atmos_action_label, (BooleanSupplier) this::dolby},
                {StringResourceIds.action_group_title_display_setting, R.string.blue_light_filter_action_label,
                        (BooleanSupplier) () -> system("blue_light_filter")},
                {function, R.string.flashlight_action_label, (BooleanSupplier) () -> shadowOf(cameras).getTorchMode("0")},
                {function, R.string.smart_alert_action_label, (BooleanSupplier) () -> system("motion_pick_up")},
                {function, R.string.spay_action_label, (BooleanSupplier) () ->
                        "1".equals(resolver.call(pay, "GET_global", "samsung_pay_favorite_cards_on_home", null).getString("value"))},
        };
        int routine = save("Switches", editor -> {
            for (Object[] action : actions) {
                addAction(editor, (int) action[0], (int) action[1], true);
            }
            addAction(editor, sound, R.string.sound_action_label, null);
            addAction(editor, sound, R.string.vibration_action_label, null);
        });
        Vibrator vibrator = context.getSystemService(Vibrator.class);
        nightTheme(routine, true, () -> all(actions, true) && SoundPoolsLoaded.last() != null && shadowOf(vibrator).isVibrating());
        nightTheme(routine, false, () -> all(actions, false));
    }
}
