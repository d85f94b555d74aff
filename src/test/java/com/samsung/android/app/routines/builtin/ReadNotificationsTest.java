package com.samsung.android.app.routines.builtin;

import static com.samsung.android.app.routines.builtin.EngineCalls.values;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.speech.tts.TextToSpeech;

import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.notification.tts.NotificationTtsHelper;
import com.samsung.android.app.routines.preloadproviders.common.notification.NotificationData;
import com.samsung.android.app.routines.preloadproviders.common.notification.NotificationManagerService;
import com.samsung.android.app.routines.preloadproviders.common.notification.PendingNotificationHolder;
import com.samsung.android.sdk.routines.v3.data.ActionResult;
import com.samsung.android.sdk.routines.v3.data.ParameterValues;
import com.samsung.android.sdk.routines.v3.internal.CallMethod;
import com.samsung.android.sdk.routines.v3.internal.RoutineSdkImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

/**
 * Reading notifications aloud: while the routine runs, notifications of the chosen apps are read
 * (silent ones only when not skipped); when it ends they are not. Called as the engine calls it.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadNotificationsTest {
    private static final String MESSAGES = "com.example.messages";
    private final Application context = RuntimeEnvironment.getApplication();

    @Before
    public void registerBuiltIns() {
        RoutineSdkImpl.getInstance().setHandler(BuiltInConditionHandler.INSTANCE, BuiltInActionHandler.INSTANCE);
    }

    private void installApp(String packageName, String label) {
        ComponentName launcher = new ComponentName(packageName, packageName + ".Main");
        ActivityInfo activity = shadowOf(context.getPackageManager()).addActivityIfNotPresent(launcher);
        activity.nonLocalizedLabel = label;
        activity.applicationInfo.nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(launcher, filter);
    }

    private static NotificationData notification(String packageName, String title, int importance) {
        return new NotificationData(title, "See you at six", "", packageName, Integer.toString(importance), "0", 1, "", false);
    }

    private static String spoken() {
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText();
    }

    @Test
    public void chosenAppsAreReadWhileTheRoutineRunsAndNotAfter() {
        installApp(MESSAGES, "Messages");
        shadowOf(context.getSystemService(NotificationManager.class)).setNotificationListenerAccessGranted(
                new ComponentName(context, NotificationManagerService.class.getPackage().getName()
                        + ".PreloadNotificationListenerService"), true);
        ParameterValues chosen = values();
        chosen.putStringArray("selected_applications", new String[] {MESSAGES + "/" + MESSAGES + ".Main"});
        chosen.putBoolean("do_not_read_silent_notifications", true);
        Routine driving = StoredRoutines.save(context, "Driving", new String[] {"read_notifications"},
                new ParameterValues[] {chosen});
        StoredRoutines.markRunning(context, driving);
        long uuid = driving.getActions().get(0).getInstance().getTimestamp();
        EngineCalls read = EngineCalls.action(context, "read_notifications", uuid);
        assertEquals("Messages", read.label(chosen));

        assertEquals(ActionResult.ActionResultCode.SUCCESS.getValue(), read.result(CallMethod.PERFORM_ACTION, chosen));
        assertEquals(NotificationManagerService.class.getName(),
                shadowOf(context).getNextStartedService().getComponent().getClassName());
        NotificationTtsHelper helper = NotificationTtsHelper.getInstance(context);
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);

        helper.readNotification(notification("com.example.other", "Sale", NotificationManager.IMPORTANCE_HIGH));
        helper.readNotification(notification(MESSAGES, "Quiet", NotificationManager.IMPORTANCE_LOW));
        assertNull(spoken());
        helper.readNotification(notification(MESSAGES, "Ann", NotificationManager.IMPORTANCE_HIGH));
        assertEquals("Messages. Ann. See you at six", spoken());

        // An event of the condition hands its notification over; the action reads it.
        ParameterValues event = values();
        event.putFloat("app_selection_restricted", 1f);
        assertEquals(context.getString(com.samsung.android.app.routines.resources3.StringIds.routine_read_notifications_label_for_event_condition),
                read.label(event));
        PendingNotificationHolder.INSTANCE.setData(notification(MESSAGES, "Bob", NotificationManager.IMPORTANCE_HIGH));
        read.call(CallMethod.PERFORM_ACTION, event);
        assertEquals("Messages. Bob. See you at six", spoken());

        read.call(CallMethod.RECOVER_ACTION, chosen);
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).clearLastSpokenText();
        helper.readNotification(notification(MESSAGES, "Cy", NotificationManager.IMPORTANCE_HIGH));
        assertNull(spoken());
    }
}
