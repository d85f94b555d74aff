/*
 * Runs the metadata jobs that JobMetadataLoader schedules. onCreate builds a fresh sync history
 * and load manager, clears the loading flag and registers the collectors. onStartJob then runs a
 * full collection when the job has no package name, and drains the backlog otherwise. Both paths
 * work on one shared background thread, observe on the main thread, and call jobFinished from the
 * observer, which is why onStartJob returns true while work is pending. Until the load is finished
 * for the current version, every job is treated as a forced full collection.
 */
package com.samsung.android.app.routines.domainmodel.metadata.impl;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.os.PersistableBundle;
import android.text.TextUtils;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.core.history.api.RoutineHistoryDump;
import com.samsung.android.app.routines.core.history.factory.HistoryFactory;
import com.samsung.android.app.routines.aod.FeatureUtils;
import com.samsung.android.app.routines.task.PackageUtils;
import com.samsung.android.app.routines.domainmodel.metadata.impl.commandsdk.CommandSdkMetadataCollector;
import com.samsung.android.app.routines.domainmodel.metadata.impl.xml.RoutineMetaLoader;
import com.samsung.android.app.routines.domainmodel.metadata.impl.meta.item.ActionsMetaItem;
import com.samsung.android.app.routines.domainmodel.metadata.impl.meta.item.ConditionsMetaItem;
import com.samsung.android.app.routines.domainmodel.metadata.impl.sdk3.ActionListMetaItem;
import com.samsung.android.app.routines.domainmodel.metadata.impl.sdk3.ConditionListMetaItem;
import com.samsung.android.app.routines.domainmodel.metadata.impl.routineupdate.SupportStateUpdater;


import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class MetadataLoaderJobService extends JobService {
    private static final String TAG = "MetadataLoaderJobService";

    /**
     * Static, so every service instance shares one single-thread executor and collections from
     * different jobs run one after another.
     */
    static Executor executor;
    MetadataSyncHistory metadataStatus;
    MetadataLoadManager loadManager;
    CompositeDisposable disposables;

    /**
     * Returns false after it has already called jobFinished when no collection is needed.
     * Returning true tells the system the job continues until an observer callback finishes it.
     */
    boolean startCollectAll(JobParameters params, boolean isForce) {
        RoutineHistoryDump inst = HistoryFactory.getDumpInstance();

        if (isForce) {
            inst.insertServiceStatus(getApplicationContext(), "job started");
        }

        if (!loadManager.shouldCollectAll(isForce)) {
            loadManager.notifyRoutineUpdate();
            inst.insertServiceStatus(getApplicationContext(), "job finished");
            finishJob(params);

            return false;
        }

        loadManager.createCollectAll(new SupportStateUpdater())
                .subscribeOn(Schedulers.from(executor))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Boolean>() {
                    @Override
                    public void onError(Throwable e) {
                        RoutineLog.errorWithThrowable(TAG, "onError asyncCollectAll", e);
                        // A failed full collection finishes without rescheduling, unlike the
                        // package path.
                        finishJob(params);
                    }

                    @Override
                    public void onSuccess(Boolean t) {
                        finishJob(params);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });

        return true;
    }

    void startCollectPackage(JobParameters params) {
        loadManager.createCollectPackages(new MetadataSyncBacklog(), new SupportStateUpdater())
                .subscribeOn(Schedulers.from(executor))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Boolean>() {
                    @Override
                    public void onError(Throwable e) {
                        RoutineLog.errorWithThrowable(TAG, "onError asyncCollectPackage", e);
                        // true asks the system to reschedule so the backlog is retried.
                        jobFinished(params, true);
                    }

                    @Override
                    public void onSuccess(Boolean t) {
                        finishJob(params);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    /**
     * Builds a log label from the job id and extras. Missing extras or an unknown id give the
     * fixed invalid text.
     */
    private String describeJob(JobParameters params) {
        if (params.getExtras() == null) {
            return "invalid job param!";
        }

        if (params.getJobId() == 4096) {
            return "collectPackageInBG - " + params.getExtras().getString("package_name");
        }

        if (params.getJobId() == 4097) {
            return "collectAllInBG - isForce:" + params.getExtras().getBoolean("forced", false);
        }

        return "invalid job param!";
    }

    /**
     * Before the first finished load this returns null, which routes the job to a full collection
     * even if a package was queued.
     */
    String getPackageName(PersistableBundle extras) {
        if (!isLoadFinished(getBaseContext())) {
            return null;
        }

        return extras.getString("package_name");
    }

    /**
     * The two metadata loaders are always registered, and the command SDK collector only when
     * FeatureUtils.isAlwaysEnabled returns true. Collection follows this registration order.
     */
    void registerCollectors() {
        loadManager.addCollector(new RoutineMetaLoader(new ConditionsMetaItem(), new ActionsMetaItem()));
        loadManager.addCollector(new RoutineMetaLoader(new ConditionListMetaItem(), new ActionListMetaItem()));
        if (FeatureUtils.isAlwaysEnabled())
            loadManager.addCollector(new CommandSdkMetadataCollector());
    }

    /**
     * Before a finished load every job counts as forced. After that, a missing flag reads as
     * false.
     */
    boolean isForced(PersistableBundle extras) {
        if (!isLoadFinished(getBaseContext())) {
            return true;
        }

        return extras.getBoolean("forced", false);
    }

    boolean isLoadFinished(Context context) {
        return metadataStatus.isAllowedAction(context, PackageUtils.getCurrentVersion(context));
    }

    private void finishJob(JobParameters params) {
        RoutineLog.info(TAG, "metadataLoadingFinished: " + describeJob(params));
        jobFinished(params, false);
    }

    /**
     * Clears the loading flag at service start, so a flag left true by a failed collection does
     * not persist.
     */
    void updateStatus() {
        metadataStatus.setLoading(this, false);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        RoutineLog.info(TAG, "onCreate");

        // Created only when absent, so the executor outlives each service instance.
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        disposables = new CompositeDisposable();
        metadataStatus = new MetadataSyncHistory();
        loadManager = new MetadataLoadManager(getApplicationContext(), metadataStatus);

        updateStatus();
        registerCollectors();
    }

    @Override
    public void onDestroy() {
        RoutineLog.info(TAG, "onDestroy");

        // Disposing the subscriptions stops pending observer callbacks, so none of them calls
        // jobFinished after destroy.
        disposables.dispose();
        loadManager.dispose();
        super.onDestroy();
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        RoutineLog.info(TAG, "onStartJob: " + describeJob(params));

        String packageName = getPackageName(params.getExtras());
        boolean forced = isForced(params.getExtras());
        RoutineLog.info(TAG, "packageName : " + packageName + ", forced : " + forced);

        // TextUtils.isEmpty treats both null and an empty name as a full collection.
        if (TextUtils.isEmpty(packageName)) {
            return startCollectAll(params, forced);
        }

        startCollectPackage(params);
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        RoutineLog.info(TAG, "onStopJob: " + describeJob(params));
        HistoryFactory.getDumpInstance().insertServiceStatus(getBaseContext(), "onStopJob");

        // Returning false tells the system not to reschedule a job it stops.
        return false;
    }
}
