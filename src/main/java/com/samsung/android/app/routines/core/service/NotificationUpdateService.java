/*
 * Keeps the status bar's ongoing notifications and the face widget in step with which routines are
 * running. Each start of the service calls updateNotification. In emergency mode that call clears
 * everything and stops the service; otherwise it queues a delayed message on a private
 * HandlerThread. The handler then rebuilds mRoutineNotiInfoList from RoutineManager and posts one
 * notification per running routine that should be shown, plus a group summary when there are two
 * or more. It then hands the running routines to the face widget. mRoutineNotiInfoList is the
 * shared state read by every later step of a pass and by dump, and the service stops itself once
 * no further update is queued.
 */
package com.samsung.android.app.routines.core.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import androidx.annotation.Nullable;
import android.text.Spannable;
import android.util.SparseArray;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.internal.util.ArrayUtils;
import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.core.manager.Routine;
import com.samsung.android.app.routines.core.manager.RoutineAction;
import com.samsung.android.app.routines.core.manager.RoutineCondition;
import com.samsung.android.app.routines.core.manager.RoutineManager;
import com.samsung.android.app.routines.lockscreen.RoutineFaceWidgetUpdateImpl;
import com.samsung.android.app.routines.settings.RoutineSettingsDetailActivity;
import com.samsung.android.app.routines.ui.main.RoutineSettingsMainTabActivity;
import com.samsung.android.app.routines.bitmaps.BitmapUtils;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.RoutineIconConverter;
import com.samsung.android.app.routines.util.RoutineString;
import com.samsung.android.app.routines.util.Utils;
import com.samsung.android.emergencymode.SemEmergencyManager;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The service controller which knows current routines' running status. This service will be called
 * while the current running status of routine is changed. And will check if the notification item
 * is necessary and user is allowed to show the routine notification.
 */
public class NotificationUpdateService extends Service {

    /**
     * The constant CHANNEL_ID.
     */
    public static final String CHANNEL_ID = "routine_channel_id";
    /**
     * The constant CHANNEL_ID_RECOMMEND.
     */
    public static final String CHANNEL_ID_RECOMMEND = "routine_channel_id_recommend";
    /**
     * The constant CHANNEL_ID_INFO_NOTI.
     */
    public static final String CHANNEL_ID_INFO_NOTI = "routine_channel_info_noti";
    /**
     * The constant GROUP_KEY.
     */
    private static final String GROUP_KEY = "group_key_routine";
    private static final String TAG = NotificationUpdateService.class.getSimpleName();
    /**
     * A routine's notification id is its routine id plus this offset, so routine 5 posts as 105;
     * getNotiInfo and cleanNonActiveRoutineNoti reverse this mapping.
     */
    private static final int OFFSET_ROUTINE_NOTIFICATION_ID = 100;
    /**
     * The group summary always uses id 0, which cleanNonActiveRoutineNoti never cancels.
     */
    private static final int SUMMARY_NOTIFICATION_ID = 0;
    private static final int MSG_UPDATE_NOTIFICATION = 1;
    /**
     * Snapshot of every routine, cleared and rebuilt by computeEnabledRoutine at the start of each
     * handler pass; everything that reads it afterwards sees that pass's data.
     */
    private final ArrayList<RoutineNotiInfo> mRoutineNotiInfoList =
            new ArrayList<>();
    /**
     * Created once in onCreate and quit in onDestroy; every MSG_UPDATE_NOTIFICATION pass runs on
     * its looper rather than the main thread.
     */
    private HandlerThread mHandlerThread;
    private Handler mHandler;

    /**
     * Created lazily on the first face widget update that is requested, and dropped in onDestroy.
     */
    private RoutineFaceWidgetUpdateImpl mFaceWidgetUpdateImpl;

    /**
     * Rebuilds the snapshot from scratch, so routines deleted since the last pass disappear from
     * it. A routine counts as running only when routine.isEnabled() and the user's toggle for its
     * id are both true. For example, an enabled routine whose toggle is off is kept in the list
     * with running false, so its notification will be cancelled.
     */
    private void computeEnabledRoutine() {
        mRoutineNotiInfoList.clear();
        List<Routine> routineList = RoutineManager.getRoutineList(this, true, true);

        for (Routine routine : routineList) {
            boolean isEnabledByUser = Utils.isRoutineToggleOn(this, routine.getId());
            RoutineNotiInfo notiInfo = new RoutineNotiInfo(routine.getName(),
                    routine.getId());
            notiInfo.setIconResId(routine.getIcon());
            notiInfo.setIsRunning(routine.isEnabled() && isEnabledByUser);
            notiInfo.setIsShowNotification(routine.getIsShowNotification());
            notiInfo.setIsManualItem(routine.isManualRoutine());
            RoutineLog.d(TAG,
                    "computeEnabledRoutine : " + routineList.size() + "_" + routine.getId()
                            + routine.getName() + isEnabledByUser);

            // Only the first condition feeds the preview; with no conditions the preview stays
            // null.
            if (routine.getConditions() != null && !routine.getConditions().isEmpty()) {
                notiInfo.setConditionPreviewText(getConditionString(routine.getConditions().get(0)));
            }
            if (!ArrayUtils.isEmpty(routine.getActions())) {
                // Invalid actions are dropped before the preview is composed, so the "+N" count
                // covers only the remaining actions.
                notiInfo.setActionPreviewText(
                        composeActionPreviewText(getValidRunningAction(routine.getActions())));
                // The item is marked secure as soon as any action carries the "trust_lock" tag;
                // the scan stops at the first match.
                for (RoutineAction action : routine.getActions()) {
                    if ("trust_lock".equals(action.getTag())) {
                        notiInfo.setIsSecureItem(true);
                        break;
                    }
                }
            }
            // A toggle time above zero later replaces the notification's timestamp in
            // notifyRoutineItem.
            notiInfo.setToggleTime(routine.getToggleTime());
            mRoutineNotiInfoList.add(notiInfo);
        }
        RoutineLog.d(TAG, "computeEnabledRoutine : " + mRoutineNotiInfoList.size());
    }

    /**
     * Returns null for an empty list. Otherwise it returns the first action's text, wrapped in a
     * plural resource that carries the count of the other actions. With three actions the quantity
     * is 2 and the arguments are the first action's text and 2.
     */
    private String composeActionPreviewText(ArrayList<RoutineAction> actionList) {
        if (actionList.isEmpty()) {
            return null;
        }

        String summary = getActionString(actionList.get(0));
        if (actionList.size() > 1) {
            summary = getResources()
                    .getQuantityString(R.plurals.routine_face_widget_running_name_text,
                            actionList.size() - 1, summary, (actionList.size() - 1));
        }
        return summary;
    }

    /**
     * Removes, through the iterator, every action whose instance reports valid state -2, and
     * returns the same list object it was given. Iterator.remove is used because removing through
     * the list during a for-each would throw ConcurrentModificationException.
     */
    private ArrayList<RoutineAction> getValidRunningAction(ArrayList<RoutineAction> actions) {
        RoutineLog.d(TAG, "getValidRunningAction: s=" + actions.size());

        Iterator<RoutineAction> iterator = actions.iterator();
        while (iterator.hasNext()) {
            RoutineAction action = iterator.next();
            if (action.getInstance().getValidState() == -2) {
                RoutineLog.d(TAG, "getValidRunningAction: removed " + action.getTag());
                iterator.remove();
            }
        }
        return actions;
    }


    /**
     * A null label becomes an empty string. When the label already reads the same as the enabled
     * text, only the label is returned; otherwise both are joined, e.g. label "Wi-Fi" and enabled
     * text "On" give "Wi-Fi: On".
     */
    private String getActionString(RoutineAction action) {
        String label = RoutineAction.getLabel(this, action);
        Spannable enabledText = RoutineAction.getEnabledLabel(this, action);
        if (label == null) {
            RoutineLog.d(TAG, "label is null. action is " + action.getTag());
            label = "";
        }

        return label.contentEquals(enabledText) ? label : (label + ": " + enabledText.toString());
    }

    /**
     * Reads the label from the condition's own package by resource id, then fills in the
     * instance's label parameters (null when there is no instance) through RoutineString.format.
     */
    private String getConditionString(RoutineCondition condition) {
        String label = Utils.getStringFromAnotherPackage(this, condition.getPackage(),
                condition.getDisplayLabelRsrcId());

        String labelParams =
                condition.getInstance() != null ? condition.getInstance().getLabelParams() : null;

        return RoutineString.format(this, condition.getPackage(), label, labelParams).toString();
    }

    /**
     * Update notification.
     *
     * @param context the context
     */
    public void updateNotification(Context context) {
        // In emergency mode nothing is queued: all of this app's notifications are cancelled, the
        // face widget is cleared and the service stops at once.
        if (SemEmergencyManager.isEmergencyMode(context)) {
            RoutineLog.d(TAG, "updateNotification: in emergency mode");
            NotificationManager manager = (NotificationManager) context
                    .getSystemService(NOTIFICATION_SERVICE);
            manager.cancelAll();

            RoutineFaceWidgetUpdateImpl
                    .clearFaceWidget(context);
            stopSelf();
            return;
        }

        // collapse repeated requests into a single delayed update
        mHandler.removeMessages(MSG_UPDATE_NOTIFICATION);
        // Removing the pending message first restarts the 100 ms window on every call, so a burst
        // of calls gets one pass 100 ms after the last of them.
        mHandler.sendEmptyMessageDelayed(MSG_UPDATE_NOTIFICATION, 100L);

    }

    /**
     * Runs on the handler thread after computeEnabledRoutine. It records the time of the update in
     * shared preferences and makes sure the channels exist before posting anything.
     */
    private void updateNotificationImpl() {
        RoutineLog.d(TAG, "updateNotification");
        Utils.putSharedPrefsData(this, "update_noti_time", String.valueOf(System.currentTimeMillis()));

        NotificationManager notificationManager = (NotificationManager) getSystemService(
                NOTIFICATION_SERVICE);
        createRoutineNotificationChannel(this, false);

        if (!Utils.isRoutineServiceEnable(this) || mRoutineNotiInfoList.isEmpty()) {
            // routine service disable and delete channel which usually cancel all shown routine.
            notificationManager.deleteNotificationChannel(CHANNEL_ID);
            // The channel is recreated right after deletion so that later posts to CHANNEL_ID
            // still have a channel to land in.
            createRoutineNotificationChannel(this, false);
            RoutineLog.d(TAG, "updateNotification: noti cancel");
        } else {
            StringBuilder summarySb = new StringBuilder();
            final int size = mRoutineNotiInfoList.size();
            int runningSize = 0;
            RoutineNotiInfo runningInfo = null;
            // Every routine that is both running and shown is posted, and its label is appended to
            // the comma-joined summary text. runningInfo ends up holding the last such routine.
            for (int i = 0; i < size; i++) {
                RoutineNotiInfo notiInfo =
                        mRoutineNotiInfoList.get(i);
                final boolean isRunning = notiInfo.isRunning();
                final boolean showNoti = notiInfo.isShowNotification();
                if (isRunning && showNoti) {
                    runningSize++;
                    if (summarySb.length() != 0) {
                        summarySb.append(", ");
                    }
                    String label = notiInfo.getLabel();
                    summarySb.append(label);
                    notifyRoutineItem(notiInfo);
                    runningInfo = notiInfo;
                }
            }

            // With nothing to show, deleting and recreating the channel removes every routine
            // notification at once, the summary included.
            if (runningSize == 0) {
                notificationManager.deleteNotificationChannel(CHANNEL_ID);
                createRoutineNotificationChannel(this, false);
            } else if (runningSize == 1) {
                // cancelling the summary also cancels its children, so the running one is posted again
                notificationManager.cancel(SUMMARY_NOTIFICATION_ID);
                notifyRoutineItem(runningInfo);
                cleanNonActiveRoutineNoti();
            } else {
                // Stale items are cancelled before the summary is posted, so the summary's group
                // holds only routines that are still running.
                cleanNonActiveRoutineNoti();
                notifyGroupSummary(summarySb.toString());
            }

            RoutineLog.d(TAG, "updateNotification: running active " + runningSize);
        }
    }

    /**
     * Walks this app's active notifications and cancels each one whose id maps to no routine in
     * the snapshot, or to a routine that is not both running and shown. For example, if routine 7
     * has stopped, notification 107 is cancelled.
     */
    private void cleanNonActiveRoutineNoti() {
        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        StatusBarNotification[] activeList = nm.getActiveNotifications();

        if (activeList != null) {
            for (StatusBarNotification item : activeList) {
                // the group summary and notification 1001 are left untouched
                if (item.getId() == SUMMARY_NOTIFICATION_ID || item.getId() == 1001) {
                    continue;
                }
                RoutineNotiInfo notiInfo = getNotiInfo(item.getId());
                if (notiInfo == null) {
                    RoutineLog.d(TAG, "cleanNonActiveRoutineNoti: " + item.getId());
                    nm.cancel(item.getId());
                    continue;
                }

                boolean isEnableRoutineNotiItem = notiInfo.isRunning()
                        && notiInfo.isShowNotification();
                if (!isEnableRoutineNotiItem) {
                    nm.cancel(item.getId());
                    RoutineLog.d(TAG, "cleanNonActiveRoutineNoti: " + item.getId() + notiInfo.isRunning()
                            + notiInfo.isShowNotification());
                }
            }
        }
    }

    /**
     * Linear search that matches notiId against routine id plus the offset, so 105 finds routine
     * 5. It returns null when the list is empty or nothing matches.
     */
    private RoutineNotiInfo getNotiInfo(int notiId) {
        if (ArrayUtils.isEmpty(mRoutineNotiInfoList)) {
            return null;
        }
        for (RoutineNotiInfo notiInfo : mRoutineNotiInfoList) {
            if (notiId == notiInfo.getRoutineId() + OFFSET_ROUTINE_NOTIFICATION_ID) {
                return notiInfo;
            }
        }
        return null;
    }

    /**
     * Posts or replaces the ongoing notification for one routine under id routineId + 100. Tapping
     * it opens the routine's detail screen, and its Stop button sends the same extras to
     * RoutineService.
     */
    private void notifyRoutineItem(RoutineNotiInfo notiItem) {
        NotificationManager notifiManager = (NotificationManager) getSystemService(
                NOTIFICATION_SERVICE);
        Notification.Builder notiBuilder = new Notification.Builder(this, CHANNEL_ID);
        Intent intent = new Intent(this, RoutineSettingsDetailActivity.class);
        Bundle data = new Bundle();

        data.putInt("DETAIL_START_TYPE", 1);
        data.putInt("DETAIL_START_OBJECT", 0);
        data.putInt("ROUTINE_ID", notiItem.mRoutineId);
        intent.putExtras(data);
        // Using the routine id as the request code gives each routine its own PendingIntent.
        // FLAG_UPDATE_CURRENT then refreshes the extras of an existing one instead of keeping
        // stale ones.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notiItem.mRoutineId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        Intent stopIntent = new Intent(this, RoutineService.class);
        stopIntent.setAction("com.samsung.android.app.routine.ACTION_STOP_RUNNING_ITEM");
        stopIntent.putExtras(data);
        // The stop intent reuses the same request code, but it targets a service, so it does not
        // clash with the activity intent above.
        PendingIntent stopPendingIntent = PendingIntent.getService(this, notiItem.mRoutineId,
                stopIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        Notification.Action action = new Notification.Action.Builder(null,
                getResources().getString(R.string.stop), stopPendingIntent).build();

        // setOnlyAlertOnce keeps the repeated reposts of each pass from alerting again, and
        // setOngoing keeps the user from swiping the item away.
        notiBuilder
                .setContentTitle(
                        getString(R.string.facewidget_a_routine_activated, notiItem.getLabel()))
                .setGroup(GROUP_KEY)
                .setSmallIcon(R.mipmap.routine_default_icon)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setContentIntent(pendingIntent)
                .setContentText(notiItem.mActionPreview)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setStyle(new Notification.BigTextStyle()
                        .setBigContentTitle(
                                getString(R.string.facewidget_a_routine_activated,
                                        notiItem.getLabel()))
                        .bigText(notiItem.mActionPreview))
                .addAction(action);

        Notification notification = notiBuilder.build();

        // The default toggle time of -1 keeps the build time; a positive toggle time replaces it,
        // so the shown time reflects when the routine was toggled.
        if (notiItem.getToggleTime() > 0) {
            notification.when = notiItem.getToggleTime();
        }
        notifiManager.notify(notiItem.getRoutineId() + OFFSET_ROUTINE_NOTIFICATION_ID,
                notification);
    }

    /**
     * Create routine notification channel.
     *
     * @param context the context
     * @param reset   the reset
     */
    public static void createRoutineNotificationChannel(Context context, boolean reset) {
        RoutineLog.d(TAG, "createRoutineNotificationChannel");
        NotificationManager notifiManager = (NotificationManager) context
                .getSystemService(NOTIFICATION_SERVICE);

        // Each of the three channels is created only when it is missing, unless reset is true, in
        // which case all three are created again. The running channel uses minimum importance with
        // no lights, vibration or badge.
        if (reset || notifiManager.getNotificationChannel(CHANNEL_ID) == null) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.routine_notification_channel_name_running),
                    NotificationManager.IMPORTANCE_MIN);
            channel.enableLights(false);
            channel.enableVibration(false);
            channel.setShowBadge(false);
            notifiManager.createNotificationChannel(channel);
        }
        // The recommendation channel is the only one with high importance, vibration and a badge.
        if (reset || notifiManager.getNotificationChannel(CHANNEL_ID_RECOMMEND) == null) {
            NotificationChannel recommendChannel = new NotificationChannel(CHANNEL_ID_RECOMMEND,
                    context.getString(R.string.routine_notification_channel_name_recommneded),
                    NotificationManager.IMPORTANCE_HIGH);
            recommendChannel.enableLights(false);
            recommendChannel.enableVibration(true);
            recommendChannel.setShowBadge(true);
            notifiManager.createNotificationChannel(recommendChannel);
        }

        // The general info channel uses default importance with no lights, vibration or badge.
        if (reset || notifiManager.getNotificationChannel(CHANNEL_ID_INFO_NOTI) == null) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID_INFO_NOTI,
                    context.getString(R.string.routine_notification_channel_general_noti),
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(false);
            channel.enableVibration(false);
            channel.setShowBadge(false);
            notifiManager.createNotificationChannel(channel);
        }
    }

    /**
     * Posts the summary under id 0 in the same group as the routine items. GROUP_ALERT_CHILDREN
     * keeps the summary itself from alerting. Tapping it opens the main tab screen with
     * extra_focus_tab set to 1.
     */
    private void notifyGroupSummary(String runningItemsList) {
        NotificationManager notifiManager = (NotificationManager) getSystemService(
                NOTIFICATION_SERVICE);
        Notification.Builder notiBuilder = new Notification.Builder(this, CHANNEL_ID);

        Intent intent = new Intent(this, RoutineSettingsMainTabActivity.class);
        intent.putExtra("extra_focus_tab", 1);
        PendingIntent pendingIntent = PendingIntent
                .getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification notification = notiBuilder
                .setContentTitle(getsummaryTitle(runningItemsList))
                .setGroup(GROUP_KEY)
                .setSmallIcon(R.mipmap.routine_default_icon)
                .setContentIntent(pendingIntent)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setOngoing(true)
                .setGroupSummary(true)
                .setGroupAlertBehavior(Notification.GROUP_ALERT_CHILDREN)
                .build();

        notifiManager.notify(SUMMARY_NOTIFICATION_ID, notification);
    }

    /**
     * Recovers the count by splitting the comma-joined labels again. "Morning, Work, Sleep" gives
     * "Morning" with quantity 2, which is then placed into the activated-routine title.
     */
    private String getsummaryTitle(String runningItemsList) {
        String[] splitWords = runningItemsList.split(", ");
        String msgWord = splitWords[0];
        if (splitWords.length > 1) {
            msgWord = getResources()
                    .getQuantityString(R.plurals.routine_face_widget_running_name_text,
                            splitWords.length - 1, splitWords[0], (splitWords.length - 1));
        }

        return getString(R.string.facewidget_a_routine_activated, msgWord);
    }

    /**
     * Cancels a routine's item through the same id mapping that notifyRoutineItem uses to post it.
     */
    private void cancelNotiItem(RoutineNotiInfo notiItem) {
        NotificationManager notifiManager = (NotificationManager) getSystemService(
                NOTIFICATION_SERVICE);
        notifiManager.cancel(notiItem.getRoutineId() + OFFSET_ROUTINE_NOTIFICATION_ID);
    }

    /**
     * Returns null when the routine is not found or its icon is -1. Otherwise it renders the icon,
     * tinted white, on a background tinted with the routine's layout colour, and turns that view
     * into a bitmap.
     */
    private Bitmap getLargeIconBitmap(RoutineNotiInfo notiItem) {
        Routine routine = RoutineManager.getInstance(this)
                .getRoutineById(notiItem.getRoutineId());
        Bitmap bitmap = null;
        if (routine == null) {
            RoutineLog.d(TAG, "getLargeIconBitmap: no routine founded id=" + notiItem.getRoutineId());
            return null;
        }

        if (routine.getIcon() != -1) {
            RelativeLayout layout = new RelativeLayout(this);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            layout.setBackgroundResource(R.drawable.routine_item_icon_background);
            layout.getBackground().setTint(routine.getIconLayoutColor());
            ImageView imageView = new ImageView(this);
            imageView.setColorFilter(Color.WHITE);

            int resId = RoutineIconConverter.getIconRsrcId(routine.getIcon());
            imageView.setImageResource(resId);
            layout.addView(imageView, lp);

            bitmap = BitmapUtils.createBitmapFromView(layout);
        }
        return bitmap;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The null checks keep a second onCreate on the same instance from starting another thread
        // or handler.
        if (mHandlerThread == null) {
            mHandlerThread = new HandlerThread("RoutineServiceProcessControllerT");
            mHandlerThread.start();
        }
        if (mHandler == null) {
            mHandler = new Handler(mHandlerThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.what == MSG_UPDATE_NOTIFICATION) {
                        // The order matters: both later steps read the list that
                        // computeEnabledRoutine has just rebuilt.
                        computeEnabledRoutine();
                        updateNotificationImpl();
                        updateFaceWidgetImpl();
                    }
                    // The service stops only when no newer update is queued, so a request that
                    // arrives mid-pass keeps it alive for one more pass.
                    if (!hasMessages(MSG_UPDATE_NOTIFICATION)) {
                        RoutineLog.d(TAG, "Stop no more task");
                        stopSelf();
                    }
                }
            };
        }
    }

    /**
     * Runs only when the Settings.System value equals "1". It passes every routine with the
     * running flag set, whether or not it shows a notification.
     */
    private void updateFaceWidgetImpl() {
        String requestInfo = Settings.System.getString(this.getContentResolver(),
                "add_info_com_samsung_android_app_routines#dashboard");
        RoutineLog.d(TAG, "requestUpdateFaceWidget: " + requestInfo);
        if ("1".equals(requestInfo)) {
            if (mFaceWidgetUpdateImpl == null) {
                mFaceWidgetUpdateImpl = new RoutineFaceWidgetUpdateImpl();
            }
            ArrayList<RoutineNotiInfo> runningList = new ArrayList<>();
            if (mRoutineNotiInfoList == null) {
                RoutineLog.d(TAG, "updateFaceWidgetImpl: null list");
                return;
            }
            for (RoutineNotiInfo item : mRoutineNotiInfoList) {
                if (item.mIsRunning) {
                    runningList.add(item);
                }
            }
            mFaceWidgetUpdateImpl.updateFaceWidget(this, runningList);
        }
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is driven only through start requests.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start request, whatever its intent, schedules a full update pass.
        updateNotification(this);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        if (mHandler != null) {
            // Pending updates are dropped before the thread quits, so an update queued but not yet
            // run is discarded.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (mHandlerThread != null) {
            mHandlerThread.quit();
            mHandlerThread = null;
        }
        if (mFaceWidgetUpdateImpl != null) {
            mFaceWidgetUpdateImpl = null;
        }

        super.onDestroy();
    }

    @Override
    public void dump(FileDescriptor fd, PrintWriter writer, String[] args) {
        // Prints whether the routine service is enabled, then one label:id line per entry of the
        // current snapshot.
        writer.println("RoutineServiceProcessController: " + Utils.isRoutineServiceEnable(this));

        for (RoutineNotiInfo notiItem : mRoutineNotiInfoList) {
            writer.println(notiItem);
        }
    }

    /**
     * One routine's state as captured by computeEnabledRoutine, and the unit passed to the
     * notification and face widget code.
     */
    public static class RoutineNotiInfo {
        private String mLabel;
        private int mRoutineId;
        private int mIconResId;
        private boolean mIsRunning = false;
        private String mActionPreview;
        private String mConditionPreview;
        private boolean mIsSecureItem = false;
        private boolean mIsManualItem = false;
        /**
         * Holds an int rather than a boolean; only 1 counts as shown, so the default of -1 and any
         * other value hide the notification.
         */
        private int mIsShowNotification = -1;
        /**
         * The default of -1 tells notifyRoutineItem to keep the build time.
         */
        private long mToggleTime = -1;

        public RoutineNotiInfo(String label, int routienId) {
            this.mLabel = label;
            this.mRoutineId = routienId;
        }

        public String getLabel() {
            return mLabel;
        }

        public int getRoutineId() {
            return mRoutineId;
        }

        public int getIconResId() {
            return mIconResId;
        }

        public boolean isRunning() {
            return mIsRunning;
        }

        public boolean isSecureItem() {
            return mIsSecureItem;
        }

        public boolean isManualItem() {
            return mIsManualItem;
        }

        public boolean isShowNotification() {
            // Every value other than exactly 1 reads as false.
            return mIsShowNotification == 1;
        }

        public long getToggleTime() {
            return mToggleTime;
        }

        @Override
        public String toString() {
            return mLabel + ":" + mRoutineId;
        }

        public void setIsRunning(boolean isRunning) {
            this.mIsRunning = isRunning;
        }

        public void setConditionPreviewText(String selectedText) {
            this.mConditionPreview = selectedText;
        }

        public void setIconResId(int iconResId) {
            this.mIconResId = iconResId;
        }

        public void setActionPreviewText(String summary) {
            this.mActionPreview = summary;
        }

        public void setIsSecureItem(boolean lockedItem) {
            this.mIsSecureItem = lockedItem;
        }

        public void setIsShowNotification(int isShow) {
            this.mIsShowNotification = isShow;
        }

        public void setToggleTime(long time) {
            this.mToggleTime = time;
        }

        public void setIsManualItem(boolean isManualItem) {
            this.mIsManualItem = isManualItem;
        }
    }

    /**
     * Holds a boolean per id and reports running when any stored value is true; an empty array
     * reports false.
     */
    private static class RunningStatus {
        static final int CONDITION = 0;
        static final int ACTION = 1;
        /**
         * The SparseArray is raw and holds Boolean values, which isRunning and dump cast back on
         * reading.
         */
        private final SparseArray mStatusArray = new SparseArray();

        public void update(int id, boolean isRunning) {
            // put replaces any earlier status stored for the same id.
            mStatusArray.put(id, isRunning);
        }

        public boolean isRunning() {
            final int size = mStatusArray.size();
            for (int index = 0; index < size; index++) {
                if ((Boolean) mStatusArray.valueAt(index)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Prints each entry's position in the array, not its id, followed by its status.
         */
        public void dump(FileDescriptor fd, PrintWriter writer, String[] args) {
            final int size = mStatusArray.size();
            for (int index = 0; index < size; index++) {
                boolean isRunning = (Boolean) mStatusArray.valueAt(index);
                writer.print(index);
                writer.print(":");
                writer.println(isRunning);
            }
        }
    }
}
