package com.samsung.android.app.routines.preloadproviders;

import static com.samsung.android.app.routines.preloadproviders.PreloadActions.action;
import static com.samsung.android.app.routines.preloadproviders.PreloadActions.current;
import static com.samsung.android.app.routines.preloadproviders.PreloadActions.label;
import static com.samsung.android.app.routines.preloadproviders.PreloadActions.perform;
import static com.samsung.android.app.routines.preloadproviders.PreloadActions.performOk;
import static org.junit.Assert.assertEquals;

import com.samsung.android.app.routines.domainmodel.core.instances.DomainInstances;
import com.samsung.android.app.routines.domainmodel.core.provider.model.ExecutionResult;
import com.samsung.android.sdk.command.Command;
import com.samsung.android.sdk.command.CommandSdk;
import com.samsung.android.sdk.command.action.BooleanAction;
import com.samsung.android.sdk.command.action.CommandAction;
import com.samsung.android.sdk.command.provider.ActionResultCallback;
import com.samsung.android.sdk.command.provider.CommandActionHandler;
import com.samsung.android.sdk.command.provider.CommandProvider;
import com.samsung.android.sdk.command.template.ToggleTemplate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

/**
 * A command that another app publishes through its command provider runs as a routine action:
 * the engine's run reaches the app's handler, the present state is read back as the parameter,
 * and a command the app reports as disabled is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class CommandActionsTest {
    private static final String LAMP = "command://com.example.lights/lamp";

    /** The lights app: one lamp that can be switched, or disabled. */
    private static final class LightsApp implements CommandActionHandler {
        boolean on;
        int status = 1;

        @Override
        public Command loadStatefulCommand(String commandId) {
            return new Command.StatefulBuilder(commandId).setStatus(status).setTemplate(new ToggleTemplate(on)).build();
        }

        @Override
        public List<Command> loadStatelessCommands() {
            return Collections.emptyList();
        }

        @Override
        public void performCommandAction(String commandId, CommandAction action, ActionResultCallback callback) {
            on = ((BooleanAction) action).getNewState();
            callback.onActionFinished(1, null, loadStatefulCommand(commandId));
        }
    }

    private final LightsApp lights = new LightsApp();

    @Before
    public void setUp() {
        PreloadActions.installRegistry();
        Robolectric.setupContentProvider(CommandProvider.class, "com.example.lights.command");
        CommandSdk.getInstance().setCommandActionHandler(lights);
    }

    @After
    public void tearDown() {
        CommandSdk.getInstance().setCommandActionHandler(null);
    }

    @Test
    public void aToggleCommandRunsInTheOtherApp() {
        assertEquals("0", current(LAMP));
        performOk(action(LAMP, "1", false));
        assertEquals(true, lights.on);
        assertEquals("1", current(LAMP));
        assertEquals("On", label(action(LAMP, "1", false)));
    }

    @Test
    public void aDisabledCommandIsRefused() {
        lights.status = 4;
        assertEquals(ExecutionResult.ResultCode.RESULT_FAIL_NOT_AVAILABLE, perform(action(LAMP, "1", false)));
        assertEquals(false, lights.on);
    }

    @Test
    public void voiceAssistantActionsNeedTheAssistant() {
        // This device has no voice assistant: the engine hides its actions, and waking it by voice
        // is refused with its own code.
        for (String tag : new String[]{"welnetix_quick_command", "welnetix_text_command", "welnetix_voice_wake_up_on"}) {
            assertEquals(tag, -1, (int) DomainInstances.getActionProvider()
                    .isSupported(PreloadActions.context(), action(tag, "1", false)).blockingGet());
        }
        assertEquals("-1130", PreloadActions.call("onAct", "welnetix_voice_wake_up_on", "1", false, false).getString("return"));
        // Commands run only for a signed-in user, and no account is signed in here.
        assertEquals("-2", PreloadActions.call("onAct", "welnetix_quick_command", "Good night", false, false).getString("return"));
        assertEquals("-2", PreloadActions.call("onAct", "welnetix_text_command", "Lights off", false, false).getString("return"));
    }
}
