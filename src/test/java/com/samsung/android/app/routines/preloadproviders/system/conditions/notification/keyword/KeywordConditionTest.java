package com.samsung.android.app.routines.preloadproviders.system.conditions.notification.keyword;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Notification;
import android.content.Context;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import com.samsung.android.app.routines.preload.ConditionTestSupport;
import com.samsung.android.app.routines.preloadproviders.common.notification.NotificationQueue;
import com.samsung.android.app.routines.preloadproviders.common.notification.PreloadNotificationListenerService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * The notification-with-keyword condition: enabling it starts NotificationManagerService,
 * which starts the notification listener; a posted notification of a chosen app with a keyword
 * makes the condition hold (once per routine on it): the routine on it starts, and the next
 * notification without one ends it.
 */
@RunWith(RobolectricTestRunner.class)
public class KeywordConditionTest {
    /** Keywords, then the apps. */
    private static final String PARAM = "meeting;lunch%com.example.chat";

    private Context context;
    private ConditionTestSupport engine;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        engine = new ConditionTestSupport(context);
        // The listener and the notification queue that an earlier test's app left in this one
        // process are not this app's (the queue may be halfway through a notification).
        listenerField().set(null, null);
        Field queue = NotificationQueue.class.getDeclaredField("instance");
        queue.setAccessible(true);
        queue.set(null, null);
    }

    private static Field listenerField() throws NoSuchFieldException {
        Field field = PreloadNotificationListenerService.class.getDeclaredField("sInstance");
        field.setAccessible(true);
        return field;
    }

    private void post(String pkg, String title, String text) throws Exception {
        Notification notification = new Notification.Builder(context, "chat")
                .setContentTitle(title).setContentText(text).build();
        StatusBarNotification sbn = new StatusBarNotification(pkg, pkg, 1, null, 1000, 0, notification,
                Process.myUserHandle(), null, System.currentTimeMillis());
        PreloadNotificationListenerService listener = (PreloadNotificationListenerService) listenerField().get(null);
        assertNotNull("the listener is not listening", listener);
        listener.onNotificationPosted(sbn);
    }

    @Test
    public void notificationWithAKeywordFromAChosenApp() throws Exception {
        int routine = engine.saveRoutine("notification_with_keyword", PARAM);
        // The engine's first look at the condition is over.
        engine.settle();

        post("com.example.chat", "Team", "The meeting moved to 3");
        engine.waitUntilRunning(routine, true);
        // It runs on until the next notification (a second notice of this one would end it).
        engine.settle();
        engine.waitUntilRunning(routine, true);
        // The engine has used up its one reading.
        assertFalse(engine.isSatisfied("notification_with_keyword", PARAM));

        post("com.example.chat", "Team", "Nothing planned");
        engine.waitUntilRunning(routine, false);

        post("com.example.mail", "Lunch", "lunch at noon");
        engine.takeNotified();
        assertFalse(engine.isSatisfied("notification_with_keyword", PARAM));
        // An empty parameter never holds.
        assertFalse(engine.isSatisfied("notification_with_keyword", ""));
    }
}
