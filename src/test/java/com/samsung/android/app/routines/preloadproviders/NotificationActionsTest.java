package com.samsung.android.app.routines.preloadproviders;

import static com.samsung.android.app.routines.preloadproviders.PreloadActions.context;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static com.samsung.android.app.routines.preloadproviders.PreloadActions.action;
import static com.samsung.android.app.routines.preloadproviders.PreloadActions.actAll;
import static com.samsung.android.app.routines.preloadproviders.PreloadActions.perform;
import static com.samsung.android.app.routines.preloadproviders.PreloadActions.performOk;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;

import com.samsung.android.app.routines.domainmodel.core.provider.model.ExecutionResult;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;
import com.samsung.android.app.routines.resources2.utils.notification.NotificationChannelManager;
import com.samsung.android.app.routines.preloadproviders.common.notification.NotificationManagerService;
import com.samsung.android.app.routines.preloadproviders.common.notification.PreloadNotificationListenerService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/**
 * Reading notifications aloud takes every running routine's parameter and acts on the whole set
 * the engine hands it; without notification access it refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationActionsTest {
    private Application app;

    @Before
    public void setUp() {
        PreloadActions.installRegistry();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void readNotificationsAloud() {
        // Without notification access the action refuses with its own code.
        assertEquals("-1160", actAll("notification_tts", "1;com.example.chat/.Main", false, "1;com.example.chat/.Main"));

        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        shadowOf(notifications).setNotificationListenerAccessGranted(
                new ComponentName(app, PreloadNotificationListenerService.class), true);
        assertEquals("1", actAll("notification_tts", "1;com.example.chat/.Main", false,
                "1;com.example.chat/.Main", "0;com.example.mail/.Main"));
        assertEquals("com.example.chat/.Main;com.example.mail/.Main", Pref.getSharedPrefsData(app, "TTS_SELECTED_PKG"));
        assertEquals("1", Pref.getSharedPrefsData(app, "TTS_DONT_READ_SILENT"));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(NotificationManagerService.class.getName(), started.getComponent().getClassName());

        // When no routine reads any more, the choices are cleared.
        actAll("notification_tts", "", false);
        assertNull(Pref.getSharedPrefsData(app, "TTS_SELECTED_PKG"));
    }

    private static android.content.pm.PackageInfo newPackage(String name) {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = name;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = name;
        return info;
    }

    @Test
    public void customNotification() throws Exception {
        // The channels exist from the app's start; with the channel turned off nothing can show.
        NotificationChannelManager.createChannels(app, false);
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        assertEquals(ExecutionResult.ResultCode.RESULT_FAIL_NOT_AVAILABLE,
                perform(action("custom_notification", "Parking;Level 3;0;4", false)));
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(true);

        performOk(action("custom_notification", "Parking;Level 3;0;4", false));
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        Notification shown = shadowOf(notifications).getNotification(4);
        assertEquals("Parking", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Level 3", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("4", Pref.getSharedPrefsData(app, "custom_noti_id_list"));

        // A tap on it (SepPreloadCustomNotiReceiver) takes it away and, as it was the last, forgets the list.
        shown.contentIntent.send();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertNull(shadowOf(notifications).getNotification(4));
        assertNull(Pref.getSharedPrefsData(app, "custom_noti_id_list"));
    }
}
