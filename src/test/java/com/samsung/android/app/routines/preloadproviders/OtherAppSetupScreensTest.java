package com.samsung.android.app.routines.preloadproviders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.datamodel.data.ActionInstance;
import com.samsung.android.app.routines.datamodel.data.RoutineAction;
import com.samsung.android.app.routines.domainmodel.metadata.impl.commandsdk.CommandSdkItemBuilder;
import com.samsung.android.app.routines.domainmodel.support.preload.configui.twooptions.TwoOptionsDialogActivity;
import com.samsung.android.app.routines.preloadproviders.apps.actions.spotify.SepPreloadActionSpotifySettingActivity;
import com.samsung.android.app.routines.preloadproviders.welnetix.actions.quickcommand.SepPreloadQuickCommandActionProvisioningDialogActivity;
import com.samsung.android.app.routines.preloadproviders.welnetix.actions.textcommand.SepPreloadWelnetixTextCommandSetting;
import com.samsung.android.app.routines.preloadproviders.welnetix.actions.voicewakeup.SepPreloadWelnetixWakeUpActionProvisioningDialogActivity;
import com.samsung.android.sdk.command.Command;
import com.samsung.android.sdk.command.CommandSdk;
import com.samsung.android.sdk.command.action.CommandAction;
import com.samsung.android.sdk.command.provider.ActionResultCallback;
import com.samsung.android.sdk.command.provider.CommandActionHandler;
import com.samsung.android.sdk.command.provider.CommandProvider;
import com.samsung.android.sdk.command.template.ToggleTemplate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

/**
 * Setup screens of actions that another app carries out, opened as the builder opens them: a
 * command that an app publishes through its command provider; the voice assistant's and Spotify's
 * screens where those apps are missing.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherAppSetupScreensTest {
    private static final String LAMP = "command://com.example.lights/lamp";

    @After
    public void tearDown() {
        CommandSdk.getInstance().setCommandActionHandler(null);
    }

    @Test
    public void aToggleCommandIsSetUpOnTheTwoOptionDialog() {
        // The lights app publishes a lamp that switches on and off.
        Robolectric.setupContentProvider(CommandProvider.class, "com.example.lights.command");
        CommandSdk.getInstance().setCommandActionHandler(new CommandActionHandler() {
            @Override
            public Command loadStatefulCommand(String commandId) {
                return new Command.StatefulBuilder(commandId).setStatus(1).setTemplate(new ToggleTemplate(false)).build();
            }

            @Override
            public List<Command> loadStatelessCommands() {
                return Collections.emptyList();
            }

            @Override
            public void performCommandAction(String commandId, CommandAction action, ActionResultCallback callback) {
            }
        });
        // The command as the discovery lists it, saved as off.
        RoutineAction lamp = RoutineAction.fromRawAction(new CommandSdkItemBuilder().toRawAction(
                PreloadActions.context(), new Command.StatelessBuilder(LAMP).setTitle("Lamp").build()));
        ActionInstance saved = new ActionInstance();
        saved.setParam("0");
        lamp.setInstance(saved);
        Activity screen = ConfigScreens.open(lamp);

        // The screen loads the command and opens the two-option dialog on the saved side.
        ShadowActivity.IntentForResult toggle = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(TwoOptionsDialogActivity.class.getName(), toggle.intent.getComponent().getClassName());
        Activity dialogScreen = Robolectric.buildActivity(TwoOptionsDialogActivity.class, toggle.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        RadioGroup sides = dialog.findViewById(R.id.config_ui_radio_group);
        assertTrue(((RadioButton) sides.getChildAt(1)).isChecked());
        sides.getChildAt(0).performClick();
        ConfigScreens.confirm(dialog);

        // The user's side comes back as the command's parameter.
        shadowOf(screen).receiveResult(toggle.intent, Activity.RESULT_OK, ConfigScreens.result(dialogScreen));
        Intent result = ConfigScreens.result(screen);
        assertEquals("1", result.getStringExtra("intent_params"));
        assertEquals("On", result.getStringExtra("label_params"));
    }

    @Test
    public void screensOfMissingAppsSaveNothing() {
        // This phone has no voice assistant (its actions are hidden): each screen closes at once
        // and saves nothing.
        Class<?>[] screens = {SepPreloadQuickCommandActionProvisioningDialogActivity.class,
                SepPreloadWelnetixTextCommandSetting.class, SepPreloadWelnetixWakeUpActionProvisioningDialogActivity.class};
        String[] tags = {"welnetix_quick_command", "welnetix_text_command", "welnetix_voice_wake_up_on"};
        for (int i = 0; i < screens.length; i++) {
            Activity screen = ConfigScreens.open(ConfigScreens.action(tags[i], screens[i], "Good morning", 0));
            assertTrue(tags[i], screen.isFinishing());
            assertNull(tags[i], shadowOf(screen).getResultIntent());
        }
        // Without Spotify its playlist screen waits for the player: still loading, Done off.
        Activity playlists = ConfigScreens.open(ConfigScreens.action("spotify_playlist",
                SepPreloadActionSpotifySettingActivity.class, null, 0));
        assertEquals(View.VISIBLE, playlists.findViewById(R.id.loading_progress).getVisibility());
        assertFalse(playlists.findViewById(R.id.btn_done).isEnabled());
    }
}
