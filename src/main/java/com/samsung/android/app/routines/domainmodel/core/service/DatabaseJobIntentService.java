/*
 * Runs work intents one at a time on the looper of the thread that builds the service.
 * onStartCommand records the newest start id and posts the intent as a message. The handler
 * processes that message and, once no such message is pending, stops the service with that id. The
 * only action handled stores a complete status for metadata loading and then asks for a
 * notification refresh.
 */
package com.samsung.android.app.routines.domainmodel.core.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;
import com.samsung.android.emergencymode.SemEmergencyManager;

public class DatabaseJobIntentService extends Service {

    /**
     * Built at field initialization with no looper argument, so it binds to the thread
     * constructing the service, normally the main thread, and intents run in posting order.
     */
    final Handler messageHandler = new Handler() {

        private boolean isQueueEmpty() {
            return !hasMessages(MSG_WHAT_DO_NOTHING);
        }

        @Override
        public void handleMessage(Message msg) {

            if (msg.what == MSG_WHAT_DO_NOTHING) {
                handleIntent((Intent) msg.obj);
            }

            // Checked after every message, so the service stops only when the queue has drained.
            // lastStartId holds the id from the most recent onStartCommand, so the system accepts
            // this stop only if no start came after it.
            if (isQueueEmpty()) {
                RoutineLog.info(TAG, "Stop no more task");
                stopSelf(lastStartId);
            }
        }
    };

    private void postIntent(Context context, Intent intent) {
        messageHandler.sendMessage(messageHandler.obtainMessage(MSG_WHAT_DO_NOTHING, intent));
    }

    public static void enqueueWork(Context context, Intent work) {
        work.setClass(context, DatabaseJobIntentService.class);
        context.startService(work);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    protected void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        if (action == null) {
            return;
        }
        RoutineLog.debug(TAG, "onHandleIntent: " + action);

        switch (action) {
            case ACTION_METADATA_LOADING_COMPLETE:
                try {
                    // The preference write comes before the notification request, and both share
                    // one try. A failure in either is logged together with the emergency-mode
                    // state instead of escaping the handler.
                    Pref.putSharedPrefsData(this, ROUTINE_META_DATA_LOADING_STATUS,
                            STATUS_COMPLETE);
                    NotificationUpdateServiceUtils.requestUpdateNotification(this);
                } catch (Exception e) {
                    RoutineLog.info(TAG, "Exception : isEmergencyMode - " + SemEmergencyManager.isEmergencyMode(this) + "\n " + e.toString());
                }
                break;
        }

    }

    @Override
    public void onDestroy() {
        RoutineLog.debug(TAG, "onDestroy: all finished ");
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        lastStartId = startId;
        postIntent(this, intent);
        // If the process dies before the intent is handled, the system restarts the service and
        // delivers this intent again.
        return START_REDELIVER_INTENT;
    }

    private static final String TAG = "DatabaseJobIntentService";
    private static final int MSG_WHAT_DO_NOTHING = 0;
    private int lastStartId;
    private static final String ACTION_METADATA_LOADING_COMPLETE = "com.samsung.android.app.routines.intent.ACTION_METADATA_LOADING_COMPLETE";
    private static final String ROUTINE_META_DATA_LOADING_STATUS = "routine_meta_data_loading_statue";
    private static final String STATUS_COMPLETE = "complete";
}
