/*
 * A started service that gets delegated system broadcasts as PendingIntents and dispatches each
 * one by its intent action. onCreate registers filters with the event delegation manager for
 * package changes and date changes, and registers or unregisters theme apply depending on whether
 * routines are enabled; each is delivered back to this class under its own request code.
 * onStartCommand then routes boot completion, this app's replacement, other apps' package changes,
 * stop-running and condition-state requests, date change and theme apply. Routine commands run on
 * the io scheduler, are tracked in disposables, which onDestroy disposes, and call
 * stopSelf(startId) when they end; onStartCommand always returns START_NOT_STICKY.
 */
package com.samsung.android.app.routines.domainmodel.core.service;

import android.app.PendingIntent;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.widget.Toast;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.domainmodel.appwidget.AppWidgetBridge;
import com.samsung.android.app.routines.domainmodel.core.execution.RoutineExecutionCommand;
import com.samsung.android.app.routines.domainmodel.core.execution.RoutineExecutionStore;
import com.samsung.android.app.routines.domainmodel.core.execution.factory.ExecutionFactory;
import com.samsung.android.app.routines.domainmodel.core.sepunion.SepSystemUnionReceiver;
import com.samsung.android.app.routines.core.history.factory.HistoryFactory;
import com.samsung.android.app.routines.dao.provider.DaoProvider;
import com.samsung.android.app.routines.summary.ServiceStatus;
import com.samsung.android.app.routines.util.EventDump;
import com.samsung.android.app.routines.analytics.AnalyticsLogger;
import com.samsung.android.app.routines.platform.SettingsWrapper;
import com.samsung.android.app.routines.resources2.StringRes;
import com.samsung.android.sepunion.SemEventDelegationManager;


import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.List;
import java.util.function.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.CompletableObserver;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import com.samsung.android.app.routines.platform.SemApiWrapper;

public class RoutineService extends Service {
    private static final String TAG = "RoutineService";

    /**
     * Static, so one handler set through setThemeApplyHandler serves every instance.
     * onStartCommand copies it into a local, so its null check and its call see the same value.
     */
    private static Consumer<Context> themeApplyHandler;

    /**
     * Holds the subscriptions of running routine commands; it is created in onCreate and disposed
     * in onDestroy, which cancels any command still in flight.
     */
    private CompositeDisposable disposables;

    /**
     * The delegation manager turns a matching broadcast into a startService call to this class
     * through the PendingIntent with request code 10002.
     */
    public static void registerThemeReceiver(Context context) {
        SemEventDelegationManager semEventDelegationManager = (SemEventDelegationManager)
                SemApiWrapper.getSystemService(context, "semeventdelegator");

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.samsung.android.theme.themecenter.THEME_APPLY");

        Intent intent = new Intent("com.samsung.android.theme.themecenter.THEME_APPLY");
        intent.setClass(context, RoutineService.class);

        semEventDelegationManager.registerIntentFilter(filter,
                PendingIntent.getService(context,
                        10002, intent, PendingIntent.FLAG_UPDATE_CURRENT));
    }

    /**
     * Builds the same filter, intent and request code as registerThemeReceiver.
     * PendingIntent.getService returns an equal PendingIntent for a matching request code and
     * intent, so this call names the same registration.
     */
    public static void unregisterThemeReceiver(Context context) {
        SemEventDelegationManager semEventDelegationManager = (SemEventDelegationManager)
                SemApiWrapper.getSystemService(context, "semeventdelegator");

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.samsung.android.theme.themecenter.THEME_APPLY");

        Intent intent = new Intent("com.samsung.android.theme.themecenter.THEME_APPLY");
        intent.setClass(context, RoutineService.class);

        semEventDelegationManager.unregisterIntentFilter(filter,
                PendingIntent.getService(context,
                        10002, intent, PendingIntent.FLAG_UPDATE_CURRENT));
    }

    /**
     * Passing null makes a theme-apply intent do nothing except stop the start request.
     */
    public static void setThemeApplyHandler(Consumer<Context> handler) {
        themeApplyHandler = handler;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so the service is reached only through startService.
        return null;
    }

    @Override
    protected void dump(FileDescriptor fd, PrintWriter writer, String[] args) {
        super.dump(fd, writer, args);
        // Appends the event dump after the default service dump, so a dumpsys of this service
        // shows both.
        EventDump.getInstance().dump(fd, writer, args);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        RoutineLog.info(TAG, "onCreate");

        disposables = new CompositeDisposable();

        SemEventDelegationManager semEventDelegationManager =
                (SemEventDelegationManager) SemApiWrapper.getSystemService(this, "semeventdelegator");

        Intent packageChangeIntent;

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_CHANGED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_FULLY_REMOVED);
        intentFilter.addAction(Intent.ACTION_MY_PACKAGE_REPLACED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        intentFilter.addDataScheme("package");
        // The matching case in onStartCommand expects the real broadcast action in the
        // "action_origin" extra and the package in the data URI's scheme-specific part.
        packageChangeIntent = new Intent("com.samsung.android.rotine.ACTION_PACKAGE_CHANGED");
        packageChangeIntent.setClass(this, RoutineService.class);
        semEventDelegationManager.registerIntentFilter(intentFilter, PendingIntent
                .getService(this,
                        10000, packageChangeIntent, PendingIntent.FLAG_UPDATE_CURRENT));

        IntentFilter dateChangedIntentFilter = new IntentFilter();
        dateChangedIntentFilter.addAction(Intent.ACTION_DATE_CHANGED);
        Intent dateChangedIntent = new Intent(Intent.ACTION_DATE_CHANGED);
        dateChangedIntent.setClass(this, RoutineService.class);
        // Request code 10001 keeps this PendingIntent apart from the package (10000) and theme
        // (10002) ones.
        semEventDelegationManager.registerIntentFilter(dateChangedIntentFilter, PendingIntent
                .getService(this, 10001, dateChangedIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT));

        SepSystemUnionReceiver.registerDataClearedReceiver(this);

        // Each onCreate brings the theme registration into line with the current enabled state.
        if (ServiceStatus.isRoutineEnabled(this)) {
            registerThemeReceiver(this);
        } else {
            unregisterThemeReceiver(this);
        }
    }

    @Override
    public void onDestroy() {
        RoutineLog.info(TAG, "onDestroy");
        // Disposing cancels commands still running, so their callbacks no longer call stopSelf.
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // In ultra power saving mode every action is dropped. With START_NOT_STICKY, the dropped
        // intent is not delivered again.
        if (SettingsWrapper.isUltraPowerSavingMode(this)) {
            RoutineLog.info(TAG, "onStartCommand: isUPSMModeOn");
            stopSelf(startId);
            return START_NOT_STICKY;
        }

        // A null intent or action is logged to history and the request stopped.
        if (intent == null || intent.getAction() == null) {
            RoutineLog.info(TAG, "onStartCommand: null intent or null action");
            HistoryFactory.getDumpInstance().insertServiceStatus(this, "[START_NULL_ACTION]");
            stopSelf(startId);
            return START_NOT_STICKY;
        }

        String action = intent.getAction();
        RoutineLog.info(TAG, "onStartCommand: " + action);
        switch (action) {
            case Intent.ACTION_BOOT_COMPLETED:
                // onBootCompleted stops the request itself: at once for an empty list, otherwise
                // from each command's callback.
                onBootCompleted(startId);
                HistoryFactory.getDumpInstance().insertServiceStatus(this, "[ACTION_BOOT_COMPLETED]");
                break;
            case Intent.ACTION_MY_PACKAGE_REPLACED:
                refreshAppWidgets();
                stopSelf(startId);
                HistoryFactory.getDumpInstance().insertServiceStatus(this, "[ACTION_MY_PACKAGE_REPLACED]");
                break;
            case "com.samsung.android.rotine.ACTION_PACKAGE_CHANGED": {
                final String originAction = intent.getStringExtra("action_origin");
                if (originAction == null) {
                    RoutineLog.error(TAG, "onStartCommand - originAction is null");
                    stopSelf(startId);
                    break;
                }

                final String packageName;
                Uri data = intent.getData();
                if (data != null) {
                    packageName = data.getSchemeSpecificPart();
                } else {
                    packageName = null;
                }

                // Changes to this app's own package are skipped here, as the log message states.
                if (getPackageName().equals(packageName)) {
                    RoutineLog.info(TAG,
                            "action for routine package change is designed to operate in RoutineBroadcastReceiver");
                    stopSelf(startId);
                    break;
                }

                // EXTRA_REPLACING is read as false when the extra is absent.
                boolean replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
                new PackageChangedHandler().onPackageEvent(this, originAction, packageName, replacing);
                stopSelf(startId);
                HistoryFactory.getDumpInstance().insertServiceStatus(this, "[ACTION_ROUTINE_PACKAGE_CHANGED]");
                break;
            }
            case "com.samsung.android.app.routine.ACTION_STOP_RUNNING_ITEM":
                // A true return means a stop command was subscribed and its callbacks will call
                // stopSelf; false means nothing started, so the request is stopped here.
                if (!onStopRoutine(intent.getExtras(), startId)) {
                    RoutineLog.error(TAG, "onStartCommand - onStopRoutine failed");
                    stopSelf(startId);
                }
                break;
            case Intent.ACTION_DATE_CHANGED:
                // Uses job id 4098 with a zero deadline. A date change while the job is still
                // pending replaces it.
                scheduleSaLoggingJob();
                stopSelf(startId);
                HistoryFactory.getDumpInstance().insertServiceStatus(this, "[ACTION_DATE_CHANGED]");
                break;

            case "com.samsung.android.app.routine.ACTION_CONDITION_STATE_CHANGED":
                // Same contract as the stop-running case: true leaves stopSelf to the command's
                // callbacks.
                if (!onConditionStateChanged(intent.getExtras(), startId)) {
                    RoutineLog.error(TAG, "onStartCommand - onConditionStateChanged failed");
                    stopSelf(startId);
                }
                break;
            case "com.samsung.android.theme.themecenter.THEME_APPLY":
                Consumer<Context> handler = themeApplyHandler;
                if (handler != null) {
                    handler.accept(this);
                }
                stopSelf(startId);
                break;
            default:
                stopSelf(startId);
                break;
        }
        // START_NOT_STICKY: if the process is killed, the service is not recreated until a new
        // start request arrives.
        return START_NOT_STICKY;
    }

    private void scheduleSaLoggingJob() {
        // Not 4096: that id is MetadataLoaderJobService's package job, which JobMetadataLoader
        // cancels and replaces.
        JobInfo info = new JobInfo.Builder(4098,
                new ComponentName(this, SALoggingJobService.class))
                .setOverrideDeadline(0L)
                .build();
        JobScheduler jobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
        jobScheduler.schedule(info);
    }

    /**
     * Needs a positive "ROUTINE_ID" extra naming a stored routine; a missing extra reads as -1 and
     * returns false before any work. The toast and analytics event are issued right after
     * subscribing, not after the stop completes.
     */
    private boolean onStopRoutine(Bundle bundle, final int startId) {
        if (bundle == null) {
            RoutineLog.error(TAG, "onStopRoutine - extras are null");
            return false;
        }

        final int routineId = bundle.getInt("ROUTINE_ID", -1);
        if (routineId <= 0) {
            RoutineLog.error(TAG, "onStopRoutine - routine is not supported : " + routineId);
            return false;
        }

        Routine routine = DaoProvider.getRoutineDao().getRoutineByRowId(this, routineId);
        if (routine == null) {
            RoutineLog.error(TAG, "onStopRoutine - routine is null : " + routineId);
            return false;
        }

        // The command runs on the io scheduler and its callbacks run on the main thread, so
        // stopSelf is called from there.
        ExecutionFactory.provideExecutionStore(getApplicationContext())
                .runRoutine(routineId, RoutineExecutionCommand.STOP_RUNNING)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onComplete() {
                        RoutineLog.info(TAG, "onStopRoutine - onComplete: " + routineId);
                        // stopSelf(startId) stops the service only if startId is the most recent
                        // start request; with a newer request pending, the service keeps running.
                        stopSelf(startId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        RoutineLog.errorWithThrowable(TAG, "onStopRoutine - onError", e);
                        stopSelf(startId);
                    }
                });
        Toast.makeText(this, getString(StringRes.stop_routine, routine.getName()),
                Toast.LENGTH_SHORT).show();
        AnalyticsLogger.insertEventLogWithValue("1102",
                "11005", null, null);
        return true;
    }

    private void refreshAppWidgets() {
        AppWidgetBridge.refreshWidgets(this);
    }

    private void onBootCompleted(final int startId) {
        // Each routine returned by getRoutines(this, true, false) is passed to
        // runManualRoutine(id, false); an empty list stops the request at once.
        List<Routine> autoModeRoutine = DaoProvider.getRoutineDao().getRoutines(this, true, false);
        if (autoModeRoutine.isEmpty()) {
            RoutineLog.info(TAG, "onBootCompleted() - manual routine list is empty");
            stopSelf(startId);
            return;
        }
        RoutineExecutionStore executionStore = ExecutionFactory.provideExecutionStore(this);
        // Each routine gets its own subscription, and each one calls stopSelf with the same
        // startId on success or error.
        for (Routine routine : autoModeRoutine) {
            executionStore
                    .runManualRoutine(routine.getId(), false)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            disposables.add(disposable);
                        }

                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            RoutineLog.info(TAG, "onBootCompleted() - deactivate manual routine(" + routine.getId() + ") success.");
                            stopSelf(startId);
                        }

                        @Override
                        public void onError(Throwable e) {
                            RoutineLog.error(TAG, "onBootCompleted() - deactivate manual routine(" + routine.getId() + ") failed.");
                            stopSelf(startId);
                        }
                    });
        }
    }

    /**
     * Needs the "package_name" and "tag" extras. "condition_instance_id" reads as -1 when absent
     * and "trigger_state" may be null; both are passed unchecked to changeConditionState.
     */
    private boolean onConditionStateChanged(Bundle bundle, final int startId) {
        if (bundle == null) {
            RoutineLog.error(TAG, "onConditionStateChanged - extras are null");
            return false;
        }

        final String packageName = bundle.getString("package_name");
        if (packageName == null) {
            RoutineLog.error(TAG, "onConditionStateChanged - package is null");
            return false;
        }

        final String tag = bundle.getString("tag");
        if (tag == null) {
            RoutineLog.error(TAG, "onConditionStateChanged - tag is null");
            return false;
        }

        int item = bundle.getInt("condition_instance_id", -1);
        String state = bundle.getString("trigger_state");

        // observeOn comes before subscribeOn here, yet subscribeOn still places the upstream work
        // on io, and observeOn delivers the callbacks on the main thread.
        ExecutionFactory.provideExecutionStore(getApplicationContext())
                .changeConditionState(packageName, tag, item, state)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onComplete() {
                        RoutineLog.info(TAG, "onConditionStateChanged - onComplete: " + tag);
                        stopSelf(startId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        RoutineLog.error(TAG, "onConditionStateChanged - onError: " + e.getMessage());
                        stopSelf(startId);
                    }
                });

        // True once the command is subscribed; the request is stopped later from onComplete or
        // onError.
        return true;
    }
}
