/*
 * Started service that turns routine events into RoutineManager work and stops itself when the
 * manager reports an empty queue. onCreate registers two delegated intent filters, for package
 * changes and for date change. Each filter delivers back to this service through its own
 * PendingIntent. onCreate also registers or unregisters the delegate receiver, depending on
 * whether the routine service is enabled. Each onStartCommand calls clearQueueEnd, attaches
 * mManagerListener, maps the action to a code and runs it, appending a tag to logString, then
 * calls refreshQueueEnd. When onQueueEmpty fires, the log and elapsed time go to routine history
 * and the service stops.
 */
package com.samsung.android.app.routines.core.service;

import android.app.PendingIntent;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.Toast;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.core.manager.Routine;
import com.samsung.android.app.routines.core.manager.RoutineManager;
import com.samsung.android.app.routines.preloadproviders.system.actions.trustlock.SepRoutineTrustAgentService;
import com.samsung.android.app.routines.sa_logging.SALoggingJobService;
import com.samsung.android.app.routines.sa_logging.SAUtils;
import com.samsung.android.app.routines.util.EventDump;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.Utils;
import com.samsung.android.sepunion.SemEventDelegationManager;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.List;
import com.samsung.android.app.routines.platform.SemApiWrapper;

public class RoutineService extends Service {
    private static final String TAG = RoutineService.class.getSimpleName();
    /**
     * Extra read in the package-changed case to tell add, change, replace and removal apart.
     */
    public static final String EXTRA_KEY_ACTION_ORIGIN = "action_origin";

    /**
     * Time of the first command since this instance was created. It is set once and reported with
     * the elapsed milliseconds when the queue empties.
     */
    private long mStartTime = 0L;

    /**
     * Collects one tag per handled command (A, B, C, D1-D4, E, or the raw action). For example, a
     * condition change followed by a date change gives "[RoutineService] AC".
     */
    private StringBuffer logString = new StringBuffer("[RoutineService] ");
    /**
     * Writes the log line to history under routine ID -1, then stops the service.
     */
    RoutineManager.QueueListener mManagerListener = new RoutineManager.QueueListener() {
        @Override
        public void onQueueEmpty() {
            RoutineLog.d(TAG, "onQueueEmpty: stop");
            RoutineManager manager = RoutineManager.getInstance(RoutineService.this);

            // For example, a start of 1000 and a current time of 4500 append " time=1000(3500)".
            logString.append(" time=").append(mStartTime)
                    .append("("+(System.currentTimeMillis() - mStartTime)+")");

            manager.updateRoutineHistory(-1, logString.toString(), true);
            stopSelf();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        RoutineLog.d(TAG, "onCreate");
        SemEventDelegationManager delegationManager =
                (SemEventDelegationManager)SemApiWrapper.getSystemService(this, "semeventdelegator");

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_CHANGED);
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_FULLY_REMOVED);
        filter.addAction(Intent.ACTION_MY_PACKAGE_REPLACED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        // Package broadcasts carry the package in a data URI, so a filter without the "package"
        // scheme would match none of them.
        filter.addDataScheme("package"); // imp, please
        // All five package actions arrive as this one custom action. Request codes 10000 and 10001
        // keep the two PendingIntents distinct.
        Intent broadcastIntent = new Intent("com.samsung.android.rotine.ACTION_PACKAGE_CHANGED");
        broadcastIntent.setClass(this, RoutineService.class);
        PendingIntent broadcastIntentPending = PendingIntent.getService(this,
                10000, broadcastIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        delegationManager.registerIntentFilter(filter, broadcastIntentPending);

        filter = new IntentFilter();
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        broadcastIntent = new Intent(Intent.ACTION_DATE_CHANGED);
        broadcastIntent.setClass(this, RoutineService.class);
        broadcastIntentPending = PendingIntent.getService(this,
                10001, broadcastIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        delegationManager.registerIntentFilter(filter, broadcastIntentPending);

        // The delegate receiver follows the service-enabled setting each time the service is
        // created.
        if (Utils.isRoutineServiceEnable(this)) {
            Utils.registerDelegateReceiver(this);
        } else {
            Utils.unregisterDelegateReceiver(this);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A null intent or empty action still re-arms the queue listener, so the service can stop
        // once the queue drains. mStartTime is not set on this path.
        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            RoutineManager manager = RoutineManager.getInstance(this);
            manager.updateRoutineHistory(-1, "[StartNullAction]", true);
            manager.clearQueueEnd();
            manager.setQueueListener(mManagerListener);
            manager.refreshQueueEnd();

            return START_REDELIVER_INTENT;
        }

        String action = intent.getAction();
        RoutineLog.d(TAG, "onStartCommand: " + action);

        RoutineManager manager = RoutineManager.getInstance(this);
        // Only the first command sets the start time, so the reported elapsed time covers every
        // command since the service was created.
        if (mStartTime <= 0L) {
            mStartTime = System.currentTimeMillis();
        }
        // Each command's work runs between clearQueueEnd plus listener setup here and the
        // refreshQueueEnd call below.
        manager.clearQueueEnd();
        manager.setQueueListener(mManagerListener);

        // Known actions map to codes 0-4. Any other action stays -1 and falls to the default
        // branch, which only logs the action text.
        int actionCode = -1;
        switch (action) {
            case "com.samsung.android.app.routine.ACTION_CONDITION_STATE_CHANGED":
                actionCode = 0;
                break;
            case "com.samsung.android.app.routine.ACTION_STOP_RUNNING_ITEM":
                actionCode = 1;
                break;
            case Intent.ACTION_DATE_CHANGED:
                actionCode = 2;
                break;
            case "com.samsung.android.rotine.ACTION_PACKAGE_CHANGED":
                actionCode = 3;
                break;
            case "com.samsung.android.theme.themecenter.THEME_APPLY":
                actionCode = 4;
                break;
        }

        switch (actionCode) {
            case 0: {
                manager.handleCondition(intent.getExtras());
                logString.append("A");
                break;
            }
            case 1: {
                // Only IDs above 0 are passed to runActionByRoutineId; a missing extra gives -1,
                // which is logged instead.
                int routineId = intent.getExtras().getInt("ROUTINE_ID", -1);
                if (routineId > 0) {
                    manager.runActionByRoutineId(routineId, 2);
                } else {
                    RoutineLog.d(TAG, "ID Error: routine id = " + routineId);
                }
                Routine routine = manager.getRoutineById(routineId);
                Toast.makeText(this, getString(R.string.stop_routine, routine.getName()), Toast.LENGTH_SHORT).show();
                SAUtils.insertEventLog("055", "0547", null, null);
                logString.append("B");
                break;
            }
            case 2: {
                // A date change only schedules the logging job.
                scheduleJobSALogging();
                logString.append("C");
                break;
            }
            case 3: {
                String action_origin = intent.getStringExtra(EXTRA_KEY_ACTION_ORIGIN);
                String packageName = null;
                // The package name is the scheme-specific part of the data URI, e.g.
                // "package:com.example.app" gives "com.example.app". Without data it stays null,
                // and the steps guarded by isEmpty are skipped.
                Uri uri = intent.getData();
                if(uri != null) {
                    packageName = uri.getSchemeSpecificPart();
                }

                int codeOrigin = -1;
                // Origins other than the five listed leave codeOrigin at -1, which does nothing
                // and appends no tag.
                switch (action_origin) {
                    case Intent.ACTION_PACKAGE_ADDED:
                        codeOrigin = 0;
                        break;
                    case Intent.ACTION_PACKAGE_CHANGED:
                        codeOrigin = 1;
                        break;
                    case Intent.ACTION_PACKAGE_REPLACED:
                        codeOrigin = 2;
                        break;
                    case Intent.ACTION_PACKAGE_FULLY_REMOVED:
                        codeOrigin = 3;
                        break;
                    case Intent.ACTION_MY_PACKAGE_REPLACED:
                        codeOrigin = 4;
                        break;
                }

                switch (codeOrigin) {
                    case 0: {
                        if (!TextUtils.isEmpty(packageName)) {
                            // An added package gets a forced metadata collection for that package
                            // only.
                            RoutineJobService.start(this, packageName, true);
                        }
                        logString.append("D1");
                        break;
                    }
                    case 1: // CHANGED
                    case 2: // REPLACED
                    {
                        if (!TextUtils.isEmpty(packageName)) {
                            // A changed or replaced package has its provider info refreshed first,
                            // then its metadata collected again.
                            manager.updateProviderInfo(packageName);
                            RoutineJobService.start(this, packageName, true);
                        }
                        logString.append("D2");
                        break;
                    }
                    case 3: {
                        if (!TextUtils.isEmpty(packageName)) {
                            // A fully removed package has its stored data deleted; no job is
                            // scheduled.
                            manager.deleteUnInstalledPackageData(packageName);
                        }
                        logString.append("D3");
                        break;
                    }
                    case 4: {
                        // On own-package replacement, each listed routine is reported as updated,
                        // then system routine enablement is announced; this case does not use the
                        // package name.
                        List<Routine> routines = RoutineManager.getRoutineList(this, true, true);
                        for (Routine routine : routines) {
                            RoutineManager.getInstance(this).notifyRoutineUpdated(getContentResolver(),
                                    routine.getId(), true, false);
                        }
                        RoutineManager.getInstance(this).notifySystemRoutineEnabled(this);
                        logString.append("D4");
                        break;
                    }
                }

                break;
            }
            case 4: {
                logString.append("E");
                // A theme change is passed to the trust agent service.
                SepRoutineTrustAgentService.onThemeApplied(this);
                break;
            }
            default: {
                logString.append(action);
                break;
            }
        }

        // Runs for every action, unknown ones included, so each command ends with the queue check.
        manager.refreshQueueEnd();

        // START_REDELIVER_INTENT asks the system to restart the service and resend the last intent
        // if the process dies before stopSelf.
        return START_REDELIVER_INTENT;
    }

    private void scheduleJobSALogging () {
        // Schedules SALoggingJobService to run immediately, under ID JOB_ID_COLLECT_INFO.
        JobInfo jobInfo = new JobInfo.Builder(RoutineJobService.JOB_ID_COLLECT_INFO,
                new ComponentName(this, SALoggingJobService.class))
                .setOverrideDeadline(0)
                .build();
        JobScheduler jobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
        jobScheduler.schedule(jobInfo);
    }

    @Override
    protected void dump(FileDescriptor fd, PrintWriter writer, String[] args) {
        super.dump(fd, writer, args);
        // Adds the EventDump output after the default dump.
        EventDump.getInstance().dump(fd, writer, args);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Same rule as in RoutineBroadcastReceiver: clear the stored toggle of non-manual routines
     * whose state is 1.
     */
    private void clearPrefRunningRoutineToggleOnOff(Context context) {
        List<Routine> routines = RoutineManager.getRoutineList(context, true, false);
        for (Routine routine : routines) {
            if (!routine.isManualRoutine() &&
                    Utils.getRoutineToggleState(context, routine.getId()) == 1) {
                Utils.clearPrefRoutineToggleOnOff(context, routine.getId());
            }
        }
    }
}
