package com.samsung.android.app.routines.ui.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.samsung.android.app.routines.domainmodel.core.service.NotificationUpdateService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The lock screen asks for the routines widget's views with a broadcast; the app's receiver
 * answers by starting the update of its notifications and widget views.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceWidgetProviderTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void lockScreenRequestStartsTheWidgetUpdateAndOtherActionsDoNot() {
        app.sendBroadcast(new Intent("com.samsung.android.intent.action.REQUEST_SERVICEBOX_REMOTEVIEWS")
                .setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(NotificationUpdateService.class.getName(), started.getComponent().getClassName());

        new RoutineFaceWidgetProvider().onReceive(app, new Intent("com.samsung.android.intent.action.OTHER"));
        assertNull(shadowOf(app).getNextStartedService());
    }
}
