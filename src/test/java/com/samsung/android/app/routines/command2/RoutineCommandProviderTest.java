package com.samsung.android.app.routines.command2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.samsung.android.app.routines.factory.SepPreloadFactory;
import com.samsung.android.app.routines.preload.PreloadInteractions;
import com.samsung.android.app.routines.summary.ServiceStatus;
import com.samsung.android.sdk.command.Command;
import com.samsung.android.sdk.command.CommandSdk;
import com.samsung.android.sdk.command.action.BooleanAction;
import com.samsung.android.sdk.command.action.TriggerAction;
import com.samsung.android.sdk.command.template.ToggleTemplate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** Other apps list, load and toggle the routines' master switch through the command provider. */
@RunWith(RobolectricTestRunner.class)
public class RoutineCommandProviderTest {
    private static final Uri COMMANDS = Uri.parse("content://com.samsung.android.app.routines.command");

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        PreloadInteractions.setFactory(new SepPreloadFactory());
        // As the application sets it at start.
        CommandSdk.getInstance().setCommandActionHandler(new RoutineCommandProvider(context));
    }

    private Bundle call(String method, String arg, Bundle extras) {
        return context.getContentResolver().call(COMMANDS, method, arg, extras);
    }

    private static boolean isOn(Bundle command) {
        return ((ToggleTemplate) new Command(command).getTemplate()).isOn();
    }

    @Test
    public void theMasterSwitchCommandIsListedLoadedAndToggled() {
        ArrayList<Bundle> commands = call("method_CREATE", null, null).getParcelableArrayList("command_list");
        assertEquals(1, commands.size());
        String id = new Command(commands.get(0)).getCommandId();

        assertTrue(isOn(call("method_LOAD", id, null).getBundle("command")));

        Bundle extras = new Bundle();
        extras.putBundle("action", new BooleanAction(false).toBundle());
        Bundle answer = call("method_ACTION", id, extras);
        assertEquals(1, answer.getInt("response_code"));
        assertFalse(isOn(answer.getBundle("command")));
        assertFalse(ServiceStatus.isRoutineEnabled(context));
        assertFalse(isOn(call("method_LOAD", id, null).getBundle("command")));
    }

    @Test
    public void anotherCommandOrActionKindIsRefused() {
        assertNull(call("method_LOAD", "command://other/key", null).getBundle("command"));

        String id = new Command(call("method_CREATE", null, null).<Bundle>getParcelableArrayList("command_list").get(0)).getCommandId();
        Bundle extras = new Bundle();
        extras.putBundle("action", new TriggerAction(new Bundle()).toBundle());
        Bundle answer = call("method_ACTION", id, extras);
        assertEquals(2, answer.getInt("response_code"));
        assertTrue(ServiceStatus.isRoutineEnabled(context));
    }
}
