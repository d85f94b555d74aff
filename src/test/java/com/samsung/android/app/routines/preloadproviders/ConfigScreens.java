package com.samsung.android.app.routines.preloadproviders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.configui.ConfigUiLauncher;
import com.samsung.android.app.routines.datamodel.data.ActionInstance;
import com.samsung.android.app.routines.datamodel.data.RoutineAction;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/**
 * Opens a built-in action's setup screen the way the builder does: ConfigUiLauncher asks the action
 * repository, which starts the screen that the action's metadata names with the saved instance.
 */
final class ConfigScreens {
    static final String PACKAGE = "com.samsung.android.app.routines";

    private ConfigScreens() {
    }

    /** A built-in action whose setup screen is the given class, saved with the given instance. */
    static RoutineAction action(String tag, Class<?> screen, String param, int position) {
        RoutineAction action = new RoutineAction();
        action.setTag(tag);
        action.setPackageName(PACKAGE);
        action.setComponentName(".preloadproviders.provider.PreloadRoutineActionProvider");
        action.setConfigActivity(screen == null ? null : screen.getName());
        action.setSupportNegative(1);
        if (param != null || position != 0) {
            ActionInstance instance = new ActionInstance();
            instance.setParam(param);
            instance.setNegative(position);
            action.setInstance(instance);
        }
        return action;
    }

    /** The intent that ConfigUiLauncher starts for the action. */
    static Intent launchIntent(RoutineAction action) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ConfigUiLauncher.launchConfigUi(host, action, 7, true);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull("ConfigUiLauncher started no screen", started);
        assertEquals(7, started.requestCode);
        return started.intent;
    }

    /** Opens the screen that ConfigUiLauncher starts for the action. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(RoutineAction action) {
        Intent intent = launchIntent(action);
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(cls, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A setup sheet's Done: its answer. */
    static Intent done(Activity sheet) {
        sheet.findViewById(R.id.btn_done).performClick();
        return result(sheet);
    }

    /** A setup dialog's positive button. */
    static void confirm(Dialog dialog) {
        dialog.findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent result(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent();
    }
}
