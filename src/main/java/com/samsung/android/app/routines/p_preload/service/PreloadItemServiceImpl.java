/*
 * Hosts the launch-app condition in a service that is started and never bound. Each start intent
 * carries a tag, a param string and a data Bundle. A launch_app tag with action enable_condition
 * enables that condition instance, and any other action disables it. A null intent, which arrives
 * when the system restarts the sticky service, reloads the saved conditions instead. The service
 * marks its process important while alive and stops itself when the condition reports onEnd.
 */
package com.samsung.android.app.routines.p_preload.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import androidx.annotation.Nullable;
import android.text.TextUtils;

import com.samsung.android.app.routines.core.manager.RoutineManager;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.platform.SemApiWrapper;

public class PreloadItemServiceImpl extends Service implements OnImplStartListener {
    public static final String ACTION_ENABLE_CONDITION = "enable_condition";
    public static final String ACTION_DISABLE_CONDITION = "disable_condition";

    private static String TAG = PreloadItemServiceImpl.class.getSimpleName();
    LaunchAppConditionImpl mAppConditionImpl = new LaunchAppConditionImpl();
    /**
     * Token passed with the pid when toggling process importance. The same token is used to mark
     * and to unmark.
     */
    private final IBinder mForegroundToken = new Binder();

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can only start this service, not bind to it.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setServiceForeGround(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if(intent == null) {
            // Restart path: the conditions come from shared preferences. The service stays sticky
            // only while some are saved, so the system restarts it again only when there is
            // something to watch.
            mAppConditionImpl.reloadCondition(this);
            if(mAppConditionImpl.isRunning()) {
                RoutineLog.d(TAG, "onStartCommand: reloadCondition - START_STICKY");
                writeHistoryLog("PreloadItemServiceImpl onStartCommand: intent is null - START_STICKY " + System.currentTimeMillis());
                return START_STICKY;
            } else {
                RoutineLog.d(TAG, "onStartCommand: reloadCondition - START_NOT_STICKY");
                writeHistoryLog("PreloadItemServiceImpl onStartCommand: intent is null - START_NOT_STICKY " + System.currentTimeMillis());
                return START_NOT_STICKY;
            }
        }
        RoutineLog.d(TAG, "onStartCommand: " + intent.getAction() + intent);

        // Set on every intent so onEnd can stop this service once the condition has nothing left
        // to watch.
        mAppConditionImpl.setOnStartListener(this);

        String tag = intent.getStringExtra("tag");
        // An empty tag is rejected only when nothing is running. Otherwise it falls to the default
        // branch and the service stays sticky.
        if(TextUtils.isEmpty(tag)) {
            if(!mAppConditionImpl.isRunning()) {
                RoutineLog.d(TAG, "onStartCommand: invalid tag");
                return START_NOT_STICKY;
            } else {
                RoutineLog.d(TAG, "onStartCommand: app condition running, invalid tag");
            }
        }
        String parameter = intent.getStringExtra("param");
        Bundle bundle = intent.getBundleExtra("data");
        // Any action other than enable_condition, including null, is treated as a disable.
        boolean isEnable = ACTION_ENABLE_CONDITION.equals(intent.getAction());
        // A null tag is mapped to "" because a switch on a null String throws.
        switch (tag == null ? "" : tag) {
            case "launch_app":
                if(isEnable) {
                    mAppConditionImpl.onEnabled(this, tag, parameter, bundle);
                } else {
                    mAppConditionImpl.onDisabled(this, tag, parameter, bundle);
                }
                break;
            default:
                if(!mAppConditionImpl.isRunning()) {
                    RoutineLog.d(TAG, "onStartCommand: no implemented tag=" + tag);
                    return START_NOT_STICKY;
                } else {
                    RoutineLog.d(TAG, "onStartCommand: app condition running, no implemented tag=" + tag);
                }
        }
        writeHistoryLog(new StringBuffer("PreloadItemServiceImpl onStartCommand : ").append(System.currentTimeMillis()).toString());
        // START_STICKY lets the system recreate the service after it is killed, and the new start
        // then arrives with a null intent.
        return START_STICKY;
    }

    @Override
    public void onStart(String tag) {

    }

    @Override
    public void onEnd(String tag) {
        RoutineLog.d(TAG, "onEnd: stop service " + tag);
        // Unmarks importance before stopSelf, so the process drops its elevated status as soon as
        // nothing is watched.
        setServiceForeGround(false);
        stopSelf();
    }

    @Override
    public void onDestroy() {
        RoutineLog.d(TAG, "onDestroy");
        // Repeats the unmark for stops that did not go through onEnd.
        setServiceForeGround(false);
        writeHistoryLog(new StringBuffer("PreloadItemServiceImpl onDestroy : ").append(System.currentTimeMillis()).toString());
        super.onDestroy();
    }

    private void setServiceForeGround(boolean toForegound) {
        try {
            ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            SemApiWrapper.setProcessImportant(am, mForegroundToken, android.os.Process.myPid(), toForegound);
        } catch (Exception e) {
            RoutineLog.e(TAG, "Exception: " + e.getMessage());
        }
    }

    private void writeHistoryLog(String historyItem) {
        RoutineManager.getInstance(this).updateRoutineHistory(-1, historyItem, true);
    }
}
