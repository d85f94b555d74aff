/*
 * Collects routine metadata from the registered collectors, merges it into one collection, and
 * applies it through a fixed series of updaters. The work is exposed as Single tasks:
 * createCollectAll runs a full pass with a null package and then refreshes every support state,
 * while createCollectPackages drains the package backlog one name at a time. After a full pass, or
 * a pass for this app's own package, the finished version is recorded only if actions and
 * conditions both exist. Completion is announced by a broadcast limited to this package, and the
 * same intent is also queued to DatabaseJobIntentService. Collectors must be added before
 * collecting, since each pass iterates the list.
 */
package com.samsung.android.app.routines.domainmodel.metadata.impl;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.condition.load.contract.RoutineActionDao;
import com.samsung.android.app.routines.condition.load.contract.RoutineConditionDao;
import com.samsung.android.app.routines.dao.provider.DaoProvider;
import com.samsung.android.app.routines.core.history.factory.HistoryFactory;
import com.samsung.android.app.routines.task.PackageUtils;
import com.samsung.android.app.routines.domainmodel.core.execution.factory.ExecutionFactory;
import com.samsung.android.app.routines.domainmodel.core.execution.RoutineExecutionStore;
import com.samsung.android.app.routines.domainmodel.core.service.DatabaseJobIntentService;
import com.samsung.android.app.routines.domainmodel.metadata.impl.collection.MetadataCollection;
import com.samsung.android.app.routines.domainmodel.metadata.impl.collection.MetadataCollector;
import com.samsung.android.app.routines.domainmodel.metadata.impl.routineupdate.ConflictItemConverter;
import com.samsung.android.app.routines.domainmodel.metadata.impl.routineupdate.ContentSetter;
import com.samsung.android.app.routines.domainmodel.metadata.impl.routineupdate.FeatureDeltaUpdater;
import com.samsung.android.app.routines.domainmodel.metadata.impl.routineupdate.InstanceUpdater;
import com.samsung.android.app.routines.domainmodel.metadata.impl.routineupdate.SupportStateUpdater;


import java.util.ArrayList;
import java.util.List;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

public class MetadataLoadManager {
    private final Context context;
    private final MetadataSyncHistory metadataStatus;
    /**
     * Filled by addCollector and walked in insertion order on every pass.
     */
    private final List<MetadataCollector> collectors = new ArrayList<>();
    CompositeDisposable disposables = new CompositeDisposable();

    public MetadataLoadManager(Context context, MetadataSyncHistory metadataStatus) {
        // Holds the application context, which every collector and updater call receives.
        this.context = context.getApplicationContext();
        this.metadataStatus = metadataStatus;
    }

    public void addCollector(MetadataCollector collector) {
        collectors.add(collector);
    }

    Single<Boolean> createCollectAll(SupportStateUpdater supportStateUpdater) {
        // Runs synchronously on whatever scheduler subscribes. Single.create routes any exception
        // thrown inside to onError.
        return Single.create(e -> {
            collectAllNow();
            supportStateUpdater.updateAllSupportStates(context);
            e.onSuccess(true);
        });
    }

    Single<Boolean> createCollectPackages(MetadataSyncBacklog metadataStatus,
                                         SupportStateUpdater supportStateUpdater) {
        return Single.create(e -> {
            // Here metadataStatus is the backlog parameter, not the sync-history field. The
            // backlog is read again after each package, so names added while draining are
            // collected too, and the loop ends on a null or empty name.
            String packageName = metadataStatus.getFirstPackageName(context);
            while (!TextUtils.isEmpty(packageName)) {
                collectPackage(packageName);
                // The name is removed only after collectPackage returns, so if it throws, the name
                // stays queued.
                metadataStatus.remove(context, packageName);
                supportStateUpdater.updatePackageSupport(context, packageName);

                packageName = metadataStatus.getFirstPackageName(context);
            }
            // The broadcast is sent once after the backlog is empty, not once per package.
            sendLoadingCompleteBroadcast(context);
            e.onSuccess(true);
        });
    }

    public void collectPackage(String packageName) {
        RoutineLog.info(TAG, "collect: " + packageName);

        collectWithCollectors(packageName);
    }

    void collectWithCollectors(String packageName) {
        RoutineLog.info(TAG, "collectWithCollectors - " + packageName);

        // Starts empty and accumulates each collector's result. A null packageName is passed to
        // the collectors as it is.
        MetadataCollection collection = new MetadataCollection();
        for (MetadataCollector collector : collectors) {
            collection.merge(collector.createCollection(context, packageName));
        }
        runPostCollectionTasks(context, collection, packageName);
    }

    private void runPostCollectionTasks(Context context,
                                        MetadataCollection collection,
                                        String packageName) {
        RoutineLog.debug(TAG, "doPostCollectionTasks - packageName:" + packageName);

        cleanPackageCache(context, collection);
        new FeatureDeltaUpdater().updateAll(collection.getActions());
        new InstanceUpdater().updateInstances(context, collection);
        new ContentSetter().updateRoutineItems(context, collection, packageName);
        new SupportStateUpdater().updateSupportStates(context, collection);
        new ConflictItemConverter().convertConflictActions(context, collection.getActions());

        // Only a full pass (null package) or a pass for this app's own package can record the
        // finished version, and only when needsCollection finds both actions and conditions.
        if ((packageName == null || context.getPackageName().equals(packageName))
                && !needsCollection()) {
            metadataStatus.setFinishedVersion(context, PackageUtils.getCurrentVersion(context));
        }
    }

    private void cleanPackageCache(Context context, MetadataCollection collection) {
        // An empty collection leaves the icon cache untouched.
        if (collection.isEmpty()) {
            return;
        }

        PackageIconCache.savePackages(context, collection.getPackageNames());
    }

    public void dispose() {
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    private static final String TAG = "MetadataLoadManager";

    void collectAllNow() {
        // The loading flag brackets the pass. If collection throws, the flag stays true until the
        // job service's onCreate resets it.
        metadataStatus.setLoading(context, true);

        // A full pass drops every cached package before cleanPackageCache saves the freshly
        // collected set.
        PackageIconCache.clearPackages(context);

        collectWithCollectors(null);

        RoutineLog.info(TAG, "collectAll : finished");

        metadataStatus.setLoading(context, false);
        notifyRoutineUpdate();

        sendLoadingCompleteBroadcast(context);

        HistoryFactory.getDumpInstance().insertServiceStatus(context, "MetaLoading done");
    }

    /**
     * Returns true when forced or when isAllowedAction rejects the current app version. For
     * example, isForce false with isAllowedAction true gives false, and the caller then only
     * notifies routines.
     */
    boolean shouldCollectAll(boolean isForce) {
        if (isForce || !metadataStatus.isAllowedAction(this.context, PackageUtils.getCurrentVersion(context))) {
            return true;
        }

        RoutineLog.info(TAG, "asyncCollectAll : already finished. Hence just update notify.");
        return false;
    }

    boolean needsCollection() {
        // A pass that produced no actions, or no conditions, counts as needing collection again.
        RoutineActionDao actionDao = DaoProvider.getActionDao();
        RoutineConditionDao conditionDao = DaoProvider.getConditionDao();

        if (actionDao.getAllActions(context).isEmpty()
                || conditionDao.getAllConditions(context).isEmpty()) {
            RoutineLog.info(TAG, " needCollectingActionOrCondition : action or condition 'size is zero after collecting action, condition");
            return true;
        }

        return false;
    }

    void notifyRoutineUpdate() {
        RoutineLog.debug(TAG, "notifyRoutineUpdate - notifyRoutineUpdate()");

        RoutineExecutionStore executionStore = ExecutionFactory.provideExecutionStore(context);
        // Sends an enabled update notice for every routine that getRoutines returns.
        DaoProvider.getRoutineDao().getRoutines(context, true, true).forEach(routine -> {
            executionStore.notifyRoutineUpdated(routine.getId(), true);
        });

        HistoryFactory.getDumpInstance().insertServiceStatus(context, "Metaloader-notifyRoutineUpdate");
    }

    void sendLoadingCompleteBroadcast(Context context) {
        // Loading metadata is completed. Then, notify metadata is changed
        String ACTION_METADATA_LOADING_COMPLETE = "com.samsung.android.app.routines.intent.ACTION_METADATA_LOADING_COMPLETE";
        Intent loadingCompleteIntent = new Intent(ACTION_METADATA_LOADING_COMPLETE);
        // setPackage limits delivery of the broadcast to this app's own receivers.
        loadingCompleteIntent.setPackage(this.context.getPackageName());
        loadingCompleteIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.sendBroadcast(loadingCompleteIntent);
        // The same intent also goes to DatabaseJobIntentService as queued work.
        DatabaseJobIntentService.enqueueWork(context, loadingCompleteIntent);
    }
}
