/*
 * Keeps the running-routine notifications and the face widget in step with the routine database.
 * Each start passes a version filter and an emergency-mode check, then schedules a debounced
 * update on a private worker thread. The update rebuilds notiInfoList from the database and posts
 * or cancels one notification per running routine, plus a group summary when two or more run. It
 * then feeds the same list to the face widget. notiInfoList is the state shared by these steps,
 * and the service stops itself once no update is pending.
 */
package com.samsung.android.app.routines.domainmodel.core.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.resources2.ColorResources;
import com.samsung.android.app.routines.resources2.DrawableIds;
import com.samsung.android.app.routines.resources2.StringRes;
import com.samsung.android.app.routines.condition.load.contract.RoutineDao;
import com.samsung.android.app.routines.dao.provider.DaoProvider;
import com.samsung.android.app.routines.facewidget.FaceWidgetUpdater;
import com.samsung.android.app.routines.facewidget.FaceWidgetUtils;
import com.samsung.android.app.routines.core.filter.factory.FilterFactory;
import com.samsung.android.app.routines.navigation.NavigationGuideHolder;
import com.samsung.android.app.routines.notification.text.RoutineNotificationTextProvider;
import com.samsung.android.app.routines.summary.RoutineVisibility;
import com.samsung.android.app.routines.summary.ServiceStatus;
import com.samsung.android.app.routines.state.provider.RoutineStateManagerProvider;
import com.samsung.android.app.routines.resources2.utils.notification.NotificationChannelManager;
import com.samsung.android.app.routines.resources2.utils.notification.NotificationChannelType;
import com.samsung.android.app.routines.task.PackageUtils;
import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.datamodel.data.RoutineAction;
import com.samsung.android.app.routines.domainmodel.core.execution.factory.ExecutionFactory;
import com.samsung.android.app.routines.domainmodel.core.execution.RoutineRunStore;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;
import com.samsung.android.app.routines.collections.ListUtils;
import com.samsung.android.emergencymode.SemEmergencyManager;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.CompositeDisposable;

public class NotificationUpdateService extends Service {
    private static final String TAG = "NotificationUpdateService";
    private static final int MSG_WHAT_UPDATE_NOTI = 1;
    private static final String ACTION_STOP_RUNNING_ITEM = "com.samsung.android.app.routine.ACTION_STOP_RUNNING_ITEM";
    private static final String ADD_INFO_COM_SAMSUNG_ANDROID_APP_ROUTINES_DASHBOARD = "add_info_com_samsung_android_app_routines#dashboard";
    private static final String SPKEY_FACEWIDGET_ROUTINE = "facewidget_routine";
    private static final String UPDATE_NOTI_TIME = "update_noti_time";
    private static final String ACTION_TAG_TRUST_LOCK = "trust_lock";

    /**
     * Rebuilt by computeEnabledRoutines at the start of each worker update, then read by the
     * notification and face-widget steps that follow in the same message.
     */
    private final ArrayList<RoutineNotiInfo> notiInfoList = new ArrayList<>();

    /**
     * Created once in onCreate and cleared in onDestroy; every update runs on this thread's looper
     * through workerHandler.
     */
    private HandlerThread workerThread;
    private Handler workerHandler;
    private FaceWidgetUpdater faceWidgetUpdater;
    /**
     * Holds the asynchronous database saves started by resetRoutineCount, and is disposed in
     * onDestroy.
     */
    private CompositeDisposable disposables;

    /**
     * Walks the posted notifications and cancels each running-routine child whose routine is
     * missing from notiInfoList, not running, or set not to show. The summary, posted under the
     * bare offset id, is skipped so it survives. Notifications on other channels are left alone.
     */
    private void cancelInactiveNotis() {
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        StatusBarNotification[] activeNotis = nm.getActiveNotifications();
        if (activeNotis == null) {
            return;
        }

        for (StatusBarNotification noti : activeNotis) {
            if (noti.getId() == NotificationChannelType.RunningRoutine.getIdOffset()) {
                continue;
            }

            if (!isRunningRoutineNoti(noti)) {
                continue;
            }

            // Child ids are the offset plus a routine id, and the lookup reverses that sum. An id
            // with no matching entry belongs to a routine no longer returned by the database, so
            // it is cancelled.
            RoutineNotiInfo notiInfo = findNotiInfo(noti.getId());
            if (null == notiInfo) {
                RoutineLog.info(TAG, "cleanNonActiveRoutineNoti : id: " + noti.getId());
                nm.cancel(noti.getId());
                continue;
            }

            boolean isRunning = notiInfo.isNotified();
            if (!isRunning || !notiInfo.isShowNotification()) {
                nm.cancel(noti.getId());
                RoutineLog.info(TAG, "cleanNonActiveRoutineNoti: id: " + noti.getId() + ", isRunning: " + isRunning + ", isShowNoti: " + notiInfo.isShowNotification());
            }
        }
    }

    /**
     * Replaces notiInfoList with one entry per routine from the DAO. An entry counts as notified
     * only when the routine is enabled and the state manager reports it running, and manual
     * routines are marked dismissable. The description comes from the first condition only; the
     * subtitle comes from the actions left after filtering.
     */
    private void computeEnabledRoutines() {
        notiInfoList.clear();

        RoutineDao routineDao = DaoProvider.getRoutineDao();
        List<Routine> routineList = routineDao.getRoutines(this, true, true);

        for (Routine routine : routineList) {
            boolean isRunning = RoutineStateManagerProvider.getRoutineStateManager().isRoutineRunning(this, routine.getId());

            RoutineNotiInfo notiInfo = new RoutineNotiInfo(routine.getName(),
                    routine.getId(),
                    isShowNotiRoutine(routine));
            // Runs before setPriority, so a routine whose preset image was above zero has its icon
            // set to -1 first, and that -1 becomes the priority.
            resetRoutineCount(this, routine);
            notiInfo.setPriority(routine.getIcon());
            notiInfo.setNotified(routine.isEnabled() && isRunning);
            notiInfo.setDismissable(routine.isManualRoutine());

            RoutineLog.info(TAG, "computeEnabledRoutine: routineId=" + routine.toDisplayString() + ", isRunning=" + isRunning);

            RoutineNotificationTextProvider notiTextProvider = new RoutineNotificationTextProvider();

            if (!routine.getConditions().isEmpty()) {
                notiInfo.setDescription(notiTextProvider.buildConditionText(this, routine.getConditions().get(0)));
            }

            if (!routine.getActions().isEmpty()) {
                ArrayList<RoutineAction> actions = routine.getActions();
                // Filters the list in place; the return value is not used, so the subtitle depends
                // on the removals made to actions.
                getValidRunningActions(actions);
                notiInfo.setSubtitle(notiTextProvider.buildNotificationText(this, routine, actions));

                // Any action tagged trust_lock makes the notification clickable, and the loop
                // stops at the first such action.
                for (RoutineAction action : routine.getActions()) {
                    if (ACTION_TAG_TRUST_LOCK.equals(action.getTag())) {
                        notiInfo.setClickable(true);
                        RoutineLog.warn(TAG, "computeEnabledRoutine : secure item in actions. break. actionId=" + action.getTagWithInstanceId());
                        break;
                    }
                }
            }

            // The toggle time later replaces the notification's when field and decides which
            // routine the face widget treats as latest.
            notiInfo.setLastNotifiedTime(routine.getToggleTime());

            notiInfoList.add(notiInfo);
        }
        RoutineLog.info(TAG, "computeEnabledRoutine : routineList.size= " + routineList.size() + ", mRoutineNotiInfoList=" + notiInfoList.size());
    }

    /**
     * Returns null for an empty list or when no entry's routine id plus the channel offset equals
     * id. If several entries match, the first one wins.
     */
    private RoutineNotiInfo findNotiInfo(int id) {
        if (ListUtils.isNullOrEmpty(notiInfoList)) {
            return null;
        }

        for (RoutineNotiInfo notiInfo : notiInfoList) {
            if (id == notiInfo.getRoutineId() + NotificationChannelType.RunningRoutine.getIdOffset()) {
                return notiInfo;
            }
        }
        return null;
    }

    /**
     * Removes each action that has no instance or whose instance index is -2, going through the
     * iterator so the loop stays valid. It returns the same list object.
     */
    private List<RoutineAction> getValidRunningActions(List<RoutineAction> actions) {
        RoutineLog.info(TAG, "getValidRunningAction: actions.size=" + actions.size());

        // remove actions without an instance or whose instance status is -2.
        Iterator<RoutineAction> iterator = actions.iterator();
        while (iterator.hasNext()) {
            RoutineAction action = iterator.next();

            if (action.getInstance() == null || action.getInstance().getIndex() == -2) {
                RoutineLog.info(TAG, "getValidRunningAction: remove actionId=" + action.getTagWithInstanceId());
                iterator.remove();
            }
        }
        return actions;
    }

    /**
     * Touches only routines whose preset image is above zero. Icon and preset image are set to -1
     * on the object, and a save is started on the io scheduler without waiting, so the write may
     * finish after this update.
     */
    private void resetRoutineCount(Context context, Routine routine) {
        if (routine.getPresetImage() > 0) {
            routine.setIcon(-1);
            routine.setPresetImage(-1);
            RoutineRunStore store = ExecutionFactory.provideRunStore(context);
            disposables.add(store
                    .saveRoutine(routine)
                    .subscribeOn(Schedulers.io())
                    .subscribe());
        }
    }

    /**
     * A notification without a Notification object is treated as not a running-routine one;
     * otherwise the channel id decides.
     */
    private boolean isRunningRoutineNoti(StatusBarNotification noti) {
        Notification notification = noti.getNotification();
        if (notification == null) {
            RoutineLog.error(TAG, "notification is null : " + noti.getId());
            return false;
        }

        return TextUtils.equals(notification.getChannelId(), NotificationChannelType.RunningRoutine.getChannelId());
    }

    private boolean isShowNotiRoutine(Routine routine) {
        return RoutineVisibility.isModifiableAndEnabled(routine);
    }

    /**
     * Posts the group summary under the bare offset id, which cancelInactiveNotis skips and the
     * single-routine path cancels. GROUP_ALERT_CHILDREN leaves alerting to the children. Request
     * code 0 is shared by every summary, so FLAG_UPDATE_CURRENT refreshes the same intent.
     */
    private void showGroupSummaryNoti(String subTitle) {
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        Notification.Builder builder = new Notification.Builder(this, NotificationChannelType.RunningRoutine.getChannelId());

        Intent intent = NavigationGuideHolder.getNavGuide().getNotificationIntents().createRoutineHelpIntent(this);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        builder.setContentTitle(subTitle)
                .setColor(getColor(ColorResources.routine_notification_app_primary_color))
                .setColorized(true)
                .setGroup(NotificationChannelType.RunningRoutine.getGroupKey())
                .setSmallIcon(DrawableIds.stat_notify_routines)
                .setContentIntent(pendingIntent)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setOngoing(true)
                .setGroupSummary(true)
                .setGroupAlertBehavior(Notification.GROUP_ALERT_CHILDREN);

        nm.notify(NotificationChannelType.RunningRoutine.getIdOffset(), builder.build());
    }

    /**
     * Posts one ongoing child under the offset plus the routine id, so posting the same routine
     * again replaces its notification. Both pending intents use the routine id as request code,
     * which keeps each routine's tap and stop intents apart under FLAG_UPDATE_CURRENT.
     */
    private void showRoutineNoti(RoutineNotiInfo notiInfo) {
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(this, NotificationChannelType.RunningRoutine.getChannelId());

        Intent intent = NavigationGuideHolder.getNavGuide().getVoiceIntents().createStatusIntent(this, notiInfo.getRoutineId());
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notiInfo.getRoutineId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

        Intent stopIntent = new Intent(this, RoutineService.class);
        stopIntent.setAction(ACTION_STOP_RUNNING_ITEM);
        // The stop intent copies the status intent's extras, so it carries whatever routine data
        // createStatusIntent put there.
        stopIntent.putExtras(intent.getExtras());
        PendingIntent stopPendingIntent = PendingIntent.getService(this, notiInfo.getRoutineId(), stopIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        Notification.Action stopNotiAction = (new Notification.Action.Builder(null,
                getResources().getString(StringRes.notification_stop), stopPendingIntent))
                .build();

        RoutineNotificationTextProvider notiTextProvider = new RoutineNotificationTextProvider();

        builder.setContentTitle(notiTextProvider.buildActivatedRoutineText(this, notiInfo.getLabel()))
                .setColor(getColor(ColorResources.routine_notification_app_primary_color))
                .setColorized(true)
                .setGroup(NotificationChannelType.RunningRoutine.getGroupKey())
                .setSmallIcon(DrawableIds.stat_notify_routines)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setContentIntent(pendingIntent)
                .setContentText(notiInfo.getSubtitle())
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setStyle(new Notification.BigTextStyle()
                        .setBigContentTitle(notiTextProvider.buildActivatedRoutineText(this, notiInfo.getLabel()))
                        .bigText(notiInfo.getSubtitle()))
                .addAction(stopNotiAction);

        Notification notification = builder.build();
        // A positive toggle time replaces the build-time timestamp, so the shown time stays at the
        // toggle instead of moving on each refresh.
        if (notiInfo.getLastNotifiedTime() > 0) {
            notification.when = notiInfo.getLastNotifiedTime();
        }

        nm.notify(NotificationChannelType.RunningRoutine.getIdOffset() + notiInfo.getRoutineId(), notification);
    }

    /**
     * Gives the face widget three things: the running routines, the one toggled most recently, and
     * the manual routines pinned in a semicolon-separated preference. That preference is rewritten
     * as routine ids.
     */
    private void requestFaceWidgetUpdate() {
        RoutineLog.info(TAG, "requestUpdateFaceWidget: " + Settings.System.getString(getContentResolver(), ADD_INFO_COM_SAMSUNG_ANDROID_APP_ROUTINES_DASHBOARD));

        ArrayList<RoutineNotiInfo> facewidgetList = new ArrayList<>();
        RoutineNotiInfo lastNotiInfo = null;

        ArrayList<RoutineNotiInfo> infoList = new ArrayList<>();

        long lastNotifiedTime = 0;
        String faceWidgetRoutineStr = Pref.getSharedPrefsData(getApplicationContext(), SPKEY_FACEWIDGET_ROUTINE);

        // lastNotiInfo ends as the running entry with the largest positive toggle time. Ties keep
        // the earlier entry, and if no entry has a positive time it stays null.
        for (RoutineNotiInfo notiInfo : notiInfoList) {
            if (notiInfo.isNotified()) {
                if (notiInfo.getLastNotifiedTime() > lastNotifiedTime) {
                    lastNotifiedTime = notiInfo.getLastNotifiedTime();
                    lastNotiInfo = notiInfo;
                }
                infoList.add(notiInfo);
            }
        }

        if (faceWidgetRoutineStr != null) {
            String[] routines = faceWidgetRoutineStr.split(";");
            RoutineDao routineDao = DaoProvider.getRoutineDao();

            // Each stored piece matches at most one manual routine, by id or by name, and each
            // candidate costs a database lookup. For example, a stored value of 3;Morning; where
            // Morning is manual routine 7 becomes 3;7;. Empty pieces from a trailing semicolon are
            // skipped.
            for (String routineId : routines) {
                if (routineId.isEmpty()) {
                    continue;
                }

                for (RoutineNotiInfo notiInfo : notiInfoList) {
                    Routine routine = routineDao.getRoutineByRowId(getApplicationContext(), notiInfo.getRoutineId());
                    if (routine != null && routine.isManualRoutine() &&
                            (Integer.toString(notiInfo.getRoutineId()).equals(routineId) || routine.getName().equals(routineId))) {
                        facewidgetList.add(notiInfo);
                        break;
                    }
                }
            }

            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < facewidgetList.size(); i++) {
                sb.append(facewidgetList.get(i).getRoutineId());
                sb.append(";");
            }

            // The preference is written unless nothing matched and the stored value is exactly -1,
            // so that value survives a pass with no matches.
            if (!TextUtils.isEmpty(sb.toString()) || !"-1".equals(faceWidgetRoutineStr)) {
                Pref.putSharedPrefsData(getApplicationContext(), SPKEY_FACEWIDGET_ROUTINE, sb.toString());
            }
        }

        // The updater is created on first use and dropped in onDestroy.
        if (faceWidgetUpdater == null) {
            faceWidgetUpdater = new FaceWidgetUpdater();
        }
        faceWidgetUpdater.updateFaceWidget(this, infoList, facewidgetList, lastNotiInfo);
    }

    /**
     * Records the update time and makes sure the channels exist. It then posts a child for each
     * running, visible routine and chooses the grouping by how many were posted.
     */
    private void updateNotifications() {
        RoutineLog.info(TAG, "updateNotificationImpl");

        Pref.putSharedPrefsData(this, UPDATE_NOTI_TIME, String.valueOf(System.currentTimeMillis()));

        NotificationChannelManager.createChannels(this, false);

        // With routines turned off or none found, the running channel is deleted and recreated
        // instead of being cancelled notification by notification.
        if (!ServiceStatus.isRoutineEnabled(this) || notiInfoList.isEmpty()) {
            NotificationChannelManager.deleteChannel(this, NotificationChannelType.RunningRoutine);
            NotificationChannelManager.createChannels(this, false);
            RoutineLog.info(TAG, "updateNotificationImpl: noti cancel");
            return;
        }

        ArrayList<String> activatedItems = new ArrayList<>();

        int activatedItemCount = 0;
        RoutineNotiInfo lastShownInfo = null;
        for (int i = 0, size = notiInfoList.size(); i < size; i++) {
            RoutineNotiInfo notiInfo = notiInfoList.get(i);
            // Both flags must hold, so a running routine that fails the visibility check gets no
            // notification.
            if (!notiInfo.isNotified() || !notiInfo.isShowNotification()) {
                continue;
            }

            activatedItems.add(notiInfo.getLabel());
            showRoutineNoti(notiInfo);
            lastShownInfo = notiInfo;
            activatedItemCount++;
        }

        // When nothing was posted, the same channel reset as the early return above runs;
        // cancelInactiveNotis is not called on this path.
        if (activatedItemCount == 0) {
            NotificationChannelManager.deleteChannel(this, NotificationChannelType.RunningRoutine);
            NotificationChannelManager.createChannels(this, false);
        } else if (activatedItemCount == 1) {
            // A summary from an earlier pass is removed. Removing it also removes its children,
            // so the single running routine is posted again.
            NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            nm.cancel(NotificationChannelType.RunningRoutine.getIdOffset());
            showRoutineNoti(lastShownInfo);
            cancelInactiveNotis();
        } else {
            // Stale children are cancelled first, then the summary is posted or refreshed with
            // every posted label. For example, two running routines give two children and one
            // summary naming both.
            cancelInactiveNotis();
            RoutineNotificationTextProvider notiTextProvider = new RoutineNotificationTextProvider();
            showGroupSummaryNoti(notiTextProvider.buildActivatedRoutinesText(this, activatedItems));
        }
        RoutineLog.info(TAG, "updateNotificationImpl: running activatedItemCount: " + activatedItemCount);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Prints the routine-enabled status and each entry of notiInfoList as the last update left it.
     */
    @Override
    public void dump(FileDescriptor fd, PrintWriter writer, String[] args) {
        writer.println("RoutineServiceProcessController: " + ServiceStatus.isRoutineEnabled(this));
        for (RoutineNotiInfo item : notiInfoList) {
            writer.println(item);
        }
    }

    /**
     * Debounces updates: any pending request is dropped and a new one is posted 100 ms later. A
     * burst of starts within that window therefore yields a single update.
     */
    public void scheduleUpdate() {
        workerHandler.removeMessages(MSG_WHAT_UPDATE_NOTI);
        workerHandler.sendEmptyMessageDelayed(MSG_WHAT_UPDATE_NOTI, 100);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        if (workerThread == null) {
            workerThread = new HandlerThread("RoutineServiceProcessControllerT");
            workerThread.start();
        }

        if (workerHandler == null) {
            // The three steps run in this order because the last two read the notiInfoList the
            // first one builds.
            workerHandler = new Handler(workerThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case MSG_WHAT_UPDATE_NOTI:
                            computeEnabledRoutines();
                            updateNotifications();
                            requestFaceWidgetUpdate();
                            break;
                    }

                    // When no further update is queued after this one, the service stops itself.
                    // stopSelf() takes no start id here, so it does not wait on other starts.
                    if (!hasMessages(MSG_WHAT_UPDATE_NOTI)) {
                        RoutineLog.info(TAG, "Stop no more task");
                        stopSelf();
                    }
                }
            };
        }
        // Set in onCreate, before any worker message can run, so resetRoutineCount finds it ready.
        disposables = new CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        if (workerHandler != null) {
            // Pending updates are removed before the thread quits, so no queued update runs after
            // teardown.
            workerHandler.removeCallbacksAndMessages(null);
            workerHandler = null;
        }

        if (workerThread != null) {
            workerThread.quit();
            workerThread = null;
        }

        if (faceWidgetUpdater != null) {
            faceWidgetUpdater = null;
        }

        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Until the action filter accepts the current package version, no update runs and the
        // service stops without being restarted.
        if (!FilterFactory.createActionFilter().isAllowedAction(this, PackageUtils.getCurrentVersion(this))) {
            RoutineLog.info(TAG, "onStartCommand : metaloader is not finished.");
            stopSelf();
            return START_NOT_STICKY;
        }

        // In emergency mode every notification of this app is cancelled and the face widget
        // cleared, with no update scheduled.
        if (SemEmergencyManager.isEmergencyMode(this)) {
            RoutineLog.info(TAG, "onStartCommand : in emergency mode");

            NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            nm.cancelAll();

            FaceWidgetUtils.clearFaceWidget(this);
            stopSelf();
            return START_NOT_STICKY;
        }

        // A normal start only schedules the debounced update; redelivery makes a killed process
        // retry it.
        scheduleUpdate();
        return START_REDELIVER_INTENT;
    }
}
