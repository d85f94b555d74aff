/*
 * Started service that decides whether the notification listener should run. On each start command
 * it asks PreloadNotificationListenerService whether any saved routine needs notifications. If one
 * does, it starts listening and stays sticky; otherwise it stops listening and stops itself.
 */
package com.samsung.android.app.routines.preloadproviders.common.notification;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;

public class NotificationManagerService extends Service {

    private static final String TAG = "NotificationManagerService";

    public static void start(Context context) {
        startService(context);
    }

    /**
     * An explicit intent naming this class, so onStartCommand runs and re-evaluates on every call.
     */
    public static void startService(Context context) {
        Intent notificationIntent = new Intent();
        notificationIntent.setClass(context, NotificationManagerService.class);
        context.startService(notificationIntent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        if (PreloadNotificationListenerService.needListening(getApplicationContext())) {
            RoutineLog.info(TAG, "onStartCommand: Running");
            PreloadNotificationListenerService.startListening(getApplicationContext());
            // Sticky, so the system may recreate the service after it is killed. onStartCommand
            // then runs again.
            return START_STICKY;
        } else {
            RoutineLog.info(TAG, "onStartCommand: Stop");
            // stopListening returns early if no listener was started.
            PreloadNotificationListenerService.stopListening();
            stopSelf();
            return START_NOT_STICKY;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is used only as a started service.
        return null;
    }
}
